/*
 * Holds a name and a description and moves them to and from StAX XML. toXML writes both as child
 * elements inside a wrapper element named by the caller. fromXML reads them back from a reader
 * already positioned on that wrapper's start tag. equals and hashCode use the same two fields,
 * with per-instance flags that cut off re-entrant calls.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Role implements Serializable {

    private String name;
    private String description;

    public Role() {
    }

    public Role(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The caller picks the wrapper name, so the same type can be written under any element. Only
     * the child names Name and Description are fixed.
     */
    public void toXML(XMLStreamWriter w, String wrapper) throws XMLStreamException {

        w.writeStartElement(wrapper);

        XMLStreamWriterHelper.toXML(w, "Name", name);
        XMLStreamWriterHelper.toXML(w, "Description", description);

        w.writeEndElement();
    }

    /**
     * Precondition: the reader is on this object's start tag. getElementText leaves the reader on
     * each child's end tag, so the first END_ELEMENT returned by next() is the wrapper's, which
     * ends the loop. Names match case-insensitively, and a missing child leaves its field
     * unchanged.
     */
    public void fromXML(XMLStreamReader r) throws XMLStreamException {
        int eventType;

        while (true) {
            eventType = r.next();

            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String elementName = r.getLocalName();

                if (elementName.equalsIgnoreCase("Name"))
                    name = r.getElementText();
                else if (elementName.equalsIgnoreCase("Description"))
                    description = r.getElementText();
                else
                    XMLStreamReaderHelper.readUntilElementEnd(r, elementName);
            }

            if (eventType == XMLStreamConstants.END_ELEMENT)
                break;
        }
    }

    private Object __equalsCalc = null;

    /**
     * While a comparison runs, __equalsCalc holds the other object. A re-entrant call on this
     * object then returns true only for that same object instead of recursing again.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Role))
            return false;

        Role other = (Role) obj;

        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        _equals = ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName()))) &&
                ((this.description == null && other.getDescription() == null) || (this.description != null && this.description.equals(other.getDescription())));

        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Starts at 1 and adds each non-null field's hash, so name "a" with no description gives 1 +
     * 97 = 98. A re-entrant call returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getDescription() != null) {
            _hashCode += getDescription().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
