/*
 * Holds one name/value pair and moves it to and from XML through a StAX writer and reader. toXML
 * writes an element under the caller's tag with Name and Value children. fromXML, called with the
 * reader on that tag, fills the two fields from those children. equals and hashCode both work
 * field by field over the two strings; both are synchronized and guarded by a flag field, so a
 * call that re-enters the same instance ends early.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A name/value pair carried in a node's Properties list.
 */
public class Property implements Serializable {

  private String name;
  private String value;

  public Property() {
  }

  public Property(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * The element name comes from the caller, so the enclosing bean chooses the tag; Name is always
   * written before Value.
   */
  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    XMLStreamWriterHelper.toXML(w, "Name", this.name);

    XMLStreamWriterHelper.toXML(w, "Value", this.value);

    w.writeEndElement();
  }

  /**
   * Expects the reader on this attribute's start tag and stops on its end tag. Name and Value are
   * matched ignoring case. Other children are skipped whole, and a missing child leaves its field
   * unchanged.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      // next() also returns whitespace and text events, which fall through untouched. Each child
      // read by getElementText or the skip helper ends on that child's end tag while event still
      // holds START_ELEMENT, so the first END_ELEMENT returned here is this element's own and ends
      // the loop.
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        if (localName.equalsIgnoreCase("Name")) {
          this.name = r.getElementText();
        } else if (localName.equalsIgnoreCase("Value")) {
          this.value = r.getElementText();
        } else {
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  /**
   * Holds the argument while equals runs. A nested call answers by identity instead of comparing
   * fields again.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof Property)) {
      return false;
    }
    Property other = (Property) obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // Because the method is synchronized, this branch is reached only by a nested equals call on
    // this instance from the same thread.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Null equals only null. Strings are compared exactly, unlike the case-insensitive element
    // names used when reading.
    _equals = true
        && ((this.name == null && other.getName() == null) || (this.name != null && this.name
            .equals(other.getName())))
        && ((this.value == null && other.getValue() == null) || (this.value != null && this.value
            .equals(other.getValue())));
    // Cleared before returning so the next top-level call compares the fields again.
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      // A nested hashCode on this instance during the same computation contributes 0 instead of
      // recursing.
      return 0;
    }
    __hashCodeCalc = true;
    // Starts at 1 and adds the hash of each non-null field; with both fields null the result is 1.
    int _hashCode = 1;
    // For name "a" and value "b" the sum is 1 + 97 + 98 = 196. Swapping the two strings gives the
    // same hash, which is allowed because equal objects still agree.
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getValue() != null) {
      _hashCode += getValue().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
