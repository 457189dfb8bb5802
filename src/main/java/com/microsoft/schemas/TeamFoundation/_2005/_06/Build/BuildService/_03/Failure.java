/*
 * Holds a failure code and message and moves them to and from XML as two attributes of one
 * element. toXML writes the element under a name the caller chooses. fromXML expects the reader to
 * be on that element's start tag and fills the fields from its attributes. equals and hashCode
 * compare both fields, and each is guarded against re-entry on the same object.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Failure  implements Serializable {
    private String code;
    private String message;

    public Failure() {
    }

    public Failure(
           String code,
           String message) {
           this.code = code;
           this.message = message;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes one element that carries Code and Message as attributes and has no child content.
     */
    public void toXML(XMLStreamWriter xmlWriter, String localName)
    throws XMLStreamException {
    	xmlWriter.writeStartElement(localName);
    	XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "Code", this.code);
    	XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "Message", this.message);
    	xmlWriter.writeEndElement();    	
    }
    
	public void fromXML(XMLStreamReader xmlReader)
			throws XMLStreamException {
		
		// Attributes are read before the reader moves on, because StAX exposes them only while the
		// reader is on the start tag. Names match case-insensitively, and any other attribute is
		// ignored.
		for ( int i = 0; i < xmlReader.getAttributeCount(); ++i ) {			
			String attrLocalName = xmlReader.getAttributeLocalName( i );
			
			if ( attrLocalName.equalsIgnoreCase( "code" ) ) {
				this.code = xmlReader.getAttributeValue( i );
			} else if ( attrLocalName.equalsIgnoreCase( "message" ) ) {
				this.message = xmlReader.getAttributeValue( i );
			}				
		}
		
		XMLStreamReaderHelper.readUntilElementEnd( xmlReader, xmlReader.getLocalName() );		
	}    
	
    /**
     * Holds the object being compared while equals runs. A nested call on this instance then
     * answers by identity with that object instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Failure)) return false;        
    	Failure other = (Failure) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals =
            ((this.code==null && other.getCode()==null) || 
             (this.code!=null &&
              this.code.equals(other.getCode()))) &&
            ((this.message==null && other.getMessage()==null) || 
             (this.message!=null &&
              this.message.equals(other.getMessage())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Returns 1 plus the hashes of the non-null fields; for example, code "A" with a null message
     * gives 1 + 65 = 66. A nested call made while the computation is running returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getCode() != null) {
            _hashCode += getCode().hashCode();
        }
        if (getMessage() != null) {
            _hashCode += getMessage().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
