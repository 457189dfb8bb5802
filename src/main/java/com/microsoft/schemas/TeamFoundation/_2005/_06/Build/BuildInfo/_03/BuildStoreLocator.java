/*
 * Supplies the SOAP port name and endpoint path for the build store service, chosen by the SOAP
 * version fixed at construction. The two endpoint paths are the same string, so only the service
 * name differs between versions.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class BuildStoreLocator implements StubWsdlMetadata
{
	private SOAPVersion	version;

	public static final String	ENDPOINT_PATH_12	= "/Build/v1.0/BuildStore.asmx";

	public static final String	SERVICE_NAME_12		= "BuildStoreSoap12";

	public static final String	ENDPOINT_PATH_11	= "/Build/v1.0/BuildStore.asmx";

	public static final String	SERVICE_NAME_11		= "BuildStoreSoap";

	public static final String	NAMESPACE_URI		= "http://schemas.microsoft.com/TeamFoundation/2005/06/Build/BuildInfo/03";

	public BuildStoreLocator(SOAPVersion version)
	{
		this.version = version;
	}

	public QName getPort()
	{
		// Any version other than SOAP_12 falls through to the 1.1 name, and a null version throws
		// here.
		if (version.equals(SOAPVersion.SOAP_12))
			return new QName(BuildStoreLocator.NAMESPACE_URI, BuildStoreLocator.SERVICE_NAME_12);

		// default to 1.1
		return new QName(BuildStoreLocator.NAMESPACE_URI, BuildStoreLocator.SERVICE_NAME_11);
	}

	public String getEndpointPath()
	{
		if (version.equals(SOAPVersion.SOAP_12))
			return BuildStoreLocator.ENDPOINT_PATH_12;

		// default to 1.1
		return BuildStoreLocator.ENDPOINT_PATH_11;
	}
}
