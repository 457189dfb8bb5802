/*
 * Holds a form splitter's dock setting; only code in this package can set it, and getDock returns
 * null until it is set.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormDockEnum;
import com.elrotix.core.workitem.form.WIFormSplitter;

/**
 * WIFormSplitter impl
 */
public class FormSplitterImpl
        extends AbstractFormElement
        implements WIFormSplitter
{
    private WIFormDockEnum dock;

    void setDock(WIFormDockEnum dock)
    {
        this.dock = dock;
    }

    /**
     * get dock type
     */
    public WIFormDockEnum getDock()
    {
        return dock;
    }
}
