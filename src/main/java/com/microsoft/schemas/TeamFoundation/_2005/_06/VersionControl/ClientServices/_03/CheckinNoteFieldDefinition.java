/*
 * Carries the four attributes ai, name, req and do of one element, held in attributeId, name,
 * required and doValue. It copies them to and from XML with StAX. toXML writes all four as
 * attributes of an element with no children. fromXML reads whichever of them are present on the
 * current start tag. The accessors follow the attribute names (getAi, isReq, get_do) rather than
 * the field names, and equals reads the other object through them.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CheckinNoteFieldDefinition implements java.io.Serializable {
	private java.lang.String attributeId;

	private java.lang.String name;

	private boolean required;

	private int doValue;

	public CheckinNoteFieldDefinition() {
	}

	public CheckinNoteFieldDefinition(java.lang.String attributeId, java.lang.String name, boolean required, int doValue) {
		this.attributeId = attributeId;
		this.name = name;
		this.required = required;
		this.doValue = doValue;
	}

	/**
	 * Gets the attributeId value for this CheckinNoteFieldDefinition.
	 * 
	 * @return attributeId
	 */
	public java.lang.String getAi() {
		return attributeId;
	}

	/**
	 * Sets the attributeId value for this CheckinNoteFieldDefinition.
	 * 
	 * @param attributeId
	 */
	public void setAi(java.lang.String attributeId) {
		this.attributeId = attributeId;
	}

	/**
	 * Gets the name value for this CheckinNoteFieldDefinition.
	 * 
	 * @return name
	 */
	public java.lang.String getName() {
		return name;
	}

	/**
	 * Sets the name value for this CheckinNoteFieldDefinition.
	 * 
	 * @param name
	 */
	public void setName(java.lang.String name) {
		this.name = name;
	}

	/**
	 * Gets the required value for this CheckinNoteFieldDefinition.
	 * 
	 * @return required
	 */
	public boolean isReq() {
		return required;
	}

	/**
	 * Sets the required value for this CheckinNoteFieldDefinition.
	 * 
	 * @param required
	 */
	public void setReq(boolean required) {
		this.required = required;
	}

	/**
	 * Gets the doValue value for this CheckinNoteFieldDefinition.
	 * 
	 * @return doValue
	 */
	public int get_do() {
		return doValue;
	}

	/**
	 * Sets the doValue value for this CheckinNoteFieldDefinition.
	 * 
	 * @param doValue
	 */
	public void set_do(int doValue) {
		this.doValue = doValue;
	}

	/**
	 * All four attributes go to the helper, null strings included, and the element gets no
	 * content.
	 */
	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		writer.writeStartElement(elementName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ai", attributeId);
		XMLStreamWriterHelper.toXMLAttribute(writer, "name", name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "req", required);
		XMLStreamWriterHelper.toXMLAttribute(writer, "do", doValue);
		writer.writeEndElement();
	}

	/**
	 * Reads only from the start tag the reader is on. Absent attributes keep their current values,
	 * so a new object keeps required false and doValue 0 when req or do is missing. Attribute
	 * names match without regard to case.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		String attrName;
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			attrName = reader.getAttributeLocalName(i);
			if (attrName.equalsIgnoreCase("ai")) {
				attributeId = reader.getAttributeValue(i);
			} else if (attrName.equalsIgnoreCase("name")) {
				name = reader.getAttributeValue(i);
			} else if (attrName.equalsIgnoreCase("req")) {
				// Converting the text to a boolean, and to an int for do below, is left to the
				// helper.
				required = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attrName.equalsIgnoreCase("do")) {
				doValue = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			}
		}
		// Hands the element's name to the helper, so the rest of the element is consumed before
		// the caller continues.
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof CheckinNoteFieldDefinition))
			return false;
		CheckinNoteFieldDefinition other = (CheckinNoteFieldDefinition) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// The strings are equal when both are null or equal by String.equals. required and doValue
		// must match exactly.
		_equals = true
				&& ((this.attributeId == null && other.getAi() == null) || (this.attributeId != null && this.attributeId.equals(other.getAi())))
				&& ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName()))) && this.required == other.isReq()
				&& this.doValue == other.get_do();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getAi() != null) {
			_hashCode += getAi().hashCode();
		}
		if (getName() != null) {
			_hashCode += getName().hashCode();
		}
		// Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237. With attributeId and name null,
		// required true and doValue 3, the result is 1 + 1231 + 3 = 1235.
		_hashCode += (isReq() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		_hashCode += get_do();
		__hashCodeCalc = false;
		return _hashCode;
	}

}
