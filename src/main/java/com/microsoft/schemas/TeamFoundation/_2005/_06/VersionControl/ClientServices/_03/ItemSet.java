/*
 * Groups two strings and an array of Item objects and converts them to and from an XML element
 * with QueryPath and Pattern children and an optional Items wrapper. toXML writes the children in
 * that order and delegates each non-null item to Item.toXML. fromXML accepts the children in any
 * order: it reads text for the two strings and one Item for each child of Items, until it reaches
 * this element's end tag. equals and hashCode cover all three fields; items are compared with
 * Arrays.equals and hashed by summing their element hashes.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ItemSet implements Serializable {
    private java.lang.String queryPath;
    private java.lang.String pattern;
    private Item[] items;

    public ItemSet() {
    }

    public ItemSet(final java.lang.String queryPath, final java.lang.String pattern, final Item[] items) {
        this.queryPath = queryPath;
        this.pattern = pattern;
        this.items = items;
    }

    public java.lang.String getQueryPath() {
        return queryPath;
    }

    public void setQueryPath(final java.lang.String queryPath) {
        this.queryPath = queryPath;
    }

    public java.lang.String getPattern() {
        return pattern;
    }

    public void setPattern(final java.lang.String pattern) {
        this.pattern = pattern;
    }

    public Item[] getItems() {
        return items;
    }

    public void setItems(final Item[] items) {
        this.items = items;
    }

    public void toXML(final XMLStreamWriter w, final String name) throws XMLStreamException {
        w.writeStartElement(name);
        // QueryPath and Pattern are child elements here, not attributes; what is written for a
        // null value is left to XMLStreamWriterHelper.toXML.
        XMLStreamWriterHelper.toXML(w, "QueryPath", queryPath);
        XMLStreamWriterHelper.toXML(w, "Pattern", pattern);
        // A null or empty items array writes no Items element, and null slots are skipped, so a
        // fresh object reading this back has items null in the first case and no null slots in the
        // second.
        if (items != null && items.length > 0) {
            w.writeStartElement("Items");
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    items[i].toXML(w, "Item");
                }
            }
            w.writeEndElement();
        }
        w.writeEndElement();
    }

    /**
     * No attributes are read; the reader must be on this element's start tag so that the first
     * next() enters its content.
     */
    public void fromXML(final XMLStreamReader r) throws XMLStreamException {
        int rc;

        int event;
        do {
            event = r.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                final String localName = r.getLocalName();
                if (localName.equalsIgnoreCase("QueryPath")) {
                    // getElementText leaves the reader on the QueryPath end tag, but the loop
                    // condition tests the START_ELEMENT kept in event, so that end tag does not
                    // stop the loop.
                    queryPath = r.getElementText();
                } else if (localName.equalsIgnoreCase("Pattern")) {
                    pattern = r.getElementText();
                } else if (localName.equalsIgnoreCase("Items")) {
                    final List<Item> l = new ArrayList<Item>();

                    do {
                        // Each Item.fromXML ends by reading to its own element's end, so this
                        // nextTag returns either the next Item start tag or the Items end tag.
                        rc = r.nextTag();
                        if (rc == XMLStreamConstants.START_ELEMENT) {
                            final Item o = new Item();
                            l.add(o);
                            o.fromXML(r);
                        }
                    } while (rc != XMLStreamConstants.END_ELEMENT);
                    // An empty Items element yields a zero-length array rather than null, and it
                    // replaces any earlier value.
                    items = l.toArray(new Item[0]);
                } else {
                    // Unknown children are consumed whole so their end tags are not taken for this
                    // element's end.
                    XMLStreamReaderHelper.readUntilElementEnd(r, localName);
                }
            }
        } while (event != XMLStreamConstants.END_ELEMENT);
    }

    private Object __equalsCalc = null;

    @SuppressWarnings("deprecation")
    @Override
    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof ItemSet)) {
            return false;
        }
        final ItemSet other = (ItemSet) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // On a re-entrant call during the comparison, the result is only whether the argument is
        // the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        final boolean _equals;
        // Arrays.equals calls Item.equals on each pair in order, and each of those calls locks the
        // Item it runs on, so items in a different order make the sets unequal.
        _equals =
                ((queryPath == null && other.getQueryPath() == null) ||
                        (queryPath != null &&
                        queryPath.equals(other.getQueryPath()))) &&
                        ((pattern == null && other.getPattern() == null) ||
                                (pattern != null &&
                                pattern.equals(other.getPattern()))) &&
                        ((items == null && other.getItems() == null) ||
                                (items != null &&
                                Arrays.equals(items, other.getItems())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        // Returns 0 to a re-entrant call instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getQueryPath() != null) {
            _hashCode += getQueryPath().hashCode();
        }
        if (getPattern() != null) {
            _hashCode += getPattern().hashCode();
        }
        // Sums the hashes of the non-null items, so reordering items leaves the hash unchanged
        // even though equals then returns false.
        if (getItems() != null) {
            for (int i = 0; i < Array.getLength(getItems()); i++) {
                final Object obj = Array.get(getItems(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
