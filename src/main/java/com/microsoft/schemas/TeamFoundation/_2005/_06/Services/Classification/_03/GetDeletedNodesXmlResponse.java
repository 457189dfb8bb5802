/*
 * Wraps one GetDeletedNodesXmlResponseGetDeletedNodesXmlResult and maps it to and from an XML
 * element whose child is GetDeletedNodesXmlResult. Both directions delegate to the nested object:
 * toXML asks it to write itself under that child name, and fromXML builds a fresh one and lets it
 * read the child. equals and hashCode likewise rely on the nested object's own equals and
 * hashCode.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({"unused", "unchecked"})
public  class GetDeletedNodesXmlResponse  implements Serializable {
    public GetDeletedNodesXmlResponse() {
    }

    public GetDeletedNodesXmlResponse(
           GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getDeletedNodesXmlResult) {
           this.getDeletedNodesXmlResult = getDeletedNodesXmlResult;
    }


    // Null unless it is set or read; when it is null, toXML writes the wrapper with no child at
    // all.
    private GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getDeletedNodesXmlResult;

    /**
     * Gets the getDeletedNodesXmlResult value for this GetDeletedNodesXmlResponse.
     *
     * @return getDeletedNodesXmlResult
     */
    public GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getGetDeletedNodesXmlResult() {
        return getDeletedNodesXmlResult;
    }


    /**
     * Sets the getDeletedNodesXmlResult value for this GetDeletedNodesXmlResponse.
     *
     * @param getDeletedNodesXmlResult
     */
    public void setGetDeletedNodesXmlResult(GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getDeletedNodesXmlResult) {
        this.getDeletedNodesXmlResult = getDeletedNodesXmlResult;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        if (getDeletedNodesXmlResult != null) {
            getDeletedNodesXmlResult.toXML(writer, "GetDeletedNodesXmlResult");
        }
        
        writer.writeEndElement();
    }
    
    // Precondition: the reader is on the wrapper's start tag; the first end tag returned by next()
    // at this level ends the read.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        if (localName.equalsIgnoreCase("GetDeletedNodesXmlResult")) {
                            // A new object replaces any earlier one, so if the child repeats, only
                            // the last is kept.
                            getDeletedNodesXmlResult = new GetDeletedNodesXmlResponseGetDeletedNodesXmlResult();
                            // This is called with the reader on the child's start tag. The loop
                            // then resumes with next(), so it depends on this call leaving the
                            // reader at the child's end tag; otherwise an inner end tag would end
                            // this loop early.
                            getDeletedNodesXmlResult.fromXML(reader);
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
        if (!(obj instanceof GetDeletedNodesXmlResponse)) return false;
        GetDeletedNodesXmlResponse other = (GetDeletedNodesXmlResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Nested objects compare through their own equals; the __equalsCalc marker guards only
        // this instance.
        _equals = true && 
            ((this.getDeletedNodesXmlResult==null && other.getGetDeletedNodesXmlResult()==null) || 
             (this.getDeletedNodesXmlResult!=null &&
              this.getDeletedNodesXmlResult.equals(other.getGetDeletedNodesXmlResult())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // A null result leaves the hash at 1; otherwise the hash is 1 plus the nested object's
        // hash.
        int _hashCode = 1;
        if (getGetDeletedNodesXmlResult() != null) {
            _hashCode += getGetDeletedNodesXmlResult().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
