/*
 * Models a query request made of an opaque query payload, an ordered list of sort entries, a
 * master flag and a list of metadata-table entries, and serializes it with StAX. toXML writes the
 * children in a fixed order and skips null or empty parts. fromXML walks the child elements by
 * name in any order and hands nested ones to their own fromXML. Each nested reader must stop on
 * its own closing tag, because the parse loop here ends at the first END_ELEMENT it meets. equals
 * and hashCode use guard fields on the instance and so are synchronized.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class QueryWorkitems implements Serializable {
    private QueryWorkitemsPsQuery psQuery;

    private QuerySortOrderEntry[] sort;

    private boolean useMaster;

    private MetadataTableHaveEntry[] metadataHave;

    public QueryWorkitems() {
    }

    public QueryWorkitems(QueryWorkitemsPsQuery psQuery, QuerySortOrderEntry[] sort, boolean useMaster,
        MetadataTableHaveEntry[] metadataHave) {
        this.psQuery = psQuery;
        this.sort = sort;
        this.useMaster = useMaster;
        this.metadataHave = metadataHave;
    }

    /**
     * @return psQuery
     */
    public QueryWorkitemsPsQuery getPsQuery() {
        return this.psQuery;
    }

    /**
     * @param psQueryArg new value for psQuery
     */
    public void setPsQuery(QueryWorkitemsPsQuery psQueryArg) {
        this.psQuery = psQueryArg;
    }

    /**
     * @return sort
     */
    public QuerySortOrderEntry[] getSort() {
        return this.sort;
    }

    /**
     * @param sortArg new value for sort
     */
    public void setSort(QuerySortOrderEntry[] sortArg) {
        this.sort = sortArg;
    }

    /**
     * @return useMaster
     */
    public boolean isUseMaster() {
        return this.useMaster;
    }

    /**
     * @param useMasterArg new value for useMaster
     */
    public void setUseMaster(boolean useMasterArg) {
        this.useMaster = useMasterArg;
    }

    /**
     * @return metadataHave
     */
    public MetadataTableHaveEntry[] getMetadataHave() {
        return this.metadataHave;
    }

    /**
     * @param metadataHaveArg new value for metadataHave
     */
    public void setMetadataHave(MetadataTableHaveEntry[] metadataHaveArg) {
        this.metadataHave = metadataHaveArg;
    }

    /**
     * psQuery, sort and metadataHave are left out when null, and so is an empty array. Reading the
     * output back therefore leaves such a field null rather than an empty array, and equals treats
     * those two as different. Null array entries are dropped without notice.
     */
    public void toXML(XMLStreamWriter writer, String localName) throws XMLStreamException {
        writer.writeStartElement(localName);
        if (psQuery != null) {
            psQuery.toXML(writer, "psQuery");
        }
        if (sort != null && sort.length > 0) {
            writer.writeStartElement("sort");
            for (int i = 0; i < sort.length; i++) {
                if (sort[i] != null) {
                    sort[i].toXML(writer, "QuerySortOrderEntry");
                }
            }
            writer.writeEndElement();
        }
        // useMaster is a primitive, so it is always written, even when false.
        XMLStreamWriterHelper.toXML(writer, "useMaster", this.useMaster);
        if (metadataHave != null && metadataHave.length > 0) {
            writer.writeStartElement("metadataHave");
            for (int i = 0; i < metadataHave.length; i++) {
                if (metadataHave[i] != null) {
                    metadataHave[i].toXML(writer, "MetadataTableHaveEntry");
                }
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    /**
     * Expects the reader to sit on this object's start tag. Each next() moves one event, and the
     * loop stops at the first END_ELEMENT seen at this level. That is this object's closing tag
     * only if every child handler leaves the reader on its own end tag. For an element with no
     * children the first event is already END_ELEMENT, and all fields keep their earlier values.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseEvent;
        do {
            parseEvent = reader.next();
            if (parseEvent == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();
                // Element names match without regard to case.
                if (elementName.equalsIgnoreCase("psQuery")) {
                    psQuery = new QueryWorkitemsPsQuery();
                    psQuery.fromXML(reader);
                } else if (elementName.equalsIgnoreCase("sort")) {
                    // nextTag skips whitespace between entries, and every child start tag is
                    // parsed as a sort entry whatever its name. The loop ends on the wrapper's
                    // closing tag, and an empty wrapper yields a zero-length array, not null.
                    List<QuerySortOrderEntry> arrList = new ArrayList<QuerySortOrderEntry>();
                    int tagEvent;
                    do {
                        tagEvent = reader.nextTag();
                        if (tagEvent == XMLStreamReader.START_ELEMENT) {
                            QuerySortOrderEntry buffer = new QuerySortOrderEntry();
                            arrList.add(buffer);
                            buffer.fromXML(reader);
                        }
                    } while (tagEvent != XMLStreamReader.END_ELEMENT);
                    sort = arrList.toArray(new QuerySortOrderEntry[0]);
                } else if (elementName.equalsIgnoreCase("useMaster")) {
                    useMaster = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                } else if (elementName.equalsIgnoreCase("metadataHave")) {
                    // Same pattern as sort: entries are collected until the wrapper closes.
                    List<MetadataTableHaveEntry> arrList = new ArrayList<MetadataTableHaveEntry>();
                    int tagEvent;
                    do {
                        tagEvent = reader.nextTag();
                        if (tagEvent == XMLStreamReader.START_ELEMENT) {
                            MetadataTableHaveEntry buffer = new MetadataTableHaveEntry();
                            arrList.add(buffer);
                            buffer.fromXML(reader);
                        }
                    } while (tagEvent != XMLStreamReader.END_ELEMENT);
                    metadataHave = arrList.toArray(new MetadataTableHaveEntry[0]);
                } else {
                    // Unknown elements are read through to their end tag, so that a closing tag
                    // nested inside them is not taken for this object's end.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }
        } while (parseEvent != XMLStreamReader.END_ELEMENT);

    }

    /**
     * Guard for a re-entrant equals: while it is set, a nested comparison that calls back into
     * this instance returns true only for the same object already being compared.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof QueryWorkitems)) {
            return false;
        }
        QueryWorkitems other = (QueryWorkitems) obj;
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
        // The arrays are compared element by element in order, and useMaster by value.
        boolean equals =
            ((this.psQuery == null && other.getPsQuery() == null || (this.psQuery != null &&
                this.psQuery.equals(other.getPsQuery()))) &&
                (this.sort == null && other.getSort() == null || (this.sort != null && Arrays.equals(this.sort,
                    other.getSort()))) &&
                this.useMaster == other.isUseMaster() &&
                (this.metadataHave == null && other.getMetadataHave() == null || (this.metadataHave != null && Arrays
                    .equals(this.metadataHave, other.getMetadataHave()))));
        __equalsCalc = null;
        return equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Adds the hash of psQuery, of each non-null sort and metadataHave entry, and Boolean's hash
     * for useMaster onto 1. With only useMaster set to true the result is 1 + 1231 = 1232, and
     * with it false it is 1 + 1237 = 1238. The additions wrap on int overflow.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int hash = 1;
        if (getPsQuery() != null) {
            hash += getPsQuery().hashCode();
        }
        if (getSort() != null) {
            for (int i = 0; i < Array.getLength(getSort()); i++) {
                Object obj = Array.get(getSort(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    hash += obj.hashCode();
                }
            }
        }
        hash += (isUseMaster() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getMetadataHave() != null) {
            for (int i = 0; i < Array.getLength(getMetadataHave()); i++) {
                Object obj = Array.get(getMetadataHave(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    hash += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return hash;
    }

}
