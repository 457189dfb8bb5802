/*
 * Writes an empty element under the caller's tag, and when reading consumes the current element
 * whole so the enclosing bean's child loop resumes after it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * An event type of a registration entry. Nothing in the client looks inside one, so it has no fields: toXML
 * writes an empty element and fromXML skips to the end of the current element. Every instance
 * equals every other.
 */
public class EventType implements Serializable {

  public EventType() {
  }

  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {
    w.writeStartElement(name);
    w.writeEndElement();
  }

  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    // Reads the element name from the reader when called, so the reader must be on this element's
    // start tag.
    XMLStreamReaderHelper.readUntilElementEnd(r, r.getLocalName());
  }

  public boolean equals(Object obj) {
    return obj instanceof EventType;
  }

  public int hashCode() {
    return 1;
  }
}
