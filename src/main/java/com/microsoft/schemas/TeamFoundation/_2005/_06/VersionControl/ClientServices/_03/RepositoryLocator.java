/*
 * Tells a SOAP client stub, through the library's StubWsdlMetadata contract, which WSDL port and
 * endpoint path to use for the repository service. The SOAP version is fixed at construction, and
 * each getter tests it again on every call, so one instance always answers for exactly one
 * version.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

/**
 * Supplies the port name and endpoint path for the SOAP version given at construction. Any version
 * other than SOAP_12 gets the SOAP 1.1 names.
 */
public class RepositoryLocator implements StubWsdlMetadata {
    private SOAPVersion version;

    /**
     * version must not be null, because both getters call equals on it.
     */
    public RepositoryLocator(SOAPVersion version) {
        this.version = version;
    }

    /**
     * Builds a new QName on each call. Its namespace and local part repeat the values of
     * NAMESPACE_URI and SERVICE_NAME_12 or SERVICE_NAME_11 as literals rather than referring to
     * those constants, so changing a constant does not change the port returned here.
     */
    public javax.xml.namespace.QName getPort() {
        if ( version.equals(SOAPVersion.SOAP_12) ) {
            return new javax.xml.namespace.QName("http://schemas.microsoft.com/TeamFoundation/2005/06/VersionControl/ClientServices/03","RepositorySoap12");
        } else {
            return new javax.xml.namespace.QName("http://schemas.microsoft.com/TeamFoundation/2005/06/VersionControl/ClientServices/03","RepositorySoap");
        }
    }

    public static final String ENDPOINT_PATH_11 = "/VersionControl/v1.0/Repository.asmx";
    public static final String SERVICE_NAME_11  = "RepositorySoap";

    /**
     * Both SOAP versions use the same path. Only the service and port name differs.
     */
    public static final String ENDPOINT_PATH_12 = "/VersionControl/v1.0/Repository.asmx";
    public static final String SERVICE_NAME_12  = "RepositorySoap12";

    public static final String NAMESPACE_URI    = "http://schemas.microsoft.com/TeamFoundation/2005/06/VersionControl/ClientServices/03";

    public String getEndpointPath() {
        if ( version.equals(SOAPVersion.SOAP_12) ) {
            return ENDPOINT_PATH_12;
        } else {
            return ENDPOINT_PATH_11;
        }
    }
}
