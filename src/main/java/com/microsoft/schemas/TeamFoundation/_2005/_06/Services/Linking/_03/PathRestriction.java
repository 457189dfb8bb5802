/*
 * Holds one path restriction: a user string, an array of item strings and an all-changes flag. It
 * moves these to and from XML on StAX streams. toXML writes the three values as children of an
 * element whose name the caller picks. fromXML reads them back from the reader's current element,
 * matching child names without regard to case and skipping unknown children. The SOAP stubs build
 * one instance per child of a restrictions element. equals and hashCode work from field values and
 * use per-instance flags to stop re-entrant calls from recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class PathRestriction implements java.io.Serializable {
    private java.lang.String user;

    private java.lang.String[] items;

    private boolean allChangesIncluded;

    /**
     * Holds the object being compared while equals runs. A nested equals call made during that
     * time answers only by identity with this object.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * True while hashCode runs, so a nested call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    public PathRestriction() {
    }

    public PathRestriction(
           java.lang.String user,
           java.lang.String[] items,
           boolean allChangesIncluded) {
           this.user = user;
           this.items = items;
           this.allChangesIncluded = allChangesIncluded;
    }

    /**
     * Gets the user value for this PathRestriction.
     * 
     * @return user
     */
    public java.lang.String getUser() {
        return user;
    }


    /**
     * Sets the user value for this PathRestriction.
     * 
     * @param user
     */
    public void setUser(java.lang.String user) {
        this.user = user;
    }


    /**
     * Gets the items value for this PathRestriction.
     * 
     * @return items
     */
    public java.lang.String[] getItems() {
        return items;
    }


    /**
     * Sets the items value for this PathRestriction.
     * 
     * @param items
     */
    public void setItems(java.lang.String[] items) {
        this.items = items;
    }


    /**
     * Gets the allChangesIncluded value for this PathRestriction.
     * 
     * @return allChangesIncluded
     */
    public boolean isAllChangesIncluded() {
        return allChangesIncluded;
    }


    /**
     * Sets the allChangesIncluded value for this PathRestriction.
     * 
     * @param allChangesIncluded
     */
    public void setAllChangesIncluded(boolean allChangesIncluded) {
        this.allChangesIncluded = allChangesIncluded;
    }
    
    /**
     * Writes the children in the fixed order User, Items, AllChangesIncluded. Items goes through
     * the array helper with String as the element type, which is resolved once and then cached in
     * stringClass.
     */
    public void toXML(XMLStreamWriter xmlsw, String name) throws XMLStreamException {
        xmlsw.writeStartElement(name);
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(xmlsw , "User", user);
                    com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.baseArrayToXML(xmlsw, "Items", stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass, items);
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(xmlsw , "AllChangesIncluded", allChangesIncluded);
        xmlsw.writeEndElement();
    }
    
    /**
     * Expects the reader on this object's start tag, so that next() steps into its children. The
     * first end tag that next() reports at this level is the object's own and ends the method. A
     * field whose element is missing keeps the value it already had.
     */
    public void fromXML(XMLStreamReader xmlsr) throws XMLStreamException {
        while( true )
        {
            int event = xmlsr.next();
            switch ( event )
            {
                case XMLStreamReader.START_ELEMENT:
                    // Child names match without regard to case. Unrecognised children are consumed
                    // up to their own end tag by readUntilElementEnd, so that end tag is not taken
                    // for this object's end.
                    String name = xmlsr.getLocalName();
                    // getElementText leaves the cursor on the User end tag. The outer next() then
                    // moves past that tag, so it is not read as the end of this object.
                    if ( name.equalsIgnoreCase("User") )
                        this.user = xmlsr.getElementText( );
                    else
                        if ( name.equalsIgnoreCase("Items") )
                        {
                            List<java.lang.String> list = new ArrayList<java.lang.String>();
                            while ( true ) {
                                // nextTag skips whitespace. Each start tag is one item whose text
                                // is read, which leaves the cursor on that item's end tag. The
                                // following nextTag therefore yields either another item or the
                                // Items end tag that breaks the loop. An empty Items element gives
                                // a zero-length array.
                                event = xmlsr.nextTag();                         
                                if ( event == XMLStreamReader.START_ELEMENT ) {
                                    name = xmlsr.getLocalName();
                                                    list.add(com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.stringFromXML(xmlsr.getElementText()));
                                                }
                                if( event == XMLStreamReader.END_ELEMENT )
                                    break;
                            }
                            this.items = (java.lang.String[]) list.toArray( new java.lang.String[0]);
                        }
                        else
                            if ( name.equalsIgnoreCase("AllChangesIncluded") )
                                this.allChangesIncluded = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.booleanFromXML(xmlsr.getElementText( ));
                            else
                                com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(xmlsr, name);
                    break;
                case XMLStreamReader.END_ELEMENT:
                    return;
            }
        }
    }

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PathRestriction)) return false;
        PathRestriction other = (PathRestriction) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is in progress, a nested call answers only whether it is comparing
        // against the same object. This cuts off cycles between objects that refer to each other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null users, or two null item arrays, count as equal. Arrays.equals compares items
        // one by one, so length and order both matter.
        _equals = 
            ((this.user==null && other.getUser()==null) || 
             (this.user!=null &&
              this.user.equals(other.getUser()))) &&
            ((this.items==null && other.getItems()==null) || 
             (this.items!=null &&
              java.util.Arrays.equals(this.items, other.getItems()))) &&
            this.allChangesIncluded == other.isAllChangesIncluded();
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds field hashes to a start of 1. For example, user "a" (hash 97), null items and a
        // false flag give 1 + 97 + 1237 = 1335.
        int _hashCode = 1;
        if (getUser() != null) {
            _hashCode += getUser().hashCode();
        }
        if (getItems() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getItems());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getItems(), i);
                // Null items and items that are themselves arrays add nothing. Because the total
                // is a sum, it does not depend on item order, and arrays that are equal element by
                // element still hash alike.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += (isAllChangesIncluded() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * String class shared by toXML calls and filled on first use. The fill is not synchronised,
     * but two threads racing only repeat the same lookup.
     */
    static java.lang.Class stringClass;
    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */
    static java.lang.Class classForName(java.lang.String string) {
        try {
            return java.lang.Class.forName(string);
        } catch (java.lang.ClassNotFoundException ex) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
