package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The Schedule class implements the Schedule type in the build service
 * namespace.
 */
public class Schedule implements Serializable {

   /**
    * Default constructor.
    */
   public Schedule() {
   }

   /**
    * Create an instance of Schedule and initialize its properties.
    * 
    * @param _utcStartTime
    *           Start time of the build (UTC)
    * @param _utcDaysToBuild
    *           Days to build, as a {@link ScheduleDaysNull} bit field
    */
   public Schedule(int _utcStartTime, int _utcDaysToBuild) {
      utcStartTime = _utcStartTime;
      utcDaysToBuild = _utcDaysToBuild;
   }

   /** Start time of the build (UTC) */
   private int utcStartTime;

   /**
    * Accessor(s) for the private field member utcStartTime
    */

   public int getUtcStartTime() {
      return utcStartTime;
   }

   public void setUtcStartTime(int utcStartTime) {
      this.utcStartTime = utcStartTime;
   }

   /** Days to build, as a {@link ScheduleDaysNull} bit field */
   private int utcDaysToBuild;

   /**
    * Accessor(s) for the private field member utcDaysToBuild
    */

   public int getUtcDaysToBuild() {
      return utcDaysToBuild;
   }

   public void setUtcDaysToBuild(int utcDaysToBuild) {
      this.utcDaysToBuild = utcDaysToBuild;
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
      XMLStreamWriterHelper.toXMLAttribute(streamWriter, "UtcStartTime",
            utcStartTime);

      // The int is written as the names of the day flags that are set. For example, 2 | 8 = 10 is
      // written as Monday and Wednesday. Bits outside the nine defined flags are dropped.
      XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(streamWriter,
            "UtcDaysToBuild", ScheduleDaysNull.toStringValues(utcDaysToBuild));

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

         // Names are matched ignoring case, so the "UtcStartTime" written by toXML reads back
         // here. Unknown attributes are ignored, and a missing attribute leaves the current field
         // value in place.
         if (propName.equalsIgnoreCase("utcStartTime")) {
            utcStartTime = XMLStreamReaderHelper.intFromXMLAttribute(streamReader
                  .getAttributeValue(i));
         } else if (propName.equalsIgnoreCase("utcDaysToBuild")) {
            utcDaysToBuild = ScheduleDaysNull
                  .fromStringValues(XMLStreamReaderHelper
                        .bitfieldEnumFromXMLAttribute(streamReader
                              .getAttributeValue(i)));
         }
      }
      // Consumes the rest of this element so that the caller's reader ends on its end tag.
      XMLStreamReaderHelper
            .readUntilElementEnd(streamReader, streamReader.getLocalName());
   }

   /**
    * Holds the object being compared while equals runs. A nested call against that same object
    * returns true instead of recursing, and any other object returns false. The method is
    * synchronized so that one thread's marker is never seen by another thread's comparison.
    */
   private Object __equalsCalc = null;

   public synchronized boolean equals(Object obj) {
      if (!(obj instanceof Schedule)) {
         return false;
      }

      Schedule other = (Schedule) obj;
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
      _equals = this.utcStartTime == other.getUtcStartTime()
            && this.utcDaysToBuild == other.getUtcDaysToBuild();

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
      // The hash is 1 plus the plain sum of the two fields. For example, start time 10 with days 6
      // gives 17.
      _hashCode += getUtcStartTime();
      _hashCode += getUtcDaysToBuild();
      __hashCodeCalc = false;
      return _hashCode;
   }
}
