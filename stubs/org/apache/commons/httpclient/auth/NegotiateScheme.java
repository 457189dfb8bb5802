// Small stand-in for an outside addition to commons-httpclient 3.1, written from its callers.
package org.apache.commons.httpclient.auth;

/**
 * The "Negotiate" (SPNEGO) scheme, in a minimal form that supports no credentials. Its callers
 * only ask which credentials it supports and which OS login it would use; nothing registers it
 * as a scheme.
 */
public class NegotiateScheme {

    /** No credentials type is supported by this implementation. */
    public static boolean supportsCredentials(final Class credentialsClass) {
        return false;
    }

    /** The OS login cannot be read by this implementation, so there is none to report. */
    public static String getDefaultCredentials() {
        return null;
    }
}
