/*
 * Maps one classification node to and from XML and compares it by value. toXML writes the fields
 * as child elements in a fixed order, with Properties as a wrapper of Property elements. fromXML
 * accepts the children in any order and in any letter case, and skips unknown ones. equals
 * compares the seven fields, with the property array compared item by item, and hashCode adds up
 * their hashes; both are synchronized and guarded against re-entry by per-instance flags.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A node of a classification structure (area or iteration tree): where it sits, which project
 * and structure it belongs to, and its properties.
 */
public class NodeInfo implements Serializable {

  private String uri;
  private String name;
  private String path;
  private String structureType;
  private Property[] properties;
  private String parentUri;
  private String projectUri;

  public NodeInfo() {
  }

  public NodeInfo(String uri, String name, String path, String structureType,
      Property[] properties, String parentUri, String projectUri) {
    this.uri = uri;
    this.name = name;
    this.path = path;
    this.structureType = structureType;
    this.properties = properties;
    this.parentUri = parentUri;
    this.projectUri = projectUri;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getStructureType() {
    return structureType;
  }

  public void setStructureType(String structureType) {
    this.structureType = structureType;
  }

  public Property[] getProperties() {
    return properties;
  }

  public void setProperties(Property[] properties) {
    this.properties = properties;
  }

  public String getParentUri() {
    return parentUri;
  }

  public void setParentUri(String parentUri) {
    this.parentUri = parentUri;
  }

  public String getProjectUri() {
    return projectUri;
  }

  public void setProjectUri(String projectUri) {
    this.projectUri = projectUri;
  }

  /**
   * The Properties list is written only when it is non-null and non-empty, and null items are
   * skipped.
   */
  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    // Elements are written in this fixed order: Uri, Name, Path, StructureType, Properties,
    // ParentUri, ProjectUri. fromXML does not depend on this order.
    XMLStreamWriterHelper.toXML(w, "Uri", this.uri);
    XMLStreamWriterHelper.toXML(w, "Name", this.name);
    XMLStreamWriterHelper.toXML(w, "Path", this.path);
    XMLStreamWriterHelper.toXML(w, "StructureType", this.structureType);

    // An empty array is not written at all, so reading the output back into a new NodeInfo leaves
    // properties null, not empty.
    if (properties != null && properties.length > 0) {
      w.writeStartElement("Properties");
      for (int i = 0; i < properties.length; i++) {
        if (properties[i] != null) {
          // Null items are dropped, so writing [a, null] and reading it back gives [a]. That
          // result is not equal to the original array.
          properties[i].toXML(w, "Property");
        }
      }
      w.writeEndElement();
    }

    XMLStreamWriterHelper.toXML(w, "ParentUri", this.parentUri);
    XMLStreamWriterHelper.toXML(w, "ProjectUri", this.projectUri);

    w.writeEndElement();
  }

  /**
   * Expects the reader on this node's start tag and leaves it on the matching end tag. Child names
   * are matched ignoring case; every child of Properties is read as a Property, and an empty
   * wrapper gives an empty array. A missing child leaves its field unchanged.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      // Only the event returned here decides when the loop ends. End tags consumed inside the
      // branches, such as the Properties wrapper's, do not stop it.
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        if (localName.equalsIgnoreCase("Uri")) {
          this.uri = r.getElementText();
        } else if (localName.equalsIgnoreCase("Name")) {
          this.name = r.getElementText();
        } else if (localName.equalsIgnoreCase("Path")) {
          this.path = r.getElementText();
        } else if (localName.equalsIgnoreCase("StructureType")) {
          this.structureType = r.getElementText();
        } else if (localName.equalsIgnoreCase("Properties")) {
          List<Property> list = new ArrayList<Property>();
          int childEvent;
          do {
            // nextTag moves to the next Property start tag or to the wrapper's end tag, and throws
            // on non-whitespace text. Each Property must leave the reader on its own end tag.
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              Property i = new Property();
              list.add(i);
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          // properties is replaced only once the wrapper closes, so a failure part way through
          // keeps the old array. A second Properties element replaces the first rather than adding
          // to it.
          properties = list.toArray(new Property[0]);
        } else if (localName.equalsIgnoreCase("ParentUri")) {
          this.parentUri = r.getElementText();
        } else if (localName.equalsIgnoreCase("ProjectUri")) {
          this.projectUri = r.getElementText();
        } else {
          // Any other child is consumed through its matching end tag so that its descendants are
          // not read as node fields.
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof NodeInfo)) {
      return false;
    }
    NodeInfo other = (NodeInfo) obj;
    if (this == obj) {
      return true;
    }
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Strings compare exactly and properties compare in order. A null array equals only null, so
    // null and an empty array are unequal.
    _equals = true
        && ((this.uri == null && other.getUri() == null) || (this.uri != null && this.uri
            .equals(other.getUri())))
        && ((this.name == null && other.getName() == null) || (this.name != null && this.name
            .equals(other.getName())))
        && ((this.path == null && other.getPath() == null) || (this.path != null && this.path
            .equals(other.getPath())))
        && ((this.structureType == null && other.getStructureType() == null) || (this.structureType != null && this.structureType
            .equals(other.getStructureType())))
        && ((this.properties == null && other.getProperties() == null) || (this.properties != null && Arrays
            .equals(this.properties, other.getProperties())))
        && ((this.parentUri == null && other.getParentUri() == null) || (this.parentUri != null && this.parentUri
            .equals(other.getParentUri())))
        && ((this.projectUri == null && other.getProjectUri() == null) || (this.projectUri != null && this.projectUri
            .equals(other.getProjectUri())));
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
    if (getUri() != null) {
      _hashCode += getUri().hashCode();
    }
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getPath() != null) {
      _hashCode += getPath().hashCode();
    }
    if (getStructureType() != null) {
      _hashCode += getStructureType().hashCode();
    }
    if (getProperties() != null) {
      // Item hashes are summed, so the order of the properties does not matter. A null array and
      // an empty array both add nothing here.
      for (int i = 0; i < properties.length; i++) {
        if (properties[i] != null) {
          _hashCode += properties[i].hashCode();
        }
      }
    }
    if (getParentUri() != null) {
      _hashCode += getParentUri().hashCode();
    }
    if (getProjectUri() != null) {
      _hashCode += getProjectUri().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }
}
