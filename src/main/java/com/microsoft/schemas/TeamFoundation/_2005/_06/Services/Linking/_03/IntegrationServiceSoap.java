/*
 * Declares the four remote calls of the linking integration service. Three return Artifact arrays
 * for a list of URIs, and one of those also takes LinkFilter entries. notify sends an event and an
 * identity, each as an XML string, and returns nothing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

/**
 * Operations of the integration service, implemented by IntegrationServiceSoapStub. Each may fail
 * with a transport error or with a SOAP fault returned by the server.
 */
public interface IntegrationServiceSoap extends java.rmi.Remote {
    public Artifact[] getReferencingArtifacts(java.lang.String[] uriList) throws TransportException, SOAPFault;
    public Artifact[] getReferencingArtifactsWithFilter(java.lang.String[] uriList, LinkFilter[] filters) throws TransportException, SOAPFault;
    public Artifact[] getArtifacts(java.lang.String[] artifactUris) throws TransportException, SOAPFault;
    public void notify(java.lang.String eventXml, java.lang.String tfsIdentityXml) throws TransportException, SOAPFault;
}
