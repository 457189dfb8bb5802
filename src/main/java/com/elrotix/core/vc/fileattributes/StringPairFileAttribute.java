/*
 * Immutable holder of one attribute value; the attribute's name is kept as the map key in
 * FileAttributesEntry.
 */
package com.elrotix.core.vc.fileattributes;

/**
 * A file attribute written "name=value"; it holds the value.
 */
public final class StringPairFileAttribute {

    private final String value;

    public StringPairFileAttribute(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
