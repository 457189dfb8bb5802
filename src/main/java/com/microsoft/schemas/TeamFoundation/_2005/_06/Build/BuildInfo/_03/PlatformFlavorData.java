/*
 * Holds a platform name and a flavor name as a serializable bean that writes itself to a StAX
 * stream and reads itself back. toXML emits a wrapper element named by the caller with
 * PlatformName and FlavorName children, and fromXML fills the two fields from such children until
 * the wrapper closes. equals and hashCode compare and combine the same two fields. Each is guarded
 * by a per-instance flag, so a call that re-enters on the same object while it is being compared
 * or hashed returns at once.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/** Information on a platform and flavor combination. */
public class PlatformFlavorData implements Serializable {
    
    public PlatformFlavorData() {
    }
    
    public PlatformFlavorData(
           java.lang.String platformName,
           java.lang.String flavorName) {
           this.platformName = platformName;
           this.flavorName = flavorName;
    }


    /** The platform name. */
    private java.lang.String platformName;
    
    /** The flavor name. */
    private java.lang.String flavorName;
    
    
    public java.lang.String getPlatformName() {
        return platformName;
    }
    
    public void setPlatformName(java.lang.String platformName) {
        this.platformName = platformName;
    }
    
    public java.lang.String getFlavorName() {
        return flavorName;
    }
    
    public void setFlavorName(java.lang.String flavorName) {
        this.flavorName = flavorName;
    }    
 
    /**
     * Children are written in a fixed order, PlatformName then FlavorName, inside one element
     * whose name is the caller's operationName.
     */
    public void toXML(XMLStreamWriter writer, String operationName)
           throws XMLStreamException
    {      
        writer.writeStartElement(operationName);
        
        XMLStreamWriterHelper.toXML(writer, "PlatformName", this.platformName);
        XMLStreamWriterHelper.toXML(writer, "FlavorName", this.flavorName);
        
        writer.writeEndElement();
    }
    
    /**
     * Expects the reader on this object's start tag. Each next() moves inward, and getElementText
     * leaves the cursor on the child's own end tag, so the first END_ELEMENT that next() returns
     * is the wrapper's and ends the loop. Names match ignoring case, other children go to
     * readUntilElementEnd, and a missing child leaves its field unchanged.
     */
    public void fromXML(XMLStreamReader reader)
           throws XMLStreamException
    {
        int eventType;
             
        do {
            eventType = reader.next();
            if(eventType == XMLStreamReader.END_ELEMENT)
            {
                break;
            }
            else if(eventType == XMLStreamReader.START_ELEMENT)
            {
                String localName = reader.getLocalName();
                
                if(localName.equalsIgnoreCase("PlatformName"))
                    this.platformName = reader.getElementText();
                else if(localName.equalsIgnoreCase("FlavorName"))
                    this.flavorName = reader.getElementText();
                else
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
            }
        } while (eventType >= 0);
    }
    
    private Object __equalsCalc = null;
    
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PlatformFlavorData)) return false;
        PlatformFlavorData other = (PlatformFlavorData) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // __equalsCalc holds the object currently being compared, so a nested call during that
        // comparison answers by identity with it instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals =
                ((this.platformName == null && other.getPlatformName() == null) || 
                                (this.platformName != null &&
                                this.platformName.equals(other.getPlatformName()))) &&
                ((this.flavorName == null && other.getFlavorName() == null) || 
                                (this.flavorName != null &&
                                this.flavorName.equals(other.getFlavorName())));
        __equalsCalc = null;
        return _equals;
    }
    
    private boolean __hashCodeCalc = false;
    
    public synchronized int hashCode() {
        // A re-entrant call while this instance is hashing contributes 0. Otherwise the result is
        // 1 plus each non-null name's hash, so two nulls give 1, and swapping the two names gives
        // the same sum, which equals still tells apart.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getPlatformName() != null) {
            _hashCode += getPlatformName().hashCode();
        }
        if (getFlavorName() != null) {
            _hashCode += getFlavorName().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
