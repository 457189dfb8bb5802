/*
 * Typesafe enumeration of validation outcomes: the constructor is private, so these eight
 * constants are the only instances and can be compared with ==. Each carries the name that both
 * getName and toString return.
 */
package com.elrotix.core.workitem.fields;

/**
 * Whether a field's value is valid, and if not, why.
 */
public class FieldStatus {

    /**
     * The only status that means the value passes; every other constant names a reason for
     * failing.
     */
    public static final FieldStatus VALID = new FieldStatus("Valid");

    /** The value cannot be converted to the field's type. */
    public static final FieldStatus INVALID_TYPE = new FieldStatus("InvalidType");

    /** The value is a date out of the range the server stores. */
    public static final FieldStatus INVALID_DATE = new FieldStatus("InvalidDate");

    /** The field is required but empty. */
    public static final FieldStatus INVALID_EMPTY = new FieldStatus("InvalidEmpty");

    /** The field must be empty but holds a value. */
    public static final FieldStatus INVALID_NOT_EMPTY = new FieldStatus("InvalidNotEmpty");

    /** The value is not among the values the rules allow, or is one they prohibit. */
    public static final FieldStatus INVALID_LIST_VALUE = new FieldStatus("InvalidListValue");

    /** The value does not match the pattern the rules ask for. */
    public static final FieldStatus INVALID_FORMAT = new FieldStatus("InvalidFormat");

    /** The field is read-only but its value was changed. */
    public static final FieldStatus INVALID_READ_ONLY = new FieldStatus("InvalidReadOnly");

    /**
     * Fixed at construction; equals is not overridden, so two statuses are equal only when they
     * are the same constant.
     */
    private final String name;

    private FieldStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
