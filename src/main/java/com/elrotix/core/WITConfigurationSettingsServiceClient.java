/*
 * Wraps the configuration settings SOAP proxy and caches the server's maximum attachment size,
 * which it fetches on the first request. Both accessors lock the instance, so a read and a refresh
 * never interleave. Proxy failures reach the caller through the work item exception mapping.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03.ConfigurationSettingsServiceSoap;
import com.elrotix.core.exceptions.mappers.WorkItemExceptionMapper;
import com.elrotix.soap.exceptions.ProxyException;

/**
 * Client of the work item tracking configuration settings service. The maximum attachment size is
 * read from the server once and kept; updateMaxAttachmentSize reads it again.
 */
public class WITConfigurationSettingsServiceClient {

    private ConfigurationSettingsServiceSoap proxy;
    /**
     * -1 means not fetched yet; any negative value sends the getter to the server.
     */
    private long maxAttachmentSize = -1;

    public WITConfigurationSettingsServiceClient(ConfigurationSettingsServiceSoap proxy) {
        this.proxy = proxy;
    }

    public ConfigurationSettingsServiceSoap getProxy() {
        return proxy;
    }

    public synchronized long getMaxAttachmentSize() {
        if (maxAttachmentSize < 0) {
            return updateMaxAttachmentSize();
        }
        return maxAttachmentSize;
    }

    public synchronized long updateMaxAttachmentSize() {
        try {
            maxAttachmentSize = getProxy().getMaxAttachmentSize();
            return maxAttachmentSize;
        } catch (ProxyException exception) {
            // ProxyException never escapes; the caller gets the mapped runtime exception instead.
            throw WorkItemExceptionMapper.map(exception);
        }
    }

}
