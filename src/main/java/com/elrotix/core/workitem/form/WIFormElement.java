package com.elrotix.core.workitem.form;

/**
 * An element of a work item form's layout.
 */
public interface WIFormElement {
    /**
     * The elements nested in this one, in document order.
     */
    WIFormElement[] getChildElements();

    /**
     * The value of the named attribute as the layout gives it, or null.
     */
    String getAttribute(String name);
}
