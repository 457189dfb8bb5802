/*
 * Gives the size text unparsed, just as the layout writes it.
 */
package com.elrotix.core.workitem.form;

/**
 * A size as the layout writes it, e.g. "(100,100)".
 */
public interface WIFormSizeAttribute {
    String getValue();
}
