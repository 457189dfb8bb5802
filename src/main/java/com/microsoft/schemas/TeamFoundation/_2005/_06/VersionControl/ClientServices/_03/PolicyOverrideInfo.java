/*
 * Acts as a placeholder that carries the PolicyOverride element through a read and a write without
 * keeping any of its content.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The policy override of a Changeset (child element "PolicyOverride"). Nothing in the tree looks
 * inside it, so it carries no fields: toXML writes an empty element and fromXML skips the
 * element's content.
 */
public class PolicyOverrideInfo implements Serializable {

	public PolicyOverrideInfo() {
	}

	/**
	 * Whatever was received is dropped, so writing an instance back always gives an empty element
	 * under the caller's tag.
	 */
	public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
		writer.writeStartElement(qName);
		writer.writeEndElement();
	}

	/**
	 * Must start on the START_ELEMENT and leaves the reader on the matching END_ELEMENT.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	/**
	 * No state is compared, so any two instances are equal, as in VersionSpec.
	 */
	public boolean equals(Object obj) {
		return obj instanceof PolicyOverrideInfo;
	}

	/**
	 * A constant keeps hashCode consistent with equals, which treats every instance as equal.
	 */
	public int hashCode() {
		return 1;
	}
}
