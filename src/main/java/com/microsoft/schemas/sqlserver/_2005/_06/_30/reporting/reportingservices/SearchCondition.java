/*
 * Round-trips an element with no content through StAX. toXML emits an empty element under the
 * caller's wrapper name, and fromXML consumes whatever the server put inside that element.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Search condition sent with findItems. Only the stubs read or write it and nothing looks inside,
 * so it has no fields: toXML writes an empty element and fromXML skips the element's content.
 */
public class SearchCondition implements Serializable {

    public SearchCondition() {
    }

    public void toXML(XMLStreamWriter w, String wrapper) throws XMLStreamException {
        w.writeStartElement(wrapper);
        w.writeEndElement();
    }

    /**
     * Expects the reader on the wrapper's start tag and leaves it on the matching end tag.
     */
    public void fromXML(XMLStreamReader r) throws XMLStreamException {
        // The local name is read before anything moves, so the helper is told to stop at the end
        // tag of the element the reader is on.
        XMLStreamReaderHelper.readUntilElementEnd(r, r.getLocalName());
    }

    /**
     * With no fields to compare, any SearchCondition equals any other; each hashes to 1.
     */
    public boolean equals(Object obj) {
        return obj instanceof SearchCondition;
    }

    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return 1;
    }
}
