/*
 * Holds one reply with an arbitrary-XML metadata block, a dbStamp string, two ints (locale,
 * comparisonStyle) and two caller strings (callerIdentity, callerIdentitySid), and converts it to
 * and from StAX XML. toXML emits a wrapper element with its children in a fixed order and
 * delegates metadata to GetMetadataExResponseMetadata. fromXML fills the fields from the children
 * of an already-open element in whatever order they arrive. equals and hashCode cover all six
 * fields, each protected against re-entry by a per-instance flag used under the object's lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetMetadataExResponse
    implements Serializable {
  /**
   * Null unless set or read. A null value makes toXML skip the metadata element altogether.
   */
  private GetMetadataExResponseMetadata metadata;

  private String dbStamp;

  private int locale;

  private int comparisonStyle;

  private String callerIdentity;

  private String callerIdentitySid;

  public GetMetadataExResponse() {
  }

  public GetMetadataExResponse(GetMetadataExResponseMetadata metadata, String dbStamp, int locale,
      int comparisonStyle, String callerIdentity, String callerIdentitySid) {
    this.metadata = metadata;
    this.dbStamp = dbStamp;
    this.locale = locale;
    this.comparisonStyle = comparisonStyle;
    this.callerIdentity = callerIdentity;
    this.callerIdentitySid = callerIdentitySid;
  }

  /**
   * Gets the metadata value for this GetMetadataExResponse.
   * 
   * @return metadata
   */
  public GetMetadataExResponseMetadata getMetadata() {
    return metadata;
  }

  /**
   * Sets the metadata value for this GetMetadataExResponse.
   * 
   * @param metadata
   */
  public void setMetadata(GetMetadataExResponseMetadata metadata) {
    this.metadata = metadata;
  }

  /**
   * Gets the dbStamp value for this GetMetadataExResponse.
   * 
   * @return dbStamp
   */
  public String getDbStamp() {
    return dbStamp;
  }

  /**
   * Sets the dbStamp value for this GetMetadataExResponse.
   * 
   * @param dbStamp
   */
  public void setDbStamp(String dbStamp) {
    this.dbStamp = dbStamp;
  }

  /**
   * Gets the locale value for this GetMetadataExResponse.
   * 
   * @return locale
   */
  public int getLocale() {
    return locale;
  }

  /**
   * Sets the locale value for this GetMetadataExResponse.
   * 
   * @param locale
   */
  public void setLocale(int locale) {
    this.locale = locale;
  }

  /**
   * Gets the comparisonStyle value for this GetMetadataExResponse.
   * 
   * @return comparisonStyle
   */
  public int getComparisonStyle() {
    return comparisonStyle;
  }

  /**
   * Sets the comparisonStyle value for this GetMetadataExResponse.
   * 
   * @param comparisonStyle
   */
  public void setComparisonStyle(int comparisonStyle) {
    this.comparisonStyle = comparisonStyle;
  }

  /**
   * Gets the callerIdentity value for this GetMetadataExResponse.
   * 
   * @return callerIdentity
   */
  public String getCallerIdentity() {
    return callerIdentity;
  }

  /**
   * Sets the callerIdentity value for this GetMetadataExResponse.
   * 
   * @param callerIdentity
   */
  public void setCallerIdentity(String callerIdentity) {
    this.callerIdentity = callerIdentity;
  }

  /**
   * Gets the callerIdentitySid value for this GetMetadataExResponse.
   * 
   * @return callerIdentitySid
   */
  public String getCallerIdentitySid() {
    return callerIdentitySid;
  }

  /**
   * Sets the callerIdentitySid value for this GetMetadataExResponse.
   * 
   * @param callerIdentitySid
   */
  public void setCallerIdentitySid(String callerIdentitySid) {
    this.callerIdentitySid = callerIdentitySid;
  }

  /**
   * Writes metadata (when non-null), then dbStamp, locale, comparisonStyle, callerIdentity and
   * callerIdentitySid in that order. The string fields are passed to the helper even when they are
   * null.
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
    XMLStreamWriterHelper.toXML(writer, "callerIdentitySid", callerIdentitySid);
    writer.writeEndElement();
  }

  /**
   * Call this with the reader on this response's START_ELEMENT. Each next() advances one event and
   * only START_ELEMENT events are acted on, so text between children is ignored. Matching uses the
   * local name without regard to case, so <CallerIdentity> fills callerIdentity, and a later
   * duplicate replaces an earlier value. The loop exits on the first END_ELEMENT that next()
   * returns.
   */
  public void fromXML(XMLStreamReader reader)
    throws XMLStreamException {
    int tagType;
    String tagName;
    do {
      tagType = reader.next();
      if (tagType == XMLStreamConstants.START_ELEMENT) {
        tagName = reader.getLocalName();

        // Each branch must leave the cursor at or past its child's end tag. If the nested read
        // stopped earlier, the next END_ELEMENT seen here would end parsing of this response too
        // soon.
        if (tagName.equalsIgnoreCase("metadata")) {
          metadata = new GetMetadataExResponseMetadata();
          metadata.fromXML(reader);
        }
        else if (tagName.equalsIgnoreCase("dbStamp")) {
          dbStamp = reader.getElementText();
        }
        else if (tagName.equalsIgnoreCase("locale")) {
          // The text goes through intFromXML. If the element is absent, the field keeps its
          // current value, which is 0 on a freshly constructed instance.
          locale = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else if (tagName.equalsIgnoreCase("comparisonStyle")) {
          comparisonStyle = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        }
        else if (tagName.equalsIgnoreCase("callerIdentity")) {
          callerIdentity = reader.getElementText();
        }
        else if (tagName.equalsIgnoreCase("callerIdentitySid")) {
          callerIdentitySid = reader.getElementText();
        }
        else {
          // Any other child name goes to readUntilElementEnd along with its name, and the loop
          // then continues.
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagName);
        }
      }
    } while (tagType != XMLStreamConstants.END_ELEMENT);
  }

  /**
   * While equals runs, this holds the other object. A re-entrant equals on the same instance
   * returns whether it was given that same object, which stops endless recursion through cycles.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {

    if (!(obj instanceof GetMetadataExResponse))
      return false;
    GetMetadataExResponse other = (GetMetadataExResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // The strings and the metadata are compared null-safely: both null is a match, one null is
    // not, and otherwise this side's equals decides. locale and comparisonStyle are compared with
    // ==.
    _equals = true
      && ((this.metadata == null && other.getMetadata() == null) || (this.metadata != null && this.metadata
          .equals(other.getMetadata())))
      && ((this.dbStamp == null && other.getDbStamp() == null) || (this.dbStamp != null && this.dbStamp
          .equals(other.getDbStamp()))) && this.locale == other.getLocale()
      && this.comparisonStyle == other.getComparisonStyle()
      && ((this.callerIdentity == null && other.getCallerIdentity() == null) || (this.callerIdentity != null && this.callerIdentity
          .equals(other.getCallerIdentity())))
      && ((this.callerIdentitySid == null && other.getCallerIdentitySid() == null) || (this.callerIdentitySid != null && this.callerIdentitySid
          .equals(other.getCallerIdentitySid())));
    __equalsCalc = null;
    return _equals;
  }

  /**
   * Set while hashCode runs, so a nested call on the same instance returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Example: null metadata, dbStamp "a" (hash 97), locale 2, comparisonStyle 1 and both
    // identities null give 1+97+2+1 = 101.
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
    if (getCallerIdentitySid() != null) {
      _hashCode += getCallerIdentitySid().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
