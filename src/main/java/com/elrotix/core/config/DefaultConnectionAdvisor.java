/*
 * The default ConnectionAdvisor builds a new factory on every call. It passes the connection's
 * profile to the HTTP client, server URI and TF proxy factories, and takes the time zone and
 * locale from the JVM defaults.
 */
package com.elrotix.core.config;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The advisor a connection uses when none is given: the Default* factories, built on the
 * connection's profile, and the time zone and locale of this JVM.
 */
public class DefaultConnectionAdvisor implements ConnectionAdvisor {

    public TimeZone getTimeZone(ConnectionInstanceData instanceData) {
        // Read on every call, so a change to the JVM default shows in the next call.
        return TimeZone.getDefault();
    }

    public Locale getLocale(ConnectionInstanceData instanceData) {
        return Locale.getDefault();
    }

    public HttpClientFactory getHttpClientFactory(ConnectionInstanceData instanceData) {
        return new DefaultHttpClientFactory(instanceData.getProfile());
    }

    public ServerURIProvider getServerURIProvider(ConnectionInstanceData instanceData) {
        return new DefaultServerURIProvider(instanceData.getProfile());
    }

    public WebServiceFactory getWebServiceFactory(ConnectionInstanceData instanceData) {
        // Ignores the instance data, as getClientFactory does.
        return new DefaultWebServiceFactory();
    }

    public ClientFactory getClientFactory(ConnectionInstanceData instanceData) {
        return new DefaultClientFactory();
    }

    public TFProxyServerSettingsFactory getTFProxyServerSettingsFactory(ConnectionInstanceData instanceData) {
        return new DefaultTFProxyServerSettingsFactory(instanceData.getProfile());
    }
}
