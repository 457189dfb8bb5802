package com.elrotix.core;

/**
 * Holds only static string constants and is final, so it cannot be subclassed.
 */
public final class CoreConstants {
    /**
     * Vendor name string.
     */
    public static final String VENDOR = "Examplesoft";

    /**
     * TFSConnection global property key that disables password caching.
     */
    public static final String CONNECTION_DISABLE_PASSWORD_CACHING = "Elrotix.NoPasswordCache";

    /**
     * TFSConnection global property key that enables strict SSL.
     */
    public static final String CONNECTION_STRICT_SSL = "Elrotix.StrictSSL";
}
