/*
 * Maps a labelled item entry to XML as one boolean attribute plus two optional child elements, an
 * ItemSpec and a polymorphic VersionSpec. toXML writes the attribute and then each non-null child
 * under fixed tag names, which fromXML matches case-insensitively while stepping through child
 * events until it reaches an end tag. The concrete class of the Version child is chosen from its
 * xsi:type attribute. Each child's own fromXML consumes its element, so the loop continues at the
 * next sibling. equals and hashCode combine all three fields under a per-instance re-entrancy
 * guard.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class LabelItemSpec
implements Serializable {

	private ItemSpec itemSpec;
	private VersionSpec version;
	private boolean ex;

	public LabelItemSpec() {
		super();
	}

	public LabelItemSpec(ItemSpec itemSpec, VersionSpec version, boolean ex) {
		super();
		this.itemSpec = itemSpec;
		this.version = version;
		this.ex = ex;
	}

	public ItemSpec getItemSpec() {
		return this.itemSpec;
	}

	public void setItemSpec(ItemSpec itemSpec) {
		this.itemSpec = itemSpec;
	}

	public VersionSpec getVersion() {
		return this.version;
	}

	public void setVersion(VersionSpec version) {
		this.version = version;
	}

	public boolean isEx() {
		return this.ex;
	}

	public void setEx(boolean ex) {
		this.ex = ex;
	}

    // Writes the attributes of this class and its non-null child
    // elements to the xml stream in schema-compliant format.
    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);

        // The attribute must be written before any child element, because once a child start tag
        // is written the writer can no longer add attributes to this element.
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "ex", this.ex);

        if (null != this.itemSpec) {
            this.itemSpec.toXML(xmlWriter, "ItemSpec");
        }
        if (null != this.version) {
            // The version writes through its runtime class, and the spec classes shown here each
            // add the xsi:type attribute that fromXML reads back to pick the class.
            this.version.toXML(xmlWriter, "Version");
        }
        xmlWriter.writeEndElement();
    }

    // Reads the attributes and child elements of this class from the
    // xml stream in schema-compliant format and assigns them to the
    // data members of this class
    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {

        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            String attribName = xmlReader.getAttributeLocalName(i);

            if (attribName.equalsIgnoreCase("ex")) {
                this.ex = XMLStreamReaderHelper.booleanFromXMLAttribute(xmlReader.getAttributeValue(i));
            }
        }

        int event;
        // Events are read until the first END_ELEMENT seen at this level; each child's fromXML
        // consumes through its own end tag, so that END_ELEMENT is this element's closing tag, and
        // text events are passed over.
        do {
            event = xmlReader.next();

            if (event == XMLStreamConstants.START_ELEMENT) {
                String tagName = xmlReader.getLocalName();

                if (tagName.equalsIgnoreCase("ItemSpec")) {
                    itemSpec = new ItemSpec();
                    itemSpec.fromXML(xmlReader);
                } else if (tagName.equalsIgnoreCase("Version")) {
                    String derivedType = xmlReader.getAttributeValue(null, "xsi:type");
                    // Type names are compared case-insensitively; for example xsi:type
                    // "LatestVersionSpec" creates a LatestVersionSpec whose fromXML just skips to
                    // its end tag.
                    if (derivedType.equalsIgnoreCase("LabelVersionSpec")) {
                        version = new LabelVersionSpec();
                    } else if (derivedType.equalsIgnoreCase("LatestVersionSpec")) {
                        version = new LatestVersionSpec();
                    } else if (derivedType.equalsIgnoreCase("WorkspaceVersionSpec")) {
                        version = new WorkspaceVersionSpec();
                    } else if (derivedType.equalsIgnoreCase("DateVersionSpec")) {
                        version = new DateVersionSpec();
                    } else if (derivedType.equalsIgnoreCase("ChangesetVersionSpec")) {
                        version = new ChangesetVersionSpec();
                    }
                    version.fromXML(xmlReader);
                } else {
                    // Unrecognised children are skipped whole so that their nested end tags cannot
                    // end the loop early.
                    XMLStreamReaderHelper.readUntilElementEnd(xmlReader, tagName);
                }
            }
        } while (event != XMLStreamConstants.END_ELEMENT);
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof LabelItemSpec)) {
			return false;
		}
		LabelItemSpec other = (LabelItemSpec) obj;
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
			// The children compare through their own equals, so two entries match only when their
			// nested ItemSpec and VersionSpec also match field by field.
			_equals = true && ((this.itemSpec == null && other.getItemSpec() == null)
					|| (this.itemSpec != null && this.itemSpec.equals(other.getItemSpec())))
					&& ((this.version == null && other.getVersion() == null)
							|| (this.version != null && this.version.equals(other.getVersion())))
					&& this.ex == other.isEx();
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
		int _hashCode = 1;
		if (getItemSpec() != null) {
			_hashCode += getItemSpec().hashCode();
		}
		if (getVersion() != null) {
			_hashCode += getVersion().hashCode();
		}
		// The boolean's hash is 1231 for true and 1237 for false, so ex always adds one of those
		// two numbers.
		_hashCode += (isEx() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}

}
