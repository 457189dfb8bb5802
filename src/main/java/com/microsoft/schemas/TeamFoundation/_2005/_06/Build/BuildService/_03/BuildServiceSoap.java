/*
 * Declares the client view of the build service: administration of agents, definitions and
 * qualities, queries over builds, groups and the queue, and changes to builds and queued builds.
 * Callers choose one of the two stubs and call these methods on it directly.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

/**
 * Operations of the build service, implemented by BuildServiceSoapStub (SOAP 1.1) and
 * BuildServiceSoap12Stub (SOAP 1.2). Each may fail with a transport error or with a SOAP fault
 * returned by the server. The int options are bit fields: QueryOptionsNull for the queries and
 * QueueOptionsNull for queueBuild.
 */
public interface BuildServiceSoap extends Remote {
    public BuildAgent[] addBuildAgents(BuildAgent[] agents) throws TransportException, SOAPFault;
    public BuildDefinition[] addBuildDefinitions(BuildDefinition[] definitions) throws TransportException, SOAPFault;
    public void addBuildQualities(String teamProject, String[] qualities) throws TransportException, SOAPFault;
    /**
     * cancelBuilds identifies its targets by int id, while stopBuilds and deleteBuilds take URI
     * strings.
     */
    public void cancelBuilds(int[] ids) throws TransportException, SOAPFault;
    public void deleteBuildAgents(String[] uris) throws TransportException, SOAPFault;
    public void deleteBuildDefinitions(String[] uris) throws TransportException, SOAPFault;
    public void deleteBuildQualities(String teamProject, String[] qualities) throws TransportException, SOAPFault;
    /**
     * Unlike the other delete operations, this one returns results, typed BuildDeletionResult.
     */
    public BuildDeletionResult[] deleteBuilds(String[] uris) throws TransportException, SOAPFault;
    public void evaluateSchedules() throws TransportException, SOAPFault;
    public BuildDefinition[] getAffectedBuildDefinitions(String[] serverItems) throws TransportException, SOAPFault;
    public String[] getBuildQualities(String teamProject) throws TransportException, SOAPFault;
    public void processChangeset(int changesetId) throws TransportException, SOAPFault;
    public BuildAgent[] queryBuildAgentsByUri(String[] uris) throws TransportException, SOAPFault;
    public BuildGroupQueryResult queryBuildDefinitionsByUri(String[] uris) throws TransportException, SOAPFault;
    /**
     * The spec-based queries take an array of specs and return an array of results. The ByUri and
     * ById forms return a single result for all the identifiers given.
     */
    public BuildGroupQueryResult[] queryBuildGroups(BuildGroupItemSpec[] specs) throws TransportException, SOAPFault;
    public BuildQueueQueryResult[] queryBuildQueue(BuildQueueSpec[] specs) throws TransportException, SOAPFault;
    /**
     * For example, DEFINITIONS | AGENTS gives the options value 0x6.
     */
    public BuildQueueQueryResult queryBuildQueueById(int[] ids, int options) throws TransportException, SOAPFault;
    public BuildQueryResult[] queryBuilds(BuildDetailSpec[] specs) throws TransportException, SOAPFault;
    public BuildQueryResult queryBuildsByUri(String[] uris, String[] informationTypes, int options) throws TransportException, SOAPFault;
    public QueuedBuild queueBuild(BuildRequest buildRequest, int options) throws TransportException, SOAPFault;
    public void stopBuilds(String[] uris) throws TransportException, SOAPFault;
    public BuildAgent[] updateBuildAgents(BuildAgent[] updates) throws TransportException, SOAPFault;
    public BuildDefinition[] updateBuildDefinitions(BuildDefinition[] updates) throws TransportException, SOAPFault;
    /**
     * Sends InformationChangeRequest elements, which carry no content, and gets back
     * BuildInformationNode objects, which keep none.
     */
    public BuildInformationNode[] updateBuildInformation(InformationChangeRequest[] changes) throws TransportException, SOAPFault;
    /**
     * Each BuildUpdateOptions names its build by URI and carries a fields mask of the values to
     * change.
     */
    public BuildDetail[] updateBuilds(BuildUpdateOptions[] updateOptions) throws TransportException, SOAPFault;
    public QueuedBuild[] updateQueuedBuilds(QueuedBuildUpdateOptions[] updateOptions) throws TransportException, SOAPFault;
}
