/*
 * Form layout element that groups tabs, with its spacing and its tabs as a typed array.
 */
package com.elrotix.core.workitem.form;

/**
 * A set of tabs.
 */
public interface WIFormTabGroup extends WIFormElement {
    WIFormPaddingAttribute getPadding();

    WIFormPaddingAttribute getMargin();

    WIFormTab[] getTabChildren();
}
