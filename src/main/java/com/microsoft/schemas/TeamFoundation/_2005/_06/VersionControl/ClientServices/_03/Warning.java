/*
 * Describes a warning with a WarningType, a change-type set packed into an int, a user, and two
 * strings cpp and ws, all written as attributes of an element with no content. chg is written
 * through ChangeTypeNull.toStringValues as a bitfield attribute and read back through the helper
 * and ChangeTypeNull.fromStringValues, so those two must stay inverse for a round trip to keep the
 * same int. equals and hashCode use all five fields, guarded against re-entry by per-instance
 * flags.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Warning implements Serializable {
    /**
     * One of the shared WarningType constants; fromXML looks it up by its string and throws
     * IllegalArgumentException for a value that is not registered.
     */
    private WarningType wrn;

    /**
     * Change types combined into one int; it is compared and hashed as a raw number, not flag by
     * flag.
     */
    private int chg;

    private String user;

    private String cpp;

    private String ws;

    public Warning() {
    }

    public Warning(
                   WarningType wrn,
                   int chg,
                   String user,
                   String cpp,
                   String ws)
    {
        this.wrn = wrn;
        this.chg = chg;
        this.user = user;
        this.cpp = cpp;
        this.ws = ws;
    }

    public WarningType getWrn() {
        return wrn;
    }

    public void setWrn(WarningType wrn) {
        this.wrn = wrn;
    }

    public int getChg() {
        return chg;
    }

    public void setChg(int chg) {
        this.chg = chg;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCpp() {
        return cpp;
    }

    public void setCpp(String cpp) {
        this.cpp = cpp;
    }

    public String getWs() {
        return ws;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    /**
     * The start tag is followed only by attributes, so each of the five writes must come before
     * writeEndElement.
     */
    public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
        writer.writeStartElement(qName);
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "wrn", wrn);
        XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "chg", ChangeTypeNull.toStringValues(chg));
        XMLStreamWriterHelper.toXMLAttribute(writer, "user", user);
        XMLStreamWriterHelper.toXMLAttribute(writer, "cpp", cpp);
        XMLStreamWriterHelper.toXMLAttribute(writer, "ws", ws);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Attribute names match case-insensitively, attributes that are not present leave their
        // fields unchanged, and unknown ones are ignored.
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            String localName = reader.getAttributeLocalName(i);
            if (localName.equalsIgnoreCase("wrn"))
                wrn = WarningType.fromValue(reader.getAttributeValue(i));
            else if (localName.equalsIgnoreCase("chg"))
                chg = ChangeTypeNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
            else if (localName.equalsIgnoreCase("user"))
                user = reader.getAttributeValue(i);
            else if (localName.equalsIgnoreCase("cpp"))
                cpp = reader.getAttributeValue(i);
            else if (localName.equalsIgnoreCase("ws"))
                ws = reader.getAttributeValue(i);
        }
        // Moves the reader to this element's end tag, so the caller resumes after it.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        boolean _equals;

        if (!(obj instanceof Warning)) return false;

        Warning other = (Warning) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;
        // wrn falls back on WarningType.equals, which is reference equality, so both sides must
        // hold the same registered constant.
        _equals = (this.wrn == null && other.getWrn() == null || this.wrn != null && this.wrn.equals(other.getWrn())) &&
                  this.chg == other.getChg() &&
                  (this.user == null && other.getUser() == null || this.user != null &&
                                                                   this.user.equals(other.getUser())) &&
                  (this.cpp == null && other.getCpp() == null || this.cpp != null && this.cpp.equals(other.getCpp())) &&
                  (this.ws == null && other.getWs() == null || this.ws != null && this.ws.equals(other.getWs()));

        __equalsCalc = null;

        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;

        // Adds chg directly, next to the hashes of the non-null objects. Example: wrn, user, cpp
        // and ws null with chg 4 gives 1 + 4 = 5.
        int total = 1;

        if (getWrn() != null) {
            total += getWrn().hashCode();
        }
        total += getChg();
        if (getUser() != null) {
            total += getUser().hashCode();
        }
        if (getCpp() != null) {
            total += getCpp().hashCode();
        }
        if (getWs() != null) {
            total += getWs().hashCode();
        }

        __hashCodeCalc = false;

        return total;
    }
}
