/*
 * Carries a full path, machine name and port, and converts them to and from an XML element whose
 * data sits entirely in attributes. toXML writes the element tagged xsi:type BuildAgentSpec.
 * fromXML reads the three attributes from a reader positioned on that start element, then moves
 * past the rest of it. equals and hashCode extend the inherited ones with machine name and port,
 * guarded against reentrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class BuildAgentSpec
  extends BuildGroupItemSpec
  implements Serializable {
  private String machineName;
  private int port;

  public BuildAgentSpec() {
  }

  public BuildAgentSpec(String fullPath, String machineName, int port) {
    super(fullPath);
    this.machineName = machineName;
    this.port = port;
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

  public void toXML(XMLStreamWriter writer, String parentElementName) throws XMLStreamException {

    writer.writeStartElement(parentElementName);
    // The type tag is written but not read back; fromXML ignores any attribute it does not name.
    writer.writeAttribute("xsi", null, "type", "BuildAgentSpec");

    XMLStreamWriterHelper.toXMLAttribute(writer, "FullPath", getFullPath());
    XMLStreamWriterHelper.toXMLAttribute(writer, "MachineName", machineName);
    XMLStreamWriterHelper.toXMLAttribute(writer, "Port", port);

    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    // read attributes
    int attributeCount = reader.getAttributeCount();
    // Attribute names match ignoring case, so "MachineName" from toXML and "machineName" are the
    // same attribute.
    for (int i = 0; i < attributeCount; i++) {
      String attributeName = reader.getAttributeLocalName(i);
      if (attributeName.equalsIgnoreCase("machineName")) {
        machineName = reader.getAttributeValue(i);
      } else if (attributeName.equalsIgnoreCase("port")) {
        port = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("FullPath")) {
        setFullPath(reader.getAttributeValue(i));
      }
    }

    // The element name is taken before the reader moves. Reading attributes does not advance it,
    // so this is still the START_ELEMENT whose rest the helper skips, child elements included.
    XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
  }

  private Object equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof BuildAgentSpec))
      return false;
    BuildAgentSpec other = (BuildAgentSpec) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // While a comparison is in progress, a nested call answers only by identity with the object
    // under comparison.
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    boolean equals = super.equals(obj) && ((machineName == null && other.getMachineName() == null)
        || (machineName != null && machineName.equals(other.getMachineName())))
        && port == other.getPort();
    equalsCalc = null;
    return equals;
  }

  private boolean hashCodeCalc = false;

  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    // Set for the duration of the sum, so a nested hashCode call returns 0 instead of recursing.
    hashCodeCalc = true;
    int hashCode = super.hashCode();
    if (getMachineName() != null) {
      hashCode += getMachineName().hashCode();
    }
    // The port adds its own value. For example, port 9191 adds 9191 to the inherited hash plus the
    // machine name's string hash.
    hashCode += getPort();
    hashCodeCalc = false;
    return hashCode;
  }

}
