/*
 * A VersionSpec subtype that carries one int, cs. toXML writes it as an attribute of a single
 * empty element, and fromXML reads it back from the attributes of the current start tag. equals
 * and hashCode add cs to the base class comparison and hash.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ChangesetVersionSpec extends com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec implements
		java.io.Serializable {
	private int cs;

	public ChangesetVersionSpec() {
	}

	public ChangesetVersionSpec(int cs) {
		this.cs = cs;
	}

	/**
	 * Gets the cs value for this ChangesetVersionSpec.
	 * 
	 * @return cs
	 */
	public int getCs() {
		return cs;
	}

	/**
	 * Sets the cs value for this ChangesetVersionSpec.
	 * 
	 * @param cs
	 */
	public void setCs(int cs) {
		this.cs = cs;
	}

	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		writer.writeStartElement(elementName);
		// Names this subtype as ChangesetVersionSpec. It is written straight after the start tag,
		// where StAX requires attributes to go.
		writer.writeAttribute("xsi", null, "type", "ChangesetVersionSpec");
		XMLStreamWriterHelper.toXMLAttribute(writer, "cs", cs);
		writer.writeEndElement();
	}

	/**
	 * Must be called with the reader on this element's start tag, where the attributes are read. A
	 * missing cs attribute leaves the current value, which is 0 on a new object. Attribute names
	 * match without regard to case.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		String attrName;
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			attrName = reader.getAttributeLocalName(i);
			if (attrName.equalsIgnoreCase("cs")) {
				cs = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			}
		}
		// Hands the current element's name to the helper, so the rest of the element is consumed
		// before control returns to the caller.
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof ChangesetVersionSpec))
			return false;
		ChangesetVersionSpec other = (ChangesetVersionSpec) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Both the base class state and cs must match. An instance of another VersionSpec subtype
		// already failed the instanceof check above.
		_equals = super.equals(obj) && this.cs == other.getCs();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Base hash plus cs: for example, a base of 10 and cs 42 give 52.
		int _hashCode = super.hashCode();
		_hashCode += getCs();
		__hashCodeCalc = false;
		return _hashCode;
	}

}
