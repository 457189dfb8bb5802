package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

/**
 * Service Interface.
 * BuildControllerSoap
 */
public interface BuildControllerSoap extends Remote {
    //------------------------------------------------------------
    // Operation: StartBuild
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.StartBuild
     * @param buildParameters complex type
     * @return string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public String startBuild(BuildParameters buildParameters) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: RemoveRun
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.RemoveRun
     * @param buildUri string
     * @param runId string
     * @return boolean
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public boolean removeRun(String buildUri, String runId) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: DeleteBuild
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.DeleteBuild
     * @param buildUri string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void deleteBuild(String buildUri,BooleanHolder deleteBuildResult,StringHolder failureMessage) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: ValidateBuildStart
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.ValidateBuildStart
     * @param teamProject string
     * @param buildType string
     * @param buildMachine string
     * @return boolean
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public boolean validateBuildStart(String teamProject, String buildType, String buildMachine) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: StopBuild
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.StopBuild
     * @param buildUri string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void stopBuild(String buildUri,BooleanHolder stopBuildResult,StringHolder failureMessage) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: BuildCompleted
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.BuildCompleted
     * @param buildUri string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void buildCompleted(String buildUri) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: ReportBuildError
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.ReportBuildError
     * @param buildUri string
     * @param exitCode int
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void reportBuildError(String buildUri, int exitCode) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: InsertBuildQuality
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.InsertBuildQuality
     * @param teamProject string
     * @param buildQuality string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void insertBuildQuality(String teamProject, String buildQuality) throws TransportException, SOAPFault;


    //------------------------------------------------------------
    // Operation: RemoveBuildQuality
    //------------------------------------------------------------
    /**
     * BuildControllerSoap.RemoveBuildQuality
     * @param teamProject string
     * @param buildQuality string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void removeBuildQuality(String teamProject, String buildQuality) throws TransportException, SOAPFault;

}
