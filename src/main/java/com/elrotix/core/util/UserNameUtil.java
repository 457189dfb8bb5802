/*
 * Reads the current OS user's name and domain, and adds or removes a DOMAIN\ prefix on user names;
 * makeComplete and makeRelative both fall back to the current domain when none is given.
 */
package com.elrotix.core.util;

import com.cdesg.jni.PlatformMiscUtils;

/**
 * The current operating system user, and user names with or without their DOMAIN\ part.
 */
public class UserNameUtil {

    /**
     * The name the current user logged in with.
     */
    public static String getCurrentUserName() {
        return System.getProperty("user.name");
    }

    /**
     * The domain of the current user (USERDOMAIN), or null when there is none.
     */
    public static String getCurrentUserDomain() {
        String domain = PlatformMiscUtils.getInstance().getEnvironmentVariable("USERDOMAIN");
        // An empty USERDOMAIN is treated like an unset one.
        return domain == null || domain.length() == 0 ? null : domain;
    }

    /**
     * The name as DOMAIN\name. A name that already has a domain (DOMAIN\name or name@domain) is
     * kept; otherwise the given domain is put before it, or, when that is null and
     * useCurrentDomain is set, the current user's domain. With no domain the name stays as given.
     */
    public static String makeComplete(String userName, String domain, boolean useCurrentDomain) {
        if (userName == null || userName.indexOf('\\') >= 0 || userName.indexOf('@') >= 0) {
            return userName;
        }
        if (domain == null && useCurrentDomain) {
            domain = getCurrentUserDomain();
        }
        return domain == null ? userName : domain + "\\" + userName;
    }

    /**
     * The name without its DOMAIN\ part when that domain is the given one (the current user's
     * domain when null); otherwise the name as given.
     */
    public static String makeRelative(String userName, String domain) {
        if (userName == null) {
            return null;
        }
        int separator = userName.indexOf('\\');
        if (separator < 0) {
            return userName;
        }
        if (domain == null) {
            domain = getCurrentUserDomain();
        }
        return userName.substring(0, separator).equalsIgnoreCase(domain) ? userName.substring(separator + 1) : userName;
    }
}
