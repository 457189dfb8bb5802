/*
 * Declares the single remote operation, which fetches the registration entries for a tool id and
 * can fail with TransportException or SOAPFault.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public interface RegistrationSoap extends Remote {

  RegistrationEntry[] getRegistrationEntries(String toolId) throws TransportException, SOAPFault;
}
