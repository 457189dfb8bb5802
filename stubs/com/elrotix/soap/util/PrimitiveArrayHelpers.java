// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.util;

import java.lang.reflect.Array;
import java.util.List;

public final class PrimitiveArrayHelpers {
    private PrimitiveArrayHelpers() {
    }

    /**
     * Copies a list of wrapper objects into a new array of the given primitive type, for example a
     * list of Boolean into a boolean[]. A null element fails with IllegalArgumentException.
     */
    public static Object toArray(List list, Class primitiveType) {
        Object array = Array.newInstance(primitiveType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }
}
