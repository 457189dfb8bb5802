// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Creates and parses DOM documents (namespace aware, no DTD or external entity loading). */
public final class DOMCreateUtils {

    private DOMCreateUtils() {
    }

    /** A new document whose root element has the given name. */
    public static Document newDocument(final String rootName) {
        final Document document = newBuilder().newDocument();
        document.appendChild(document.createElement(rootName));
        return document;
    }

    /** A new document whose root element has the given namespace and qualified name. */
    public static Document newDocumentNS(final String namespace, final String qualifiedName) {
        final Document document = newBuilder().newDocument();
        document.appendChild(document.createElementNS(namespace, qualifiedName));
        return document;
    }

    public static Document parseStream(final InputStream input, final String encoding) {
        return parseStream(input, encoding, 0);
    }

    /**
     * Parses the stream. The encoding, when not null, overrides the document's own declaration.
     * No flag values change the parse in this implementation.
     *
     * @throws XMLException if the stream cannot be read or is not well-formed XML
     */
    public static Document parseStream(final InputStream input, final String encoding, final int flags) {
        final InputSource source = new InputSource(input);
        if (encoding != null) {
            source.setEncoding(encoding);
        }
        try {
            return newBuilder().parse(source);
        } catch (final SAXException e) {
            throw new XMLException("Could not parse XML: " + e.getMessage(), e);
        } catch (final IOException e) {
            throw new XMLException("Could not read XML: " + e.getMessage(), e);
        }
    }

    private static DocumentBuilder newBuilder() {
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            final DocumentBuilder builder = factory.newDocumentBuilder();
            // Problems are reported by the thrown exception only, not printed.
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(final SAXParseException e) {
                }

                public void error(final SAXParseException e) throws SAXException {
                    throw e;
                }

                public void fatalError(final SAXParseException e) throws SAXException {
                    throw e;
                }
            });
            return builder;
        } catch (final ParserConfigurationException e) {
            throw new XMLException("Could not create an XML parser", e);
        }
    }
}
