/*
 * Picks the service port name and endpoint path for a SOAP client from the protocol version fixed
 * at construction. Both getters return the SOAP 1.2 constants when that version equals SOAP_12,
 * and the 1.1 constants for any other version.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03;

import com.elrotix.soap.SOAPVersion;
import com.elrotix.soap.proxy.StubWsdlMetadata;

import javax.xml.namespace.QName;

public class ConfigurationSettingsServiceLocator implements StubWsdlMetadata {
  // The SOAP protocol version we are talking to.
  private SOAPVersion                 version;

  public ConfigurationSettingsServiceLocator(SOAPVersion version)
  {
    super();
    this.version = version;
  }

  public QName getPort() {
    // A null version makes this equals call throw NullPointerException, both here and in
    // getEndpointPath.
    if (version.equals(SOAPVersion.SOAP_12))
      return new QName(NAMESPACE_URI, SERVICE_NAME_12);
    return new QName(NAMESPACE_URI, SERVICE_NAME_11);
  }

  public String getEndpointPath() {
    if (version.equals(SOAPVersion.SOAP_12))
      return ENDPOINT_PATH_12;
    return ENDPOINT_PATH_11;
  }

  /**
   * The 1.1 and 1.2 paths are the same string, so only the service name tells the two versions
   * apart.
   */
  public static final String ENDPOINT_PATH_12 = "/WorkItemTracking/v1.0/ConfigurationSettingsService.asmx";
  public static final String SERVICE_NAME_12 = "ConfigurationSettingsServiceSoap12";
  public static final String ENDPOINT_PATH_11 = "/WorkItemTracking/v1.0/ConfigurationSettingsService.asmx";
  public static final String SERVICE_NAME_11 = "ConfigurationSettingsServiceSoap";
  public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/WorkItemTracking/configurationSettingsService/03";
}
