// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

/**
 * Base class of the int-valued enumerations. Two instances are equal when they have the same
 * class and the same value; ordering is by value.
 */
public abstract class TypesafeEnum implements Comparable {

    private final int value;

    protected TypesafeEnum(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int compareTo(final Object other) {
        final int otherValue = ((TypesafeEnum) other).value;
        return value < otherValue ? -1 : (value == otherValue ? 0 : 1);
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        return ((TypesafeEnum) other).value == value;
    }

    public int hashCode() {
        return getClass().getName().hashCode() * 31 + value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
