package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The WorkspaceTemplate class implements the WorkspaceTemplate type in the
 * build service namespace.
 */
public class WorkspaceTemplate implements Serializable {

   /**
    * Default constructor.
    */
   public WorkspaceTemplate() {
   }

   /**
    * Create an instance of WorkspaceTemplate and initialize its properties.
    * 
    * @param _mappings
    *           A set of WorkspaceMapping objects that define the workspace
    *           mappings.
    * @param _definitionUri
    *           Definition URI
    * @param _lastModifiedDate
    *           Last modified date.
    * @param _lastModifiedBy
    *           User name of last modifier.
    */
   public WorkspaceTemplate(WorkspaceMapping[] _mappings,
         String _definitionUri, Calendar _lastModifiedDate,
         String _lastModifiedBy) {
      mappings = _mappings;
      definitionUri = _definitionUri;
      lastModifiedDate = _lastModifiedDate;
      lastModifiedBy = _lastModifiedBy;
   }

   /**
    * A set of WorkspaceMapping objects that define the workspace mappings.
    */
   private WorkspaceMapping[] mappings;

   /**
    * Accessor(s) for the private field member mappings
    */

   public WorkspaceMapping[] getMappings() {
      return mappings;
   }

   public void setMappings(WorkspaceMapping[] mappings) {
      this.mappings = mappings;
   }

   /** Definition URI */
   private String definitionUri;

   /**
    * Accessor(s) for the private field member definitionUri
    */

   public String getDefinitionUri() {
      return definitionUri;
   }

   public void setDefinitionUri(String definitionUri) {
      this.definitionUri = definitionUri;
   }

   /** Last modified date. */
   private Calendar lastModifiedDate;

   /**
    * Accessor(s) for the private field member lastModifiedDate
    */

   public Calendar getLastModifiedDate() {
      return lastModifiedDate;
   }

   public void setLastModifiedDate(Calendar lastModifiedDate) {
      this.lastModifiedDate = lastModifiedDate;
   }

   /** User name of last modifier. */
   private String lastModifiedBy;

   /**
    * Accessor(s) for the private field member lastModifiedBy
    */

   public String getLastModifiedBy() {
      return lastModifiedBy;
   }

   public void setLastModifiedBy(String lastModifiedBy) {
      this.lastModifiedBy = lastModifiedBy;
   }

   /**
    * Method to serialize the Object to XML.
    * 
    * @param streamWriter
    *           writer that is currently positioned at the start of the object.
    * @param propName
    *           name to use for the parent element.
    * @throws XMLStreamException
    */
   public void toXML(XMLStreamWriter streamWriter, String propName)
         throws XMLStreamException {
      // Attributes have to be written while the start tag is open, so all of them come before the
      // Mappings child.
      streamWriter.writeStartElement(propName);

      // Attributes
      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "DefinitionUri",
            definitionUri);

      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "LastModifiedDate",
            lastModifiedDate);

      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "LastModifiedBy",
            lastModifiedBy);

      // The Mappings wrapper is written only for a non-null, non-empty array, and null entries are
      // skipped. A null array and an empty array therefore produce the same XML. Reading that XML
      // back leaves mappings unchanged.
      if (mappings != null && mappings.length > 0) {
         streamWriter.writeStartElement("Mappings");
         for (int idx = 0; idx < mappings.length; idx++) {
            if (mappings[idx] != null) {
               mappings[idx].toXML(streamWriter, "WorkspaceMapping");
            }
         }
         streamWriter.writeEndElement();
      }

      streamWriter.writeEndElement();
   }

   /**
    * Method for deserializing the Object from XML.
    * 
    * @param streamReader
    *           reader that is positioned at the start of the object.
    * @throws XMLStreamException
    */
   public void fromXML(XMLStreamReader streamReader) throws XMLStreamException {
      // Attributes
      for (int i = 0; i < streamReader.getAttributeCount(); i++) {
         // Get the name of this attribute in case it matched one of our
         // variable names.
         String propName = streamReader.getAttributeLocalName(i);

         // Attributes are read first because they are only reachable while the reader is on this
         // element's start tag. Names match ignoring case, and missing attributes keep their
         // current values.
         if (propName.equalsIgnoreCase("definitionUri")) {
            definitionUri = streamReader.getAttributeValue(i);
         } else if (propName.equalsIgnoreCase("lastModifiedDate")) {
            lastModifiedDate = XMLStreamReaderHelper
                  .calendarFromXMLAttribute(streamReader.getAttributeValue(i));
         } else if (propName.equalsIgnoreCase("lastModifiedBy")) {
            lastModifiedBy = streamReader.getAttributeValue(i);
         }
      }
      // Walks the children of this element. Each child is consumed up to its own end tag, so the
      // first END_ELEMENT seen by this loop is this element's own end, which stops it.
      for (;;) {
         int event = streamReader.next();
         if (event == XMLStreamReader.START_ELEMENT) {
            String name = streamReader.getLocalName();
            if (name.equalsIgnoreCase("Mappings")) {
               ArrayList array_mappings = new ArrayList();
               int tag;
               do {
                  // nextTag skips whitespace and comments between mappings. Every child start tag
                  // is read as a WorkspaceMapping whatever its name. The loop ends at the end tag
                  // of Mappings.
                  tag = streamReader.nextTag();
                  if (tag == XMLStreamReader.START_ELEMENT) {
                     WorkspaceMapping mappings_item = new WorkspaceMapping();
                     array_mappings.add(mappings_item);
                     // WorkspaceMapping.fromXML leaves the reader on the child's end tag, so the
                     // next nextTag reaches a sibling start tag or the end of Mappings.
                     mappings_item.fromXML(streamReader);
                  }
               } while (tag != XMLStreamReader.END_ELEMENT);
               // Replaces any earlier mappings. An empty Mappings element gives a zero-length
               // array, not null.
               mappings = (WorkspaceMapping[]) array_mappings
                     .toArray(new WorkspaceMapping[0]);
            } else {
               // Unknown child elements are skipped whole so that their end tags do not stop the
               // outer loop.
               XMLStreamReaderHelper.readUntilElementEnd(streamReader, name);
            }
         }
         if (event == XMLStreamReader.END_ELEMENT) {
            break;
         }
      }
   }

   private Object __equalsCalc = null;

   public synchronized boolean equals(Object obj) {
      if (!(obj instanceof WorkspaceTemplate)) {
         return false;
      }

      WorkspaceTemplate other = (WorkspaceTemplate) obj;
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
      // Arrays.equals compares element by element using equals, so order and null entries both
      // count.
      _equals = ((this.mappings == null && other.getMappings() == null) || (this.mappings != null && Arrays
            .equals(this.mappings, other.getMappings())))
            && ((this.definitionUri == null && other.getDefinitionUri() == null) || (this.definitionUri != null && this.definitionUri
                  .equals(other.getDefinitionUri())))
            && ((this.lastModifiedDate == null && other.getLastModifiedDate() == null) || (this.lastModifiedDate != null && this.lastModifiedDate
                  .equals(other.getLastModifiedDate())))
            && ((this.lastModifiedBy == null && other.getLastModifiedBy() == null) || (this.lastModifiedBy != null && this.lastModifiedBy
                  .equals(other.getLastModifiedBy())));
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
      if (getMappings() != null) {
         // The hash adds up the element hashes and skips null entries. The sum does not depend on
         // element order.
         for (int i = 0; i < Array.getLength(getMappings()); i++) {
            Object obj = Array.get(getMappings(), i);
            if (obj != null && !obj.getClass().isArray()) {
               _hashCode += obj.hashCode();
            }
         }
      }
      if (getDefinitionUri() != null) {
         _hashCode += getDefinitionUri().hashCode();
      }
      if (getLastModifiedDate() != null) {
         // The Calendar's own hash is used, so any later change to the shared Calendar changes
         // this hash.
         _hashCode += getLastModifiedDate().hashCode();
      }
      if (getLastModifiedBy() != null) {
         _hashCode += getLastModifiedBy().hashCode();
      }
      __hashCodeCalc = false;
      return _hashCode;
   }
}
