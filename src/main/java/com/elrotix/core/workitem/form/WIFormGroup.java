/*
 * Form layout element for a group, with its label, its spacing and its columns as a typed array.
 */
package com.elrotix.core.workitem.form;

/**
 * A labelled group of columns.
 */
public interface WIFormGroup extends WIFormElement {
    String getLabel();

    WIFormPaddingAttribute getPadding();

    WIFormPaddingAttribute getMargin();

    WIFormColumn[] getColumnChildren();
}
