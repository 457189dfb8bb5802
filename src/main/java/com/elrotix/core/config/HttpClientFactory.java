/*
 * Creates HttpClient instances and takes them back through dispose.
 */
package com.elrotix.core.config;

import org.apache.commons.httpclient.HttpClient;

public interface HttpClientFactory {

    public HttpClient newHttpClient();

    public void dispose(final HttpClient httpClient);
}
