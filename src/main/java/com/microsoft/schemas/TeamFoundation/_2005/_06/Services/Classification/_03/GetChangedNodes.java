/*
 * Carries a single integer, firstSequenceId, between an object and an XML element that has one
 * child of that name. toXML writes the child inside a wrapper whose name the caller chooses.
 * fromXML walks the wrapper's children starting from its start tag. equals and hashCode depend on
 * that integer alone.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({"unused", "unchecked"})
public  class GetChangedNodes  implements Serializable {
    public GetChangedNodes() {
    }

    public GetChangedNodes(
           int firstSequenceId) {
           this.firstSequenceId = firstSequenceId;
    }


    // Defaults to 0, and keeps its current value after fromXML if the input has no firstSequenceId
    // child.
    private int firstSequenceId;

    /**
     * Gets the firstSequenceId value for this GetChangedNodes.
     *
     * @return firstSequenceId
     */
    public int getFirstSequenceId() {
        return firstSequenceId;
    }


    /**
     * Sets the firstSequenceId value for this GetChangedNodes.
     *
     * @param firstSequenceId
     */
    public void setFirstSequenceId(int firstSequenceId) {
        this.firstSequenceId = firstSequenceId;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        XMLStreamWriterHelper.toXML(writer, "firstSequenceId", firstSequenceId);
        
        writer.writeEndElement();
    }
    
    // Expects the reader on the wrapper's start tag. getElementText leaves the reader on the
    // child's end tag, and the next call to next() steps past it, so the first END_ELEMENT that
    // next() returns is the wrapper's own and ends the loop.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        // Names match ignoring case and namespace, so FirstSequenceId in any
                        // namespace is taken too; a repeated child overwrites the earlier value.
                        if (localName.equalsIgnoreCase("firstSequenceId")) {
                            firstSequenceId = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                        }
                        else {
                            XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                        }
            } else if (_eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    // Holds the object being compared while equals runs, so a re-entrant call on this instance
    // answers by identity instead of recursing.
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetChangedNodes)) return false;
        GetChangedNodes other = (GetChangedNodes) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = firstSequenceId == other.getFirstSequenceId();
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
        // Example: firstSequenceId 42 gives 1 + 42 = 43; the sum wraps on int overflow.
        _hashCode += getFirstSequenceId();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
