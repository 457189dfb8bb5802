package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The result of getRepositoryProperties. Only the stubs read it and nothing looks inside, so it
 * carries no fields: fromXML skips the element's content and toXML writes an empty element.
 */
public class RepositoryProperties implements Serializable {

	public RepositoryProperties() {
	}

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
}
