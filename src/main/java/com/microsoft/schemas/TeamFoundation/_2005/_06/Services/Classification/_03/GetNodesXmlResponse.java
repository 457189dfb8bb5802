/*
 * Wraps one GetNodesXmlResponseGetNodesXmlResult so it can be written as, and read back from, a
 * "GetNodesXmlResult" child element in StAX XML. The child's contents are handled by the wrapped
 * object's own toXML and fromXML. equals and hashCode look only at that object and use
 * per-instance flags to stop nested calls from recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetNodesXmlResponse implements Serializable
{
    private GetNodesXmlResponseGetNodesXmlResult getNodesXmlResult;

    public GetNodesXmlResponse() {
    }

    public GetNodesXmlResponse(final GetNodesXmlResponseGetNodesXmlResult getNodesXmlResult) {
        this.getNodesXmlResult = getNodesXmlResult;
    }

    /**
     * Getter method for getNodesXmlResult
     */

    public GetNodesXmlResponseGetNodesXmlResult getGetNodesXmlResult() {
        return this.getNodesXmlResult;
    }

    /**
     * Setter method for getNodesXmlResult
     */

    public void setGetNodesXmlResult(final GetNodesXmlResponseGetNodesXmlResult getNodesXmlResult) {
        this.getNodesXmlResult = getNodesXmlResult;
    }

    /**
     * A null result produces an empty wrapper element with no GetNodesXmlResult child.
     */
    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        if (this.getNodesXmlResult != null) {
            this.getNodesXmlResult.toXML(writer, "GetNodesXmlResult");
        }

        writer.writeEndElement();
    }

    /**
     * Starting on the wrapper's start tag, the loop ends at the first END_ELEMENT returned by
     * next(). The nested fromXML and the skip helper must leave the reader on the end tag of what
     * they read, or the loop would stop early or run past the wrapper. A GetNodesXmlResult child,
     * matched ignoring case, always gets a fresh object, and a second one replaces the first.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            final int event = reader.next();

            if (event == XMLStreamReader.START_ELEMENT) {
                final String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("GetNodesXmlResult")) {
                    this.getNodesXmlResult = new GetNodesXmlResponseGetNodesXmlResult();
                    this.getNodesXmlResult.fromXML(reader);
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }

            if (event == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof GetNodesXmlResponse)) {
            return false;
        }

        final GetNodesXmlResponse other = (GetNodesXmlResponse) obj;

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // While this instance is mid-comparison, a nested equals call returns only whether its
        // argument is the object already being compared.
        if (this.__equalsCalc != null) {
            return (this.__equalsCalc == obj);
        }

        this.__equalsCalc = obj;

        final boolean _equals =
                ((this.getNodesXmlResult == null) && (other.getGetNodesXmlResult() == null)) ||
                ((this.getNodesXmlResult != null) && this.getNodesXmlResult.equals(other.getGetNodesXmlResult()));

        this.__equalsCalc = null;

        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        // A nested call returns 0; otherwise the hash is 1 plus the wrapped hash, so a null result
        // gives 1.
        if (this.__hashCodeCalc) {
            return 0;
        }

        this.__hashCodeCalc = true;

        int _hashCode = 1;

        if (this.getGetNodesXmlResult() != null) {
            _hashCode += this.getGetNodesXmlResult().hashCode();
        }

        this.__hashCodeCalc = false;

        return _hashCode;
    }
}
