/*
 * Maps an item specification to and from a single XML element whose three values all travel as
 * attributes: a path string, a recursion setting and an integer. toXML writes the element and
 * closes it at once. fromXML expects the reader to be on the start tag, copies the attributes it
 * recognises and then consumes the rest of the element. equals and hashCode compare and combine
 * the same three fields, each guarded by a per-instance flag that cuts off a call made while that
 * instance is already computing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ItemSpec
implements Serializable {

	private String item;
	private RecursionType recurse;
	private int did;

	public ItemSpec() {
		super();
	}

	public ItemSpec(String item, RecursionType recurse, int did) {
		super();
		this.item = item;
		this.recurse = recurse;
		this.did = did;
	}

	public String getItem() {
		return this.item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public RecursionType getRecurse() {
		return this.recurse;
	}

	public void setRecurse(RecursionType recurse) {
		this.recurse = recurse;
	}

	public int getDid() {
		return this.did;
	}

	public void setDid(int did) {
		this.did = did;
	}

    // Writes all of the data members of this class
    // that are marked as attributes to the xml stream in 
    // schema-compliant format.
    public void toXML(XMLStreamWriter xmlWriter, String tagName) throws XMLStreamException {
        xmlWriter.writeStartElement(tagName);

        // These attribute names must match the names fromXML checks, or a round trip loses the
        // value.
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "item", this.item);
        XMLStreamWriterHelper.enumToXMLAttribute(xmlWriter, "recurse", this.recurse);
        XMLStreamWriterHelper.toXMLAttribute(xmlWriter, "did", this.did);

        xmlWriter.writeEndElement();
    }

    // Reads all of the data members of this class
    // that are marked as attributes from the xml stream in 
    // schema-compliant format and assigns them to the data members of this class
    public void fromXML(XMLStreamReader xmlReader) throws XMLStreamException {

        // Attribute names are matched case-insensitively and unknown ones are ignored; a missing
        // attribute leaves its field unchanged, which is null or 0 on a fresh instance.
        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            String attribName = xmlReader.getAttributeLocalName(i);

            if (attribName.equalsIgnoreCase("item")) {
                this.item = xmlReader.getAttributeValue(i);
            } else if (attribName.equalsIgnoreCase("recurse")) {
                this.recurse = RecursionType.fromValue(xmlReader.getAttributeValue(i));
            } else if (attribName.equalsIgnoreCase("did")) {
                this.did = XMLStreamReaderHelper.intFromXMLAttribute(xmlReader.getAttributeValue(i));
            }
        }
        // The reader is still on this element's start tag, so its local name identifies the end
        // tag to skip to; the caller then resumes after this element.
        XMLStreamReaderHelper.readUntilElementEnd(xmlReader, xmlReader.getLocalName());
    }

	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof ItemSpec)) {
			return false;
		}
		ItemSpec other = (ItemSpec) obj;
		if ((obj == null)) {
			return false;
		} else if ((this == obj)) {
			return true;
		} else {
			// A non-null marker means equals is already running on this instance higher up the
			// same call stack, so the nested call answers by identity instead of recursing again.
			if (__equalsCalc != null) {
				return (__equalsCalc == obj);
			}
			__equalsCalc = obj;
			boolean _equals;
			// Null fields match only other nulls, and the int did compares by value.
			_equals = true && ((this.item == null && other.getItem() == null)
					|| (this.item != null && this.item.equals(other.getItem())))
					&& ((this.recurse == null && other.getRecurse() == null)
							|| (this.recurse != null && this.recurse.equals(other.getRecurse())))
					&& this.did == other.getDid();
			// The marker is cleared so later calls run the full comparison.
			__equalsCalc = null;
			return _equals;
		}
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Because the method is synchronized, another thread cannot see the flag set; only a
	 * re-entrant call on the same thread can, and that call gets 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// The hash is 1 plus the field hashes; for example item null, recurse null and did 5 give
		// 6.
		int _hashCode = 1;
		if (getItem() != null) {
			_hashCode += getItem().hashCode();
		}
		if (getRecurse() != null) {
			_hashCode += getRecurse().hashCode();
		}
		_hashCode += getDid();
		__hashCodeCalc = false;
		return _hashCode;
	}

}
