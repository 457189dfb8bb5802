/*
 * Pairs a project URI string with a Calendar and converts them to and from an XML element with
 * projectUri and since children. toXML writes projectUri first and since second, inside a wrapper
 * named by the caller. fromXML accepts the children in any order, parses since through
 * calendarFromXML and skips unrecognized children. equals and hashCode combine both fields, and
 * each field may be null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings({"unused", "unchecked"})
public  class GetDeletedNodesXml  implements Serializable {
    public GetDeletedNodesXml() {
    }

    public GetDeletedNodesXml(
           String projectUri,
           Calendar since) {
           this.projectUri = projectUri;
           this.since = since;
    }


    private String projectUri;

    // The constructor and setter store the caller's Calendar as given, and getSince returns it as
    // stored, so later changes to that instance show through here.
    private Calendar since;

    /**
     * Gets the projectUri value for this GetDeletedNodesXml.
     *
     * @return projectUri
     */
    public String getProjectUri() {
        return projectUri;
    }


    /**
     * Sets the projectUri value for this GetDeletedNodesXml.
     *
     * @param projectUri
     */
    public void setProjectUri(String projectUri) {
        this.projectUri = projectUri;
    }


    /**
     * Gets the since value for this GetDeletedNodesXml.
     *
     * @return since
     */
    public Calendar getSince() {
        return since;
    }


    /**
     * Sets the since value for this GetDeletedNodesXml.
     *
     * @param since
     */
    public void setSince(Calendar since) {
        this.since = since;
    }

    public void toXML(XMLStreamWriter writer, String rootElementName) throws XMLStreamException {
        writer.writeStartElement(rootElementName);
        
        XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
        XMLStreamWriterHelper.toXML(writer, "since", since);
        
        writer.writeEndElement();
    }
    
    // The reader must start on the wrapper's start tag. Children missing from the input leave
    // their fields unchanged, so reading into a used object can mix old and new values.
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            int _eventType = reader.next();
            if (_eventType == XMLStreamConstants.START_ELEMENT) {
                String localName = reader.getLocalName();
                        // Matching ignores case and namespace, and a repeated child overwrites the
                        // earlier value.
                        if (localName.equalsIgnoreCase("projectUri")) {
                            projectUri = reader.getElementText();
                        }
                        else if (localName.equalsIgnoreCase("since")) {
                            since = XMLStreamReaderHelper.calendarFromXML(reader.getElementText());
                        }
                        else {
                            XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                        }
            } else if (_eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetDeletedNodesXml)) return false;
        GetDeletedNodesXml other = (GetDeletedNodesXml) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Calendar.equals also compares time zone and calendar settings, so two calendars for the
        // same instant in different zones are not equal here.
        _equals = true && 
            ((this.projectUri==null && other.getProjectUri()==null) || 
             (this.projectUri!=null &&
              this.projectUri.equals(other.getProjectUri()))) &&
            ((this.since==null && other.getSince()==null) || 
             (this.since!=null &&
              this.since.equals(other.getSince())));
        // Clearing the marker lets later calls compare again. While it is set, a nested equals on
        // this object returns whether the same object is being compared.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: projectUri "a" (hash 97) with a null since gives 1 + 97 = 98; the sum wraps on
        // int overflow.
        int _hashCode = 1;
        if (getProjectUri() != null) {
            _hashCode += getProjectUri().hashCode();
        }
        if (getSince() != null) {
            _hashCode += getSince().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
