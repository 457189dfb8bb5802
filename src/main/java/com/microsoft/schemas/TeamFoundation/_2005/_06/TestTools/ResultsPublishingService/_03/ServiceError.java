/*
 * Represents a service error as a name plus a list of string parameters, serializable and
 * convertible to and from StAX XML. toXML writes Name and then the Parameters array through
 * XMLStreamWriterHelper, and fromXML reads them back in any order, taking each child of Parameters
 * as one string. equals and hashCode are synchronized and guarded by per-instance flags against
 * re-entry, as in RunInformation.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03;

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

public class ServiceError implements Serializable {
    private String name;
    private String[] parameters;

    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public ServiceError() {
    }

    public ServiceError(String name, String[] parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getParameters() {
        return parameters;
    }

    public void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

    public void toXML(XMLStreamWriter writer, String key) throws XMLStreamException {
        writer.writeStartElement(key);
        XMLStreamWriterHelper.toXML(writer, "Name", name);
        // The String class is looked up once and cached in the static stringClass field; later
        // calls reuse it.
        XMLStreamWriterHelper.baseArrayToXML(writer, "Parameters", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), parameters);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int code;
        do {
            if ((code = reader.next()) == XMLStreamReader.START_ELEMENT) {
                final String name = reader.getLocalName();
                if (name.equalsIgnoreCase("Name")) {
                    this.name= reader.getElementText();
                } else if (name.equalsIgnoreCase("Parameters")) {
                   // Collects the text of every child element until nextTag reaches the Parameters
                   // end tag; two children with text a and b yield {"a", "b"}, and an empty
                   // Parameters yields an empty array, not null. nextTag skips whitespace but
                   // throws on other text between children.
                   List<String> nodes= new ArrayList<String>();
                   while (reader.nextTag()==XMLStreamReader.START_ELEMENT){
                      nodes.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                   }
                   this.parameters=nodes.toArray(new String[0]);
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, name);
                }
            }
        } while (code != XMLStreamReader.END_ELEMENT);
    }

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ServiceError))
            return false;
        ServiceError other = (ServiceError) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Parameters are compared element by element with Arrays.equals; a null array equals only
        // a null array.
        _equals = true &&
                ((this.name == null && other.getName() == null) ||
                        (this.name != null &&
                                this.name.equals(other.getName()))) &&
                ((this.parameters == null && other.getParameters() == null) ||
                        (this.parameters != null &&
                                Arrays.equals(this.parameters, other.getParameters())));
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        // Adds the hash of each non-null, non-array element, so order does not matter: {"a","b"}
        // and {"b","a"} hash alike although equals tells them apart.
        if (getParameters() != null) {
            for (int i = 0; i < Array.getLength(getParameters()); i++) {
                Object obj = Array.get(getParameters(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static Class stringClass;

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError carrying the
     * ClassNotFoundException as its cause, so callers need no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(cnfe);
        }
    }
}
