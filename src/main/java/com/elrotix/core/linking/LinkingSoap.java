/*
 * Remote interface for the linking service. Its single operation resolves artifact URIs into
 * Artifact objects and may throw transport errors or SOAP faults.
 */
package com.elrotix.core.linking;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.Artifact;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public interface LinkingSoap
	extends Remote
{
	Artifact[] getArtifacts(String[] artifactUris)
		throws TransportException, SOAPFault;
}
