/*
 * Carries a single project URI string and converts it to and from XML as a projectUri child
 * element. fromXML expects the reader on this object's start element and stops on that element's
 * end tag, skipping unknown children. equals and hashCode use only the URI, with re-entrancy flags
 * that short-circuit nested calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ListStructures implements Serializable {
  private java.lang.String projectUri;

  public ListStructures() {
  }

  public ListStructures(java.lang.String projectUri) {
    this.projectUri = projectUri;
  }

  public java.lang.String getProjectUri() {
    return projectUri;
  }

  public void setProjectUri(java.lang.String projectUri) {
    this.projectUri = projectUri;
  }

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    XMLStreamWriterHelper.toXML(writer, "projectUri", this.projectUri);
    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    // getElementText leaves the reader on the child's end tag, so the next END_ELEMENT this loop
    // sees belongs to the enclosing element and stops the read.
    while (true) {
      int elem = reader.next();

      if (elem == XMLStreamReader.START_ELEMENT) {
        String tagLocalName = reader.getLocalName();

        // The tag is matched ignoring case; if projectUri appears twice, the last value wins.
        if (tagLocalName.equalsIgnoreCase("projectUri")) {
          this.projectUri = reader.getElementText();
        } else
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagLocalName);
      } else if (elem == XMLStreamReader.END_ELEMENT) {
        break;
      }
    }
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof ListStructures))
      return false;
    ListStructures other = (ListStructures) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    // Records the object being compared so that a re-entrant call on this instance answers by
    // identity instead of comparing again.
    __equalsCalc = obj;
    boolean _equals;
    _equals = true
        && ((this.projectUri == null && other.getProjectUri() == null) || (this.projectUri != null && this.projectUri.equals(other.getProjectUri())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // A null URI hashes to 1; otherwise the hash is 1 plus the string's hash.
    int _hashCode = 1;
    if (getProjectUri() != null) {
      _hashCode += getProjectUri().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
