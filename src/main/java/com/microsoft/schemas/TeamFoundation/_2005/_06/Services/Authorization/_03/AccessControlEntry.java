/*
 * Represents one access control entry, made of an action id and a sid with a deny flag, and
 * serializes it as an element with ActionId, Sid and Deny children. fromXML fills whichever of
 * those children appear, matching names case-insensitively. It skips any other child subtree so
 * that the child's end tag does not stop the loop. equals compares all three fields with null-safe
 * string checks. hashCode sums the string hashes and the Boolean hash onto 1. Both are
 * synchronized and guard against re-entry on the same instance.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class AccessControlEntry implements Serializable {
    private String actionId;
    private String sid;
    /**
     * Defaults to false, which is also what a parsed entry keeps when no Deny child is present.
     */
    private boolean deny;

    public AccessControlEntry() {
    }

    public AccessControlEntry(String actionId, String sid, boolean deny) {
        this.actionId = actionId;
        this.sid = sid;
        this.deny = deny;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public boolean isDeny() {
        return deny;
    }

    public void setDeny(boolean deny) {
        this.deny = deny;
    }

    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        writer.writeStartElement(elementName);

        XMLStreamWriterHelper.toXML(writer, "ActionId", this.actionId);
        XMLStreamWriterHelper.toXML(writer, "Sid", this.sid);
        XMLStreamWriterHelper.toXML(writer, "Deny", this.deny);

        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int parseState;
        do {
            parseState = reader.next();
            if (parseState == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();

                if (elementName.equalsIgnoreCase("ActionId"))
                    this.actionId = reader.getElementText();
                else if (elementName.equalsIgnoreCase("Sid"))
                    this.sid = reader.getElementText();
                else if (elementName.equalsIgnoreCase("Deny"))
                    this.deny = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                else
                    XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
            }
        } while (parseState != XMLStreamReader.END_ELEMENT);
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof AccessControlEntry)) return false;
        AccessControlEntry other = (AccessControlEntry) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null strings count as equal, while a null on one side only makes the entries
        // unequal.
        _equals = true &&
                ((this.actionId == null && other.getActionId() == null) ||
                    (this.actionId != null &&
                        this.actionId.equals(other.getActionId()))) &&
                ((this.sid == null && other.getSid() == null) ||
                    (this.sid != null &&
                        this.sid.equals(other.getSid()))) &&
                this.deny == other.isDeny();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getActionId() != null) {
            _hashCode += getActionId().hashCode();
        }
        if (getSid() != null) {
            _hashCode += getSid().hashCode();
        }
        // Example: a null actionId and sid with deny false give 1 + 1237 = 1238. String hashes are
        // simply added, so swapping the actionId and sid values yields the same hash.
        _hashCode += (isDeny() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
