package unnamed;

import com.elrotix.core.workitem.form.WIFormDescription;
import com.elrotix.core.workitem.form.WIFormLayout;

/**
 * An element containing the layout information for an entire form.
 */
public class WIFormDescriptionImpl extends AbstractFormElement implements WIFormDescription {

	/**
	 * @see com.elrotix.core.workitem.form.WIFormDescription#getLayoutChildren()
	 */
	public WIFormLayout[] getLayoutChildren() {
		// The typed empty array sets the element type so the cast to WIFormLayout[] holds.
		return (WIFormLayout[]) toChildArray(new WIFormLayout[]{});
	}

}
