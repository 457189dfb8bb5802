/*
 * Holds a file type as a name, a multi flag and an array of extension strings, and reads and
 * writes it over StAX. toXML writes name and multi as attributes and the extensions inside an
 * Extensions child element. fromXML reads the attributes first, then walks the child elements and
 * collects the text of each element nested in Extensions. equals and hashCode compare by value and
 * use guard fields so that a call which re-enters itself on the same object stops.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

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
import javax.xml.stream.events.XMLEvent;

public class FileType  implements Serializable {
    /**
     * May be null; equals counts two null arrays as equal, and hashCode adds nothing for a null
     * array.
     */
    private String[] extensions;

    private String name;

    private boolean multi;

    public FileType() {
    }

    public FileType(
           String[] extensions,
           String name,
           boolean multi) {
           this.extensions = extensions;
           this.name = name;
           this.multi = multi;
    }


    /**
     * Gets the extensions value for this FileType.
     * 
     * @return extensions
     */
    public String[] getExtensions() {
        return extensions;
    }


    /**
     * Sets the extensions value for this FileType.
     * 
     * @param extensions
     */
    public void setExtensions(String[] extensions) {
        this.extensions = extensions;
    }


    /**
     * Gets the name value for this FileType.
     * 
     * @return name
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this FileType.
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the multi value for this FileType.
     * 
     * @return multi
     */
    public boolean isMulti() {
        return multi;
    }


    /**
     * Sets the multi value for this FileType.
     * 
     * @param multi
     */
    public void setMulti(boolean multi) {
        this.multi = multi;
    }


    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException
    {
        writer.writeStartElement(name); //write the tag
        // The parameter name shadows the field, so this.name is needed here to write the field's
        // value rather than the element's tag name.
        XMLStreamWriterHelper.toXMLAttribute(writer, "name", this.name);
        XMLStreamWriterHelper.toXMLAttribute(writer, "multi", multi);

        // fromXML finds this child by the name Extensions, ignoring case, so the two names must
        // stay in step.
        XMLStreamWriterHelper.baseArrayToXML(writer, "Extensions", String.class, extensions);

        writer.writeEndElement(); //end the tag
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        //first do the attributes
        for(int i=0; i<reader.getAttributeCount(); i++) 
        {
            String attrName = reader.getAttributeLocalName(i);
            // Attribute names match without regard to case, and any attribute not listed here is
            // ignored.
            if (attrName.equalsIgnoreCase("name")) {
                name = reader.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("multi")) {
                multi = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            }
        }

        //Read the child nodes
        int eventType = 0;   
        // Stops at the first END_ELEMENT returned by next(), which is meant to be this element's
        // own end tag once each child has been read to its end.
        do
        {
            eventType = reader.next();

            if (eventType == XMLEvent.START_ELEMENT)
            {
                String child = reader.getLocalName();
                if (child.equalsIgnoreCase("Extensions")) {
                    List<String> toArray = new ArrayList<String>();
                    int tagType;
                    do {
                        // nextTag skips whitespace. getElementText leaves the reader on each
                        // item's end tag, so the next call reaches the following item or the
                        // closing Extensions tag. For example, two items holding .cs and .vb give
                        // the array {".cs", ".vb"}.
                        tagType = reader.nextTag();
                        if (tagType == XMLEvent.START_ELEMENT) {
                            child = reader.getLocalName();
                            toArray.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                        }
                    } while (tagType != XMLEvent.END_ELEMENT);
                    // An empty Extensions element gives a zero-length array, not null. If no
                    // Extensions child is present, the field keeps its earlier value.
                    extensions = toArray.toArray(new String[0]);
                } else {
                    //just read until the end
                    XMLStreamReaderHelper.readUntilElementEnd(reader,child);
                }
            }
        } while (eventType != XMLEvent.END_ELEMENT);
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FileType )) return false;
        FileType other = (FileType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If a comparison re-enters equals on this object while one is already in progress, it
        // answers with a plain identity check instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals compares the two arrays element by element, in order.
        _equals = true && 
            ((this.extensions==null && other.getExtensions()==null) || 
             (this.extensions!=null &&
              Arrays.equals(this.extensions, other.getExtensions()))) &&
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            this.multi == other.isMulti();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call returns 0 so that hashing a cycle ends.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getExtensions() != null) {
            for (int i=0;
                 i<Array.getLength(getExtensions());
                 i++) {
                Object obj = Array.get(getExtensions(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    // Element hashes are simply summed, and nulls are skipped. With null
                    // extensions, a null name and multi false, the result is 1 + 1237 = 1238.
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        _hashCode += (isMulti() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
