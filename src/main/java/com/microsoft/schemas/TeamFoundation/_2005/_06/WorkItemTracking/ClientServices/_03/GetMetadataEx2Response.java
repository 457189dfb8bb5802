/*
 * Holds one reply made of a block of arbitrary XML metadata, a dbStamp string and three int fields
 * (locale, comparisonStyle, mode), and converts it to and from StAX XML. toXML writes a wrapper
 * element whose children follow a fixed order and hands the metadata child to
 * GetMetadataEx2ResponseMetadata. fromXML reads the children of an element that is already open,
 * in any order. equals and hashCode cover all five fields, and each guards against re-entry with a
 * per-instance flag used under the object's lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetMetadataEx2Response
    implements Serializable {
  /**
   * Stays null when no metadata child was read or set, and toXML then leaves that element out
   * instead of writing an empty one.
   */
  private GetMetadataEx2ResponseMetadata metadata;

  private String dbStamp;

  private int locale;

  private int comparisonStyle;

  private int mode;

  public GetMetadataEx2Response() {
  }

  public GetMetadataEx2Response(GetMetadataEx2ResponseMetadata metadata, String dbStamp, int locale,
      int comparisonStyle, int mode) {
    this.metadata = metadata;
    this.dbStamp = dbStamp;
    this.locale = locale;
    this.comparisonStyle = comparisonStyle;
    this.mode = mode;
  }

  /**
   * Gets the metadata value for this GetMetadataEx2Response.
   * 
   * @return metadata
   */
  public GetMetadataEx2ResponseMetadata getMetadata() {
    return metadata;
  }

  /**
   * Sets the metadata value for this GetMetadataEx2Response.
   * 
   * @param metadata
   */
  public void setMetadata(GetMetadataEx2ResponseMetadata metadata) {
    this.metadata = metadata;
  }

  /**
   * Gets the dbStamp value for this GetMetadataEx2Response.
   * 
   * @return dbStamp
   */
  public String getDbStamp() {
    return dbStamp;
  }

  /**
   * Sets the dbStamp value for this GetMetadataEx2Response.
   * 
   * @param dbStamp
   */
  public void setDbStamp(String dbStamp) {
    this.dbStamp = dbStamp;
  }

  /**
   * Gets the locale value for this GetMetadataEx2Response.
   * 
   * @return locale
   */
  public int getLocale() {
    return locale;
  }

  /**
   * Sets the locale value for this GetMetadataEx2Response.
   * 
   * @param locale
   */
  public void setLocale(int locale) {
    this.locale = locale;
  }

  /**
   * Gets the comparisonStyle value for this GetMetadataEx2Response.
   * 
   * @return comparisonStyle
   */
  public int getComparisonStyle() {
    return comparisonStyle;
  }

  /**
   * Sets the comparisonStyle value for this GetMetadataEx2Response.
   * 
   * @param comparisonStyle
   */
  public void setComparisonStyle(int comparisonStyle) {
    this.comparisonStyle = comparisonStyle;
  }

  /**
   * Gets the mode value for this GetMetadataEx2Response.
   * 
   * @return mode
   */
  public int getMode() {
    return mode;
  }

  /**
   * Sets the mode value for this GetMetadataEx2Response.
   * 
   * @param mode
   */
  public void setMode(int mode) {
    this.mode = mode;
  }

  /**
   * Children are written as metadata (only when non-null), dbStamp, locale, comparisonStyle and
   * mode. The ints are always passed to the writer, so an unset one is passed as 0.
   */
  public void toXML(XMLStreamWriter writer, String tagName)
    throws XMLStreamException {
    writer.writeStartElement(tagName);
    if (metadata != null) {
      metadata.toXML(writer, "metadata");
    }
    XMLStreamWriterHelper.toXML(writer, "dbStamp", dbStamp);
    XMLStreamWriterHelper.toXML(writer, "locale", locale);
    XMLStreamWriterHelper.toXML(writer, "comparisonStyle", comparisonStyle);
    XMLStreamWriterHelper.toXML(writer, "mode", mode);
    writer.writeEndElement();
  }

  /**
   * The reader must sit on this response's own START_ELEMENT, because the first next() steps into
   * its children, and the loop stops at the first END_ELEMENT that next() returns. Names match by
   * local name, ignoring case and namespace, and a repeated child overwrites the earlier value.
   * Example: <r><locale>5</locale><mode>1</mode></r> sets locale to 5 and mode to 1, and then the
   * end tag of r ends the loop.
   */
  public void fromXML(XMLStreamReader reader)
    throws XMLStreamException {
    int tagType;
    String tagName;
    do {
      tagType = reader.next();
      if (tagType == XMLStreamConstants.START_ELEMENT) {
        tagName = reader.getLocalName();

        // metadata.fromXML must consume up to the metadata element's closing tag. If it stopped
        // inside, a later END_ELEMENT from its content would end this loop before the remaining
        // children are read.
        if (tagName.equalsIgnoreCase("metadata")) {
          metadata = new GetMetadataEx2ResponseMetadata();
          metadata.fromXML(reader);
        }
        else if (tagName.equalsIgnoreCase("dbStamp")) {
          // getElementText leaves the cursor on this child's END_ELEMENT without next() returning
          // it, so a child's closing tag never trips the loop's exit test.
          dbStamp = reader.getElementText();
        }
        else if (tagName.equalsIgnoreCase("locale")) {
          locale = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else if (tagName.equalsIgnoreCase("comparisonStyle")) {
          comparisonStyle = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else if (tagName.equalsIgnoreCase("mode")) {
          mode = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else {
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagName);
        }
      }
    } while (tagType != XMLStreamConstants.END_ELEMENT);
  }

  /**
   * Holds the object under comparison while equals runs. A nested call on this instance, for
   * example through a reference cycle, then answers by identity with that object instead of
   * recursing.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {

    if (!(obj instanceof GetMetadataEx2Response))
      return false;
    GetMetadataEx2Response other = (GetMetadataEx2Response) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true
      && ((this.metadata == null && other.getMetadata() == null) || (this.metadata != null && this.metadata
          .equals(other.getMetadata())))
      && ((this.dbStamp == null && other.getDbStamp() == null) || (this.dbStamp != null && this.dbStamp
          .equals(other.getDbStamp()))) && this.locale == other.getLocale()
      && this.comparisonStyle == other.getComparisonStyle() && this.mode == other.getMode();
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Starts at 1 and adds each part. Null metadata and dbStamp with locale 5, comparisonStyle 2
    // and mode 1 give 1+5+2+1 = 9, and the sum wraps silently on int overflow.
    int _hashCode = 1;
    if (getMetadata() != null) {
      _hashCode += getMetadata().hashCode();
    }
    if (getDbStamp() != null) {
      _hashCode += getDbStamp().hashCode();
    }
    _hashCode += getLocale();
    _hashCode += getComparisonStyle();
    _hashCode += getMode();
    __hashCodeCalc = false;
    return _hashCode;
  }

}
