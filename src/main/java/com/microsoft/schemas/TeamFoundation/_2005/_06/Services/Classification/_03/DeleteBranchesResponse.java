package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Response to deleteBranches, which has no content. All instances are interchangeable.
 */
public class DeleteBranchesResponse implements java.io.Serializable
{
	// Construct non-initialized DeleteBranchesResponse
	public DeleteBranchesResponse()
	{
	}

	// Convert from XML to DeleteBranchesResponse
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// No content to read; skip to the end of the element
		XMLStreamReaderHelper.readUntilElementEnd(in, in.getLocalName());
	}

	// Convert from DeleteBranchesResponse to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		// Always written as an empty element.
		out.writeStartElement(elementName);
		out.writeEndElement();
	}

	// There are no elements to be equal against
	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof DeleteBranchesResponse)) return false;
		DeleteBranchesResponse other = (DeleteBranchesResponse) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		// With no fields to compare, any two instances are equal.
		_equals = true
;
		equalsCalc = null;
		return _equals;
	}

	// There are no elements to hashcode
	private boolean hashCodeCalc = false;
	@Override
	public synchronized int hashCode()
	{
		if (hashCodeCalc)
		{
		    return 0;
		}
		hashCodeCalc = true;
		// Every instance hashes to 1, which matches all instances being equal.
		int _hashCode = 1;
		hashCodeCalc = false;
		return _hashCode;
	}

}
