/*
 * Supplies the SOAP port name and endpoint path for the work item tracking client service. It
 * picks the SOAP 1.2 port only when the constructor's version equals SOAP_12, and the SOAP 1.1
 * port for every other version. Both versions share one endpoint path. The version must be
 * non-null, since both getters call equals on it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class ClientServiceLocator implements StubWsdlMetadata
{
	private SOAPVersion version;
    public static final String ENDPOINT_PATH_12 = "/" + "WorkItemTracking/v1.0/ClientService.asmx";
    public static final String SERVICE_NAME_12 = "ClientServiceSoap12";

    public static final String ENDPOINT_PATH_11 = "/" + "WorkItemTracking/v1.0/ClientService.asmx";
    public static final String SERVICE_NAME_11 = "ClientServiceSoap";
    
    /**
     * Namespace of every port QName this locator returns.
     */
    public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/WorkItemTracking/ClientServices/03";

	public ClientServiceLocator(SOAPVersion version) {
		this.version = version;
	}

	public QName getPort() {
		if( version.equals(SOAPVersion.SOAP_12) ) {
			return new QName(NAMESPACE_URI, SERVICE_NAME_12);
		} else {
			return new QName(NAMESPACE_URI, SERVICE_NAME_11);
		}
	}

	public String getEndpointPath() {
		if (version.equals(SOAPVersion.SOAP_12)) {
			return ENDPOINT_PATH_12;
		} else {
			return ENDPOINT_PATH_11;
		}
	}
}
