/*
 * Chooses the WSDL port name and endpoint path for the registration service from the SOAP version
 * given at construction. The version must be non-null, since both methods call equals on it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class RegistrationLocator implements StubWsdlMetadata {

  private SOAPVersion version;

  public RegistrationLocator(SOAPVersion version) {
    this.version = version;
  }

  /**
   * SOAP_12 gets port RegistrationSoap12 and every other version gets RegistrationSoap, both in
   * the NAMESPACE_URI namespace.
   */
  public QName getPort() {
    if (version.equals(SOAPVersion.SOAP_12)) {
      return (new QName("http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Registration/03", "RegistrationSoap12"));
    } else {
      return (new QName("http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Registration/03", "RegistrationSoap"));
    }
  }

  /**
   * Both constants hold the same path, so the result is the same for either version.
   */
  public String getEndpointPath() {
    if (version.equals(SOAPVersion.SOAP_12)) {
      return (ENDPOINT_PATH_12);
    } else {
      return (ENDPOINT_PATH_11);
    }
  }

  //// Constants

  public static final String ENDPOINT_PATH_11 = "/Services/v1.0/Registration.asmx";

  public static final String SERVICE_NAME_11 = "RegistrationSoap";

  public static final String ENDPOINT_PATH_12 = "/Services/v1.0/Registration.asmx";

  public static final String SERVICE_NAME_12 = "RegistrationSoap12";

  public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Registration/03";
}
