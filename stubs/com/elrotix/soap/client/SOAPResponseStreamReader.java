// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a response. The reader is positioned on the START_ELEMENT of the operation's response
 * element (the first child of soap:Body). The stream argument is for attachments, which this
 * runtime does not support; it is an empty stream.
 */
public interface SOAPResponseStreamReader {
    void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException;
}
