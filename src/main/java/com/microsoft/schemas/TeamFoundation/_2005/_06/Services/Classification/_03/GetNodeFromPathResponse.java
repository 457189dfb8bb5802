/*
 * Wraps one NodeInfo result and maps it to and from an XML element whose child is
 * GetNodeFromPathResult. Serialization delegates: toXML has the NodeInfo write itself under that
 * child name, and fromXML creates a new NodeInfo and lets it read the child. equals and hashCode
 * in turn use NodeInfo's own equals and hashCode.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({"unused", "unchecked"})
public  class GetNodeFromPathResponse  implements Serializable {
    public GetNodeFromPathResponse() {
    }

    public GetNodeFromPathResponse(
           NodeInfo getNodeFromPathResult) {
           this.getNodeFromPathResult = getNodeFromPathResult;
    }


    // Null until it is set or read; a null result makes toXML write an empty wrapper.
    private NodeInfo getNodeFromPathResult;

    /**
     * Gets the getNodeFromPathResult value for this GetNodeFromPathResponse.
     *
     * @return getNodeFromPathResult
     */
    public NodeInfo getGetNodeFromPathResult() {
        return getNodeFromPathResult;
    }


    /**
     * Sets the getNodeFromPathResult value for this GetNodeFromPathResponse.
     *
     * @param getNodeFromPathResult
     */
    public void setGetNodeFromPathResult(NodeInfo getNodeFromPathResult) {
        this.getNodeFromPathResult = getNodeFromPathResult;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        if (getNodeFromPathResult != null) {
            getNodeFromPathResult.toXML(writer, "GetNodeFromPathResult");
        }
        
        writer.writeEndElement();
    }
    
    // The reader must sit on the wrapper's start tag. Children other than GetNodeFromPathResult
    // are passed to readUntilElementEnd, and the first end tag met at this level ends the read.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        if (localName.equalsIgnoreCase("GetNodeFromPathResult")) {
                            // A fresh NodeInfo is made for each matching child, so if the child
                            // repeats, only the last one read is kept.
                            getNodeFromPathResult = new NodeInfo();
                            // This loop resumes with next() afterwards, so it relies on
                            // NodeInfo.fromXML ending on the child's end tag; stopping earlier
                            // would let an inner end tag end this loop too soon.
                            getNodeFromPathResult.fromXML(reader);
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
        if (!(obj instanceof GetNodeFromPathResponse)) return false;
        GetNodeFromPathResponse other = (GetNodeFromPathResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Null equals null; otherwise NodeInfo.equals decides, and the marker guards only this
        // instance.
        _equals = true && 
            ((this.getNodeFromPathResult==null && other.getGetNodeFromPathResult()==null) || 
             (this.getNodeFromPathResult!=null &&
              this.getNodeFromPathResult.equals(other.getGetNodeFromPathResult())));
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
        // A null result leaves the hash at 1; otherwise the hash is 1 plus NodeInfo's hash.
        if (getGetNodeFromPathResult() != null) {
            _hashCode += getGetNodeFromPathResult().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
