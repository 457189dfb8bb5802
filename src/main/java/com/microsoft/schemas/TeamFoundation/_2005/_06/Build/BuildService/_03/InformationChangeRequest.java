/*
 * Lets UpdateBuildInformation send a request element with no attributes or children. The class
 * keeps nothing, so equals and hashCode can only compare the class.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A change to a build's information tree, sent by UpdateBuildInformation. Nothing in the client
 * builds one with content, so it has no fields: toXML writes an empty element. Only ever sent, so
 * there is no fromXML. Every instance equals every other.
 */
public class InformationChangeRequest implements Serializable {
    public InformationChangeRequest() {
    }

    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        // The start and end are written back to back, so the output is an empty element named
        // elementName.
        writer.writeStartElement(elementName);
        writer.writeEndElement();
    }

    public boolean equals(Object obj) {
        return obj instanceof InformationChangeRequest;
    }

    public int hashCode() {
        return 1;
    }
}
