/*
 * Holds the layout settings of a work item form element: a target, a minimum size, a padding and a
 * margin. The package-private setters let code in this package fill it in, while the public
 * getters expose the values through the WIFormLayout interface types.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormLayout;
import com.elrotix.core.workitem.form.WIFormPaddingAttribute;
import com.elrotix.core.workitem.form.WIFormSizeAttribute;

public class FormLayoutAttributes extends AbstractFormElement implements WIFormLayout {
    private String target;
    private FormSizeValue minimumSize;
    private FormPadding padding;
    /**
     * Padding and margin share the FormPadding type, and each getter returns null until its setter
     * has been called.
     */
    private FormPadding margin;

    void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    void setMinimumSize(FormSizeValue minimumSize) {
        this.minimumSize = minimumSize;
    }

    public WIFormSizeAttribute getMinimumSize() {
        return minimumSize;
    }

    void setPadding(FormPadding padding) {
        this.padding = padding;
    }

    public WIFormPaddingAttribute getPadding() {
        return padding;
    }

    void setMargin(FormPadding margin) {
        this.margin = margin;
    }

    public WIFormPaddingAttribute getMargin() {
        return margin;
    }
}
