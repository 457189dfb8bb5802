/*
 * Declares nine remote operations: four queries that return parsed records and five commands that
 * send arguments and return nothing. Any of them can fail with TransportException or SOAPFault.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public interface AdminSoap extends Remote
{

    public AdminRepositoryInfo queryRepositoryInformation() throws TransportException, SOAPFault;

    /**
     * Both array queries are parsed the same way by the stub; only the operation and result
     * element names differ.
     */
    public AdminServerRequest[] queryServerRequests() throws TransportException, SOAPFault;

    public AdminServerRequest[] queryServerRequestsWithDetails() throws TransportException, SOAPFault;

    public AdminServerInfo queryServerInformation() throws TransportException, SOAPFault;

    public void changeServerState(AdminServerState newServerState, String comment) throws TransportException, SOAPFault;

    public void changeServerLogState(TeamFoundationLoggingLevel newLogLevel, String comment) throws TransportException, SOAPFault;

    public void killProcess(long serverProcessID, String comment) throws TransportException, SOAPFault;

    public void optimizeDatabase(int optimizationFlags) throws TransportException, SOAPFault;

    public void generateRepositoryKey() throws TransportException, SOAPFault;

}
