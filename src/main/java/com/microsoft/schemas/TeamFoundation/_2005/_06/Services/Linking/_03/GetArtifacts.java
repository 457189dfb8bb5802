/*
 * Wraps an array of artifact URI strings as a request body and converts it to and from XML under
 * an "artifactUris" element. toXML hands the array to XMLStreamWriterHelper.baseArrayToXML, and
 * fromXML collects each child's text back into a new array. equals and hashCode work over the
 * array, with per-instance re-entrancy guards.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetArtifacts implements Serializable {

    private String[] artifactUris;

    public GetArtifacts() {
    }

    public GetArtifacts(String[] artifactUris) {
        this.artifactUris = artifactUris;
    }

    public String[] getArtifactUris() {
        return artifactUris;
    }

    public void setArtifactUris(String[] mArtifactUris) {
        this.artifactUris = mArtifactUris;
    }

    public void toXML(XMLStreamWriter _xmlWriter, String _elementName) throws XMLStreamException {
        _xmlWriter.writeStartElement(_elementName);
        XMLStreamWriterHelper.baseArrayToXML(_xmlWriter, "artifactUris", String.class, artifactUris); //$NON-NLS-1$
        _xmlWriter.writeEndElement();
    }

    /**
     * Starts on this element's START_ELEMENT and stops at its END_ELEMENT. Only the wrapper's name
     * is matched, ignoring case; each entry's tag is not checked.
     */
    public void fromXML(XMLStreamReader _xmlReader) throws XMLStreamException {
        while (true) {
            int eventType = _xmlReader.next();
            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String qName = _xmlReader.getLocalName();
                if (qName.equalsIgnoreCase("artifactUris")) { //$NON-NLS-1$
                    List listString = new ArrayList();
                    while (true) {
                        int e = _xmlReader.nextTag();
                        if (e == XMLStreamConstants.START_ELEMENT) {
                            _xmlReader.getLocalName();
                            // Each value passes through XMLStreamReaderHelper.stringFromXML.
                            // getElementText leaves the reader on the entry's end tag, so the next
                            // nextTag finds the following entry or the wrapper's end.
                            listString.add(XMLStreamReaderHelper.stringFromXML(_xmlReader.getElementText()));
                        } else if (e == XMLStreamConstants.END_ELEMENT) {
                            break;
                        }
                    }
                    // Two entries give a length-2 array in document order, and an empty wrapper
                    // gives a zero-length array instead of null.
                    artifactUris = (String[])listString.toArray(new String[0]);
                }
            }
            if (eventType == XMLStreamConstants.END_ELEMENT) {
                break;
            }
        }
    }

    private Object equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetArtifacts)) {
            return false;
        }
        GetArtifacts other = (GetArtifacts)obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A nested comparison on this instance answers by identity with the object already being
        // compared.
        if (equalsCalc != null) {
            return (equalsCalc == obj);
        }
        equalsCalc = obj;
        boolean _equals = true
                && (artifactUris == null && other.getArtifactUris() == null || artifactUris != null && Arrays
                        .equals(artifactUris, other.getArtifactUris()));
        equalsCalc = null;
        return _equals;
    }

    private boolean hashCodeCalc = false;

    public synchronized int hashCode() {
        if (hashCodeCalc) {
            return 0;
        }
        hashCodeCalc = true;
        int _hashCode = 1;
        // Adds each non-null URI hash to 1, so ["a","b"] gives 1 + 97 + 98 = 196. ["b","a"] gives
        // the same sum, although equals treats the two as different.
        if (getArtifactUris() != null) {
            for (int i = 0; i < Array.getLength(getArtifactUris()); i++) {
                Object obj = Array.get(getArtifactUris(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        hashCodeCalc = false;
        return _hashCode;
    }

}
