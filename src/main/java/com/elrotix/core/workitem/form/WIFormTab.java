/*
 * Form layout element for one tab, with its label, padding and margin.
 */
package com.elrotix.core.workitem.form;

/**
 * One tab of a tab group.
 */
public interface WIFormTab extends WIFormElement {
    String getLabel();

    WIFormPaddingAttribute getPadding();

    WIFormPaddingAttribute getMargin();
}
