// Small stand-in for the outside com.cdesg utility library, written from its callers.
package com.cdesg.util.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers. Child elements are matched by node name, or by local name for elements that
 * have a namespace.
 */
public final class DOMUtils {

    private DOMUtils() {
    }

    /** Appends a new element with the given name to the parent and returns it. */
    public static Element appendChild(final Element parent, final String name) {
        final Element child = parent.getOwnerDocument().createElement(name);
        parent.appendChild(child);
        return child;
    }

    /** Appends a new element holding the text (no text node when the text is null). */
    public static Element appendChildWithText(final Element parent, final String name, final String text) {
        final Element child = appendChild(parent, name);
        appendText(child, text);
        return child;
    }

    /** Appends a new element in the namespace, holding the text, with the parent's prefix if any. */
    public static Element appendChildWithTextNS(final Element parent, final String namespace, final String name,
            final String text) {
        final String prefix = parent.getPrefix();
        final String qualifiedName = (prefix != null && namespace != null && namespace.equals(parent.getNamespaceURI()))
                ? prefix + ":" + name : name;
        final Element child = parent.getOwnerDocument().createElementNS(namespace, qualifiedName);
        parent.appendChild(child);
        appendText(child, text);
        return child;
    }

    /** Appends a text node; does nothing for null text. */
    public static void appendText(final Element element, final String text) {
        if (text != null) {
            element.appendChild(element.getOwnerDocument().createTextNode(text));
        }
    }

    /** The direct child elements with the given name, in document order; never null. */
    public static Element[] getChildElements(final Element parent, final String name) {
        final List result = new ArrayList();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && matches(node, name)) {
                result.add(node);
            }
        }
        return (Element[]) result.toArray(new Element[result.size()]);
    }

    /** The first direct child element with the given name, or null. */
    public static Element getFirstChildElement(final Element parent, final String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && matches(node, name)) {
                return (Element) node;
            }
        }
        return null;
    }

    /** The text of the element's direct text and CDATA children joined; "" when there are none. */
    public static String getText(final Element element) {
        final StringBuffer buffer = new StringBuffer();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
                buffer.append(node.getNodeValue());
            }
        }
        return buffer.toString();
    }

    private static boolean matches(final Node node, final String name) {
        return name.equals(node.getNodeName()) || (node.getNamespaceURI() != null && name.equals(node.getLocalName()));
    }
}
