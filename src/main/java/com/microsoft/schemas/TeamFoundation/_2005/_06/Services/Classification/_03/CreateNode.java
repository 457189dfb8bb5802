/*
 * Holds the two string parameters of a node-creation request and converts them to and from XML
 * through StAX. fromXML expects the reader to sit on the wrapper's start tag and fills the fields
 * from matching child elements. toXML writes the same two children inside an element whose name
 * the caller chooses. equals and hashCode work from the field values.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CreateNode implements java.io.Serializable
{
	private java.lang.String nodeName;
	private java.lang.String parentNodeUri;

	// Construct non-initialized CreateNode
	public CreateNode()
	{
	}

	// Construct CreateNode with all elements
	public CreateNode(java.lang.String nodeName, java.lang.String parentNodeUri)
	{
		this.nodeName = nodeName;
		this.parentNodeUri = parentNodeUri;
	}

	// Convert from XML to CreateNode
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// Loops until next() reaches an end tag. getElementText leaves the reader on each child's
		// end tag, so those end tags are never seen here and the break fires on the wrapper's end.
		// Names match case-insensitively, a repeated child overwrites the earlier value, and a
		// missing child leaves its field unchanged.
		while (true)
		{
			// Step to the next tag
			int tag = in.next();
			if (tag == XMLStreamConstants.START_ELEMENT)
			{
				String localName = in.getLocalName();
				if (localName.equalsIgnoreCase("nodeName"))
				{
					nodeName = in.getElementText();
				}
				else if (localName.equalsIgnoreCase("parentNodeUri"))
				{
					parentNodeUri = in.getElementText();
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

	// Convert from CreateNode to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		out.writeStartElement(elementName);
		XMLStreamWriterHelper.toXML(out, "nodeName", nodeName);
		XMLStreamWriterHelper.toXML(out, "parentNodeUri", parentNodeUri);
		out.writeEndElement();
	}

	public java.lang.String getNodeName()
	{
		return nodeName;
	}

	public void setNodeName(java.lang.String nodeName)
	{
		this.nodeName = nodeName;
	}

	public java.lang.String getParentNodeUri()
	{
		return parentNodeUri;
	}

	public void setParentNodeUri(java.lang.String parentNodeUri)
	{
		this.parentNodeUri = parentNodeUri;
	}

	/**
	 * Set to the object under comparison while equals runs, so a nested equals call on this
	 * instance returns an identity check instead of recursing.
	 */
	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof CreateNode)) return false;
		CreateNode other = (CreateNode) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		_equals = true
			&& ((this.nodeName==null && other.getNodeName()==null) ||
			(this.nodeName!=null && this.nodeName.equals(other.getNodeName())))
			&& ((this.parentNodeUri==null && other.getParentNodeUri()==null) ||
			(this.parentNodeUri!=null && this.parentNodeUri.equals(other.getParentNodeUri())))
;
		equalsCalc = null;
		return _equals;
	}

	/**
	 * A nested hashCode call on this instance while one is already running returns 0. Otherwise
	 * the result is 1 plus the hash of each non-null field, e.g. nodeName "a" (97) with a null
	 * parentNodeUri gives 98.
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
		if (getNodeName() != null)
		{
			_hashCode += getNodeName().hashCode();
		}
		if (getParentNodeUri() != null)
		{
			_hashCode += getParentNodeUri().hashCode();
		}
		hashCodeCalc = false;
		return _hashCode;
	}
}
