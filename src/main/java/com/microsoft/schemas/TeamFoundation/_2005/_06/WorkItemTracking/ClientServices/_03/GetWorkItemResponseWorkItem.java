/*
 * Keeps the work item content as raw DOM elements, writes them under a caller-named wrapper, reads
 * them back through the helper, and compares and hashes them element by element.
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

/**
 * Holds the GetWorkItem work item content as raw DOM elements, read from the element "workItem".
 */
public class GetWorkItemResponseWorkItem implements AnyContentType, Serializable {
    /**
     * Holds the work item's elements in document order. The array given to the constructor or
     * set_any is kept without copying.
     */
    private Element[] _any;

    public GetWorkItemResponseWorkItem() {
    }

    public GetWorkItemResponseWorkItem(Element[] _any) {
        this._any = _any;
    }

    /**
     * Gets the _any value for this GetWorkItemResponseWorkItem.
     * 
     * @return _any
     */
    public Element[] get_any() {
        return _any;
    }

    /**
     * Sets the _any value for this GetWorkItemResponseWorkItem.
     * 
     * @param _any
     */
    public void set_any(Element[] _any) {
        this._any = _any;
    }

    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        // The wrapper name comes from the caller, and the wrapper contains only the stored
        // elements.
        writer.writeStartElement(name);
        XMLStreamWriterHelper.writeElements(writer, _any);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Takes the helper's result as the new array, and any earlier content is dropped.
        _any = XMLStreamReaderHelper.readElements(reader);
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetWorkItemResponseWorkItem)) return false;
        GetWorkItemResponseWorkItem other = (GetWorkItemResponseWorkItem) obj;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // This uses the same re-entrancy guard. Null equals only null; otherwise Arrays.equals
        // requires equal Element entries in the same order.
        __equalsCalc = obj;
        boolean _equals = (this._any == null && other.get_any() == null) ||
            (this._any != null && Arrays.equals(this._any, other.get_any()));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums the non-null entry hashes onto 1, so an absent or empty payload hashes to 1
        // regardless of entry order.
        int _hashCode = 1;
        if (get_any() != null) {
            for (int i = 0; i < Array.getLength(get_any()); i++) {
                Object obj = Array.get(get_any(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
