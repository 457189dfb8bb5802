package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Request body for deleteProject, carrying only the project URI.
 */
public class DeleteProject implements java.io.Serializable
{
	private java.lang.String projectUri;

	// Construct non-initialized DeleteProject
	public DeleteProject()
	{
	}

	// Construct DeleteProject with all elements
	public DeleteProject(java.lang.String projectUri)
	{
		this.projectUri = projectUri;
	}

	// Convert from XML to DeleteProject
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// The reader must start on the wrapper element. The loop ends at the wrapper's end tag,
		// because getElementText consumes each child through its own end tag.
		while (true)
		{
			// Step to the next tag
			int tag = in.next();
			if (tag == XMLStreamConstants.START_ELEMENT)
			{
				String localName = in.getLocalName();
				// Case-insensitive, so "ProjectUri" is accepted too. Any other child is skipped
				// whole.
				if (localName.equalsIgnoreCase("projectUri"))
				{
					projectUri = in.getElementText();
				}
				else
				{
					// This should never happen, but if it does, then just read
					// to the end of the element
					XMLStreamReaderHelper.readUntilElementEnd(in, localName);
				}
			}

			// Detect end tag
			else if (tag == XMLStreamConstants.END_ELEMENT)
			{
				break; // No more processing to do here
			}
		}
	}

	// Convert from DeleteProject to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		out.writeStartElement(elementName);
		// Always writes the child as "projectUri", whatever case was read.
		XMLStreamWriterHelper.toXML(out, "projectUri", projectUri);
		out.writeEndElement();
	}

	public java.lang.String getProjectUri()
	{
		return projectUri;
	}

	public void setProjectUri(java.lang.String projectUri)
	{
		this.projectUri = projectUri;
	}

	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof DeleteProject)) return false;
		DeleteProject other = (DeleteProject) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		_equals = true
			&& ((this.projectUri==null && other.getProjectUri()==null) ||
			(this.projectUri!=null && this.projectUri.equals(other.getProjectUri())))
;
		equalsCalc = null;
		return _equals;
	}

	private boolean hashCodeCalc = false;
	@Override
	public synchronized int hashCode()
	{
		if (hashCodeCalc)
		{
		    return 0;
		}
		hashCodeCalc = true;
		// For example, a null URI hashes to 1, and "a" hashes to 98 (1 + 97).
		int _hashCode = 1;
		if (getProjectUri() != null)
		{
			_hashCode += getProjectUri().hashCode();
		}
		hashCodeCalc = false;
		return _hashCode;
	}
}
