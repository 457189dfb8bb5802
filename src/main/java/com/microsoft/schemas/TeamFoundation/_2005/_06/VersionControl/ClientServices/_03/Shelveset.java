/*
 * Shelveset record holding two comments, a check-in note, an array of links, a date, a name, an
 * owner and the ce flag, with its own StAX mapping. toXML writes date, name, owner and ce as
 * attributes and the rest as child elements, handing the check-in note and each link to their own
 * toXML. fromXML reads that layout back from a reader on the element's start tag, building nested
 * objects through their fromXML. Equality and hash code cover all fields and are synchronized,
 * with guard fields stopping re-entrant recursion.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings("all")
public class Shelveset implements Serializable {

	private String comment;
	private String policyOverrideComment;
	private CheckinNote checkinNote;
	/**
	 * Null and empty are written the same way, with no Links element, so an empty array reads back
	 * as null; a Links element present but empty reads back as a zero-length array.
	 */
	private VersionControlLink[] links;
	private Calendar date;
	private String name;
	private String owner;
	/**
	 * Primitive, so it stays false when fromXML finds no ce attribute.
	 */
	private boolean ce;

	public Shelveset() {
	}

	public Shelveset(String comment, String policyOverrideComment,
			CheckinNote checkinNote, VersionControlLink[] links, Calendar date,
			String name, String owner, boolean ce) {
		this.comment = comment;
		this.policyOverrideComment = policyOverrideComment;
		this.checkinNote = checkinNote;
		this.links = links;
		this.date = date;
		this.name = name;
		this.owner = owner;
		this.ce = ce;
	}

	/**
	 * Gets the comment value for this Shelveset.
	 * 
	 * @return comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the comment value for this Shelveset.
	 * 
	 * @param comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Gets the policyOverrideComment value for this Shelveset.
	 * 
	 * @return policyOverrideComment
	 */
	public String getPolicyOverrideComment() {
		return policyOverrideComment;
	}

	/**
	 * Sets the policyOverrideComment value for this Shelveset.
	 * 
	 * @param policyOverrideComment
	 */
	public void setPolicyOverrideComment(String policyOverrideComment) {
		this.policyOverrideComment = policyOverrideComment;
	}

	/**
	 * Gets the checkinNote value for this Shelveset.
	 * 
	 * @return checkinNote
	 */
	public CheckinNote getCheckinNote() {
		return checkinNote;
	}

	/**
	 * Sets the checkinNote value for this Shelveset.
	 * 
	 * @param checkinNote
	 */
	public void setCheckinNote(CheckinNote checkinNote) {
		this.checkinNote = checkinNote;
	}

	/**
	 * Gets the links value for this Shelveset.
	 * 
	 * @return links
	 */
	public VersionControlLink[] getLinks() {
		return links;
	}

	/**
	 * Sets the links value for this Shelveset.
	 * 
	 * @param links
	 */
	public void setLinks(VersionControlLink[] links) {
		this.links = links;
	}

	/**
	 * Gets the date value for this Shelveset.
	 * 
	 * @return date
	 */
	public Calendar getDate() {
		return date;
	}

	/**
	 * Sets the date value for this Shelveset.
	 * 
	 * @param date
	 */
	public void setDate(Calendar date) {
		this.date = date;
	}

	/**
	 * Gets the name value for this Shelveset.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name value for this Shelveset.
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the owner value for this Shelveset.
	 * 
	 * @return owner
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * Sets the owner value for this Shelveset.
	 * 
	 * @param owner
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Gets the ce value for this Shelveset.
	 * 
	 * @return ce
	 */
	public boolean isCe() {
		return ce;
	}

	/**
	 * Sets the ce value for this Shelveset.
	 * 
	 * @param ce
	 */
	public void setCe(boolean ce) {
		this.ce = ce;
	}

	/**
	 * Attributes go out right after writeStartElement because StAX writers reject attributes once
	 * child content has started; moving them below the Comment call would break the output.
	 */
	public void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException {
		writer.writeStartElement(elementName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "date", date);
		XMLStreamWriterHelper.toXMLAttribute(writer, "name", name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "owner", owner);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ce", ce);
		XMLStreamWriterHelper.toXML(writer, "Comment", comment);
		XMLStreamWriterHelper.toXML(writer, "PolicyOverrideComment",
				policyOverrideComment);
		// A null check-in note is left out rather than written empty; the element name must stay
		// CheckinNote, the name fromXML matches.
		if (checkinNote != null) {
			checkinNote.toXML(writer, "CheckinNote");
		}
		// Null entries are skipped, so a three-element array with one null writes two
		// VersionControlLink children and reads back as length two.
		if (links != null && links.length > 0) {
			writer.writeStartElement("Links");
			for (int i = 0; i < links.length; i++) {
				if (links[i] != null) {
					links[i].toXML(writer, "VersionControlLink");
				}
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	/**
	 * Call with the reader on this element's START_ELEMENT, since attributes are read from the
	 * current event. Names match ignoring case, unknown ones are ignored, and fields with no
	 * attribute or child keep their current values.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attributeName = reader.getAttributeLocalName(i);
			if (attributeName.equalsIgnoreCase("date")) {
				this.date = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attributeName.equalsIgnoreCase("name")) {
				this.name = reader.getAttributeValue(i);
			} else if (attributeName.equalsIgnoreCase("owner")) {
				this.owner = reader.getAttributeValue(i);
			} else if (attributeName.equalsIgnoreCase("ce")) {
				this.ce = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			}
		}
		// Only start and end tags matter here; text between children falls through. Each child
		// handler consumes its child through that child's end tag, so the first END_ELEMENT seen
		// here is this element's own and the method returns on it.
		while (true) {
			int event = reader.next();
			if (event == XMLStreamReader.START_ELEMENT) {
				String propertyName = reader.getLocalName();
				if (propertyName.equalsIgnoreCase("Comment")) {
					this.comment = reader.getElementText();
				} else if (propertyName.equalsIgnoreCase("PolicyOverrideComment")) {
					this.policyOverrideComment = reader.getElementText();
				} else if (propertyName.equalsIgnoreCase("CheckinNote")) {
					this.checkinNote = new CheckinNote();
					this.checkinNote.fromXML(reader);
				} else if (propertyName.equalsIgnoreCase("Links")) {
					List items = new ArrayList();
					while (true) {
						// nextTag skips whitespace but throws XMLStreamException on other text;
						// each link's fromXML must stop on its own end tag so the next nextTag
						// lands on the following link or the Links end tag.
						int event2 = reader.nextTag();
						if (event2 == XMLStreamReader.START_ELEMENT) {
							VersionControlLink item = new VersionControlLink();
							items.add(item);
							item.fromXML(reader);
						}
						if (event2 == XMLStreamReader.END_ELEMENT) {
							break;
						}
					}
					// The array is assigned only after the whole list is read, so an exception
					// partway leaves links as it was.
					this.links = (VersionControlLink[]) items
							.toArray(new VersionControlLink[0]);
				} else {
					// Unknown children are skipped through their end tag so their nested elements
					// are not read as fields of this object.
					XMLStreamReaderHelper.readUntilElementEnd(reader, propertyName);
				}
			}
			if (event == XMLStreamReader.END_ELEMENT) {
				break;
			}
		}
	}

	/**
	 * Holds the object being compared while equals runs; a nested call against that same object
	 * answers by identity instead of recursing.
	 */
	private Object __equalsCalc = null;

	/**
	 * Every field takes part; arrays compare element by element and in order through
	 * Arrays.equals, so a null links and an empty one are not equal.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof Shelveset))
			return false;
		Shelveset other = (Shelveset) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		_equals = true
				&& ((this.comment == null && other.getComment() == null) || (this.comment != null && this.comment
						.equals(other.getComment())))
				&& ((this.policyOverrideComment == null && other
						.getPolicyOverrideComment() == null) || (this.policyOverrideComment != null && this.policyOverrideComment
						.equals(other.getPolicyOverrideComment())))
				&& ((this.checkinNote == null && other.getCheckinNote() == null) || (this.checkinNote != null && this.checkinNote
						.equals(other.getCheckinNote())))
				&& ((this.links == null && other.getLinks() == null) || (this.links != null && Arrays
						.equals(this.links, other.getLinks())))
				&& ((this.date == null && other.getDate() == null) || (this.date != null && this.date
						.equals(other.getDate())))
				&& ((this.name == null && other.getName() == null) || (this.name != null && this.name
						.equals(other.getName())))
				&& ((this.owner == null && other.getOwner() == null) || (this.owner != null && this.owner
						.equals(other.getOwner()))) && this.ce == other.isCe();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Starts at 1 and adds each non-null field's hash, summing link elements one by one so their
	 * order does not change the result; a re-entrant call returns 0. With only ce true and every
	 * other field null, the result is 1 + 1231 = 1232.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getComment() != null) {
			_hashCode += getComment().hashCode();
		}
		if (getPolicyOverrideComment() != null) {
			_hashCode += getPolicyOverrideComment().hashCode();
		}
		if (getCheckinNote() != null) {
			_hashCode += getCheckinNote().hashCode();
		}
		if (getLinks() != null) {
			for (int i = 0; i < Array.getLength(getLinks()); i++) {
				Object obj = Array.get(getLinks(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getDate() != null) {
			_hashCode += getDate().hashCode();
		}
		if (getName() != null) {
			_hashCode += getName().hashCode();
		}
		if (getOwner() != null) {
			_hashCode += getOwner().hashCode();
		}
		_hashCode += (isCe() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
