/*
 * Holds a single id string and moves it to and from XML on StAX streams. The id is written as an
 * Id child of a caller-named element and read back by that name without regard to case. equals and
 * hashCode depend only on the id, with per-instance flags that stop re-entrant calls from
 * recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class RequestHeader implements java.io.Serializable {
    private java.lang.String id;

    public RequestHeader() {
    }

    public RequestHeader(
           java.lang.String id) {
           this.id = id;
    }

    /**
     * Gets the id value for this RequestHeader.
     * 
     * @return id
     */
    public java.lang.String getId() {
        return id;
    }


    /**
     * Sets the id value for this RequestHeader.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }
    
    public void toXML(XMLStreamWriter xmlsw, String name) throws XMLStreamException {
        xmlsw.writeStartElement(name);
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(xmlsw , "Id", id);
        xmlsw.writeEndElement();
    }
    
    /**
     * Expects the reader on this header's start tag. The first end tag that next() reports at this
     * level ends reading. Other children are skipped up to their own end tags, and if no Id child
     * appears the id keeps its earlier value.
     */
    public void fromXML(XMLStreamReader xmlsr) throws XMLStreamException {
        while( true )
        {
            int event = xmlsr.next();
            switch ( event )
            {
                case XMLStreamReader.START_ELEMENT:
                    String name = xmlsr.getLocalName();
                    // getElementText leaves the cursor on the Id end tag, so the next loop pass
                    // moves past it instead of returning.
                    if ( name.equalsIgnoreCase("Id") )
                        this.id = xmlsr.getElementText( );
                    else
                        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(xmlsr, name);
                    break;
                case XMLStreamReader.END_ELEMENT:
                    return;
            }
        }
    }

    /**
     * Records the object being compared so that a nested equals call answers by identity instead
     * of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RequestHeader)) return false;
        RequestHeader other = (RequestHeader) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null ids count as equal; otherwise String.equals decides.
        _equals = 
            ((this.id==null && other.getId()==null) || 
             (this.id!=null &&
              this.id.equals(other.getId())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs; a nested call returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // A null id hashes to 1. Otherwise the hash is 1 plus the id's hash, for example 1 + 97 =
        // 98 for "a".
        int _hashCode = 1;
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
