/*
 * Serializable value object pairing a FilterType with a list of string values. toXML writes it as
 * an element with FilterType and FilterValues children, and fromXML reads those children back from
 * a reader positioned at its start tag. equals and hashCode both depend on these two fields. Each
 * guards re-entry with an instance flag and is synchronized so the flag is not shared between
 * threads mid-call.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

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

public class LinkFilter implements Serializable {
    public LinkFilter() {
    }

    public LinkFilter(FilterType filterType, String[] filterValues) {
        this.filterType = filterType;
        this.filterValues = filterValues;
    }

    private FilterType filterType;
    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    private String[] filterValues;
    public String[] getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(String[] filterValues) {
        this.filterValues = filterValues;
    }

    /**
     * Holds the argument of an equals call in progress, so a nested call on the same instance
     * returns true only for that same object.
     */
    private Object equalsCalc = null;

    /**
     * Writes the caller-chosen element name around the two fields. The filter type is written as
     * its enum form and the values as a string array named FilterValues.
     */
    public void toXML(XMLStreamWriter writer, String elmName) throws XMLStreamException {
        writer.writeStartElement(elmName);

        // element
        XMLStreamWriterHelper.enumToXML(writer, "FilterType", filterType);

        // element
        XMLStreamWriterHelper.baseArrayToXML(writer, "FilterValues", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, filterValues);

        writer.writeEndElement();
    }

    /**
     * Reads child elements until the first end tag at this level, which is this filter's own
     * closing tag. Unknown children are skipped whole through readUntilElementEnd.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while(true) {
            int r = reader.next();
            if ( r == XMLStreamReader.START_ELEMENT ) {
                String localName = reader.getLocalName();
                if ( localName.equalsIgnoreCase("FilterType") ) {
                    filterType = FilterType.fromValue(reader.getElementText());
                    continue;
                }
                if ( localName.equalsIgnoreCase("FilterValues") ) {
                    List list = new ArrayList<String>();
                    do {
                        r = reader.nextTag();
                        if ( r == XMLStreamReader.START_ELEMENT ) {
                            localName = reader.getLocalName();
                            // Each child's text becomes one value, whatever the child is called,
                            // so {<a>x</a><b>y</b>} yields ["x", "y"].
                            list.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                        }
                    } while( r != XMLStreamReader.END_ELEMENT );

                    filterValues = (String[])list.toArray(new String[0]);
                    // The inner loop left r at END_ELEMENT for the FilterValues closing tag.
                    // Without continue, the check below would end parsing there and drop any later
                    // siblings.
                    continue;
                }

                XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
            }

            if (r == XMLStreamReader.END_ELEMENT)
                break;
        }
    }

    /**
     * Compares the filter type by equals and the values with Arrays.equals, which is
     * order-sensitive: {"a","b"} matches {"a","b"} but not {"b","a"}. Two null fields count as
     * equal.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof LinkFilter))
            return false;
        LinkFilter other = (LinkFilter) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (equalsCalc != null) {
            return equalsCalc == obj;
        }
        // prevent recursion
        equalsCalc = obj;
        boolean result = true;
        if (result)
            result = (filterType == null && other.getFilterType() == null) || (filterType != null && filterType.equals(other.getFilterType()));
        if (result)
            result = (filterValues == null && other.getFilterValues() == null) || (filterValues != null && Arrays.equals(filterValues, other.getFilterValues()));

        // Cleared before returning so the next comparison starts without a pending argument.
        equalsCalc = null;
        return result;
    }

    private boolean hashCodeCalc = false;

    /**
     * Sums 1, the filter type's hash, and the hash of each non-null, non-array value. For example,
     * a null type with values {"a"} gives 1 + 97 = 98. A nested call during computation returns 0.
     */
    public synchronized int hashCode() {
        if (hashCodeCalc) {
            return 0;
        }
        hashCodeCalc = true;
        int result = 1;
        if (getFilterType() != null)
            result += getFilterType().hashCode();
        if (getFilterValues() != null) {
            for (int i = 0; i < Array.getLength(getFilterValues()); i++) {
                Object value = Array.get(getFilterValues(), i);
                if (value != null && !value.getClass().isArray())
                    result += value.hashCode();
            }
        }

        hashCodeCalc = false;
        return result;
    }

    static Class stringClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
