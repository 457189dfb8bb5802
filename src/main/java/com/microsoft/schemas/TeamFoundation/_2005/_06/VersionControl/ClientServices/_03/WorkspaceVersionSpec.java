/*
 * Selects a workspace by name and owner as a VersionSpec, writes and reads that form through StAX,
 * and adds value equality on top of VersionSpec's own.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A VersionSpec naming a workspace by its name and owner. Both travel as attributes next to
 * xsi:type="WorkspaceVersionSpec", the name GetRequest, ChangeRequest and LabelItemSpec look for
 * when they read a VersionSpec.
 */
public class WorkspaceVersionSpec
extends VersionSpec
implements Serializable {

	/**
	 * There are no setters, so name and owner come only from the two-argument constructor or from
	 * fromXML.
	 */
	private String name;
	private String owner;

	public WorkspaceVersionSpec() {
		super();
	}

	public WorkspaceVersionSpec(String name, String owner) {
		super();
		this.name = name;
		this.owner = owner;
	}

	public String getName() {
		return this.name;
	}

	public String getOwner() {
		return this.owner;
	}

    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);
        // xsi:type goes directly after the start tag. The element has no children, so all of its
        // data lives in attributes.
        xmlWriter.writeAttribute("xsi", null, "type", "WorkspaceVersionSpec");
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "name", this.name);
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "owner", this.owner);
        xmlWriter.writeEndElement();
    }

    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {
        // Expects the reader on the start tag. The type attribute's local name matches neither
        // branch, so it is ignored.
        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            String attribName = xmlReader.getAttributeLocalName(i);

            if (attribName.equalsIgnoreCase("name")) {
                this.name = xmlReader.getAttributeValue(i);
            } else if (attribName.equalsIgnoreCase("owner")) {
                this.owner = xmlReader.getAttributeValue(i);
            }
        }
        // getLocalName is this element's own name, so the skip ends on its matching end tag.
        XMLStreamReaderHelper.readUntilElementEnd(xmlReader, xmlReader.getLocalName());
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof WorkspaceVersionSpec)) {
			return false;
		}
		WorkspaceVersionSpec other = (WorkspaceVersionSpec) obj;
		if (this == obj) {
			return true;
		}
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		// This uses the same re-entrancy marker as the other beans. super.equals decides the
		// VersionSpec part before name and owner are compared.
		boolean _equals = super.equals(obj)
				&& (this.name == null ? other.getName() == null : this.name.equals(other.getName()))
				&& (this.owner == null ? other.getOwner() == null : this.owner.equals(other.getOwner()));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Adds the name and owner hashes onto super.hashCode(). A re-entrant call returns 0.
		int _hashCode = super.hashCode();
		if (getName() != null) {
			_hashCode += getName().hashCode();
		}
		if (getOwner() != null) {
			_hashCode += getOwner().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
