/*
 * Holds one annotation record (comment, item, v, name, value and date) and converts it to and from
 * an XML element with StAX. toXML writes every field except comment as an attribute, and writes
 * comment as a Comment child element. fromXML is called with the reader on the element's start
 * tag. It parses the attributes, turning v into an int and date into a Calendar through
 * XMLStreamReaderHelper, then reads children until the element's end tag. equals and hashCode use
 * all six fields, with guard fields against re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Annotation implements java.io.Serializable {
    private java.lang.String comment;
    private java.lang.String item;
    /**
     * v is a primitive, so it cannot be null, and on a new object with no v attribute it stays 0.
     */
    private int v;
    private java.lang.String name;
    private java.lang.String value;
    private java.util.Calendar date;

    public Annotation() {
    }

    public Annotation(
           java.lang.String comment,
           java.lang.String item,
           int v,
           java.lang.String name,
           java.lang.String value,
           java.util.Calendar date) {
           this.comment = comment;
           this.item = item;
           this.v = v;
           this.name = name;
           this.value = value;
           this.date = date;
    }


    /**
     * Gets the comment value for this Annotation.
     * 
     * @return comment
     */
    public java.lang.String getComment() {
        return comment;
    }


    /**
     * Sets the comment value for this Annotation.
     * 
     * @param comment
     */
    public void setComment(java.lang.String comment) {
        this.comment = comment;
    }


    /**
     * Gets the item value for this Annotation.
     * 
     * @return item
     */
    public java.lang.String getItem() {
        return item;
    }


    /**
     * Sets the item value for this Annotation.
     * 
     * @param item
     */
    public void setItem(java.lang.String item) {
        this.item = item;
    }


    /**
     * Gets the v value for this Annotation.
     * 
     * @return v
     */
    public int getV() {
        return v;
    }


    /**
     * Sets the v value for this Annotation.
     * 
     * @param v
     */
    public void setV(int v) {
        this.v = v;
    }


    /**
     * Gets the name value for this Annotation.
     * 
     * @return name
     */
    public java.lang.String getName() {
        return name;
    }


    /**
     * Sets the name value for this Annotation.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }


    /**
     * Gets the value value for this Annotation.
     * 
     * @return value
     */
    public java.lang.String getValue() {
        return value;
    }


    /**
     * Sets the value value for this Annotation.
     * 
     * @param value
     */
    public void setValue(java.lang.String value) {
        this.value = value;
    }


    /**
     * Gets the date value for this Annotation.
     * 
     * @return date
     */
    public java.util.Calendar getDate() {
        return date;
    }


    /**
     * Sets the date value for this Annotation.
     * 
     * @param date
     */
    public void setDate(java.util.Calendar date) {
        this.date = date;
    }
    
    /**
     * Attributes come first because StAX accepts them only while the start tag is open. The
     * Comment child must follow them.
     */
    public void toXML(XMLStreamWriter writer, String tagName) throws XMLStreamException {
		writer.writeStartElement(tagName);
		
		XMLStreamWriterHelper.toXMLAttribute(writer, "item", item);
		XMLStreamWriterHelper.toXMLAttribute(writer, "v", v);
		XMLStreamWriterHelper.toXMLAttribute(writer, "name", name);
		XMLStreamWriterHelper.toXMLAttribute(writer, "value", value);		
		XMLStreamWriterHelper.toXMLAttribute(writer, "date", date);		
		
		// comment is the only field written as element text rather than as an attribute.
		XMLStreamWriterHelper.toXML(writer, "Comment", comment);

		writer.writeEndElement();
	}
	
	/**
	 * Attribute names are matched ignoring case. Fields with no matching attribute or child keep
	 * what they held before, so a reused object may keep old values.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;

		for (int i = 0; i < reader.getAttributeCount(); i ++) {
			String attName = reader.getAttributeLocalName(i);
			if (attName.equalsIgnoreCase("item")) {
				item = reader.getAttributeValue(i);		
			} else if (attName.equalsIgnoreCase("v")) {
				// intFromXMLAttribute turns the attribute text into an int;
				// calendarFromXMLAttribute below does the same for date.
				v = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attName.equalsIgnoreCase("name")) {
				name = reader.getAttributeValue(i);		
			} else if (attName.equalsIgnoreCase("value")) {
				value = reader.getAttributeValue(i);		
			} else if (attName.equalsIgnoreCase("date")) {
				date = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
			}
		}


		do {
			event = reader.next();

			if (event == XMLStreamReader.START_ELEMENT) {
				// This local variable hides the name field for the rest of the loop, so code here
				// that means the field must write this.name.
				String name = reader.getLocalName();
				if (name.equalsIgnoreCase("Comment")) {
					// getElementText returns the text and leaves the reader on Comment's end tag.
					// The next call to next() moves past that tag, so it is not the end tag that
					// stops the loop.
					comment = reader.getElementText();
				} else {
					// If we don't know this element, read through it to the end of it
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
				}
			}				
		} while (event != XMLStreamReader.END_ELEMENT);
	}

    /**
     * Holds the argument while equals runs, so a re-entrant comparison against it returns true by
     * identity rather than recursing.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Annotation)) return false;
        com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Annotation other = (com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Annotation) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Strings compare with String.equals and date with Calendar.equals, which needs the same
        // instant and the same calendar settings such as time zone. The same moment held in two
        // time zones therefore does not match.
        _equals = true && 
            ((this.comment==null && other.getComment()==null) || 
             (this.comment!=null &&
              this.comment.equals(other.getComment()))) &&
            ((this.item==null && other.getItem()==null) || 
             (this.item!=null &&
              this.item.equals(other.getItem()))) &&
            this.v == other.getV() &&
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            ((this.value==null && other.getValue()==null) || 
             (this.value!=null &&
              this.value.equals(other.getValue()))) &&
            ((this.date==null && other.getDate()==null) || 
             (this.date!=null &&
              this.date.equals(other.getDate())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Sums 1, the hashes of the non-null object fields, and v itself. With every object field null
     * and v = 5, the result is 6.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getComment() != null) {
            _hashCode += getComment().hashCode();
        }
        if (getItem() != null) {
            _hashCode += getItem().hashCode();
        }
        _hashCode += getV();
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getValue() != null) {
            _hashCode += getValue().hashCode();
        }
        if (getDate() != null) {
            _hashCode += getDate().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
