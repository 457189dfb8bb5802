/*
 * Represents the label-based variant of a version specification and maps it to an XML element
 * whose xsi:type attribute names this variant, followed by two string attributes.
 * LabelItemSpec.fromXML instantiates this class when it sees that type name and then calls
 * fromXML, which reads the two attributes and consumes the element. equals and hashCode first
 * defer to VersionSpec and then add the two strings, each protected by a per-instance re-entrancy
 * flag.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class LabelVersionSpec
extends VersionSpec
implements Serializable {

	private String label;
	private String scope;

	public LabelVersionSpec() {
		super();
	}

	public LabelVersionSpec(String label, String scope) {
		super();
		this.label = label;
		this.scope = scope;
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

    // Writes all of the data members of this class
    // that are marked as attributes to the xml stream in 
    // schema-compliant format.
    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);

        // This value must equal the name LabelItemSpec.fromXML compares against, or the element
        // cannot be read back as this class.
        xmlWriter.writeAttribute("xsi", null, "type", "LabelVersionSpec");

        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "label", this.label);
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "scope", this.scope);

        xmlWriter.writeEndElement();
    }

    // Reads all of the data members of this class
    // that are marked as attributes from the xml stream in 
    // schema-compliant format and assigns them to the data members of this class
    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {

        // The xsi:type attribute is also visited here, but it matches neither name and is ignored.
        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            String attribName = xmlReader.getAttributeLocalName(i);

            if (attribName.equalsIgnoreCase("label")) {
                this.label = xmlReader.getAttributeValue(i);
            } else if (attribName.equalsIgnoreCase("scope")) {
                this.scope = xmlReader.getAttributeValue(i);
            }
        }
        XMLStreamReaderHelper.readUntilElementEnd(xmlReader, xmlReader.getLocalName());
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof LabelVersionSpec)) {
			return false;
		}
		LabelVersionSpec other = (LabelVersionSpec) obj;
		if ((obj == null)) {
			return false;
		} else if ((this == obj)) {
			return true;
		} else {
			if (__equalsCalc != null) {
				return (__equalsCalc == obj);
			}
			__equalsCalc = obj;
			boolean _equals;
			// super.equals runs first, so the base class state must match before the label and
			// scope are compared.
			_equals = super.equals(obj) && ((this.label == null && other.getLabel() == null)
					|| (this.label != null && this.label.equals(other.getLabel())))
					&& ((this.scope == null && other.getScope() == null)
							|| (this.scope != null && this.scope.equals(other.getScope())));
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
		// Starting from the base hash keeps the hash consistent with equals, which also includes
		// the base comparison; for example label "L" with a null scope adds 76 to the base hash.
		int _hashCode = super.hashCode();
		if (getLabel() != null) {
			_hashCode += getLabel().hashCode();
		}
		if (getScope() != null) {
			_hashCode += getScope().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
