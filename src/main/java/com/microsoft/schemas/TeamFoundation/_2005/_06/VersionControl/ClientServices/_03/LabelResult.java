/*
 * Maps the outcome of a label operation to a single XML element that carries three attributes: two
 * strings and a status constant. toXML writes the element with those attributes and closes it.
 * fromXML must be called with the reader on the start tag; it copies the recognised attributes and
 * then consumes the element through its end tag. equals treats fields as equal when both are null
 * or compare equal, and hashCode sums the non-null field hashes from a base of 1, both under a
 * per-instance flag that cuts off re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class LabelResult
implements Serializable {

	private String label;
	private String scope;
	private LabelResultStatus status;

	public LabelResult() {
		super();
	}

	public LabelResult(String label, String scope, LabelResultStatus status) {
		super();
		this.label = label;
		this.scope = scope;
		this.status = status;
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getScope() {
		return this.scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public LabelResultStatus getStatus() {
		return this.status;
	}

	public void setStatus(LabelResultStatus status) {
		this.status = status;
	}

    // Writes all of the data members of this class
    // that are marked as attributes to the xml stream in 
    // schema-compliant format.
    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);

        // These attribute names must stay in step with the names fromXML matches.
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "label", this.label);
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "scope", this.scope);
        XMLStreamWriterHelper.enumToXMLAttribute(xmlWriter, "status", this.status);

        xmlWriter.writeEndElement();
    }

    // Reads all of the data members of this class
    // that are marked as attributes from the xml stream in 
    // schema-compliant format and assigns them to the data members of this class
    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {

        // Matching is case-insensitive and unlisted attributes are ignored; a missing attribute
        // leaves its field unchanged.
        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            String attribName = xmlReader.getAttributeLocalName(i);

            if (attribName.equalsIgnoreCase("label")) {
                this.label = xmlReader.getAttributeValue(i);
            } else if (attribName.equalsIgnoreCase("scope")) {
                this.scope = xmlReader.getAttributeValue(i);
            } else if (attribName.equalsIgnoreCase("status")) {
                // fromValue throws IllegalArgumentException for any string other than Created,
                // Updated or Deleted, so a bad status aborts the read with the attributes before
                // it already assigned.
                this.status = LabelResultStatus.fromValue(xmlReader.getAttributeValue(i));
            }
        }
        // Skips to this element's end tag so the caller resumes at the next sibling.
        XMLStreamReaderHelper.readUntilElementEnd(xmlReader, xmlReader.getLocalName());
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof LabelResult)) {
			return false;
		}
		LabelResult other = (LabelResult) obj;
		if ((obj == null)) {
			return false;
		} else if ((this == obj)) {
			return true;
		} else {
			// A set marker means this instance is already inside equals on the same thread, so the
			// nested call answers by identity.
			if (__equalsCalc != null) {
				return (__equalsCalc == obj);
			}
			__equalsCalc = obj;
			boolean _equals;
			// In effect the status compares by identity, since LabelResultStatus.equals is
			// identity and fromValue returns the registered constant.
			_equals = true && ((this.label == null && other.getLabel() == null)
					|| (this.label != null && this.label.equals(other.getLabel())))
					&& ((this.scope == null && other.getScope() == null)
							|| (this.scope != null && this.scope.equals(other.getScope())))
					&& ((this.status == null && other.getStatus() == null)
							|| (this.status != null && this.status.equals(other.getStatus())));
			__equalsCalc = null;
			return _equals;
		}
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// For example label "L" (hash 76), scope null and status Created give 1 + 76 +
		// "Created".hashCode().
		int _hashCode = 1;
		if (getLabel() != null) {
			_hashCode += getLabel().hashCode();
		}
		if (getScope() != null) {
			_hashCode += getScope().hashCode();
		}
		if (getStatus() != null) {
			_hashCode += getStatus().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
