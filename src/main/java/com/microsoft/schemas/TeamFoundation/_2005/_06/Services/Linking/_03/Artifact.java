/*
 * Holds one artifact's uri, title and external id plus arrays of ExtendedAttribute and
 * OutboundLink children, and converts it to and from XML over StAX streams. toXML writes the three
 * text fields, then each non-empty array inside a wrapper element, handing every entry to the
 * child's own toXML. fromXML walks the reader, fills fields by case-insensitive element name and
 * builds the child arrays by handing each entry to the child's fromXML. equals and hashCode
 * compare and sum all five fields, using per-instance guard fields to cut short re-entrant calls
 * on the same object.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Represents a single artifact with its extended attributes and outbound links.
 */
public class Artifact implements Serializable {

    private String uri;
    private String artifactTitle;
    private String externalId;
    private ExtendedAttribute[] extendedAttributes;
    private OutboundLink[] outboundLinks;

    public Artifact() {
    }

    /**
     * Both arrays are stored by reference, so later changes the caller makes to them show up in
     * this object and in what toXML writes.
     */
    public Artifact(String uri, String artifactTitle, String externalId, ExtendedAttribute[] extendedAttributes, OutboundLink[] outboundLinks) {
        this.uri = uri;
        this.artifactTitle = artifactTitle;
        this.externalId = externalId;
        this.extendedAttributes = extendedAttributes;
        this.outboundLinks = outboundLinks;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String mUri) {
        this.uri = mUri;
    }

    public String getArtifactTitle() {
        return artifactTitle;
    }

    public void setArtifactTitle(String mArtifactTitle) {
        this.artifactTitle = mArtifactTitle;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String mExternalId) {
        this.externalId = mExternalId;
    }

    public ExtendedAttribute[] getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(ExtendedAttribute[] mExtendedAttributes) {
        this.extendedAttributes = mExtendedAttributes;
    }

    public OutboundLink[] getOutboundLinks() {
        return outboundLinks;
    }

    public void setOutboundLinks(OutboundLink[] mOutboundLinks) {
        this.outboundLinks = mOutboundLinks;
    }

    /**
     * The caller chooses the outer element name, while the names of the child fields and of the
     * list entries are fixed here.
     */
    public void toXML(XMLStreamWriter _xmlWriter, String _elementName) throws XMLStreamException {
        _xmlWriter.writeStartElement(_elementName);
        XMLStreamWriterHelper.toXML(_xmlWriter, "Uri", uri); //$NON-NLS-1$
        XMLStreamWriterHelper.toXML(_xmlWriter, "ArtifactTitle", artifactTitle); //$NON-NLS-1$
        XMLStreamWriterHelper.toXML(_xmlWriter, "ExternalId", externalId); //$NON-NLS-1$
        // A null or zero-length array writes no ExtendedAttributes wrapper at all. Null entries
        // are skipped, so [a, null, b] writes two ExtendedAttribute elements and reads back as a
        // length-2 array.
        if (extendedAttributes != null) {
            if (extendedAttributes.length > 0) {
                _xmlWriter.writeStartElement("ExtendedAttributes"); //$NON-NLS-1$
                for (int i1 = 0; i1 < extendedAttributes.length; ++i1) {
                    if (extendedAttributes[i1] != null) {
                        extendedAttributes[i1].toXML(_xmlWriter, "ExtendedAttribute"); //$NON-NLS-1$
                    }
                }
                _xmlWriter.writeEndElement();
            }
        }
        if (outboundLinks != null) {
            if (outboundLinks.length > 0) {
                _xmlWriter.writeStartElement("OutboundLinks"); //$NON-NLS-1$
                for (int i1 = 0; i1 < outboundLinks.length; ++i1) {
                    if (outboundLinks[i1] != null) {
                        outboundLinks[i1].toXML(_xmlWriter, "OutboundLink"); //$NON-NLS-1$
                    }
                }
                _xmlWriter.writeEndElement();
            }
        }
        _xmlWriter.writeEndElement();
    }

    /**
     * Expects the reader on this element's START_ELEMENT. It advances with next() and stops at the
     * first END_ELEMENT it sees directly, which is this element's own end because each branch
     * consumes its child up to that child's END_ELEMENT. An empty element leaves all fields as
     * they were.
     */
    public void fromXML(XMLStreamReader _xmlReader) throws XMLStreamException {
        while (true) {
            int eventType = _xmlReader.next();
            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String qName = _xmlReader.getLocalName();
                if (qName.equalsIgnoreCase("Uri")) { //$NON-NLS-1$
                    // getElementText leaves the reader on the child's END_ELEMENT while eventType
                    // still holds START_ELEMENT, so the loop does not break here; the next call to
                    // next() moves past it.
                    uri = _xmlReader.getElementText();
                } else if (qName.equalsIgnoreCase("ArtifactTitle")) { //$NON-NLS-1$
                    artifactTitle = _xmlReader.getElementText();
                } else if (qName.equalsIgnoreCase("ExternalId")) { //$NON-NLS-1$
                    externalId = _xmlReader.getElementText();
                } else if (qName.equalsIgnoreCase("ExtendedAttributes")) { //$NON-NLS-1$
                    // Each START_ELEMENT inside the wrapper becomes a new ExtendedAttribute,
                    // whatever its tag name, and its fromXML reads up to its own end. The
                    // wrapper's END_ELEMENT ends the inner loop.
                    List listExtendedAttribute = new ArrayList();
                    while (true) {
                        int e = _xmlReader.nextTag();
                        if (e == XMLStreamConstants.START_ELEMENT) {
                            ExtendedAttribute temp5 = new ExtendedAttribute();
                            listExtendedAttribute.add(temp5);
                            temp5.fromXML(_xmlReader);
                        } else if (e == XMLStreamConstants.END_ELEMENT) {
                            break;
                        }
                    }
                    // An empty wrapper yields a zero-length array rather than null.
                    extendedAttributes = (ExtendedAttribute[])listExtendedAttribute.toArray(new ExtendedAttribute[0]);
                } else if (qName.equalsIgnoreCase("OutboundLinks")) { //$NON-NLS-1$
                    List listOutboundLink = new ArrayList();
                    while (true) {
                        int e = _xmlReader.nextTag();
                        if (e == XMLStreamConstants.START_ELEMENT) {
                            OutboundLink temp8 = new OutboundLink();
                            listOutboundLink.add(temp8);
                            temp8.fromXML(_xmlReader);
                        } else if (e == XMLStreamConstants.END_ELEMENT) {
                            break;
                        }
                    }
                    outboundLinks = (OutboundLink[])listOutboundLink.toArray(new OutboundLink[0]);
                } else {
                    // Elements with any other name are passed, with that name, to
                    // XMLStreamReaderHelper.readUntilElementEnd rather than being matched to a
                    // field.
                    XMLStreamReaderHelper.readUntilElementEnd(_xmlReader, qName);
                }
            }
            if (eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    /**
     * Holds the object currently being compared while equals runs; the method's lock on this
     * instance guards it.
     */
    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Artifact)) {
            return false;
        }
        Artifact other = (Artifact)obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A call that arrives while a comparison on this instance is already under way returns
        // true only for the same object, instead of walking the fields again.
        if (equalsCalc != null) {
            return (equalsCalc == obj);
        }
        equalsCalc = obj;
        // Each pair must be both null or equal. The arrays go through Arrays.equals, which is
        // order-sensitive and calls each child's equals.
        boolean _equals = true
                && (uri == null && other.getUri() == null || uri != null && uri.equals(other.getUri()))
                && (artifactTitle == null && other.getArtifactTitle() == null || artifactTitle != null
                        && artifactTitle.equals(other.getArtifactTitle()))
                && (externalId == null && other.getExternalId() == null || externalId != null
                        && externalId.equals(other.getExternalId()))
                && (extendedAttributes == null && other.getExtendedAttributes() == null || extendedAttributes != null
                        && Arrays.equals(extendedAttributes, other.getExtendedAttributes()))
                && (outboundLinks == null && other.getOutboundLinks() == null || outboundLinks != null
                        && Arrays.equals(outboundLinks, other.getOutboundLinks()));
        // Cleared before returning so the next, unrelated comparison starts fresh.
        equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so that a re-entrant call on this instance returns 0.
     */
    private boolean hashCodeCalc = false;

    /**
     * Starts from 1 and adds the hash of each non-null string and each non-null array entry, so an
     * artifact whose uri is "a" and whose other fields are null hashes to 1 + 97 = 98. Because the
     * hashes are added, array order does not change the result, and equal arrays still give equal
     * sums; int overflow simply wraps.
     */
    public synchronized int hashCode() {
        if (hashCodeCalc) {
            return 0;
        }
        hashCodeCalc = true;
        int _hashCode = 1;
        if (getUri() != null) {
            _hashCode += getUri().hashCode();
        }
        if (getArtifactTitle() != null) {
            _hashCode += getArtifactTitle().hashCode();
        }
        if (getExternalId() != null) {
            _hashCode += getExternalId().hashCode();
        }
        if (getExtendedAttributes() != null) {
            for (int i = 0; i < Array.getLength(getExtendedAttributes()); i++) {
                Object obj = Array.get(getExtendedAttributes(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getOutboundLinks() != null) {
            for (int i = 0; i < Array.getLength(getOutboundLinks()); i++) {
                Object obj = Array.get(getOutboundLinks(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        hashCodeCalc = false;
        return _hashCode;
    }

}
