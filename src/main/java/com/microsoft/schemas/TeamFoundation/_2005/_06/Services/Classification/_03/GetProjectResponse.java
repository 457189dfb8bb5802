/*
 * Wraps one optional ProjectInfo result and moves it to and from XML as a GetProjectResult child
 * element. toXML omits the child when the result is null. fromXML, started on this object's start
 * element, hands the GetProjectResult element to ProjectInfo.fromXML and skips any other child.
 * equals and hashCode depend only on that result and carry re-entrancy flags that cut recursion.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetProjectResponse implements Serializable {

  private com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo getProjectResult;

  public GetProjectResponse() {
  }

  public GetProjectResponse(com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo getProjectResult) {
    this.getProjectResult = getProjectResult;
  }

  public com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo getGetProjectResult() {
    return getProjectResult;
  }

  public void setGetProjectResult(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo getProjectResult) {
    this.getProjectResult = getProjectResult;
  }

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    if (this.getProjectResult != null)
      this.getProjectResult.toXML(writer, "GetProjectResult");
    writer.writeEndElement();
  }

  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    while (true) {
      int elem = reader.next();

      if (elem == XMLStreamReader.START_ELEMENT) {
        String tagLocalName = reader.getLocalName();

        // The tag is matched ignoring case. The outer loop needs ProjectInfo.fromXML to return
        // with the reader on the end of GetProjectResult, or the next END_ELEMENT it meets would
        // end this read early.
        if (tagLocalName.equalsIgnoreCase("GetProjectResult")) {
          this.getProjectResult = new ProjectInfo();
          this.getProjectResult.fromXML(reader);
        } else
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagLocalName);
      } else if (elem == XMLStreamReader.END_ELEMENT) {
        break;
      }
    }
  }

  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof GetProjectResponse))
      return false;
    GetProjectResponse other = (GetProjectResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // During a re-entrant call on this instance, the answer is identity with the object already
    // under comparison.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true
        && ((this.getProjectResult == null && other.getGetProjectResult() == null) || (this.getProjectResult != null && this.getProjectResult.equals(other.getGetProjectResult())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    // Returns 0 to a re-entrant call; otherwise the hash is 1 plus the result's hash, so a null
    // result hashes to 1.
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    if (getGetProjectResult() != null) {
      _hashCode += getGetProjectResult().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
