/*
 * Declares the three remote server status operations that both SOAP stubs implement. Each one can
 * fail with TransportException or SOAPFault.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

public abstract interface ServerStatusSoap extends Remote
{
  public abstract DataChanged[] getServerStatus()
    throws TransportException, SOAPFault;

  public abstract String checkAuthentication()
    throws TransportException, SOAPFault;

  public abstract String getSupportedContractVersion()
    throws TransportException, SOAPFault;
}
