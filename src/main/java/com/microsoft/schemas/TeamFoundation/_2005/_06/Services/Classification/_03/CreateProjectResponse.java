/*
 * Wraps the ProjectInfo returned when a project is created and leaves the XML reading and writing
 * of that nested object to ProjectInfo. fromXML creates a fresh ProjectInfo for each
 * CreateProjectResult child and hands it the reader. toXML writes the wrapper and, only when a
 * result is set, the nested element. equals and hashCode defer to ProjectInfo's own
 * implementations.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CreateProjectResponse implements java.io.Serializable
{
	private com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo createProjectResult;

	// Construct non-initialized CreateProjectResponse
	public CreateProjectResponse()
	{
	}

	// Construct CreateProjectResponse with all elements
	public CreateProjectResponse(com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo createProjectResult)
	{
		this.createProjectResult = createProjectResult;
	}

	// Convert from XML to CreateProjectResponse
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		while (true)
		{
			// Step to the next tag
			int tag = in.next();
			if (tag == XMLStreamConstants.START_ELEMENT)
			{
				String localName = in.getLocalName();
				if (localName.equalsIgnoreCase("CreateProjectResult"))
				{
					// A new instance is made each time, so a repeated CreateProjectResult child
					// replaces the earlier one rather than merging into it. ProjectInfo.fromXML
					// has to consume through its own end tag, or the outer end-tag test would stop
					// early.
					createProjectResult = new ProjectInfo();
					createProjectResult.fromXML(in);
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

	// Convert from CreateProjectResponse to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		out.writeStartElement(elementName);
		// A null result writes an empty wrapper, and reading that back leaves createProjectResult
		// null, so null survives a round trip.
		if (createProjectResult != null)
		{
			createProjectResult.toXML(out, "CreateProjectResult");
		}
		out.writeEndElement();
	}

	public com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo getCreateProjectResult()
	{
		return createProjectResult;
	}

	public void setCreateProjectResult(com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo createProjectResult)
	{
		this.createProjectResult = createProjectResult;
	}

	/**
	 * Holds the object under comparison during equals, so a nested equals call on this instance
	 * ends with an identity check rather than recursing.
	 */
	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof CreateProjectResponse)) return false;
		CreateProjectResponse other = (CreateProjectResponse) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		_equals = true
			&& ((this.createProjectResult==null && other.getCreateProjectResult()==null) ||
			(this.createProjectResult!=null && this.createProjectResult.equals(other.getCreateProjectResult())))
;
		equalsCalc = null;
		return _equals;
	}

	/**
	 * Re-entry returns 0; otherwise the value is 1 plus ProjectInfo's hash, or 1 when there is no
	 * result.
	 */
	private boolean hashCodeCalc = false;
	@Override
	public synchronized int hashCode()
	{
		if (hashCodeCalc)
		{
		    return 0;
		}
		hashCodeCalc = true;
		int _hashCode = 1;
		if (getCreateProjectResult() != null)
		{
			_hashCode += getCreateProjectResult().hashCode();
		}
		hashCodeCalc = false;
		return _hashCode;
	}
}
