/*
 * Carries the single string result of a node-creation call and moves it between XML and the object
 * with StAX. fromXML and toXML both use the CreateNodeResult child name, so a value written by
 * toXML is read back by fromXML.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CreateNodeResponse implements java.io.Serializable
{
	private java.lang.String createNodeResult;

	// Construct non-initialized CreateNodeResponse
	public CreateNodeResponse()
	{
	}

	// Construct CreateNodeResponse with all elements
	public CreateNodeResponse(java.lang.String createNodeResult)
	{
		this.createNodeResult = createNodeResult;
	}

	// Convert from XML to CreateNodeResponse
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// Precondition: the reader is on the response wrapper's start tag. Each next() step either
		// reads the CreateNodeResult text, skips an unknown child through the helper, or stops at
		// the first end tag that those reads have not consumed.
		while (true)
		{
			// Step to the next tag
			int tag = in.next();
			if (tag == XMLStreamConstants.START_ELEMENT)
			{
				String localName = in.getLocalName();
				if (localName.equalsIgnoreCase("CreateNodeResult"))
				{
					createNodeResult = in.getElementText();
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

	// Convert from CreateNodeResponse to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		out.writeStartElement(elementName);
		XMLStreamWriterHelper.toXML(out, "CreateNodeResult", createNodeResult);
		out.writeEndElement();
	}

	public java.lang.String getCreateNodeResult()
	{
		return createNodeResult;
	}

	public void setCreateNodeResult(java.lang.String createNodeResult)
	{
		this.createNodeResult = createNodeResult;
	}

	/**
	 * Non-null only while equals runs, so a re-entrant comparison on this instance reduces to
	 * whether the same object is being compared.
	 */
	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof CreateNodeResponse)) return false;
		CreateNodeResponse other = (CreateNodeResponse) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		_equals = true
			&& ((this.createNodeResult==null && other.getCreateNodeResult()==null) ||
			(this.createNodeResult!=null && this.createNodeResult.equals(other.getCreateNodeResult())))
;
		equalsCalc = null;
		return _equals;
	}

	/**
	 * Returns 0 on re-entry; otherwise returns 1 plus the hash of the result string, e.g. 1 when
	 * the result is null.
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
		if (getCreateNodeResult() != null)
		{
			_hashCode += getCreateNodeResult().hashCode();
		}
		hashCodeCalc = false;
		return _hashCode;
	}
}
