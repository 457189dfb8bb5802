/*
 * Wraps one ProjectInfo result and writes or reads it as a "GetProjectFromNameResult" child
 * element in StAX XML. The child's own content goes through ProjectInfo's toXML and fromXML.
 * equals and hashCode consider only that result, with per-instance flags that cut off nested calls
 * on the same object.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetProjectFromNameResponse implements Serializable
{
    private ProjectInfo getProjectFromNameResult;

    public GetProjectFromNameResponse() {
    }

    public GetProjectFromNameResponse(final ProjectInfo getProjectFromNameResult) {
        this.getProjectFromNameResult = getProjectFromNameResult;
    }

    /**
     * Getter method for getProjectFromNameResult
     */

    public ProjectInfo getGetProjectFromNameResult() {
        return this.getProjectFromNameResult;
    }

    /**
     * Setter method for getProjectFromNameResult
     */

    public void setGetProjectFromNameResult(final ProjectInfo getProjectFromNameResult) {
        this.getProjectFromNameResult = getProjectFromNameResult;
    }

    /**
     * Omits the GetProjectFromNameResult child when the result is null, leaving an empty wrapper.
     */
    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        if (this.getProjectFromNameResult != null) {
            this.getProjectFromNameResult.toXML(writer, "GetProjectFromNameResult");
        }

        writer.writeEndElement();
    }

    /**
     * Begins on the wrapper's start tag and stops at the first END_ELEMENT returned by next().
     * ProjectInfo.fromXML and the skip helper must each leave the reader on their element's end
     * tag for the loop to stop at the wrapper's end.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            final int event = reader.next();

            if (event == XMLStreamReader.START_ELEMENT) {
                final String elementName = reader.getLocalName();

                // Matched ignoring case; each match builds a fresh ProjectInfo, so a repeated
                // element replaces the earlier result.
                if (elementName.equalsIgnoreCase("GetProjectFromNameResult")) {
                    this.getProjectFromNameResult = new ProjectInfo();
                    this.getProjectFromNameResult.fromXML(reader);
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
        if (!(obj instanceof GetProjectFromNameResponse)) {
            return false;
        }

        final GetProjectFromNameResponse other = (GetProjectFromNameResponse) obj;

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

        // Two null results are equal; otherwise ProjectInfo.equals decides, and a nested call back
        // into this instance answers by identity.
        final boolean _equals =
                ((this.getProjectFromNameResult == null) && (other.getGetProjectFromNameResult() == null)) ||
                ((this.getProjectFromNameResult != null) && this.getProjectFromNameResult.equals(other.getGetProjectFromNameResult()));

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

        // A nested call returns 0; a null result leaves the hash at 1.
        if (this.getGetProjectFromNameResult() != null) {
            _hashCode += this.getGetProjectFromNameResult().hashCode();
        }

        this.__hashCodeCalc = false;

        return _hashCode;
    }
}
