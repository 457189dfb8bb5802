/*
 * Turns a proxy authorization failure into an exception whose message says which proxy refused
 * access and which identity was tried, keeping the original ProxyUnauthorizedException as the
 * cause. The constructor runs the static buildMessage first and passes its text to
 * ElrotixCoreException. The message has three parts in order: a fixed prefix, the proxy as an http
 * URI when a host is known, and a parenthesized note on the credentials, chosen by their runtime
 * type.
 */
package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.soap.exceptions.ProxyUnauthorizedException;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.DefaultNTCredentials;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.UsernamePasswordCredentials;

/**
 * Thrown when an HTTP proxy denies access. The message describes the proxy
 * and the credentials that were used.
 */
public class HttpProxyUnauthorizedException extends ElrotixCoreException
{
    private static String buildMessage(ProxyUnauthorizedException proxyException) {
        URI uri = null;
        try {
            if (proxyException.getProxyHost() != null)
                uri = new URI("http", null, proxyException.getProxyHost(), proxyException.getProxyPort(), "/", null, null); //$NON-NLS-1$
        } catch (URISyntaxException ignored) {}

        StringBuffer buffer = new StringBuffer();
        buffer.append("Access denied connecting to HTTP proxy"); //$NON-NLS-1$

        if (uri != null)
        {
            buffer.append(" "); //$NON-NLS-1$
            buffer.append(uri.toString());
        }

        Credentials credentials = proxyException.getCredentials();
        if (credentials instanceof DefaultNTCredentials)
        {
            buffer.append(" (authenticating as "); //$NON-NLS-1$
            // For default NT credentials the name shown comes from ProfileUtils, not from the
            // credentials object. A domain "CORP" and user "jsmith" give "(authenticating as
            // CORP\jsmith)". A null user name is shown as "currently logged-in user".
            String proxyUserDomain = ProfileUtils.getDefaultCredentialsUserDomain();
            String proxyUserName = ProfileUtils.getDefaultCredentialsUserName();

            if (proxyUserDomain != null)
            {
                buffer.append(proxyUserDomain);
                buffer.append("\\"); //$NON-NLS-1$
            }
            if (proxyUserName != null)
                buffer.append(proxyUserName);
            else
                buffer.append("currently logged-in user"); //$NON-NLS-1$

            buffer.append(")"); //$NON-NLS-1$
        }
        else if (credentials instanceof NTCredentials)
        {
            NTCredentials proxyCreds = (NTCredentials) credentials;
            buffer.append(" (authenticating as "); //$NON-NLS-1$
            // A null or empty domain is left out, so only the user name appears, with no leading
            // backslash.
            if (proxyCreds.getDomain() != null && !proxyCreds.getDomain().equals("")) { //$NON-NLS-1$
                buffer.append(proxyCreds.getDomain());
                buffer.append("\\"); //$NON-NLS-1$
            }

            buffer.append(proxyCreds.getUserName());
            buffer.append(")"); //$NON-NLS-1$
        }
        else if (credentials instanceof UsernamePasswordCredentials)
        {
            UsernamePasswordCredentials proxyCreds = (UsernamePasswordCredentials) credentials;
            buffer.append(" (authenticating as "); //$NON-NLS-1$
            buffer.append(proxyCreds.getUserName());
            buffer.append(')');
        }
        else if (credentials != null)
        {
            // Credentials of any other type are described by their toString output.
            buffer.append(" (authenticating using credentials "); //$NON-NLS-1$
            buffer.append(credentials);
            buffer.append(')');
        }
        else if (credentials == null)
            buffer.append(" (no credentials were supplied)"); //$NON-NLS-1$
        return buffer.toString();
    }

    public HttpProxyUnauthorizedException(ProxyUnauthorizedException proxyException)
    {
        super(buildMessage(proxyException), proxyException);
    }
}
