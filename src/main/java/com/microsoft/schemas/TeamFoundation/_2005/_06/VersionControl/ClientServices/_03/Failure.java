/*
 * Holds one failure report and maps it to and from XML, with code, sev and item as attributes and
 * Warnings and Message as children. toXML writes the attributes first, then the Warning list
 * through Warning.toXML, then Message. fromXML reads the attributes, then walks the children,
 * handing each Warnings entry to a new Warning. equals and hashCode cover all five fields and stop
 * re-entrant calls on the same instance through flag fields.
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
 * A failure the repository service reports for an item of a request. code, sev and item travel
 * as attributes; Warnings (one Warning element each) and Message travel as child elements.
 * <p>
 * The bean applies no defaults: a missing sev stays null, which AWorkspace treats like
 * SeverityType.Error.
 */
public class Failure implements Serializable {
	private Warning[] warnings;
	private String message;
	private String code;
	private SeverityType sev;
	private String item;

	public Failure() {
	}

	public Failure(Warning[] warnings, String message, String code, SeverityType sev, String item) {
		this.warnings = warnings;
		this.message = message;
		this.code = code;
		this.sev = sev;
		this.item = item;
	}

	public Warning[] getWarnings() {
		return warnings;
	}

	public String getMessage() {
		return message;
	}

	public String getCode() {
		return code;
	}

	public SeverityType getSev() {
		return sev;
	}

	public String getItem() {
		return item;
	}

	public void toXML(XMLStreamWriter xsw_, String qName) throws XMLStreamException {
		xsw_.writeStartElement(qName);
		// Attributes go out immediately after writeStartElement, because a StAX writer accepts
		// attributes only before any child content is written.
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "code", this.code);
		XMLStreamWriterHelper.enumToXMLAttribute(xsw_, "sev", this.sev);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "item", this.item);
		// A null or empty array writes no Warnings element. Null entries are skipped.
		if (warnings != null && warnings.length > 0) {
			xsw_.writeStartElement("Warnings");
			for (int i = 0; i < warnings.length; i++) {
				if (warnings[i] != null) warnings[i].toXML(xsw_, "Warning");
			}
			xsw_.writeEndElement();
		}
		XMLStreamWriterHelper.toXML(xsw_, "Message", this.message);
		xsw_.writeEndElement();
	}

	/**
	 * Expects the reader on this element's start tag and leaves it on the matching end tag, which
	 * the stubs' array loops rely on. An unknown sev value throws IllegalArgumentException.
	 */
	public void fromXML(XMLStreamReader xsr_) throws XMLStreamException {
		// Attributes must be read before the first next(), since the reader exposes them only
		// while it sits on the start tag. Names are matched ignoring case, and unknown attributes
		// are ignored.
		for(int i = 0; i < xsr_.getAttributeCount(); i++) {
			String name_ = xsr_.getAttributeLocalName(i);
			if(name_.equalsIgnoreCase("code")) this.code = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("sev")) this.sev = SeverityType.fromValue(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("item")) this.item = xsr_.getAttributeValue(i);
		}

		int event_;
		do {
			event_ = xsr_.next();
			if(event_ == XMLStreamConstants.START_ELEMENT) {
				String name_ = xsr_.getLocalName();
				if(name_.equalsIgnoreCase("Warnings")) {
					List<Warning> list_ = new ArrayList<Warning>();
					int tagEvent_;
					do {
						// nextTag skips whitespace and comments and throws on other text. Each
						// entry is read as a Warning whatever its tag, and Warning.fromXML must
						// stop on the entry's end tag for the following nextTag to reach the next
						// sibling.
						tagEvent_ = xsr_.nextTag();
						if(tagEvent_ == XMLStreamConstants.START_ELEMENT) {
							Warning obj_ = new Warning();
							list_.add(obj_);
							obj_.fromXML(xsr_);
						}
					} while (tagEvent_ != XMLStreamConstants.END_ELEMENT);
					// An empty wrapper yields a zero-length array. Because toXML writes no wrapper
					// for an empty array, such an array reads back as null, and null does not
					// equal an empty array here.
					this.warnings = (Warning[]) list_.toArray(new Warning[0]);
				}
				else if(name_.equalsIgnoreCase("Message")) this.message = xsr_.getElementText();
				else XMLStreamReaderHelper.readUntilElementEnd(xsr_, name_);
			}
		} while(event_ != XMLStreamConstants.END_ELEMENT);
	}

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof Failure)) return false;
		Failure other = (Failure) obj;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		// Arrays are compared in order with Warning.equals; every other field is compared exactly,
		// and null matches only null.
		boolean _equals = (
			(this.warnings==null ? other.getWarnings()==null : java.util.Arrays.equals(this.warnings, other.getWarnings()))
			&& (this.message==null ? other.getMessage()==null : this.message.equals(other.getMessage()))
			&& (this.code==null ? other.getCode()==null : this.code.equals(other.getCode()))
			&& (this.sev==null ? other.getSev()==null : this.sev.equals(other.getSev()))
			&& (this.item==null ? other.getItem()==null : this.item.equals(other.getItem())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at 1 and adds the hash of each non-null field, with Warning hashes summed
		// regardless of order. A failure with only code "a" set hashes to 1 + 97 = 98.
		int _hashCode = 1;
		if (getWarnings() != null) {
			for (int i = 0; i < getWarnings().length; i++) {
				if (getWarnings()[i] != null) _hashCode += getWarnings()[i].hashCode();
			}
		}
		if (getMessage() != null) _hashCode += getMessage().hashCode();
		if (getCode() != null) _hashCode += getCode().hashCode();
		if (getSev() != null) _hashCode += getSev().hashCode();
		if (getItem() != null) _hashCode += getItem().hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
