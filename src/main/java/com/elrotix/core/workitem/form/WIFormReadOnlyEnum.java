/*
 * Typesafe enumeration with exactly two instances, TRUE and FALSE, made only here through the
 * private constructor and compared by identity.
 */
package com.elrotix.core.workitem.form;

/**
 * Values of a form attribute: whether a control is read only.
 */
public class WIFormReadOnlyEnum {

    public static final WIFormReadOnlyEnum TRUE = new WIFormReadOnlyEnum("True");

    public static final WIFormReadOnlyEnum FALSE = new WIFormReadOnlyEnum("False");

    /**
     * Either "True" or "False", the text the constant was built with.
     */
    private final String typeString;

    private WIFormReadOnlyEnum(String typeString) {
        this.typeString = typeString;
    }

    /**
     * The value as the layout XML writes it.
     */
    public String getTypeString() {
        return typeString;
    }
}
