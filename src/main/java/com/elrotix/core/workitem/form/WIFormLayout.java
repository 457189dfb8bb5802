/*
 * Form layout element for one target's layout, with the target name, minimum size, padding and
 * margin.
 */
package com.elrotix.core.workitem.form;

/**
 * The layout of a form for one target client.
 */
public interface WIFormLayout extends WIFormElement {
    String getTarget();

    WIFormSizeAttribute getMinimumSize();

    WIFormPaddingAttribute getPadding();

    WIFormPaddingAttribute getMargin();
}
