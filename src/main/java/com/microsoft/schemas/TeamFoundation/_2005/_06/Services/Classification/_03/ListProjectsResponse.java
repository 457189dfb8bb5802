/*
 * Carries the ProjectInfo array returned for a project listing and maps it to and from XML under a
 * ListProjectsResult wrapper. On output, each non-null entry becomes a ProjectInfo child of the
 * wrapper. On input, started from this object's start element, each child of the wrapper is parsed
 * by ProjectInfo.fromXML into a list that becomes the array. equals and hashCode cover only this
 * array and guard against re-entrant calls with per-instance flags.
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

public class ListProjectsResponse implements Serializable {

  /**
   * Writing omits the wrapper for both null and zero-length arrays, so a fresh object reading that
   * output keeps null, which equals does not treat as equal to an empty array.
   */
  private com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] listProjectsResult;

  public ListProjectsResponse() {
  }

  public ListProjectsResponse(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] listProjectsResult) {
    this.listProjectsResult = listProjectsResult;
  }

  public com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] getListProjectsResult() {
    return listProjectsResult;
  }

  public void setListProjectsResult(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[] listProjectsResult) {
    this.listProjectsResult = listProjectsResult;
  }

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    // Null slots are not written, so [p, null, q] comes back as a two-element array [p, q].
    if (this.listProjectsResult != null && this.listProjectsResult.length > 0) {
      writer.writeStartElement("ListProjectsResult");
      for (int i = 0; i < this.listProjectsResult.length; i++) {
        if (this.listProjectsResult[i] != null)
          this.listProjectsResult[i].toXML(writer, "ProjectInfo");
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

        if (tagLocalName.equalsIgnoreCase("ListProjectsResult")) {
          List<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo> tmpList = new ArrayList<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo>();

          // Each start tag met inside the wrapper is parsed as a ProjectInfo, whatever its name.
          // The END_ELEMENT that breaks out is the wrapper's end tag, provided each nested fromXML
          // has consumed its own.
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

          // An empty wrapper leaves a zero-length array here rather than null.
          this.listProjectsResult = tmpList.toArray(new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo[0]);
        } else
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagLocalName);
      } else if (elem == XMLStreamReader.END_ELEMENT) {
        break;
      }
    }
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof ListProjectsResponse))
      return false;
    ListProjectsResponse other = (ListProjectsResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // A nested call on this instance mid-comparison returns whether obj is the object already
    // being compared.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true
        && ((this.listProjectsResult == null && other.getListProjectsResult() == null) || (this.listProjectsResult != null && Arrays.equals(this.listProjectsResult, other.getListProjectsResult())));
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
    if (getListProjectsResult() != null) {
      // Entry hashes are summed onto 1 in any order, so reordered arrays share a hash even though
      // equals, using Arrays.equals, tells them apart; null and nested-array entries add nothing.
      for (int i = 0; i < Array.getLength(getListProjectsResult()); i++) {
        java.lang.Object obj = Array.get(getListProjectsResult(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }

    __hashCodeCalc = false;
    return _hashCode;
  }
}
