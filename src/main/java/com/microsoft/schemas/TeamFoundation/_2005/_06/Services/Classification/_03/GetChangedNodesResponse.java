/*
 * Holds one string result and converts it to and from an XML element whose single child is
 * GetChangedNodesResult. Writing nests that child inside a wrapper named by the caller. Reading
 * scans the wrapper's direct children, takes the text of the matching one and hands every other
 * child to readUntilElementEnd. equals and hashCode treat a null result as a value of its own.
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
public  class GetChangedNodesResponse  implements Serializable {
    public GetChangedNodesResponse() {
    }

    public GetChangedNodesResponse(
           String getChangedNodesResult) {
           this.getChangedNodesResult = getChangedNodesResult;
    }


    // Null until it is set or read, and it stays null if the response lacks the child.
    private String getChangedNodesResult;

    /**
     * Gets the getChangedNodesResult value for this GetChangedNodesResponse.
     *
     * @return getChangedNodesResult
     */
    public String getGetChangedNodesResult() {
        return getChangedNodesResult;
    }


    /**
     * Sets the getChangedNodesResult value for this GetChangedNodesResponse.
     *
     * @param getChangedNodesResult
     */
    public void setGetChangedNodesResult(String getChangedNodesResult) {
        this.getChangedNodesResult = getChangedNodesResult;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        XMLStreamWriterHelper.toXML(writer, "GetChangedNodesResult", getChangedNodesResult);
        
        writer.writeEndElement();
    }
    
    // Precondition: the reader is on the wrapper's start tag, since the loop begins with next()
    // and ends on the first end tag it meets at this level.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        if (localName.equalsIgnoreCase("GetChangedNodesResult")) {
                            // getElementText accepts only text content and throws
                            // XMLStreamException if the result element holds child elements. It
                            // leaves the reader on the child's end tag, which the following next()
                            // call steps past.
                            getChangedNodesResult = reader.getElementText();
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
        if (!(obj instanceof GetChangedNodesResponse)) return false;
        GetChangedNodesResponse other = (GetChangedNodesResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two nulls are equal; a non-null value compares with String.equals, which is false
        // against a null.
        _equals = true && 
            ((this.getChangedNodesResult==null && other.getGetChangedNodesResult()==null) || 
             (this.getChangedNodesResult!=null &&
              this.getChangedNodesResult.equals(other.getGetChangedNodesResult())));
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
        // A null result adds nothing, so the hash stays 1; for example, a result of "a" gives 1 +
        // 97 = 98.
        if (getGetChangedNodesResult() != null) {
            _hashCode += getGetChangedNodesResult().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
