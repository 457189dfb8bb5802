/*
 * Serializable name/value holder that writes itself as one XML element carrying name and val
 * attributes and reads itself back from such an element. Equality and hashing use both fields, and
 * either field may be null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class NameValuePair implements Serializable {
	private String name;
	private String val;

	public NameValuePair() {
	}

	public NameValuePair(String name, String val) {
		this.name = name;
		this.val = val;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException {
		writer.writeStartElement(elementName);

		XMLStreamWriterHelper.toXMLAttribute(writer, "name", this.name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "val", this.val);

		writer.writeEndElement();
	}

	/**
	 * Must be called while the reader sits on the element's START_ELEMENT, since attribute access
	 * is only valid there. Attribute names match ignoring case, unknown ones are ignored, and a
	 * missing attribute leaves its field unchanged.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attributeName = reader.getAttributeLocalName(i);

			if (attributeName.equalsIgnoreCase("name")) {
				this.name = reader.getAttributeValue(i);
			} else if (attributeName.equalsIgnoreCase("val")) {
				this.val = reader.getAttributeValue(i);
			}
		}

		// Advances through the rest of the element named by the current local name.
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	private Object equalsCalc = null;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof NameValuePair))
			return false;

		NameValuePair other = (NameValuePair) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// Reentrancy guard: while a comparison is in progress, a nested call returns true only for
		// the same object already being compared.
		if (this.equalsCalc != null) {
			return (this.equalsCalc == obj);
		}
		this.equalsCalc = obj;

		boolean _equals;
		_equals = true
				&& ((this.name == null && other.getName() == null) || (this.name != null && this.name
						.equals(other.getName())))
				&& ((this.val == null && other.getVal() == null) || (this.val != null && this.val
						.equals(other.getVal())));

		this.equalsCalc = null;
		return _equals;
	}

	private boolean hashCodeCalc = false;

	public synchronized int hashCode() {
		if (this.hashCodeCalc)
			return 0;
		this.hashCodeCalc = true;
		// Starts at 1 and adds each non-null field's hash; for example, name "a" and val null give
		// 1 + 97 = 98. The flag makes a reentrant call return 0.
		int _hashCode = 1;
		if (getName() != null)
			_hashCode += getName().hashCode();
		if (getVal() != null)
			_hashCode += getVal().hashCode();
		this.hashCodeCalc = false;
		return _hashCode;
	}

}
