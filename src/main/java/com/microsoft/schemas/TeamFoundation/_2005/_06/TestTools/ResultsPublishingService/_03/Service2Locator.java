/*
 * Supplies the port name and endpoint path of the test results publishing service for a chosen
 * SOAP version, as StubWsdlMetadata.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class Service2Locator implements StubWsdlMetadata {
    private SOAPVersion version;

    public static final String ENDPOINT_PATH_11 = "/Build/v1.0/PublishTestResultsBuildService2.asmx";
    public static final String SERVICE_NAME_11 = "Service2Soap";
    public static final String ENDPOINT_PATH_12 = "/Build/v1.0/PublishTestResultsBuildService2.asmx";
    public static final String SERVICE_NAME_12 = "Service2Soap12";
    public static final String NAMESPACE_URI="http://schemas.microsoft.com/TeamFoundation/2005/06/TestTools/ResultsPublishingService/03";



    /**
     * version must not be null, since both getters call version.equals on it.
     */
    public Service2Locator(SOAPVersion version) {
        this.version = version;
    }

    /**
     * SOAP_12 selects port Service2Soap12 in NAMESPACE_URI; any other version selects
     * Service2Soap.
     */
    public QName getPort() {
        if(version.equals(SOAPVersion.SOAP_12)){
            return new QName(NAMESPACE_URI, SERVICE_NAME_12);
        }else{
            return new QName(NAMESPACE_URI, SERVICE_NAME_11);
        }
    }

    /**
     * Both path constants hold the same path, so either branch returns it.
     */
    public String getEndpointPath() {
        if (version.equals(SOAPVersion.SOAP_12)) {
            return ENDPOINT_PATH_12;
        } else {
            return ENDPOINT_PATH_11;
        }
    }
}
