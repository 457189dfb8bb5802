/*
 * Pairs a string and two boolean flags with an array of AccessEntry objects and converts them to
 * and from XML. The scalars are attributes, and the array is an optional Entries child holding one
 * AccessEntry element per entry. toXML writes the attributes first, as XML requires, then
 * delegates each non-null entry to AccessEntry.toXML. fromXML reads the attributes, then walks
 * child events until this element's end tag, building a new array from Entries and skipping any
 * other child. equals and hashCode cover all four fields, are synchronized on the instance, and
 * return early on re-entrant calls.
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

public class ItemSecurity implements Serializable {
    /**
     * Stored by reference; a null array and an empty one both produce no Entries element on
     * output.
     */
    private AccessEntry[] entries;

    private boolean inherit;

    private java.lang.String item;

    private boolean mod;

    public ItemSecurity() {
    }

    public ItemSecurity(final AccessEntry[] entries, final boolean inherit, final java.lang.String item, final boolean mod) {
        this.entries = entries;
        this.inherit = inherit;
        this.item = item;
        this.mod = mod;
    }

    public AccessEntry[] getEntries() {
        return entries;
    }

    public void setEntries(final AccessEntry[] entries) {
        this.entries = entries;
    }

    public boolean isInherit() {
        return inherit;
    }

    public void setInherit(final boolean inherit) {
        this.inherit = inherit;
    }

    public java.lang.String getItem() {
        return item;
    }

    public void setItem(final java.lang.String item) {
        this.item = item;
    }

    public boolean isMod() {
        return mod;
    }

    public void setMod(final boolean mod) {
        this.mod = mod;
    }

    public void toXML(final XMLStreamWriter w, final String name) throws XMLStreamException {
        w.writeStartElement(name);
        XMLStreamWriterHelper.toXMLAttribute(w, "inherit", inherit);
        XMLStreamWriterHelper.toXMLAttribute(w, "item", item);
        XMLStreamWriterHelper.toXMLAttribute(w, "mod", mod);
        // Only a non-empty array gets an Entries wrapper, and null slots are skipped, so {a, null,
        // b} is written as two AccessEntry elements and reads back with length 2.
        if (entries != null && entries.length > 0) {
            w.writeStartElement("Entries");
            for (int i = 0; i < entries.length; i++) {
                if (entries[i] != null) {
                    entries[i].toXML(w, "AccessEntry");
                }
            }
            w.writeEndElement();
        }
        w.writeEndElement();
    }

    public void fromXML(final XMLStreamReader r) throws XMLStreamException {
        int rc;

        // Attributes must be read first, while the reader is still on this element's
        // START_ELEMENT.
        for (int i = 0; i < r.getAttributeCount(); i++) {
            final String attrName = r.getAttributeLocalName(i);
            if (attrName.equalsIgnoreCase("inherit")) {
                inherit = XMLStreamReaderHelper.booleanFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("item")) {
                item = r.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("mod")) {
                mod = XMLStreamReaderHelper.booleanFromXMLAttribute(r.getAttributeValue(i));
            }
        }

        int event;
        // Advances through child events, ignoring text and other kinds, and stops at the first
        // END_ELEMENT it sees; this is this element's own end only as long as each branch below
        // consumes its child through that child's end tag.
        do {
            event = r.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                final String localName = r.getLocalName();
                if (localName.equalsIgnoreCase("Entries")) {
                    final List<AccessEntry> l = new ArrayList<AccessEntry>();

                    do {
                        // nextTag skips whitespace and returns either an AccessEntry start tag or
                        // the Entries end tag, so each entry's fromXML has to leave the reader on
                        // its own end tag for the next call to reach the following sibling.
                        rc = r.nextTag();
                        if (rc == XMLStreamConstants.START_ELEMENT) {
                            final AccessEntry o = new AccessEntry();
                            // If o.fromXML throws, the exception leaves before entries is
                            // assigned, so entries keeps its earlier value.
                            l.add(o);
                            o.fromXML(r);
                        }
                    } while (rc != XMLStreamConstants.END_ELEMENT);
                    // Replaces any earlier array; an empty Entries element yields a zero-length
                    // array, not null.
                    entries = l.toArray(new AccessEntry[0]);
                } else {
                    // Unknown children are consumed whole so the outer loop does not take their
                    // end tags for this element's end.
                    XMLStreamReaderHelper.readUntilElementEnd(r, localName);
                }
            }
        } while (event != XMLStreamConstants.END_ELEMENT);
    }

    private Object __equalsCalc = null;

    @SuppressWarnings("deprecation")
    @Override
    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof ItemSecurity)) {
            return false;
        }
        final ItemSecurity other = (ItemSecurity) obj;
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
        // Arrays.equals compares entries pairwise with AccessEntry.equals, so the order of entries
        // matters and arrays of different lengths never match.
        _equals =
                ((entries == null && other.getEntries() == null) ||
                        (entries != null &&
                        Arrays.equals(entries, other.getEntries()))) &&
                        inherit == other.isInherit() &&
                        ((item == null && other.getItem() == null) ||
                                (item != null &&
                                item.equals(other.getItem()))) &&
                        mod == other.isMod();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getEntries() != null) {
            // Adds the hash of each non-null entry; null slots add nothing, so {a, null} and {a}
            // hash alike although equals tells them apart.
            for (int i = 0; i < Array.getLength(getEntries()); i++) {
                final Object obj = Array.get(getEntries(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Boolean.TRUE hashes to 1231 and FALSE to 1237, so with entries null, item null, inherit
        // true and mod false the result is 1 + 1231 + 1237 = 2469.
        _hashCode += (isInherit() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getItem() != null) {
            _hashCode += getItem().hashCode();
        }
        _hashCode += (isMod() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
