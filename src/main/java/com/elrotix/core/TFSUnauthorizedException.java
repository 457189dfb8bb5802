/*
 * Turns an UnauthorizedException into a core exception whose message names the server that refused
 * access and the identity that was used. The constructor builds this text from the cause's URI and
 * credentials, then keeps the cause chained.
 */
package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.soap.exceptions.UnauthorizedException;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.DefaultNTCredentials;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.UsernamePasswordCredentials;

public class TFSUnauthorizedException extends ElrotixCoreException {

	private static String buildAccessDeniedMessage(UnauthorizedException e) {

		URI uri = null;
		try {
			URI parsedUri = new URI(e.getURI());
			uri = new URI(parsedUri.getScheme(), null, parsedUri.getHost(), parsedUri.getPort(), "/", null, null);
		} catch (URISyntaxException e1) { }
		
        StringBuffer buffer = new StringBuffer();
		buffer.append("Access denied");
		if (uri != null) {
			buffer.append(" connecting to TFS server ");
			buffer.append(uri.toString());	
		}
		Credentials credentials = e.getCredentials();
		// Default credentials are reported through the profile's default domain and user name
		// rather than through fields on the credentials object.
		if (credentials instanceof DefaultNTCredentials) {
			buffer.append(" (authenticating as ");
			String defaultCredentialsUserDomain = ProfileUtils.getDefaultCredentialsUserDomain();
			String defaultCredentialsUserName = ProfileUtils.getDefaultCredentialsUserName();
			if (defaultCredentialsUserDomain != null) {
				buffer.append(defaultCredentialsUserDomain);
				buffer.append("\\");
			}
			// A null or empty default user name is reported as "currently logged-in user".
			if (defaultCredentialsUserName != null && defaultCredentialsUserName.length() > 0) {
				buffer.append(defaultCredentialsUserName);
			} else {
				buffer.append("currently logged-in user");
			}
			buffer.append(")");
			
		} else if (credentials instanceof NTCredentials) {
			NTCredentials ntCredentials = (NTCredentials)credentials;
			buffer.append(" (authenticating as ");
			if (ntCredentials.getDomain() != null && !ntCredentials.getDomain().equals("")) {
				buffer.append(ntCredentials.getDomain());
				buffer.append("\\");
			}
			buffer.append(ntCredentials.getUserName());
			buffer.append(")");
			
		} else if (credentials instanceof UsernamePasswordCredentials) {
			UsernamePasswordCredentials userPasswordCredentials = (UsernamePasswordCredentials)credentials;
			buffer.append(" (authenticating as ");
			buffer.append(userPasswordCredentials.getUserName());
			buffer.append(")");
			
		} else if (credentials != null) {
			buffer.append(" (authenticating using credentials ");
			buffer.append(credentials);
			buffer.append(")");
			
		} else if (credentials == null) {
			buffer.append(" (no credentials were supplied)");
		}
		return buffer.toString();
	}

	/**
	 * The message comes from a static helper because the super call must be the first statement,
	 * and e is kept as the cause.
	 */
	public TFSUnauthorizedException(UnauthorizedException e) {
		super(buildAccessDeniedMessage(e), e);
	}
}
