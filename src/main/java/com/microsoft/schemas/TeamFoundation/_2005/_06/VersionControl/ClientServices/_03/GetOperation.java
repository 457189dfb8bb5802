/*
 * Holds the fields of one get operation and maps them to and from a single XML element. The scalar
 * fields become attributes and the hash becomes a HashValue child element. toXML writes the
 * element from the fields. fromXML expects the reader on the element's start tag, fills the fields
 * from its attributes, then consumes the children until the element closes. equals and hashCode
 * cover all seventeen fields and use per-instance flags to stop re-entrant recursion; they are
 * synchronized, so calls on one instance run one at a time.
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

public class GetOperation implements Serializable {

    /**
     * The constructor, getter and setter all store or return this array by reference, so a caller
     * that changes an array it passed in or received also changes this object's hash and its
     * equals and hashCode results.
     */
    private byte[] hashValue;
    private ItemType type;
    private int itemid;
    private String slocal;
    private String tlocal;
    private String titem;
    private int sver;
    private int lver;
    /**
     * Travels as the "did" attribute and is exposed through getDid and setDid; latest is handled
     * the same way as "il" through isIl and setIl.
     */
    private int deletionId;
    /**
     * Holds flag bits as an int; on the wire they go through ChangeTypeNull as the "chg" bitfield
     * attribute, and conflictChangeType does the same under "cnflctchg".
     */
    private int changeType;
    private LockLevel lock;
    private boolean latest;
    private int pcid;
    private boolean conflict;
    private int conflictChangeType;
    private int cnflctitemid;
    private String durl;

    public GetOperation() {
    }

    /**
     * Assigns every argument directly, with no validation or copying; null strings, enums and
     * array are kept as given.
     */
    public GetOperation(byte[] hashValue, ItemType type, int itemid, String slocal, String tlocal, String titem, int sver,
            int lver, int deletionId, int changeType, LockLevel lock, boolean latest, int pcid, boolean conflict,
            int conflictChangeType, int cnflctitemid, String durl) {
        this.hashValue = hashValue;
        this.type = type;
        this.itemid = itemid;
        this.slocal = slocal;
        this.tlocal = tlocal;
        this.titem = titem;
        this.sver = sver;
        this.lver = lver;
        this.deletionId = deletionId;
        this.changeType = changeType;
        this.lock = lock;
        this.latest = latest;
        this.pcid = pcid;
        this.conflict = conflict;
        this.conflictChangeType = conflictChangeType;
        this.cnflctitemid = cnflctitemid;
        this.durl = durl;
    }

    public byte[] getHashValue() {
        return hashValue;
    }

    public void setHashValue(byte[] value) {
        this.hashValue = value;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType value) {
        this.type = value;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int value) {
        this.itemid = value;
    }

    public String getSlocal() {
        return slocal;
    }

    public void setSlocal(String value) {
        this.slocal = value;
    }

    public String getTlocal() {
        return tlocal;
    }

    public void setTlocal(String value) {
        this.tlocal = value;
    }

    public String getTitem() {
        return titem;
    }

    public void setTitem(String value) {
        this.titem = value;
    }

    public int getSver() {
        return sver;
    }

    public void setSver(int value) {
        this.sver = value;
    }

    public int getLver() {
        return lver;
    }

    public void setLver(int value) {
        this.lver = value;
    }

    public int getDid() {
        return deletionId;
    }

    public void setDid(int value) {
        this.deletionId = value;
    }

    public int getChg() {
        return changeType;
    }

    public void setChg(int value) {
        this.changeType = value;
    }

    public LockLevel getLock() {
        return lock;
    }

    public void setLock(LockLevel value) {
        this.lock = value;
    }

    public boolean isIl() {
        return latest;
    }

    public void setIl(boolean value) {
        this.latest = value;
    }

    public int getPcid() {
        return pcid;
    }

    public void setPcid(int value) {
        this.pcid = value;
    }

    public boolean isCnflct() {
        return conflict;
    }

    public void setCnflct(boolean value) {
        this.conflict = value;
    }

    public int getCnflctchg() {
        return conflictChangeType;
    }

    public void setCnflctchg(int value) {
        this.conflictChangeType = value;
    }

    public int getCnflctitemid() {
        return cnflctitemid;
    }

    public void setCnflctitemid(int value) {
        this.cnflctitemid = value;
    }

    public String getDurl() {
        return durl;
    }

    public void setDurl(String value) {
        this.durl = value;
    }

    /**
     * The element name comes from the caller, while the attribute and child names are fixed here.
     */
    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);

        // All attributes must be written before the HashValue child, because StAX attaches an
        // attribute only to the element just opened, before any content is written to it.
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "type", this.type);
        XMLStreamWriterHelper.toXMLAttribute(writer, "itemid", this.itemid);
        XMLStreamWriterHelper.toXMLAttribute(writer, "slocal", this.slocal);
        XMLStreamWriterHelper.toXMLAttribute(writer, "tlocal", this.tlocal);
        XMLStreamWriterHelper.toXMLAttribute(writer, "titem", this.titem);
        XMLStreamWriterHelper.toXMLAttribute(writer, "sver", this.sver);
        XMLStreamWriterHelper.toXMLAttribute(writer, "lver", this.lver);
        XMLStreamWriterHelper.toXMLAttribute(writer, "did", this.deletionId);

        // ChangeTypeNull.toStringValues turns the int flags into string values, which are written
        // as one bitfield attribute; fromXML reverses this with ChangeTypeNull.fromStringValues.
        XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "chg",
                ChangeTypeNull.toStringValues(this.changeType));

        XMLStreamWriterHelper.enumToXMLAttribute(writer, "lock", this.lock);
        XMLStreamWriterHelper.toXMLAttribute(writer, "il", this.latest);
        XMLStreamWriterHelper.toXMLAttribute(writer, "pcid", this.pcid);
        XMLStreamWriterHelper.toXMLAttribute(writer, "cnflct", this.conflict);

        XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "cnflctchg",
                ChangeTypeNull.toStringValues(this.conflictChangeType));

        XMLStreamWriterHelper.toXMLAttribute(writer, "cnflctitemid", this.cnflctitemid);
        XMLStreamWriterHelper.toXMLAttribute(writer, "durl", this.durl);

        XMLStreamWriterHelper.toXML(writer, "HashValue", this.hashValue);
        writer.writeEndElement();
    }

    /**
     * Precondition: the reader is on this object's START_ELEMENT, since attributes can only be
     * read there; on return it sits on the matching END_ELEMENT. A field whose attribute or child
     * is absent keeps its current value, which on a fresh instance is 0, false or null.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            String name = reader.getAttributeLocalName(i);

            // Attribute names are matched case-insensitively, and any name not listed in this
            // chain is ignored.
            if (name.equalsIgnoreCase("type")) {
                this.type = ItemType.fromValue(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("itemid")) {
                this.itemid = XMLStreamReaderHelper.intFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("slocal")) {
                this.slocal = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("tlocal")) {
                this.tlocal = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("titem")) {
                this.titem = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("sver")) {
                this.sver = XMLStreamReaderHelper.intFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("lver")) {
                this.lver = XMLStreamReaderHelper.intFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("did")) {
                this.deletionId = XMLStreamReaderHelper.intFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("chg")) {
                // Reverses the mapping toXML uses for this attribute, from bitfield strings back
                // to an int.
                String[] changeName = XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader
                        .getAttributeValue(i));

                this.changeType = ChangeTypeNull.fromStringValues(changeName);
            } else if (name.equalsIgnoreCase("lock")) {
                this.lock = LockLevel.fromValue(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("il")) {
                this.latest = XMLStreamReaderHelper.booleanFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("pcid")) {
                this.pcid = XMLStreamReaderHelper.intFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("cnflct")) {
                this.conflict = XMLStreamReaderHelper.booleanFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("cnflctchg")) {
                String[] changeName = XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader
                        .getAttributeValue(i));

                this.conflictChangeType = ChangeTypeNull.fromStringValues(changeName);
            } else if (name.equalsIgnoreCase("cnflctitemid")) {
                this.cnflctitemid = XMLStreamReaderHelper.intFromXMLAttribute(reader
                        .getAttributeValue(i));
            } else if (name.equalsIgnoreCase("durl")) {
                this.durl = reader.getAttributeValue(i);
            }
        }

        // Each pass reads one event; text and comments between children are passed over, because
        // only START_ELEMENT and END_ELEMENT are acted on.
        int tag = 0;

        while (true) {
            tag = reader.next();

            if (tag == XMLStreamReader.START_ELEMENT) {
                String name = reader.getLocalName();

                if (name.equalsIgnoreCase("HashValue")) {
                    // getElementText consumes the text and stops on HashValue's own END_ELEMENT,
                    // while tag still holds START_ELEMENT, so the check below does not take that
                    // end for the close of this object's element.
                    String elementText = reader.getElementText();
                    byte[] bytes = XMLStreamReaderHelper.byteArrayFromXML(elementText);
                    this.hashValue = bytes;
                } else {
                    // Unknown children go to readUntilElementEnd, and tag stays START_ELEMENT, so
                    // this pass cannot end the loop.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, name);
                }
            }

            // The first END_ELEMENT met at this level closes this object's element, because every
            // child element is consumed inside the branch above.
            if (tag == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    /**
     * Holds the object being compared while equals runs on this instance, so a re-entrant equals
     * call, for example through a cycle of references, answers by identity instead of recursing.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetOperation)) {
            return false;
        }

        GetOperation other = (GetOperation) obj;
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // During a comparison already in progress, a nested call returns true only against the
        // very object being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;

        // A reference field matches when both sides are null, or when this side is non-null and
        // equals the other. The byte array is compared element by element with Arrays.equals, and
        // primitives with ==. For example, two separate arrays {1, 2} compare equal.
        boolean flag = ((this.hashValue == null && other.getHashValue() == null) || (this.hashValue != null && Arrays
                .equals(this.hashValue, other.getHashValue())))
                && ((this.type == null && other.getType() == null) || (this.type != null && this.type
                        .equals(other.getType()))) && this.itemid == other.getItemid()
                && ((this.slocal == null && other.getSlocal() == null) || (this.slocal != null && this.slocal
                        .equals(other.getSlocal())))
                && ((this.tlocal == null && other.getTlocal() == null) || (this.tlocal != null && this.tlocal
                        .equals(other.getTlocal())))
                && ((this.titem == null && other.getTitem() == null) || (this.titem != null && this.titem
                        .equals(other.getTitem()))) && this.sver == other.getSver()
                && this.lver == other.getLver() && this.deletionId == other.getDid()
                && this.changeType == other.getChg()
                && ((this.lock == null && other.getLock() == null) || (this.lock != null && this.lock
                        .equals(other.getLock()))) && this.latest == other.isIl()
                && this.pcid == other.getPcid() && this.conflict == other.isCnflct()
                && this.conflictChangeType == other.getCnflctchg()
                && this.cnflctitemid == other.getCnflctitemid()
                && ((this.durl == null && other.getDurl() == null) || (this.durl != null && this.durl
                        .equals(other.getDurl())));
        __equalsCalc = null;
        return flag;
    }

    /**
     * Set while hashCode runs, so a re-entrant call on the same instance returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;

    /**
     * Adds one contribution per field onto a start value of 1. Ints are added as they are and null
     * references add nothing; the sum may overflow and wrap, as Java int addition does.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int result = 1;
        if (this.getHashValue() != null) {
            // Array.get boxes each byte as a Byte whose hashCode is its signed value, so the array
            // adds the sum of its bytes; for example {1, -2, 5} adds 4, in any order.
            for (int i = 0; i < Array.getLength(this.getHashValue()); i++) {
                Object obj = Array.get(this.getHashValue(), i);
                if (obj != null && !obj.getClass().isArray()) {
                    result += obj.hashCode();
                }
            }
        }
        if (this.getType() != null) {
            result += this.getType().hashCode();
        }
        result += this.getItemid();
        if (this.getSlocal() != null) {
            result += this.getSlocal().hashCode();
        }
        if (this.getTlocal() != null) {
            result += this.getTlocal().hashCode();
        }
        if (this.getTitem() != null) {
            result += this.getTitem().hashCode();
        }
        result += this.getSver() + this.getLver() + this.getDid()
                + this.getChg();
        if (this.getLock() != null) {
            result += this.getLock().hashCode();
        }
        // Each boolean adds its Boolean.hashCode, 1231 for true and 1237 for false.
        result += (this.isIl() ? Boolean.TRUE : Boolean.FALSE).hashCode() + this.getPcid()
                + (this.isCnflct() ? Boolean.TRUE : Boolean.FALSE).hashCode()
                + this.getCnflctchg() + this.getCnflctitemid();
        if (this.getDurl() != null) {
            result += this.getDurl().hashCode();
        }
        __hashCodeCalc = false;
        return result;
    }
}
