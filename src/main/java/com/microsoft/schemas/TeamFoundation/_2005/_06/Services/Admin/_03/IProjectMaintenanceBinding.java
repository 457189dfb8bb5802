/*
 * Declares the single remote project-deletion operation, taking a project URI and returning a
 * boolean result.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Admin._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public interface IProjectMaintenanceBinding extends Remote {
    boolean deleteProject(String projectUri) throws TransportException, SOAPFault;
}
