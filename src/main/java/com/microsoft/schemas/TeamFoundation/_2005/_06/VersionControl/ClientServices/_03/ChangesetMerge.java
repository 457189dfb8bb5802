/*
 * Holds two changeset ints, srcver and tgtver, and a part flag, and maps them to and from the
 * attributes of one XML element. fromXML reads the attributes and then skips to this element's
 * end; equals and hashCode compare the three values directly.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ChangesetMerge implements Serializable{
	private int srcver;
	private int tgtver;
	private boolean part;

	public ChangesetMerge() {
	}

	public ChangesetMerge(int srcver, int tgtver, boolean part) {
		this.srcver = srcver;
		this.tgtver = tgtver;
		this.part = part;
	}

	public int getSrcver() {
		return srcver;
	}

	public void setSrcver(int srcver) {
		this.srcver = srcver;
	}

	public int getTgtver() {
		return tgtver;
	}

	public void setTgtver(int tgtver) {
		this.tgtver = tgtver;
	}

	public boolean isPart() {
		return part;
	}

	public void setPart(boolean part) {
		this.part = part;
	}

	public void toXML(XMLStreamWriter xsw_, String name) throws XMLStreamException {
		xsw_.writeStartElement(name);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "srcver", this.srcver);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "tgtver", this.tgtver);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "part", this.part);
		xsw_.writeEndElement();
	}
	/**
	 * Attribute names match case-insensitively, and an absent attribute keeps its prior value. Any
	 * child content is skipped by readUntilElementEnd using the current element's name, so the
	 * reader must still be on this start tag when the method is called.
	 */
	public void fromXML(XMLStreamReader xsr_) throws XMLStreamException {
		for(int i = 0; i < xsr_.getAttributeCount(); i++) {
			String name_ = xsr_.getAttributeLocalName(i);
			if(name_.equalsIgnoreCase("srcver")) this.srcver = XMLStreamReaderHelper.intFromXMLAttribute(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("tgtver")) this.tgtver = XMLStreamReaderHelper.intFromXMLAttribute(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("part")) this.part = XMLStreamReaderHelper.booleanFromXMLAttribute(xsr_.getAttributeValue(i));
		}

		XMLStreamReaderHelper.readUntilElementEnd(xsr_, xsr_.getLocalName());
	}

	/**
	 * Marks a comparison in progress; a re-entrant call for the same object returns true, and one
	 * for any other object returns false.
	 */
	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof ChangesetMerge)) return false;
		ChangesetMerge other = (ChangesetMerge) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) { 
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		_equals = (
			this.srcver==other.getSrcver() &&
			this.tgtver==other.getTgtver() &&
			this.part==other.isPart()
		);
		__equalsCalc = null;
		return _equals;
	}
	private boolean __hashCodeCalc = false;
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Boolean.hashCode is 1231 for true and 1237 for false, so srcver 10, tgtver 12 and part
		// true give 1 + 10 + 12 + 1231 = 1254. int overflow wraps silently.
		int _hashCode = 1;
		_hashCode += getSrcver();
		_hashCode += getTgtver();
		_hashCode += (isPart() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
