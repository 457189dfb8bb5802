/*
 * Represents one workspace mapping as a mutable bean and moves it to and from a single XML element
 * whose four attributes hold all its data. toXML and fromXML use the same attribute names. fromXML
 * sets only the fields whose attributes are present, so values already in the bean survive for any
 * attribute the XML omits. equals and hashCode both cover all four fields, keeping equal mappings
 * in the same hash bucket.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * One mapping of a workspace: the local path, the server item, the mapping type and the depth, all
 * four as attributes.
 * <p>
 * The bean applies no defaults: a type or depth absent from the XML stays null or 0. AWorkingFolder
 * reads those as Map and as full recursion (120); a depth of 1 means one level.
 */
public class WorkingFolder implements Serializable {
    private String local;

    private String item;

    /**
     * Holds a registered WorkingFolderType or null; fromXML only ever stores a registered constant
     * here.
     */
    private WorkingFolderType type;

    private int depth;

    public WorkingFolder() {
    }

    public WorkingFolder(
                         String local,
                         String item,
                         WorkingFolderType type,
                         int depth)
    {
        this.local = local;
        this.item = item;
        this.type = type;
        this.depth = depth;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public WorkingFolderType getType() {
        return type;
    }

    public void setType(WorkingFolderType type) {
        this.type = type;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Writes the four attributes on one element with no children, the shape fromXML expects.
     */
    public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
        writer.writeStartElement(qName);
        XMLStreamWriterHelper.toXMLAttribute(writer, "local", local);
        XMLStreamWriterHelper.toXMLAttribute(writer, "item", item);
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "type", type);
        XMLStreamWriterHelper.toXMLAttribute(writer, "depth", depth);
        writer.writeEndElement();
    }

    /**
     * Must start on the START_ELEMENT, where attributes are readable. Names match
     * case-insensitively and unknown attributes are ignored; an unknown type value throws
     * IllegalArgumentException from fromValue.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // If an attribute name occurs twice, the later value overwrites the earlier one.
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            String localName = reader.getAttributeLocalName(i);
            if (localName.equalsIgnoreCase("local"))
                local = reader.getAttributeValue(i);
            else if (localName.equalsIgnoreCase("item"))
                item = reader.getAttributeValue(i);
            else if (localName.equalsIgnoreCase("type"))
                type = WorkingFolderType.fromValue(reader.getAttributeValue(i));
            else if (localName.equalsIgnoreCase("depth"))
                depth = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
        }
        // There is no child content; this moves the reader to the element's end so the caller
        // continues after it.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    /**
     * Holds the object being compared while equals runs; a reentrant call on the same instance
     * during that time answers by identity instead of comparing fields again.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        boolean _equals;

        if (!(obj instanceof WorkingFolder)) return false;

        WorkingFolder other = (WorkingFolder) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;
        // Each of local, item and type must be null on both sides or equal, and the depths must
        // match; type equality is by identity, which holds for values that came from fromValue.
        _equals = (this.local == null && other.getLocal() == null || this.local != null &&
                                                                     this.local.equals(other.getLocal())) &&
                  (this.item == null && other.getItem() == null || this.item != null &&
                                                                   this.item.equals(other.getItem())) &&
                  (this.type == null && other.getType() == null || this.type != null &&
                                                                   this.type.equals(other.getType())) &&
                  this.depth == other.getDepth();

        // Cleared before returning so the next call compares fields again.
        __equalsCalc = null;

        return _equals;
    }

    /**
     * Set while hashCode runs, so a reentrant call returns 0 rather than recursing.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;

        // Starts at 1 and adds each non-null field's hash, then the depth. A folder with local,
        // item and type null and depth 1 hashes to 2; with depth 0 it hashes to 1.
        int total = 1;

        if (getLocal() != null) {
            total += getLocal().hashCode();
        }
        if (getItem() != null) {
            total += getItem().hashCode();
        }
        if (getType() != null) {
            total += getType().hashCode();
        }
        total += getDepth();

        __hashCodeCalc = false;

        return total;
    }
}
