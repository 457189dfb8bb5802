// Small stand-in for the outside com.elrotix.util library, written from its callers.
package com.elrotix.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class LocalHost {

    private LocalHost() {
    }

    /**
     * This computer's host name without its domain part ("build01" for
     * "build01.example.com"). Falls back to the COMPUTERNAME or HOSTNAME environment variable,
     * then to "localhost". An address returned in place of a name is kept whole.
     */
    public static String getShortName() {
        String name = null;
        try {
            name = InetAddress.getLocalHost().getHostName();
        } catch (final UnknownHostException e) {
            // fall through to the environment
        }
        if (name == null || name.length() == 0) {
            name = System.getenv("COMPUTERNAME");
        }
        if (name == null || name.length() == 0) {
            name = System.getenv("HOSTNAME");
        }
        if (name == null || name.length() == 0) {
            return "localhost";
        }
        if (name.indexOf(':') >= 0 || name.matches("[0-9.]+")) {
            return name;
        }
        final int dot = name.indexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
