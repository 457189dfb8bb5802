/*
 * Pairs a table name with a row version and moves them to and from XML as two child elements, with
 * plain value equality and hashing that need no re-entrancy guard.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * One entry of a metadataHave list: a metadata table the client keeps and the newest row version
 * it holds of it, so that the server sends only newer rows.
 */
public class MetadataTableHaveEntry implements Serializable {
    private String tableName;

    /**
     * This is a primitive, so it stays 0 after the default constructor or when fromXML finds no
     * rowVersion child.
     */
    private long rowVersion;

    public MetadataTableHaveEntry() {
    }

    public MetadataTableHaveEntry(String tableName, long rowVersion) {
        this.tableName = tableName;
        this.rowVersion = rowVersion;
    }

    public String getTableName() {
        return this.tableName;
    }

    public long getRowVersion() {
        return this.rowVersion;
    }

    /**
     * Writes tableName, then rowVersion.
     */
    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);
        XMLStreamWriterHelper.toXML(writer, "tableName", this.tableName);
        XMLStreamWriterHelper.toXML(writer, "rowVersion", this.rowVersion);
        writer.writeEndElement();
    }

    /**
     * Expects the reader on this element's start tag and stops on its end tag. Names match
     * case-insensitively and unknown children are skipped.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseEvent;
        do {
            // parseEvent keeps START_ELEMENT after getElementText or the skip leaves the reader on
            // a child's end tag, so the loop ends only on this entry's own end tag. A repeated
            // child overwrites the earlier value.
            parseEvent = reader.next();
            if (parseEvent == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();
                if (elementName.equalsIgnoreCase("tableName")) {
                    tableName = reader.getElementText();
                } else if (elementName.equalsIgnoreCase("rowVersion")) {
                    rowVersion = XMLStreamReaderHelper.longFromXML(reader.getElementText());
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }
        } while (parseEvent != XMLStreamReader.END_ELEMENT);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof MetadataTableHaveEntry)) {
            return false;
        }
        MetadataTableHaveEntry other = (MetadataTableHaveEntry) obj;
        // Both fields are a String and a long, which cannot refer back to this object, so no
        // recursion guard or synchronization is needed.
        return (tableName == null ? other.tableName == null : tableName.equals(other.tableName))
            && rowVersion == other.rowVersion;
    }

    public int hashCode() {
        // Folds the long into 32 bits by XOR-ing its halves. rowVersion 5 with a null table gives
        // 1 + 0 + 5 = 6, and rowVersion 2^32 folds to 1, giving 2.
        return 1 + (tableName == null ? 0 : tableName.hashCode()) + (int) (rowVersion ^ (rowVersion >>> 32));
    }
}
