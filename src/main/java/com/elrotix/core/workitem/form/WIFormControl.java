/*
 * Form layout element for a control, giving the field it shows, its label and where the label
 * goes, its docking, its spacing and its read-only setting as typed values.
 */
package com.elrotix.core.workitem.form;

/**
 * A control bound to a field. Attributes the layout leaves out are null.
 */
public interface WIFormControl extends WIFormElement {
    String getFieldName();

    String getType();

    String getLabel();

    WIFormLabelPositionEnum getLabelPosition();

    WIFormDockEnum getDock();

    WIFormPaddingAttribute getPadding();

    WIFormPaddingAttribute getMargin();

    WIFormReadOnlyEnum getReadOnly();
}
