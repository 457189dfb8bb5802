/*
 * Holds a single project name and moves it to and from StAX XML as a "projectName" child element
 * inside a caller-named wrapper. Equality and hashing rest on that string alone and use
 * per-instance flags so a nested call on the same object does not recurse.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetProjectFromName implements Serializable
{
    private String projectName;

    public GetProjectFromName() {
    }

    public GetProjectFromName(final String projectName) {
        this.projectName = projectName;
    }

    /**
     * Getter method for projectName
     */

    public String getProjectName() {
        return this.projectName;
    }

    /**
     * Setter method for projectName
     */

    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }

    /**
     * Always emits the projectName child, handing the possibly null value to
     * XMLStreamWriterHelper.toXML.
     */
    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        XMLStreamWriterHelper.toXML(writer, "projectName", this.projectName);

        writer.writeEndElement();
    }

    /**
     * The reader must start on the wrapper's start tag, and the loop ends at the first END_ELEMENT
     * that next() returns. getElementText stops on the projectName end tag, which the next
     * iteration steps past. Names match ignoring case, and later duplicates overwrite earlier
     * values.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            final int event = reader.next();

            if (event == XMLStreamReader.START_ELEMENT) {
                final String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("projectName")) {
                    this.projectName = reader.getElementText();
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }

            if (event == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    /**
     * Set to the argument while equals compares fields and cleared afterwards, so a nested call on
     * this instance returns identity instead of recursing.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof GetProjectFromName)) {
            return false;
        }

        final GetProjectFromName other = (GetProjectFromName) obj;

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (this.__equalsCalc != null) {
            return (this.__equalsCalc == obj);
        }

        this.__equalsCalc = obj;

        // Both null counts as equal; otherwise names must match exactly, including case.
        final boolean _equals =
                ((this.projectName == null) && (other.getProjectName() == null)) ||
                ((this.projectName != null) && this.projectName.equals(other.getProjectName()));

        this.__equalsCalc = null;

        return _equals;
    }

    /**
     * True only while hashCode runs; a nested call on this instance sees it and returns 0.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (this.__hashCodeCalc) {
            return 0;
        }

        this.__hashCodeCalc = true;

        int _hashCode = 1;

        // Example: name "x" hashes to 1 + 120 = 121; a null name gives 1.
        if (this.getProjectName() != null) {
            _hashCode += this.getProjectName().hashCode();
        }

        this.__hashCodeCalc = false;

        return _hashCode;
    }
}
