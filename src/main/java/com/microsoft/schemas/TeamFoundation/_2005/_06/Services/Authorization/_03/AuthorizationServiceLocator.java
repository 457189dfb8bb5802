/*
 * Supplies the WSDL port name and endpoint path for the authorization service, choosing the SOAP
 * 1.2 or SOAP 1.1 variant from the version given at construction.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class AuthorizationServiceLocator implements StubWsdlMetadata {
    /**
     * Must be non-null, since getPort and getEndpointPath both call equals on it. Any version
     * other than SOAP_12 selects the 1.1 values.
     */
    private SOAPVersion version;
    public final static String ENDPOINT_PATH_12 = "/Services/v1.0/AuthorizationService.asmx";
    public final static String SERVICE_NAME_12 = "AuthorizationServiceSoap12";
    public final static String ENDPOINT_PATH_11 = "/Services/v1.0/AuthorizationService.asmx";
    public final static String SERVICE_NAME_11 = "AuthorizationServiceSoap";
    public final static String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Authorization/03";

    public AuthorizationServiceLocator(SOAPVersion version) {
        this.version = version;
    }

    public QName getPort() {
        if (version.equals(SOAPVersion.SOAP_12))
            return new QName(NAMESPACE_URI, SERVICE_NAME_12);
        else
            return new QName(NAMESPACE_URI, SERVICE_NAME_11);
    }

    /**
     * Both path constants hold the same string, so only getPort's result differs between versions.
     */
    public String getEndpointPath() {
        if (version.equals(SOAPVersion.SOAP_12))
            return ENDPOINT_PATH_12;
        else
            return ENDPOINT_PATH_11;
    }
}
