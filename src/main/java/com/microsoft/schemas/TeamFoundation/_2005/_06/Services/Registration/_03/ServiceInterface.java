/*
 * A service interface record made of a name and a URL string. It is written as an element with
 * Name and Url children and read back from that shape, and RegistrationEntry uses it for its
 * ServiceInterfaces list.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ServiceInterface implements Serializable {

  private String name;
  private String url;

  public ServiceInterface() {
  }

  public ServiceInterface(String name, String url) {
    this.name = name;
    this.url = url;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Writes Name then Url under the tag the caller passes, which RegistrationEntry sets to
   * ServiceInterface.
   */
  public void toXML(XMLStreamWriter w, String name) throws XMLStreamException {

    w.writeStartElement(name);

    XMLStreamWriterHelper.toXML(w, "Name", this.name);

    XMLStreamWriterHelper.toXML(w, "Url", this.url);

    w.writeEndElement();
  }

  /**
   * Needs the reader on this element's start tag and returns on its end tag. Name and Url match
   * ignoring case and in any order, other children are skipped, and a repeated child keeps its
   * last text.
   */
  public void fromXML(XMLStreamReader r) throws XMLStreamException {
    int event;

    do {
      event = r.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String localName = r.getLocalName();
        if (localName.equalsIgnoreCase("Name")) {
          this.name = r.getElementText();
        } else if (localName.equalsIgnoreCase("Url")) {
          this.url = r.getElementText();
        } else {
          XMLStreamReaderHelper.readUntilElementEnd(r, localName);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  private Object __equalsCalc = null;

  /**
   * Returns false for null or other types and true for the same instance. Otherwise it compares
   * name and url, treating two nulls as equal.
   */
  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof ServiceInterface)) {
      return false;
    }
    ServiceInterface other = (ServiceInterface) obj;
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
    _equals = true
        && ((this.name == null && other.getName() == null) || (this.name != null && this.name
            .equals(other.getName())))
        && ((this.url == null && other.getUrl() == null) || (this.url != null && this.url
            .equals(other.getUrl())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  /**
   * Example: name "a" and url "b" hash to 1 + 97 + 98 = 196, and a record with both fields null
   * hashes to 1.
   */
  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getUrl() != null) {
      _hashCode += getUrl().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
