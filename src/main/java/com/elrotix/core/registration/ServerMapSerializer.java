/*
 * Converts a ServerMap to and from a DOM document for DOMObjectSerializer: writing emits one
 * server element per URI carrying its ID, and reading rebuilds the map from those elements.
 */
package com.elrotix.core.registration;

import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMUtils;
import com.elrotix.core.util.serialization.DOMObjectSerializer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes the server map XML: a "server-map" root with one "server" element per URI,
 * holding the URI and the server ID as attributes.
 */
public class ServerMapSerializer extends DOMObjectSerializer {

    protected Document createDocumentFromComponent(Object component) {
        ServerMap serverMap = (ServerMap) component;

        Document doc = DOMCreateUtils.newDocument("server-map");
        Element root = doc.getDocumentElement();

        String[] uris = serverMap.getUris();
        for (int i = 0; i < uris.length; i++) {
            Element elem = DOMUtils.appendChild(root, "server");
            elem.setAttribute("uri", uris[i]);
            elem.setAttribute("id", serverMap.getServerId(uris[i]));
        }
        return doc;
    }

    protected Object createComponentFromDocument(Document doc) {
        Element root = doc.getDocumentElement();
        // A document with any other root is rejected with a RuntimeException rather than read as
        // an empty map.
        if (!"server-map".equals(root.getNodeName())) {
            throw new RuntimeException("unexpected root element: " + root.getNodeName());
        }

        ServerMap serverMap = new ServerMap();
        // Only direct children named server are read; other children are ignored.
        Element[] children = DOMUtils.getChildElements(root, "server");
        for (int i = 0; i < children.length; i++) {
            String uri = children[i].getAttribute("uri");
            // DOM getAttribute returns an empty string for a missing attribute, which the length
            // check below relies on.
            String id = children[i].getAttribute("id");
            // An entry without its URI or ID is skipped.
            if (uri.length() > 0 && id.length() > 0) {
                serverMap.addServerId(uri, id);
            }
        }
        return serverMap;
    }
}
