/*
 * Holds a form padding attribute value, fixed at construction with no setter.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormPaddingAttribute;

public class FormPadding implements WIFormPaddingAttribute {
	private String value;

	public FormPadding(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
