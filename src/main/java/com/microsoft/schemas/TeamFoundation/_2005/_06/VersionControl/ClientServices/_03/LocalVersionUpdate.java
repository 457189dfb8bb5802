/*
 * Maps an update to an item's local version to a single XML element that carries two integers and
 * a string as attributes. toXML writes the element and closes it at once. fromXML expects the
 * reader on the start tag, assigns the attributes it recognises and consumes the rest of the
 * element. equals compares the integers by value and the string with null-safe equality, and
 * hashCode sums the same fields from a base of 1, both guarded against re-entrant calls on the
 * same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class LocalVersionUpdate
implements Serializable {

	private int itemid;
	private String tlocal;
	private int lver;

	public LocalVersionUpdate() {
		super();
	}

	public LocalVersionUpdate(int itemid, String tlocal, int lver) {
		super();
		this.itemid = itemid;
		this.tlocal = tlocal;
		this.lver = lver;
	}

	public int getItemid() {
		return this.itemid;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public String getTlocal() {
		return this.tlocal;
	}

	public void setTlocal(String tlocal) {
		this.tlocal = tlocal;
	}

	public int getLver() {
		return this.lver;
	}

	public void setLver(int lver) {
		this.lver = lver;
	}

    // Writes all of the data members of this class
    // that are marked as attributes to the xml stream in 
    // schema-compliant format.
    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);

        // These attribute names must match the ones fromXML checks.
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "itemid", this.itemid);
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "tlocal", this.tlocal);
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "lver", this.lver);

        xmlWriter.writeEndElement();
    }

    // Reads all of the data members of this class
    // that are marked as attributes from the xml stream in 
    // schema-compliant format and assigns them to the data members of this class
    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {

        // Matching is case-insensitive; attributes that are absent leave itemid and lver at 0 and
        // tlocal null on a fresh instance.
        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            String attribName = xmlReader.getAttributeLocalName(i);

            if (attribName.equalsIgnoreCase("itemid")) {
                this.itemid = XMLStreamReaderHelper.intFromXMLAttribute(xmlReader.getAttributeValue(i));
            } else if (attribName.equalsIgnoreCase("tlocal")) {
                this.tlocal = xmlReader.getAttributeValue(i);
            } else if (attribName.equalsIgnoreCase("lver")) {
                this.lver = XMLStreamReaderHelper.intFromXMLAttribute(xmlReader.getAttributeValue(i));
            }
        }
        // Consumes through the matching end tag so that the caller continues at the next sibling.
        XMLStreamReaderHelper.readUntilElementEnd(xmlReader, xmlReader.getLocalName());
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof LocalVersionUpdate)) {
			return false;
		}
		LocalVersionUpdate other = (LocalVersionUpdate) obj;
		if ((obj == null)) {
			return false;
		} else if ((this == obj)) {
			return true;
		} else {
			// A set marker means this instance is already comparing on the same thread, so the
			// nested call answers by identity.
			if (__equalsCalc != null) {
				return (__equalsCalc == obj);
			}
			__equalsCalc = obj;
			boolean _equals;
			// The integers compare by value, and tlocal matches only when both are null or the
			// strings are equal.
			_equals = true && this.itemid == other.getItemid() && ((this.tlocal == null && other.getTlocal() == null)
					|| (this.tlocal != null && this.tlocal.equals(other.getTlocal())))
					&& this.lver == other.getLver();
			__equalsCalc = null;
			return _equals;
		}
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		// For example itemid 3, tlocal null and lver 2 give 1 + 3 + 2 = 6; int addition wraps on
		// overflow instead of failing.
		_hashCode += getItemid();
		if (getTlocal() != null) {
			_hashCode += getTlocal().hashCode();
		}
		_hashCode += getLver();
		__hashCodeCalc = false;
		return _hashCode;
	}

}
