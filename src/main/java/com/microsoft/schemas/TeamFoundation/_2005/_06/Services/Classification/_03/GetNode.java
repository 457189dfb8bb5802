/*
 * Carries one string, nodeUri, between an object and an XML element with a single child of that
 * name. toXML writes the child inside a wrapper named by the caller. fromXML scans the wrapper's
 * direct children for it and skips the rest. equals and hashCode depend on nodeUri alone.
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
public  class GetNode  implements Serializable {
    public GetNode() {
    }

    public GetNode(
           String nodeUri) {
           this.nodeUri = nodeUri;
    }


    // Null until it is set or read, and fromXML leaves it unchanged when the child is missing.
    private String nodeUri;

    /**
     * Gets the nodeUri value for this GetNode.
     *
     * @return nodeUri
     */
    public String getNodeUri() {
        return nodeUri;
    }


    /**
     * Sets the nodeUri value for this GetNode.
     *
     * @param nodeUri
     */
    public void setNodeUri(String nodeUri) {
        this.nodeUri = nodeUri;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
        
        writer.writeEndElement();
    }
    
    // The reader must be on the wrapper's start tag. The loop steps with next() and stops at the
    // first end tag it meets. The child's end tag is not that one, because getElementText already
    // stops on it and the next call to next() moves past.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        // Matching ignores case and namespace; if nodeUri appears twice, the last
                        // one wins.
                        if (localName.equalsIgnoreCase("nodeUri")) {
                            nodeUri = reader.getElementText();
                        }
                        else {
                            XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                        }
            } else if (_eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    // Set to the compared object during equals, so that a nested equals on this instance compares
    // by identity and cannot recurse.
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetNode)) return false;
        GetNode other = (GetNode) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.nodeUri==null && other.getNodeUri()==null) || 
             (this.nodeUri!=null &&
              this.nodeUri.equals(other.getNodeUri())));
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
        if (getNodeUri() != null) {
            _hashCode += getNodeUri().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
