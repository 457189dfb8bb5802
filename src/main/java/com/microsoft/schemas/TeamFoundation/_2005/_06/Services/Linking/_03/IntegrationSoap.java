/*
 * Declares a single remote operation that fetches artifacts by URI, reporting transport errors and
 * server faults.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public interface IntegrationSoap extends Remote {
    public Artifact[] getArtifacts(String[] artifactUris) throws TransportException, SOAPFault;
}
