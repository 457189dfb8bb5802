// Small stand-in for the outside com.cdesg native library, written from its callers.
package com.cdesg.jni;

public final class PlatformMiscUtils {

    private static final PlatformMiscUtils INSTANCE = new PlatformMiscUtils();

    private PlatformMiscUtils() {
    }

    public static PlatformMiscUtils getInstance() {
        return INSTANCE;
    }

    /** The value of the environment variable, or null when it is not set. */
    public String getEnvironmentVariable(final String name) {
        return System.getenv(name);
    }
}
