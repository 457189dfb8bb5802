package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Statistics._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

/**
 * Maps a SOAP version to a port name and an endpoint path. Any version other than SOAP_12 gets the
 * 1.1 values.
 */
public class ProxyStatisticsLocator
	implements StubWsdlMetadata
{
	private SOAPVersion version;

	/**
	 * Static constant for the service path of the asmx, svc, or jws implementing the web service.
	 */
	public static final String ENDPOINT_PATH_11 = "/VersionControl/v1.0/ProxyStatistics.asmx";

	public static final String SERVICE_NAME_11 = "ProxyStatisticsSoap";

	/**
	 * Static constant for the service path of the asmx, svc, or jws implementing the web service.
	 */
	public static final String ENDPOINT_PATH_12 = "/VersionControl/v1.0/ProxyStatistics.asmx";

	/**
	 * Both endpoint paths are the same, so only the port name differs between the versions.
	 */
	public static final String SERVICE_NAME_12 = "ProxyStatisticsSoap12";

	public static final String NAMESPACE_URI =
			"http://schemas.microsoft.com/TeamFoundation/2005/06/VersionControl/Statistics/03";

	public ProxyStatisticsLocator(
			final SOAPVersion version)
	{
		// Must not be null, because both getters call equals on it.
		this.version = version;
	}

	public QName getPort()
	{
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
