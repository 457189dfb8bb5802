// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.xml.helpers;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Converts element and attribute text to values, and reads raw content from a stream reader. */
public final class XMLStreamReaderHelper {
    private static final Pattern DATE_TIME = Pattern.compile(
        "(\\d{4,})-(\\d{2})-(\\d{2})(?:T(\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?)?(Z|[+-]\\d{2}:\\d{2})?");

    private XMLStreamReaderHelper() {
    }

    // --- element text ---

    public static String stringFromXML(String text) {
        return text;
    }

    public static int intFromXML(String text) {
        return Integer.parseInt(text.trim());
    }

    public static long longFromXML(String text) {
        return Long.parseLong(text.trim());
    }

    public static boolean booleanFromXML(String text) {
        String t = text.trim();
        return "true".equals(t) || "1".equals(t);
    }

    public static Calendar calendarFromXML(String text) {
        return parseDateTime(text);
    }

    public static byte[] byteArrayFromXML(String text) {
        return Base64.getMimeDecoder().decode(text.trim());
    }

    // --- attribute text ---

    public static int intFromXMLAttribute(String text) {
        return intFromXML(text);
    }

    public static long longFromXMLAttribute(String text) {
        return longFromXML(text);
    }

    public static boolean booleanFromXMLAttribute(String text) {
        return booleanFromXML(text);
    }

    public static float floatFromXMLAttribute(String text) {
        String t = text.trim();
        if ("INF".equals(t)) {
            return Float.POSITIVE_INFINITY;
        }
        if ("-INF".equals(t)) {
            return Float.NEGATIVE_INFINITY;
        }
        return Float.parseFloat(t);
    }

    public static Calendar calendarFromXMLAttribute(String text) {
        return parseDateTime(text);
    }

    public static byte[] byteArrayFromXMLAttribute(String text) {
        return byteArrayFromXML(text);
    }

    /** Splits a space-separated list of flag names; null stays null. */
    public static String[] bitfieldEnumFromXMLAttribute(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        return t.length() == 0 ? new String[0] : t.split("\\s+");
    }

    /**
     * Parses an xsd:dateTime (or xsd:date). Without a zone designator the value is taken as UTC.
     * The result is a GregorianCalendar in the value's own zone.
     */
    private static Calendar parseDateTime(String text) {
        Matcher m = DATE_TIME.matcher(text.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not an xsd:dateTime: " + text);
        }
        String zone = m.group(8);
        TimeZone tz = TimeZone.getTimeZone(zone == null || "Z".equals(zone) ? "UTC" : "GMT" + zone);
        Calendar c = new GregorianCalendar(tz);
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)));
        if (m.group(4) != null) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4)));
            c.set(Calendar.MINUTE, Integer.parseInt(m.group(5)));
            c.set(Calendar.SECOND, Integer.parseInt(m.group(6)));
            String fraction = m.group(7);
            if (fraction != null) {
                c.set(Calendar.MILLISECOND, Integer.parseInt((fraction + "00").substring(0, 3)));
            }
        }
        c.getTimeInMillis();
        return c;
    }

    // --- stream helpers ---

    /**
     * Skips an element. Starts on the element's START_ELEMENT and stops on its matching
     * END_ELEMENT.
     */
    public static void readUntilElementEnd(XMLStreamReader reader, String localName) throws XMLStreamException {
        int depth = 1;
        while (depth > 0) {
            int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                depth++;
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                depth--;
            }
        }
    }

    /**
     * Builds the child elements of the current element as DOM elements. Starts on the wrapper's
     * START_ELEMENT and stops on its END_ELEMENT. Text directly inside the wrapper is dropped.
     */
    public static Element[] readElements(XMLStreamReader reader) throws XMLStreamException {
        Document doc = newDocument();
        List<Element> result = new ArrayList<Element>();
        while (true) {
            int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                result.add(readElement(reader, doc));
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                return result.toArray(new Element[result.size()]);
            }
        }
    }

    /** Builds one element from its START_ELEMENT through its END_ELEMENT. */
    private static Element readElement(XMLStreamReader reader, Document doc) throws XMLStreamException {
        Element e = doc.createElementNS(emptyToNull(reader.getNamespaceURI()),
            qualified(reader.getPrefix(), reader.getLocalName()));
        for (int i = 0; i < reader.getNamespaceCount(); i++) {
            String p = reader.getNamespacePrefix(i);
            String uri = reader.getNamespaceURI(i) == null ? "" : reader.getNamespaceURI(i);
            e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, qualified("xmlns", p), uri);
        }
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            e.setAttributeNS(emptyToNull(reader.getAttributeNamespace(i)),
                qualified(reader.getAttributePrefix(i), reader.getAttributeLocalName(i)), reader.getAttributeValue(i));
        }
        while (true) {
            int event = reader.next();
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                e.appendChild(readElement(reader, doc));
                break;
            case XMLStreamConstants.CHARACTERS:
            case XMLStreamConstants.SPACE:
            case XMLStreamConstants.ENTITY_REFERENCE:
                e.appendChild(doc.createTextNode(reader.getText()));
                break;
            case XMLStreamConstants.CDATA:
                e.appendChild(doc.createCDATASection(reader.getText()));
                break;
            case XMLStreamConstants.END_ELEMENT:
                return e;
            default:
                break;
            }
        }
    }

    private static String qualified(String prefix, String local) {
        if (prefix == null || prefix.length() == 0) {
            return local;
        }
        return local == null || local.length() == 0 ? prefix : prefix + ":" + local;
    }

    private static String emptyToNull(String s) {
        return s == null || s.length() == 0 ? null : s;
    }

    private static Document newDocument() throws XMLStreamException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new XMLStreamException(e);
        }
    }
}
