/*
 * Declares the one remote operation, which fetches proxy statistics as an array of
 * ProxyStatisticsInfo and is implemented by both stubs.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Statistics._03;

import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.rmi.Remote;

@SuppressWarnings({
		"unused", 
		"serial"})
public interface ProxyStatisticsSoap
	extends Remote
{
	public ProxyStatisticsInfo[] queryProxyStatistics()
		throws
			TransportException,
			SOAPFault;
}
