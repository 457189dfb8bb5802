/*
 * Holds an integer link type and a URL string, written as the two attributes of an element with no
 * content. fromXML reads the attributes and then skips past the element's content through the
 * helper; equals and hashCode use both fields, guarded against re-entry by per-instance flags.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class VersionControlLink implements Serializable {
	private int type;

	private String url;

	public VersionControlLink() {
	}

	public VersionControlLink(
	        int type,
	        String url) {
		this.type = type;
		this.url = url;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Only attributes are written, so the element is closed right away with no children.
	 */
	public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
		writer.writeStartElement(qName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "type", type);
		XMLStreamWriterHelper.toXMLAttribute(writer, "url", url);
		writer.writeEndElement();
	}

	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String localName = reader.getAttributeLocalName(i);
			if (localName.equalsIgnoreCase("type"))
				type = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			else if (localName.equalsIgnoreCase("url"))
				url = reader.getAttributeValue(i);
		}
		// Moves the reader to this element's end tag, so the caller carries on after it; any child
		// content is skipped, because a link carries none.
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	private Object __equalsCalc = null;

	public synchronized boolean equals(Object obj) {
		boolean _equals;

		if (!(obj instanceof VersionControlLink)) return false;

		VersionControlLink other = (VersionControlLink) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}

		// Comparison in progress: the marker makes a re-entrant call on this instance answer by
		// identity.
		__equalsCalc = obj;
		// type compares numerically and url with String.equals, where two nulls count as equal.
		_equals = true && type == other.getType()
		        && ((url == null && other.getUrl() == null) || (url != null && url.equals(other
		                .getUrl())));

		__equalsCalc = null;

		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;

		// Example: type 2 with url null gives 1 + 2 = 3.
		int total = 1;

		total += getType();
		if (getUrl() != null) {
			total += getUrl().hashCode();
		}

		__hashCodeCalc = false;

		return total;
	}
}
