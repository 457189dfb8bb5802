/*
 * Bridges the stream-based ObjectSerializer contract to DOM documents, with UTF-8 as the encoding
 * both ways. deserialize parses the stream into a Document and hands it to the subclass's
 * createComponentFromDocument. serialize asks the subclass's createDocumentFromComponent for a
 * Document and writes it to the stream. Subclasses only map between components and DOM trees; all
 * stream handling stays here.
 */
package com.elrotix.core.util.serialization;

import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMSerializeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Document;

public abstract class DOMObjectSerializer implements ObjectSerializer {

    public Object deserialize(final InputStream is) throws IOException, InterruptedException {
        final Document document = DOMCreateUtils.parseStream(is, "UTF-8", 1);
        return createComponentFromDocument(document);
    }

    public void serialize(final Object component, final OutputStream os) throws IOException, InterruptedException {
        final Document document = createDocumentFromComponent(component);
        // The whole document is built before any byte is written, so a failure in
        // createDocumentFromComponent leaves the output stream untouched.
        DOMSerializeUtils.serializeToStream(document, os, "UTF-8", 18);
    }

    /**
     * Creates a DOM document from the specified component
     * 
     * @param component The component to serialize. Is never <code>null</code>.
     * @return A document. Is never <code>null</code>.
     */
    protected abstract Document createDocumentFromComponent(Object component);

    /**
     * Creates a component from the specified DOM document
     * 
     * @param document The document to read component values from. Is never <code>null</code>.
     * @return A component. Is never <code>null</code>.
     */
    protected abstract Object createComponentFromDocument(Document document);
}
