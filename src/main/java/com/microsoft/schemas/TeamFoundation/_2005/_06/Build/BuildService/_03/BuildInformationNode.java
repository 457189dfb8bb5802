/*
 * Treats a build information node as an opaque element. Reading discards whatever the element
 * contains and writing emits an empty element, so a read followed by a write loses the server's
 * content.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A node of a build's information tree. Nothing in the client looks inside one, so it has no
 * fields: fromXML skips the element and toXML writes it empty. Every instance equals every other.
 */
public class BuildInformationNode implements Serializable {
    public BuildInformationNode() {
    }

    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        writer.writeStartElement(elementName);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Reads to the end of the element named by the current local name, so the reader must be
        // on this node's start tag when this is called.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    public boolean equals(Object obj) {
        return obj instanceof BuildInformationNode;
    }

    public int hashCode() {
        return 1;
    }
}
