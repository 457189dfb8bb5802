/*
 * Declares the remote build store operations as synchronous calls, each one request to the server.
 * Nearly every call addresses a build by a buildUri string, which getBuildUri looks up from a team
 * project and a build number. Writes come as add calls, which attach change sets, work items,
 * steps, logs and project details to a build, and update calls, which change its quality, status,
 * flag, number, drop location and times. Calls that also take platform and flavor narrow their
 * data to that one pair.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;
import java.util.Calendar;

/**
 * Operations of the build store (the version 1 build service), implemented by BuildStoreSoapStub
 * (SOAP 1.1) and BuildStoreSoap12Stub (SOAP 1.2). Each may fail with a transport error or with a
 * SOAP fault returned by the server.
 */
public interface BuildStoreSoap extends Remote {
    /**
     * Its String result is the kind of value the other calls take as buildUri.
     */
    public String getBuildUri(String teamProject, String buildNumber) throws TransportException, SOAPFault;
    public BuildData[] getListOfBuilds(String teamProject, String buildType) throws TransportException, SOAPFault;
    public BuildData getBuildDetails(String buildUri) throws TransportException, SOAPFault;
    public String[] getBuildQualities() throws TransportException, SOAPFault;
    public PlatformFlavorData[] getPlatformFlavorsForBuild(String buildUri) throws TransportException, SOAPFault;
    public ChangeSetData[] getChangeSetsForBuild(String buildUri) throws TransportException, SOAPFault;
    public WorkItemData[] getWorkItemsForBuild(String buildUri) throws TransportException, SOAPFault;
    public WorkItemData[] getOpenedWorkItemsForBuild(String buildUri) throws TransportException, SOAPFault;
    public TestResultData[] getTestResultsForBuild(String buildUri, String platform, String flavor) throws TransportException, SOAPFault;
    public CodeCoverageData[] getCodeCoverageForBuild(String buildUri, String platform, String flavor) throws TransportException, SOAPFault;
    public CodeCoverageStatus getCodeCoverageStatusForBuild(String buildUri, String platform, String flavor) throws TransportException, SOAPFault;
    public void updateBuildQuality(String buildUri, String buildQuality) throws TransportException, SOAPFault;
    public BuildStepData[] getBuildSteps(String buildUri) throws TransportException, SOAPFault;
    public String addBuild(String teamProject, BuildData buildData) throws TransportException, SOAPFault;
    public void addChangeSetsForBuild(String buildUri, ChangeSetData[] changesets) throws TransportException, SOAPFault;
    public void addOpenedWorkItemsForBuild(String buildUri, WorkItemData[] workItems) throws TransportException, SOAPFault;
    public void addWorkItemsForBuild(String buildUri, WorkItemData[] workItems) throws TransportException, SOAPFault;
    public void updateBuildNumberAndDropLocation(String buildUri, String buildNumber, String dropLocation) throws TransportException, SOAPFault;
    public void updateBuildFlag(String buildUri, boolean isGoodBuild) throws TransportException, SOAPFault;
    public void updateBuildLogLocation(String buildUri, String logLocation) throws TransportException, SOAPFault;
    public void updateBuildFinishTime(String buildUri, Calendar finishTime) throws TransportException, SOAPFault;
    public void updateBuildStatus(String buildUri, String buildStatus) throws TransportException, SOAPFault;
    public void addProjectDetailsForBuild(String buildUri, ProjectData project) throws TransportException, SOAPFault;
    /**
     * The long result has the same type as the step ids passed as parentBuildStepId here and as
     * buildStepId to updateBuildStep.
     */
    public long addBuildStep(String buildUri, String buildStepName, String stepMessage, Calendar startTime, long parentBuildStepId) throws TransportException, SOAPFault;
    public void updateBuildStep(String buildUri, String buildStepName, Calendar finishTime, BuildStepStatus status, long buildStepId) throws TransportException, SOAPFault;
    public CompilationSummaryData getCompilationSummaryForBuild(String buildUri, String platform, String flavor) throws TransportException, SOAPFault;
    /**
     * Records a log file name under the same platform and flavor pair that the per-pair getters
     * take.
     */
    public void addPlatformFlavorLogForBuild(String buildUri, String platform, String flavor, String logFileName) throws TransportException, SOAPFault;
}
