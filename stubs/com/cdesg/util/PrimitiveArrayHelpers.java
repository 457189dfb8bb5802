// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.util.ArrayList;
import java.util.List;

public final class PrimitiveArrayHelpers {

    private PrimitiveArrayHelpers() {
    }

    /** A new list of Integer holding the array's values in order. */
    public static List asList(final int[] values) {
        final List list = new ArrayList(values.length);
        for (int i = 0; i < values.length; i++) {
            list.add(Integer.valueOf(values[i]));
        }
        return list;
    }
}
