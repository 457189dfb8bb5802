/*
 * Holds the settings of one form control as a mutable bean. Only code in this package can set
 * them, through the package-private setters, while the WIFormControl interface exposes getters
 * alone. Nothing is validated or defaulted, so each getter returns null until its setter runs.
 */
package unnamed;

import com.elrotix.core.workitem.form.WIFormControl;
import com.elrotix.core.workitem.form.WIFormDockEnum;
import com.elrotix.core.workitem.form.WIFormLabelPositionEnum;
import com.elrotix.core.workitem.form.WIFormPaddingAttribute;
import com.elrotix.core.workitem.form.WIFormReadOnlyEnum;

public class FormControlImpl extends AbstractFormElement implements
		WIFormControl {

	private String fieldName;

	private String type;

	private String label;

	private WIFormLabelPositionEnum labelPosition;

	private WIFormDockEnum dock;

	/**
	 * Stored as the concrete FormPadding but returned as the WIFormPaddingAttribute interface, so
	 * setters need the concrete type while callers see only the interface; margin works the same
	 * way.
	 */
	private FormPadding padding;

	private FormPadding margin;

	private WIFormReadOnlyEnum readOnly;

	void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	void setLabelPosition(WIFormLabelPositionEnum labelPosition) {
		this.labelPosition = labelPosition;
	}

	public WIFormLabelPositionEnum getLabelPosition() {
		return labelPosition;
	}

	void setDock(WIFormDockEnum dock) {
		this.dock = dock;
	}

	public WIFormDockEnum getDock() {
		return dock;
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

	void setReadOnly(WIFormReadOnlyEnum readOnly) {
		this.readOnly = readOnly;
	}

	public WIFormReadOnlyEnum getReadOnly() {
		return readOnly;
	}
}
