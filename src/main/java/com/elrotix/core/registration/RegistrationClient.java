/*
 * Answers lookups into the server's registration data: each public query finds the tool's entry by
 * type, then scans that entry's service interfaces, extended attributes or artifact types for a
 * name. All entries come from one web service call on first use and are cached for the object's
 * life. Tools and names match ignoring case, and the first match wins.
 */
package com.elrotix.core.registration;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.ArtifactType;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.OutboundLinkType;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationEntry;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationExtendedAttribute;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.ServiceInterface;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.exceptions.mappers.RegistrationExceptionMapper;
import com.elrotix.soap.exceptions.ProxyException;

/**
 * The server's registration: for each tool (vstfs, VersionControl, WorkItemTracking, ...) its
 * service interfaces, extended attributes and artifact types. The entries are read from the
 * server on first use and kept. Tool and names are matched ignoring case.
 */
public class RegistrationClient {
    private final TFSConnection connection;
    /**
     * Null until the first successful fetch; read and written under this object's lock.
     */
    private RegistrationEntry[] entries;

    public RegistrationClient(TFSConnection connection) {
        Check.notNull(connection, "connection");
        this.connection = connection;
    }

    /**
     * The URL of the tool's service interface, as registered (often server-relative), or null.
     */
    public String getServiceInterfaceUrl(String tool, String serviceInterfaceName) {
        ServiceInterface serviceInterface = getServiceInterface(tool, serviceInterfaceName);
        // Null both when the tool or interface is missing and when the interface has no URL.
        return serviceInterface == null ? null : serviceInterface.getUrl();
    }

    /**
     * The tool's service interface of that name, or null.
     */
    public ServiceInterface getServiceInterface(String tool, String serviceInterfaceName) {
        // The name is checked before the entries are fetched, so a null name fails without a
        // server call.
        Check.notNull(serviceInterfaceName, "serviceInterfaceName");
        RegistrationEntry entry = getEntry(tool);
        ServiceInterface[] serviceInterfaces = entry == null ? null : entry.getServiceInterfaces();
        for (int i = 0; serviceInterfaces != null && i < serviceInterfaces.length; i++) {
            if (serviceInterfaceName.equalsIgnoreCase(serviceInterfaces[i].getName())) {
                return serviceInterfaces[i];
            }
        }
        return null;
    }

    /**
     * The value of the tool's extended attribute of that name, or null.
     */
    public String getExtendedAttributeValue(String tool, String attributeName) {
        Check.notNull(attributeName, "attributeName");
        RegistrationEntry entry = getEntry(tool);
        RegistrationExtendedAttribute[] attributes = entry == null ? null : entry.getRegistrationExtendedAttributes();
        for (int i = 0; attributes != null && i < attributes.length; i++) {
            if (attributeName.equalsIgnoreCase(attributes[i].getName())) {
                return attributes[i].getValue();
            }
        }
        return null;
    }

    /**
     * The link types going out of the tool's artifact type; empty when there are none.
     */
    public OutboundLinkType[] getOutboundLinkTypes(String tool, String artifactTypeName) {
        Check.notNull(artifactTypeName, "artifactTypeName");
        RegistrationEntry entry = getEntry(tool);
        ArtifactType[] artifactTypes = entry == null ? null : entry.getArtifactTypes();
        for (int i = 0; artifactTypes != null && i < artifactTypes.length; i++) {
            // An artifact type with a null link list does not match; the scan goes on, and if
            // nothing else matches an empty array is returned.
            if (artifactTypeName.equalsIgnoreCase(artifactTypes[i].getName()) && artifactTypes[i].getOutboundLinkTypes() != null) {
                return artifactTypes[i].getOutboundLinkTypes();
            }
        }
        // Never null, unlike the other lookups.
        return new OutboundLinkType[0];
    }

    /**
     * The registration entry of the tool, or null.
     */
    private RegistrationEntry getEntry(String tool) {
        Check.notNull(tool, "tool");
        RegistrationEntry[] all = getRegistrationEntries();
        for (int i = 0; i < all.length; i++) {
            if (tool.equalsIgnoreCase(all[i].getType())) {
                return all[i];
            }
        }
        return null;
    }

    /**
     * All entries, read from the server (for every tool) on the first call. The read runs outside
     * the lock, since it takes the connection's own.
     */
    private RegistrationEntry[] getRegistrationEntries() {
        // Once cached, callers return inside a short lock without a server call.
        synchronized (this) {
            if (entries != null) {
                return entries;
            }
        }
        RegistrationEntry[] read;
        try {
            // Two threads arriving before the cache is set may both call the server; whichever
            // stores its result last wins.
            read = connection.getRegistrationWebService().getRegistrationEntries("");
        } catch (ProxyException e) {
            // A proxy failure is rethrown as the mapper's unchecked exception and leaves the cache
            // empty, so the next call retries.
            throw RegistrationExceptionMapper.map(e);
        }
        synchronized (this) {
            // A null reply is cached as an empty array, so lookups then find nothing and the
            // server is not asked again.
            entries = read == null ? new RegistrationEntry[0] : read;
            return entries;
        }
    }
}
