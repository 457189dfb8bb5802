/*
 * Carries one string, nodePath, between an object and an XML element with one child of that name.
 * The wrapper's name comes from the caller of toXML. fromXML reads the child's text from the
 * wrapper's direct children and skips any other child. equals and hashCode compare and hash that
 * string only.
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
public  class GetNodeFromPath  implements Serializable {
    public GetNodeFromPath() {
    }

    public GetNodeFromPath(
           String nodePath) {
           this.nodePath = nodePath;
    }


    // Stays null unless it is set, passed to the constructor or read from a nodePath child.
    private String nodePath;

    /**
     * Gets the nodePath value for this GetNodeFromPath.
     *
     * @return nodePath
     */
    public String getNodePath() {
        return nodePath;
    }


    /**
     * Sets the nodePath value for this GetNodeFromPath.
     *
     * @param nodePath
     */
    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        XMLStreamWriterHelper.toXML(writer, "nodePath", nodePath);
        
        writer.writeEndElement();
    }
    
    // Starts from the wrapper's start tag and ends at the first END_ELEMENT that next() returns;
    // nodePath keeps its value when the child is absent.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        if (localName.equalsIgnoreCase("nodePath")) {
                            // getElementText throws XMLStreamException if the child contains
                            // elements, and it leaves the reader on the child's end tag.
                            nodePath = reader.getElementText();
                        }
                        else {
                            XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                        }
            } else if (_eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetNodeFromPath)) return false;
        GetNodeFromPath other = (GetNodeFromPath) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Null matches null; a set path compares with String.equals and never matches a null one.
        _equals = true && 
            ((this.nodePath==null && other.getNodePath()==null) || 
             (this.nodePath!=null &&
              this.nodePath.equals(other.getNodePath())));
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
        // Example: nodePath "a" hashes to 1 + 97 = 98, and a null path gives 1.
        if (getNodePath() != null) {
            _hashCode += getNodePath().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
