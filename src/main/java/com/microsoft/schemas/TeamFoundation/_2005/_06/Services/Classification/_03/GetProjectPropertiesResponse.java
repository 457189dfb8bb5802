/*
 * Holds a project's name, state, template id and property list, and converts it to and from an XML
 * element through StAX. toXML writes the fields as child elements in a fixed order. fromXML reads
 * them back in any order from a reader already on this object's start element, and hands each
 * child of the properties wrapper to ProjectProperty.fromXML. equals and hashCode use the same
 * four fields, and each keeps a per-instance flag so that a re-entrant call on one object returns
 * at once instead of recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetProjectPropertiesResponse implements Serializable {

  private java.lang.String name;

  private java.lang.String state;

  private int templateId;

  /**
   * May be null or empty; toXML writes neither with a properties element, so a fresh object
   * reading the output keeps null.
   */
  private com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty[] properties;

  public GetProjectPropertiesResponse() {
  }

  public GetProjectPropertiesResponse(java.lang.String name, java.lang.String state, int templateId,
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty[] properties) {
    this.name = name;
    this.state = state;
    this.templateId = templateId;
    this.properties = properties;
  }

  public java.lang.String getName() {
    return name;
  }

  public void setName(java.lang.String name) {
    this.name = name;
  }

  public java.lang.String getState() {
    return state;
  }

  public void setState(java.lang.String state) {
    this.state = state;
  }

  public int getTemplateId() {
    return templateId;
  }

  public void setTemplateId(int templateId) {
    this.templateId = templateId;
  }

  public com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty[] getProperties() {
    return properties;
  }

  public void setProperties(
      com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty[] properties) {
    this.properties = properties;
  }

  public void toXML(XMLStreamWriter writer, String tagLocalName) throws XMLStreamException {
    writer.writeStartElement(tagLocalName);

    XMLStreamWriterHelper.toXML(writer, "name", this.name);
    XMLStreamWriterHelper.toXML(writer, "state", this.state);
    XMLStreamWriterHelper.toXML(writer, "templateId", this.templateId);
    // Null entries are skipped, so [a, null, b] is written as two ProjectProperty children and
    // reads back as a two-element array.
    if (this.properties != null && this.properties.length > 0) {
      writer.writeStartElement("properties");
      for (int i = 0; i < this.properties.length; i++) {
        if (this.properties[i] != null)
          this.properties[i].toXML(writer, "ProjectProperty");
      }
      writer.writeEndElement();
    }
    writer.writeEndElement();
  }

  /**
   * Precondition: the reader sits on this object's start element. getElementText and the nested
   * reads each consume their own child's end tag, so the first END_ELEMENT this loop meets is this
   * element's end. Unknown children are skipped whole, and tag names match ignoring case.
   */
  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    while (true) {
      int elem = reader.next();

      if (elem == XMLStreamReader.START_ELEMENT) {
        String tagLocalName = reader.getLocalName();

        if (tagLocalName.equalsIgnoreCase("name")) {
          this.name = reader.getElementText();
        } else if (tagLocalName.equalsIgnoreCase("state")) {
          this.state = reader.getElementText();
        } else if (tagLocalName.equalsIgnoreCase("templateId")) {
          this.templateId = XMLStreamReaderHelper.intFromXML(reader.getElementText());
        } else if (tagLocalName.equalsIgnoreCase("properties")) {
          List<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty> tmpList = new ArrayList<com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty>();

          // Every start tag inside the wrapper is read as a ProjectProperty whatever its name;
          // nextTag passes over whitespace and comments, and the END_ELEMENT that ends this loop
          // is the wrapper's own end tag.
          while (true) {
            elem = reader.nextTag();
            if (elem == XMLStreamReader.START_ELEMENT) {
              com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty t = new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty();
              tmpList.add(t);
              t.fromXML(reader);
            } else if (elem == XMLStreamReader.END_ELEMENT) {
              break;
            } else
              continue;
          }

          // An empty wrapper yields a zero-length array rather than null, and the new array
          // replaces any earlier value.
          this.properties = tmpList.toArray(new com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty[0]);
        } else
          XMLStreamReaderHelper.readUntilElementEnd(reader, tagLocalName);
      } else if (elem == XMLStreamReader.END_ELEMENT) {
        break;
      }
    }
  }

  /**
   * The object under comparison while equals runs on this instance; it is null between
   * comparisons.
   */
  private java.lang.Object __equalsCalc = null;

  public synchronized boolean equals(java.lang.Object obj) {
    if (!(obj instanceof GetProjectPropertiesResponse))
      return false;
    GetProjectPropertiesResponse other = (GetProjectPropertiesResponse) obj;
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    // A re-entrant call on this instance during a comparison, as through a cycle of objects,
    // answers by identity with the object already being compared.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Arrays.equals compares properties in order, and a null array never equals an empty one.
    _equals = true
        && ((this.name == null && other.getName() == null) || (this.name != null && this.name.equals(other.getName())))
        && ((this.state == null && other.getState() == null) || (this.state != null && this.state.equals(other.getState())))
        && this.templateId == other.getTemplateId()
        && ((this.properties == null && other.getProperties() == null) || (this.properties != null && Arrays.equals(this.properties, other.getProperties())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    // A re-entrant call made while this hash is being computed contributes 0, which stops
    // recursion through cyclic references.
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Sum of the field hashes starting at 1, wrapping on int overflow; for example, null name and
    // state, templateId 5 and no properties give 6.
    int _hashCode = 1;
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getState() != null) {
      _hashCode += getState().hashCode();
    }
    _hashCode += getTemplateId();
    if (getProperties() != null) {
      // Because entries are added, their order does not change the hash; null and nested-array
      // entries are skipped.
      for (int i = 0; i < Array.getLength(getProperties()); i++) {
        java.lang.Object obj = Array.get(getProperties(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
