package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

/**
 * Purpose: Used to build the service description for the SOAP messages between the client and the remote service.
 * Description: It is able to build descriptions for either SOAP 1.1 or SOAP 1.2.
 */
public class BuildControllerLocator implements StubWsdlMetadata {

    /**
     * This is the appropriate SOAP version, either 1.1 or 1.2
     */
    private SOAPVersion version;

    /**
     * Partial endpoint path for SOAP 1.1
     */
    public static final String ENDPOINT_PATH_11 = "/Build/v1.0/BuildController.asmx";

    /**
     * Partial endpoint name for SOAP 1.1
     */
    public static final String SERVICE_NAME_11 = "BuildControllerSoap";

    /**
     * Partial endpoint path for SOAP 1.2
     */
    public static final String ENDPOINT_PATH_12 = "/Build/v1.0/BuildController.asmx";

    /**
     * Partial endpoint name for SOAP 1.2
     */
    public static final String SERVICE_NAME_12 = "BuildControllerSoap12";

    /**
     * The common namespace URI for SOAP 1.1/1.2
     */
    public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Build/BuildController/03";

    /**
     * Constructor
     * @param version is either 1.1 or 1.2
     */
    public BuildControllerLocator(SOAPVersion version) {
        // The version is not checked here. A null value fails only later, in getPort or
        // getEndpointPath.
        this.version = version;
    }

    /**
     * Global element name of this Web service
     */
    public QName getPort() {
        // Any version other than SOAP_12 gets the SOAP 1.1 port name. For example, SOAP_12 gives
        // QName(NAMESPACE_URI, "BuildControllerSoap12"). A null version throws
        // NullPointerException here.
        if(version.equals(SOAPVersion.SOAP_12)) {
            return new QName(NAMESPACE_URI, SERVICE_NAME_12);
        } else {
            return new QName(NAMESPACE_URI, SERVICE_NAME_11);
        }
    }

    /**
     * The complete endpoint path for this Web service
     * @return The complete web service endpoint
     */
    public String getEndpointPath() {
        // Both constants hold the same path, so only getPort differs by SOAP version. Any version
        // other than SOAP_12 takes the 1.1 branch.
        if(version.equals(SOAPVersion.SOAP_12)) {
            return ENDPOINT_PATH_12;
        } else {
            return ENDPOINT_PATH_11;
        }
    }
}
