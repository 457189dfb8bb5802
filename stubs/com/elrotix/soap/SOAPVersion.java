// Small stand-in for the outside SOAP runtime library, written from its callers in this tree.
package com.elrotix.soap;

/** The two SOAP versions a stub or locator can use. */
public final class SOAPVersion {
    public static final SOAPVersion SOAP_11 = new SOAPVersion("SOAP 1.1");
    public static final SOAPVersion SOAP_12 = new SOAPVersion("SOAP 1.2");

    private final String name;

    private SOAPVersion(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
