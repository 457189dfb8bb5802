/*
 * Carries the boolean outcome of a delete-project call and maps it to and from an XML element with
 * a DeleteProjectResult child. fromXML parses the child text through
 * XMLStreamReaderHelper.booleanFromXML. If the child is absent, the field keeps its prior value,
 * which is false for a new instance. equals compares the flag and hashCode adds the Boolean hash
 * to 1; both are synchronized and guarded against re-entry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Admin._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DeleteProjectResponse implements Serializable {
    private boolean deleteProjectResult;

    public DeleteProjectResponse() {
    }

    public DeleteProjectResponse(boolean deleteProjectResult) {
        this.deleteProjectResult = deleteProjectResult;
    }

    public boolean isDeleteProjectResult() {
        return deleteProjectResult;
    }

    public void setDeleteProjectResult(boolean deleteProjectResult) {
        this.deleteProjectResult = deleteProjectResult;
    }

    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        writer.writeStartElement(elementName);

        XMLStreamWriterHelper.toXML(writer, "DeleteProjectResult", this.deleteProjectResult);

        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseState;
        do {
            parseState = reader.next();
            if (parseState == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();

                // Names match case-insensitively, so a child spelled deleteprojectresult is read
                // the same way.
                if (elementName.equalsIgnoreCase("DeleteProjectResult"))
                    this.deleteProjectResult = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
            }
        } while (parseState != XMLStreamReader.END_ELEMENT);
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeleteProjectResponse)) return false;
        DeleteProjectResponse other = (DeleteProjectResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
                this.deleteProjectResult == other.isDeleteProjectResult();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        // Returns 0 if hashCode is re-entered on this instance before the outer call clears the
        // flag.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // True gives 1 + 1231 = 1232 and false gives 1 + 1237 = 1238, so the two states always
        // hash differently.
        _hashCode += (isDeleteProjectResult() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
