/*
 * Holds one project URI string and converts it to and from StAX XML as a "projectUri" child of the
 * element named by the caller. equals and hashCode depend only on that string. Per-instance flags
 * guard both against nested calls on the same object.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetProject implements Serializable
{
    private String projectUri;

    public GetProject() {
    }

    public GetProject(final String projectUri) {
        this.projectUri = projectUri;
    }

    /**
     * Getter method for projectUri
     */

    public String getProjectUri() {
        return this.projectUri;
    }

    /**
     * Setter method for projectUri
     */

    public void setProjectUri(final String projectUri) {
        this.projectUri = projectUri;
    }

    /**
     * The string is passed to XMLStreamWriterHelper.toXML even when null, so how a null is written
     * depends on that helper.
     */
    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        XMLStreamWriterHelper.toXML(writer, "projectUri", this.projectUri);

        writer.writeEndElement();
    }

    /**
     * Reads events from the enclosing start tag until the first END_ELEMENT seen at this level.
     * getElementText leaves the reader on the projectUri end tag, but the check below tests the
     * earlier START_ELEMENT event, so that tag does not end the loop. A missing projectUri leaves
     * the field unchanged.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            final int event = reader.next();

            if (event == XMLStreamReader.START_ELEMENT) {
                final String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("projectUri")) {
                    this.projectUri = reader.getElementText();
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }

            if (event == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof GetProject)) {
            return false;
        }

        final GetProject other = (GetProject) obj;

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

        // Null equals null; otherwise String.equals applies, which is case-sensitive even though
        // element names are matched ignoring case.
        final boolean _equals =
                ((this.projectUri == null) && (other.getProjectUri() == null)) ||
                ((this.projectUri != null) && this.projectUri.equals(other.getProjectUri()));

        this.__equalsCalc = null;

        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (this.__hashCodeCalc) {
            return 0;
        }

        this.__hashCodeCalc = true;

        int _hashCode = 1;

        // Example: projectUri "ab" hashes to 1 + 3105 = 3106, while a null URI gives 1.
        if (this.getProjectUri() != null) {
            _hashCode += this.getProjectUri().hashCode();
        }

        this.__hashCodeCalc = false;

        return _hashCode;
    }
}
