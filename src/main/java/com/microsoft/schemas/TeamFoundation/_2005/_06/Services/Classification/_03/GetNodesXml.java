/*
 * Holds a list of node URI strings and a childNodes flag, and moves them to and from StAX XML as
 * "nodeUris" and "childNodes" child elements. toXML writes both through XMLStreamWriterHelper,
 * passing a String class that is looked up once and cached. fromXML reads them back and collects
 * each child of nodeUris into a new array. equals and hashCode cover both fields and use
 * per-instance flags against nested calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetNodesXml implements Serializable
{
    private String[] nodeUris;
    private boolean childNodes;

    public GetNodesXml() {
    }

    public GetNodesXml(final String[] nodeUris, final boolean childNodes) {
        this.nodeUris = nodeUris;
        this.childNodes = childNodes;
    }

    /**
     * Getter method for nodeUris
     */

    public String[] getNodeUris() {
        return this.nodeUris;
    }

    /**
     * Setter method for nodeUris
     */

    public void setNodeUris(final String[] nodeUris) {
        this.nodeUris = nodeUris;
    }

    /**
     * Getter method for childNodes
     */

    public boolean isChildNodes() {
        return this.childNodes;
    }

    /**
     * Setter method for childNodes
     */

    public void setChildNodes(final boolean childNodes) {
        this.childNodes = childNodes;
    }

    public void toXML(final XMLStreamWriter writer, final String tagName) throws XMLStreamException {
        writer.writeStartElement(tagName);

        {
            // The first call resolves java.lang.String through classForName and stores it in the
            // static stringClass; later calls reuse that value.
            XMLStreamWriterHelper.baseArrayToXML
                (writer, "nodeUris", stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), this.nodeUris);
        }

        XMLStreamWriterHelper.toXML(writer, "childNodes", this.childNodes);

        writer.writeEndElement();
    }

    /**
     * Starts on the enclosing start tag and ends at the first END_ELEMENT the outer loop sees.
     * Each branch must therefore leave the reader on its own element's end tag, as getElementText
     * does and as the inner nodeUris loop does.
     */
    public void fromXML(final XMLStreamReader reader) throws XMLStreamException {
        while (true) {
            final int event = reader.next();

            if (event == XMLStreamReader.START_ELEMENT) {
                final String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("nodeUris")) {
                    {
                        ArrayList list = new ArrayList();

                        // nextTag skips whitespace and comments and throws on other text. Every
                        // child start tag adds its text whatever the child's name, and the
                        // END_ELEMENT of nodeUris ends the loop. Example: children "a" and "b"
                        // give {"a","b"}, while an empty nodeUris gives a zero-length array rather
                        // than null.
                        while (true) {
                            final int _event = reader.nextTag();
                            if (_event == XMLStreamReader.START_ELEMENT) {
                                reader.getLocalName();
                                list.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                            }
                            if (_event == XMLStreamReader.END_ELEMENT) break;
                        }

                        this.nodeUris = (String[]) list.toArray(new String[0]);
                    }
                } else if (elementName.equalsIgnoreCase("childNodes")) {
                    // If childNodes is absent from the input, the field keeps its current value,
                    // which is false on a fresh instance.
                    this.childNodes = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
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
        if (!(obj instanceof GetNodesXml)) {
            return false;
        }

        final GetNodesXml other = (GetNodesXml) obj;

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

        // Arrays are compared element by element in order, and the flag must also match.
        final boolean _equals =
                (((this.nodeUris == null) && (other.getNodeUris() == null)) ||
                ((this.nodeUris != null) && Arrays.equals(this.nodeUris, other.getNodeUris())))
             && this.childNodes == other.isChildNodes();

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

        // Element hashes are summed, skipping null and nested-array entries, so reordering the
        // URIs does not change the result. Example: {"a","b"} with childNodes false gives 1 + 97 +
        // 98 + 1237 = 1433. Null URIs with true give 1 + 1231 = 1232.
        if (this.getNodeUris() != null) {
            for (int i = 0;
                    i < Array.getLength(this.getNodeUris());
                    i++) {
                final Object obj = Array.get(this.getNodeUris(), i);

                if ((obj != null) &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }

        final Boolean _childNodes = this.isChildNodes() ? Boolean.TRUE : Boolean.FALSE;
        _hashCode += _childNodes.hashCode();

        this.__hashCodeCalc = false;

        return _hashCode;
    }

    static Class stringClass;

    /**
     * Converts a missing class into NoClassDefFoundError, keeping the ClassNotFoundException as
     * its cause.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }
}
