/*
 * Lists the value types a WIQL node reports from getType. CONDITION and RESTRICTED_OPERAND are
 * aliases rather than extra constants, so comparing with == against them matches BOOLEAN and
 * STRING.
 */
package unnamed;

/**
 * The type of a WIQL expression, as its nodes check it.
 */
public enum DataType {
    NONE,
    UNKNOWN,
    /** A list whose items have different types. */
    MIXED,
    BOOLEAN,
    STRING,
    NUMBER,
    DATE,
    TABLE,
    VARIABLE,
    FIELD_NAME;

    /** Conditions are boolean expressions. */
    public static final DataType CONDITION = BOOLEAN;

    /** The type of field "contains" takes (OperatorType.RESTRICTED). */
    public static final DataType RESTRICTED_OPERAND = STRING;
}
