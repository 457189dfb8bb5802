// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.exceptions;

import org.apache.commons.httpclient.Credentials;

/** The HTTP proxy answered 407. Carries the proxy and the proxy credentials that were tried. */
public class ProxyUnauthorizedException extends TransportException {
    private final String proxyHost;
    private final int proxyPort;
    private final Credentials credentials;

    public ProxyUnauthorizedException(String proxyHost, int proxyPort, Credentials credentials) {
        super("HTTP 407 Proxy Authentication Required: " + proxyHost + ":" + proxyPort);
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.credentials = credentials;
    }

    /** The proxy host, or null if no proxy was configured. */
    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    /** The proxy credentials sent, or null if none were configured. */
    public Credentials getCredentials() {
        return credentials;
    }
}
