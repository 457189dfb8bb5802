/*
 * Keeps the metadata payload as a raw array of DOM Elements instead of typed fields. toXML
 * surrounds those elements with an element named by the caller, and fromXML leaves the entire read
 * to readElements. equals and hashCode are both computed from the array entries.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.dom.AnyContentType;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class GetMetadataResponseMetadata
    implements AnyContentType, Serializable {
  /**
   * May be null, and every method here accepts that: toXML still writes the wrapper, equals
   * matches null to null, and hashCode gives 1.
   */
  private Element[] _any;

  public GetMetadataResponseMetadata() {
  }

  public GetMetadataResponseMetadata(Element[] _any) {
    this._any = _any;
  }

  /**
   * Gets the _any value for this GetMetadataResponseMetadata.
   * 
   * @return _any
   */
  public Element[] get_any() {
    return _any;
  }

  /**
   * Sets the _any value for this GetMetadataResponseMetadata.
   * 
   * @param _any
   */
  public void set_any(Element[] _any) {
    this._any = _any;
  }

  public void toXML(XMLStreamWriter writer, String tagName)
    throws XMLStreamException {
    writer.writeStartElement(tagName);
    XMLStreamWriterHelper.writeElements(writer, _any);
    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader)
    throws XMLStreamException {
    // Any previously held array is discarded and replaced by the helper's result.
    _any = XMLStreamReaderHelper.readElements(reader);
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {

    if (!(obj instanceof GetMetadataResponseMetadata))
      return false;
    GetMetadataResponseMetadata other = (GetMetadataResponseMetadata) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Beyond the null case, Arrays.equals checks length and then each pair of Elements in order
    // using their own equals.
    _equals = true && ((_any == null && other.get_any() == null) || (_any != null && Arrays.equals(_any,
        other.get_any())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    // Each non-null, non-array entry adds its hashCode to the starting 1. An empty array gives 1,
    // and entries hashing to 4 and 6 give 11.
    if (get_any() != null) {
      for (int i = 0; i < Array.getLength(get_any()); i++) {
        Object obj = Array.get(get_any(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
