// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base class of the flag sets. Instances are immutable; the *Internal operations return the new
 * int flags and subclasses wrap them. Equality and hash code go by class and flags. Names
 * registered by the subclasses' constants are used by toString.
 */
public abstract class BitField {

    /** Registered names: subclass -> (flags -> name), ordered by flags. */
    private static final Map NAMES = new HashMap();

    private final int flags;

    protected BitField(final int flags) {
        this.flags = flags;
    }

    public int toIntFlags() {
        return flags;
    }

    protected static int combine(final BitField[] fields) {
        int result = 0;
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null) {
                    result |= fields[i].flags;
                }
            }
        }
        return result;
    }

    protected void registerStringValue(final Class type, final int flag, final String name) {
        synchronized (NAMES) {
            Map names = (Map) NAMES.get(type);
            if (names == null) {
                names = new TreeMap();
                NAMES.put(type, names);
            }
            names.put(Integer.valueOf(flag), name);
        }
    }

    /** True when every flag of the argument is set here. */
    protected boolean containsInternal(final BitField other) {
        return (flags & other.flags) == other.flags;
    }

    protected boolean containsAllInternal(final BitField other) {
        return (flags & other.flags) == other.flags;
    }

    protected boolean containsAnyInternal(final BitField other) {
        return (flags & other.flags) != 0;
    }

    protected int removeInternal(final BitField other) {
        return flags & ~other.flags;
    }

    protected int retainInternal(final BitField other) {
        return flags & other.flags;
    }

    protected int combineInternal(final BitField other) {
        return flags | other.flags;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        return ((BitField) other).flags == flags;
    }

    public int hashCode() {
        return getClass().getName().hashCode() * 31 + flags;
    }

    /**
     * The registered name of the exact value if there is one, otherwise the names of the
     * registered single- or multi-bit values it contains joined with "|", plus any leftover bits
     * in hex.
     */
    public String toString() {
        synchronized (NAMES) {
            final Map names = (Map) NAMES.get(getClass());
            if (names == null) {
                return "0x" + Integer.toHexString(flags);
            }
            final String exact = (String) names.get(Integer.valueOf(flags));
            if (exact != null) {
                return exact;
            }
            final StringBuffer buffer = new StringBuffer();
            int covered = 0;
            for (final Iterator it = names.entrySet().iterator(); it.hasNext();) {
                final Map.Entry entry = (Map.Entry) it.next();
                final int value = ((Integer) entry.getKey()).intValue();
                if (value != 0 && (flags & value) == value && (covered & value) != value) {
                    if (buffer.length() > 0) {
                        buffer.append('|');
                    }
                    buffer.append(entry.getValue());
                    covered |= value;
                }
            }
            final int rest = flags & ~covered;
            if (rest != 0 || buffer.length() == 0) {
                if (buffer.length() > 0) {
                    buffer.append('|');
                }
                buffer.append("0x").append(Integer.toHexString(rest));
            }
            return buffer.toString();
        }
    }
}
