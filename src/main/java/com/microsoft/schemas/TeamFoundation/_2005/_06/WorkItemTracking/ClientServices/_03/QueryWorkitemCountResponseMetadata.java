/*
 * Carries a list of DOM elements of any shape and converts it to and from a StAX stream, with
 * equals and hashCode computed over that list. toXML opens an element under the name the caller
 * passes and lets the writer helper emit the array inside it, while fromXML replaces the array
 * with whatever the reader helper returns. equals and hashCode each keep a guard field on the
 * instance, which is why both are synchronized.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.dom.AnyContentType;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class QueryWorkitemCountResponseMetadata implements AnyContentType, Serializable {
    /** field representing all child <code>Element</code> */
    private Element[] _any;

    public QueryWorkitemCountResponseMetadata() {
    }

    public QueryWorkitemCountResponseMetadata(Element[] _anyArg) {
        this._any = _anyArg;
    }

    /**
     * @return _any
     */
    public Element[] get_any() {
        return this._any;
    }

    /**
     * @param _anyArg new value for _any
     */
    public void set_any(Element[] _anyArg) {
        this._any = _anyArg;
    }

    /**
     * The caller chooses the wrapper name, so the same content can sit under any parent tag; the
     * array goes between the start and end tags exactly as the helper writes it.
     */
    public void toXML(XMLStreamWriter writer, String localName) throws XMLStreamException {
        writer.writeStartElement(localName);
        XMLStreamWriterHelper.writeElements(writer, _any);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        _any = XMLStreamReaderHelper.readElements(reader);
    }

    /**
     * Holds the object being compared while equals runs, so that a nested call that reaches this
     * instance again answers by identity instead of recursing.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof QueryWorkitemCountResponseMetadata)) {
            return false;
        }
        QueryWorkitemCountResponseMetadata other = (QueryWorkitemCountResponseMetadata) obj;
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
        boolean equals =
            ((this._any == null && other.get_any() == null
                || (this._any != null && Arrays.equals(this._any, other.get_any()))));
        __equalsCalc = null;
        return equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Adds each element's hash to a base of 1 and skips nulls and nested arrays: a null array
     * gives 1, and elements hashing to 5 and 7 give 13. The sum ignores order, which still agrees
     * with the order-sensitive Arrays.equals. A re-entrant call returns 0 through the flag.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int hash = 1;
        if (get_any() != null) {
            for (int i = 0; i < Array.getLength(get_any()); i++) {
                Object obj = Array.get(get_any(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    hash += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return hash;
    }

}
