/*
 * A connection built from a Profile. At construction a ConnectionAdvisor supplies the factories
 * for HTTP clients, web service stubs, clients and TF proxy settings, and a provider gives the
 * server URI. After that the connection makes one HttpClient, one client per class and one stub
 * per SOAP interface on demand, caching them under a single lock; linking and Lists stubs are made
 * fresh on each call. Clients are built with the connection itself and call back into it for
 * stubs, and the lock is reentrant, so such nested calls on one thread do not deadlock. close
 * disposes what was made and empties the caches.
 */
package com.elrotix.core;

import com.cdesg.util.Check;
import com.cdesg.util.GUIDGen;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationSoap;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.elrotix.core.config.ClientFactory;
import com.elrotix.core.config.ConnectionAdvisor;
import com.elrotix.core.config.ConnectionInstanceData;
import com.elrotix.core.config.DefaultConnectionAdvisor;
import com.elrotix.core.config.HttpClientFactory;
import com.elrotix.core.config.IllegalConfigurationException;
import com.elrotix.core.config.TFProxyServerSettingsFactory;
import com.elrotix.core.config.WebServiceFactory;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.linking.LinkingSoap;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileMutability;
import com.elrotix.core.registration.RegistrationClient;
import com.elrotix.core.registration.ServerMap;
import com.elrotix.core.util.GUID;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;

/**
 * A connection to a team server, opened from a Profile. It hands out the web service stubs and the
 * clients, one of each per connection, all sharing one HttpClient.
 */
public class TFSConnection {
    /**
     * Holds the profile and a GUID made for this connection object; every factory is given this
     * value.
     */
    private final ConnectionInstanceData instanceData;
    private final HttpClientFactory httpClientFactory;
    private final WebServiceFactory webServiceFactory;
    private final ClientFactory clientFactory;
    private final TFProxyServerSettingsFactory tfProxyServerSettingsFactory;
    private final URI uri;

    /**
     * Guards the caches and the lazily made members below.
     */
    private final Object lock = new Object();
    /**
     * Keyed by the Class object passed to getClient; webServices is keyed the same way by
     * getWebService.
     */
    private final Map clients = new HashMap();
    private final Map webServices = new HashMap();
    private HttpClient httpClient;
    private String authenticatedUserName;
    private GUID instanceId;
    private TFProxyServerSettings tfProxyServerSettings;
    /**
     * Kept separate from the settings field because the factory may return null; without the flag,
     * a null result would be requested again on every call.
     */
    private boolean tfProxyServerSettingsMade;

    public TFSConnection(Profile profile) {
        this(profile, new DefaultConnectionAdvisor());
    }

    /**
     * The advisor hands out the factories for this connection; the profile must hold a SERVER_URL.
     */
    public TFSConnection(Profile profile, ConnectionAdvisor advisor) {
        Check.notNull(profile, "profile");
        Check.notNull(advisor, "advisor");
        // A fresh GUID is made for each connection object; it is not the server's instance id,
        // which getInstanceId fetches.
        this.instanceData = new ConnectionInstanceData(profile, new GUID(GUIDGen.generateGUID()));
        this.httpClientFactory = advisor.getHttpClientFactory(instanceData);
        this.webServiceFactory = advisor.getWebServiceFactory(instanceData);
        this.clientFactory = advisor.getClientFactory(instanceData);
        this.tfProxyServerSettingsFactory = advisor.getTFProxyServerSettingsFactory(instanceData);
        try {
            this.uri = advisor.getServerURIProvider(instanceData).getServerURI();
        } catch (URISyntaxException e) {
            // The raw input string from the exception goes into the message so that the bad
            // SERVER_URL value can be seen.
            throw new IllegalConfigurationException("Profile contains illegal SERVER_URL value: [" + e.getInput() + "]", e);
        }
    }

    public URI getURI() {
        return uri;
    }

    public URL getURL() {
        try {
            // toURL needs an absolute URI with a known protocol; the checked MalformedURLException
            // is rethrown unchecked.
            return uri.toURL();
        } catch (MalformedURLException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        }
    }

    /**
     * The profile this connection was opened from, as a new instance of the asked mutability.
     */
    public Profile getProfile(ProfileMutability mutability) {
        // The conversion is done by the mutability passed in, applied to the profile held in
        // instanceData.
        return mutability.convert(instanceData.getProfile());
    }

    /**
     * The HttpClient shared by every stub of this connection, made on first use.
     */
    public HttpClient getHttpClient() {
        synchronized (lock) {
            if (httpClient == null) {
                httpClient = httpClientFactory.newHttpClient();
            }
            return httpClient;
        }
    }

    /**
     * The client of the given class, made by the ClientFactory on first use and kept.
     */
    public Object getClient(Class clientClass) {
        Check.notNull(clientClass, "clientClass");
        synchronized (lock) {
            Object client = clients.get(clientClass);
            if (client == null) {
                // The factory receives this connection, so a client that asks for stubs or other
                // clients while being built re-enters this lock on the same thread. Two threads
                // asking at once get the same instance.
                client = clientFactory.newClient(clientClass, this);
                clients.put(clientClass, client);
            }
            return client;
        }
    }

    public VersionControlClient getVersionControlClient() {
        return (VersionControlClient) getClient(VersionControlClient.class);
    }

    public RegistrationClient getRegistrationClient() {
        return (RegistrationClient) getClient(RegistrationClient.class);
    }

    /**
     * The stub of the given SOAP interface, made by the WebServiceFactory on first use and kept.
     */
    public Object getWebService(Class webServiceInterface) {
        Check.notNull(webServiceInterface, "webServiceInterface");
        // Fetched before the lock is taken; creating it may itself go through getClient, and it is
        // then passed to the stub factory.
        RegistrationClient registrationClient = getRegistrationClient();
        synchronized (lock) {
            Object webService = webServices.get(webServiceInterface);
            if (webService == null) {
                try {
                    // Both checked URL exceptions from the factory are rethrown as
                    // ElrotixCoreException, and the stub is cached only once it has been made.
                    webService = webServiceFactory.newWebService(webServiceInterface, uri, getHttpClient(), registrationClient);
                } catch (MalformedURLException e) {
                    throw new ElrotixCoreException(e.getMessage(), e);
                } catch (URISyntaxException e) {
                    throw new ElrotixCoreException(e.getMessage(), e);
                }
                webServices.put(webServiceInterface, webService);
            }
            return webService;
        }
    }

    /**
     * A new Lists stub for the given site.
     */
    public ListsSoap getWssWebService(String wssURL) {
        try {
            // Not cached: each call makes a new stub for the given site URL.
            return webServiceFactory.newWssWebService(wssURL, uri, getHttpClient(), getRegistrationClient());
        } catch (MalformedURLException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        } catch (URISyntaxException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        }
    }

    /**
     * The registration stub for the RegistrationClient. It is not made through getWebService,
     * which needs the RegistrationClient itself.
     */
    public RegistrationSoap getRegistrationWebService() {
        try {
            // Not cached either; the factory gets only the server URI and the shared HttpClient.
            return webServiceFactory.newRegistrationWebService(uri, getHttpClient());
        } catch (MalformedURLException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        }
    }

    /**
     * A new Linking stub at the given server-relative path (a tool's LinkingProviderService URL).
     */
    public LinkingSoap getLinkingWebService(String serverRelPath) {
        try {
            // The path is relative to the server; the factory combines it with uri.
            return webServiceFactory.newLinkingWebService(serverRelPath, uri, getHttpClient(), getRegistrationClient());
        } catch (MalformedURLException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        } catch (URISyntaxException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        }
    }

    /**
     * The endpoint of a stub that this connection handed out.
     */
    public URI getWebServiceUri(Object webService) {
        try {
            return webServiceFactory.getWebServicerUri(webService);
        } catch (URISyntaxException e) {
            throw new ElrotixCoreException(e.getMessage(), e);
        }
    }

    /**
     * The user the server authenticated, as the server's CheckAuthentication gives it.
     */
    public String getAuthenticatedUserName() {
        // The cache is read under the lock, but the server call runs outside it, so a slow
        // CheckAuthentication does not block the connection's other members. Two threads racing
        // here may both ask the server, and the later answer is the one kept.
        synchronized (lock) {
            if (authenticatedUserName != null) {
                return authenticatedUserName;
            }
        }
        String name = ((ServerStatusClient) getClient(ServerStatusClient.class)).checkAuthentication();
        synchronized (lock) {
            authenticatedUserName = name;
            return name;
        }
    }

    /**
     * The server's instance GUID from registration (vstfs/InstanceId), kept in the ServerMap under
     * this connection's URI. When registration has none, the GUID last kept for the URI is used,
     * or null.
     */
    public GUID getInstanceId() {
        synchronized (lock) {
            if (instanceId != null) {
                return instanceId;
            }
        }
        // Registration is asked again on every call until an id has been cached.
        String id = getRegistrationClient().getExtendedAttributeValue("vstfs", "InstanceId");
        ServerMap serverMap = ServerMap.load();
        String key = uri.toString();
        // For example, if registration gives "A" and the map holds "a", equalsIgnoreCase matches
        // and nothing is saved. If the map holds nothing, kept is null, the comparison is false,
        // and "A" is added and saved. If registration gives null, the kept value is used as is.
        String kept = serverMap.getServerId(key);
        if (id == null) {
            id = kept;
        } else if (!id.equalsIgnoreCase(kept)) {
            serverMap.addServerId(key, id);
            serverMap.save();
        }
        synchronized (lock) {
            // When both values are null, instanceId stays null, so the next call asks registration
            // again.
            instanceId = id == null ? null : new GUID(id);
            return instanceId;
        }
    }

    /**
     * The TF proxy that version control downloads go through, made by the advisor's factory on
     * first use; null when none is configured.
     */
    public TFProxyServerSettings getTFProxyServerSettings() {
        synchronized (lock) {
            if (!tfProxyServerSettingsMade) {
                // The settings are made at most once between closes, and the flag is set even when
                // the factory returns null.
                tfProxyServerSettings = tfProxyServerSettingsFactory.newProxyServerSettings();
                tfProxyServerSettingsMade = true;
            }
            return tfProxyServerSettings;
        }
    }

    /**
     * Disposes the HttpClient and the TF proxy settings through their factories, and closes the work
     * item client's metadata store. The clients and stubs handed out must not be used afterwards.
     */
    public void close() {
        synchronized (lock) {
            if (httpClient != null) {
                // Each factory disposes what it made, and the field is nulled so that a later
                // getHttpClient makes a new HttpClient.
                httpClientFactory.dispose(httpClient);
                httpClient = null;
            }
            if (tfProxyServerSettings != null) {
                tfProxyServerSettingsFactory.dispose(tfProxyServerSettings);
                tfProxyServerSettings = null;
            }
            // Reset so that getTFProxyServerSettings asks the factory again after close.
            tfProxyServerSettingsMade = false;
            // Only the work item client is closed explicitly; the other clients are just dropped
            // from the cache.
            WorkItemClient workItemClient = (WorkItemClient) clients.get(WorkItemClient.class);
            if (workItemClient != null) {
                workItemClient.close();
            }
            clients.clear();
            webServices.clear();
        }
    }
}
