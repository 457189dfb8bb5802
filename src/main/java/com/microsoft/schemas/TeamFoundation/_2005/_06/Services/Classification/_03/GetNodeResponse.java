/*
 * Wraps one NodeInfo result so it can be written to and read from StAX XML as a "GetNodeResult"
 * child element. The child's content is handled by NodeInfo's own toXML and fromXML. equals and
 * hashCode depend only on that one value.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetNodeResponse implements Serializable
{
    private NodeInfo getNodeResult;

    public GetNodeResponse() {
    }

    public GetNodeResponse(final NodeInfo getNodeResult) {
        this.getNodeResult = getNodeResult;
    }

    /**
     * Getter method for getNodeResult
     */

    public NodeInfo getGetNodeResult() {
        return this.getNodeResult;
    }

    /**
     * Setter method for getNodeResult
     */

    public void setGetNodeResult(final NodeInfo getNodeResult) {
        this.getNodeResult = getNodeResult;
    }

    /**
     * Writes tagName as the wrapper element; a null result yields an empty wrapper, and reading
     * that back leaves the field null.
     */
    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        if (this.getNodeResult != null) {
            this.getNodeResult.toXML(writer, "GetNodeResult");
        }

        writer.writeEndElement();
    }

    /**
     * Expects the reader on the wrapper's start tag and stops at the first END_ELEMENT returned by
     * next(), so NodeInfo.fromXML and the skip helper must leave the reader on the end tag of the
     * element they read. Names match without regard to case, and a second GetNodeResult replaces
     * the first.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            final int event = reader.next();

            if (event == XMLStreamReader.START_ELEMENT) {
                final String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("GetNodeResult")) {
                    this.getNodeResult = new NodeInfo();
                    this.getNodeResult.fromXML(reader);
                } else {
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }

            if (event == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    /**
     * Holds the object being compared while equals runs, or null otherwise.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof GetNodeResponse)) {
            return false;
        }

        final GetNodeResponse other = (GetNodeResponse) obj;

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // During a comparison on this instance, a nested call answers by identity instead of
        // comparing fields again.
        if (this.__equalsCalc != null) {
            return (this.__equalsCalc == obj);
        }

        this.__equalsCalc = obj;

        final boolean _equals =
                ((this.getNodeResult == null) && (other.getGetNodeResult() == null)) ||
                ((this.getNodeResult != null) && this.getNodeResult.equals(other.getGetNodeResult()));

        this.__equalsCalc = null;

        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        // A nested call during this computation returns 0; otherwise the result is 1 plus the
        // wrapped hash, so a null result hashes to 1.
        if (this.__hashCodeCalc) {
            return 0;
        }

        this.__hashCodeCalc = true;

        int _hashCode = 1;

        if (this.getGetNodeResult() != null) {
            _hashCode += this.getGetNodeResult().hashCode();
        }

        this.__hashCodeCalc = false;

        return _hashCode;
    }
}
