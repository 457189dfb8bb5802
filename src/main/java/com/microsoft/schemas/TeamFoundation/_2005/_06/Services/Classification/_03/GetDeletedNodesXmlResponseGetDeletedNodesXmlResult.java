/*
 * Holds arbitrary XML content as an array of DOM elements and implements AnyContentType, so the
 * content is kept as raw elements rather than mapped to fields. toXML writes the array through
 * writeElements, inside a wrapper named by the caller. fromXML replaces the array with whatever
 * readElements returns.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.dom.AnyContentType;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({"unused", "unchecked"})
public  class GetDeletedNodesXmlResponseGetDeletedNodesXmlResult  implements AnyContentType, Serializable {
    public GetDeletedNodesXmlResponseGetDeletedNodesXmlResult() {
    }

    public GetDeletedNodesXmlResponseGetDeletedNodesXmlResult(
           org.w3c.dom.Element[] _any) {
           this._any = _any;
    }


    /**
     * Gets the _any value for this GetDeletedNodesXmlResponseGetDeletedNodesXmlResult.
     *
     * @return _any
     */
    public org.w3c.dom.Element[] get_any() {
        // Returns the stored array itself, so changing its slots changes this object.
        return _any;
    }


    /**
     * Sets the _any value for this GetDeletedNodesXmlResponseGetDeletedNodesXmlResult.
     *
     * @param _any
     */
    public void set_any(org.w3c.dom.Element[] _any) {
        this._any = _any;
    }


    private org.w3c.dom.Element[] _any;

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        XMLStreamWriterHelper.writeElements(writer, _any);
        
        writer.writeEndElement();
    }
    
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // The whole array is replaced on each call, with no merging of earlier content.
        _any = XMLStreamReaderHelper.readElements(reader);
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetDeletedNodesXmlResponseGetDeletedNodesXmlResult)) return false;
        GetDeletedNodesXmlResponseGetDeletedNodesXmlResult other = (GetDeletedNodesXmlResponseGetDeletedNodesXmlResult) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Null equals only null. Otherwise Arrays.equals compares the lengths and then each pair
        // of slots with equals, and it is false when the other array is null.
        _equals = true && 
            ((this.get_any()==null && other.get_any()==null) || 
             (this.get_any()!=null &&
              java.util.Arrays.equals(this.get_any(), other.get_any())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call made while the sum is being computed returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (get_any() != null) {
            // Sums the hashes of the non-null, non-array slots; for example, two elements hashing
            // to 10 and 20 give 1 + 10 + 20 = 31, and a null array leaves 1.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(get_any());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(get_any(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
