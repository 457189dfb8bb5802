/*
 * Builds SOAP client stubs for a fixed set of version control, work item, build, classification,
 * security, reporting and list services, keyed by each service interface's Class object. On the
 * first lookup, registerDescriptors fills a per-instance map with one ServiceDescriptor per
 * interface. Each descriptor holds the registration namespace and service name, a default endpoint
 * path, a port QName and a StubFactory that constructs the concrete stub. The new...WebService
 * methods find the descriptor and work out an endpoint: from the registration service when a
 * RegistrationClient can supply one, otherwise from the default path. They resolve that against
 * the server URI, may swap a registered machine host for the server's host, and pass the URL,
 * HttpClient and port to the factory. Interface classes are loaded by name through loadClass and
 * cached in static fields shared by all instances.
 */
package com.elrotix.core.config;

import com.cdesg.util.URIUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildControllerLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildControllerSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildStoreLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildStoreSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildServiceLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildServiceSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ClassificationLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ClassificationSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03.GroupSecurityServiceLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03.GroupSecurityServiceSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.ServerStatusLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.ServerStatusSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositoryLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositorySoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap12Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03.ConfigurationSettingsServiceLocator;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03.ConfigurationSettingsServiceSoap12Stub;
import com.microsoft.schemas.sharepoint.soap.ListsLocator;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.microsoft.schemas.sharepoint.soap.ListsSoapStub;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005Locator;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005SoapStub;
import com.elrotix.core.clients.WITRequestIdHeaderProvider;
import com.elrotix.core.linking.LinkingSoap;
import com.elrotix.core.linking.LinkingSoap12Stub;
import com.elrotix.core.registration.RegistrationClient;
import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.client.Stub;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.httpclient.HttpClient;

public class DefaultWebServiceFactory implements WebServiceFactory {

    /**
     * Cache of interface Class objects, each filled on first use by the (x == null) ? (x =
     * loadClass(...)) : x pattern used throughout. Because the fields are static, one load serves
     * every factory instance, and the same Class object serves both as the map key at registration
     * and as the lookup key later.
     */
    static Class registrationClass;
    static Class clientServiceClass;
    static Class linkingClass;
    static Class groupSecurityClass;
    static Class versionControlIntegrationClass;
    static Class repositoryClass;
    static Class adminClass;
    static Class classificationClass;
    static Class serverStatusClass;
    static Class configurationSettingsClass;
    static Class listsClass;
    static Class reportingClass;
    static Class buildServiceClass;
    static Class buildControllerClass;
    static Class buildStoreClass;
    
    public DefaultWebServiceFactory() {}
    
    
    /**
     * Reads the endpoint URL back from a stub made by this factory. An object that is not a Stub
     * fails the cast with ClassCastException, and an endpoint whose external form is not a valid
     * URI raises URISyntaxException.
     */
    public URI getWebServicerUri(Object webService) throws IllegalArgumentException, ClassCastException, URISyntaxException {
        final Stub stub = (Stub)webService;
        final URL endpoint = stub.getEndpoint();
        final URI result = new URI(endpoint.toExternalForm());
        return result;
    }

    /**
     * Builds the registration stub from the descriptor's default endpoint path alone. Unlike
     * newWebService, it takes no RegistrationClient and does no host remapping.
     */
    public RegistrationSoap newRegistrationWebService(final URI serverUri, final HttpClient httpClient) throws MalformedURLException {
        final ServiceDescriptor serviceDescriptor = this.findDescriptor((registrationClass == null) ? (registrationClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationSoap")) : registrationClass);
        // resolve treats the endpoint path as relative to serverUri. A path starting with '/'
        // replaces the server URI's whole path, while one without a leading slash replaces only
        // its last segment.
        final URI myUri = serverUri.resolve(serviceDescriptor.getEndpointPath());
        // Uses URI.toURL directly rather than toUrl, so non-ASCII characters are not
        // percent-encoded on this path.
        final RegistrationSoap stub = (RegistrationSoap)serviceDescriptor.getStubFactory().createStub(httpClient, myUri.toURL(), serviceDescriptor.getPort());
        return stub;
    }

    /**
     * The caller supplies the linking path relative to the server, because the linking descriptor
     * carries none. The registration client is used only for host remapping, not for a URL lookup.
     */
    public LinkingSoap newLinkingWebService(final String vesionControlServerRelPath, final URI serverUri, final HttpClient httpClient, final RegistrationClient registrationClient) throws MalformedURLException, URISyntaxException {
        final ServiceDescriptor serviceDescriptor = this.findDescriptor((linkingClass == null) ? (linkingClass = DefaultWebServiceFactory.loadClass("com.elrotix.core.linking.LinkingSoap")) : linkingClass);
        final URI myUri = this.remapHostForMachine(serverUri.resolve(vesionControlServerRelPath), serverUri, registrationClient);
        final LinkingSoap stub = (LinkingSoap)serviceDescriptor.getStubFactory().createStub(httpClient, myUri.toURL(), serviceDescriptor.getPort());
        return stub;
    }
    
    /**
     * Builds a Lists stub for one site. The base address comes from the registration entry
     * Wss/BaseSiteUrl, and the site path plus the fixed /_vti_bin/Lists.asmx suffix is resolved
     * beneath it. The descriptor's default endpoint path is not used.
     */
    public ListsSoap newWssWebService(final String siteUrl, final URI serverUri, final HttpClient httpClient, final RegistrationClient registrationClient) throws URISyntaxException, MalformedURLException {
        final ServiceDescriptor serviceDescriptor = this.findDescriptor((DefaultWebServiceFactory.listsClass == null) ? (DefaultWebServiceFactory.listsClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.sharepoint.soap.ListsSoap")) : DefaultWebServiceFactory.listsClass);
        // lookupServiceUrl returns null when registrationClient is null.
        final String wssServerRelUrl = this.lookupServiceUrl(registrationClient, serviceDescriptor.getNamespace(), serviceDescriptor.getServiceName());
        // The trailing slash keeps the base's last path segment under standard relative
        // resolution. For a base ending in /sites and siteUrl Proj, the result ends in
        // /sites/Proj/_vti_bin/Lists.asmx instead of replacing sites.
        final URI myUri = this.remapHostForMachine(URIUtils.resolve(URIUtils.ensurePathHasTrailingSlash(new URI(wssServerRelUrl)), new StringBuffer().append(siteUrl).append("/_vti_bin/Lists.asmx").toString()), serverUri, registrationClient);
        // Goes through toUrl, so any non-ASCII characters in the site path are percent-encoded
        // before the URL is built.
        final ListsSoap stub = (ListsSoap)serviceDescriptor.getStubFactory().createStub(httpClient, this.toUrl(myUri), serviceDescriptor.getPort());
        return stub;
    }

    /**
     * General entry point. Only interfaces registered in registerDescriptors are accepted, and the
     * caller must cast the returned Object to the interface it asked for.
     */
    public Object newWebService(final Class interfaceClass, final URI serverUri, final HttpClient httpClient, final RegistrationClient registrationClient) throws MalformedURLException, URISyntaxException {
        Object webService = null;
        final ServiceDescriptor serviceDescriptor = this.findDescriptor(interfaceClass);
        // An unregistered interface yields a null descriptor. It is reported here as
        // UnknownWebServiceException rather than failing later on a null dereference.
        if (serviceDescriptor == null) {
            throw new UnknownWebServiceException(interfaceClass);
        }
        String serverRelServiceUrl = this.lookupServiceUrl(registrationClient, serviceDescriptor.getNamespace(), serviceDescriptor.getServiceName());
        // The registered URL wins. When there is no registration client, or it reports nothing,
        // the descriptor's default endpoint path is used.
        if (serverRelServiceUrl == null) {
            serverRelServiceUrl = serviceDescriptor.getEndpointPath();
        }
        // Only the descriptor registered as Reports/ReportsService qualifies, and the file name is
        // compared case-insensitively through Locale.ENGLISH lowercasing. This keeps the result
        // independent of the default locale.
        if ("Reports".equals(serviceDescriptor.getNamespace()) && "ReportsService".equals(serviceDescriptor.getServiceName()) && serverRelServiceUrl.toLowerCase(Locale.ENGLISH).endsWith("reportservice.asmx")) {
            // "ReportService.asmx" and the lowercase suffix checked above are both 18 characters,
            // so cutting 18 keeps the directory as written. For example,
            // /ReportServer/ReportService.asmx becomes /ReportServer/ReportService2005.asmx.
            serverRelServiceUrl = new StringBuffer().append(serverRelServiceUrl.substring(0, serverRelServiceUrl.length() - "ReportService.asmx".length())).append("ReportService2005.asmx").toString();
        }
        // If the registered URL is already absolute, resolve returns it unchanged, and serverUri
        // then matters only through host remapping.
        final URI myUri = this.remapHostForMachine(serverUri.resolve(serverRelServiceUrl), serverUri, registrationClient);
        webService = serviceDescriptor.getStubFactory().createStub(httpClient, this.toUrl(myUri), serviceDescriptor.getPort());
        // Only the work item client stub gets a WITRequestIdHeaderProvider as its SOAP header
        // provider. The equals check works because both this comparison and the registration key
        // go through the same clientServiceClass cache.
        if (((clientServiceClass == null) ? (clientServiceClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap")) : clientServiceClass).equals(interfaceClass)) {
            ((Stub)webService).setSOAPHeaderProvider(new WITRequestIdHeaderProvider());
        }
        return webService;
    }

    
    /**
     * toASCIIString percent-encodes non-ASCII characters, so the string passed to URL is pure
     * ASCII. A scheme with no URL handler makes the URL constructor throw MalformedURLException.
     */
    private URL toUrl(final URI uri) throws MalformedURLException {
        return new URL(uri.toASCIIString());
    }
    
    /**
     * Replaces the host of the given URI with the server URI's host when it equals the
     * ATMachineName extended attribute registered under "vstfs".
     */
    private URI remapHostForMachine(final URI uri, final URI serverUri, final RegistrationClient registrationClient) throws URISyntaxException {
        // Without a registration client there is no machine name to compare against, so the URI is
        // kept.
        if (registrationClient == null) {
            return uri;
        }
        // The attribute is read from the vstfs registration entries on every call. A null value
        // means no remapping.
        final String atMachineName = registrationClient.getExtendedAttributeValue("vstfs", "ATMachineName");
        if( atMachineName == null ) {
            return uri;
        }
        final String uriHost = URIUtils.safeGetHost(uri);
        // The host comparison ignores case, and a null host counts as no match.
        if( uriHost != null && uriHost.equalsIgnoreCase(atMachineName) ) {
            // Only the host changes: scheme, user info, port, path, query and fragment all come
            // from uri. A URI on host SRV1 port 8080 therefore becomes host srv-public port 8080,
            // even if serverUri uses another port.
            return new URI(uri.getScheme(), uri.getUserInfo(), serverUri.getHost(), uri.getPort(), uri.getPath(), uri.getQuery(), uri.getFragment());
        } else {
            return uri;
        }
    }
    /**
     * Returns null unless all three arguments are non-null; otherwise it returns whatever the
     * registration client reports for that namespace and service name. Callers treat null as not
     * registered. The linking descriptor, with its null namespace, always gets null here.
     */
    private String lookupServiceUrl(final RegistrationClient registrationClient, final String serviceNamespace, final String serviceName) {
        String url = null;
        if (registrationClient != null && serviceNamespace != null && serviceName != null) {
            url = registrationClient.getServiceInterfaceUrl(serviceNamespace, serviceName);
        }
        return url;
    }
    
    /**
     * Every builder method goes through here, so the descriptor map is filled lazily on the first
     * call and exactly once per factory instance.
     */
    private ServiceDescriptor findDescriptor(final Class interfaceClass) {
        // Holding the lock means concurrent first calls register only once, and threads reading
        // the map later see it fully filled.
        synchronized (this.lock) {
            if (!this.initialized) {
                this.registerDescriptors();
                this.initialized = true;
            }
            // Returns null for an interface that was never registered. newWebService checks for
            // that case; the named builders use interfaces that are registered below.
            return (ServiceDescriptor) this.descriptors.get(interfaceClass);
        }
    }

    
    /**
     * Registers one descriptor per supported interface. Namespace and service name are the keys
     * used with the registration service, and endpoint path and port come from each generated
     * locator's WSDL metadata. The anonymous StubFactory binds the interface to its concrete stub
     * class.
     */
    private void registerDescriptors() {
        // The vstfs namespace is shared by registration, classification, server status and group
        // security. The other services use VersionControl, WorkItemTracking, Reports, Wss or
        // Build.
        final String namespace = "vstfs";
        ////----- Registration ----////
        StubWsdlMetadata registrationMetadata = new RegistrationLocator(SOAPVersion.SOAP_12);
        // Registration uses SOAP 1.2 metadata. Its endpoint path is what newRegistrationWebService
        // resolves against the server URI.
        this.descriptors.put((registrationClass == null) ? (registrationClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationSoap")) : registrationClass, new ServiceDescriptor(namespace, "RegistrationService", registrationMetadata.getEndpointPath(), registrationMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new RegistrationSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- Classification ----////
        final StubWsdlMetadata classificationMetadata = new ClassificationLocator(SOAPVersion.SOAP_12);
        // Classification is registered under the service name CommonStructure, not Classification.
        this.descriptors.put((classificationClass == null) ? (classificationClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ClassificationSoap")) : classificationClass, new ServiceDescriptor(namespace, "CommonStructure", classificationMetadata.getEndpointPath(), classificationMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new ClassificationSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- srsMetadata Service ----////
        final StubWsdlMetadata srsMetadata = new ReportingService2005Locator(SOAPVersion.SOAP_11);
        // The reporting service uses SOAP 1.1 and is registered under Reports/ReportsService.
        // newWebService matches exactly these two strings to apply the ReportService2005.asmx
        // rewrite, so renaming either here turns the rewrite off.
        this.descriptors.put((reportingClass == null) ? (reportingClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005Soap")) : reportingClass, new ServiceDescriptor("Reports", "ReportsService", srsMetadata.getEndpointPath(), srsMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new ReportingService2005SoapStub(httpClient, endpoint, port);
            }
        }));
        
        ////----- ServerStatus ----////
        final StubWsdlMetadata serverStatusMetadata = new ServerStatusLocator(SOAPVersion.SOAP_12);
        this.descriptors.put((serverStatusClass == null) ? (serverStatusClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03.ServerStatusSoap")) : serverStatusClass, new ServiceDescriptor(namespace, "ServerStatus", serverStatusMetadata.getEndpointPath(), serverStatusMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new ServerStatusSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- Repository ----////
        final StubWsdlMetadata repositoryMetadata = new RepositoryLocator(SOAPVersion.SOAP_12);
        // Repository and Admin share the VersionControl namespace and differ only by service name,
        // ISCCProvider versus ISCCAdmin.
        this.descriptors.put((repositoryClass == null) ? (repositoryClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositorySoap")) : repositoryClass, new ServiceDescriptor("VersionControl", "ISCCProvider", repositoryMetadata.getEndpointPath(), repositoryMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new RepositorySoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- Admin ----////
        final StubWsdlMetadata adminMetadata = new AdminLocator(SOAPVersion.SOAP_12);
        this.descriptors.put((adminClass == null) ? (adminClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03.AdminSoap")) : adminClass, new ServiceDescriptor("VersionControl", "ISCCAdmin", adminMetadata.getEndpointPath(), adminMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new AdminSoap12Stub(httpClient, endpoint, port);
            }
        }));

        ////----- VersionControlIntegration ----////
        final StubWsdlMetadata versionControlIntegrationMetadata = new VersionControlIntegrationLocator(SOAPVersion.SOAP_12);
        // Version control integration also lives under VersionControl, as LinkingProviderService.
        this.descriptors.put((versionControlIntegrationClass == null) ? (versionControlIntegrationClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationSoap")) : versionControlIntegrationClass, new ServiceDescriptor("VersionControl", "LinkingProviderService", versionControlIntegrationMetadata.getEndpointPath(), versionControlIntegrationMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new VersionControlIntegrationSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- ConfigurationSettingsWebService ----////
        final StubWsdlMetadata configurationSettingsMetadata = new ConfigurationSettingsServiceLocator(SOAPVersion.SOAP_12);
        // Configuration settings and the work item client service share the WorkItemTracking
        // namespace, under distinct service names.
        this.descriptors.put((configurationSettingsClass == null) ? (configurationSettingsClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03.ConfigurationSettingsServiceSoap")) : configurationSettingsClass, new ServiceDescriptor("WorkItemTracking", "ConfigurationSettingsUrl", configurationSettingsMetadata.getEndpointPath(), configurationSettingsMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new ConfigurationSettingsServiceSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- ClientService (WorkItemService) ----////
        final StubWsdlMetadata clientServiceMetadata = new ClientServiceLocator(SOAPVersion.SOAP_12);
        // This key must be the same Class object that newWebService compares against to add the
        // request-id header provider. Both go through the clientServiceClass cache.
        this.descriptors.put((DefaultWebServiceFactory.clientServiceClass == null) ? (DefaultWebServiceFactory.clientServiceClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap")) : DefaultWebServiceFactory.clientServiceClass, new ServiceDescriptor("WorkItemTracking", "WorkitemService", clientServiceMetadata.getEndpointPath(), clientServiceMetadata.getPort(), new StubFactory() {

            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new ClientServiceSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- GroupSecurity Service ----////
        final StubWsdlMetadata groupSecurityMetadata = new GroupSecurityServiceLocator(SOAPVersion.SOAP_12);
        this.descriptors.put((DefaultWebServiceFactory.groupSecurityClass == null) ? (DefaultWebServiceFactory.groupSecurityClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03.GroupSecurityServiceSoap")) : DefaultWebServiceFactory.groupSecurityClass, new ServiceDescriptor(namespace, "GroupSecurity", groupSecurityMetadata.getEndpointPath(), groupSecurityMetadata.getPort(), new StubFactory() {
            
            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new GroupSecurityServiceSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- Lists (wss) ----////
        final StubWsdlMetadata listsMetadata = new ListsLocator(SOAPVersion.SOAP_11);
        // Lists also uses SOAP 1.1. Wss/BaseSiteUrl names the site base address under which
        // newWssWebService resolves the site path.
        this.descriptors.put((DefaultWebServiceFactory.listsClass == null) ? (DefaultWebServiceFactory.listsClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.sharepoint.soap.ListsSoap")) : DefaultWebServiceFactory.listsClass, new ServiceDescriptor("Wss", "BaseSiteUrl", listsMetadata.getEndpointPath(), listsMetadata.getPort(), new StubFactory() {
            
            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new ListsSoapStub(httpClient, endpoint, port);
            }
        }));
        
        ////----- Linking ----////
        this.descriptors.put( ( linkingClass == null ) ? (linkingClass = loadClass("com.elrotix.core.linking.LinkingSoap")) : linkingClass, new ServiceDescriptor(null,null, null, new QName("http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Linking/03",""), new StubFactory() {
            // The linking descriptor has no namespace, service name or endpoint path. Its port
            // QName has an empty local part in the Linking namespace, so newLinkingWebService
            // supplies the endpoint path itself.
            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new LinkingSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- BuildService Service ----////
        final StubWsdlMetadata buildServiceMetadata = new BuildServiceLocator(SOAPVersion.SOAP_12);
        // The three build services share the Build namespace and are told apart by service name.
        this.descriptors.put((DefaultWebServiceFactory.buildServiceClass == null) ? (DefaultWebServiceFactory.buildServiceClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildServiceSoap")) : DefaultWebServiceFactory.buildServiceClass, new ServiceDescriptor("Build", "BuildService", buildServiceMetadata.getEndpointPath(), buildServiceMetadata.getPort(), new StubFactory() {
            
            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new BuildServiceSoap12Stub(httpClient, endpoint, port);
            }
        }));
        
        ////----- BuildController Service ----////
        final StubWsdlMetadata buildControllerMetadata = new BuildControllerLocator(SOAPVersion.SOAP_12);
        this.descriptors.put((DefaultWebServiceFactory.buildControllerClass == null) ? (DefaultWebServiceFactory.buildControllerClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildControllerSoap")) : DefaultWebServiceFactory.buildControllerClass, new ServiceDescriptor("Build", "BuildControllerService", buildControllerMetadata.getEndpointPath(), buildControllerMetadata.getPort(), new StubFactory() {
            
            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new BuildControllerSoap12Stub(httpClient, endpoint, port);
            }
        }));

        ////----- BuildStore Service ----////
        final StubWsdlMetadata buildStoreMetadata = new BuildStoreLocator(SOAPVersion.SOAP_12);
        this.descriptors.put((DefaultWebServiceFactory.buildStoreClass == null) ? (DefaultWebServiceFactory.buildStoreClass = DefaultWebServiceFactory.loadClass("com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildStoreSoap")) : DefaultWebServiceFactory.buildStoreClass, new ServiceDescriptor("Build", "BuildStoreService", buildStoreMetadata.getEndpointPath(), buildStoreMetadata.getPort(), new StubFactory() {
            
            public Object createStub(final HttpClient httpClient, final URL endpoint, final QName port) {
                return new BuildStoreSoap12Stub(httpClient, endpoint, port);
            }
        }));

        

    }
    
    /**
     * Resolves an interface by name through Class.forName, using this class's loader. A missing
     * class becomes a NoClassDefFoundError with the original exception as cause. Because that is
     * an unchecked Error, the caching expressions need no try block.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
        }
    }
    
    /**
     * Guards initialized and descriptors. It is a private object rather than this, so outside code
     * that synchronizes on the factory cannot block lookups.
     */
    private final Object lock = new Object();
    /**
     * Set only after registerDescriptors returns, and only while the lock is held.
     */
    private boolean initialized = false;
    /**
     * Raw map from interface Class to ServiceDescriptor. It is written only during registration
     * and read only under the lock.
     */
    private final Map descriptors = new HashMap();

    /**
     * One implementation per registered service. Each constructs its concrete stub from the shared
     * HttpClient, the resolved endpoint URL and the WSDL port name.
     */
    private static interface StubFactory {

        Object createStub(final HttpClient client, final URL endpoint, final QName port);
    }

    /**
     * Immutable record that pairs an interface's registration lookup keys and default endpoint
     * with its stub factory. Namespace, service name and endpoint path may be null, as they are
     * for linking.
     */
    private static class ServiceDescriptor {

        private final String namespace;
        private final String serviceName;
        private final String endpointPath;
        private final QName port;
        private final StubFactory stubFactory;

        public ServiceDescriptor(final String namespace, final String serviceName, final String endpointPath, final QName port, final StubFactory stubFactory) {
            super();
            this.namespace = namespace;
            this.serviceName = serviceName;
            this.endpointPath = endpointPath;
            this.port = port;
            this.stubFactory = stubFactory;
        }

        public String getNamespace() {
            return this.namespace;
        }

        public String getServiceName() {
            return this.serviceName;
        }

        public String getEndpointPath() {
            return this.endpointPath;
        }

        public QName getPort() {
            return this.port;
        }

        public StubFactory getStubFactory() {
            return this.stubFactory;
        }
    }
}
