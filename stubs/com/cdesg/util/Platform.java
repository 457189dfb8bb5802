// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util;

import java.util.Locale;

/** An operating system family, matched against the "os.name" system property. */
public final class Platform {

    public static final Platform MAC_OS_X = new Platform("mac os x");

    private final String osNamePrefix;

    private Platform(final String osNamePrefix) {
        this.osNamePrefix = osNamePrefix;
    }

    public static boolean isCurrentPlatform(final Platform platform) {
        return System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith(platform.osNamePrefix);
    }

    /** For messages: the OS name, version and architecture. */
    public static String getCurrentPlatformString() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version") + " ("
                + System.getProperty("os.arch") + ")";
    }
}
