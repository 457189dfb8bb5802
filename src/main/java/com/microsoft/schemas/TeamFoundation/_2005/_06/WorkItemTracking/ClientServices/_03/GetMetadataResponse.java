/*
 * Holds one reply with an arbitrary-XML metadata block, a dbStamp string, the ints locale and
 * comparisonStyle, and a callerIdentity string, and converts it to and from StAX XML. toXML writes
 * a wrapper element with its children in a fixed order and lets GetMetadataResponseMetadata write
 * the metadata child. fromXML fills the fields from the children of an already-open element in any
 * order. equals and hashCode cover all five fields, each with a per-instance re-entry flag used
 * under the object's lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetMetadataResponse
    implements Serializable {
  /**
   * Left null when absent, in which case toXML writes no metadata element at all.
   */
  private GetMetadataResponseMetadata metadata;

  private String dbStamp;

  private int locale;

  private int comparisonStyle;

  private String callerIdentity;

  public GetMetadataResponse() {
  }

  public GetMetadataResponse(GetMetadataResponseMetadata metadata, String dbStamp, int locale, int comparisonStyle,
      String callerIdentity) {
    this.metadata = metadata;
    this.dbStamp = dbStamp;
    this.locale = locale;
    this.comparisonStyle = comparisonStyle;
    this.callerIdentity = callerIdentity;
  }

  /**
   * Gets the metadata value for this GetMetadataResponse.
   * 
   * @return metadata
   */
  public GetMetadataResponseMetadata getMetadata() {
    return metadata;
  }

  /**
   * Sets the metadata value for this GetMetadataResponse.
   * 
   * @param metadata
   */
  public void setMetadata(GetMetadataResponseMetadata metadata) {
    this.metadata = metadata;
  }

  /**
   * Gets the dbStamp value for this GetMetadataResponse.
   * 
   * @return dbStamp
   */
  public String getDbStamp() {
    return dbStamp;
  }

  /**
   * Sets the dbStamp value for this GetMetadataResponse.
   * 
   * @param dbStamp
   */
  public void setDbStamp(String dbStamp) {
    this.dbStamp = dbStamp;
  }

  /**
   * Gets the locale value for this GetMetadataResponse.
   * 
   * @return locale
   */
  public int getLocale() {
    return locale;
  }

  /**
   * Sets the locale value for this GetMetadataResponse.
   * 
   * @param locale
   */
  public void setLocale(int locale) {
    this.locale = locale;
  }

  /**
   * Gets the comparisonStyle value for this GetMetadataResponse.
   * 
   * @return comparisonStyle
   */
  public int getComparisonStyle() {
    return comparisonStyle;
  }

  /**
   * Sets the comparisonStyle value for this GetMetadataResponse.
   * 
   * @param comparisonStyle
   */
  public void setComparisonStyle(int comparisonStyle) {
    this.comparisonStyle = comparisonStyle;
  }

  /**
   * Gets the callerIdentity value for this GetMetadataResponse.
   * 
   * @return callerIdentity
   */
  public String getCallerIdentity() {
    return callerIdentity;
  }

  /**
   * Sets the callerIdentity value for this GetMetadataResponse.
   * 
   * @param callerIdentity
   */
  public void setCallerIdentity(String callerIdentity) {
    this.callerIdentity = callerIdentity;
  }

  /**
   * Order on the wire: metadata (only if non-null), dbStamp, locale, comparisonStyle,
   * callerIdentity. The caller supplies the enclosing tag name.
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
    XMLStreamWriterHelper.toXML(writer, "callerIdentity", callerIdentity);
    writer.writeEndElement();
  }

  /**
   * Expects the reader on this response's START_ELEMENT, since the first next() moves into its
   * content. Only START_ELEMENT events are handled, and names match by local name with case
   * ignored. Example: <r><DBSTAMP>x</DBSTAMP><locale>3</locale></r> sets dbStamp to "x" and locale
   * to 3, and the closing r ends the loop.
   */
  public void fromXML(XMLStreamReader reader)
    throws XMLStreamException {
    int tagType;
    String tagName;
    do {
      tagType = reader.next();
      if (tagType == XMLStreamConstants.START_ELEMENT) {
        tagName = reader.getLocalName();

        // Nested parsing must leave the cursor at or past the metadata end tag; otherwise an inner
        // END_ELEMENT would stop this loop early.
        if (tagName.equalsIgnoreCase("metadata")) {
          metadata = new GetMetadataResponseMetadata();
          metadata.fromXML(reader);
        }
        else if (tagName.equalsIgnoreCase("dbStamp")) {
          dbStamp = reader.getElementText();
        }
        else if (tagName.equalsIgnoreCase("locale")) {
          // Absent elements leave the field untouched, so a fresh instance keeps 0, and a repeated
          // element keeps only its last value.
          locale = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else if (tagName.equalsIgnoreCase("comparisonStyle")) {
          comparisonStyle = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else if (tagName.equalsIgnoreCase("callerIdentity")) {
          callerIdentity = reader.getElementText();
        }
        else {
          // Any other name is handed, with that name, to readUntilElementEnd, after which the loop
          // carries on.
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagName);
        }
      }
    } while (tagType != XMLStreamConstants.END_ELEMENT);
  }

  /**
   * Non-null only during equals, holding the object being compared, so a re-entrant call returns
   * an identity test instead of recursing.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {

    if (!(obj instanceof GetMetadataResponse))
      return false;
    GetMetadataResponse other = (GetMetadataResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Reference fields count as equal when both are null or when this side's equals accepts the
    // other. The two ints must match exactly.
    _equals = true
      && ((this.metadata == null && other.getMetadata() == null) || (this.metadata != null && this.metadata
          .equals(other.getMetadata())))
      && ((this.dbStamp == null && other.getDbStamp() == null) || (this.dbStamp != null && this.dbStamp
          .equals(other.getDbStamp()))) && this.locale == other.getLocale()
      && this.comparisonStyle == other.getComparisonStyle()
      && ((this.callerIdentity == null && other.getCallerIdentity() == null) || (this.callerIdentity != null && this.callerIdentity
          .equals(other.getCallerIdentity())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Sum starting at 1: metadata null, dbStamp null, locale 4, comparisonStyle 0 and
    // callerIdentity null give 5. Overflow wraps silently.
    int _hashCode = 1;
    if (getMetadata() != null) {
      _hashCode += getMetadata().hashCode();
    }
    if (getDbStamp() != null) {
      _hashCode += getDbStamp().hashCode();
    }
    _hashCode += getLocale();
    _hashCode += getComparisonStyle();
    if (getCallerIdentity() != null) {
      _hashCode += getCallerIdentity().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
