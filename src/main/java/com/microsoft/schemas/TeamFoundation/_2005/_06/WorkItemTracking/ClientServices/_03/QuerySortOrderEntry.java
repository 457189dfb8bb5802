/*
 * Models one sort key as a field reference name plus a direction flag and moves it to and from XML
 * as two named children. toXML and fromXML use the same child names, so an entry written and read
 * back keeps both values. equals and hashCode compare and combine exactly these two fields, with
 * per-instance flags guarding against reentry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * One sort key of a work item query: the reference name of the field and its direction.
 */
public class QuerySortOrderEntry implements Serializable {
    /**
     * May be null; equals treats null as matching only another null name.
     */
    private String fieldReferenceName;

    /**
     * Defaults to false, and fromXML leaves it false when no ascending child appears.
     */
    private boolean ascending;

    public QuerySortOrderEntry() {
    }

    public QuerySortOrderEntry(String fieldReferenceName, boolean ascending) {
        this.fieldReferenceName = fieldReferenceName;
        this.ascending = ascending;
    }

    /**
     * @return fieldReferenceName
     */
    public String getFieldReferenceName() {
        return this.fieldReferenceName;
    }

    /**
     * @param fieldReferenceName new value for fieldReferenceName
     */
    public void setFieldReferenceName(String fieldReferenceName) {
        this.fieldReferenceName = fieldReferenceName;
    }

    /**
     * @return ascending
     */
    public boolean isAscending() {
        return this.ascending;
    }

    /**
     * @param ascending new value for ascending
     */
    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * Writes fieldReferenceName, then ascending. ascending is always written, since a boolean has
     * no absent value.
     */
    public void toXML(XMLStreamWriter writer, String localName) throws XMLStreamException {
        writer.writeStartElement(localName);
        XMLStreamWriterHelper.toXML(writer, "fieldReferenceName", this.fieldReferenceName);
        XMLStreamWriterHelper.toXML(writer, "ascending", this.ascending);
        writer.writeEndElement();
    }

    /**
     * Expects the reader on this element's start tag and stops on its end tag. Names match
     * case-insensitively, unknown children are skipped, and absent ones leave fields unchanged.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseEvent;
        do {
            // Each pass takes one event and ignores text and other events; the loop ends on the
            // first END_ELEMENT that next() itself returns.
            parseEvent = reader.next();
            if (parseEvent == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();
                if (elementName.equalsIgnoreCase("fieldReferenceName")) {
                    // getElementText consumes the child through its end tag while parseEvent still
                    // holds START_ELEMENT, so that end tag is not taken as this element's end; a
                    // child with nested elements makes it throw.
                    fieldReferenceName = reader.getElementText();
                } else if (elementName.equalsIgnoreCase("ascending")) {
                    ascending = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                } else {
                    // The loop relies on the helper consuming the whole unknown child, since any
                    // END_ELEMENT that next() returns afterwards ends the loop.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }
        } while (parseEvent != XMLStreamReader.END_ELEMENT);
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof QuerySortOrderEntry)) {
            return false;
        }
        QuerySortOrderEntry other = (QuerySortOrderEntry) obj;
        if (this == obj) {
            return true;
        }
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        // && binds tighter than ||, so this reads as (both names null, or equal names) and equal
        // directions.
        boolean equals =
            (this.fieldReferenceName == null && other.getFieldReferenceName() == null ||
                (this.fieldReferenceName != null && this.fieldReferenceName.equals(other.getFieldReferenceName()))) &&
                this.ascending == other.isAscending();
        __equalsCalc = null;
        return equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds 1, the name's hash if present, and Boolean's hash of the flag (1231 for true, 1237
        // for false): a null name sorted ascending hashes to 1232.
        int hash = 1;
        if (getFieldReferenceName() != null) {
            hash += getFieldReferenceName().hashCode();
        }
        hash += (isAscending() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return hash;
    }
}
