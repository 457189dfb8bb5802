/*
 * Holds a single name and maps it to and from XML as a Name child inside the caller's tag. fromXML
 * is driven by ArtifactType's list loop and must end on this element's end tag so that loop can
 * advance. equals and hashCode depend only on the name and are guarded against re-entrant calls on
 * the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A named link type that an artifact type can point out with, carried in an artifact type's
 * OutboundLinkTypes list.
 */
public class OutboundLinkType implements Serializable {

  private String name;

  public OutboundLinkType() {
  }

  public OutboundLinkType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    XMLStreamWriterHelper.toXML(w, "Name", this.name);

    w.writeEndElement();
  }

  /**
   * Expects the reader on this element's start tag and leaves it on the matching end tag. Name is
   * matched ignoring case, other children are skipped whole, and an absent Name leaves the field
   * unchanged.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      // Whitespace and text events fall through. getElementText and the skip helper each leave the
      // reader on the child's end tag, so the first END_ELEMENT returned here belongs to this
      // element.
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        if (localName.equalsIgnoreCase("Name")) {
          this.name = r.getElementText();
        } else {
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof OutboundLinkType)) {
      return false;
    }
    OutboundLinkType other = (OutboundLinkType) obj;
    if (this == obj) {
      return true;
    }
    if (__equalsCalc != null) {
      // Only a nested equals on this instance from the same thread gets here; it answers by
      // identity instead of comparing names.
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // A null name equals only a null name. Comparison is exact, although the Name tag is matched
    // ignoring case when read.
    _equals = (this.name == null && other.getName() == null)
        || (this.name != null && this.name.equals(other.getName()));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Name "a" gives 1 + 97 = 98, and a null name gives 1.
    int _hashCode = 1;
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
