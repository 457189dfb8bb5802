// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.xml.helpers;

import java.lang.reflect.Array;
import java.util.Base64;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes simple values as elements or attributes. Elements are written unprefixed, so they take
 * the default namespace in scope (the service namespace inside a SOAP body). Null objects are
 * omitted; Calendars are written as xsd:dateTime in UTC, byte arrays as base64.
 */
public final class XMLStreamWriterHelper {
    private XMLStreamWriterHelper() {
    }

    // --- elements ---

    public static void toXML(XMLStreamWriter w, String name, String value) throws XMLStreamException {
        if (value != null) {
            writeTextElement(w, name, value);
        }
    }

    public static void toXML(XMLStreamWriter w, String name, int value) throws XMLStreamException {
        writeTextElement(w, name, Integer.toString(value));
    }

    public static void toXML(XMLStreamWriter w, String name, long value) throws XMLStreamException {
        writeTextElement(w, name, Long.toString(value));
    }

    public static void toXML(XMLStreamWriter w, String name, boolean value) throws XMLStreamException {
        writeTextElement(w, name, value ? "true" : "false");
    }

    public static void toXML(XMLStreamWriter w, String name, Calendar value) throws XMLStreamException {
        if (value != null) {
            writeTextElement(w, name, formatDateTime(value));
        }
    }

    public static void toXML(XMLStreamWriter w, String name, byte[] value) throws XMLStreamException {
        if (value != null) {
            writeTextElement(w, name, Base64.getEncoder().encodeToString(value));
        }
    }

    /** Writes an enumeration value; its toString() is the wire value. */
    public static void enumToXML(XMLStreamWriter w, String name, Object value) throws XMLStreamException {
        if (value != null) {
            writeTextElement(w, name, value.toString());
        }
    }

    /** Writes a flags value as a space-separated list of flag names. */
    public static void bitfieldEnumToXML(XMLStreamWriter w, String name, String[] values) throws XMLStreamException {
        if (values != null) {
            writeTextElement(w, name, String.join(" ", values));
        }
    }

    /**
     * Writes an array of simple values inside a wrapper element, one child per item, named after
     * the schema type as .NET does for ArrayOfString / ArrayOfInt: "string", "int", and so on.
     * Null items are skipped.
     */
    public static void baseArrayToXML(XMLStreamWriter w, String name, Class elementType, Object array)
        throws XMLStreamException {
        if (array == null) {
            return;
        }
        String itemName = itemName(elementType);
        w.writeStartElement(name);
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            Object item = Array.get(array, i);
            if (item != null) {
                writeTextElement(w, itemName, item.toString());
            }
        }
        w.writeEndElement();
    }

    private static String itemName(Class type) {
        if (type == String.class) {
            return "string";
        }
        if (type == Integer.TYPE || type == Integer.class) {
            return "int";
        }
        String simple = type.getSimpleName();
        return Character.toLowerCase(simple.charAt(0)) + simple.substring(1);
    }

    // --- attributes ---

    public static void toXMLAttribute(XMLStreamWriter w, String name, String value) throws XMLStreamException {
        if (value != null) {
            w.writeAttribute(name, value);
        }
    }

    public static void toXMLAttribute(XMLStreamWriter w, String name, int value) throws XMLStreamException {
        w.writeAttribute(name, Integer.toString(value));
    }

    public static void toXMLAttribute(XMLStreamWriter w, String name, long value) throws XMLStreamException {
        w.writeAttribute(name, Long.toString(value));
    }

    public static void toXMLAttribute(XMLStreamWriter w, String name, boolean value) throws XMLStreamException {
        w.writeAttribute(name, value ? "true" : "false");
    }

    public static void toXMLAttribute(XMLStreamWriter w, String name, float value) throws XMLStreamException {
        String text;
        if (Float.isNaN(value)) {
            text = "NaN";
        } else if (Float.isInfinite(value)) {
            text = value > 0 ? "INF" : "-INF";
        } else {
            text = Float.toString(value);
        }
        w.writeAttribute(name, text);
    }

    public static void toXMLAttribute(XMLStreamWriter w, String name, Calendar value) throws XMLStreamException {
        if (value != null) {
            w.writeAttribute(name, formatDateTime(value));
        }
    }

    public static void toXMLAttribute(XMLStreamWriter w, String name, byte[] value) throws XMLStreamException {
        if (value != null) {
            w.writeAttribute(name, Base64.getEncoder().encodeToString(value));
        }
    }

    public static void enumToXMLAttribute(XMLStreamWriter w, String name, Object value) throws XMLStreamException {
        if (value != null) {
            w.writeAttribute(name, value.toString());
        }
    }

    public static void bitfieldEnumToXMLAttribute(XMLStreamWriter w, String name, String[] values)
        throws XMLStreamException {
        if (values != null) {
            w.writeAttribute(name, String.join(" ", values));
        }
    }

    // --- DOM ---

    /**
     * Writes DOM elements with their attributes, text and children. Namespace declarations are
     * written wherever the writer's current bindings differ from what a node needs.
     */
    public static void writeElements(XMLStreamWriter w, Element[] elements) throws XMLStreamException {
        if (elements == null) {
            return;
        }
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] != null) {
                writeElement(w, elements[i]);
            }
        }
    }

    private static void writeElement(XMLStreamWriter w, Element e) throws XMLStreamException {
        String ns = e.getNamespaceURI() == null ? "" : e.getNamespaceURI();
        String prefix = e.getPrefix() == null ? "" : e.getPrefix();
        String local = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
        boolean declare = !ns.equals(boundURI(w, prefix));
        w.writeStartElement(prefix, local, ns);
        if (declare) {
            declare(w, prefix, ns);
        }

        NamedNodeMap attrs = e.getAttributes();
        // Declarations carried by the DOM itself, e.g. for prefixes used in attribute values.
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(a.getNamespaceURI())) {
                String p = "xmlns".equals(a.getNodeName()) ? "" : a.getLocalName();
                if (!a.getValue().equals(boundURI(w, p))) {
                    declare(w, p, a.getValue());
                }
            }
        }
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String ans = a.getNamespaceURI();
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(ans)) {
                continue;
            }
            if (ans == null || ans.length() == 0) {
                w.writeAttribute(a.getLocalName() != null ? a.getLocalName() : a.getNodeName(), a.getValue());
            } else {
                String ap = a.getPrefix() == null ? "ns" : a.getPrefix();
                if (!ans.equals(boundURI(w, ap))) {
                    declare(w, ap, ans);
                }
                w.writeAttribute(ap, ans, a.getLocalName(), a.getValue());
            }
        }

        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            switch (n.getNodeType()) {
            case Node.ELEMENT_NODE:
                writeElement(w, (Element) n);
                break;
            case Node.TEXT_NODE:
                w.writeCharacters(n.getNodeValue());
                break;
            case Node.CDATA_SECTION_NODE:
                w.writeCData(n.getNodeValue());
                break;
            default:
                break;
            }
        }
        w.writeEndElement();
    }

    private static String boundURI(XMLStreamWriter w, String prefix) {
        String uri = w.getNamespaceContext().getNamespaceURI(prefix);
        return uri == null ? "" : uri;
    }

    private static void declare(XMLStreamWriter w, String prefix, String ns) throws XMLStreamException {
        if (prefix.length() == 0) {
            w.writeDefaultNamespace(ns);
            w.setDefaultNamespace(ns);
        } else {
            w.writeNamespace(prefix, ns);
            w.setPrefix(prefix, ns);
        }
    }

    // --- shared ---

    private static void writeTextElement(XMLStreamWriter w, String name, String text) throws XMLStreamException {
        w.writeStartElement(name);
        w.writeCharacters(text);
        w.writeEndElement();
    }

    /** Formats as xsd:dateTime in UTC, e.g. 2006-01-02T03:04:05.678Z, from the calendar's own fields. */
    static String formatDateTime(Calendar value) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        if (value instanceof GregorianCalendar) {
            ((GregorianCalendar) utc).setGregorianChange(((GregorianCalendar) value).getGregorianChange());
        }
        utc.setTimeInMillis(value.getTimeInMillis());
        return String.format("%04d-%02d-%02dT%02d:%02d:%02d.%03dZ", utc.get(Calendar.YEAR),
            utc.get(Calendar.MONTH) + 1, utc.get(Calendar.DAY_OF_MONTH), utc.get(Calendar.HOUR_OF_DAY),
            utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND), utc.get(Calendar.MILLISECOND));
    }
}
