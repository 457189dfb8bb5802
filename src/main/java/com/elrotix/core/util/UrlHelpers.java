package com.elrotix.core.util;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlHelpers {

	private UrlHelpers() {
	}

	/**
	 * Returns true if the given uri appears to be a server uri; otherwise, false.
	 *
	 * @param uri
	 *            the uri string to check
	 * @return true if the given uri appears to be a server uri; otherwise, false.
	 */
	public static boolean isServerUri(String uri) {

		// get the protocol from the location field (uri)
		String protocol = uri.substring(0, Math.min(8, uri.length())).toLowerCase();

		// return isServerUri if there is a server-based protocol
		return protocol.startsWith("http://") || protocol.startsWith("https://");
	}

	/**
	 * If the host of the target url matches the given target host, returns a url with the host of the internal url and the
	 * protocol, port and file of the target url; otherwise returns the target url.
	 *
	 * @param targetUrl
	 *            the url to the target
	 * @param internalUrl
	 *            the url whose host is used
	 * @param targetHost
	 *            the target host
	 *
	 * @return the standardized url
	 *
	 * @throws MalformedURLException
	 *             if there is an error with the url
	 */
	public static URL standardizeUrl(URL targetUrl, String internalUrl, String targetHost) throws MalformedURLException {

		// create the URL for the internal url
		URL internalUrlToTargetUrl = new URL(internalUrl);

		// if the target URL does not match the target host
		if (!targetUrl.getHost().equalsIgnoreCase(targetHost)) {
			// return the original url
			return targetUrl;
		}

		// construct an URL object that uses the protocol, port & file of the target and the host name of the internal url
		return new URL(targetUrl.getProtocol(), internalUrlToTargetUrl.getHost(), targetUrl.getPort(), targetUrl.getFile());
	}
}
