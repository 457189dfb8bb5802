/*
 * Maps an XML element that carries no data to and from an object with no fields. Writing emits an
 * empty element under the caller's name, and reading skips past whatever that element holds. Since
 * there is no state, any two instances are equal and all of them hash to 1.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({"unused", "unchecked"})
public  class DeleteProjectResponse  implements Serializable {
    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        writer.writeEndElement();
    }
    
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // getLocalName needs the reader on the element's start or end tag, so callers must
        // position it there first; any child content is discarded.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeleteProjectResponse)) return false;
        DeleteProjectResponse other = (DeleteProjectResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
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
