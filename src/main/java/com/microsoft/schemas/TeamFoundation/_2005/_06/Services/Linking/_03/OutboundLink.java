/*
 * A pair of link type and referenced URI that can be written to and read from XML. toXML nests
 * LinkType and ReferencedUri children under an element named by the caller. fromXML fills the same
 * two fields from a reader positioned on that element's start tag. equals and hashCode use both
 * strings and treat null as equal to null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class OutboundLink implements Serializable {
    private String linkType;
    private String referencedUri;

    public OutboundLink() {
    }

    public OutboundLink(String linkType, String referencedUri) {
        this.linkType = linkType;
        this.referencedUri = referencedUri;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getReferencedUri() {
        return referencedUri;
    }

    public void setReferencedUri(String referencedUri) {
        this.referencedUri = referencedUri;
    }

    public void toXML(XMLStreamWriter writer, String elementReference) throws XMLStreamException {
        writer.writeStartElement(elementReference);
        XMLStreamWriterHelper.toXML(writer, "LinkType", linkType);
        XMLStreamWriterHelper.toXML(writer, "ReferencedUri", referencedUri);
        writer.writeEndElement();
    }

    /**
     * Child names match without regard to case, and unknown children are passed to
     * readUntilElementEnd. getElementText leaves the reader on each child's end tag, so the next
     * call to next() moves past it and the loop stops at the enclosing element's END_ELEMENT.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int event;
        do {
            event = reader.next();
            if (event == XMLEvent.START_ELEMENT) {
                String localName = reader.getLocalName();
                if (localName.equalsIgnoreCase("LinkType")) {
                    linkType = reader.getElementText();
                } else if (localName.equalsIgnoreCase("ReferencedUri")) {
                    referencedUri = reader.getElementText();
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                }
            }
        } while (event != XMLEvent.END_ELEMENT);
    }

    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof OutboundLink))
            return false;
        OutboundLink other = (OutboundLink)obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is in progress, a re-entrant call returns true only for the object
        // already being compared, which stops a cycle of references from recursing forever.
        if (equalsCalc != null) return (equalsCalc == obj);
        equalsCalc = obj;
        boolean equals = ((linkType == null && (other.getLinkType()==null)) || (linkType!=null && linkType.equals(other.getLinkType())))
                         && ((referencedUri == null && (other.getReferencedUri()==null)) || (referencedUri!=null && referencedUri.equals(other.getReferencedUri())));
        equalsCalc = null;
        return equals;
    }

    private boolean hashCodeCalc = false;

    public synchronized int hashCode() {
        if (hashCodeCalc) return 0;
        hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, so with both fields null the
        // result is 1. A re-entrant call made during this computation returns 0.
        int hash = 1;
        if (getLinkType() != null) {
            hash += getLinkType().hashCode();
        }
        if (getReferencedUri() != null) {
            hash += getReferencedUri().hashCode();
        }
        hashCodeCalc = false;
        return hash;
    }
}
