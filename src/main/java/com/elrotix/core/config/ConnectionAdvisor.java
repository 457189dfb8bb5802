package com.elrotix.core.config;

import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>
 * Interface for a service that provides the services used to create a new TFSConnection.
 * It hides the implementation of factory-like classes but still allows the custom
 * configuration of the services they provide on a per-instance basis. Each method in this
 * interface receives the instance data of the connection being created.
 * </p>
 */

public interface ConnectionAdvisor {

    /**
     * Every method receives the instance data of the connection being built. This lets one advisor
     * hand out different settings per profile or session.
     */
    TimeZone getTimeZone(ConnectionInstanceData instanceData);

    Locale getLocale(ConnectionInstanceData instanceData);

    HttpClientFactory getHttpClientFactory(ConnectionInstanceData instanceData);

    ServerURIProvider getServerURIProvider(ConnectionInstanceData instanceData);

    WebServiceFactory getWebServiceFactory(ConnectionInstanceData instanceData);

    ClientFactory getClientFactory(ConnectionInstanceData instanceData);

    TFProxyServerSettingsFactory getTFProxyServerSettingsFactory(ConnectionInstanceData instanceData);

}
