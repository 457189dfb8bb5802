// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap.client;

/** An operation name and the writer for its body; the writer runs when the request is executed. */
public class SOAPRequest {
    private final String operation;
    private final SOAPRequestStreamWriter writer;

    SOAPRequest(String operation, SOAPRequestStreamWriter writer) {
        this.operation = operation;
        this.writer = writer;
    }

    String getOperation() {
        return operation;
    }

    SOAPRequestStreamWriter getWriter() {
        return writer;
    }
}
