// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.util.UUID;

public final class GUIDGen {

    private GUIDGen() {
    }

    /** A new random GUID in the usual 8-4-4-4-12 hex form. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
