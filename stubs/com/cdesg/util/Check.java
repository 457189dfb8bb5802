// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

/**
 * Argument checks. A failed check throws an unchecked exception: NullPointerException for a
 * null value, IllegalArgumentException for an empty value or a false condition.
 */
public final class Check {

    private Check() {
    }

    public static void notNull(final Object value) {
        notNull(value, "value");
    }

    public static void notNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void notNullOrEmpty(final String value, final String name) {
        notNull(value, name);
        if (value.length() == 0) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }

    public static void notNullOrEmpty(final Object[] value, final String name) {
        notNull(value, name);
        if (value.length == 0) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }

    public static void isTrue(final boolean condition) {
        isTrue(condition, "condition is false");
    }

    public static void isTrue(final boolean condition, final String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
