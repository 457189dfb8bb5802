/*
 * Holds an array of AccessEntry objects and a mod flag, mapped to one XML element with a mod
 * attribute and an optional Entries wrapper of AccessEntry children. toXML writes the flag and
 * then each non-null entry. fromXML reads the attribute first, then rebuilds the array from the
 * wrapper's children, each read by AccessEntry.fromXML. equals compares the arrays in order, while
 * hashCode sums the entry hashes; both guard against re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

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

public class GlobalSecurity implements Serializable {

    private AccessEntry[] entries;
    private boolean mod;

    public GlobalSecurity() {
    }

    public GlobalSecurity(AccessEntry[] entries, boolean mod) {
        this.entries = entries;
        this.mod = mod;
    }

    public AccessEntry[] getEntries() {
        return entries;
    }

    public void setEntries(AccessEntry[] value) {
        this.entries = value;
    }

    public boolean isMod() {
        return mod;
    }

    public void setMod(boolean value) {
        this.mod = value;
    }

    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);

        XMLStreamWriterHelper.toXMLAttribute(writer, "mod", this.mod);

        // A null array and an empty array both produce no Entries element, so after a round trip
        // an empty array reads back as whatever the field held before, which is null on a fresh
        // object. Null slots are dropped, so {a, null, b} is written as two entries.
        if (entries != null && entries.length > 0) {
            writer.writeStartElement("Entries");

            for (int i = 0; i < this.entries.length; i++) {
                if (this.entries[i] != null) {
                    entries[i].toXML(writer, "AccessEntry");
                }
            }
            writer.writeEndElement();
        }

        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            String name = reader.getAttributeLocalName(i);

            if (name.equalsIgnoreCase("mod")) {
                this.mod = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            }
        }

        int tag = 0;

        while (true) {
            tag = reader.next();

            if (tag == XMLStreamReader.START_ELEMENT) {
                String name = reader.getLocalName();

                if (name.equalsIgnoreCase("Entries")) {
                    List authorizationEntities = new ArrayList();
                    int entryTag;

                    // nextTag skips whitespace between entries, and every START_ELEMENT inside
                    // Entries becomes an AccessEntry whatever its name. The loop stops at Entries'
                    // END_ELEMENT and relies on AccessEntry.fromXML to leave the reader at the end
                    // of its own entry.
                    while ((entryTag = reader.nextTag()) != XMLStreamReader.END_ELEMENT) {
                        if (entryTag == XMLStreamReader.START_ELEMENT) {
                            AccessEntry entity = new AccessEntry();
                            authorizationEntities.add(entity);
                            entity.fromXML(reader);
                        }
                    }

                    // The list is raw, so toArray's result is typed Object[] and needs the cast;
                    // passing an AccessEntry[0] makes the array actually created be of that type.
                    this.entries = (AccessEntry[]) authorizationEntities
                            .toArray(new AccessEntry[0]);
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, name);
                }
            }

            if (tag == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GlobalSecurity)) {
            return false;
        }

        GlobalSecurity other = (GlobalSecurity) obj;

        if (obj == null)
            return false;

        if (this == obj)
            return true;

        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;

        // Arrays.equals compares entries pairwise in order, so the same entries in another order
        // are not equal.
        boolean flag = ((this.entries == null && other.getEntries() == null) || (this.entries != null && Arrays
                .equals(this.entries, other.getEntries())))
                && this.mod == other.isMod();
        __equalsCalc = null;
        return flag;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int result = 1;
        if (this.getEntries() != null) {
            // Summing the entry hashes ignores order, so a reordered array has the same hash even
            // though equals tells the two apart; null slots add nothing.
            for (int i = 0; i < Array.getLength(this.getEntries()); i++) {
                Object obj = Array.get(this.getEntries(), i);

                if (obj != null && !obj.getClass().isArray()) {
                    result += obj.hashCode();
                }
            }
        }

        result += (this.isMod() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return result;
    }

}
