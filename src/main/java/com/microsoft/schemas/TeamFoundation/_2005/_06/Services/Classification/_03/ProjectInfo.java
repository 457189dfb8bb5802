/*
 * Holds a project's URI and name and converts them to and from XML. toXML writes Uri and then Name
 * inside an element whose name the caller chooses, and fromXML reads them back in any order.
 * equals and hashCode are synchronized, compare the two strings exactly, and use per-instance
 * flags so that a call looping back returns early.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A team project: its URI (ending in the project GUID) and its name.
 */
public class ProjectInfo implements Serializable {

  private String uri;
  private String name;

  public ProjectInfo() {
  }

  public ProjectInfo(String uri, String name) {
    this.uri = uri;
    this.name = name;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    // The element name is the caller's choice, but the child names Uri and Name are fixed, and
    // fromXML looks for those names.
    XMLStreamWriterHelper.toXML(w, "Uri", this.uri);

    XMLStreamWriterHelper.toXML(w, "Name", this.name);

    w.writeEndElement();
  }

  /**
   * Expects the reader on this element's start tag and stops on its end tag. Uri and Name are
   * matched ignoring case. Other children are skipped whole, and a missing child leaves its field
   * unchanged.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      // Loops until the first END_ELEMENT from next. getElementText and the skip helper leave the
      // reader on the child's end tag, so that END_ELEMENT is this element's own.
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        if (localName.equalsIgnoreCase("Uri")) {
          this.uri = r.getElementText();
        } else if (localName.equalsIgnoreCase("Name")) {
          this.name = r.getElementText();
        } else {
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof ProjectInfo)) {
      return false;
    }
    ProjectInfo other = (ProjectInfo) obj;
    if (this == obj) {
      return true;
    }
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Null equals only null, and the strings are compared case-sensitively even though element
    // names are matched ignoring case when reading.
    _equals = true
        && ((this.uri == null && other.getUri() == null) || (this.uri != null && this.uri
            .equals(other.getUri())))
        && ((this.name == null && other.getName() == null) || (this.name != null && this.name
            .equals(other.getName())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // For example, with uri null and name "a", the hash is 1 + 97 = 98.
    int _hashCode = 1;
    if (getUri() != null) {
      _hashCode += getUri().hashCode();
    }
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
