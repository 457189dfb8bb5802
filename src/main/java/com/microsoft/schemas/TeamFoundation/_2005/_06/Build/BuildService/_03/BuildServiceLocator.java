/*
 * Supplies the SOAP proxy with the build service's port QName and endpoint path, chosen from the
 * SOAP version given at construction. SOAP_12 selects the "BuildServiceSoap12" port, and every
 * other version selects the 1.1 port name. Both versions use the same endpoint path.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class BuildServiceLocator implements StubWsdlMetadata
{
	private SOAPVersion version;
	
	public static final String ENDPOINT_PATH_11 = "/Build/v2.0/BuildService.asmx";
	public static final String SERVICE_NAME_11 = "BuildServiceSoap";
	
	public static final String ENDPOINT_PATH_12 = "/Build/v2.0/BuildService.asmx";
	public static final String SERVICE_NAME_12 = "BuildServiceSoap12";
	
	public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Build/BuildService/03";
	
	public BuildServiceLocator(SOAPVersion version)
	{
		this.version = version;
	}
	
	@Override
	public QName getPort() 
	{
		// version is compared with equals, so constructing with null makes this throw
		// NullPointerException.
		if (version.equals(SOAPVersion.SOAP_12)) {
			return new QName(NAMESPACE_URI, SERVICE_NAME_12);
		} else {
			return new QName(NAMESPACE_URI, SERVICE_NAME_11);
		}
	}
	
	@Override
	public String getEndpointPath() 
	{
		if (version.equals(SOAPVersion.SOAP_12)) {
			return ENDPOINT_PATH_12;
		} else {
			return ENDPOINT_PATH_11;
		}
	}
	
}
