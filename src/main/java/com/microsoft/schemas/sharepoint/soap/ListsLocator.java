/*
 * Supplies the two facts a stub needs to reach the SharePoint Lists service: the port QName in the
 * SharePoint SOAP namespace, and an endpoint path relative to the site. Both getters return values
 * built from the public constants, so every instance gives the same answers.
 */
package com.microsoft.schemas.sharepoint.soap;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

/**
 * Names the port and endpoint path of the Lists service. The service speaks SOAP 1.1 only, so
 * the version given at construction does not change the answers. DefaultWebServiceFactory
 * appends the endpoint path to the site URL itself.
 */
public class ListsLocator
  implements StubWsdlMetadata
{
  private SOAPVersion version;
  public static final String ENDPOINT_PATH_11 = "/_vti_bin/Lists.asmx";
  public static final String SERVICE_NAME_11 = "ListsSoap";
  public static final String NAMESPACE_URI = "http://schemas.microsoft.com/sharepoint/soap/";

  public ListsLocator(SOAPVersion version)
  {
    this.version = version;
  }

  /**
   * A new QName is built on each call; QName compares by namespace and local part, so results from
   * different calls are equal.
   */
  public QName getPort() {
    return new QName(NAMESPACE_URI, SERVICE_NAME_11);
  }

  public String getEndpointPath()
  {
    return ENDPOINT_PATH_11;
  }
}
