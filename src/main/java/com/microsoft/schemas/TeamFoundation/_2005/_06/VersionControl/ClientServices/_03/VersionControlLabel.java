/*
 * Represents a label with a comment, an array of Item entries, a date, a name, an owner, a scope
 * and an integer lid, read and written through StAX. toXML puts date, name, owner, scope and lid
 * on the element as attributes, the comment in a child element, and the items inside an Items
 * wrapper that is left out when there are none. fromXML reads the same shape back and hands each
 * Item to Item.fromXML. equals and hashCode cover every field, and per-instance flags guard them
 * against re-entry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class VersionControlLabel implements Serializable {
	private String comment;

	private Item[] items;

	private Calendar date;

	private String name;

	private String owner;

	private String scope;

	/**
	 * Stays at its default of 0 when fromXML reads no lid attribute.
	 */
	private int lid;

	public VersionControlLabel() {
	}

	public VersionControlLabel(
	        String comment,
	        Item[] items,
	        Calendar date,
	        String name,
	        String owner,
	        String scope,
	        int lid) {
		this.comment = comment;
		this.items = items;
		this.date = date;
		this.name = name;
		this.owner = owner;
		this.scope = scope;
		this.lid = lid;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Item[] getItems() {
		return items;
	}

	public void setItems(Item[] items) {
		this.items = items;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public int getLid() {
		return lid;
	}

	public void setLid(int lid) {
		this.lid = lid;
	}

	public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
		writer.writeStartElement(qName);
		// Every attribute comes before the first child element, as StAX requires while the start
		// tag is still open.
		XMLStreamWriterHelper.toXMLAttribute(writer, "date", date);
		XMLStreamWriterHelper.toXMLAttribute(writer, "name", name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "owner", owner);
		XMLStreamWriterHelper.toXMLAttribute(writer, "scope", scope);
		XMLStreamWriterHelper.toXMLAttribute(writer, "lid", lid);
		XMLStreamWriterHelper.toXML(writer, "Comment", comment);
		// A null or empty items array writes no Items element, so reading that output back leaves
		// items null rather than empty.
		if (null != items && items.length > 0) {
			writer.writeStartElement("Items");
			// Null entries are skipped, so fewer Item elements than items.length can be written.
			for (int i = 0; i < items.length; i++)
				if (null != items[i])
					items[i].toXML(writer, "Item");
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String localName = reader.getAttributeLocalName(i);
			// Matched case-insensitively; the helper parses date and lid from their attribute
			// text, and the other attributes are kept as given.
			if (localName.equalsIgnoreCase("date"))
				date = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
			else if (localName.equalsIgnoreCase("name"))
				name = reader.getAttributeValue(i);
			else if (localName.equalsIgnoreCase("owner"))
				owner = reader.getAttributeValue(i);
			else if (localName.equalsIgnoreCase("scope"))
				scope = reader.getAttributeValue(i);
			else if (localName.equalsIgnoreCase("lid"))
				lid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
		}

		// Same loop as the other readers: each known child is consumed to its end tag by its
		// branch, so the next END_ELEMENT that arrives directly from next() is this label's
		// closing tag.
		for (;;) {
			int event = reader.next();

			if (event == XMLEvent.START_ELEMENT) {
				String localName = reader.getLocalName();

				// getElementText leaves the reader on Comment's end tag, and event still holds
				// START_ELEMENT, so the loop does not stop here.
				if (localName.equalsIgnoreCase("Comment"))
					comment = reader.getElementText();
				else if (localName.equalsIgnoreCase("Items")) {
					ArrayList list = new ArrayList();
					int tag;
					// Each child start tag becomes a new Item that reads itself. Item.fromXML has
					// to leave the reader on that child's end tag, so the next nextTag reaches
					// either the following child or the Items end tag.
					do {
						tag = reader.nextTag();
						if (tag == XMLEvent.START_ELEMENT) {
							Item value = new Item();
							list.add(value);
							value.fromXML(reader);
						}
					} while (tag != XMLEvent.END_ELEMENT);
					// This replaces any earlier array; an Items element with no children gives an
					// empty array.
					items = (Item[]) list.toArray(new Item[0]);
				} else {
					XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
				}
			}

			if (event == XMLEvent.END_ELEMENT)
				break;
		}
	}

	/**
	 * Holds the object under comparison during equals so that a cyclic comparison returns identity
	 * instead of recursing.
	 */
	private Object __equalsCalc = null;

	public synchronized boolean equals(Object obj) {
		boolean _equals;

		if (!(obj instanceof VersionControlLabel)) return false;

		VersionControlLabel other = (VersionControlLabel) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}

		__equalsCalc = obj;
		// Strings compare with String.equals, and items compare pairwise in order through each
		// Item's equals. date uses Calendar.equals, which also compares calendar settings such as
		// the time zone, not just the instant.
		_equals = ((comment == null && other.getComment() == null) || (comment != null && comment
		        .equals(other.getComment())))
		        && (items == null && other.getItems() == null || items != null
		                && Arrays.equals(items, other.getItems()))
		        && ((date == null && other.getDate() == null) || (date != null && date.equals(other
		                .getDate())))
		        && ((name == null && other.getName() == null) || (name != null && name
		                .equals(other.getName())))
		        && ((owner == null && other.getOwner() == null) || (owner != null && owner
		                .equals(other.getOwner())))
		        && ((scope == null && other.getScope() == null) || (scope != null && scope
		                .equals(other.getScope()))) && lid == other.getLid();

		__equalsCalc = null;

		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;

		// Sums the hashes of the non-null fields and items and then adds lid directly. Example:
		// lid 5 with everything else null gives 1 + 5 = 6.
		int total = 1;

		if (getComment() != null) {
			total += getComment().hashCode();
		}
		if (getItems() != null) {
			for (int i = 0; i < Array.getLength(getItems()); i++) {
				Object obj = Array.get(getItems(), i);
				if (obj != null && !obj.getClass().isArray()) {
					total += obj.hashCode();
				}
			}
		}
		if (getDate() != null) {
			total += getDate().hashCode();
		}
		if (getName() != null) {
			total += getName().hashCode();
		}
		if (getOwner() != null) {
			total += getOwner().hashCode();
		}
		if (getScope() != null) {
			total += getScope().hashCode();
		}
		total += getLid();

		__hashCodeCalc = false;

		return total;
	}
}
