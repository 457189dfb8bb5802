/*
 * Holds the project URI argument of a delete-project call and converts it to and from XML with
 * StAX. toXML wraps a projectUri child in an element whose name the caller supplies. fromXML
 * expects the reader to sit on that wrapper's start tag and fills the field from the child. equals
 * and hashCode compare and hash only the URI, and each is guarded by a per-instance flag so that a
 * re-entrant call during the same computation cannot recurse.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Admin._03;

import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DeleteProject implements Serializable {
    private String projectUri;

    public DeleteProject() {
    }

    public DeleteProject(String projectUri) {
        this.projectUri = projectUri;
    }

    public String getProjectUri() {
        return projectUri;
    }

    public void setProjectUri(String projectUri) {
        this.projectUri = projectUri;
    }

    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        writer.writeStartElement(elementName);

        XMLStreamWriterHelper.toXML(writer, "projectUri", this.projectUri);

        writer.writeEndElement();
    }

    /**
     * Reads events until the first END_ELEMENT. getElementText consumes the projectUri end tag, so
     * that first END_ELEMENT is normally the wrapper's, and the reader is left on it.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseState;
        do {
            parseState = reader.next();
            if (parseState == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("projectUri"))
                    this.projectUri = reader.getElementText();
            }
        } while (parseState != XMLStreamReader.END_ELEMENT);
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeleteProject)) return false;
        DeleteProject other = (DeleteProject) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is running, __equalsCalc holds the other object, so a nested call
        // answers by identity only instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
                ((this.projectUri == null && other.getProjectUri() == null) ||
                        (this.projectUri != null &&
                                this.projectUri.equals(other.getProjectUri())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getProjectUri() != null) {
            _hashCode += getProjectUri().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
