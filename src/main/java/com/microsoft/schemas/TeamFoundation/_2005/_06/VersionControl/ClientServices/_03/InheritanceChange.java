/*
 * A SecurityChange with an added inherit flag, written as an empty XML element that carries an
 * xsi:type marker, an item attribute and an inherit attribute. fromXML reads those attributes back
 * and consumes the rest of the element. equals and hashCode extend the superclass results with the
 * flag.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class InheritanceChange extends SecurityChange implements Serializable {

    private boolean inherit;

    public InheritanceChange() {
    }

    public InheritanceChange(String identity, boolean inherit) {
        super(identity);
        this.inherit = inherit;
    }

    public boolean isInherit() {
        return inherit;
    }

    public void setInherit(boolean value) {
        this.inherit = value;
    }

    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);
        // Marks the element with the type name InheritanceChange, in the same xsi:type form that
        // GetRequest.fromXML reads to choose a VersionSpec subclass.
        writer.writeAttribute("xsi", null, "type", "InheritanceChange");
        XMLStreamWriterHelper.toXMLAttribute(writer, "item", getItem());
        XMLStreamWriterHelper.toXMLAttribute(writer, "inherit", this.inherit);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            String name = reader.getAttributeLocalName(i);

            if (name.equalsIgnoreCase("item")) {
                setItem(reader.getAttributeValue(i));
            }
            if (name.equalsIgnoreCase("inherit")) {
                this.inherit = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            }
        }

        // Runs while the reader is still on this element's start tag, so the whole element is
        // consumed and the caller resumes after it.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof InheritanceChange)) {
            return false;
        }

        InheritanceChange other = (InheritanceChange) obj;

        if (obj == null)
            return false;

        if (this == obj)
            return true;

        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;

        // The superclass decides whether its own state matches; this class adds only the inherit
        // flag.
        boolean flag = super.equals(obj) && this.inherit == other.isInherit();
        __equalsCalc = null;
        return flag;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The flag adds 1231 for true or 1237 for false onto the superclass hash.
        int result = super.hashCode() + (this.isInherit() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return result;
    }

}
