/*
 * A version spec identified by a date and a text field, serialised entirely as attributes on one
 * element. toXML tags the element with an xsi type attribute naming DateVersionSpec, then writes
 * date and otext. fromXML reads those two attributes from the current start tag and skips the rest
 * of the element. equals and hashCode extend the VersionSpec results with the two fields.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DateVersionSpec extends com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec
        implements java.io.Serializable
{
    public DateVersionSpec() {}
    public DateVersionSpec(
        java.util.Calendar date,
        java.lang.String otext) {
        this.date = date;
        this.otext = otext;
    }

    private java.util.Calendar date;
    public java.util.Calendar getDate() { return date; }
    public void setDate(java.util.Calendar date) { this.date = date; }

    private java.lang.String otext;
    public java.lang.String getOtext() { return otext; }
    public void setOtext(java.lang.String otext) { this.otext = otext; }

    public void toXML( XMLStreamWriter xmlrw, String name ) throws XMLStreamException {
        xmlrw.writeStartElement( name );
        // Marks which VersionSpec subclass this element holds. It is written with prefix xsi and
        // no namespace URI.
        xmlrw.writeAttribute( "xsi", null, "type", "DateVersionSpec" );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "date", this.date );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "otext", this.otext );
        xmlrw.writeEndElement();
    }

    // All (possible) elements and attributes are optional
    public void fromXML( XMLStreamReader xmlr ) throws XMLStreamException {
        String attrlocalname;
        // Names match case-insensitively. Other attributes, including the type marker, are
        // ignored, and absent ones leave their fields unchanged.
        for( int i=0; i<xmlr.getAttributeCount(); i++ ) {
            attrlocalname = xmlr.getAttributeLocalName( i );
            if( attrlocalname.equalsIgnoreCase( "date" ) ) {
                this.date = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.calendarFromXMLAttribute( xmlr.getAttributeValue( i ) );
            } else if( attrlocalname.equalsIgnoreCase( "otext" ) ) {
                this.otext = xmlr.getAttributeValue( i );
            }
        }
        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd( xmlr, xmlr.getLocalName() );
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals( Object obj ) {
        if( !( obj instanceof DateVersionSpec ) ) return false;
        DateVersionSpec other = (DateVersionSpec)obj;
        if( obj == null ) return false;
        if( this == obj ) return true;
        if( __equalsCalc != null ) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs after this instance's guard is set, so the VersionSpec check and both
        // fields must all agree.
        _equals = super.equals(obj) &&
                ((this.date==null && other.getDate()==null) ||
                        (this.date!=null &&
                        this.date.equals( other.getDate() )))
                &&
                ((this.otext==null && other.getOtext()==null) ||
                        (this.otext!=null &&
                        this.otext.equals( other.getOtext() )));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Makes a re-entrant hashCode on this instance return 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if( __hashCodeCalc ) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the VersionSpec hash and adds the date and text hashes when they are
        // present.
        int _hashCode = super.hashCode();
        if( getDate() != null ) {
            _hashCode += getDate().hashCode();
        }
        if( getOtext() != null ) {
            _hashCode += getOtext().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
