/*
 * Holds an artifact type's name and its outbound link types and maps them to and from XML. toXML
 * writes Name and then an OutboundLinkTypes wrapper, delegating each item to
 * OutboundLinkType.toXML. fromXML walks the children and hands each wrapper entry to a fresh
 * OutboundLinkType, whose fromXML must leave the reader on that entry's end tag for the loop to
 * continue. equals and hashCode compare the name and the array item by item, with flags that stop
 * re-entrant calls on the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A named artifact type within a registration entry (for example WorkItem) and the link types
 * that lead out of it.
 */
public class ArtifactType implements Serializable {

  private String name;
  private OutboundLinkType[] outboundLinkTypes;

  public ArtifactType() {
  }

  public ArtifactType(String name, OutboundLinkType[] outboundLinkTypes) {
    this.name = name;
    this.outboundLinkTypes = outboundLinkTypes;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public OutboundLinkType[] getOutboundLinkTypes() {
    return outboundLinkTypes;
  }

  public void setOutboundLinkTypes(OutboundLinkType[] outboundLinkTypes) {
    this.outboundLinkTypes = outboundLinkTypes;
  }

  /**
   * The link type list is written only when it is non-null and non-empty, and null items are
   * skipped.
   */
  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    XMLStreamWriterHelper.toXML(w, "Name", this.name);

    // A null or empty array writes no wrapper at all, so both read back as a null field.
    if (outboundLinkTypes != null && outboundLinkTypes.length > 0) {
      w.writeStartElement("OutboundLinkTypes");
      for (int i = 0; i < outboundLinkTypes.length; i++) {
        if (outboundLinkTypes[i] != null) {
          outboundLinkTypes[i].toXML(w, "OutboundLinkType");
        }
      }
      w.writeEndElement();
    }

    w.writeEndElement();
  }

  /**
   * Expects the reader on this element's start tag and leaves it on the matching end tag. Child
   * names are matched ignoring case; every child of OutboundLinkTypes is read as an
   * OutboundLinkType, and an empty wrapper gives an empty array.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      // Whitespace and text events fall through. A child consumed by getElementText, the list loop
      // or the skip helper ends on its own end tag, so the first END_ELEMENT this call returns is
      // this element's end.
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        if (localName.equalsIgnoreCase("Name")) {
          this.name = r.getElementText();
        } else if (localName.equalsIgnoreCase("OutboundLinkTypes")) {
          List<OutboundLinkType> list = new ArrayList<OutboundLinkType>();
          int childEvent;
          do {
            // nextTag skips whitespace, comments and processing instructions and throws on other
            // text, so the wrapper may hold only elements. It returns START_ELEMENT for each entry
            // and END_ELEMENT when the wrapper closes.
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              OutboundLinkType i = new OutboundLinkType();
              list.add(i);
              // The entry's fromXML starts on its start tag and stops on its end tag, so the next
              // nextTag moves to the following sibling or to the wrapper's end.
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          // Replaces any earlier array. Two entries give length 2, and a wrapper with no entries
          // gives a zero-length array, not null. A missing wrapper leaves the field as it was.
          outboundLinkTypes = list.toArray(new OutboundLinkType[0]);
        } else {
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof ArtifactType)) {
      return false;
    }
    ArtifactType other = (ArtifactType) obj;
    if (this == obj) {
      return true;
    }
    // Reached only by a nested equals on this instance from the same thread; it answers by
    // identity against the argument being compared.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Arrays.equals compares in order using OutboundLinkType.equals, so the same link types in
    // another order are not equal. A null array equals only null, and an empty array is not equal
    // to null.
    _equals = true
        && ((this.name == null && other.getName() == null) || (this.name != null && this.name
            .equals(other.getName())))
        && ((this.outboundLinkTypes == null && other.getOutboundLinkTypes() == null) || (this.outboundLinkTypes != null && Arrays
            .equals(this.outboundLinkTypes, other.getOutboundLinkTypes())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Starts at 1 and adds the hash of each non-null part. For name null and one link type named
    // "a", the result is 1 + (1 + 97) = 99.
    int _hashCode = 1;
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getOutboundLinkTypes() != null) {
      // Item hashes are summed, so order does not change the hash, and null items add nothing.
      for (int i = 0; i < outboundLinkTypes.length; i++) {
        if (outboundLinkTypes[i] != null) {
          _hashCode += outboundLinkTypes[i].hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
