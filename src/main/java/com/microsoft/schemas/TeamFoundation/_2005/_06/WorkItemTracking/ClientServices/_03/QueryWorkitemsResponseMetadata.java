/*
 * Keeps a list of DOM elements of any shape as a metadata payload and streams it to and from XML
 * through StAX. toXML surrounds the list with a start and end tag whose name the caller supplies,
 * and fromXML stores the array the reader helper builds. equals and hashCode depend on that array
 * alone and guard against re-entry with instance fields, hence the synchronization.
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

public class QueryWorkitemsResponseMetadata implements AnyContentType, Serializable {
    /**
     * field representing all child <code>Element</code>
     */
    private Element[] _any;

    public QueryWorkitemsResponseMetadata() {
    }

    public QueryWorkitemsResponseMetadata(Element[] _anyArg) {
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
     * The same payload can be written under any tag name, because the name is a parameter.
     */
    public void toXML(XMLStreamWriter writer, String localName) throws XMLStreamException {
        writer.writeStartElement(localName);
        XMLStreamWriterHelper.writeElements(writer, _any);
        writer.writeEndElement();
    }

    /**
     * Overwrites the previous array entirely with the helper's result.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        _any = XMLStreamReaderHelper.readElements(reader);
    }

    /**
     * Remembers the object currently being compared, so that a nested equals that calls back into
     * this instance returns an identity test.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof QueryWorkitemsResponseMetadata)) {
            return false;
        }
        QueryWorkitemsResponseMetadata other = (QueryWorkitemsResponseMetadata) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean equals = ((this._any == null && other.get_any() == null) ||
                (this._any != null) && Arrays.equals(this._any, other.get_any()));
        __equalsCalc = null;
        return equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Accumulates the hashes of non-null, non-array elements onto 1: two elements hashing to 10
     * and 20 give 31. Order does not affect the sum, which agrees with Arrays.equals. Re-entry
     * during the loop returns 0.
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
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    hash += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return hash;
    }


}
