/*
 * Carries an identifier and four string lists (allow, deny, allowInherited, denyInherited) and
 * moves them to and from XML through StAX. toXML writes ident as an attribute of an element whose
 * name the caller chooses, and writes each list as a child element. fromXML must be called with
 * the reader on this element's start tag. It reads the ident attribute, then walks the children up
 * to the element's end tag, rebuilding each known list and skipping unknown children. equals and
 * hashCode use the same five fields, with per-instance guard fields that stop a re-entrant call
 * from recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class AccessEntry implements java.io.Serializable {
    /**
     * The arrays are held by reference: the constructor, getters and setters pass the same array
     * objects in and out, so changing an element of a returned array also changes this entry.
     */
    private java.lang.String[] allow;
    private java.lang.String[] deny;
    private java.lang.String[] allowInherited;
    private java.lang.String[] denyInherited;
    private java.lang.String ident;

    public AccessEntry() {
    }

    /**
     * Stores the given arrays as they are, without copying. Any argument may be null, which equals
     * and hashCode treat as an absent list.
     */
    public AccessEntry(java.lang.String[] allow, java.lang.String[] deny,
            java.lang.String[] allowInherited, java.lang.String[] denyInherited,
            java.lang.String ident) {
        this.allow = allow;
        this.deny = deny;
        this.allowInherited = allowInherited;
        this.denyInherited = denyInherited;
        this.ident = ident;
    }
    
    /**
     * Gets the allow list of this AccessEntry.
     * 
     * @return allow
     */
    public java.lang.String[] getAllow() {
        return allow;
    }
    
    /**
     * Sets the allow list of this AccessEntry.
     *     
     * @param allow
     */
    public void setAllow(java.lang.String[] allow) {
        this.allow = allow;
    }

    public java.lang.String[] getDeny() {
        return deny;
    }
    
    
    public void setDeny(java.lang.String[] deny) {
        this.deny = deny;
    }


    /**
     * Gets the allowInherited list of this AccessEntry.
     * 
     * @return allowInherited
     */
    public java.lang.String[] getAllowInherited() {
        return allowInherited;
    }
    
    /**
     * Sets the allowInherited list of this AccessEntry.
     * 
     * @param allowInherited
     */
    public void setAllowInherited(java.lang.String[] allowInherited) {
        this.allowInherited = allowInherited;
    }

    /**
     * Gets the denyInherited list of this AccessEntry.
     * 
     * @return denyInherited
     */
    public java.lang.String[] getDenyInherited() {
        return denyInherited;
    }
    
    /**
     * Sets the denyInherited list of this AccessEntry.
     * 
     * @param denyInherited
     */
    public void setDenyInherited(java.lang.String[] denyInherited) {
        this.denyInherited = denyInherited;
    }

    /**
     * Gets the ident of this AccessEntry.
     * 
     * @return ident
     */
    public java.lang.String getIdent() {
        return ident;
    }
    
    /**
     * Sets the ident of this AccessEntry.
     * 
     * @param ident
     */
    public void setIdent(java.lang.String ident) {
        this.ident = ident;
    }
    

    /**
     * The caller picks tagName, so the same entry can be written under whatever element name the
     * enclosing message uses.
     */
    public void toXML(XMLStreamWriter writer, String tagName) throws XMLStreamException {
		writer.writeStartElement(tagName);

    	// The ident attribute must be written right after writeStartElement and before any child,
    	// because a StAX writer accepts attributes only while the start tag is still open.
    	XMLStreamWriterHelper.toXMLAttribute(writer, "ident", ident);
		
    	// Children are written in the order Allow, Deny, AllowInherited, DenyInherited. fromXML
    	// matches them by name, so it accepts them in any order.
    	XMLStreamWriterHelper.baseArrayToXML(writer, "Allow", java.lang.String.class, allow);
    	XMLStreamWriterHelper.baseArrayToXML(writer, "Deny", java.lang.String.class, deny);
    	
		XMLStreamWriterHelper.baseArrayToXML(writer, "AllowInherited", java.lang.String.class, allowInherited);
		XMLStreamWriterHelper.baseArrayToXML(writer, "DenyInherited", java.lang.String.class, denyInherited);
    	
		writer.writeEndElement();
	}
	
	/**
	 * Fields whose attribute or child is absent from the input keep their previous values, so
	 * reading into a reused object can mix old and new data.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;
		
		for (int i = 0; i < reader.getAttributeCount(); i ++) {
			String attName = reader.getAttributeLocalName(i);
			// Names are compared ignoring case, so "IDENT" and "ident" both fill the field.
			if (attName.equalsIgnoreCase("ident")) {
				ident = reader.getAttributeValue(i);		
			}
		}

		// Each pass takes one event. The loop stops at the first END_ELEMENT that next() returns,
		// which is this entry's own closing tag, because each recognised list is read up to its
		// own closing tag inside its branch.
		do {
			event = reader.next();
			
			if (event == XMLStreamReader.START_ELEMENT) {
				String name = reader.getLocalName();
				if (name.equalsIgnoreCase("Allow")) {
					// Collects the list's child texts in document order. For example,
					// <Allow><string>a</string><string>b</string></Allow> gives "a" then "b", and
					// allow becomes {"a","b"}.
					java.util.ArrayList alist = new java.util.ArrayList();  
					do {
						// nextTag skips whitespace and comments and stops on the next start or end
						// tag. getElementText then reads one child's text and leaves the reader on
						// that child's end tag, so the next nextTag lands on the following child
						// or on the list's closing tag.
						int e = reader.nextTag();
						if (e == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
							  alist.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
						}
						// This break is what ends the loop, since event still holds START_ELEMENT
						// while it runs. An empty <Allow/> breaks on the first call and yields an
						// empty array.
						if (e == XMLStreamReader.END_ELEMENT)
							break;
					} while (event != XMLStreamReader.END_ELEMENT);
					// toArray with a zero-length String array returns a new String[] sized to the
					// list.
					allow = (java.lang.String[])alist.toArray(new java.lang.String[0]);
				} else if (name.equalsIgnoreCase("Deny")) {
					// Same reading steps as for Allow, filling deny.
					java.util.ArrayList alist = new java.util.ArrayList();  
					do {
						int e = reader.nextTag();
						if (e == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
							  alist.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
						}
						if (e == XMLStreamReader.END_ELEMENT)
							break;
					} while (event != XMLStreamReader.END_ELEMENT);
					deny = (java.lang.String[])alist.toArray(new java.lang.String[0]);
				} else if (name.equalsIgnoreCase("AllowInherited")) {
					// Same reading steps as for Allow, filling allowInherited.
					java.util.ArrayList alist = new java.util.ArrayList();  
					do {
						int e = reader.nextTag();
						if (e == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
							  alist.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
						}
						if (e == XMLStreamReader.END_ELEMENT)
							break;
					} while (event != XMLStreamReader.END_ELEMENT);
					allowInherited = (java.lang.String[])alist.toArray(new java.lang.String[0]);
				} else if (name.equalsIgnoreCase("DenyInherited")) {
					// Same reading steps as for Allow, filling denyInherited.
					java.util.ArrayList alist = new java.util.ArrayList();  
					do {
						int e = reader.nextTag();
						if (e == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
							  alist.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
						}
						if (e == XMLStreamReader.END_ELEMENT)
							break;
					} while (event != XMLStreamReader.END_ELEMENT);
					denyInherited = (java.lang.String[])alist.toArray(new java.lang.String[0]);
				} else {
					// If we don't know this element, read through it to the end of it
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
				}
			} 			
		} while (event != XMLStreamReader.END_ELEMENT);
	}
	
    /**
     * Holds the argument while equals runs on this instance. A nested call that finds it set
     * answers by identity instead of comparing fields again.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // A null argument fails this instanceof test and returns false here.
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.AccessEntry)) return false;
        com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.AccessEntry other = (com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.AccessEntry) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each array matches when both sides are null, or when both have the same length and equal
        // elements in the same order (Arrays.equals). ident uses String.equals.
        _equals = true && 
            ((this.allow==null && other.getAllow()==null) || 
             (this.allow!=null &&
              java.util.Arrays.equals(this.allow, other.getAllow()))) &&
            ((this.deny==null && other.getDeny()==null) || 
             (this.deny!=null &&
              java.util.Arrays.equals(this.deny, other.getDeny()))) &&
            ((this.allowInherited==null && other.getAllowInherited()==null) || 
             (this.allowInherited!=null &&
              java.util.Arrays.equals(this.allowInherited, other.getAllowInherited()))) &&
            ((this.denyInherited==null && other.getDenyInherited()==null) || 
             (this.denyInherited!=null &&
              java.util.Arrays.equals(this.denyInherited, other.getDenyInherited()))) &&
            ((this.ident==null && other.getIdent()==null) || 
             (this.ident!=null &&
              this.ident.equals(other.getIdent())));
        // Clears the guard so the next comparison runs in full.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds the hash of every non-null, non-array element of the four lists, plus
     * ident's hash. With only ident "x" set, the result is 1 + 120 = 121. Because this is a plain
     * sum, reordering a list keeps the same hash, and int overflow wraps without error.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getAllow() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAllow());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getAllow(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getDeny() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDeny());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDeny(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAllowInherited() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAllowInherited());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getAllowInherited(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getDenyInherited() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDenyInherited());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDenyInherited(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getIdent() != null) {
            _hashCode += getIdent().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
