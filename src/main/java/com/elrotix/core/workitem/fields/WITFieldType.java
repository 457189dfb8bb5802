/*
 * Typesafe enumeration: the private constructor limits the instances to these eight constants,
 * which are compared by identity, and each carries the name returned by getName and toString.
 */
package com.elrotix.core.workitem.fields;

/**
 * The kind of value a field holds.
 */
public class WITFieldType {

    public static final WITFieldType STRING = new WITFieldType("String");

    public static final WITFieldType INTEGER = new WITFieldType("Integer");

    public static final WITFieldType DATETIME = new WITFieldType("DateTime");

    public static final WITFieldType DOUBLE = new WITFieldType("Double");

    public static final WITFieldType PLAINTEXT = new WITFieldType("PlainText");

    public static final WITFieldType HTML = new WITFieldType("Html");

    public static final WITFieldType HISTORY = new WITFieldType("History");

    public static final WITFieldType TREEPATH = new WITFieldType("TreePath");

    /**
     * The name given to the constructor, for example "DateTime" for DATETIME.
     */
    private final String name;

    private WITFieldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
