/*
 * Holds an array of ProjectInfo results and moves it to and from XML under a ListAllProjectsResult
 * wrapper element. toXML writes each non-null entry as a ProjectInfo child of the wrapper.
 * fromXML, started on this object's start element, rebuilds the array by passing every child of
 * the wrapper to ProjectInfo.fromXML. equals compares the arrays element by element and hashCode
 * sums element hashes; both use per-instance flags to stop re-entrant recursion.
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

public class ListAllProjectsResponse implements Serializable {

  /**
   * Null and empty are both written with no wrapper element, so either reads back as null on a
   * fresh object, even though equals tells null and empty apart.
   */
  private com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] listAllProjectsResult;

  public ListAllProjectsResponse() {
  }

  public ListAllProjectsResponse(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] listAllProjectsResult) {
    this.listAllProjectsResult = listAllProjectsResult;
  }

  public com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] getListAllProjectsResult() {
    return listAllProjectsResult;
  }

  public void setListAllProjectsResult(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] listAllProjectsResult) {
    this.listAllProjectsResult = listAllProjectsResult;
  }

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    // Null entries are dropped from the output, so an array [p, null] reads back as [p].
    if (this.listAllProjectsResult != null && this.listAllProjectsResult.length > 0) {
      writer.writeStartElement("ListAllProjectsResult");
      for (int i = 0; i < this.listAllProjectsResult.length; i++) {
        if (this.listAllProjectsResult[i] != null)
          this.listAllProjectsResult[i].toXML(writer, "ProjectInfo");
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

        if (tagLocalName.equalsIgnoreCase("ListAllProjectsResult")) {
          List<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo> tmpList = new ArrayList<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo>();

          // Any start tag inside the wrapper becomes a ProjectInfo regardless of its name. The
          // loop ends on the wrapper's end tag, which needs each ProjectInfo.fromXML to consume
          // its own end tag.
          while (true) {
            elem = reader.nextTag();
            if (elem == XMLStreamReader.START_ELEMENT) {
              com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo t = new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo();
              tmpList.add(t);
              t.fromXML(reader);
            } else if (elem == XMLStreamReader.END_ELEMENT) {
              break;
            } else
              continue;
          }

          // A wrapper with no children gives a zero-length array, not null.
          this.listAllProjectsResult = tmpList.toArray(new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[0]);
        } else
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagLocalName);
      } else if (elem == XMLStreamReader.END_ELEMENT) {
        break;
      }
    }
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof ListAllProjectsResponse))
      return false;
    ListAllProjectsResponse other = (ListAllProjectsResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // Re-entrant calls on this instance answer by identity with the object already under
    // comparison.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true
        && ((this.listAllProjectsResult == null && other.getListAllProjectsResult() == null) || (this.listAllProjectsResult != null && Arrays.equals(this.listAllProjectsResult, other.getListAllProjectsResult())));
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
    if (getListAllProjectsResult() != null) {
      // Summing makes the hash ignore element order, while Arrays.equals in equals does not, so
      // equal objects still hash alike. Null entries add nothing, so [p] and [p, null] both hash
      // to 1 plus p's hash.
      for (int i = 0; i < Array.getLength(getListAllProjectsResult()); i++) {
        java.lang.Object obj = Array.get(getListAllProjectsResult(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }

    __hashCodeCalc = false;
    return _hashCode;
  }
}
