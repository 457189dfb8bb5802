/*
 * Carries the outcome of a checkin: a changeset number, a date, the undone server items and the
 * implicit items. The number and date travel as attributes of the element. The two arrays travel
 * as wrapper elements with one child per entry. fromXML reads the attributes first, while the
 * reader still sits on the start tag, then walks the children in the layout toXML writes. equals
 * and hashCode cover all four fields, with per-instance re-entry guards.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class CheckinResult implements java.io.Serializable {
    public CheckinResult() {}
    public CheckinResult(
            java.lang.String[] undoneServerItems,
            com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item[] implicitItems,
            int cset,
            java.util.Calendar date) {
        this.undoneServerItems = undoneServerItems;
        this.implicitItems = implicitItems;
        this.cset = cset;
        this.date = date;
    }

    private java.lang.String[] undoneServerItems;
    public java.lang.String[] getUndoneServerItems() { return undoneServerItems; }
    public void setUndoneServerItems(java.lang.String[] undoneServerItems) { this.undoneServerItems = undoneServerItems; }

    private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item[] implicitItems;
    public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item[] getImplicitItems() { return implicitItems; }
    public void setImplicitItems(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item[] implicitItems) { this.implicitItems = implicitItems; }

    private int cset;
    public int getCset() { return cset; }
    public void setCset(int cset) { this.cset = cset; }

    private java.util.Calendar date;
    public java.util.Calendar getDate() { return date; }
    public void setDate(java.util.Calendar date) { this.date = date; }

    public void toXML( XMLStreamWriter xmlrw, String name ) throws XMLStreamException {
        xmlrw.writeStartElement( name );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "cset", this.cset );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute( xmlrw, "date", this.date );
        // The String class is looked up once and cached in stringClass for the array helper.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.baseArrayToXML( xmlrw, "UndoneServerItems", stringClass==null? (stringClass = loadClass("java.lang.String")) : stringClass, this.undoneServerItems );
        // ImplicitItems is left out when null or empty, and null entries are skipped. Reading it
        // back therefore leaves a fresh object's array null in the first case and shorter in the
        // second.
        if( implicitItems != null && implicitItems.length > 0 ) {
            xmlrw.writeStartElement( "ImplicitItems" );
            for( int i=0; i<implicitItems.length; i++ ) {
                if( implicitItems[i] != null )
                implicitItems[i].toXML( xmlrw, "Item" );
            }
            xmlrw.writeEndElement();
        }
        xmlrw.writeEndElement();
    }

    // All (possible) elements and attributes are optional
    public void fromXML( XMLStreamReader xmlr ) throws XMLStreamException {
        String attrlocalname;
        // Attributes must be read before next() is called, since they belong to the current start
        // element. Unknown attributes are ignored, and absent ones leave their fields unchanged.
        for( int i=0; i<xmlr.getAttributeCount(); i++ ) {
            attrlocalname = xmlr.getAttributeLocalName( i );
            if( attrlocalname.equalsIgnoreCase( "cset" ) ) {
                this.cset = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXMLAttribute( xmlr.getAttributeValue( i ) );
            } else if( attrlocalname.equalsIgnoreCase( "date" ) ) {
                this.date = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.calendarFromXMLAttribute( xmlr.getAttributeValue( i ) );
            }
        }
        while( true ) {
            switch( xmlr.next() ) {
                case XMLEvent.START_ELEMENT:
                    String localName = xmlr.getLocalName();
                    if( localName.equalsIgnoreCase( "UndoneServerItems" ) ) {
                        java.util.ArrayList<java.lang.String> __list = new java.util.ArrayList<java.lang.String>();
                        undoneLoop:
                        while( true ) {
                            // nextTag skips whitespace and comments between entries, and throws
                            // XMLStreamException on other text. getElementText leaves the reader
                            // on each entry's end tag, so the first END_ELEMENT reached here is
                            // the wrapper's own and ends the loop.
                            switch( xmlr.nextTag() ) {
                                    case XMLEvent.START_ELEMENT:
                                        xmlr.getLocalName();
                                        __list.add( com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.stringFromXML( xmlr.getElementText() ) );
                                        break;
                                    case XMLEvent.END_ELEMENT:

                                break undoneLoop;

                            }
                        }

                        // An empty wrapper yields a zero-length array rather than null.
                        undoneServerItems = (java.lang.String[])__list.toArray( new java.lang.String[0] );
                    } else if( localName.equalsIgnoreCase( "ImplicitItems" ) ) {
                        java.util.ArrayList<com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item> __list = new java.util.ArrayList<com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item>();
                        implicitLoop:
                        while( true ) {
                            switch( xmlr.nextTag() ) {
                                    case XMLEvent.START_ELEMENT:
                                        // Each child becomes an Item, whatever its name. The loop
                                        // relies on Item.fromXML reading up to that child's end
                                        // tag, so that the next nextTag lands on a sibling or on
                                        // the wrapper's end.
                                        com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item __listItem = new com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item();
                                        __list.add( __listItem );
                                        __listItem.fromXML( xmlr );
                                        break;
                                    case XMLEvent.END_ELEMENT:

                                break implicitLoop;

                            }
                        }

                        implicitItems = (com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item[])__list.toArray( new com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item[0] );
                    } else
                        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd( xmlr, localName );
                    break;
            case XMLEvent.END_ELEMENT:

                return ;
            }
        }
    }

    /**
     * Re-entry guard: a nested equals against the object already being compared returns true, and
     * any other nested comparison returns false.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals( Object obj ) {
        if( !( obj instanceof CheckinResult ) ) return false;
        CheckinResult other = (CheckinResult)obj;
        if( obj == null ) return false;
        if( this == obj ) return true;
        if( __equalsCalc != null ) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays are compared element by element with Arrays.equals, so Item equality decides
        // whether the implicit items match.
        _equals = true &&
                ((this.undoneServerItems==null && other.getUndoneServerItems()==null) ||
                        (this.undoneServerItems!=null &&
                        java.util.Arrays.equals( this.undoneServerItems, other.getUndoneServerItems() )))
                &&
                ((this.implicitItems==null && other.getImplicitItems()==null) ||
                        (this.implicitItems!=null &&
                        java.util.Arrays.equals( this.implicitItems, other.getImplicitItems() )))
                &&
                this.cset == other.getCset() &&
                ((this.date==null && other.getDate()==null) ||
                        (this.date!=null &&
                        this.date.equals( other.getDate() )))
        ;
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
        int _hashCode = 1;
        // Array entries are added one at a time, skipping nulls and nested arrays. For example,
        // undone items "a" and null, no implicit items, cset 3 and no date give 1 + 97 + 3 = 101.
        if( getUndoneServerItems() != null ) {
            for( int i=0;
                 i < java.lang.reflect.Array.getLength( getUndoneServerItems() );
                 i++ ) {
                java.lang.Object obj = java.lang.reflect.Array.get( getUndoneServerItems(), i );
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if( getImplicitItems() != null ) {
            for( int i=0;
                 i < java.lang.reflect.Array.getLength( getImplicitItems() );
                 i++ ) {
                java.lang.Object obj = java.lang.reflect.Array.get( getImplicitItems(), i );
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += getCset();
        if( getDate() != null ) {
            _hashCode += getDate().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Cached java.lang.String class, loaded on first use
    static Class stringClass;

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, with the
     * original exception as its cause, so callers need not catch a checked exception.
     */
    static Class loadClass( String name ) {
        try {
            return Class.forName( name );
        } catch( ClassNotFoundException cnfe ) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( cnfe );
        }
    }
}
