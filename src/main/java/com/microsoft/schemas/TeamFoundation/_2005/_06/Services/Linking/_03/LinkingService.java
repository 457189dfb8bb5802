/*
 * Declares four remote operations that look up artifacts, by URI, by URI with link filters, or by
 * test run URI, each returning an Artifact array and reporting transport errors or server faults.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public interface LinkingService extends Remote {
    public Artifact[] getReferencingArtifacts(String[] uriList) throws TransportException, SOAPFault;
    /**
     * The filters narrow which referencing artifacts are returned.
     */
    public Artifact[] getReferencingArtifactsWithFilter(String[] uriList, LinkFilter[] filters) throws TransportException, SOAPFault;
    public Artifact[] getArtifacts(String[] artifactUris) throws TransportException, SOAPFault;
    public Artifact[] getResultArtifactsForRun(String testRunUri) throws TransportException, SOAPFault;
}
