/*
 * Typesafe enumeration of five dock positions; the private constructor keeps these constants the
 * only instances, so they compare by identity.
 */
package com.elrotix.core.workitem.form;

/**
 * Values of a form attribute: where a control or splitter is docked.
 */
public class WIFormDockEnum {

    public static final WIFormDockEnum LEFT = new WIFormDockEnum("Left");

    public static final WIFormDockEnum RIGHT = new WIFormDockEnum("Right");

    public static final WIFormDockEnum TOP = new WIFormDockEnum("Top");

    public static final WIFormDockEnum BOTTOM = new WIFormDockEnum("Bottom");

    public static final WIFormDockEnum FILL = new WIFormDockEnum("Fill");

    /**
     * The exact string the layout uses, such as "Fill" for FILL.
     */
    private final String typeString;

    private WIFormDockEnum(String typeString) {
        this.typeString = typeString;
    }

    /**
     * The value as the layout XML writes it.
     */
    public String getTypeString() {
        return typeString;
    }
}
