/*
 * Request body that sets a project's identifier, state and a list of ProjectProperty entries.
 * toXML writes the two strings and then wraps the entries in a properties element; fromXML reads
 * children in any order and case, delegating each wrapped entry to ProjectProperty.fromXML. equals
 * compares all three fields, with the array compared element-wise, and hashCode sums their hashes
 * to stay consistent with it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class UpdateProjectProperties implements Serializable
{

    public UpdateProjectProperties()
    {
    }

    public UpdateProjectProperties(final String projectUri,
            final String state,
            final ProjectProperty[] properties)
    {
        this.projectUri = projectUri;
        this.state = state;
        this.properties = properties;
    }

    private String projectUri = null;
    private String state = null;
    /**
     * Null and zero-length both mean no entries; neither writes a properties element.
     */
    private ProjectProperty[] properties;

    public String getProjectUri()
    {
        return projectUri;
    }

    public void setProjectUri(final String projectUri)
    {
        this.projectUri = projectUri;
    }

    public String getState()
    {
        return state;
    }

    public void setState(final String state)
    {
        this.state = state;
    }

    public ProjectProperty[] getProperties()
    {
        return properties;
    }

    public void setProperties(final ProjectProperty[] properties)
    {
        this.properties = properties;
    }

    public void toXML(final XMLStreamWriter writer, final String name) throws XMLStreamException
    {
        writer.writeStartElement(name);

        // Elements
        XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
        XMLStreamWriterHelper.toXML(writer, "state", state);
        // Because an empty array writes nothing, reading that output leaves properties null, so a
        // zero-length array does not round-trip and the result is not equal to the original.
        if (properties != null && properties.length > 0)
        {
            writer.writeStartElement("properties");
            for (int i = 0; i < properties.length; i++)
            {
                // Null entries are dropped, so [a, null, b] is written as two ProjectProperty
                // children and reads back as [a, b].
                if (properties[i] != null)
                {
                    properties[i].toXML(writer, "ProjectProperty");
                }
            }
            writer.writeEndElement(); // End Array
        }
        writer.writeEndElement(); // End Bean
    }

    /**
     * Expects the reader on this element's start tag; next() is called first, so the loop ends at
     * this element's own end tag once every child has been consumed.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException
    {
        // Now walk through the stream, reading inner tags until our closing
        // tags is found
        while (true)
        {
            final int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT)
            {
                // Reading inside
                final String localName = reader.getLocalName();

                if (localName.equalsIgnoreCase("projectUri"))
                {
                    projectUri = reader.getElementText();
                }
                else if (localName.equalsIgnoreCase("state"))
                {
                    state = reader.getElementText();
                }
                else if (localName.equalsIgnoreCase("properties"))
                {
                    // Entries are gathered in document order before being copied into a typed
                    // array.
                    final ArrayList list = new ArrayList();
                    while (true)
                    {
                        // nextTag skips whitespace and comments and stops at the next start or end
                        // tag; an end tag here is the wrapper's close, which ends the list.
                        final int arrayTagType = reader.nextTag();
                        if (arrayTagType == XMLStreamConstants.START_ELEMENT)
                        {
                            // Each item's fromXML must consume through its own end tag so that the
                            // next nextTag lands on a sibling entry or the wrapper's end.
                            final ProjectProperty item = new ProjectProperty();
                            list.add(item);
                            item.fromXML(reader);
                        }
                        else
                        {
                            break;
                        }
                    }

                    // Replaces any earlier value; an empty wrapper gives a zero-length array, not
                    // null.
                    properties = (ProjectProperty[]) list
                            .toArray(new ProjectProperty[0]);
                }
                else
                {
                    // Unrecognized children are skipped with their nested content so their end
                    // tags do not stop the outer loop.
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
        if (!(obj instanceof UpdateProjectProperties))
        {
            return false;
        }

        final UpdateProjectProperties other = (UpdateProjectProperties) obj;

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

        // Each field is compared null-safely; Arrays.equals matches the arrays by length and by
        // element equals, position by position.
        boolean equals = ((this.projectUri == null && other.getProjectUri() == null) || (this.projectUri != null && this.projectUri
                .equals(other.getProjectUri())))
                && ((this.state == null && other.getState() == null) || (this.state != null && this.state
                        .equals(other.getState())))
                && ((this.properties == null && other.getProperties() == null) || (this.properties != null && Arrays
                        .equals(this.properties, other.getProperties())));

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

        // Adds each field's hash to 1: projectUri null, state "s" and properties [p] give 1 +
        // "s".hashCode() + p.hashCode().
        int _hashCode = 1;

        if (getProjectUri() != null)
            _hashCode += getProjectUri().hashCode();
        if (getState() != null)
            _hashCode += getState().hashCode();
        if (getProperties() != null) for (int i = 0; i < Array.getLength(getProperties()); i++)
        {
            final Object obj = Array.get(getProperties(), i);
            // Null elements and nested arrays add nothing to the sum.
            if (obj != null && !obj.getClass().isArray())
            {
                _hashCode += obj.hashCode();
            }
        }
        __hashCodeCalc = false;

        return _hashCode;
    }
}
