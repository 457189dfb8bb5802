package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03;

import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders.ArrayOfRunInformationHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders.ServiceErrorHolder;

import javax.xml.rpc.holders.StringHolder;

/**
 * Test results publishing service.
 */
public interface Service2Soap extends java.rmi.Remote {

    /**
     * Gets the version.
     * This method does not send any input parameters.
     */
    public java.lang.String getVersion() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Cancels all publishing of the given run.
     */
    public ServiceError cancelPublishing2(java.lang.String buildUri, java.lang.String runId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Get the path to the run.
     */
    public void getRunPath2(java.lang.String runId, ServiceErrorHolder serviceError, StringHolder getRunPath2Result) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Get all of the run Information
     */
    public void getRunInformation2(java.lang.String buildUri, java.lang.String runName, java.lang.String runUser, ServiceErrorHolder serviceError, ArrayOfRunInformationHolder getRunInformation2Result) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Get run id from execution id.
     */
    public void getRunIdFromExecId2(java.lang.String execId, ServiceErrorHolder serviceError, StringHolder getRunIdFromExecId2Result) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Prepare to publish.
     */
    public void prepareToPublish(java.lang.String buildUri, java.lang.String runName, boolean overwrite, ServiceErrorHolder serviceError, StringHolder prepareToPublishResult) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Publishes the run.
     */
    public ServiceError publishRun(java.lang.String buildUri, java.lang.String runName, java.lang.String runUser) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Cancels all publishing of the given run.
     */
    public void cancelPublishing(java.lang.String buildUri, java.lang.String runId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Removes the given run.
     */
    public ServiceError removeRun(java.lang.String buildUri, java.lang.String runId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Fetches the Build Uris of all builds of the given Team Project.
     */
    public java.lang.String[] getBuildUris(java.lang.String teamProject) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Get the path to the run.
     */
    public java.lang.String getRunPath(java.lang.String runId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Get all of the run Information
     */
    public RunInformation[] getRunInformation(java.lang.String buildUri, java.lang.String runName, java.lang.String runUser) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Fetches the Build Uri from the given buildId.
     */
    public java.lang.String buildUriFromBuildId(long buildId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Fetches the Build Id of the given Build Uri.
     */
    public long buildIdFromBuildUri(java.lang.String buildUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Fetches the Build Name of the given Build Uri.
     */
    public java.lang.String buildNameFromBuildUri(java.lang.String buildUri) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

    /**
     * Get run id from execution id.
     */
    public java.lang.String getRunIdFromExecId(java.lang.String execId) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;
}
