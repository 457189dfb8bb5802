/*
 * Holds an array of NodeInfo results and converts it to and from XML under a ListStructuresResult
 * wrapper element. toXML writes each non-null node as a NodeInfo child. fromXML, begun on this
 * object's start element, collects a NodeInfo for every child of the wrapper, each filled by
 * NodeInfo.fromXML, then stores them as an array. equals compares the arrays in order and hashCode
 * sums node hashes; both carry per-instance flags so re-entrant calls return immediately.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ListStructuresResponse implements Serializable {

  /**
   * Null and zero-length arrays are both serialized without a wrapper element, so each reads back
   * as null on a fresh object; equals still treats null and empty as different.
   */
  private com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo[] listStructuresResult;

  public ListStructuresResponse() {
  }

  public ListStructuresResponse(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo[] listStructuresResult) {
    this.listStructuresResult = listStructuresResult;
  }

  public com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo[] getListStructuresResult() {
    return listStructuresResult;
  }

  public void setListStructuresResult(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo[] listStructuresResult) {
    this.listStructuresResult = listStructuresResult;
  }

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    // Null nodes are left out, so an array [n, null] is written with one NodeInfo child and parses
    // back as [n].
    if (this.listStructuresResult != null && this.listStructuresResult.length > 0) {
      writer.writeStartElement("ListStructuresResult");
      for (int i = 0; i < this.listStructuresResult.length; i++) {
        if (this.listStructuresResult[i] != null)
          this.listStructuresResult[i].toXML(writer, "NodeInfo");
      }
      writer.writeEndElement();
    }
    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    while (true) {
      int elem = reader.next();

      if (elem == XMLStreamReader.START_ELEMENT) {
        String tagLocalName = reader.getLocalName();

        if (tagLocalName.equalsIgnoreCase("ListStructuresResult")) {
          List<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo> tmpList = new ArrayList<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo>();

          // Each start tag inside the wrapper is parsed as a NodeInfo whatever its name. The loop
          // stops at the wrapper's end tag, which depends on every NodeInfo.fromXML consuming its
          // own end tag.
          while (true) {
            elem = reader.nextTag();
            if (elem == XMLStreamReader.START_ELEMENT) {
              com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo t = new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo();
              tmpList.add(t);
              t.fromXML(reader);
            } else if (elem == XMLStreamReader.END_ELEMENT) {
              break;
            } else
              continue;

          }

          // A wrapper without children produces a zero-length array rather than null, replacing
          // any earlier value.
          this.listStructuresResult = tmpList.toArray(new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo[0]);
        } else
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagLocalName);
      } else if (elem == XMLStreamReader.END_ELEMENT) {
        break;
      }
    }
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof ListStructuresResponse))
      return false;
    ListStructuresResponse other = (ListStructuresResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // A re-entrant call on this instance during a comparison returns identity with the object
    // already under comparison.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true
        && ((this.listStructuresResult == null && other.getListStructuresResult() == null) || (this.listStructuresResult != null && Arrays.equals(this.listStructuresResult, other.getListStructuresResult())));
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
    if (getListStructuresResult() != null) {
      // The hash is 1 plus the sum of non-null node hashes, so order does not affect it; for
      // example, [a, b] and [b, a] hash alike though equals separates them.
      for (int i = 0; i < Array.getLength(getListStructuresResult()); i++) {
        java.lang.Object obj = Array.get(getListStructuresResult(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
