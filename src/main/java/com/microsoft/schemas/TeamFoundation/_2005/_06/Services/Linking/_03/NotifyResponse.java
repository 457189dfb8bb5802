/*
 * Message type with no fields: it writes itself as an empty element and, when read, skips
 * everything up to the end of its current element.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class NotifyResponse implements Serializable {
    public NotifyResponse() {
    }

    public void toXML(XMLStreamWriter writer, String elementReference) throws XMLStreamException {
        writer.writeStartElement(elementReference);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Expects the reader on the element's start tag, because that local name is used to find
        // the matching end tag.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof NotifyResponse))
            return false;
        NotifyResponse other = (NotifyResponse)obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // With no fields to compare, any two NotifyResponse instances are equal, and hashCode
        // always returns 1.
        if (equalsCalc != null) return (equalsCalc == obj);
        equalsCalc = obj;
        boolean equals = true;
        equalsCalc = null;
        return equals;
    }

    private boolean hashCodeCalc = false;

    public synchronized int hashCode() {
        if (hashCodeCalc) return 0;
        hashCodeCalc = true;
        int hash = 1;
        hashCodeCalc = false;
        return hash;
    }
}
