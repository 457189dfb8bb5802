// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the child elements of the operation element. The operation element is open and carries
 * the service namespace as default namespace, so children are written unprefixed. The stream
 * argument is for attachments, which this runtime does not support; it is always null.
 */
public interface SOAPRequestStreamWriter {
    void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException;
}
