// Small stand-in for commons-httpclient 3.1's NTLMScheme plus two statics, written from the AuthScheme contract and its callers.
package org.apache.commons.httpclient.auth;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.DefaultNTCredentials;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NTCredentials;

/**
 * The NTLM authentication scheme (connection based, three messages). The messages themselves
 * are built by the NTLM class of commons-httpclient, in this package.
 * <p>
 * Rounds: the server's bare "NTLM" challenge is answered with a type 1 message; the server's
 * "NTLM &lt;type 2&gt;" challenge is answered with a type 3 message, after which the scheme is
 * complete. A bare "NTLM" challenge after the first means the server rejected the credentials.
 */
public class NTLMScheme implements AuthScheme {

    private static final int UNINITIATED = 0;
    private static final int INITIATED = 1;
    private static final int TYPE1_SENT = 2;
    private static final int CHALLENGE_RECEIVED = 3;
    private static final int TYPE3_SENT = 4;
    private static final int FAILED = 5;

    private int state = UNINITIATED;
    private String challengeToken;

    public NTLMScheme() {
    }

    /** A scheme that has already processed the given challenge. */
    public NTLMScheme(final String challenge) throws MalformedChallengeException {
        processChallenge(challenge);
    }

    /**
     * Whether this scheme can authenticate with credentials of the given class: any
     * NTCredentials that carry a user name and password. DefaultNTCredentials (the OS login)
     * cannot be used, as that needs the operating system's own NTLM support.
     */
    public static boolean supportsCredentials(final Class credentialsClass) {
        return credentialsClass != null && NTCredentials.class.isAssignableFrom(credentialsClass)
                && !DefaultNTCredentials.class.isAssignableFrom(credentialsClass);
    }

    /** The OS login ("user@domain" or "user") this scheme would use: none, see supportsCredentials. */
    public static String getDefaultCredentials() {
        return null;
    }

    public void processChallenge(final String challenge) throws MalformedChallengeException {
        if (!"ntlm".equalsIgnoreCase(AuthChallengeParser.extractScheme(challenge))) {
            throw new MalformedChallengeException("Invalid NTLM challenge: " + challenge);
        }
        final int space = challenge.indexOf(' ');
        final String token = space < 0 ? "" : challenge.substring(space + 1).trim();
        // A challenge of "NTLM " with nothing after the space counts as bare here, while
        // commons-httpclient 3.1 takes any challenge that has a space as a received type 2 token,
        // even an empty one.
        if (token.length() == 0) {
            state = (state == UNINITIATED) ? INITIATED : FAILED;
            challengeToken = null;
        } else {
            state = CHALLENGE_RECEIVED;
            challengeToken = token;
        }
    }

    public String getSchemeName() {
        return "ntlm";
    }

    /** NTLM challenges have no parameters. */
    public String getParameter(final String name) {
        return null;
    }

    /** NTLM has no realm. */
    public String getRealm() {
        return null;
    }

    /** Differs between the rounds: the type 2 token once one was received. */
    public String getID() {
        return challengeToken == null ? "ntlm" : challengeToken;
    }

    public boolean isConnectionBased() {
        return true;
    }

    public boolean isComplete() {
        return state == TYPE3_SENT || state == FAILED;
    }

    /** The older form of authenticate, without the method; uses the default credential charset. */
    public String authenticate(final Credentials credentials, final String method, final String uri)
            throws AuthenticationException {
        return respond(credentials, null);
    }

    public String authenticate(final Credentials credentials, final HttpMethod method)
            throws AuthenticationException {
        return respond(credentials, method == null ? null : method.getParams().getCredentialCharset());
    }

    private String respond(final Credentials credentials, final String charset)
            throws AuthenticationException {
        // An uninitiated scheme fails here with AuthenticationException, where commons-httpclient
        // 3.1's NTLMScheme throws IllegalStateException.
        if (state == UNINITIATED) {
            throw new AuthenticationException("NTLM authentication has not been initiated by a challenge");
        }
        // Commons-httpclient 3.1 only casts the credentials to NTCredentials, so it takes any
        // subclass and fails later on null; this stub rejects null, other classes and
        // DefaultNTCredentials at once with InvalidCredentialsException.
        if (credentials == null || !supportsCredentials(credentials.getClass())) {
            throw new InvalidCredentialsException("NTLM authentication needs NTCredentials with a user name and"
                    + " password, not " + (credentials == null ? "null" : credentials.getClass().getName()));
        }
        final NTCredentials nt = (NTCredentials) credentials;
        final String host = nt.getHost() == null ? "" : nt.getHost();
        final String domain = nt.getDomain() == null ? "" : nt.getDomain();
        final NTLM ntlm = new NTLM();
        if (charset != null) {
            ntlm.setCredentialCharset(charset);
        }
        final String message;
        if (state == CHALLENGE_RECEIVED) {
            final byte[] nonce = ntlm.parseType2Message(challengeToken);
            message = ntlm.getType3Message(nt.getUserName(), nt.getPassword(), host, domain, nonce);
            state = TYPE3_SENT;
        } else {
            message = ntlm.getType1Message(host, domain);
            state = TYPE1_SENT;
        }
        return "NTLM " + message;
    }
}
