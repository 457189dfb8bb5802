/*
 * Holds one changed-data record, a data type name and a last modified Calendar, and converts it to
 * and from XML with DataType and LastModified child elements. The stubs create empty instances and
 * fill them with fromXML while they walk a response, and toXML writes the same children. equals
 * and hashCode use both fields, and two nulls count as equal.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DataChanged
  implements Serializable
{
  private String dataType;
  private Calendar lastModified;

  public DataChanged()
  {
  }

  public DataChanged(String dataType, Calendar lastModified)
  {
    this.dataType = dataType;

    this.lastModified = lastModified;
  }

  public String getDataType() {
    return this.dataType;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public Calendar getLastModified() {
    return this.lastModified;
  }

  public void setLastModified(Calendar lastModified) {
    this.lastModified = lastModified;
  }

  /**
   * Writes elementName as a wrapper around the DataType child and then the LastModified child. The
   * caller picks the wrapper name, and fromXML never checks it.
   */
  public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException
  {
    writer.writeStartElement(elementName);

    XMLStreamWriterHelper.toXML(writer, "DataType", this.dataType);
    XMLStreamWriterHelper.toXML(writer, "LastModified", this.lastModified);
    writer.writeEndElement();
  }

  /**
   * Expects the reader on the wrapper's start element and consumes input through its end element.
   * Child names match without regard to case. getElementText leaves the reader on each child's end
   * tag, so the first END_ELEMENT this loop reads is the wrapper's own end. A child that is
   * missing leaves its field unchanged.
   */
  public void fromXML(XMLStreamReader reader) throws XMLStreamException
  {
    // 1 = START_ELEMENT, 2 = END_ELEMENT
    int event;
    do {
      event = reader.next();
      if (event == 1) {
        String name = reader.getLocalName();
        if (name.equalsIgnoreCase("DataType")) {
          this.dataType = reader.getElementText();
        } else if (name.equalsIgnoreCase("LastModified")) {
          this.lastModified = XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
        }
        else XMLStreamReaderHelper.readUntilElementEnd(reader, name);
      }
    }while (event != 2);
  }

  // Guards against endless recursion when objects reference each other.
  private Object __equalsCalc = null;
  public synchronized boolean equals(Object obj)
  {
    if (!(obj instanceof DataChanged)) return false;
    DataChanged other = (DataChanged)obj;
    if (obj == null) return false;
    if (this == obj) return true;
    // While a comparison with some object is in progress, a nested call returns true only for that
    // same object.
    if (this.__equalsCalc != null) {
      return this.__equalsCalc == obj;
    }
    this.__equalsCalc = obj;

    boolean _equals = ((this.dataType == null) && (other.getDataType() == null)) || ((this.dataType != null) && (this.dataType.equals(other.getDataType())));

    _equals = ((_equals) && (((this.lastModified == null) && (other.getLastModified() == null)) || ((this.lastModified != null) && (this.lastModified.equals(other.getLastModified())))));
    this.__equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;
  /**
   * Adds the hashes of the non-null fields to 1, so with both fields null the result is 1. A
   * reentrant call made during the computation returns 0.
   */
  public synchronized int hashCode()
  {
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    int _hashCode = 1;
    if (getDataType() != null) {
      _hashCode += getDataType().hashCode();
    }
    if (getLastModified() != null) {
      _hashCode += getLastModified().hashCode();
    }
    this.__hashCodeCalc = false;
    return _hashCode;
  }
}
