/*
 * Holds a pending set and maps it to and from XML, with computer, owner, name and type as
 * attributes and a PendingChanges wrapper as its only child. toXML writes the attributes, then
 * each change through PendingChange.toXML. fromXML reads the attributes while on the start tag,
 * then builds the change array from the wrapper, relying on each PendingChange.fromXML to stop on
 * its entry's end tag. equals and hashCode cover all five fields, with flags that end re-entrant
 * calls on the same instance early.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A set of pending changes with the computer, owner, name and type it belongs to. computer,
 * owner, name and type travel as attributes; PendingChanges (one PendingChange element each)
 * travels as a child element.
 */
public class PendingSet implements Serializable {
	private PendingChange[] pendingChanges;
	private String computer;
	private String owner;
	private String name;
	private PendingSetType type;

	public PendingSet() {
	}

	public PendingSet(PendingChange[] pendingChanges, String computer, String owner, String name, PendingSetType type) {
		this.pendingChanges = pendingChanges;
		this.computer = computer;
		this.owner = owner;
		this.name = name;
		this.type = type;
	}

	public PendingChange[] getPendingChanges() {
		return pendingChanges;
	}

	public void setPendingChanges(PendingChange[] pendingChanges) {
		this.pendingChanges = pendingChanges;
	}

	public String getComputer() {
		return computer;
	}

	public void setComputer(String computer) {
		this.computer = computer;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PendingSetType getType() {
		return type;
	}

	public void setType(PendingSetType type) {
		this.type = type;
	}

	public void toXML(XMLStreamWriter xsw_, String qName) throws XMLStreamException {
		// All four attributes are written before the PendingChanges wrapper, because a StAX writer
		// accepts attributes only before any child content.
		xsw_.writeStartElement(qName);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "computer", this.computer);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "owner", this.owner);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "name", this.name);
		XMLStreamWriterHelper.enumToXMLAttribute(xsw_, "type", this.type);
		// A null or empty array writes no PendingChanges element. Null entries are skipped.
		if (pendingChanges != null && pendingChanges.length > 0) {
			xsw_.writeStartElement("PendingChanges");
			for (int i = 0; i < pendingChanges.length; i++) {
				if (pendingChanges[i] != null) pendingChanges[i].toXML(xsw_, "PendingChange");
			}
			xsw_.writeEndElement();
		}
		xsw_.writeEndElement();
	}

	/**
	 * Expects the reader on this element's start tag and leaves it on the matching end tag, which
	 * the stubs' array loops rely on. A type value that PendingSetType does not register throws
	 * IllegalArgumentException.
	 */
	public void fromXML(XMLStreamReader xsr_) throws XMLStreamException {
		// Runs before the first next(), because attribute accessors work only while the reader is
		// on the start tag. Names are matched ignoring case, and unknown attributes are ignored.
		for(int i = 0; i < xsr_.getAttributeCount(); i++) {
			String name_ = xsr_.getAttributeLocalName(i);
			if(name_.equalsIgnoreCase("computer")) this.computer = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("owner")) this.owner = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("name")) this.name = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("type")) this.type = PendingSetType.fromValue(xsr_.getAttributeValue(i));
		}

		int event_;
		do {
			// Whitespace and text events fall through. A child handled by the list loop or the
			// skip helper ends on its own end tag, so the first END_ELEMENT returned here is this
			// element's end.
			event_ = xsr_.next();
			if(event_ == XMLStreamConstants.START_ELEMENT) {
				String name_ = xsr_.getLocalName();
				if(name_.equalsIgnoreCase("PendingChanges")) {
					List<PendingChange> list_ = new ArrayList<PendingChange>();
					int tagEvent_;
					do {
						// nextTag skips whitespace and comments and throws on other text. It
						// returns START_ELEMENT for each entry, whatever its tag, and END_ELEMENT
						// once the wrapper closes.
						tagEvent_ = xsr_.nextTag();
						if(tagEvent_ == XMLStreamConstants.START_ELEMENT) {
							PendingChange obj_ = new PendingChange();
							list_.add(obj_);
							// The entry's fromXML must stop on its own end tag, or the next
							// nextTag would land inside the entry.
							obj_.fromXML(xsr_);
						}
					} while (tagEvent_ != XMLStreamConstants.END_ELEMENT);
					// Replaces any earlier array. With three entries the length is 3, and with
					// none it is zero, not null. A missing wrapper leaves the field unchanged, and
					// since toXML writes no wrapper for an empty array, an empty array reads back
					// as null.
					this.pendingChanges = (PendingChange[]) list_.toArray(new PendingChange[0]);
				}
				else XMLStreamReaderHelper.readUntilElementEnd(xsr_, name_);
			}
		} while(event_ != XMLStreamConstants.END_ELEMENT);
	}

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof PendingSet)) return false;
		PendingSet other = (PendingSet) obj;
		if (this == obj) return true;
		// Reached only through a nested equals on this instance from the same thread; it answers
		// by identity.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		// Changes are compared in order with PendingChange.equals, and type is compared with
		// PendingSetType.equals, which is identity. Null matches only null.
		boolean _equals = (
			(this.pendingChanges==null ? other.getPendingChanges()==null : java.util.Arrays.equals(this.pendingChanges, other.getPendingChanges()))
			&& (this.computer==null ? other.getComputer()==null : this.computer.equals(other.getComputer()))
			&& (this.owner==null ? other.getOwner()==null : this.owner.equals(other.getOwner()))
			&& (this.name==null ? other.getName()==null : this.name.equals(other.getName()))
			&& (this.type==null ? other.getType()==null : this.type.equals(other.getType())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at 1 and adds each non-null field's hash, summing the change hashes regardless of
		// order. A set with only computer "a" hashes to 1 + 97 = 98.
		int _hashCode = 1;
		if (getPendingChanges() != null) {
			for (int i = 0; i < getPendingChanges().length; i++) {
				if (getPendingChanges()[i] != null) _hashCode += getPendingChanges()[i].hashCode();
			}
		}
		if (getComputer() != null) _hashCode += getComputer().hashCode();
		if (getOwner() != null) _hashCode += getOwner().hashCode();
		if (getName() != null) _hashCode += getName().hashCode();
		if (getType() != null) _hashCode += getType().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
