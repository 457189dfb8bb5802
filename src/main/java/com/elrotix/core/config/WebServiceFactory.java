/*
 * Interface for making the SOAP stubs of one connection. Each method takes the server URI and the
 * connection's shared HttpClient. All but the registration stub also take a RegistrationClient,
 * which is used to find the stub's endpoint. getWebServicerUri reads back the endpoint of a stub
 * the factory made.
 */
package com.elrotix.core.config;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.RegistrationSoap;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.elrotix.core.linking.LinkingSoap;
import com.elrotix.core.registration.RegistrationClient;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.httpclient.HttpClient;

/**
 * Builds the SOAP stubs of a connection, finding their endpoints through registration.
 */
public interface WebServiceFactory {

    /**
     * The endpoint of a stub made by this factory.
     */
    public URI getWebServicerUri(Object webService) throws IllegalArgumentException, ClassCastException, URISyntaxException;

    /**
     * The registration stub; it needs no registration lookup.
     */
    public RegistrationSoap newRegistrationWebService(URI serverUri, HttpClient httpClient) throws MalformedURLException;

    /**
     * Like newWebService, this and newWssWebService can also fail with URISyntaxException, unlike
     * the registration stub.
     */
    public LinkingSoap newLinkingWebService(String vesionControlServerRelPath, URI serverUri, HttpClient httpClient, RegistrationClient registrationClient) throws MalformedURLException, URISyntaxException;

    public ListsSoap newWssWebService(String siteUrl, URI serverUri, HttpClient httpClient, RegistrationClient registrationClient) throws URISyntaxException, MalformedURLException;

    /**
     * A stub of the given SOAP interface, at the URL that registration gives for it.
     */
    public Object newWebService(Class interfaceClass, URI serverUri, HttpClient httpClient, RegistrationClient registrationClient) throws MalformedURLException, URISyntaxException;
}
