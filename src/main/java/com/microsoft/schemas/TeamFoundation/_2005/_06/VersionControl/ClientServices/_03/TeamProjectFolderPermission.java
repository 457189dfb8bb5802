/*
 * Holds a permission entry made of an identity string and two string lists, one of allowed and one
 * of denied permissions, and moves it to and from XML through StAX. toXML writes ident as an
 * attribute of the named element and each list as a child element through the helper. fromXML
 * expects the reader to sit on that element's start tag: it reads the attribute first, then walks
 * the child elements until the element's own closing tag. equals and hashCode use all three
 * fields, with per-instance flags that stop recursion when the same object is reached again
 * mid-call.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class TeamProjectFolderPermission implements Serializable {
    /**
     * Granted permission names; fromXML sets this to a non-null array, possibly empty, whenever an
     * AllowPermission element is present, and equals tells null and empty apart.
     */
    private String[] allowPermission;

    private String[] denyPermission;

    private String ident;

    public TeamProjectFolderPermission() {
    }

    public TeamProjectFolderPermission(
                                       String[] allowPermission,
                                       String[] denyPermission,
                                       String ident)
    {
        this.allowPermission = allowPermission;
        this.denyPermission = denyPermission;
        this.ident = ident;
    }

    public String[] getAllowPermission() {
        return allowPermission;
    }

    public void setAllowPermission(String[] allowPermission) {
        this.allowPermission = allowPermission;
    }

    public String[] getDenyPermission() {
        return denyPermission;
    }

    public void setDenyPermission(String[] denyPermission) {
        this.denyPermission = denyPermission;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    /**
     * The ident attribute must be written straight after writeStartElement, because StAX only
     * accepts attributes while the start tag is still open; writing the arrays first would make
     * that call fail.
     */
    public void toXML(XMLStreamWriter writer, String qName) throws XMLStreamException {
        writer.writeStartElement(qName);
        XMLStreamWriterHelper.toXMLAttribute(writer, "ident", ident);
        XMLStreamWriterHelper.baseArrayToXML(writer, "AllowPermission", String.class, allowPermission);
        XMLStreamWriterHelper.baseArrayToXML(writer, "DenyPermission", String.class, denyPermission);
        writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        // Attributes are read while the reader is still on the start tag; names match
        // case-insensitively and unknown attributes are ignored.
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            if (reader.getAttributeLocalName(i).equalsIgnoreCase("ident"))
                ident = reader.getAttributeValue(i);
        }

        // Each pass advances one event. Each child branch consumes its start tag right through to
        // its matching end tag, so the first END_ELEMENT this loop itself sees is this element's
        // closing tag, and that ends the loop; text and whitespace events fall through untouched.
        for (;;) {
            int event = reader.next();

            if (event == XMLEvent.START_ELEMENT) {
                String localName = reader.getLocalName();

                if (localName.equalsIgnoreCase("AllowPermission")) {
                    ArrayList list = new ArrayList();
                    int tag;
                    // nextTag skips whitespace and lands on each child's start tag, and
                    // getElementText reads the child's text and leaves the reader on its end tag.
                    // The next nextTag therefore finds either another child or AllowPermission's
                    // own end tag, which stops the loop. Example: two children give a two-entry
                    // array, and no children give an empty array, not null.
                    do {
                        tag = reader.nextTag();
                        if (tag == XMLEvent.START_ELEMENT) {
                            reader.getLocalName();
                            String value = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                            list.add(value);
                        }
                    } while (tag != XMLEvent.END_ELEMENT);
                    // This replaces any earlier value, so a repeated AllowPermission element keeps
                    // only the entries of the last one.
                    allowPermission = (String[]) list.toArray(new String[0]);
                } else if (localName.equalsIgnoreCase("DenyPermission")) {
                    // Same pattern as the allow branch, filling denyPermission instead.
                    ArrayList list = new ArrayList();
                    int tag;
                    do {
                        tag = reader.nextTag();
                        if (tag == XMLEvent.START_ELEMENT) {
                            reader.getLocalName();
                            String value = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                            list.add(value);
                        }
                    } while (tag != XMLEvent.END_ELEMENT);
                    denyPermission = (String[]) list.toArray(new String[0]);
                } else {
                    // Unrecognised children are skipped through the helper, so the outer loop
                    // resumes after them.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
                }
            }

            if (event == XMLEvent.END_ELEMENT)
                break;
        }
    }

    /**
     * Holds the object being compared while equals runs; a nested call that reaches this instance
     * again answers by identity with that object instead of recursing.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        boolean _equals;

        if (!(obj instanceof TeamProjectFolderPermission)) return false;

        TeamProjectFolderPermission other = (TeamProjectFolderPermission) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A comparison is already in progress on this instance, so the answer is identity against
        // the stored object, which breaks reference cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;
        // Each field matches when both sides are null or both are equal; Arrays.equals compares
        // element by element, so order matters, and {"a","b"} differs from {"b","a"}.
        _equals = (this.allowPermission == null && other.getAllowPermission() == null || this.allowPermission != null &&
                                                                                        Arrays.equals(this.allowPermission,
                                                                                                      other.getAllowPermission())) &&
                  (this.denyPermission == null && other.getDenyPermission() == null || this.denyPermission != null &&
                                                                                       Arrays.equals(this.denyPermission,
                                                                                                     other.getDenyPermission())) &&
                  ((ident == null && other.getIdent() == null) || (ident != null && ident.equals(other.getIdent())));

        __equalsCalc = null;

        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of looping.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;

        // Starts at 1 and adds the hash of every non-null entry in both arrays plus ident's hash,
        // wrapping on int overflow. Example: allow {"a"}, deny null and ident null give 1 + 97 =
        // 98. The sum ignores order, so arrays that equals treats as different can share a hash.
        int total = 1;

        if (getAllowPermission() != null) {
            for (int i = 0; i < Array.getLength(getAllowPermission()); i++) {
                Object obj = Array.get(getAllowPermission(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    total += obj.hashCode();
                }
            }
        }
        if (getDenyPermission() != null) {
            for (int i = 0; i < Array.getLength(getDenyPermission()); i++) {
                Object obj = Array.get(getDenyPermission(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    total += obj.hashCode();
                }
            }
        }
        if (getIdent() != null) {
            total += getIdent().hashCode();
        }

        __hashCodeCalc = false;

        return total;
    }
}
