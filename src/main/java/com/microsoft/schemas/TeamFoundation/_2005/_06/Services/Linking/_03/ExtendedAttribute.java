/*
 * Holds a name, value and format string for one extra artifact field and maps it to and from an
 * XML element with Name, Value and FormatString children. toXML writes under whatever element name
 * the caller passes, and fromXML reads until the element's own end. equals and hashCode compare
 * and sum the three strings, with per-instance re-entrancy guards.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * An extra field of an artifact, given as name and value together with a
 * format string.
 */
public class ExtendedAttribute implements Serializable {

    private String name;
    private String value;
    private String formatString;

    public ExtendedAttribute() {
    }

    public ExtendedAttribute(String name, String value, String formatString) {
        this.name = name;
        this.value = value;
        this.formatString = formatString;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String mValue) {
        this.value = mValue;
    }

    public String getFormatString() {
        return formatString;
    }

    public void setFormatString(String mFormatString) {
        this.formatString = mFormatString;
    }

    /**
     * Writes the three children in a fixed order through XMLStreamWriterHelper.toXML, inside an
     * element named by the caller.
     */
    public void toXML(XMLStreamWriter _xmlWriter, String _elementName) throws XMLStreamException {
        _xmlWriter.writeStartElement(_elementName);
        XMLStreamWriterHelper.toXML(_xmlWriter, "Name", name); //$NON-NLS-1$
        XMLStreamWriterHelper.toXML(_xmlWriter, "Value", value); //$NON-NLS-1$
        XMLStreamWriterHelper.toXML(_xmlWriter, "FormatString", formatString); //$NON-NLS-1$
        _xmlWriter.writeEndElement();
    }

    /**
     * Called with the reader on this element's START_ELEMENT, and ends at this element's
     * END_ELEMENT. Children are matched ignoring case, so "name" or "NAME" fills the same field. A
     * missing child leaves its field unchanged.
     */
    public void fromXML(XMLStreamReader _xmlReader) throws XMLStreamException {
        while (true) {
            int eventType = _xmlReader.next();
            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String qName = _xmlReader.getLocalName();
                if (qName.equalsIgnoreCase("Name")) { //$NON-NLS-1$
                    name = _xmlReader.getElementText();
                } else if (qName.equalsIgnoreCase("Value")) { //$NON-NLS-1$
                    value = _xmlReader.getElementText();
                } else if (qName.equalsIgnoreCase("FormatString")) { //$NON-NLS-1$
                    formatString = _xmlReader.getElementText();
                } else {
                    // Unrecognised children are passed, with their name, to
                    // XMLStreamReaderHelper.readUntilElementEnd.
                    XMLStreamReaderHelper.readUntilElementEnd(_xmlReader, qName);
                }
            }
            if (eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ExtendedAttribute)) {
            return false;
        }
        ExtendedAttribute other = (ExtendedAttribute)obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A re-entrant comparison on the same instance answers by identity with the object already
        // being compared.
        if (equalsCalc != null) {
            return (equalsCalc == obj);
        }
        equalsCalc = obj;
        // Each field must be null on both sides or equal; a field that is null on one side only
        // makes the result false.
        boolean _equals = true
                && (name == null && other.getName() == null || name != null && name.equals(other.getName()))
                && (value == null && other.getValue() == null || value != null && value.equals(other.getValue()))
                && (formatString == null && other.getFormatString() == null || formatString != null
                        && formatString.equals(other.getFormatString()));
        equalsCalc = null;
        return _equals;
    }

    private boolean hashCodeCalc = false;

    /**
     * Returns 1 plus the hashes of the non-null strings, so a name of "a" with the other fields
     * null gives 98. A re-entrant call returns 0 while hashCodeCalc is set.
     */
    public synchronized int hashCode() {
        if (hashCodeCalc) {
            return 0;
        }
        hashCodeCalc = true;
        int _hashCode = 1;
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getValue() != null) {
            _hashCode += getValue().hashCode();
        }
        if (getFormatString() != null) {
            _hashCode += getFormatString().hashCode();
        }
        hashCodeCalc = false;
        return _hashCode;
    }

}
