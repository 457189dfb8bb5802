/*
 * Empty reply body for the rename-node call: writing emits a bare element and reading skips one,
 * so no data is carried. Equality and hashing treat all instances as the same value.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class RenameNodeResponse implements Serializable
{

    /**
     * Only the element name varies; the element gets no attributes or children, so any given name
     * yields an empty start/end pair.
     */
    public void toXML(final XMLStreamWriter writer, final String name) throws XMLStreamException
    {
        writer.writeStartElement(name);

        writer.writeEndElement(); // End Bean
    }

    /**
     * The reader must sit on this element's start tag, because its local name becomes the tag
     * whose end is awaited; any child content is discarded.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException
    {
        String thisTagName = reader.getLocalName();

        // Nothing, it just has to be called
        XMLStreamReaderHelper.readUntilElementEnd(reader, thisTagName);
    }

    /**
     * Holds the object under comparison while equals runs and is reset to null before it returns.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj)
    {
        if (!(obj instanceof RenameNodeResponse))
        {
            return false;
        }

        final RenameNodeResponse other = (RenameNodeResponse) obj;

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

        boolean _equals = true;

        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call on the same instance returns 0.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode()
    {
        if (__hashCodeCalc)
        {
            return 0;
        }
        __hashCodeCalc = true;

        // With no fields to mix in, every instance hashes to 1.
        int _hashCode = 1;

        __hashCodeCalc = false;

        return _hashCode;
    }
}
