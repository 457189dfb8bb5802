/*
 * Gives the padding or margin text unparsed, just as getValue returns it.
 */
package com.elrotix.core.workitem.form;

/**
 * A padding or margin as the layout writes it, e.g. "(2,0,0,0)".
 */
public interface WIFormPaddingAttribute {
    String getValue();
}
