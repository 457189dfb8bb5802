/*
 * Carries the service's supported-feature flags as a Serializable value and converts it to and
 * from one XML element whose only data is an int attribute. toXML writes the element under the
 * name the caller passes, and fromXML reads it back from a reader already on that element's start.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The result of getRepositoryProperties: the optional features the server supports (attribute
 * "supportedfeatures", the int flags of SupportedFeatures). fromXML skips the element's content.
 */
public class RepositoryProperties implements Serializable {

	/**
	 * Stays 0 when the no-argument constructor is used or the attribute is absent from the XML.
	 */
	private int supportedFeatures;

	public RepositoryProperties() {
	}

	public RepositoryProperties(int supportedFeatures) {
		this.supportedFeatures = supportedFeatures;
	}

	public int getSupportedFeatures() {
		return supportedFeatures;
	}

	public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
		writer.writeStartElement(qName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "supportedfeatures", supportedFeatures);
		writer.writeEndElement();
	}

	/**
	 * Must start on the START_ELEMENT and leaves the reader on the matching END_ELEMENT.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			// Names match case-insensitively; if the attribute occurs twice, the later value wins.
			if (reader.getAttributeLocalName(i).equalsIgnoreCase("supportedfeatures")) {
				this.supportedFeatures = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			}
		}
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}
}
