// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.exceptions;

import org.apache.commons.httpclient.Credentials;

/** The server answered HTTP 401. Carries the endpoint and the credentials that were tried. */
public class UnauthorizedException extends TransportException {
    private final String uri;
    private final Credentials credentials;

    public UnauthorizedException(String uri, Credentials credentials) {
        super("HTTP 401 Unauthorized: " + uri);
        this.uri = uri;
        this.credentials = credentials;
    }

    public String getURI() {
        return uri;
    }

    /** The credentials sent, or null if none were configured. */
    public Credentials getCredentials() {
        return credentials;
    }
}
