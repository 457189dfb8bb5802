/*
 * Holds a query result made of an opaque id payload, a timestamp, a stamp string and an opaque
 * metadata payload, and serializes it with StAX. toXML writes resultIds, asOfDate, dbStamp and
 * metadata in that order, skipping the two nested objects when null but always passing the
 * timestamp and the string to the writer helper. fromXML dispatches on child element names in any
 * order, parsing nested objects with their own fromXML and the two simple values from element
 * text. equals and hashCode share guard fields on the instance and are synchronized.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class QueryWorkitemsResponse implements Serializable {
    private QueryWorkitemsResponseResultIds resultIds;

    private Calendar asOfDate;

    private String dbStamp;

    private QueryWorkitemsResponseMetadata metadata;

    public QueryWorkitemsResponse() {
    }

    public QueryWorkitemsResponse(QueryWorkitemsResponseResultIds resultIds, Calendar asOfDate, String dbStamp,
        QueryWorkitemsResponseMetadata metadata) {
        this.resultIds = resultIds;
        this.asOfDate = asOfDate;
        this.dbStamp = dbStamp;
        this.metadata = metadata;
    }

    /**
     * @return resultIds
     */
    public QueryWorkitemsResponseResultIds getResultIds() {
        return this.resultIds;
    }

    /**
     * @param resultIdsArg new value for resultIds
     */
    public void setResultIds(QueryWorkitemsResponseResultIds resultIdsArg) {
        this.resultIds = resultIdsArg;
    }

    /**
     * @return asOfDate
     */
    public Calendar getAsOfDate() {
        return this.asOfDate;
    }

    /**
     * @param asOfDateArg new value for asOfDate
     */
    public void setAsOfDate(Calendar asOfDateArg) {
        this.asOfDate = asOfDateArg;
    }

    /**
     * @return dbStamp
     */
    public String getDbStamp() {
        return this.dbStamp;
    }

    /**
     * @param dbStampArg new value for dbStamp
     */
    public void setDbStamp(String dbStampArg) {
        this.dbStamp = dbStampArg;
    }

    /**
     * @return metadata
     */
    public QueryWorkitemsResponseMetadata getMetadata() {
        return this.metadata;
    }

    /**
     * @param metadataArg new value for metadata
     */
    public void setMetadata(QueryWorkitemsResponseMetadata metadataArg) {
        this.metadata = metadataArg;
    }

    public void toXML(XMLStreamWriter writer, String localName) throws XMLStreamException {
        writer.writeStartElement(localName);
        if (resultIds != null) {
            resultIds.toXML(writer, "resultIds");
        }
        // These two go through the helper even when null; how a null is rendered is up to the
        // helper.
        XMLStreamWriterHelper.toXML(writer, "asOfDate", this.asOfDate);
        XMLStreamWriterHelper.toXML(writer, "dbStamp", this.dbStamp);
        if (metadata != null) {
            metadata.toXML(writer, "metadata");
        }
        writer.writeEndElement();
    }

    /**
     * Starts on this object's start tag and stops at the first END_ELEMENT the loop sees. Each
     * branch must therefore leave the reader on the closing tag of the child it handled, and
     * getElementText does this for the two text fields.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseEvent;
        do {
            parseEvent = reader.next();
            if (parseEvent == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();
                if (elementName.equalsIgnoreCase("resultIds")) {
                    resultIds = new QueryWorkitemsResponseResultIds();
                    resultIds.fromXML(reader);
                } else if (elementName.equalsIgnoreCase("asOfDate")) {
                    // The helper turns the element text into a Calendar; a later asOfDate element
                    // overwrites an earlier one.
                    asOfDate = XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
                } else if (elementName.equalsIgnoreCase("dbStamp")) {
                    // dbStamp keeps the raw element text with no conversion.
                    dbStamp = reader.getElementText();
                } else if (elementName.equalsIgnoreCase("metadata")) {
                    metadata = new QueryWorkitemsResponseMetadata();
                    metadata.fromXML(reader);
                } else {
                    // Unrecognized children are read to their end tag, so that their inner closing
                    // tags do not end this loop early.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }
        } while (parseEvent != XMLStreamReader.END_ELEMENT);

    }

    /**
     * Holds the object under comparison while equals runs, so that a re-entrant call reached
     * through a nested field's equals answers by identity rather than looping.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof QueryWorkitemsResponse)) {
            return false;
        }
        QueryWorkitemsResponse other = (QueryWorkitemsResponse) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        // Each field matches when both sides are null or when this side's equals accepts the
        // other. Calendar.equals also compares calendar settings, so the same instant in two
        // differently configured calendars counts as different.
        boolean equals =
            ((this.resultIds == null && other.getResultIds() == null || (this.resultIds != null && this.resultIds
                .equals(other.getResultIds()))) &&
                (this.asOfDate == null && other.getAsOfDate() == null || (this.asOfDate != null && this.asOfDate
                    .equals(other.getAsOfDate()))) &&
                (this.dbStamp == null && other.getDbStamp() == null || (this.dbStamp != null && this.dbStamp
                    .equals(other.getDbStamp()))) &&
                (this.metadata == null && other.getMetadata() == null || (this.metadata != null && this.metadata
                    .equals(other.getMetadata()))));
        __equalsCalc = null;
        return equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Adds each non-null field's hash to a base of 1, so a response with every field null hashes
     * to 1. A re-entrant call made during the computation returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int hash = 1;
        if (getResultIds() != null) {
            hash += getResultIds().hashCode();
        }
        if (getAsOfDate() != null) {
            hash += getAsOfDate().hashCode();
        }
        if (getDbStamp() != null) {
            hash += getDbStamp().hashCode();
        }
        if (getMetadata() != null) {
            hash += getMetadata().hashCode();
        }
        __hashCodeCalc = false;
        return hash;
    }

}
