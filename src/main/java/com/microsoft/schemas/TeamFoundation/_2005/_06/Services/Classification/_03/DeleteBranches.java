/*
 * Holds a branch-deletion request, made of an array of node URIs plus one reclassifyUri, and
 * converts it to and from XML with StAX. fromXML reads the array as a nested list of child
 * elements. toXML writes the array through a helper that is given the String class, which is
 * looked up once through classForName and cached in a static field. equals compares the array
 * entry by entry, and hashCode sums the entries.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DeleteBranches implements java.io.Serializable
{
	private java.lang.String[] nodeUris;
	private java.lang.String reclassifyUri;

	// Construct non-initialized DeleteBranches
	public DeleteBranches()
	{
	}

	// Construct DeleteBranches with all elements
	public DeleteBranches(java.lang.String[] nodeUris, java.lang.String reclassifyUri)
	{
		this.nodeUris = nodeUris;
		this.reclassifyUri = reclassifyUri;
	}

	// Convert from XML to DeleteBranches
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		while (true)
		{
			// Step to the next tag
			int tag = in.next();
			if (tag == XMLStreamConstants.START_ELEMENT)
			{
				String localName = in.getLocalName();
				if (localName.equalsIgnoreCase("nodeUris"))
				{
					// In this inner loop, nextTag skips whitespace and throws on other text, each
					// child start tag adds its converted text, and the nodeUris end tag ends the
					// list. Child names are not checked, so any element counts as an entry. An
					// empty nodeUris element yields a zero-length array, not null.
					ArrayList objList = new ArrayList();
					while (true)
					{
						int nextTag = in.nextTag();
						if (nextTag == XMLStreamConstants.START_ELEMENT)
						{
							in.getLocalName();
							objList.add(XMLStreamReaderHelper.stringFromXML(in.getElementText()));
						}
						else if (nextTag == XMLStreamConstants.END_ELEMENT)
						{
							break; // break out of the while
						}
					}
					// The converted list replaces any earlier array, so a repeated nodeUris
					// element keeps only the last one.
					nodeUris = (java.lang.String[])objList.toArray(new java.lang.String[0]);
				}
				else if (localName.equalsIgnoreCase("reclassifyUri"))
				{
					reclassifyUri = in.getElementText();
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

	// Convert from DeleteBranches to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		out.writeStartElement(elementName);{
			// stringClass is filled on the first toXML call and reused after that.
			XMLStreamWriterHelper.baseArrayToXML(out, "nodeUris", stringClass==null ? stringClass = classForName("java.lang.String") : stringClass, nodeUris);
		}
		XMLStreamWriterHelper.toXML(out, "reclassifyUri", reclassifyUri);
		out.writeEndElement();
	}

	public java.lang.String[] getNodeUris()
	{
		return nodeUris;
	}

	public void setNodeUris(java.lang.String[] nodeUris)
	{
		this.nodeUris = nodeUris;
	}

	public java.lang.String getReclassifyUri()
	{
		return reclassifyUri;
	}

	public void setReclassifyUri(java.lang.String reclassifyUri)
	{
		this.reclassifyUri = reclassifyUri;
	}

	/**
	 * Set to the other object for the span of a comparison, so a nested equals call on this
	 * instance returns an identity result.
	 */
	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof DeleteBranches)) return false;
		DeleteBranches other = (DeleteBranches) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		_equals = true
			&& ((this.nodeUris==null && other.getNodeUris()==null) ||
			(this.nodeUris!=null && java.util.Arrays.equals(this.nodeUris, other.getNodeUris())))
			&& ((this.reclassifyUri==null && other.getReclassifyUri()==null) ||
			(this.reclassifyUri!=null && this.reclassifyUri.equals(other.getReclassifyUri())))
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
		// Entries add to the same sum in any order, e.g. {"a","b"} with a null reclassifyUri gives
		// 1+97+98 = 196, and so does {"b","a"}; equals still tells those two apart.
		hashCodeCalc = true;
		int _hashCode = 1;
		if (getNodeUris() != null)
		{
			for (int i=0; i<java.lang.reflect.Array.getLength(getNodeUris()); i++)
			{
				Object obj = java.lang.reflect.Array.get(getNodeUris(), i);
				if (obj != null && !obj.getClass().isArray())
				{
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getReclassifyUri() != null)
		{
			_hashCode += getReclassifyUri().hashCode();
		}
		hashCodeCalc = false;
		return _hashCode;
	}

	static Class stringClass;
	/**
	 * A missing class surfaces as a NoClassDefFoundError with the ClassNotFoundException as its
	 * cause. That error is unchecked, so toXML needs no extra throws clause.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
