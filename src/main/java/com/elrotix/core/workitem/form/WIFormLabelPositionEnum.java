/*
 * Typesafe enumeration of four label positions; the private constructor keeps these constants the
 * only instances, so they compare by identity.
 */
package com.elrotix.core.workitem.form;

/**
 * Values of a form attribute: where a control's label goes.
 */
public class WIFormLabelPositionEnum {

    public static final WIFormLabelPositionEnum LEFT = new WIFormLabelPositionEnum("Left");

    public static final WIFormLabelPositionEnum RIGHT = new WIFormLabelPositionEnum("Right");

    public static final WIFormLabelPositionEnum TOP = new WIFormLabelPositionEnum("Top");

    public static final WIFormLabelPositionEnum BOTTOM = new WIFormLabelPositionEnum("Bottom");

    /**
     * The exact string the layout uses, such as "Top" for TOP.
     */
    private final String typeString;

    private WIFormLabelPositionEnum(String typeString) {
        this.typeString = typeString;
    }

    /**
     * The value as the layout XML writes it.
     */
    public String getTypeString() {
        return typeString;
    }
}
