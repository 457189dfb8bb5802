package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The WorkspaceMapping class implements the WorkspaceMapping type in the build
 * service namespace.
 */
public class WorkspaceMapping implements Serializable {

   /**
    * Default constructor.
    */
   public WorkspaceMapping() {
   }

   /**
    * Create an instance of WorkspaceMapping and initialize its properties.
    * 
    * @param _serverItem
    *           The server item.
    * @param _localItem
    *           The local item.
    * @param _mappingType
    *           Whether to map or cloak the server item.
    * @param _depth
    *           The depth of the mapping.
    */
   public WorkspaceMapping(String _serverItem, String _localItem,
         WorkspaceMappingType _mappingType, int _depth) {
      // No values are checked or copied. A null item or type is kept as given.
      serverItem = _serverItem;
      localItem = _localItem;
      mappingType = _mappingType;
      depth = _depth;
   }

   /** The server item. */
   private String serverItem;

   /**
    * Accessor(s) for the private field member serverItem
    */

   public String getServerItem() {
      return serverItem;
   }

   public void setServerItem(String serverItem) {
      this.serverItem = serverItem;
   }

   /** The local item. */
   private String localItem;

   /**
    * Accessor(s) for the private field member localItem
    */

   public String getLocalItem() {
      return localItem;
   }

   public void setLocalItem(String localItem) {
      this.localItem = localItem;
   }

   /** Whether to map or cloak the server item. */
   private WorkspaceMappingType mappingType;

   /**
    * Accessor(s) for the private field member mappingType
    */

   public WorkspaceMappingType getMappingType() {
      return mappingType;
   }

   public void setMappingType(WorkspaceMappingType mappingType) {
      this.mappingType = mappingType;
   }

   /** The depth of the mapping. */
   private int depth;

   /**
    * Accessor(s) for the private field member depth
    */

   public int getDepth() {
      return depth;
   }

   public void setDepth(int depth) {
      this.depth = depth;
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
      streamWriter.writeStartElement(propName);

      // Attributes
      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "ServerItem",
            serverItem);

      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "LocalItem",
            localItem);

      // The reading side accepts only the exact strings "Map" or "Cloak" for this attribute.
      XMLStreamWriterHelper.enumToXMLAttribute(streamWriter, "MappingType",
            mappingType);

      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "Depth", depth);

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

         // Names are matched ignoring case, and unknown attributes are ignored. A missing
         // attribute keeps the current field value, so reading into a reused instance can carry
         // over old values.
         if (propName.equalsIgnoreCase("serverItem")) {
            serverItem = streamReader.getAttributeValue(i);
         } else if (propName.equalsIgnoreCase("localItem")) {
            localItem = streamReader.getAttributeValue(i);
         } else if (propName.equalsIgnoreCase("mappingType")) {
            // fromValue throws IllegalArgumentException for any value other than exactly "Map" or
            // "Cloak", which ends the whole read.
            mappingType = WorkspaceMappingType.fromValue(streamReader
                  .getAttributeValue(i));
         } else if (propName.equalsIgnoreCase("depth")) {
            depth = XMLStreamReaderHelper.intFromXMLAttribute(streamReader
                  .getAttributeValue(i));
         }
      }
      // Consumes the rest of this element so that the caller sees this element's end tag as
      // already read.
      XMLStreamReaderHelper
            .readUntilElementEnd(streamReader, streamReader.getLocalName());
   }

   /**
    * Holds the object being compared while equals runs. A nested call against that same object
    * returns true instead of recursing, and any other object returns false.
    */
   private Object __equalsCalc = null;

   public synchronized boolean equals(Object obj) {
      if (!(obj instanceof WorkspaceMapping)) {
         return false;
      }

      WorkspaceMapping other = (WorkspaceMapping) obj;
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
      // A null field equals only a null field. mappingType.equals is identity, which holds because
      // each type value has a single shared instance.
      _equals = ((this.serverItem == null && other.getServerItem() == null) || (this.serverItem != null && this.serverItem
            .equals(other.getServerItem())))
            && ((this.localItem == null && other.getLocalItem() == null) || (this.localItem != null && this.localItem
                  .equals(other.getLocalItem())))
            && ((this.mappingType == null && other.getMappingType() == null) || (this.mappingType != null && this.mappingType
                  .equals(other.getMappingType()))) && this.depth == other.getDepth();
      __equalsCalc = null;
      return _equals;
   }

   private boolean __hashCodeCalc = false;

   public synchronized int hashCode() {
      // A nested call made while the hash is being computed returns 0 instead of recursing.
      if (__hashCodeCalc) {
         return 0;
      }
      __hashCodeCalc = true;
      int _hashCode = 1;
      // Null fields add nothing. For example, all three objects null with depth 3 gives 1 + 3 = 4.
      if (getServerItem() != null) {
         _hashCode += getServerItem().hashCode();
      }
      if (getLocalItem() != null) {
         _hashCode += getLocalItem().hashCode();
      }
      if (getMappingType() != null) {
         _hashCode += getMappingType().hashCode();
      }
      _hashCode += getDepth();
      __hashCodeCalc = false;
      return _hashCode;
   }
}
