package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * One entry of a metadataHave list. The GetMetadata* and QueryWorkitems beans and the stubs only
 * write and read it whole, so it has no fields: toXML writes an empty element and fromXML skips
 * the element's content. Every instance equals every other and hashes to 1.
 */
public class MetadataTableHaveEntry implements Serializable {
    public MetadataTableHaveEntry() {
    }

    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);
        writer.writeEndElement();
    }

    /**
     * Expects the reader on this element's start tag and leaves it on the matching end tag.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    public boolean equals(Object obj) {
        return obj instanceof MetadataTableHaveEntry;
    }

    public int hashCode() {
        return 1;
    }
}
