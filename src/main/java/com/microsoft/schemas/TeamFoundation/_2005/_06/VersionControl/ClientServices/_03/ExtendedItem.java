package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Serializable bean for one extended item, carried as a single XML element whose fields are all
 * attributes; the field names double as the attribute names.
 */
public class ExtendedItem implements Serializable {

    private int lver;

    private int did;

    private int latest;

    private ItemType type;

    private int enc;

    private int itemid;

    private String local;

    private String titem;

    private String sitem;

    private int chg;

    private boolean ochg;

    private LockLevel lock;

    private String lowner;

    private Calendar date;

    public ExtendedItem() {
    }

    public ExtendedItem(
           int lver,
           int did,
           int latest,
           ItemType type,
           int enc,
           int itemid,
           String local,
           String titem,
           String sitem,
           int chg,
           boolean ochg,
           LockLevel lock,
           String lowner,
           Calendar date) {
           // Stores the references as given, so later changes by the caller to the same Calendar
           // show through this object.
           this.lver = lver;
           this.did = did;
           this.latest = latest;
           this.type = type;
           this.enc = enc;
           this.itemid = itemid;
           this.local = local;
           this.titem = titem;
           this.sitem = sitem;
           this.chg = chg;
           this.ochg = ochg;
           this.lock = lock;
           this.lowner = lowner;
           this.date = date;
    }


    /**
     * Gets the lver value for this ExtendedItem.
     * 
     * @return lver
     */
    public int getLver() {
        return lver;
    }


    /**
     * Sets the lver value for this ExtendedItem.
     * 
     * @param lver
     */
    public void setLver(int lver) {
        this.lver = lver;
    }


    /**
     * Gets the did value for this ExtendedItem.
     * 
     * @return did
     */
    public int getDid() {
        return did;
    }


    /**
     * Sets the did value for this ExtendedItem.
     * 
     * @param did
     */
    public void setDid(int did) {
        this.did = did;
    }


    /**
     * Gets the latest value for this ExtendedItem.
     * 
     * @return latest
     */
    public int getLatest() {
        return latest;
    }


    /**
     * Sets the latest value for this ExtendedItem.
     * 
     * @param latest
     */
    public void setLatest(int latest) {
        this.latest = latest;
    }


    /**
     * Gets the type value for this ExtendedItem.
     * 
     * @return type
     */
    public ItemType getType() {
        return type;
    }


    /**
     * Sets the type value for this ExtendedItem.
     * 
     * @param type
     */
    public void setType(ItemType type) {
        this.type = type;
    }


    /**
     * Gets the enc value for this ExtendedItem.
     * 
     * @return enc
     */
    public int getEnc() {
        return enc;
    }


    /**
     * Sets the enc value for this ExtendedItem.
     * 
     * @param enc
     */
    public void setEnc(int enc) {
        this.enc = enc;
    }


    /**
     * Gets the itemid value for this ExtendedItem.
     * 
     * @return itemid
     */
    public int getItemid() {
        return itemid;
    }


    /**
     * Sets the itemid value for this ExtendedItem.
     * 
     * @param itemid
     */
    public void setItemid(int itemid) {
        this.itemid = itemid;
    }


    /**
     * Gets the local value for this ExtendedItem.
     * 
     * @return local
     */
    public String getLocal() {
        return local;
    }


    /**
     * Sets the local value for this ExtendedItem.
     * 
     * @param local
     */
    public void setLocal(String local) {
        this.local = local;
    }


    /**
     * Gets the titem value for this ExtendedItem.
     * 
     * @return titem
     */
    public String getTitem() {
        return titem;
    }


    /**
     * Sets the titem value for this ExtendedItem.
     * 
     * @param titem
     */
    public void setTitem(String titem) {
        this.titem = titem;
    }


    /**
     * Gets the sitem value for this ExtendedItem.
     * 
     * @return sitem
     */
    public String getSitem() {
        return sitem;
    }


    /**
     * Sets the sitem value for this ExtendedItem.
     * 
     * @param sitem
     */
    public void setSitem(String sitem) {
        this.sitem = sitem;
    }


    /**
     * Gets the chg value for this ExtendedItem.
     * 
     * @return chg
     */
    public int getChg() {
        return chg;
    }


    /**
     * Sets the chg value for this ExtendedItem.
     * 
     * @param chg
     */
    public void setChg(int chg) {
        this.chg = chg;
    }


    /**
     * Gets the ochg value for this ExtendedItem.
     * 
     * @return ochg
     */
    public boolean isOchg() {
        return ochg;
    }


    /**
     * Sets the ochg value for this ExtendedItem.
     * 
     * @param ochg
     */
    public void setOchg(boolean ochg) {
        this.ochg = ochg;
    }


    /**
     * Gets the lock value for this ExtendedItem.
     * 
     * @return lock
     */
    public LockLevel getLock() {
        return lock;
    }


    /**
     * Sets the lock value for this ExtendedItem.
     * 
     * @param lock
     */
    public void setLock(LockLevel lock) {
        this.lock = lock;
    }


    /**
     * Gets the lowner value for this ExtendedItem.
     * 
     * @return lowner
     */
    public String getLowner() {
        return lowner;
    }


    /**
     * Sets the lowner value for this ExtendedItem.
     * 
     * @param lowner
     */
    public void setLowner(String lowner) {
        this.lowner = lowner;
    }


    /**
     * Gets the date value for this ExtendedItem.
     * 
     * @return date
     */
    public Calendar getDate() {
        return date;
    }


    /**
     * Sets the date value for this ExtendedItem.
     * 
     * @param date
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    //XML serialisation methods
    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException
    {
        writer.writeStartElement(name); //write the tag
        // Every value is written as an attribute of the start tag and no child is written, so
        // fromXML only needs to scan attributes.
        XMLStreamWriterHelper.toXMLAttribute(writer, "lver", lver);
        XMLStreamWriterHelper.toXMLAttribute(writer, "did", did);
        XMLStreamWriterHelper.toXMLAttribute(writer, "latest", latest);
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "type", type);
        XMLStreamWriterHelper.toXMLAttribute(writer, "enc", enc);
        XMLStreamWriterHelper.toXMLAttribute(writer, "itemid", itemid);
        XMLStreamWriterHelper.toXMLAttribute(writer, "local", local);
        XMLStreamWriterHelper.toXMLAttribute(writer, "titem", titem);
        XMLStreamWriterHelper.toXMLAttribute(writer, "sitem", sitem);
        // chg is an int bitfield written as a list of names by ChangeTypeNull.toStringValues;
        // fromXML reverses it with fromStringValues, so the two must stay matched.
        XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "chg", ChangeTypeNull.toStringValues(chg));
        XMLStreamWriterHelper.toXMLAttribute(writer, "ochg", ochg);
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "lock", lock);
        XMLStreamWriterHelper.toXMLAttribute(writer, "lowner", lowner);
        XMLStreamWriterHelper.toXMLAttribute(writer, "date", date);
        writer.writeEndElement(); //end the tag
    }
    public void fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        //first do the attributes
        for(int i=0; i<reader.getAttributeCount(); i++) 
        {
            String attrName = reader.getAttributeLocalName(i);
            if (attrName.equalsIgnoreCase("lver")) {
                lver = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("did")) {
                did = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("latest")) {
                latest = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("type")) {
                type = ItemType.fromValue(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("enc")) {
                enc = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("itemid")) {
                itemid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("local")) {
                local = reader.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("titem")) {
                titem = reader.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("sitem")) {
                sitem = reader.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("chg")) {
                chg = ChangeTypeNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
            } else if (attrName.equalsIgnoreCase("ochg")) {
                ochg = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("lock")) {
                lock = LockLevel.fromValue(reader.getAttributeValue(i));
            } else if (attrName.equalsIgnoreCase("lowner")) {
                lowner = reader.getAttributeValue(i);
            } else if (attrName.equalsIgnoreCase("date")) {
                date = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            }
        }

        // Skips the rest of this element, including any children, so the caller gets the reader
        // back past this element; the reader must still be on the start tag here for getLocalName
        // to give its name.
        XMLStreamReaderHelper.readUntilElementEnd(reader,reader.getLocalName());
    }

    /**
     * Marks an equals call in progress on this instance, so a nested call comparing back against
     * the same object does not recurse forever.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ExtendedItem )) return false;
        ExtendedItem other = (ExtendedItem) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is running, a nested call returns true only for the very object being
        // compared, and false for any other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.lver == other.getLver() &&
            this.did == other.getDid() &&
            this.latest == other.getLatest() &&
            ((this.type==null && other.getType()==null) || 
             (this.type!=null &&
              this.type.equals(other.getType()))) &&
            this.enc == other.getEnc() &&
            this.itemid == other.getItemid() &&
            ((this.local==null && other.getLocal()==null) || 
             (this.local!=null &&
              this.local.equals(other.getLocal()))) &&
            ((this.titem==null && other.getTitem()==null) || 
             (this.titem!=null &&
              this.titem.equals(other.getTitem()))) &&
            ((this.sitem==null && other.getSitem()==null) || 
             (this.sitem!=null &&
              this.sitem.equals(other.getSitem()))) &&
            this.chg == other.getChg() &&
            this.ochg == other.isOchg() &&
            ((this.lock==null && other.getLock()==null) || 
             (this.lock!=null &&
              this.lock.equals(other.getLock()))) &&
            ((this.lowner==null && other.getLowner()==null) || 
             (this.lowner!=null &&
              this.lowner.equals(other.getLowner()))) &&
            ((this.date==null && other.getDate()==null) || 
             (this.date!=null &&
              this.date.equals(other.getDate())));
        // Cleared before returning so the next separate call does the full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a nested call during that time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Adds field values and hashes, so fields equal under equals give equal sums, and overflow
     * simply wraps. Example: lver 2, did 3, every other number 0, every reference null and ochg
     * false gives 1 + 2 + 3 + 1237 = 1243.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        _hashCode += getLver();
        _hashCode += getDid();
        _hashCode += getLatest();
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        _hashCode += getEnc();
        _hashCode += getItemid();
        if (getLocal() != null) {
            _hashCode += getLocal().hashCode();
        }
        if (getTitem() != null) {
            _hashCode += getTitem().hashCode();
        }
        if (getSitem() != null) {
            _hashCode += getSitem().hashCode();
        }
        _hashCode += getChg();
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so ochg always adds one of those
        // two values.
        _hashCode += (isOchg() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getLock() != null) {
            _hashCode += getLock().hashCode();
        }
        if (getLowner() != null) {
            _hashCode += getLowner().hashCode();
        }
        if (getDate() != null) {
            _hashCode += getDate().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
