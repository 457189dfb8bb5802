/*
 * Creates proxy server settings objects and takes them back through dispose when finished.
 */
package com.elrotix.core.config;

import com.elrotix.core.TFProxyServerSettings;

public interface TFProxyServerSettingsFactory {

    public TFProxyServerSettings newProxyServerSettings();

    public void dispose(final TFProxyServerSettings proxyServerSettings);
}
