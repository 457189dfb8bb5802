package com.elrotix.core.memento;

import com.cdesg.util.Check;
import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMSerializeUtils;
import com.cdesg.util.xml.DOMUtils;
import com.cdesg.util.xml.XMLException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * A memento implementation backed by DOM document a directed tree of nodes.
 * 
 */

public final class XMLMemento implements Memento {

    private static final Log log = LogFactory.getLog(XMLMemento.class);

    private final Element element;

    private XMLMemento(Element element) {
        // Every method dereferences element, so a null one is rejected here rather than failing
        // later.
        Check.notNull(element, "element");
        this.element = element;
    }

    /**
     * Creates a read root from an input stream. 
     * 
     * @param input
     *            a stream containing XML
     * @return a memento for the document element
     * 
     * @throws MementoException
     *             if the input cannot be parsed.
     * @see {@link DOMCreateUtils#parseStream(InputStream, String)}
     */
    public static XMLMemento createReadRoot(InputStream input) throws MementoException {
        Document document;
        try {
            // Parse failures are logged before being rethrown, so callers that log again will
            // report them twice.
            document = DOMCreateUtils.parseStream(input, "UTF-8");
        } catch (XMLException e) {
            String message = "Unable to parse input";
            log.error(message, e);
            throw new MementoException(message, e);
        }
        // The memento wraps the document element, and the Document itself stays reachable through
        // getOwnerDocument.
        return new XMLMemento(document.getDocumentElement());
    }

    /**
     * Creates a new empty document and returns the root of a write tree on it.
     * 
     * @param type
     *            the element type of the root
     * @return the memento for the new document element
     * @throws MementoException
     *             if the document cannot be built
     */
    public static XMLMemento createWriteRoot(String type) {
        Check.notNull(type, "nodeName");

        Document document;

        try {
            // The new document's root element is named by type.
            document = DOMCreateUtils.newDocument(type);
        } catch (XMLException e) {
            throw new MementoException("Error building document for write root", e);
        }
        return new XMLMemento(document.getDocumentElement());
    }

    /**
     * @see Memento#save(OutputStream)
     */
    public void save(OutputStream output) throws IOException {
        Node root = element;
        // Only the root memento serializes the whole Document node; a child memento writes just
        // its own subtree. Output is UTF-8 with an indent of 2.
        if (element == element.getOwnerDocument().getDocumentElement()) {
            root = element.getOwnerDocument();
        }

        // serialize the element node to the stream
        DOMSerializeUtils.serializeToStream(root, output, "UTF-8", 2);
    }

    /**
     * @see Memento#getName()
     */
    public String getName() {
        return element.getNodeName();
    }

    /**
     * @see Memento#createChild(String)
     */
    public Memento createChild(String newType) {
        // Repeated calls with the same name add sibling elements and never replace an existing
        // one.
        Element newChild = DOMUtils.appendChild(element, newType);
        return new XMLMemento(newChild);
    }

    public Memento copyChild(Memento from) {
        Element fromChild = ((XMLMemento) from).element;
        // A node from another document cannot be appended directly, so it is deep-imported and the
        // source is left unchanged. A non-XMLMemento argument throws ClassCastException.
        Element toChild = (Element) this.element.getOwnerDocument().importNode(fromChild, true);
        this.element.appendChild(toChild);
        return new XMLMemento(toChild);
    }

    /*
     * @see Memento#getChild(String)
     */
    public Memento getChild(String childType) {
        // Only the first matching child is returned; null when there is none.
        Element child = DOMUtils.getFirstChildElement(element, childType);
        if (child != null) {
            return new XMLMemento(child);
        }

        return null;
    }

    /*
     * @see Memento#getChildren(String)
     */
    public Memento[] getChildren(String childType) {
        Element[] elementNodes = DOMUtils.getChildElements(element, childType);
        // When there are no matches the result is an empty array, never null.
        Memento[] results = new Memento[elementNodes.length];
        for (int i = 0; i < elementNodes.length; i++) {
            results[i] = new XMLMemento(elementNodes[i]);
        }
        return results;
    }

    /*
     * @see Memento#getDouble(String)
     */
    public Double getDouble(String key) {
        // Get the attribute node with the given key
        Attr nodeAttr = element.getAttributeNode(key);
        // A missing attribute and an unparseable one both give null, and only the latter is
        // logged.
        if (nodeAttr == null) {
            return null;
        }

        String stringValue = nodeAttr.getValue();
        try {
            return new Double(stringValue);
        } catch (NumberFormatException e) {
            log.error("Invalid double for key: " + key + " value: " + stringValue, e);
        }
        return null;
    }

    /*
     * @see Memento#getFloat(String)
     */
    public Float getFloat(String key) {
        // Get the attribute node with the given key
        Attr nodeAttr = element.getAttributeNode(key);
        if (nodeAttr == null) {
            return null;
        }

        String stringValue = nodeAttr.getValue();
        try {
            return new Float(stringValue);
        } catch (NumberFormatException e) {
            log.error("Invalid float for key: " + key + " value: " + stringValue, e);
        }
        return null;
    }

    /*
     * @see Memento#getInteger(String)
     */
    public Integer getInteger(String key) {
        // Get the attribute node with the given key
        Attr nodeAttr = element.getAttributeNode(key);
        if (nodeAttr == null) {
            return null;
        }

        String stringValue = nodeAttr.getValue();
        try {
            // For example, "12" gives 12, while "1.0" or "12 " give null.
            return new Integer(stringValue);
        } catch (NumberFormatException e) {
            log.warn("Invalid integer for key: " + key + " value: " + stringValue, e);
        }
        return null;
    }

    /*
     * @see Memento#getLong(String)
     */
    public Long getLong(String key) {
        // Get the attribute node with the given key
        Attr nodeAttr = element.getAttributeNode(key);
        if (nodeAttr == null) {
            return null;
        }

        String stringValue = nodeAttr.getValue();
        try {
            return new Long(stringValue);
        } catch (NumberFormatException e) {
            log.warn("Invalid long integer for key: " + key + " value: " + stringValue, e);
        }
        return null;
    }

    /*
     * @see Memento#getString(String)
     */
    public String getString(String key) {
        // Get the attribute node with the given key
        Attr nodeAttr = element.getAttributeNode(key);
        if (nodeAttr == null) {
            return null;
        }

        String stringValue = nodeAttr.getValue();
        return stringValue;
    }

    /**
     * @see Memento#getBoolean(String)
     */
    public Boolean getBoolean(String key) {
        Attr nodeAttr = element.getAttributeNode(key);
        if (nodeAttr == null) {
            return null;
        }
        // Any value other than "true", ignoring case, reads as FALSE; for example, "yes" gives
        // FALSE. Only a missing attribute gives null.
        return Boolean.valueOf(nodeAttr.getValue());
    }

    /*
     * @see Memento#getTextData()
     */
    public String getTextData() {
        Text child = getTextNode();
        if (child != null) {
            return child.getData();
        }

        return null;
    }

    /**
     * Returns the first Text child wherever it sits among the children. CDATA sections extend
     * Text, so they count too.
     */
    private Text getTextNode() {
        NodeList list = element.getChildNodes();
        int length = list.getLength();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; ++i) {
            Node node = list.item(i);
            if (node instanceof Text) {
                return (Text) node;
            }
        }
        return null;
    }

    /*
     * Reads the element structure of the given element; element and text nodes are supported,
     * other node types are ignored.
     * 
     * @param startNode
     *            the start element
     * @param allowTextNodes
     *            <code>true</code> to allow text nodes, and <code>false</code>
     *            to ignore them
     */
    private void readElement(Element startNode, boolean allowTextNodes) {
        // Transfer all the attributes.
        NamedNodeMap map = startNode.getAttributes();
        int length = map.getLength();
        for (int i = 0; i < length; i++) {
            Attr curr = (Attr) map.item(i);
            // Attributes go through putString, so an attribute of the same name already on this
            // element is overwritten.
            putString(curr.getName(), curr.getValue());
        }

        // Transfer the children; only the first text node is kept.
        boolean ignoredText = false;
        NodeList list = startNode.getChildNodes();
        int nchildren = list.getLength();
        for (int i = 0; i < nchildren; ++i) {
            Node node = list.item(i);
            if (node instanceof Element) {
                Element element = (Element) node;
                XMLMemento child = (XMLMemento) createChild(node.getNodeName());
                // Nested elements always keep their first text, so allowTextNodes affects only the
                // top level. Whitespace between elements is itself a text node and can be the one
                // kept.
                child.readElement(element, true);
            } else if (node instanceof Text) {
                if (allowTextNodes && !ignoredText) {
                    putTextData(((Text) node).getData());
                    ignoredText = true;
                }
            }
        }
    }

    /**
     * @see Memento#putDouble(String, double)
     */
    public void putDouble(String key, double n) {
        // String.valueOf is used, so 1.5 is written as "1.5" and NaN as "NaN", and getDouble reads
        // both back.
        element.setAttribute(key, String.valueOf(n));
    }

    /**
     * @see Memento#putFloat(String, float)
     */
    public void putFloat(String key, float n) {
        element.setAttribute(key, String.valueOf(n));
    }

    /**
     * @see Memento#putInteger(String, int)
     */
    public void putInteger(String key, int n) {
        element.setAttribute(key, String.valueOf(n));
    }

    /**
     * @see Memento#putLong(String, long)
     */
    public void putLong(String key, long n) {
        element.setAttribute(key, String.valueOf(n));
    }

    /**
     * @see Memento#putMemento(Memento)
     */
    public void putMemento(Memento memento) {
        XMLMemento xmlMemento = (XMLMemento) memento;
        // Copies the source's attributes and child elements into this element, but not the
        // source's own text.
        readElement(xmlMemento.element, false);
    }

    /**
     * @see Memento#putString(String, String)
     */
    public void putString(String key, String value) {
        // A null value leaves any existing attribute untouched rather than removing it.
        if (value == null) {
            return;
        }
        element.setAttribute(key, value);
    }

    /**
     * @see Memento#putBoolean(String, boolean)
     */
    public void putBoolean(String key, boolean value) {
        element.setAttribute(key, value == true ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @see Memento#putTextData(String)
     */
    public void putTextData(String data) {
        Text child = getTextNode();
        if (child == null) {
            child = element.getOwnerDocument().createTextNode(data);
            // Placed first so later reads find this node; with no children it is simply appended.
            element.insertBefore(child, element.getFirstChild());
        } else {
            child.setData(data);
        }
    }
}
