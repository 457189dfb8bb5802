/*
 * Maps a SOAP version to the WSDL port name and endpoint path of the group security service.
 * SOAP_12 selects the Soap12 port name, and any other version falls back to the 1.1 names.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.GroupSecurity._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class GroupSecurityServiceLocator implements StubWsdlMetadata {

    private SOAPVersion version;

    /**
     * Both endpoint path constants hold the same path, so getEndpointPath returns the same string
     * for either version; only the port name differs.
     */
    public static final String ENDPOINT_PATH_11 = "/Services/v1.0/GroupSecurityService.asmx";
    public static final String SERVICE_NAME_11 = "GroupSecurityServiceSoap";
    public static final String ENDPOINT_PATH_12 = "/Services/v1.0/GroupSecurityService.asmx";
    public static final String SERVICE_NAME_12 = "GroupSecurityServiceSoap12";
    public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/GroupSecurity/03";

    public GroupSecurityServiceLocator(SOAPVersion version) {
        this.version = version;
    }

    @Override
    public QName getPort() {
        // equals is called on the stored version, so a null version passed to the constructor
        // fails here with NullPointerException.
        if (version.equals(SOAPVersion.SOAP_12)) {
            return new QName(NAMESPACE_URI, SERVICE_NAME_12);
        } else {
            return new QName(NAMESPACE_URI, SERVICE_NAME_11);
        }
    }

    @Override
    public String getEndpointPath() {
        if (version.equals(SOAPVersion.SOAP_12)) {
            return ENDPOINT_PATH_12;
        } else {
            return ENDPOINT_PATH_11;
        }
    }
}
