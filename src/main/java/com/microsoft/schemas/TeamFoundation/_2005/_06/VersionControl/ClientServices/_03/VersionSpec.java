/*
 * Abstract base for version specifications, whose subclasses write and read their own XML through
 * toXML and fromXML. It holds no fields, so unless a subclass overrides them, equals returns true
 * for any two VersionSpec instances of any subclass, and hashCode always returns 1.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public abstract class VersionSpec implements Serializable {
    // Abstract class, just implement toXML/fromXML in subclasses
    public abstract void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException;

    public abstract void fromXML(XMLStreamReader reader) throws XMLStreamException;

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        boolean _equals;

        if (!(obj instanceof VersionSpec)) return false;

        VersionSpec other = (VersionSpec) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;
        // There are no fields to compare, so any VersionSpec that reaches this line counts as
        // equal.
        _equals = true;

        __equalsCalc = null;

        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;

        // There is nothing to add, so the result is always 1.
        int total = 1;

        __hashCodeCalc = false;
        return total;
    }
}
