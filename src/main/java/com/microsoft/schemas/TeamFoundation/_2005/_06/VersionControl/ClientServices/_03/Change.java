/*
 * Couples an Item with an integer change type and moves both to and from XML with StAX. toXML
 * turns type into string values through ChangeTypeNull.toStringValues, writes them as the type
 * attribute with the bitfield helper, then writes the item as an Item child when it is not null.
 * fromXML reverses this with bitfieldEnumFromXMLAttribute and ChangeTypeNull.fromStringValues, and
 * hands an Item child to a new Item's fromXML. equals and hashCode use both fields.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Change implements java.io.Serializable {
    private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item item;
    /**
     * Kept as a plain int; conversion to and from its attribute text goes through ChangeTypeNull.
     */
    private int type;

    public Change() {
    }

    public Change(
           com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item item,
           int type) {
           this.item = item;
           this.type = type;
    }


    /**
     * Gets the item value for this Change.
     * 
     * @return item
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item getItem() {
        return item;
    }


    /**
     * Sets the item value for this Change.
     * 
     * @param item
     */
    public void setItem(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item item) {
        this.item = item;
    }


    /**
     * Gets the type value for this Change.
     * 
     * @return type
     */
    public int getType() {
        return type;
    }


    /**
     * Sets the type value for this Change.
     * 
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    
    public void toXML(XMLStreamWriter writer, String tagName) throws XMLStreamException {
		writer.writeStartElement(tagName);

		// type is written before the Item child because StAX accepts attributes only while the
		// start tag is open.
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "type", ChangeTypeNull.toStringValues(type));
    	if (item != null) {
    		item.toXML(writer, "Item");
    	}
    	
		writer.writeEndElement();
	}
	
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;
		
		for (int i = 0; i < reader.getAttributeCount(); i ++) {
			String attName = reader.getAttributeLocalName(i);
			// Matched ignoring case. Without a type attribute, type keeps its previous value (0 on
			// a new object).
			if (attName.equalsIgnoreCase("type")) {
				type = ChangeTypeNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
			}		
		}
		
		// Stops at the first END_ELEMENT that next() returns, meant to be this change's own
		// closing tag.
		do {
			event = reader.next();
			
			if (event == XMLStreamReader.START_ELEMENT) {
				String name = reader.getLocalName();
				
		        if (name.equalsIgnoreCase("Item")) {
		        	// A fresh Item for each Item child means a later child replaces an earlier
		        	// one; the reader is still on the child's start tag when it is handed over.
		        	item = new Item();
		        	item.fromXML(reader);
		        } else {
					// If we don't know this element, read through it to the end of it
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
		        }
			}			 			
		} while (event != XMLStreamReader.END_ELEMENT);
	}

    /**
     * Holds the argument while equals runs, so a re-entrant comparison returns by identity instead
     * of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Change)) return false;
        com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Change other = (com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Change) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The item is compared through Item.equals and the type with ==.
        _equals = true && 
            ((this.item==null && other.getItem()==null) || 
             (this.item!=null &&
              this.item.equals(other.getItem()))) &&
            this.type == other.getType();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Example: with item null and type 4, the result is 1 + 4 = 5. A re-entrant call returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getItem() != null) {
            _hashCode += getItem().hashCode();
        }
        _hashCode += getType();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
