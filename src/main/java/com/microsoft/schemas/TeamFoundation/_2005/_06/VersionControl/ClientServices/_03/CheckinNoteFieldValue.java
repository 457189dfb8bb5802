/*
 * Pairs a name with a string value and copies both, as the name and val attributes of one empty
 * element, using StAX. fromXML reads them from the current start tag. equals and hashCode compare
 * and hash the two strings with null handled, each guarded against re-entry on the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CheckinNoteFieldValue implements java.io.Serializable {
	private java.lang.String name;

	private java.lang.String val;

	public CheckinNoteFieldValue() {
	}

	public CheckinNoteFieldValue(java.lang.String name, java.lang.String val) {
		this.name = name;
		this.val = val;
	}

	/**
	 * Gets the name value for this CheckinNoteFieldValue.
	 * 
	 * @return name
	 */
	public java.lang.String getName() {
		return name;
	}

	/**
	 * Sets the name value for this CheckinNoteFieldValue.
	 * 
	 * @param name
	 */
	public void setName(java.lang.String name) {
		this.name = name;
	}

	/**
	 * Gets the val value for this CheckinNoteFieldValue.
	 * 
	 * @return val
	 */
	public java.lang.String getVal() {
		return val;
	}

	/**
	 * Sets the val value for this CheckinNoteFieldValue.
	 * 
	 * @param val
	 */
	public void setVal(java.lang.String val) {
		this.val = val;
	}

	/**
	 * Writes an element with no children, so a parent's read loop meets its end tag right after
	 * its start tag.
	 */
	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		writer.writeStartElement(elementName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "name", name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "val", val);
		writer.writeEndElement();
	}

	/**
	 * Needs the reader on this element's start tag. Unknown attributes are ignored, and a missing
	 * one leaves its field as it was, which is null on a new object.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		String attrName;
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			attrName = reader.getAttributeLocalName(i);
			if (attrName.equalsIgnoreCase("name")) {
				name = reader.getAttributeValue(i);
			} else if (attrName.equalsIgnoreCase("val")) {
				val = reader.getAttributeValue(i);
			}
		}
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof CheckinNoteFieldValue))
			return false;
		CheckinNoteFieldValue other = (CheckinNoteFieldValue) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Null equals only null; otherwise String.equals decides, case-sensitively, although
		// attribute names on read are matched without regard to case.
		_equals = true && ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName())))
				&& ((this.val == null && other.getVal() == null) || (this.val != null && this.val.equals(other.getVal())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Example: name "a" (hash 97) and val null give 1 + 97 = 98. Swapping the two strings
		// between the fields gives the same hash even though equals would be false.
		int _hashCode = 1;
		if (getName() != null) {
			_hashCode += getName().hashCode();
		}
		if (getVal() != null) {
			_hashCode += getVal().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
