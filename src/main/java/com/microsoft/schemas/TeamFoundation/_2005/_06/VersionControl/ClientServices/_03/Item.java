/*
 * Holds one record's twelve values as a serializable bean and converts it to and from a single XML
 * element whose values are all attributes. toXML writes the start tag, one attribute per field in
 * a fixed order, and then the end tag. fromXML must be called with the reader on that element's
 * start tag; it fills the fields whose attribute names match and then hands off to read to the
 * element's end. equals and hashCode take in every field, are synchronized on the instance, and
 * use per-instance flags to cut short re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Item implements Serializable {
    private int cs;
    private java.util.Calendar date;
    private int did;
    private int enc;
    private ItemType type;
    private int itemid;
    private java.lang.String item;
    private java.lang.String tz;
    private java.lang.String tzo;
    /**
     * Stored and returned by reference: the constructor, setHash and getHash pass the caller's
     * array straight through, so changing its contents later changes what equals and hashCode
     * return for this object.
     */
    private byte[] hash;
    private long len;
    private java.lang.String durl;

    /**
     * Ints and len start at 0 and object fields at null, and fromXML fills in from there; any
     * attribute absent from the XML leaves its field at that value.
     */
    public Item() {
    }

    public Item(final int cs, final java.util.Calendar date, final int did, final int enc, final ItemType type, final int itemid, final java.lang.String item, final java.lang.String tz, final java.lang.String tzo, final byte[] hash,
            final long len, final java.lang.String durl) {
        this.cs = cs;
        this.date = date;
        this.did = did;
        this.enc = enc;
        this.type = type;
        this.itemid = itemid;
        this.item = item;
        this.tz = tz;
        this.tzo = tzo;
        this.hash = hash;
        this.len = len;
        this.durl = durl;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(final int cs) {
        this.cs = cs;
    }

    public java.util.Calendar getDate() {
        return date;
    }

    public void setDate(final java.util.Calendar date) {
        this.date = date;
    }

    public int getDid() {
        return did;
    }

    public void setDid(final int did) {
        this.did = did;
    }

    public int getEnc() {
        return enc;
    }

    public void setEnc(final int enc) {
        this.enc = enc;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(final ItemType type) {
        this.type = type;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(final int itemid) {
        this.itemid = itemid;
    }

    public java.lang.String getItem() {
        return item;
    }

    public void setItem(final java.lang.String item) {
        this.item = item;
    }

    public java.lang.String getTz() {
        return tz;
    }

    public void setTz(final java.lang.String tz) {
        this.tz = tz;
    }

    public java.lang.String getTzo() {
        return tzo;
    }

    public void setTzo(final java.lang.String tzo) {
        this.tzo = tzo;
    }

    public byte[] getHash() {
        return hash;
    }

    public void setHash(final byte[] hash) {
        this.hash = hash;
    }

    public long getLen() {
        return len;
    }

    public void setLen(final long len) {
        this.len = len;
    }

    public java.lang.String getDurl() {
        return durl;
    }

    public void setDurl(final java.lang.String durl) {
        this.durl = durl;
    }

    /**
     * Every field is written as an attribute of the one element, with no child content; how a null
     * date, type, string or hash is written is decided by XMLStreamWriterHelper, and fromXML does
     * not depend on the attribute order used here.
     */
    public void toXML(final XMLStreamWriter w, final String name) throws XMLStreamException {
        w.writeStartElement(name);
        XMLStreamWriterHelper.toXMLAttribute(w, "cs", cs);
        XMLStreamWriterHelper.toXMLAttribute(w, "date", date);
        XMLStreamWriterHelper.toXMLAttribute(w, "did", did);
        XMLStreamWriterHelper.toXMLAttribute(w, "enc", enc);
        XMLStreamWriterHelper.enumToXMLAttribute(w, "type", type);
        XMLStreamWriterHelper.toXMLAttribute(w, "itemid", itemid);
        XMLStreamWriterHelper.toXMLAttribute(w, "item", item);
        XMLStreamWriterHelper.toXMLAttribute(w, "tz", tz);
        XMLStreamWriterHelper.toXMLAttribute(w, "tzo", tzo);
        XMLStreamWriterHelper.toXMLAttribute(w, "hash", hash);
        XMLStreamWriterHelper.toXMLAttribute(w, "len", len);
        XMLStreamWriterHelper.toXMLAttribute(w, "durl", durl);

        w.writeEndElement();
    }

    public void fromXML(final XMLStreamReader r) throws XMLStreamException {
        // getAttributeCount and getAttributeLocalName are valid only while the reader is on a
        // START_ELEMENT, so callers must position it there first; names are matched ignoring case,
        // and an attribute with no matching name is skipped.
        for (int i = 0; i < r.getAttributeCount(); i++) {
            final String attrName = r.getAttributeLocalName(i);
            if (attrName.equalsIgnoreCase("cs")) {
                cs = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("date")) {
                date = XMLStreamReaderHelper.calendarFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("did")) {
                did = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("enc")) {
                enc = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("type")) {
                // The raw attribute text goes to ItemType.fromValue unchanged, so the result for a
                // value it does not recognise is up to that type.
                type = ItemType.fromValue(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("itemid")) {
                itemid = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("item")) {
                item = r.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("tz")) {
                tz = r.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("tzo")) {
                tzo = r.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("hash")) {
                hash = XMLStreamReaderHelper.byteArrayFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("len")) {
                len = XMLStreamReaderHelper.longFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("durl")) {
                durl = r.getAttributeValue(i);
            }
        }

        // The reader is still on this element's start tag, because reading attributes does not
        // move it, so getLocalName gives the element's own name for the helper to read to.
        XMLStreamReaderHelper.readUntilElementEnd(r, r.getLocalName());
    }

    /**
     * Holds the argument of an equals call in progress; it is set just before the field comparison
     * and cleared just after it.
     */
    private Object __equalsCalc = null;

    @SuppressWarnings("deprecation")
    @Override
    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        final Item other = (Item) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // If equals re-enters on this instance while a comparison is running, it answers by
        // identity with the object already being compared instead of comparing fields again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        final boolean _equals;
        // Fields are compared in declaration order and the chain stops at the first mismatch; a
        // reference field matches when both sides are null or when equals holds (Arrays.equals for
        // the hash bytes), so a null field never matches a non-null one.
        _equals =
                cs == other.getCs() &&
                        ((date == null && other.getDate() == null) ||
                                (date != null &&
                                date.equals(other.getDate()))) &&
                        did == other.getDid() &&
                        enc == other.getEnc() &&
                        ((type == null && other.getType() == null) ||
                                (type != null &&
                                type.equals(other.getType()))) &&
                        itemid == other.getItemid() &&
                        ((item == null && other.getItem() == null) ||
                                (item != null &&
                                item.equals(other.getItem()))) &&
                        ((tz == null && other.getTz() == null) ||
                                (tz != null &&
                                tz.equals(other.getTz()))) &&
                        ((tzo == null && other.getTzo() == null) ||
                                (tzo != null &&
                                tzo.equals(other.getTzo()))) &&
                        ((hash == null && other.getHash() == null) ||
                                (hash != null &&
                                Arrays.equals(hash, other.getHash()))) &&
                        len == other.getLen() &&
                        ((durl == null && other.getDurl() == null) ||
                                (durl != null &&
                                durl.equals(other.getDurl())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        // A re-entrant call made while this instance's hash is being computed returns 0 instead of
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each field's part with plain int addition, which wraps on overflow;
        // for example cs 2, did 3, enc 4, itemid 5, len 0 and all references null gives
        // 1+2+3+4+5+0 = 15.
        int _hashCode = 1;
        _hashCode += getCs();
        if (getDate() != null) {
            _hashCode += getDate().hashCode();
        }
        _hashCode += getDid();
        _hashCode += getEnc();
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        _hashCode += getItemid();
        if (getItem() != null) {
            _hashCode += getItem().hashCode();
        }
        if (getTz() != null) {
            _hashCode += getTz().hashCode();
        }
        if (getTzo() != null) {
            _hashCode += getTzo().hashCode();
        }
        if (getHash() != null) {
            // Array.get boxes each byte, and a Byte's hash is its own value, so bytes {1, -2} add
            // -1 and their order does not affect the sum; the isArray test never matches for a
            // byte element.
            for (int i = 0; i < Array.getLength(getHash()); i++) {
                final Object obj = Array.get(getHash(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Long's hash folds the high 32 bits into the low ones, so len 5 adds 5 and len 4294967296
        // adds 1.
        _hashCode += new Long(getLen()).hashCode();
        if (getDurl() != null) {
            _hashCode += getDurl().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
