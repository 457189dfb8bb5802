/*
 * Holds the PathRestriction array returned for a path-filtering request and moves it to and from
 * XML inside a "restrictions" wrapper. Each entry is written and read by PathRestriction's own
 * toXML and fromXML. equals and hashCode work over the array, with per-instance re-entrancy
 * guards.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The no-argument constructor leaves restrictions null, and reading an element without a
 * restrictions wrapper keeps it null.
 */
public class FilterPathsResponse implements Serializable {

    private PathRestriction[] restrictions;

    public FilterPathsResponse() {
    }

    public FilterPathsResponse(PathRestriction[] mRestrictions) {
        this.restrictions = mRestrictions;
    }

    public PathRestriction[] getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(PathRestriction[] mRestrictions) {
        this.restrictions = mRestrictions;
    }

    public void toXML(XMLStreamWriter _xmlWriter, String _elementName) throws XMLStreamException {
        _xmlWriter.writeStartElement(_elementName);
        // Null or zero-length restrictions produce no wrapper, and null entries are skipped, so
        // fewer elements can be written than the array length.
        if (restrictions != null) {
            if (restrictions.length > 0) {
                _xmlWriter.writeStartElement("restrictions"); //$NON-NLS-1$
                for (int i1 = 0; i1 < restrictions.length; ++i1) {
                    if (restrictions[i1] != null) {
                        // Entries are always written under the tag "PathRestriction", while
                        // reading accepts any tag inside the wrapper.
                        restrictions[i1].toXML(_xmlWriter, "PathRestriction"); //$NON-NLS-1$
                    }
                }
                _xmlWriter.writeEndElement();
            }
        }
        _xmlWriter.writeEndElement();
    }

    /**
     * Begins on this element's START_ELEMENT and ends at its own END_ELEMENT, because each
     * PathRestriction.fromXML consumes up to its entry's end tag before nextTag looks for the next
     * entry.
     */
    public void fromXML(XMLStreamReader _xmlReader) throws XMLStreamException {
        while (true) {
            int eventType = _xmlReader.next();
            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String qName = _xmlReader.getLocalName();
                if (qName.equalsIgnoreCase("restrictions")) { //$NON-NLS-1$
                    List listPathRestriction = new ArrayList();
                    while (true) {
                        int e = _xmlReader.nextTag();
                        if (e == XMLStreamConstants.START_ELEMENT) {
                            // The entry is added to the list before it is filled, and list order
                            // matches document order.
                            PathRestriction temp4 = new PathRestriction();
                            listPathRestriction.add(temp4);
                            temp4.fromXML(_xmlReader);
                        } else if (e == XMLStreamConstants.END_ELEMENT) {
                            break;
                        }
                    }
                    // An empty wrapper yields a zero-length array.
                    restrictions = (PathRestriction[])listPathRestriction.toArray(new PathRestriction[0]);
                }
            }
            if (eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FilterPathsResponse)) {
            return false;
        }
        FilterPathsResponse other = (FilterPathsResponse)obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (equalsCalc != null) {
            return (equalsCalc == obj);
        }
        equalsCalc = obj;
        // Arrays.equals compares the entries pairwise, in order, using PathRestriction.equals.
        boolean _equals = true
                && (restrictions == null && other.getRestrictions() == null || restrictions != null && Arrays
                        .equals(restrictions, other.getRestrictions()));
        equalsCalc = null;
        return _equals;
    }

    private boolean hashCodeCalc = false;

    /**
     * Adds each non-null entry's hash to 1, so with no restrictions the result is 1; a nested call
     * during the computation returns 0.
     */
    public synchronized int hashCode() {
        if (hashCodeCalc) {
            return 0;
        }
        hashCodeCalc = true;
        int _hashCode = 1;
        if (getRestrictions() != null) {
            for (int i = 0; i < Array.getLength(getRestrictions()); i++) {
                Object obj = Array.get(getRestrictions(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        hashCodeCalc = false;
        return _hashCode;
    }

}
