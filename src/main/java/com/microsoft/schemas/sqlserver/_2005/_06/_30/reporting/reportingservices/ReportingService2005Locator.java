/*
 * Supplies the SOAP port name and endpoint path for the Reporting Services 2005 web service
 * through the StubWsdlMetadata interface, taking both values from the constants below.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class ReportingService2005Locator implements StubWsdlMetadata {

	private SOAPVersion version;

	public static final String ENDPOINT_PATH_11 = "/ReportServer/ReportService2005.asmx";
	public static final String SERVICE_NAME_11 = "ReportingService2005Soap";
	public static final String NAMESPACE_URI = "http://schemas.microsoft.com/sqlserver/2005/06/30/reporting/reportingservices";

	public ReportingService2005Locator(SOAPVersion version) {
		this.version = version;
	}

	/**
	 * Builds a new QName on each call from the service namespace and the port name.
	 */
	public QName getPort() {
		return new QName(NAMESPACE_URI, SERVICE_NAME_11);
	}

	/**
	 * Returns a server-relative path with no host or scheme.
	 */
	public String getEndpointPath() {
		return ENDPOINT_PATH_11;
	}

}
