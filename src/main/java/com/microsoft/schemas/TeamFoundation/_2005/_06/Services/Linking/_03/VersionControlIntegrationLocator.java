/*
 * Tells a SOAP stub which port name and endpoint path to use for a given SOAP version. SOAP_12
 * selects the VersionControlIntegrationSoap12 port, and every other version falls back to the SOAP
 * 1.1 port name. Both endpoint constants hold the same path, so in practice only the port differs
 * between versions.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class VersionControlIntegrationLocator implements StubWsdlMetadata {
	
    private SOAPVersion version;
    
    public final static String ENDPOINT_PATH_11 = "/VersionControl/v1.0/Integration.asmx";
    public final static String SERVICE_NAME_11 = "VersionControlIntegrationSoap";
    public final static String ENDPOINT_PATH_12 = "/VersionControl/v1.0/Integration.asmx";
    public final static String SERVICE_NAME_12 = "VersionControlIntegrationSoap12";
    
    public final static String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Linking/03";
    
    public VersionControlIntegrationLocator(SOAPVersion version) {
        this.version = version;
    }
    
    public QName getPort() {
        // The comparison tests only for SOAP_12, so any other version value gets the 1.1 port.
        if (version.equals(SOAPVersion.SOAP_12)) {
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
