/*
 * Holds one merge candidate, a changeset plus a boolean part flag, and converts it to and from XML
 * through StAX. toXML writes the flag as a "part" attribute and the changeset as a nested
 * Changeset element. fromXML reads the attributes of the current start element, then walks the
 * child elements until the closing tag. equals and hashCode guard against cycles with per-instance
 * flags, and both methods are synchronized.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class MergeCandidate implements Serializable {
	/** Field changeset */
	private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset changeset;

	/** Field part */
	private boolean part;

	public MergeCandidate() {
	}

	public MergeCandidate(Changeset changeset, boolean part) {
		this.changeset = changeset;
		this.part = part;
	}

	/**
	 * Field changeset
	 * 
	 * @return the changeset
	 */
	public Changeset getChangeset() {
		return changeset;
	}

	/**
	 * Field changeset
	 * 
	 * @param changeset
	 *            the new changeset to set
	 */
	public void setChangeset(Changeset changeset) {
		this.changeset = changeset;
	}

	/**
	 * Field part
	 * 
	 * @return the part
	 */
	public boolean isPart() {
		return part;
	}

	/**
	 * Field part
	 * 
	 * @param part
	 *            the new part to set
	 */
	public void setPart(boolean part) {
		this.part = part;
	}

	/**
	 * Serialize
	 * 
	 * @param streamWriter
	 * @throws XMLStreamException
	 */
	public void toXML(XMLStreamWriter streamWriter, String name)
			throws XMLStreamException {
		streamWriter.writeStartElement(name);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "part", this.part);

		// A null changeset writes an element with only the part attribute, and reading that
		// element back leaves changeset null.
		if (changeset != null) {
			changeset.toXML(streamWriter, "Changeset");
		}
		streamWriter.writeEndElement();
	}

	/**
	 * Deserialize
	 * 
	 * @throws XMLStreamException
	 */
	public void fromXML(XMLStreamReader streamReader) throws XMLStreamException {
		// XML attributes
		for (int i = 0; i < streamReader.getAttributeCount(); i++) {
			// Names match without regard to case and unknown attributes are ignored; a missing
			// part attribute leaves the flag as it was, false on a fresh object.
			String attrName = streamReader.getAttributeLocalName(i);

			if (attrName.equalsIgnoreCase("part")) {
				this.part = XMLStreamReaderHelper
						.booleanFromXMLAttribute(streamReader.getAttributeValue(i));
			}
		}
		// XML elements
		int next;
		// Expects the reader on this object's start tag; the loop stops at the first END_ELEMENT
		// it sees here, so each nested call must leave the reader on its child's end tag.
		do {
			next = streamReader.next();
			if (next == XMLStreamReader.START_ELEMENT) {
				String elementName = streamReader.getLocalName();
				if (elementName.equalsIgnoreCase("Changeset")) {
					changeset = new Changeset();
					changeset.fromXML(streamReader);
				} else {
					// Child elements other than Changeset are skipped by name.
					XMLStreamReaderHelper.readUntilElementEnd(streamReader,
							elementName);
				}
			}
		} while (next != XMLStreamReader.END_ELEMENT);
	}// fromXML()

	/**
	 * Holds the object under comparison; a re-entrant equals call returns true for that same
	 * object and false for any other, instead of recursing.
	 */
	private Object __equalsCalc = null;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof MergeCandidate))
			return false;
		MergeCandidate other = (MergeCandidate) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Changesets match when both are null or when they are equal, and part must be the same.
		_equals = true
				&& ((this.changeset == null && other.getChangeset() == null) || (this.changeset != null && this.changeset
						.equals(other.getChangeset())))
				&& this.part == other.isPart();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Returns 0 when re-entered during its own run. Otherwise it starts at 1 and adds the hashes;
	 * with no changeset and part true that is 1 + 1231 = 1232.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getChangeset() != null) {
			_hashCode += getChangeset().hashCode();
		}
		_hashCode += (isPart() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}// class
