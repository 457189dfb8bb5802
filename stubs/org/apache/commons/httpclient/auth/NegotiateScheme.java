// Small stand-in for an outside addition to commons-httpclient 3.1, written from its callers.
package org.apache.commons.httpclient.auth;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpMethod;

/**
 * The "Negotiate" (SPNEGO) scheme, in a minimal form that supports no credentials: it accepts
 * Negotiate challenges but every authenticate call fails, so a client falls back to another
 * scheme or reports the 401.
 */
public class NegotiateScheme implements AuthScheme {

    private String challenge;

    public NegotiateScheme() {
    }

    /** No credentials type is supported by this implementation. */
    public static boolean supportsCredentials(final Class credentialsClass) {
        return false;
    }

    /** The OS login cannot be read by this implementation, so there is none to report. */
    public static String getDefaultCredentials() {
        return null;
    }

    public void processChallenge(final String challenge) throws MalformedChallengeException {
        if (!"negotiate".equalsIgnoreCase(AuthChallengeParser.extractScheme(challenge))) {
            throw new MalformedChallengeException("Invalid Negotiate challenge: " + challenge);
        }
        this.challenge = challenge;
    }

    public String getSchemeName() {
        return "negotiate";
    }

    public String getParameter(final String name) {
        return null;
    }

    public String getRealm() {
        return null;
    }

    public String getID() {
        return challenge;
    }

    public boolean isConnectionBased() {
        return true;
    }

    /** Complete once a challenge was seen: no further round can succeed. */
    public boolean isComplete() {
        return challenge != null;
    }

    public String authenticate(final Credentials credentials, final String method, final String uri)
            throws AuthenticationException {
        throw new AuthenticationException("Negotiate authentication is not supported");
    }

    public String authenticate(final Credentials credentials, final HttpMethod method)
            throws AuthenticationException {
        throw new AuthenticationException("Negotiate authentication is not supported");
    }
}
