/*
 * Carries one pending change as a flat set of fields and maps it to a single XML element that
 * keeps all its data in attributes. toXML writes each field as an attribute; it turns the chg bit
 * mask into names through ChangeTypeNull and writes type and lock as enum strings. fromXML reads
 * those attributes back, then moves the reader past the rest of the element. equals compares every
 * field, using Arrays.equals for the two byte arrays, and hashCode sums their hashes. Both use
 * per-instance flags against re-entry and are synchronized.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class PendingChange implements Serializable {
	/**
	 * Bit mask of change types; it travels as a list of names through ChangeTypeNull and is added
	 * directly into hashCode.
	 */
	private int chg;
	/**
	 * Compared with Calendar.equals, which checks the time zone and calendar settings as well as
	 * the instant, so the same moment in two zones does not match.
	 */
	private Calendar date;
	private int did;
	private ItemType type;
	private int enc;
	private int itemid;
	private String local;
	/**
	 * fromXML fills this through LockLevel.fromValue, so values read from XML are the shared
	 * instances that LockLevel's identity equals depends on.
	 */
	private LockLevel lock;
	private String item;
	private String srclocal;
	private String srcitem;
	private int ver;
	/**
	 * Both byte arrays are kept by reference and compared by content in equals, so two arrays
	 * built apart with the same bytes count as equal.
	 */
	private byte[] hash;
	private byte[] uhash;
	private int pcid;
	private String durl;
	private String shelvedurl;
	
	public PendingChange() {
	}

	/**
	 * Keeps each argument as given; date, hash and uhash are stored by reference, so later changes
	 * to those objects show through here and change equals and hashCode.
	 */
	public PendingChange(int chg, Calendar date, int did, ItemType type, int enc,
			int itemid, String local, LockLevel lock, String item, String srclocal, String srcitem,
			int ver, byte[] hash, byte[] uhash, int pcid, String durl, String shelvedurl) {
		this.chg = chg;
		this.date = date;
		this.did = did;
		this.type = type;
		this.enc = enc;
		this.itemid = itemid;
		this.local = local;
		this.lock = lock;
		this.item = item;
		this.srclocal = srclocal;
		this.srcitem = srcitem;
		this.ver = ver;
		this.hash = hash;
		this.uhash = uhash;
		this.pcid = pcid;
		this.durl = durl;
		this.shelvedurl = shelvedurl;
	}

	/**
	 * Field chg
	 * 
	 * @return the chg
	 */
	public int getChg() {
		return this.chg;
	}

	/**
	 * Field chg
	 * 
	 * @param chg
	 *            the new chg to set
	 */
	public void setChg(int chg) {
		this.chg = chg;
	}

	/**
	 * Field date
	 * 
	 * @return the date
	 */
	public Calendar getDate() {
		return this.date;
	}

	/**
	 * Field date
	 * 
	 * @param date
	 *            the new date to set
	 */
	public void setDate(Calendar date) {
		this.date = date;
	}

	/**
	 * Field did
	 * 
	 * @return the did
	 */
	public int getDid() {
		return this.did;
	}

	/**
	 * Field did
	 * 
	 * @param did
	 *            the new did to set
	 */
	public void setDid(int did) {
		this.did = did;
	}

	/**
	 * Field type
	 * 
	 * @return the type
	 */
	public ItemType getType() {
		return this.type;
	}

	/**
	 * Field type
	 * 
	 * @param type
	 *            the new type to set
	 */
	public void setType(ItemType type) {
		this.type = type;
	}

	/**
	 * Field enc
	 * 
	 * @return the enc
	 */
	public int getEnc() {
		return this.enc;
	}

	/**
	 * Field enc
	 * 
	 * @param enc
	 *            the new enc to set
	 */
	public void setEnc(int enc) {
		this.enc = enc;
	}

	/**
	 * Field itemid
	 * 
	 * @return the itemid
	 */
	public int getItemid() {
		return this.itemid;
	}

	/**
	 * Field itemid
	 * 
	 * @param itemid
	 *            the new itemid to set
	 */
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	/**
	 * Field local
	 * 
	 * @return the local
	 */
	public String getLocal() {
		return this.local;
	}

	/**
	 * Field local
	 * 
	 * @param local
	 *            the new local to set
	 */
	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * Field lock
	 * 
	 * @return the lock
	 */
	public LockLevel getLock() {
		return this.lock;
	}

	/**
	 * Field lock
	 * 
	 * @param lock
	 *            the new lock to set
	 */
	public void setLock(LockLevel lock) {
		this.lock = lock;
	}

	/**
	 * Field item
	 * 
	 * @return the item
	 */
	public String getItem() {
		return this.item;
	}

	/**
	 * Field item
	 * 
	 * @param item
	 *            the new item to set
	 */
	public void setItem(String item) {
		this.item = item;
	}

	/**
	 * Field srclocal
	 * 
	 * @return the srclocal
	 */
	public String getSrclocal() {
		return this.srclocal;
	}

	/**
	 * Field srclocal
	 * 
	 * @param srclocal
	 *            the new srclocal to set
	 */
	public void setSrclocal(String srclocal) {
		this.srclocal = srclocal;
	}

	/**
	 * Field srcitem
	 * 
	 * @return the srcitem
	 */
	public String getSrcitem() {
		return this.srcitem;
	}

	/**
	 * Field srcitem
	 * 
	 * @param srcitem
	 *            the new srcitem to set
	 */
	public void setSrcitem(String srcitem) {
		this.srcitem = srcitem;
	}

	/**
	 * Field ver
	 * 
	 * @return the ver
	 */
	public int getVer() {
		return this.ver;
	}

	/**
	 * Field ver
	 * 
	 * @param ver
	 *            the new ver to set
	 */
	public void setVer(int ver) {
		this.ver = ver;
	}

	/**
	 * Field hash
	 * 
	 * @return the hash
	 */
	public byte[] getHash() {
		// Returns the stored array, not a copy; writing into it changes this object's hash code,
		// which matters while it sits in a hash-based collection.
		return this.hash;
	}

	/**
	 * Field hash
	 * 
	 * @param hash
	 *            the new hash to set
	 */
	public void setHash(byte[] hash) {
		this.hash = hash;
	}

	/**
	 * Field uhash
	 * 
	 * @return the uhash
	 */
	public byte[] getUhash() {
		return this.uhash;
	}

	/**
	 * Field uhash
	 * 
	 * @param uhash
	 *            the new uhash to set
	 */
	public void setUhash(byte[] uhash) {
		this.uhash = uhash;
	}

	/**
	 * Field pcid
	 * 
	 * @return the pcid
	 */
	public int getPcid() {
		return this.pcid;
	}

	/**
	 * Field pcid
	 * 
	 * @param pcid
	 *            the new pcid to set
	 */
	public void setPcid(int pcid) {
		this.pcid = pcid;
	}

	/**
	 * Field durl
	 * 
	 * @return the durl
	 */
	public String getDurl() {
		return this.durl;
	}

	/**
	 * Field durl
	 * 
	 * @param durl
	 *            the new durl to set
	 */
	public void setDurl(String durl) {
		this.durl = durl;
	}

	/**
	 * Field shelvedurl
	 * 
	 * @return the shelvedurl
	 */
	public String getShelvedurl() {
		return this.shelvedurl;
	}

	/**
	 * Field shelvedurl
	 * 
	 * @param shelvedurl
	 *            the new shelvedurl to set
	 */
	public void setShelvedurl(String shelvedurl) {
		this.shelvedurl = shelvedurl;
	}
	
	/**
	 * Writes one element named typeName that carries every field as an attribute and has no
	 * children; fromXML reads the same names back in any order and ignores case.
	 */
	public void toXML(XMLStreamWriter streamWriter, String typeName) throws XMLStreamException {
		streamWriter.writeStartElement(typeName);

		// The mask goes out as the names from ChangeTypeNull.toStringValues, and fromXML rebuilds
		// it with ChangeTypeNull.fromStringValues.
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(streamWriter, "chg", ChangeTypeNull.toStringValues(this.chg));
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "date", this.date);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "did", this.did);
		// type and lock go through enumToXMLAttribute rather than toXMLAttribute, to match the
		// fromValue lookups fromXML uses to read them back.
		XMLStreamWriterHelper.enumToXMLAttribute(streamWriter, "type", this.type);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "enc", this.enc);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "itemid", this.itemid);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "local", this.local);
		XMLStreamWriterHelper.enumToXMLAttribute(streamWriter, "lock", this.lock);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "item", this.item);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "srclocal", this.srclocal);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "srcitem", this.srcitem);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "ver", this.ver);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "hash", this.hash);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "uhash", this.uhash);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "pcid", this.pcid);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "durl", this.durl);
		XMLStreamWriterHelper.toXMLAttribute(streamWriter, "shelvedurl", this.shelvedurl);

		streamWriter.writeEndElement();
	}
	
	/**
	 * The reader must sit on this element's start tag, because attributes are read from the
	 * current event. Missing attributes leave their fields at whatever they already held, so a
	 * reused object can keep old data.
	 */
	public void fromXML(XMLStreamReader streamReader) throws XMLStreamException {
		// XML attributes
		for( int attrIndex = 0; attrIndex < streamReader.getAttributeCount(); attrIndex++ ) {
			// Names match without regard to case, and unknown attributes are skipped.
			String attrName = streamReader.getAttributeLocalName(attrIndex);

			if( attrName.equalsIgnoreCase("chg") ) {
				this.chg = ChangeTypeNull.fromStringValues( 
						XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(streamReader.getAttributeValue(attrIndex)) );
			} else if( attrName.equalsIgnoreCase("date") ) {
				this.date = XMLStreamReaderHelper.calendarFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("did") ) {
				this.did = XMLStreamReaderHelper.intFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("type") ) {
				this.type = ItemType.fromValue(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("enc") ) {
				this.enc = XMLStreamReaderHelper.intFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("itemid") ) {
				this.itemid = XMLStreamReaderHelper.intFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("local") ) {
				this.local = streamReader.getAttributeValue(attrIndex);
			} else if( attrName.equalsIgnoreCase("lock") ) {
				// An unknown lock string makes LockLevel.fromValue throw IllegalArgumentException,
				// which stops the read with the earlier attributes already applied.
				this.lock = LockLevel.fromValue(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("item") ) {
				this.item = streamReader.getAttributeValue(attrIndex);
			} else if( attrName.equalsIgnoreCase("srclocal") ) {
				this.srclocal = streamReader.getAttributeValue(attrIndex);
			} else if( attrName.equalsIgnoreCase("srcitem") ) {
				this.srcitem = streamReader.getAttributeValue(attrIndex);
			} else if( attrName.equalsIgnoreCase("ver") ) {
				this.ver = XMLStreamReaderHelper.intFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("hash") ) {
				this.hash = XMLStreamReaderHelper.byteArrayFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("uhash") ) {
				this.uhash = XMLStreamReaderHelper.byteArrayFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("pcid") ) {
				this.pcid = XMLStreamReaderHelper.intFromXMLAttribute(streamReader.getAttributeValue(attrIndex));
			} else if( attrName.equalsIgnoreCase("durl") ) {
				this.durl = streamReader.getAttributeValue(attrIndex);
			} else if( attrName.equalsIgnoreCase("shelvedurl") ) {
				this.shelvedurl = streamReader.getAttributeValue(attrIndex);
			}
		}
		// Passes this element's own name to readUntilElementEnd, the same helper MergeCandidate
		// uses to skip elements it does not read, so any child content is passed over instead of
		// being parsed.
		XMLStreamReaderHelper.readUntilElementEnd(streamReader, streamReader.getLocalName());
	}
	
	/**
	 * Holds the object under comparison; a re-entrant equals returns true for that same object and
	 * false for any other, so cyclic references cannot recurse without end.
	 */
	private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PendingChange)) return false;
        PendingChange other = (PendingChange) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Ints compare with ==, and reference fields match when both are null or when they are
        // equal. lock matches by identity through LockLevel.equals, and hash and uhash match byte
        // by byte, so {1,2} equals another {1,2}.
        _equals = true && 
            this.chg == other.getChg() &&
            ((this.date==null && other.getDate()==null) || 
             (this.date!=null &&
              this.date.equals(other.getDate()))) &&
            this.did == other.getDid() &&
            ((this.type==null && other.getType()==null) || 
             (this.type!=null &&
              this.type.equals(other.getType()))) &&
            this.enc == other.getEnc() &&
            this.itemid == other.getItemid() &&
            ((this.local==null && other.getLocal()==null) || 
             (this.local!=null &&
              this.local.equals(other.getLocal()))) &&
            ((this.lock==null && other.getLock()==null) || 
             (this.lock!=null &&
              this.lock.equals(other.getLock()))) &&
            ((this.item==null && other.getItem()==null) || 
             (this.item!=null &&
              this.item.equals(other.getItem()))) &&
            ((this.srclocal==null && other.getSrclocal()==null) || 
             (this.srclocal!=null &&
              this.srclocal.equals(other.getSrclocal()))) &&
            ((this.srcitem==null && other.getSrcitem()==null) || 
             (this.srcitem!=null &&
              this.srcitem.equals(other.getSrcitem()))) &&
            this.ver == other.getVer() &&
            ((this.hash==null && other.getHash()==null) || 
             (this.hash!=null &&
              java.util.Arrays.equals(this.hash, other.getHash()))) &&
            ((this.uhash==null && other.getUhash()==null) || 
             (this.uhash!=null &&
              java.util.Arrays.equals(this.uhash, other.getUhash()))) &&
            this.pcid == other.getPcid() &&
            ((this.durl==null && other.getDurl()==null) || 
             (this.durl!=null &&
              this.durl.equals(other.getDurl()))) &&
            ((this.shelvedurl==null && other.getShelvedurl()==null) || 
             (this.shelvedurl!=null &&
              this.shelvedurl.equals(other.getShelvedurl())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Returns 0 when re-entered. Otherwise it returns a plain sum, starting at 1, of the int
     * fields and the hashes of the non-null fields; int addition wraps on overflow.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // A fresh object, with every int 0 and every reference null, hashes to 1.
        int _hashCode = 1;
        _hashCode += getChg();
        if (getDate() != null) {
            _hashCode += getDate().hashCode();
        }
        _hashCode += getDid();
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        _hashCode += getEnc();
        _hashCode += getItemid();
        if (getLocal() != null) {
            _hashCode += getLocal().hashCode();
        }
        // lock's hash is the hash of its string value, so the shared instances hash the same way
        // each time.
        if (getLock() != null) {
            _hashCode += getLock().hashCode();
        }
        if (getItem() != null) {
            _hashCode += getItem().hashCode();
        }
        if (getSrclocal() != null) {
            _hashCode += getSrclocal().hashCode();
        }
        if (getSrcitem() != null) {
            _hashCode += getSrcitem().hashCode();
        }
        _hashCode += getVer();
        if (getHash() != null) {
            // Array.get boxes each byte, and a Byte's hashCode is its own value, so the array adds
            // the sum of its bytes; {1,-2} adds 1 + (-2) = -1.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getHash());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getHash(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getUhash() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getUhash());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getUhash(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += getPcid();
        if (getDurl() != null) {
            _hashCode += getDurl().hashCode();
        }
        if (getShelvedurl() != null) {
            _hashCode += getShelvedurl().hashCode();
        }
        // Reset so the next call computes again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
