package com.elrotix.core.vc.fileattributes;

/**
 * A file attribute written "name=value".
 */
public final class StringPairFileAttribute {

    private final String name;
    private final String value;

    public StringPairFileAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
