// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes DOM nodes as XML text. Of the flags, PRETTY (2) asks for pretty printing, which puts a line
 * break after the XML declaration and adds no whitespace inside elements, so text reads back as
 * written; other bits are ignored. A whole document written to a stream starts with an XML
 * declaration; other nodes, and strings, have none.
 */
public final class DOMSerializeUtils {

    private static final int PRETTY = 2;

    private DOMSerializeUtils() {
    }

    public static void serializeToStream(final Node node, final OutputStream output, String encoding,
            final int flags) {
        if (encoding == null) {
            encoding = "UTF-8";
        }
        if (node.getNodeType() == Node.DOCUMENT_NODE) {
            // Written here rather than by the transformer, which puts the root element on the
            // same line.
            final String declaration = "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>"
                    + ((flags & PRETTY) != 0 ? System.getProperty("line.separator") : "");
            try {
                output.write(declaration.getBytes(encoding));
            } catch (final IOException e) {
                throw new XMLException("Could not write XML: " + e.getMessage(), e);
            }
        }
        serialize(node, new StreamResult(output), encoding);
    }

    public static String toString(final Node node, final int flags) {
        final StringWriter writer = new StringWriter();
        serialize(node, new StreamResult(writer), "UTF-8");
        return writer.toString();
    }

    private static void serialize(final Node node, final Result result, final String encoding) {
        try {
            final Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(node), result);
        } catch (final TransformerException e) {
            throw new XMLException("Could not write XML: " + e.getMessage(), e);
        }
    }
}
