/*
 * Describes a conflict as six values, a ConflictType and five plain fields, that all travel as
 * attributes of a single XML element with no child content. toXML writes the six attributes on an
 * element named by the caller. fromXML reads them from the reader's current start tag and then
 * skips to that element's end. equals and hashCode cover the same six fields, each guarded against
 * re-entry on the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ConflictInformation implements java.io.Serializable {
    public ConflictInformation() {}
    public ConflictInformation(
            com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType ct,
            int vf,
            int pcid,
            java.lang.String slocal,
            java.lang.String tlocal,
            int re) {
        this.ct = ct;
        this.vf = vf;
        this.pcid = pcid;
        this.slocal = slocal;
        this.tlocal = tlocal;
        this.re = re;
    }

    private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType ct;
    public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType getCt() { return ct; }
    public void setCt(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType ct) { this.ct = ct; }

    private int vf;
    public int getVf() { return vf; }
    public void setVf(int vf) { this.vf = vf; }

    private int pcid;
    public int getPcid() { return pcid; }
    public void setPcid(int pcid) { this.pcid = pcid; }

    private java.lang.String slocal;
    public java.lang.String getSlocal() { return slocal; }
    public void setSlocal(java.lang.String slocal) { this.slocal = slocal; }

    private java.lang.String tlocal;
    public java.lang.String getTlocal() { return tlocal; }
    public void setTlocal(java.lang.String tlocal) { this.tlocal = tlocal; }

    private int re;
    public int getRe() { return re; }
    public void setRe(int re) { this.re = re; }

    public void toXML( XMLStreamWriter xmlrw, String name ) throws XMLStreamException {
        xmlrw.writeStartElement( name );
        // ct is written through the enum helper, which pairs with ConflictType.fromValue when
        // reading back in.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXMLAttribute( xmlrw, "ct", this.ct );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "vf", this.vf );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "pcid", this.pcid );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "slocal", this.slocal );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "tlocal", this.tlocal );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "re", this.re );
        xmlrw.writeEndElement();
    }

    // All (possible) elements and attributes are optional
    public void fromXML( XMLStreamReader xmlr ) throws XMLStreamException {
        String attrlocalname;
        // Attribute names match case-insensitively, and unknown ones are ignored. A missing
        // attribute leaves its field at its current value. A ct value that is not a registered
        // name throws IllegalArgumentException from ConflictType.fromValue.
        for( int i=0; i<xmlr.getAttributeCount(); i++ ) {
            attrlocalname = xmlr.getAttributeLocalName( i );
            if( attrlocalname.equalsIgnoreCase( "ct" ) ) {
                this.ct = ConflictType.fromValue( xmlr.getAttributeValue( i ) );
            } else if( attrlocalname.equalsIgnoreCase( "vf" ) ) {
                this.vf = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXMLAttribute( xmlr.getAttributeValue( i ) );
            } else if( attrlocalname.equalsIgnoreCase( "pcid" ) ) {
                this.pcid = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXMLAttribute( xmlr.getAttributeValue( i ) );
            } else if( attrlocalname.equalsIgnoreCase( "slocal" ) ) {
                // slocal and tlocal are stored as raw attribute strings with no conversion.
                this.slocal = xmlr.getAttributeValue( i );
            } else if( attrlocalname.equalsIgnoreCase( "tlocal" ) ) {
                this.tlocal = xmlr.getAttributeValue( i );
            } else if( attrlocalname.equalsIgnoreCase( "re" ) ) {
                this.re = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXMLAttribute( xmlr.getAttributeValue( i ) );
            }
        }
        // Skips any content up to this element's end tag, naming it after the start element the
        // reader is still on.
        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd( xmlr, xmlr.getLocalName() );
    }

    /**
     * Re-entry guard: a nested equals against the object already being compared returns true, and
     * any other nested comparison returns false.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals( Object obj ) {
        if( !( obj instanceof ConflictInformation ) ) return false;
        ConflictInformation other = (ConflictInformation)obj;
        if( obj == null ) return false;
        if( this == obj ) return true;
        if( __equalsCalc != null ) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // ct is compared with ConflictType.equals, which is identity, so it relies on the shared
        // constants.
        _equals =
                ((this.ct==null && other.getCt()==null) ||
                        (this.ct!=null &&
                        this.ct.equals( other.getCt() )))
                &&
                this.vf == other.getVf() &&
                this.pcid == other.getPcid() &&
                ((this.slocal==null && other.getSlocal()==null) ||
                        (this.slocal!=null &&
                        this.slocal.equals( other.getSlocal() )))
                &&
                ((this.tlocal==null && other.getTlocal()==null) ||
                        (this.tlocal!=null &&
                        this.tlocal.equals( other.getTlocal() )))
                &&
                this.re == other.getRe();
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
        // The hash is a plain int sum that wraps on overflow. For example, ct None, vf 2, pcid 5,
        // re 1 and null strings give 1 + "None".hashCode() + 2 + 5 + 1.
        int _hashCode = 1;
        if( getCt() != null ) {
            _hashCode += getCt().hashCode();
        }
        _hashCode += getVf();
        _hashCode += getPcid();
        if( getSlocal() != null ) {
            _hashCode += getSlocal().hashCode();
        }
        if( getTlocal() != null ) {
            _hashCode += getTlocal().hashCode();
        }
        _hashCode += getRe();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
