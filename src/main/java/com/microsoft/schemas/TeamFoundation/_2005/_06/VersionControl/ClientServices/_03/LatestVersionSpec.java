/*
 * Represents the latest-version variant of a version specification, which carries no data of its
 * own. Its XML form is an empty element tagged with xsi:type, so that LabelItemSpec can choose
 * this class when reading. fromXML only consumes the element, and equals and hashCode defer to
 * VersionSpec behind per-instance re-entrancy flags.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class LatestVersionSpec
extends VersionSpec
implements Serializable {

	public LatestVersionSpec() {
		super();
	}

    // Writes an element that carries only the xsi:type attribute.
    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);

        // This type name must match the one LabelItemSpec.fromXML compares against.
        xmlWriter.writeAttribute("xsi", null, "type", "LatestVersionSpec");

        xmlWriter.writeEndElement();
    }

    // There is no data to read; skips to the end of the current element.
    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {
        // The reader is on the start tag, so skipping to the end tag of this local name leaves it
        // just past this element.
        XMLStreamReaderHelper.readUntilElementEnd(xmlReader, xmlReader.getLocalName());
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof LatestVersionSpec)) {
			return false;
		}
		LatestVersionSpec other = (LatestVersionSpec) obj;
		if ((obj == null)) {
			return false;
		} else if ((this == obj)) {
			return true;
		} else {
			if (__equalsCalc != null) {
				return (__equalsCalc == obj);
			}
			__equalsCalc = obj;
			boolean _equals;
			// With no fields of its own, equality is whatever VersionSpec.equals decides.
			_equals = super.equals(obj);
			__equalsCalc = null;
			return _equals;
		}
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = super.hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

}
