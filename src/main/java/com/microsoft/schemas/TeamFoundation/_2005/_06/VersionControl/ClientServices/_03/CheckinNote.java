/*
 * Wraps one array of CheckinNoteFieldValue and copies it to and from XML with StAX. toXML nests
 * the non-null entries as CheckinNoteFieldValue elements inside a Values wrapper, and fromXML
 * rebuilds the array from that wrapper. equals and hashCode work entry by entry, each guarded
 * against re-entry on the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CheckinNote implements java.io.Serializable {
	/**
	 * Null and zero-length are both written as no Values element, so after a round trip an empty
	 * array reads back as null.
	 */
	private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue[] values;

	public CheckinNote() {
	}

	public CheckinNote(
			com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue[] values) {
		this.values = values;
	}

	/**
	 * Gets the values value for this CheckinNote.
	 * 
	 * @return values
	 */
	public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue[] getValues() {
		return values;
	}

	/**
	 * Sets the values value for this CheckinNote.
	 * 
	 * @param values
	 */
	public void setValues(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue[] values) {
		this.values = values;
	}

	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		writer.writeStartElement(elementName);
		// Null entries are skipped, so an array of three with one null is written as two children.
		if (values != null && values.length > 0) {
			writer.writeStartElement("Values");
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null)
					values[i].toXML(writer, "CheckinNoteFieldValue");
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	/**
	 * Expects the reader on this note's start tag and stops on its end tag. Values matches without
	 * regard to case, and every child start tag inside it becomes one entry whatever its name.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;
		String name;
		do {
			event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				name = reader.getLocalName();

				if (name.equalsIgnoreCase("Values")) {
					java.util.List list = new ArrayList();
					int childEvent;
					do {
						// read next start or end tag
						childEvent = reader.nextTag();
						if (childEvent == XMLStreamConstants.START_ELEMENT) {
							CheckinNoteFieldValue obj = new CheckinNoteFieldValue();
							list.add(obj);
							// The entry is listed before it is filled. Its fromXML reads the
							// attributes of the current start tag and must leave the reader on
							// that entry's end tag for this loop to go on.
							obj.fromXML(reader);
						}
					} while (childEvent != XMLStreamConstants.END_ELEMENT);
					// An empty Values element gives a zero-length array, while a missing one
					// leaves the field as it was.
					values = (CheckinNoteFieldValue[]) list.toArray(new CheckinNoteFieldValue[0]);
				} else {
					// Other child elements are handed by name to the helper, and their content is
					// not kept.
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
				}
			}
		} while (event != XMLStreamConstants.END_ELEMENT);
	}

	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof CheckinNote))
			return false;
		CheckinNote other = (CheckinNote) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Null matches only null. Otherwise Arrays.equals requires equal lengths and each pair
		// equal by equals, with null entries matching only null.
		_equals = true
				&& ((this.values == null && other.getValues() == null) || (this.values != null && java.util.Arrays.equals(this.values, other.getValues())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// For example, entries with hashes 4 and 9 plus a null entry give 1 + 4 + 9 = 14, and
		// reordering them does not change the sum.
		int _hashCode = 1;
		if (getValues() != null) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(getValues()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getValues(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
