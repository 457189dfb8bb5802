/*
 * Carries arbitrary DOM content as an array of Element objects, the shape marked by
 * AnyContentType. toXML wraps the elements in tagName and hands them to
 * XMLStreamWriterHelper.writeElements. fromXML stores whatever XMLStreamReaderHelper.readElements
 * returns for the current reader position. equals and hashCode look only at that array.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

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

public class GetNodesXmlResponseGetNodesXmlResult implements AnyContentType, Serializable
{
    private Element[] _any;

    public GetNodesXmlResponseGetNodesXmlResult() {
    }

    public GetNodesXmlResponseGetNodesXmlResult(final Element[] _any) {
        this._any = _any;
    }

    /**
     * Getter method for _any
     */

    public Element[] get_any() {
        return this._any;
    }

    /**
     * Setter method for _any
     */

    public void set_any(final Element[] _any) {
        this._any = _any;
    }

    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        XMLStreamWriterHelper.writeElements(writer, this._any);

        writer.writeEndElement();
    }

    /**
     * No event loop runs here: how far the reader advances is decided entirely by readElements,
     * and any earlier array is replaced.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        this._any = XMLStreamReaderHelper.readElements(reader);
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof GetNodesXmlResponseGetNodesXmlResult)) {
            return false;
        }

        final GetNodesXmlResponseGetNodesXmlResult other = (GetNodesXmlResponseGetNodesXmlResult) obj;

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (this.__equalsCalc != null) {
            return (this.__equalsCalc == obj);
        }

        this.__equalsCalc = obj;

        // Two null arrays are equal; otherwise the elements are compared pairwise and in order,
        // using each element's own equals.
        final boolean _equals =
                ((this._any == null) && (other.get_any() == null)) ||
                ((this._any != null) && Arrays.equals(this._any, other.get_any()));

        this.__equalsCalc = null;

        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (this.__hashCodeCalc) {
            return 0;
        }

        this.__hashCodeCalc = true;

        int _hashCode = 1;

        // Sums the hashes of non-null, non-array entries onto a start of 1. A null or empty array
        // therefore hashes to 1, and reordering the elements leaves the value unchanged.
        if (this.get_any() != null) {
            for (int i = 0;
                    i < Array.getLength(this.get_any());
                    i++) {
                final Object obj = Array.get(this.get_any(), i);

                if ((obj != null) &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }

        this.__hashCodeCalc = false;

        return _hashCode;
    }
}
