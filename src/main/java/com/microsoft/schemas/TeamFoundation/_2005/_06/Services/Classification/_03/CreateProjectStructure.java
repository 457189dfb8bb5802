/*
 * Holds arbitrary XML content as an array of DOM elements. fromXML hands the whole read to a
 * helper that collects the elements, and toXML writes them back inside an element whose name the
 * caller chooses. No child names are checked in either direction.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CreateProjectStructure implements com.elrotix.soap.dom.AnyContentType, java.io.Serializable
{
	private org.w3c.dom.Element[] _any;

	// Construct non-initialized CreateProjectStructure
	public CreateProjectStructure()
	{
	}

	// Construct CreateProjectStructure with all elements
	public CreateProjectStructure(org.w3c.dom.Element[] _any)
	{
		this._any = _any;
	}

	// Convert from XML to CreateProjectStructure
	public void fromXML(XMLStreamReader in) throws XMLStreamException
	{
		// Stream the rest of the elements
		_any = XMLStreamReaderHelper.readElements(in);
	}

	// Convert from CreateProjectStructure to XML
	public void toXML(XMLStreamWriter out, String elementName) throws XMLStreamException
	{
		out.writeStartElement(elementName);
		// Write the rest of the elements
		XMLStreamWriterHelper.writeElements(out, _any);
		out.writeEndElement();
	}

	public org.w3c.dom.Element[] get_any()
	{
		return _any;
	}

	public void set_any(org.w3c.dom.Element[] _any)
	{
		this._any = _any;
	}

	/**
	 * Non-null only while equals runs, so a re-entrant comparison ends with an identity check.
	 */
	private Object         equalsCalc = null;
	@Override
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof CreateProjectStructure)) return false;
		CreateProjectStructure other = (CreateProjectStructure) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (equalsCalc != null)
		{
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		// Arrays.equals compares the lengths and then each pair of entries with Element.equals, so
		// element order matters.
		_equals = true
			&& ((this._any==null && other.get_any()==null) ||
			(this._any!=null && java.util.Arrays.equals(this._any, other.get_any())))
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
		int _hashCode = 1;
		if (get_any() != null)
		{
			// Adds the hashes of the non-null, non-array entries onto 1. Order does not change the
			// sum, which stays consistent with equals because equal arrays hold equal entries.
			for (int i=0; i<java.lang.reflect.Array.getLength(get_any()); i++)
			{
				Object obj = java.lang.reflect.Array.get(get_any(), i);
				if (obj != null && !obj.getClass().isArray())
				{
					_hashCode += obj.hashCode();
				}
			}
		}
		hashCodeCalc = false;
		return _hashCode;
	}
}
