/*
 * Root element of a form, holding its layouts as a typed array.
 */
package com.elrotix.core.workitem.form;

/**
 * The whole form of a work item type: one layout per target.
 */
public interface WIFormDescription extends WIFormElement {
    WIFormLayout[] getLayoutChildren();
}
