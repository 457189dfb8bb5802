/*
 * Declares the remote operations of the classification service as a java.rmi.Remote interface; any
 * of them can fail with a TransportException or a SOAPFault. Parameter lists line up with the
 * fields of the request classes here, such as CreateNode, DeleteBranches and DeleteProject. Return
 * types line up with their response classes, such as the String in CreateNodeResponse and the
 * ProjectInfo in CreateProjectResponse. Callers pass plain values and get typed results back
 * without handling XML.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

public interface ClassificationSoap extends java.rmi.Remote
{
	/**
	 * The result is a ProjectInfo, the same type that CreateProjectResponse carries as
	 * CreateProjectResult.
	 */
	ProjectInfo createProject(java.lang.String propertyName, com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.CreateProjectStructure rootStructureParentNodePath)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	void deleteProject(java.lang.String projectUri)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	/**
	 * Returns nothing directly: the project name, the state, the refresh interval in seconds and
	 * the property array come back through the four holder arguments, so callers pass holder
	 * objects and read their value fields after the call.
	 */
	void getProjectProperties(java.lang.String projectUri, javax.xml.rpc.holders.StringHolder projectName, javax.xml.rpc.holders.StringHolder projectState, javax.xml.rpc.holders.IntHolder refreshRecommendedInSeconds, com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.holders.ArrayOfProjectPropertyHolder properties)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	void updateProjectProperties(java.lang.String projectUri, java.lang.String comment, com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty[] properties)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	ProjectInfo getProject(java.lang.String projectUri)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	ProjectInfo getProjectFromName(java.lang.String name)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	ProjectInfo[] listProjects()
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	ProjectInfo[] listAllProjects()
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	NodeInfo[] listStructures(java.lang.String projectUri)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	GetNodesXmlResponseGetNodesXmlResult getNodesXml(java.lang.String[] nodePaths, boolean structureOnly)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	/**
	 * Returns a String, matching the single CreateNodeResult text carried by CreateNodeResponse.
	 */
	java.lang.String createNode(java.lang.String nodeName, java.lang.String parentNodeUri)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	void renameNode(java.lang.String nodePath, java.lang.String comment)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	void moveBranch(java.lang.String nodePath, java.lang.String targetPath)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	void reorderNode(java.lang.String nodePath, int targetPosition)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	/**
	 * Takes several node URIs at once plus one reclassifyUri, mirroring the array and string
	 * fields of DeleteBranches.
	 */
	void deleteBranches(java.lang.String[] nodeUris, java.lang.String reclassifyUri)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	/**
	 * The Calendar is the only date-typed parameter in this interface, and the result comes back
	 * in a generated wrapper type rather than as NodeInfo objects.
	 */
	GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getDeletedNodesXml(java.lang.String projectUri, java.util.Calendar timeStamp)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	NodeInfo getNode(java.lang.String nodeUri)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	NodeInfo getNodeFromPath(java.lang.String nodePath)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

	java.lang.String getChangedNodes(int changeset)
		throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;

}
