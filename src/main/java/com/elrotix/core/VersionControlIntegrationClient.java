/*
 * Holds the SOAP proxy of the version control integration (linking) service, which is set at
 * construction and handed to callers unchanged.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationSoap;

/**
 * Exposes the version control integration (linking provider) proxy.
 */
public class VersionControlIntegrationClient {

    private VersionControlIntegrationSoap proxy;

    public VersionControlIntegrationClient(VersionControlIntegrationSoap proxy) {
        this.proxy = proxy;
    }

    public VersionControlIntegrationSoap getProxy() {
        return proxy;
    }

}
