/*
 * Form layout element for a splitter, exposing only its dock side.
 */
package com.elrotix.core.workitem.form;

/**
 * A splitter between the docked parts of a form.
 */
public interface WIFormSplitter extends WIFormElement {
    WIFormDockEnum getDock();
}
