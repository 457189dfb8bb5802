/*
 * Models an empty request element: toXML emits an empty element with the tag name it is given, and
 * fromXML discards the element the reader is positioned on, including any children. With no state,
 * all instances are equal and hash to 1.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ListProjects implements Serializable {

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {
    // The reader must be on this element's start tag, since that local name decides where skipping
    // stops.
    XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof ListProjects))
      return false;
    ListProjects other = (ListProjects) obj;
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
