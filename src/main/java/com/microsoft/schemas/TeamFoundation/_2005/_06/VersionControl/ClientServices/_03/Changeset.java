/*
 * Holds a changeset (a Change array, comment, checkin note, policy override, cmtr, date, cset and
 * owner) and maps it to and from XML with StAX. toXML writes cmtr, date, cset and owner as
 * attributes and the rest as child elements, with the changes wrapped in a Changes element.
 * fromXML reads the same layout back and hands each nested element to its type's own fromXML.
 * equals and hashCode cover all eight fields and use per-instance markers that cut off re-entrant
 * calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Changeset implements Serializable{
	private Change[] changes;
	private String comment;
	private CheckinNote checkinNote;
	private PolicyOverrideInfo policyOverride;
	private String cmtr;
	private Calendar date;
	private int cset;
	private String owner;

	public Changeset() {
	}

	public Changeset(Change[] changes, String comment, CheckinNote checkinNote, PolicyOverrideInfo policyOverride, String cmtr, Calendar date, int cset, String owner) {
		this.changes = changes;
		this.comment = comment;
		this.checkinNote = checkinNote;
		this.policyOverride = policyOverride;
		this.cmtr = cmtr;
		this.date = date;
		this.cset = cset;
		this.owner = owner;
	}

	public Change[] getChanges() {
		return changes;
	}

	public void setChanges(Change[] changes) {
		this.changes = changes;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public CheckinNote getCheckinNote() {
		return checkinNote;
	}

	public void setCheckinNote(CheckinNote checkinNote) {
		this.checkinNote = checkinNote;
	}

	public PolicyOverrideInfo getPolicyOverride() {
		return policyOverride;
	}

	public void setPolicyOverride(PolicyOverrideInfo policyOverride) {
		this.policyOverride = policyOverride;
	}

	public String getCmtr() {
		return cmtr;
	}

	public void setCmtr(String cmtr) {
		this.cmtr = cmtr;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public int getCset() {
		return cset;
	}

	public void setCset(int cset) {
		this.cset = cset;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Attributes come before the first child because StAX accepts them only while the start tag is
	 * open. The Changes wrapper is written only for a non-empty array, and null entries are
	 * skipped. As a result, a null array and an empty one both produce no Changes element and read
	 * back as null.
	 */
	public void toXML(XMLStreamWriter xsw_, String name) throws XMLStreamException {
		xsw_.writeStartElement(name);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "cmtr", this.cmtr);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "date", this.date);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "cset", this.cset);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "owner", this.owner);
		if (changes != null && changes.length > 0) {
			xsw_.writeStartElement("Changes");
			for (int i = 0; i < changes.length; i++) {
				if (changes[i] != null) changes[i].toXML(xsw_, "Change");
			}
			xsw_.writeEndElement();
		}
		XMLStreamWriterHelper.toXML(xsw_, "Comment", this.comment);
		if (this.checkinNote != null) checkinNote.toXML(xsw_, "CheckinNote");
		if (this.policyOverride != null) policyOverride.toXML(xsw_, "PolicyOverride");
		xsw_.writeEndElement();
	}
	/**
	 * Expects the reader on this element's start tag. Attribute names match case-insensitively,
	 * and an absent attribute leaves its field as it was.
	 */
	public void fromXML(XMLStreamReader xsr_) throws XMLStreamException {
		for(int i = 0; i < xsr_.getAttributeCount(); i++) {
			String name_ = xsr_.getAttributeLocalName(i);
			if(name_.equalsIgnoreCase("cmtr")) this.cmtr = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("date")) this.date = XMLStreamReaderHelper.calendarFromXMLAttribute(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("cset")) this.cset = XMLStreamReaderHelper.intFromXMLAttribute(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("owner")) this.owner = xsr_.getAttributeValue(i);
		}

		// The outer loop ends at the first END_ELEMENT it sees. This works because getElementText,
		// per StAX, leaves the cursor on Comment's end tag and each delegate is expected to stop
		// on its own end tag; unknown children are skipped whole.
		int event_;
		do {
			event_ = xsr_.next();
			if(event_ == XMLStreamConstants.START_ELEMENT) {
				String name_ = xsr_.getLocalName();
				// Each start tag directly inside Changes becomes a Change whatever its name, and
				// nextTag skips the whitespace between them. The inner loop ends at the
				// END_ELEMENT that closes Changes, provided each Change.fromXML stops on its own
				// end tag.
				if(name_.equalsIgnoreCase("Changes")) {
					List<Change> list_ = new ArrayList<Change>();
					int tagEvent_;
					do {
						tagEvent_ = xsr_.nextTag();
						if(tagEvent_ == XMLStreamConstants.START_ELEMENT) {
							Change obj_ = new Change();
							list_.add(obj_);
							obj_.fromXML(xsr_);
						}
					} while (tagEvent_ != XMLStreamConstants.END_ELEMENT);
					// A Changes element with no child tags gives an empty, non-null array here,
					// unlike a missing Changes element, which leaves changes null.
					this.changes = (Change[]) list_.toArray(new Change[0]);
				} else if(name_.equalsIgnoreCase("Comment")) this.comment = xsr_.getElementText();
				else if(name_.equalsIgnoreCase("CheckinNote")) {
					this.checkinNote = new CheckinNote();
					this.checkinNote.fromXML(xsr_);
				}
				else if(name_.equalsIgnoreCase("PolicyOverride")) {
					this.policyOverride = new PolicyOverrideInfo();
					this.policyOverride.fromXML(xsr_);
				}
				else XMLStreamReaderHelper.readUntilElementEnd(xsr_, name_);
			}
		} while(event_ != XMLStreamConstants.END_ELEMENT);
	}

	/**
	 * Holds the object under comparison during equals, so a call back into this instance for that
	 * same object returns true rather than recursing.
	 */
	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof Changeset)) return false;
		Changeset other = (Changeset) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) { 
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// changes is compared in order, element by element, through Arrays.equals; the other
		// references use null-safe equals, and cset is compared by value.
		_equals = (
			 
			(this.changes==null && other.getChanges()==null || 
			this.changes!=null &&
			java.util.Arrays.equals(this.changes, other.getChanges()))
			&&
			 
			(this.comment==null && other.getComment()==null || 
			this.comment!=null &&
			this.comment.equals(other.getComment()))
			&&
			 
			(this.checkinNote==null && other.getCheckinNote()==null || 
			this.checkinNote!=null &&
			this.checkinNote.equals(other.getCheckinNote()))
			&&
			 
			(this.policyOverride==null && other.getPolicyOverride()==null || 
			this.policyOverride!=null &&
			this.policyOverride.equals(other.getPolicyOverride()))
			&&
			 
			(this.cmtr==null && other.getCmtr()==null || 
			this.cmtr!=null &&
			this.cmtr.equals(other.getCmtr()))
			&&
			 
			(this.date==null && other.getDate()==null || 
			this.date!=null &&
			this.date.equals(other.getDate()))
			&&
			this.cset==other.getCset() &&
			 
			(this.owner==null && other.getOwner()==null || 
			this.owner!=null &&
			this.owner.equals(other.getOwner()))
		);
		__equalsCalc = null;
		return _equals;
	}
	private boolean __hashCodeCalc = false;
	/**
	 * Returns 0 to a re-entrant call while the flag is set.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		// Sums the array elements through reflection and skips nulls and nested arrays. Because a
		// sum ignores order, arrays that are equal under Arrays.equals always add the same amount;
		// for example, entries hashing to 4 and 7 add 11.
		if (getChanges() != null) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(getChanges()); i++) {
				Object obj = java.lang.reflect.Array.get(getChanges(), i);
				if (obj != null &&
					!obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getComment() != null) {
			_hashCode += getComment().hashCode();
		}
		if (getCheckinNote() != null) {
			_hashCode += getCheckinNote().hashCode();
		}
		if (getPolicyOverride() != null) {
			_hashCode += getPolicyOverride().hashCode();
		}
		if (getCmtr() != null) {
			_hashCode += getCmtr().hashCode();
		}
		if (getDate() != null) {
			_hashCode += getDate().hashCode();
		}
		_hashCode += getCset();
		if (getOwner() != null) {
			_hashCode += getOwner().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
