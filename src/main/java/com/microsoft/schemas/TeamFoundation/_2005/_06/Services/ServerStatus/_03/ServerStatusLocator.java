/*
 * Maps the SOAPVersion given at construction to the port QName and the endpoint path of the server
 * status service.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class ServerStatusLocator
  implements StubWsdlMetadata
{
  private SOAPVersion version;
  public static final String ENDPOINT_PATH_12 = "/Services/v1.0/ServerStatus.asmx";
  public static final String SERVICE_NAME_12 = "ServerStatusSoap12";
  public static final String ENDPOINT_PATH_11 = "/Services/v1.0/ServerStatus.asmx";
  public static final String SERVICE_NAME_11 = "ServerStatusSoap";
  public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/ServerStatus/03";

  public ServerStatusLocator(SOAPVersion version)
  {
    this.version = version;
  }

  public QName getPort() {
    // Only SOAP_12 selects the ServerStatusSoap12 port, and every other version falls through to
    // ServerStatusSoap in the same namespace. A null version throws here.
    if (this.version.equals(SOAPVersion.SOAP_12)) {
      return new QName("http://schemas.microsoft.com/TeamFoundation/2005/06/Services/ServerStatus/03", "ServerStatusSoap12");
    }

    return new QName("http://schemas.microsoft.com/TeamFoundation/2005/06/Services/ServerStatus/03", "ServerStatusSoap");
  }

  public String getEndpointPath()
  {
    // Both branches return the same path. The constants above are not read here, so editing them
    // changes nothing this method returns.
    if (this.version.equals(SOAPVersion.SOAP_12)) {
      return "/Services/v1.0/ServerStatus.asmx";
    }

    return "/Services/v1.0/ServerStatus.asmx";
  }
}
