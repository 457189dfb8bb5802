/*
 * Maps a version-control workspace to and from XML through StAX, and compares and hashes it by
 * value. toXML writes the attributes, then Comment, then a Folders wrapper whose entries
 * WorkingFolder writes itself. fromXML reads the same layout back and hands each folder entry to
 * WorkingFolder.fromXML. Both directions keep a null folder array distinct from an empty one.
 * equals and hashCode are synchronized and use guard fields, so a cycle back to the same object
 * ends instead of recursing.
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

/**
 * Serializable workspace bean. computer, name, owner and lastaccessdate travel as attributes;
 * Comment and Folders (one WorkingFolder element each) travel as child elements.
 */
public class Workspace implements Serializable {
	private String comment;
	/**
	 * fromXML assigns this only when a Folders element is present, and then never leaves it null,
	 * so absence and emptiness survive a round trip.
	 */
	private WorkingFolder[] folders;
	private Calendar lastAccessDate;
	private String computer;
	private String name;
	private String owner;

	public Workspace() {
	}

	public Workspace(String comment, WorkingFolder[] folders, Calendar lastAccessDate, String computer, String name, String owner) {
		this.comment = comment;
		this.folders = folders;
		this.lastAccessDate = lastAccessDate;
		this.computer = computer;
		this.name = name;
		this.owner = owner;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public WorkingFolder[] getFolders() {
		return folders;
	}

	public void setFolders(WorkingFolder[] folders) {
		this.folders = folders;
	}

	public Calendar getLastAccessDate() {
		return lastAccessDate;
	}

	public void setLastAccessDate(Calendar lastAccessDate) {
		this.lastAccessDate = lastAccessDate;
	}

	public String getComputer() {
		return computer;
	}

	public void setComputer(String computer) {
		this.computer = computer;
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

	public void toXML(XMLStreamWriter xsw_, String qName) throws XMLStreamException {
		// The four attributes must follow writeStartElement before Comment is written, because
		// StAX can add attributes only while the element has no content yet.
		xsw_.writeStartElement(qName);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "computer", this.computer);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "name", this.name);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "owner", this.owner);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "lastaccessdate", this.lastAccessDate);
		XMLStreamWriterHelper.toXML(xsw_, "Comment", this.comment);
		// A null array writes nothing. An empty one still writes an empty Folders element, so
		// that updateWorkspace can send a workspace whose last mapping was removed.
		if (folders != null) {
			xsw_.writeStartElement("Folders");
			for (int i = 0; i < folders.length; i++) {
				// Null entries are skipped, so a three-element array with one null writes two
				// WorkingFolder elements and reads back as an array of two.
				if (folders[i] != null) folders[i].toXML(xsw_, "WorkingFolder");
			}
			xsw_.writeEndElement();
		}
		xsw_.writeEndElement();
	}

	/**
	 * Expects the reader on this element's start tag and leaves it on the matching end tag.
	 */
	public void fromXML(XMLStreamReader xsr_) throws XMLStreamException {
		// Attributes belong to the start tag and are gone once the reader moves, so they are read
		// before the first next(). Names match case-insensitively, and unknown attributes are
		// ignored.
		for(int i = 0; i < xsr_.getAttributeCount(); i++) {
			String name_ = xsr_.getAttributeLocalName(i);
			if(name_.equalsIgnoreCase("computer")) this.computer = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("name")) this.name = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("owner")) this.owner = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("lastaccessdate")) this.lastAccessDate = XMLStreamReaderHelper.calendarFromXMLAttribute(xsr_.getAttributeValue(i));
		}

		int event_;
		// event_ keeps the value that next() returned, not the reader's later position. A child
		// parser may leave the reader on a child's end tag, but event_ is still START_ELEMENT, so
		// the loop stops only on an END_ELEMENT that next() itself returns, which is this
		// element's end tag.
		do {
			event_ = xsr_.next();
			if(event_ == XMLStreamConstants.START_ELEMENT) {
				String name_ = xsr_.getLocalName();
				if(name_.equalsIgnoreCase("Comment")) this.comment = xsr_.getElementText();
				else if(name_.equalsIgnoreCase("Folders")) {
					List<WorkingFolder> list_ = new ArrayList<WorkingFolder>();
					int tagEvent_;
					do {
						// nextTag skips whitespace. Every child start tag is parsed as a
						// WorkingFolder whatever its name, and the END_ELEMENT after the last
						// entry is the Folders end tag.
						tagEvent_ = xsr_.nextTag();
						if(tagEvent_ == XMLStreamConstants.START_ELEMENT) {
							WorkingFolder obj_ = new WorkingFolder();
							list_.add(obj_);
							obj_.fromXML(xsr_);
						}
					} while (tagEvent_ != XMLStreamConstants.END_ELEMENT);
					// An empty Folders element gives a zero-length array, which matches what toXML
					// writes for an empty array.
					this.folders = (WorkingFolder[]) list_.toArray(new WorkingFolder[0]);
				}
				else XMLStreamReaderHelper.readUntilElementEnd(xsr_, name_);
			}
		} while(event_ != XMLStreamConstants.END_ELEMENT);
	}

	private Object __equalsCalc = null;
	/**
	 * __equalsCalc holds the object being compared, so a re-entrant call on this instance answers
	 * by identity instead of recursing. Synchronization keeps another thread from overwriting the
	 * marker mid-comparison.
	 */
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof Workspace)) return false;
		Workspace other = (Workspace) obj;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals = (
			(this.comment==null ? other.getComment()==null : this.comment.equals(other.getComment()))
			&& (this.folders==null ? other.getFolders()==null : java.util.Arrays.equals(this.folders, other.getFolders()))
			&& (this.lastAccessDate==null ? other.getLastAccessDate()==null : this.lastAccessDate.equals(other.getLastAccessDate()))
			&& (this.computer==null ? other.getComputer()==null : this.computer.equals(other.getComputer()))
			&& (this.name==null ? other.getName()==null : this.name.equals(other.getName()))
			&& (this.owner==null ? other.getOwner()==null : this.owner.equals(other.getOwner())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;
	/**
	 * Sums the hashes of the non-null fields onto 1, adding folder hashes one by one and skipping
	 * nulls; a workspace with only comment "a" hashes to 98. A re-entrant call returns 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getComment() != null) _hashCode += getComment().hashCode();
		if (getFolders() != null) {
			for (int i = 0; i < getFolders().length; i++) {
				if (getFolders()[i] != null) _hashCode += getFolders()[i].hashCode();
			}
		}
		if (getLastAccessDate() != null) _hashCode += getLastAccessDate().hashCode();
		if (getComputer() != null) _hashCode += getComputer().hashCode();
		if (getName() != null) _hashCode += getName().hashCode();
		if (getOwner() != null) _hashCode += getOwner().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
