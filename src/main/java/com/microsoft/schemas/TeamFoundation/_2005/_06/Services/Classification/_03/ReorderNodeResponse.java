/*
 * Empty reply body for the reorder-node call. toXML writes a childless element under the given
 * name, fromXML skips the current element, and equals and hashCode consider any two instances
 * equal.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ReorderNodeResponse implements Serializable
{

    /**
     * Nothing but the start and end of an element named by the caller is written.
     */
    public void toXML(final XMLStreamWriter writer, final String name) throws XMLStreamException
    {
        writer.writeStartElement(name);

        writer.writeEndElement(); // End Bean
    }

    /**
     * Uses the current local name as the tag to skip to, so the reader must be positioned on this
     * element's start tag.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException
    {
        String thisTagName = reader.getLocalName();

        // Nothing, it just has to be called
        XMLStreamReaderHelper.readUntilElementEnd(reader, thisTagName);
    }

    /**
     * Points at the argument for the duration of equals and is cleared again before returning.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj)
    {
        if (!(obj instanceof ReorderNodeResponse))
        {
            return false;
        }

        final ReorderNodeResponse other = (ReorderNodeResponse) obj;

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
     * Guards against re-entry: a nested call during hashCode returns 0.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode()
    {
        if (__hashCodeCalc)
        {
            return 0;
        }
        __hashCodeCalc = true;

        // No fields contribute, so the hash is always 1.
        int _hashCode = 1;

        __hashCodeCalc = false;

        return _hashCode;
    }
}
