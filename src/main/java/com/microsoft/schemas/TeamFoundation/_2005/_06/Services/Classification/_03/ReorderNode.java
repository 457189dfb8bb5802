/*
 * Request body carrying a node identifier string and a signed move amount. toXML writes both as
 * child elements, nodeUri then moveBy; fromXML accepts them in any order and any letter case,
 * skips unknown children, and stops at the first end tag it reaches directly. equals and hashCode
 * use both fields, so equal objects get equal hashes.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ReorderNode implements Serializable
{

    public ReorderNode()
    {
    }

    /**
     * The no-argument constructor instead leaves nodeUri null and moveBy 0 until setters or
     * fromXML fill them.
     */
    public ReorderNode(final String nodeUri,
            final int moveBy)
    {
        this.nodeUri = nodeUri;
        this.moveBy = moveBy;
    }

    private String nodeUri = null;
    /**
     * Stays 0 when a read sees no moveBy child.
     */
    private int moveBy;

    public String getNodeUri()
    {
        return nodeUri;
    }

    public void setNodeUri(final String nodeUri)
    {
        this.nodeUri = nodeUri;
    }

    public int getMoveBy()
    {
        return moveBy;
    }

    public void setMoveBy(final int moveBy)
    {
        this.moveBy = moveBy;
    }

    public void toXML(final XMLStreamWriter writer, final String name) throws XMLStreamException
    {
        writer.writeStartElement(name);

        // Elements
        XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
        XMLStreamWriterHelper.toXML(writer, "moveBy", moveBy);

        writer.writeEndElement(); // End Bean
    }

    /**
     * Call with the reader on this element's start tag: the loop calls next() before looking, so
     * the first event seen is a child, text, or this element's own end tag.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException
    {
        // Now walk through the stream, reading inner tags until our closing
        // tags is found
        while (true)
        {
            final int event = reader.next();
            // Text and whitespace events fall through both branches and are ignored.
            if (event == XMLStreamConstants.START_ELEMENT)
            {
                // Reading inside
                final String localName = reader.getLocalName();

                if (localName.equalsIgnoreCase("nodeUri"))
                {
                    // getElementText leaves the reader on the child's end tag, so the next next()
                    // moves past it instead of mistaking it for this element's end.
                    nodeUri = reader.getElementText();
                }
                else if (localName.equalsIgnoreCase("moveBy"))
                {
                    moveBy = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                }
                else
                {
                    // Unknown children, including anything nested in them, are consumed whole so
                    // their end tags cannot end the loop early.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                }
            }
            else if (event == XMLStreamConstants.END_ELEMENT)
            {
                // Used to be an element, but escaped the above if.
                // It must be our end tag
                break;
            }

        }
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj)
    {
        if (!(obj instanceof ReorderNode))
        {
            return false;
        }

        final ReorderNode other = (ReorderNode) obj;

        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (__equalsCalc != null)
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        // Null-safe: two null nodeUri values match, so (null, 3) equals (null, 3) but not (null,
        // 4) or ("a", 3).
        boolean equals = ((this.nodeUri == null && other.getNodeUri() == null) || (this.nodeUri != null && this.nodeUri.equals(other.getNodeUri())))
                && this.moveBy == other.getMoveBy();

        __equalsCalc = null;
        return equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode()
    {
        if (__hashCodeCalc)
        {
            return 0;
        }
        __hashCodeCalc = true;

        // Sum of the field hashes: nodeUri null with moveBy 3 gives 1 + 3 = 4; int overflow simply
        // wraps.
        int _hashCode = 1;

        if (getNodeUri() != null)
        {
            _hashCode += getNodeUri().hashCode();
        }
        _hashCode += getMoveBy();

        __hashCodeCalc = false;

        return _hashCode;
    }
}
