/*
 * Creates client objects by looking up the requested client Class in a map of creators, filled
 * once under a lock on the first lookup. Most creators ask the TFSConnection for a typed SOAP web
 * service and wrap it in the client; a few pass only the connection. Client and SOAP classes are
 * loaded by name through loadClass and cached in static fields shared by all instances. WSS
 * clients bypass the map and are built from a caller-supplied URL.
 */
package com.elrotix.core.config;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ClassificationSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.ServerStatusSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositorySoap;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03.ConfigurationSettingsServiceSoap;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005Soap;
import com.elrotix.core.BuildServiceClient;
import com.elrotix.core.CommonStructureService;
import com.elrotix.core.LinkingClient;
import com.elrotix.core.ReportsClient;
import com.elrotix.core.ServerStatusClient;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.VersionControlAdminClient;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.VersionControlIntegrationClient;
import com.elrotix.core.WITConfigurationSettingsServiceClient;
import com.elrotix.core.WorkItemClient;
import com.elrotix.core.WssClient;
import com.elrotix.core.registration.RegistrationClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A <code>ClientFactory</code> that maps client types to creators of those clients.
 * The creators are registered lazily on first use.
 */
public class DefaultClientFactory implements ClientFactory {
    /**
     * Guards both the initialized flag and the creator map.
     */
    private final Object lock = new Object();
    /**
     * Set only after registration finishes; if loadClass throws partway through, it stays false
     * and the next lookup runs registration again, overwriting any entries already put.
     */
    private boolean initialized = false;

    /**
     * Raw map from client Class to ClientCreator, written only inside registerClientCreators.
     */
    private final Map clientCreators;

    public DefaultClientFactory() {
        this.clientCreators = new HashMap();
    }

    /**
     * Lookup is by exact Class, so asking for a supertype or any class not registered throws
     * UnknownClientException; each call builds a new client, and none are reused.
     */
    public Object newClient(Class clientClass, TFSConnection connection) {
        ClientCreator clientCreator = findClientCreator(clientClass);
        if (clientCreator == null) {
            throw new UnknownClientException(clientClass);
        }

        // Runs outside the lock, so several threads can build clients at once.
        return clientCreator.create(connection);
    }

    /**
     * Fetches the Lists web service for the given URL from the connection and wraps it together
     * with the connection.
     */
    public WssClient newWssClient(String wssURL, TFSConnection connection) {
        ListsSoap wssWebService = connection.getWssWebService(wssURL);
        return new WssClient(connection, wssWebService);
    }

    /**
     * Registration and lookup share one synchronized block, so concurrent first calls wait for a
     * single registration, and the HashMap is never read while it is being filled.
     */
    private ClientCreator findClientCreator(Class clientClass) {
        synchronized (this.lock) {
            if (!this.initialized) {
                registerClientCreators();
                this.initialized = true;
            }

            return (ClientCreator) this.clientCreators.get(clientClass);
        }
    }

    /**
     * Registers eleven creators. Each key expression loads the class once into its static field
     * and reuses it afterwards, so callers must pass that exact class, for example
     * CommonStructureService.class.
     */
    private void registerClientCreators() {
        this.clientCreators.put(commonStructureServiceClass == null ? commonStructureServiceClass = DefaultClientFactory.loadClass("com.elrotix.core.CommonStructureService") : commonStructureServiceClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                // The connection returns an Object for the requested interface class, which is
                // cast to that interface before being wrapped.
                ClassificationSoap webService = (ClassificationSoap) connection.getWebService(classificationSoapClass == null ? classificationSoapClass = DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ClassificationSoap") : classificationSoapClass);
                return new CommonStructureService(webService);
            }
        });
        // LinkingClient and RegistrationClient receive only the connection; no web service is
        // fetched for them here.
        this.clientCreators.put(linkingClientClass == null ? linkingClientClass = DefaultClientFactory.loadClass("com.elrotix.core.LinkingClient") : linkingClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                return new LinkingClient(connection);
            }
        });
        this.clientCreators.put(registrationClientClass == null ? registrationClientClass = DefaultClientFactory.loadClass("com.elrotix.core.registration.RegistrationClient") : registrationClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                return new RegistrationClient(connection);
            }
        });
        this.clientCreators.put(reportsClientClass == null ? reportsClientClass = DefaultClientFactory.loadClass("com.elrotix.core.ReportsClient") : reportsClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                ReportingService2005Soap webService = (ReportingService2005Soap) connection.getWebService(reportingService2005SoapClass == null ? reportingService2005SoapClass =
                        DefaultClientFactory.loadClass("com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005Soap") : reportingService2005SoapClass);
                // ReportsClient receives both the connection and the reporting web service.
                return new ReportsClient(connection, webService);
            }
        });
        this.clientCreators.put(serverStatusClientClass == null ? serverStatusClientClass = DefaultClientFactory.loadClass("com.elrotix.core.ServerStatusClient") : serverStatusClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                ServerStatusSoap webService = (ServerStatusSoap) connection.getWebService(serverStatusSoapClass == null ? serverStatusSoapClass = DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.ServerStatusSoap") : serverStatusSoapClass);
                return new ServerStatusClient(webService);
            }
        });
        this.clientCreators.put(versionControlClientClass == null ? versionControlClientClass = DefaultClientFactory.loadClass("com.elrotix.core.VersionControlClient") : versionControlClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                RepositorySoap webService = (RepositorySoap) connection.getWebService(repositorySoapClass == null ? repositorySoapClass =
                        DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositorySoap") : repositorySoapClass);
                // Argument order here is web service first, then connection.
                return new VersionControlClient(webService, connection);
            }
        });
        this.clientCreators.put(versionControlAdminClientClass == null ? versionControlAdminClientClass = DefaultClientFactory.loadClass("com.elrotix.core.VersionControlAdminClient") : versionControlAdminClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                AdminSoap webService = (AdminSoap) connection.getWebService(adminSoapClass == null ? adminSoapClass =
                        DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminSoap") : adminSoapClass);
                return new VersionControlAdminClient(webService);
            }
        });
        this.clientCreators.put(versionControlIntegrationClientClass == null ? versionControlIntegrationClientClass = DefaultClientFactory.loadClass("com.elrotix.core.VersionControlIntegrationClient") : versionControlIntegrationClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                VersionControlIntegrationSoap webService = (VersionControlIntegrationSoap) connection.getWebService(versionControlIntegrationSoapClass == null ? versionControlIntegrationSoapClass =
                        DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationSoap") : versionControlIntegrationSoapClass);
                return new VersionControlIntegrationClient(webService);
            }
        });
        this.clientCreators.put(witConfigurationSettingsServiceClientClass == null ? witConfigurationSettingsServiceClientClass = DefaultClientFactory.loadClass("com.elrotix.core.WITConfigurationSettingsServiceClient") : witConfigurationSettingsServiceClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                ConfigurationSettingsServiceSoap webService = (ConfigurationSettingsServiceSoap) connection.getWebService(configurationSettingsServiceSoapClass == null ? configurationSettingsServiceSoapClass =
                        DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03.ConfigurationSettingsServiceSoap") : configurationSettingsServiceSoapClass);
                return new WITConfigurationSettingsServiceClient(webService);
            }
        });
        this.clientCreators.put(workItemClientClass == null ? workItemClientClass = DefaultClientFactory.loadClass("com.elrotix.core.WorkItemClient") : workItemClientClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                ClientServiceSoap webService = (ClientServiceSoap) connection.getWebService(clientServiceSoapClass == null ? clientServiceSoapClass =
                        DefaultClientFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap") : clientServiceSoapClass);
                return new WorkItemClient(webService, connection);
            }
        });
        // The key is the IBuildServer class while the value builds a BuildServiceClient, so
        // callers must request IBuildServer; requesting BuildServiceClient.class finds no entry
        // and throws UnknownClientException.
        this.clientCreators.put(buildServerClass == null ? buildServerClass = DefaultClientFactory.loadClass("com.elrotix.core.build.IBuildServer") : buildServerClass, new ClientCreator() {
            public Object create(TFSConnection connection) {
                return new BuildServiceClient(connection);
            }
        });
    }

    /**
     * One implementation per client type, each an anonymous class inside registerClientCreators.
     */
    private interface ClientCreator {
        Object create(TFSConnection tfsConnection);
    }

    /**
     * Static caches, null until the first registration loads them; once set, they are reused by
     * every factory instance.
     */
    static Class commonStructureServiceClass;
    static Class classificationSoapClass;
    static Class linkingClientClass;
    static Class registrationClientClass;
    static Class reportsClientClass;
    static Class reportingService2005SoapClass;
    static Class serverStatusClientClass;
    static Class serverStatusSoapClass;
    static Class versionControlClientClass;
    static Class repositorySoapClass;
    static Class versionControlAdminClientClass;
    static Class adminSoapClass;
    static Class versionControlIntegrationClientClass;
    static Class versionControlIntegrationSoapClass;
    static Class witConfigurationSettingsServiceClientClass;
    static Class configurationSettingsServiceSoapClass;
    static Class workItemClientClass;
    static Class clientServiceSoapClass;
    static Class buildServerClass;


    /**
     * Class.forName loads and initializes the named class with the loader of this class.
     */
    static Class loadClass(String s) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError with the ClassNotFoundException as its
            // cause; being an Error, it passes through catch blocks for Exception and leaves
            // initialized false.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
        return clazz;
    }
}
