// Small stand-in for an outside addition to commons-httpclient 3.1, written from its callers.
package org.apache.commons.httpclient;

/**
 * Credentials meaning "log in as the current operating system user". They carry no password:
 * only a scheme that can use the OS login (see the schemes' supportsCredentials) can use them.
 * The user name is the "user.name" system property, for display.
 */
public class DefaultNTCredentials extends NTCredentials {

    public DefaultNTCredentials() {
        super(System.getProperty("user.name", ""), "", "", "");
    }
}
