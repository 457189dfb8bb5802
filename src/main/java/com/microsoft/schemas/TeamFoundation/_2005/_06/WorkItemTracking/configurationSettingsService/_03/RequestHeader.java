/*
 * Holds a single Id string for a request header and moves it to and from XML with StAX. toXML
 * writes the id as an Id child under an element named by the caller, and fromXML reads it back
 * from the reader. equals and hashCode depend only on the id. Both are synchronized and use
 * per-instance guard fields against re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class RequestHeader implements java.io.Serializable {
    private java.lang.String id;

    public RequestHeader()
    {
    }

    public RequestHeader(
           java.lang.String id)
    {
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

    /**
     * The caller picks the wrapper element's name, so the same header can be written under
     * whatever name its message needs.
     */
    public void toXML(XMLStreamWriter w, String rootElementName) throws XMLStreamException
    {
        w.writeStartElement(rootElementName);

        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(w, "Id", id);

        w.writeEndElement();
    }

    public void fromXML(XMLStreamReader r) throws XMLStreamException
    {
        String __localName = null;
        int eventType = -1;

        while (true)
        {
            eventType = r.next();

            if (eventType == XMLStreamConstants.START_ELEMENT)
            {
                __localName = r.getLocalName();

                
                
                // Id is matched ignoring case and read with getElementText, which also consumes
                // its end tag. Any other child is passed by name to readUntilElementEnd, and the
                // loop stops at the first END_ELEMENT that next() returns.
                if (__localName.equalsIgnoreCase("Id"))
                {
                    this.id = r.getElementText();
                }
                else
                {
                    com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(r, __localName);
                }
            }

            if (eventType == XMLStreamConstants.END_ELEMENT)
            {
                break;
            }
        }
    }


    /**
     * Holds the object under comparison while equals runs, so a nested equals call on this
     * instance answers by identity with that object instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof RequestHeader)) return false;
        RequestHeader other = (RequestHeader) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two headers whose ids are both null compare equal, which matches hashCode returning 1
        // for both.
        _equals = 
            ((this.id==null && other.getId()==null) || 
             (this.id!=null &&
              this.id.equals(other.getId())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested hashCode call made while one is in progress returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the id's hash: a null id gives 1, and an id whose hash is h gives 1
        // + h, wrapping on int overflow.
        int _hashCode = 1;
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
