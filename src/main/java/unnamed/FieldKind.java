/*
 * Orders WIQL operators by how tightly they bind, using the enum's declaration order.
 */
package unnamed;

/**
 * The operator of a WIQL node, in order of precedence, the loosest first: a child that binds more
 * loosely than its parent is printed in parentheses.
 */
public enum FieldKind {
    /** A list of values or columns. */
    REQUIRED,
    QUERY,
    OR,
    AND,
    NOT,
    EVER,
    /** A comparison of a field with a value. */
    OPERATION,
    /** Two values joined by + or -. */
    COMPARISON,
    LITERAL;

    public boolean isLowerPrecedenceThan(FieldKind other) {
        // compareTo uses the ordinal, so OR.isLowerPrecedenceThan(AND) is true and no value is
        // lower than itself.
        return compareTo(other) < 0;
    }
}
