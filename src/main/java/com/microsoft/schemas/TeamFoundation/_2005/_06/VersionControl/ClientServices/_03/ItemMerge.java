/*
 * Carries four ints and two strings as a serializable bean that round-trips through one XML
 * element holding only attributes. toXML emits the start tag, the six attributes and the end tag.
 * fromXML reads the matching attributes, ignoring case, from the reader's current start tag and
 * then reads on to that element's end. equals and hashCode cover all six fields, are synchronized
 * on the instance, and return early on re-entrant calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ItemMerge implements Serializable {
    private int sid;
    private int svf;
    private java.lang.String ssi;
    private int tid;
    private int tvf;
    private java.lang.String tsi;

    /**
     * Fields start at 0 and null, and an attribute missing from the XML leaves its field there, so
     * an absent sid and sid="0" read back the same.
     */
    public ItemMerge() {
    }

    public ItemMerge(final int sid, final int svf, final java.lang.String ssi, final int tid, final int tvf, final java.lang.String tsi) {
        this.sid = sid;
        this.svf = svf;
        this.ssi = ssi;
        this.tid = tid;
        this.tvf = tvf;
        this.tsi = tsi;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(final int sid) {
        this.sid = sid;
    }

    public int getSvf() {
        return svf;
    }

    public void setSvf(final int svf) {
        this.svf = svf;
    }

    public java.lang.String getSsi() {
        return ssi;
    }

    public void setSsi(final java.lang.String ssi) {
        this.ssi = ssi;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(final int tid) {
        this.tid = tid;
    }

    public int getTvf() {
        return tvf;
    }

    public void setTvf(final int tvf) {
        this.tvf = tvf;
    }

    public java.lang.String getTsi() {
        return tsi;
    }

    public void setTsi(final java.lang.String tsi) {
        this.tsi = tsi;
    }

    /**
     * Writes every field unconditionally; how a null ssi or tsi appears in the output is left to
     * XMLStreamWriterHelper.
     */
    public void toXML(final XMLStreamWriter w, final String name) throws XMLStreamException {
        w.writeStartElement(name);
        XMLStreamWriterHelper.toXMLAttribute(w, "sid", sid);
        XMLStreamWriterHelper.toXMLAttribute(w, "svf", svf);
        XMLStreamWriterHelper.toXMLAttribute(w, "ssi", ssi);
        XMLStreamWriterHelper.toXMLAttribute(w, "tid", tid);
        XMLStreamWriterHelper.toXMLAttribute(w, "tvf", tvf);
        XMLStreamWriterHelper.toXMLAttribute(w, "tsi", tsi);

        w.writeEndElement();
    }

    public void fromXML(final XMLStreamReader r) throws XMLStreamException {
        // Must run with the reader on the element's START_ELEMENT, since attribute access is only
        // valid there; unknown attribute names fall through every branch and are ignored.
        for (int i = 0; i < r.getAttributeCount(); i++) {
            final String attrName = r.getAttributeLocalName(i);
            if (attrName.equalsIgnoreCase("sid")) {
                sid = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("svf")) {
                svf = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("ssi")) {
                ssi = r.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("tid")) {
                tid = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("tvf")) {
                tvf = XMLStreamReaderHelper.intFromXMLAttribute(r.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("tsi")) {
                tsi = r.getAttributeValue(i);
            }
        }

        // Passes this element's own name, which is still current because attribute reads do not
        // advance the reader.
        XMLStreamReaderHelper.readUntilElementEnd(r, r.getLocalName());
    }

    private Object __equalsCalc = null;

    @SuppressWarnings("deprecation")
    @Override
    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof ItemMerge)) {
            return false;
        }
        final ItemMerge other = (ItemMerge) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // On a re-entrant call during the comparison below, the result is only whether the
        // argument is the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        final boolean _equals;
        // Ints are compared directly and strings null-safely, in declaration order, stopping at
        // the first difference; two objects with the same ints, one with ssi null and the other
        // with ssi "a", are unequal.
        _equals =
                sid == other.getSid() &&
                        svf == other.getSvf() &&
                        ((ssi == null && other.getSsi() == null) ||
                                (ssi != null &&
                                ssi.equals(other.getSsi()))) &&
                        tid == other.getTid() &&
                        tvf == other.getTvf() &&
                        ((tsi == null && other.getTsi() == null) ||
                                (tsi != null &&
                                tsi.equals(other.getTsi())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        // Returns 0 to a re-entrant call instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the four ints plus the string hashes; sid 2, svf 3, tid 4, tvf 5
        // with both strings null gives 15, and swapping sid with tid also gives 15, so equal
        // hashes do not imply equal fields.
        int _hashCode = 1;
        _hashCode += getSid();
        _hashCode += getSvf();
        if (getSsi() != null) {
            _hashCode += getSsi().hashCode();
        }
        _hashCode += getTid();
        _hashCode += getTvf();
        if (getTsi() != null) {
            _hashCode += getTsi().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
