/*
 * Represents a request element with no content: toXML writes an empty element under the given
 * name, and fromXML skips everything up to the end of the element the reader is on. With no
 * fields, every instance equals every other and hashes to 1.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ListAllProjects implements Serializable {

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {
    // Precondition: the reader is on this element's start tag, since its local name picks the end
    // tag to skip to.
    XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof ListAllProjects))
      return false;
    ListAllProjects other = (ListAllProjects) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true;
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    __hashCodeCalc = false;
    return _hashCode;
  }
}
