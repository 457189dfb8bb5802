/*
 * Serializable value bean holding an int id and three strings, with an XML round-trip and value
 * equality over all four fields. toXML writes each field as a child of a wrapper element whose
 * name the caller chooses. fromXML reads those children back by case-insensitive local name, so
 * reading does not depend on the order they were written in. The re-entry guards used by equals
 * and hashCode are per-instance fields, set and cleared inside synchronized methods.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

public class ChangeSetData implements java.io.Serializable {
	private int changeSetId;

	private java.lang.String comment;

	private java.lang.String changeSetUri;

	private java.lang.String checkedInBy;

	public ChangeSetData() {
	}

	public ChangeSetData(int changeSetId,
			java.lang.String comment,
			java.lang.String changeSetUri,
			java.lang.String checkedInBy) {
		this.changeSetId = changeSetId;
		this.comment = comment;
		this.changeSetUri = changeSetUri;
		this.checkedInBy = checkedInBy;
	}

	public int getChangeSetId() {
		return changeSetId;
	}

	public void setChangeSetId(int changeSetId) {
		this.changeSetId = changeSetId;
	}

	public java.lang.String getComment() {
		return comment;
	}

	public void setComment(java.lang.String comment) {
		this.comment = comment;
	}

	public java.lang.String getChangeSetUri() {
		return changeSetUri;
	}

	public void setChangeSetUri(java.lang.String changeSetUri) {
		this.changeSetUri = changeSetUri;
	}

	public java.lang.String getCheckedInBy() {
		return checkedInBy;
	}

	public void setCheckedInBy(java.lang.String checkedInBy) {
		this.checkedInBy = checkedInBy;
	}

	public void toXML(javax.xml.stream.XMLStreamWriter writer, java.lang.String name) throws javax.xml.stream.XMLStreamException {
		// write the start element
		writer.writeStartElement(name);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"ChangeSetId",changeSetId);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"Comment",comment);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"ChangeSetUri",changeSetUri);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"CheckedInBy",checkedInBy);
		// write the end element
		writer.writeEndElement();
	}

	/**
	 * The reader must sit on this object's start element. Each next() steps into its content, and
	 * the loop stops at the first END_ELEMENT that next() returns. That is the wrapper's end tag,
	 * because getElementText already consumes each child's end tag. Fields whose elements are
	 * absent keep their current values.
	 */
	public void fromXML(javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException {
		int event;
		do {
			event = reader.next();
			// Text, whitespace and comment events are skipped. The continue jumps to the while
			// test, so an END_ELEMENT event ends the loop here.
			if(event != javax.xml.stream.XMLStreamReader.START_ELEMENT)
				continue;
			java.lang.String name = reader.getLocalName();
			if(name.equalsIgnoreCase("ChangeSetId"))
				changeSetId = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("Comment"))
				comment = reader.getElementText();
			else if(name.equalsIgnoreCase("ChangeSetUri"))
				changeSetUri = reader.getElementText();
			else if(name.equalsIgnoreCase("CheckedInBy"))
				checkedInBy = reader.getElementText();
			else com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader,name);
		} while(event != javax.xml.stream.XMLStreamReader.END_ELEMENT);
	}

	// guard against recursion using objects already inflight
	private Object equalsInProgress = null;

	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof ChangeSetData))
			return false;
		ChangeSetData other = (ChangeSetData)obj;
		if(obj == null)
			return false;
		if(this == obj)
			return true;
		// If equals is re-entered on this instance while a comparison is running, it answers by
		// identity with the object in flight instead of comparing fields again.
		if(equalsInProgress != null) 
			return equalsInProgress == obj;
		equalsInProgress = obj;
		boolean _equals;
		// Two strings match when both are null or when String.equals holds; null against non-null
		// is unequal. The id is compared with ==.
		_equals = changeSetId == other.getChangeSetId() &&
		((comment==null && other.getComment()==null) || 
		(comment !=null) && (comment.equals(other.getComment()))) &&
		((changeSetUri==null && other.getChangeSetUri()==null) || 
		(changeSetUri !=null) && (changeSetUri.equals(other.getChangeSetUri()))) &&
		((checkedInBy==null && other.getCheckedInBy()==null) || 
		(checkedInBy !=null) && (checkedInBy.equals(other.getCheckedInBy())));
		equalsInProgress = null;
		return _equals;
	}

	// guard against recursion using objects already inflight
	private boolean hashCodeInProgress = false;
	public synchronized int hashCode() {
		if(hashCodeInProgress == true) 
			return 0;
		hashCodeInProgress = true;
		int _hashCode = 1;
		// The sum starts at 1 and adds each field, with null strings adding nothing. For example,
		// id 5 with all strings null gives 6. The int sum wraps on overflow.
		_hashCode += getChangeSetId();
		if (getComment() != null) 
			_hashCode += getComment().hashCode();
		if (getChangeSetUri() != null) 
			_hashCode += getChangeSetUri().hashCode();
		if (getCheckedInBy() != null) 
			_hashCode += getCheckedInBy().hashCode();
		hashCodeInProgress = false;
		return _hashCode;
	}

}
