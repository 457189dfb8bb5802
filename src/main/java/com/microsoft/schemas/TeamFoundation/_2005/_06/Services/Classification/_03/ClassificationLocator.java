/*
 * Supplies the WSDL addressing data a SOAP stub needs, choosing the port name and endpoint path
 * from the SOAP version given at construction; both getters branch on that version in the same
 * way.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class ClassificationLocator implements StubWsdlMetadata
{
	/**
	 * Fixed at construction and must not be null, because both getters call equals on it.
	 */
	private SOAPVersion version;

	// SOAP Addressing information
		public static final String ENDPOINT_PATH_11 = "/Services/v1.0/CommonStructureService.asmx";
		public static final String SERVICE_NAME_11 = "ClassificationSoap";
		public static final String ENDPOINT_PATH_12 = "/Services/v1.0/CommonStructureService.asmx";
		public static final String SERVICE_NAME_12 = "ClassificationSoap12";
		public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Classification/03";

	public ClassificationLocator(SOAPVersion version)
	{
		this.version = version;
	}

	/**
	 * SOAP_12 yields ClassificationSoap12 in the namespace, and every other version yields
	 * ClassificationSoap.
	 */
	public QName getPort()
	{
		// SOAP Addressing information
		if (version.equals(SOAPVersion.SOAP_12))
		{
			return new QName(NAMESPACE_URI, SERVICE_NAME_12);
		}
		else
		{
			return new QName(NAMESPACE_URI, SERVICE_NAME_11);
		}
	}

	public String getEndpointPath()
	{
		// SOAP Addressing information
		if (version.equals(SOAPVersion.SOAP_12))
		{
			return ENDPOINT_PATH_12;
		}
		else
		{
			return ENDPOINT_PATH_11;
		}
	}

}
