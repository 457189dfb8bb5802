/*
 * Declares the three remote calls of the configuration settings service: reading the version
 * string, reading the maximum attachment size and setting it. Each may fail with
 * TransportException or SOAPFault, and both the SOAP 1.1 and 1.2 stubs implement it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03;

public interface ConfigurationSettingsServiceSoap extends java.rmi.Remote {
    public String getWorkitemTrackingVersion() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;
    public long getMaxAttachmentSize() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;
    public void setMaxAttachmentSize(long maxSize) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault;
}
