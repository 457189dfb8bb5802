package com.elrotix.core;

/**
 * Settings for a Team Foundation Server proxy server.
 */
public interface TFProxyServerSettings
{

    /**
     * Indicates whether a proxy server configuration is available for use.
     * 
     * @see #getUrl()
     * 
     * @return true if a proxy server configuration is available for use.
     *         Otherwise, false.
     */
    public boolean isAvailable();

    /**
     * @return the proxy server URL.
     */
    public String getUrl();

    /**
     * Records that the proxy server could not be used.
     */
    public void recordFailure();

}
