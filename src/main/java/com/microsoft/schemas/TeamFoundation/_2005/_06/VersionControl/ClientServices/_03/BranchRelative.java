/*
 * Pairs a from item and a to item with two integer ids and a flag, and converts the group to and
 * from XML with StAX. toXML writes reltoid, relfromid and reqstd as attributes, then writes each
 * non-null Item as a child element through Item.toXML. fromXML is called with the reader on the
 * element's start tag. It reads the attributes, then creates a new Item for each BranchFromItem or
 * BranchToItem child and lets Item.fromXML read it. equals and hashCode combine all five fields,
 * delegating the items to Item's own equals and hashCode.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class BranchRelative implements java.io.Serializable {
    private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item branchFromItem;
    private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item branchToItem;
    /**
     * These are primitives, so missing attributes leave them at their prior values, which are 0, 0
     * and false on a new object.
     */
    private int reltoid;
    private int relfromid;
    private boolean reqstd;

    public BranchRelative() {
    }

    public BranchRelative(
           com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item branchFromItem,
           com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item branchToItem,
           int reltoid,
           int relfromid,
           boolean reqstd) {
           this.branchFromItem = branchFromItem;
           this.branchToItem = branchToItem;
           this.reltoid = reltoid;
           this.relfromid = relfromid;
           this.reqstd = reqstd;
    }


    /**
     * Gets the branchFromItem value for this BranchRelative.
     * 
     * @return branchFromItem
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item getBranchFromItem() {
        return branchFromItem;
    }


    /**
     * Sets the branchFromItem value for this BranchRelative.
     * 
     * @param branchFromItem
     */
    public void setBranchFromItem(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item branchFromItem) {
        this.branchFromItem = branchFromItem;
    }


    /**
     * Gets the branchToItem value for this BranchRelative.
     * 
     * @return branchToItem
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item getBranchToItem() {
        return branchToItem;
    }


    /**
     * Sets the branchToItem value for this BranchRelative.
     * 
     * @param branchToItem
     */
    public void setBranchToItem(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item branchToItem) {
        this.branchToItem = branchToItem;
    }


    /**
     * Gets the reltoid value for this BranchRelative.
     * 
     * @return reltoid
     */
    public int getReltoid() {
        return reltoid;
    }


    /**
     * Sets the reltoid value for this BranchRelative.
     * 
     * @param reltoid
     */
    public void setReltoid(int reltoid) {
        this.reltoid = reltoid;
    }


    /**
     * Gets the relfromid value for this BranchRelative.
     * 
     * @return relfromid
     */
    public int getRelfromid() {
        return relfromid;
    }


    /**
     * Sets the relfromid value for this BranchRelative.
     * 
     * @param relfromid
     */
    public void setRelfromid(int relfromid) {
        this.relfromid = relfromid;
    }


    /**
     * Gets the reqstd value for this BranchRelative.
     * 
     * @return reqstd
     */
    public boolean isReqstd() {
        return reqstd;
    }


    /**
     * Sets the reqstd value for this BranchRelative.
     * 
     * @param reqstd
     */
    public void setReqstd(boolean reqstd) {
        this.reqstd = reqstd;
    }

    
    /**
     * Attributes are written first, since StAX accepts them only while the start tag is open.
     */
    public void toXML(XMLStreamWriter writer, String tagName) throws XMLStreamException {
		writer.writeStartElement(tagName);

    	XMLStreamWriterHelper.toXMLAttribute(writer, "reltoid", reltoid);						
		XMLStreamWriterHelper.toXMLAttribute(writer, "relfromid", relfromid);
		XMLStreamWriterHelper.toXMLAttribute(writer, "reqstd",  reqstd);

    	// A null item is left out rather than written empty, so reading this output back leaves
    	// that field as it was (null on a new object).
    	if (branchFromItem != null)
			branchFromItem.toXML(writer, "BranchFromItem");		
    	if (branchToItem != null)
			branchToItem.toXML(writer, "BranchToItem");		

		writer.writeEndElement();
	}
	
	/**
	 * Attribute names are matched ignoring case, and fields missing from the input are not reset.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;
		
		for (int i = 0; i < reader.getAttributeCount(); i ++) {
			String attName = reader.getAttributeLocalName(i);
			if (attName.equalsIgnoreCase("reltoid")) {
				reltoid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attName.equalsIgnoreCase("relfromid")) {
				relfromid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));		
			} else if (attName.equalsIgnoreCase("reqstd")) {
				// booleanFromXMLAttribute turns the attribute text into the flag.
				reqstd = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));		
			}		
		}
               
		// Stops at the first END_ELEMENT that next() returns, meant to be this element's own
		// closing tag.
		do {
			event = reader.next();
			
			if (event == XMLStreamReader.START_ELEMENT) {
				String name = reader.getLocalName();
				if (name.equalsIgnoreCase("BranchFromItem")) {
					// Each child gets a fresh Item, so a second BranchFromItem child replaces the
					// first instead of merging with it.
					branchFromItem = new com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item();
					// Item.fromXML is handed the reader while it is still on the child's start
					// tag.
					branchFromItem.fromXML(reader);
				} else if (name.equalsIgnoreCase("BranchToItem")) {
					branchToItem = new com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item();
					branchToItem.fromXML(reader);
				} else {
					// If we don't know this element, read through it to the end of it
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
				}
			} 			
		} while (event != XMLStreamReader.END_ELEMENT);
	}
	

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.BranchRelative)) return false;
        com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.BranchRelative other = (com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.BranchRelative) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The items are compared through Item.equals; the ints and the flag are compared with ==.
        _equals = true && 
            ((this.branchFromItem==null && other.getBranchFromItem()==null) || 
             (this.branchFromItem!=null &&
              this.branchFromItem.equals(other.getBranchFromItem()))) &&
            ((this.branchToItem==null && other.getBranchToItem()==null) || 
             (this.branchToItem!=null &&
              this.branchToItem.equals(other.getBranchToItem()))) &&
            this.reltoid == other.getReltoid() &&
            this.relfromid == other.getRelfromid() &&
            this.reqstd == other.isReqstd();
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Example: with both items null, reltoid 2, relfromid 3 and reqstd true, the result is 1 + 2 +
     * 3 + 1231 = 1237. With reqstd false, it adds 1237 instead of 1231, giving 1243.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getBranchFromItem() != null) {
            _hashCode += getBranchFromItem().hashCode();
        }
        if (getBranchToItem() != null) {
            _hashCode += getBranchToItem().hashCode();
        }
        _hashCode += getReltoid();
        _hashCode += getRelfromid();
        _hashCode += (isReqstd() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
