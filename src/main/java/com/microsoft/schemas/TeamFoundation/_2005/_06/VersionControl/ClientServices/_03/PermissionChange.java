package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A SecurityChange used by updateGlobalSecurity (written as "PermissionChange") and
 * updateItemSecurity (written as "SecurityChange"). Nothing in the tree looks inside it, so it adds
 * no fields: toXML writes the element with its xsi:type and item, as InheritanceChange does, and
 * fromXML reads the item and skips the element's content.
 */
public class PermissionChange extends SecurityChange implements Serializable {

    public PermissionChange() {
    }

    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);
        writer.writeAttribute("xsi", null, "type", "PermissionChange");
        XMLStreamWriterHelper.toXMLAttribute(writer, "item", getItem());
        writer.writeEndElement();
    }

    /**
     * Must start on the START_ELEMENT and leaves the reader on the matching END_ELEMENT.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        setItem(reader.getAttributeValue(null, "item"));
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    /**
     * SecurityChange.equals plus the subclass check, so that a PermissionChange never equals an
     * InheritanceChange. hashCode is that of SecurityChange.
     */
    public boolean equals(Object obj) {
        return (obj instanceof PermissionChange) && super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
