/*
 * Holds one registration entry, a type string plus five optional arrays of child records, and
 * converts it to and from XML with StAX. toXML writes a named element with a Type child, then one
 * wrapper element per non-empty array, and each item writes itself through its own toXML. fromXML
 * reads that shape back by creating each child and calling its fromXML, so each child class must
 * consume exactly its own element. equals and hashCode work field by field and element by element,
 * with per-instance flags that stop re-entry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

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

public class RegistrationEntry implements Serializable {

  private String type;
  /**
   * Each array may be null. toXML treats null and zero-length arrays alike, and fromXML leaves a
   * field untouched when its wrapper element is absent.
   */
  private ServiceInterface[] serviceInterfaces;
  private Database[] databases;
  private EventType[] eventTypes;
  private ArtifactType[] artifactTypes;
  private RegistrationExtendedAttribute[] registrationExtendedAttributes;

  public RegistrationEntry() {
  }

  /**
   * Stores the caller's arrays by reference, not copies, so later changes to them show through
   * this entry's getters, equals and hashCode.
   */
  public RegistrationEntry(String type, ServiceInterface[] serviceInterfaces, Database[] databases,
      EventType[] eventTypes, ArtifactType[] artifactTypes,
      RegistrationExtendedAttribute[] registrationExtendedAttributes) {
    this.type = type;
    this.serviceInterfaces = serviceInterfaces;
    this.databases = databases;
    this.eventTypes = eventTypes;
    this.artifactTypes = artifactTypes;
    this.registrationExtendedAttributes = registrationExtendedAttributes;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ServiceInterface[] getServiceInterfaces() {
    return serviceInterfaces;
  }

  public void setServiceInterfaces(ServiceInterface[] serviceInterfaces) {
    this.serviceInterfaces = serviceInterfaces;
  }

  public Database[] getDatabases() {
    return databases;
  }

  public void setDatabases(Database[] databases) {
    this.databases = databases;
  }

  public EventType[] getEventTypes() {
    return eventTypes;
  }

  public void setEventTypes(EventType[] eventTypes) {
    this.eventTypes = eventTypes;
  }

  public ArtifactType[] getArtifactTypes() {
    return artifactTypes;
  }

  public void setArtifactTypes(ArtifactType[] artifactTypes) {
    this.artifactTypes = artifactTypes;
  }

  public RegistrationExtendedAttribute[] getRegistrationExtendedAttributes() {
    return registrationExtendedAttributes;
  }

  public void setRegistrationExtendedAttributes(
      RegistrationExtendedAttribute[] registrationExtendedAttributes) {
    this.registrationExtendedAttributes = registrationExtendedAttributes;
  }

  /**
   * The caller chooses the tag name. Type is always written first, then the wrappers in this fixed
   * order: ServiceInterfaces, Databases, EventTypes, ArtifactTypes,
   * RegistrationExtendedAttributes.
   */
  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    XMLStreamWriterHelper.toXML(w, "Type", type);

    // A wrapper is written only for a non-null array with at least one slot. Example: a
    // zero-length databases array writes no Databases element, so on a fresh object read back from
    // this output databases stays null. A service-interface array [a, null, b] writes two
    // ServiceInterface children and reads back with length 2.
    if (serviceInterfaces != null && serviceInterfaces.length > 0) {
      w.writeStartElement("ServiceInterfaces");
      for (int i = 0; i < serviceInterfaces.length; i++) {
        // Null slots are skipped, not written, so slot positions are not kept across a round trip.
        if (serviceInterfaces[i] != null) {
          serviceInterfaces[i].toXML(w, "ServiceInterface");
        }
      }
      w.writeEndElement();
    }

    if (databases != null && databases.length > 0) {
      w.writeStartElement("Databases");
      for (int i = 0; i < databases.length; i++) {
        if (databases[i] != null) {
          databases[i].toXML(w, "Database");
        }
      }
      w.writeEndElement();
    }

    if (eventTypes != null && eventTypes.length > 0) {
      w.writeStartElement("EventTypes");
      for (int i = 0; i < eventTypes.length; i++) {
        if (eventTypes[i] != null) {
          eventTypes[i].toXML(w, "EventType");
        }
      }
      w.writeEndElement();
    }

    if (artifactTypes != null && artifactTypes.length > 0) {
      w.writeStartElement("ArtifactTypes");
      for (int i = 0; i < artifactTypes.length; i++) {
        if (artifactTypes[i] != null) {
          artifactTypes[i].toXML(w, "ArtifactType");
        }
      }
      w.writeEndElement();
    }

    if (registrationExtendedAttributes != null && registrationExtendedAttributes.length > 0) {
      w.writeStartElement("RegistrationExtendedAttributes");
      for (int i = 0; i < registrationExtendedAttributes.length; i++) {
        if (registrationExtendedAttributes[i] != null) {
          registrationExtendedAttributes[i].toXML(w, "RegistrationExtendedAttribute");
        }
      }
      w.writeEndElement();
    }

    w.writeEndElement();
  }

  /**
   * The reader must be on this entry's start tag. Each child element is consumed in full, so the
   * first END_ELEMENT returned here is the entry's own closing tag, which ends the loop.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        // Names are matched ignoring case, so type or TYPE also fills this field.
        if (localName.equalsIgnoreCase("Type")) {
          // getElementText leaves the reader on Type's end tag, but event still holds
          // START_ELEMENT, so the loop does not stop there.
          type = r.getElementText();
        } else if (localName.equalsIgnoreCase("ServiceInterfaces")) {
          // Items are collected in document order. nextTag skips whitespace and comments, and each
          // START_ELEMENT is one item whose fromXML reads up to its own end tag. The next nextTag
          // therefore returns either the following item or the wrapper's end tag, which stops the
          // inner loop.
          List<ServiceInterface> list = new ArrayList<ServiceInterface>();
          int childEvent;
          do {
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              ServiceInterface i = new ServiceInterface();
              list.add(i);
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          // An empty wrapper yields a zero-length array, not null, and a repeated wrapper replaces
          // the earlier array.
          serviceInterfaces = list.toArray(new ServiceInterface[0]);
        } else if (localName.equalsIgnoreCase("Databases")) {
          List<Database> list = new ArrayList<Database>();
          int childEvent;
          do {
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              Database i = new Database();
              list.add(i);
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          databases = list.toArray(new Database[0]);
        } else if (localName.equalsIgnoreCase("EventTypes")) {
          List<EventType> list = new ArrayList<EventType>();
          int childEvent;
          do {
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              EventType i = new EventType();
              list.add(i);
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          eventTypes = list.toArray(new EventType[0]);
        } else if (localName.equalsIgnoreCase("ArtifactTypes")) {
          List<ArtifactType> list = new ArrayList<ArtifactType>();
          int childEvent;
          do {
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              ArtifactType i = new ArtifactType();
              list.add(i);
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          artifactTypes = list.toArray(new ArtifactType[0]);
        } else if (localName.equalsIgnoreCase("RegistrationExtendedAttributes")) {
          List<RegistrationExtendedAttribute> list = new ArrayList<RegistrationExtendedAttribute>();
          int childEvent;
          do {
            childEvent = r.nextTag();
            if (childEvent == XMLStreamReader.START_ELEMENT) {
              RegistrationExtendedAttribute i = new RegistrationExtendedAttribute();
              list.add(i);
              i.fromXML(r);
            }
          } while (childEvent != XMLStreamReader.END_ELEMENT);
          registrationExtendedAttributes = list.toArray(new RegistrationExtendedAttribute[0]);
        } else {
          // Any other element is handed to XMLStreamReaderHelper.readUntilElementEnd with its
          // name, so its children are not read as fields of this entry.
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  /**
   * Holds the argument of the equals call in progress and is null otherwise. It lets a comparison
   * that reaches this entry again answer without recursing.
   */
  private Object __equalsCalc = null;

  /**
   * Synchronized so two threads cannot share the re-entry field. null and objects of other types
   * fail the instanceof test and return false.
   */
  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof RegistrationEntry)) {
      return false;
    }
    RegistrationEntry other = (RegistrationEntry) obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // A field matches when both sides are null or both are equal. Arrays.equals needs equal
    // lengths and compares slots pairwise with the elements' equals, and a null slot matches only
    // null.
    _equals = true
        && ((this.type == null && other.getType() == null) || (this.type != null && this.type
            .equals(other.getType())))
        && ((this.serviceInterfaces == null && other.getServiceInterfaces() == null) || (this.serviceInterfaces != null && Arrays
            .equals(this.serviceInterfaces, other.getServiceInterfaces())))
        && ((this.databases == null && other.getDatabases() == null) || (this.databases != null && Arrays
            .equals(this.databases, other.getDatabases())))
        && ((this.eventTypes == null && other.getEventTypes() == null) || (this.eventTypes != null && Arrays
            .equals(this.eventTypes, other.getEventTypes())))
        && ((this.artifactTypes == null && other.getArtifactTypes() == null) || (this.artifactTypes != null && Arrays
            .equals(this.artifactTypes, other.getArtifactTypes())))
        && ((this.registrationExtendedAttributes == null && other
            .getRegistrationExtendedAttributes() == null) || (this.registrationExtendedAttributes != null && Arrays
            .equals(this.registrationExtendedAttributes,
                other.getRegistrationExtendedAttributes())));
    __equalsCalc = null;
    return _equals;
  }

  /**
   * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;

  /**
   * Starts from 1 and adds the type's hash and the hash of every non-null element in all five
   * arrays. Because it is a plain sum, element order and which array an element sits in do not
   * change the result. Example: type "a" (hash 97) with no arrays gives 98.
   */
  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    if (getType() != null) {
      _hashCode += getType().hashCode();
    }
    if (getServiceInterfaces() != null) {
      for (int i = 0; i < Array.getLength(getServiceInterfaces()); i++) {
        Object obj = Array.get(getServiceInterfaces(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    if (getDatabases() != null) {
      for (int i = 0; i < Array.getLength(getDatabases()); i++) {
        Object obj = Array.get(getDatabases(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    if (getEventTypes() != null) {
      for (int i = 0; i < Array.getLength(getEventTypes()); i++) {
        Object obj = Array.get(getEventTypes(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    if (getArtifactTypes() != null) {
      for (int i = 0; i < Array.getLength(getArtifactTypes()); i++) {
        Object obj = Array.get(getArtifactTypes(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    if (getRegistrationExtendedAttributes() != null) {
      for (int i = 0; i < Array.getLength(getRegistrationExtendedAttributes()); i++) {
        Object obj = Array.get(getRegistrationExtendedAttributes(), i);
        if (obj != null && !obj.getClass().isArray()) {
          _hashCode += obj.hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
