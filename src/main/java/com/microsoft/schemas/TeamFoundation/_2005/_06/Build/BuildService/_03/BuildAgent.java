/*
 * Holds one build agent's settings and state, and converts them to and from XML through a StAX
 * writer and reader. toXML writes an element of the given name tagged xsi:type BuildAgent, with
 * the scalar fields as attributes and the status message and description as child elements.
 * fromXML reads that layout back from a reader positioned on the element's start tag. equals and
 * hashCode combine the inherited fields with every field here, and use per-instance flags so a
 * reentrant call does not recurse.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class BuildAgent
  extends BuildGroupItem
  implements Serializable {
  private String statusMessage;
  private String description;
  private String machineName;
  private int port;
  private boolean requireSecureChannel;
  private int maxProcesses;
  private String buildDirectory;
  private AgentStatus status;
  private int queueCount;

  public BuildAgent() {
  }

  /**
   * Passes fullPath and id to the parent; the remaining arguments are stored as given, without
   * checks.
   */
  public BuildAgent(String fullPath, String id, String machineName, int port, boolean requireSecureChannel,
      int maxProcesses, String buildDirectory, AgentStatus status, int queueCount, String statusMessage,
      String description) {
    super(fullPath, id);
    this.machineName = machineName;
    this.port = port;
    this.requireSecureChannel = requireSecureChannel;
    this.maxProcesses = maxProcesses;
    this.buildDirectory = buildDirectory;
    this.status = status;
    this.queueCount = queueCount;
    this.statusMessage = statusMessage;
    this.description = description;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getMachineName() {
    return machineName;
  }

  public void setMachineName(String machineName) {
    this.machineName = machineName;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public boolean isRequireSecureChannel() {
    return requireSecureChannel;
  }

  public void setRequireSecureChannel(boolean requireSecureChannel) {
    this.requireSecureChannel = requireSecureChannel;
  }

  public int getMaxProcesses() {
    return maxProcesses;
  }

  public void setMaxProcesses(int maxProcesses) {
    this.maxProcesses = maxProcesses;
  }

  public String getBuildDirectory() {
    return buildDirectory;
  }

  public void setBuildDirectory(String buildDirectory) {
    this.buildDirectory = buildDirectory;
  }

  public AgentStatus getStatus() {
    return status;
  }

  public void setStatus(AgentStatus status) {
    this.status = status;
  }

  public int getQueueCount() {
    return queueCount;
  }

  public void setQueueCount(int queueCount) {
    this.queueCount = queueCount;
  }

  public void toXML(XMLStreamWriter writer, String parentElementName) throws XMLStreamException {

    writer.writeStartElement(parentElementName);
    // Tags the element with xsi:type BuildAgent; fromXML does not match this attribute and skips
    // it.
    writer.writeAttribute("xsi", null, "type", "BuildAgent");

    XMLStreamWriterHelper.toXMLAttribute(writer, "FullPath", getFullPath());
    XMLStreamWriterHelper.toXMLAttribute(writer, "Uri", getUri());
    XMLStreamWriterHelper.toXMLAttribute(writer, "MachineName", machineName);
    XMLStreamWriterHelper.toXMLAttribute(writer, "Port", port);
    XMLStreamWriterHelper.toXMLAttribute(writer, "RequireSecureChannel", requireSecureChannel);
    XMLStreamWriterHelper.toXMLAttribute(writer, "MaxProcesses", maxProcesses);
    XMLStreamWriterHelper.toXMLAttribute(writer, "BuildDirectory", buildDirectory);
    XMLStreamWriterHelper.enumToXMLAttribute(writer, "Status", status);
    XMLStreamWriterHelper.toXMLAttribute(writer, "QueueCount", queueCount);

    // Written as child elements only after every attribute, because StAX accepts attributes only
    // before any content of the current element.
    XMLStreamWriterHelper.toXML(writer, "StatusMessage", statusMessage);
    XMLStreamWriterHelper.toXML(writer, "Description", description);

    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    // read attributes
    int attributeCount = reader.getAttributeCount();
    // Attributes come from the current event, so the reader must be on this agent's START_ELEMENT
    // when fromXML is called.
    for (int i = 0; i < attributeCount; i++) {
      String attributeName = reader.getAttributeLocalName(i);
      // Names are matched ignoring case, so "MachineName" as written by toXML matches
      // "machineName"; unknown attributes are skipped.
      if (attributeName.equalsIgnoreCase("machineName")) {
        machineName = reader.getAttributeValue(i);
      } else if (attributeName.equalsIgnoreCase("fullPath")) {
        setFullPath(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("Uri")) {
        setUri(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("port")) {
        port = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("requireSecureChannel")) {
        requireSecureChannel = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("maxProcesses")) {
        maxProcesses = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("buildDirectory")) {
        buildDirectory = reader.getAttributeValue(i);
      } else if (attributeName.equalsIgnoreCase("status")) {
        // Throws IllegalArgumentException unless the value is one of the four AgentStatus strings.
        status = AgentStatus.fromValue(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("queueCount")) {
        queueCount = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
      }
    }

    // read elements
    boolean insideAgent = true;
    // Stops at the first END_ELEMENT, which is taken to be this agent's closing tag. For that to
    // hold, each child's own end tag must be consumed before the loop sees it.
    while (insideAgent) {
      switch (reader.next()) {

      case XMLEvent.START_ELEMENT:
        String readerName = reader.getLocalName();
        if (readerName.equalsIgnoreCase("StatusMessage")) {
          // getElementText leaves the reader on the child's END_ELEMENT, so the next reader.next()
          // moves past that tag instead of ending the loop.
          statusMessage = reader.getElementText();
        } else if (readerName.equalsIgnoreCase("Description")) {
          description = reader.getElementText();
        } else {
          // Other children go to the helper with their name, which must leave the reader past
          // their end tag or the loop would stop early.
          XMLStreamReaderHelper.readUntilElementEnd(reader, readerName);
        }
        break;

      case XMLEvent.END_ELEMENT:
        insideAgent = false;
        break;

      default:
        // Text, whitespace, comments and other events between children are ignored.
        continue;
      }
    }
  }

  /**
   * Holds the object under comparison while equals runs, and null at other times.
   */
  private Object equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof BuildAgent))
      return false;
    BuildAgent other = (BuildAgent) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // A nested call made while the comparison below is in progress answers only by identity with
    // that object, rather than recursing.
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    // Strings are compared null-safely, status by identity through AgentStatus.equals, and
    // primitives with ==.
    boolean equals = super.equals(obj) && ((statusMessage == null && other.getStatusMessage() == null)
        || (statusMessage != null && statusMessage.equals(other.getStatusMessage())))
        && ((description == null && other.getDescription() == null)
            || (description != null && description.equals(other.getDescription())))
        && ((machineName == null && other.getMachineName() == null)
            || (machineName != null && machineName.equals(other.getMachineName())))
        && port == other.getPort()
        && requireSecureChannel == other.isRequireSecureChannel()
        && maxProcesses == other.getMaxProcesses()
        && ((buildDirectory == null && other.getBuildDirectory() == null)
            || (buildDirectory != null && buildDirectory.equals(other.getBuildDirectory())))
        && ((status == null && other.getStatus() == null) || (status != null && status.equals(other.getStatus())))
        && queueCount == other.getQueueCount();
    equalsCalc = null;
    return equals;
  }

  /**
   * True while hashCode is running, so a nested call returns 0 instead of recursing.
   */
  private boolean hashCodeCalc = false;

  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    int hashCode = super.hashCode();
    if (getStatusMessage() != null) {
      hashCode += getStatusMessage().hashCode();
    }
    if (getDescription() != null) {
      hashCode += getDescription().hashCode();
    }
    if (getMachineName() != null) {
      hashCode += getMachineName().hashCode();
    }
    hashCode += getPort();
    // Boolean's hash is 1231 for true and 1237 for false. For example, port 9191, a secure
    // channel, maxProcesses 1 and queueCount 0 add 9191 + 1231 + 1 + 0 = 10423 on top of the
    // inherited and string hashes.
    hashCode += (isRequireSecureChannel() ? Boolean.TRUE : Boolean.FALSE).hashCode();
    hashCode += getMaxProcesses();
    if (getBuildDirectory() != null) {
      hashCode += getBuildDirectory().hashCode();
    }
    if (getStatus() != null) {
      hashCode += getStatus().hashCode();
    }
    hashCode += getQueueCount();
    // Cleared before returning so that later calls compute the hash again.
    hashCodeCalc = false;
    return hashCode;
  }

}
