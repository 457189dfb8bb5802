/*
 * Holds one conflict record as a flat set of ints, strings, byte arrays, booleans and enum values,
 * and converts it to and from a single XML element. Every field becomes one attribute of that
 * element, so toXML and fromXML use the same attribute names. The three change fields are kept as
 * ints but travel as lists of names through ChangeTypeNull. The equals and hashCode methods
 * compare and hash every field, byte arrays by content. Each one carries a per-instance re-entry
 * flag under the instance lock, so a nested call on the same object returns early instead of
 * recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A field that fromXML does not find in the element keeps the value it already had, which for a
 * new instance is 0, null or false.
 */
public class Conflict implements Serializable {

	/**
	 * Plain ints written and parsed as numeric attributes; like every field, they are compared
	 * with == in equals and simply added into hashCode.
	 */
	private int cid;
	private int pcid;
	/**
	 * Held as an int bit set, not a single number: toXML turns it into names with
	 * ChangeTypeNull.toStringValues and fromXML rebuilds the int with fromStringValues. The same
	 * applies to ylchg and bchg.
	 */
	private int ychg;
	private String ysitem;
	private String ysitemsrc;
	private int yenc;
	/**
	 * Enum-typed fields such as this one may be null; equals treats two nulls as equal, and
	 * hashCode skips a null one.
	 */
	private ItemType ytype;
	private int yver;
	private int yitemid;
	private int ydid;
	private int ylchg;
	private int ylmver;
	private String bsitem;
	private int benc;
	private int bitemid;
	private int bver;
	/**
	 * Compared by content with Arrays.equals and hashed as the sum of its byte values. thash is
	 * handled the same way.
	 */
	private byte[] bhash;
	private int bdid;
	private ItemType btype;
	private int bchg;
	private int titemid;
	private int tver;
	private String tsitem;
	private int tenc;
	private byte[] thash;
	private int tdid;
	private ItemType ttype;
	private int tlmver;
	private String srclitem;
	private String tgtlitem;
	/**
	 * Read with ConflictType.fromValue and written through enumToXMLAttribute. res is handled the
	 * same way through Resolution.
	 */
	private ConflictType ctype;
	private int reason;
	/**
	 * Booleans are parsed with booleanFromXMLAttribute. In hashCode each adds the Boolean hash,
	 * 1231 for true and 1237 for false.
	 */
	private boolean isnamecflict;
	private boolean isforced;
	private Resolution res;
	private boolean isresolved;
	private String bdurl;
	private String tdurl;
	private String ydurl;
	private int copt;

	/**
	 * Leaves every field at its Java default until setters or fromXML fill it in.
	 */
	public Conflict() {
	}

	/**
	 * Takes one argument per field, in the same order the fields are declared. Because the arrays
	 * are assigned, not cloned, the caller and this object share the bhash and thash arrays.
	 */
	public Conflict(
			int cid,
			int pcid,
			int ychg,
			String ysitem,
			String ysitemsrc,
			int yenc,
			ItemType ytype,
			int yver,
			int yitemid,
			int ydid,
			int ylchg,
			int ylmver,
			String bsitem,
			int benc,
			int bitemid,
			int bver,
			byte[] bhash,
			int bdid,
			ItemType btype,
			int bchg,
			int titemid,
			int tver,
			String tsitem,
			int tenc,
			byte[] thash,
			int tdid,
			ItemType ttype,
			int tlmver,
			String srclitem,
			String tgtlitem,
			ConflictType ctype,
			int reason,
			boolean isnamecflict,
			boolean isforced,
			Resolution res,
			boolean isresolved,
			String bdurl,
			String tdurl,
			String ydurl,
			int copt) {
		// Each assignment copies the argument of the same name. Changing a shared array after this
		// call changes what equals and hashCode see.
		this.cid = cid;
		this.pcid = pcid;
		this.ychg = ychg;
		this.ysitem = ysitem;
		this.ysitemsrc = ysitemsrc;
		this.yenc = yenc;
		this.ytype = ytype;
		this.yver = yver;
		this.yitemid = yitemid;
		this.ydid = ydid;
		this.ylchg = ylchg;
		this.ylmver = ylmver;
		this.bsitem = bsitem;
		this.benc = benc;
		this.bitemid = bitemid;
		this.bver = bver;
		this.bhash = bhash;
		this.bdid = bdid;
		this.btype = btype;
		this.bchg = bchg;
		this.titemid = titemid;
		this.tver = tver;
		this.tsitem = tsitem;
		this.tenc = tenc;
		this.thash = thash;
		this.tdid = tdid;
		this.ttype = ttype;
		this.tlmver = tlmver;
		this.srclitem = srclitem;
		this.tgtlitem = tgtlitem;
		this.ctype = ctype;
		this.reason = reason;
		this.isnamecflict = isnamecflict;
		this.isforced = isforced;
		this.res = res;
		this.isresolved = isresolved;
		this.bdurl = bdurl;
		this.tdurl = tdurl;
		this.ydurl = ydurl;
		this.copt = copt;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getPcid() {
		return pcid;
	}

	public void setPcid(int pcid) {
		this.pcid = pcid;
	}

	/**
	 * Returns the raw bit set; the names written to XML are derived from it only inside toXML.
	 */
	public int getYchg() {
		return ychg;
	}

	public void setYchg(int ychg) {
		this.ychg = ychg;
	}

	public String getYsitem() {
		return ysitem;
	}

	public void setYsitem(String ysitem) {
		this.ysitem = ysitem;
	}

	public String getYsitemsrc() {
		return ysitemsrc;
	}

	public void setYsitemsrc(String ysitemsrc) {
		this.ysitemsrc = ysitemsrc;
	}

	public int getYenc() {
		return yenc;
	}

	public void setYenc(int yenc) {
		this.yenc = yenc;
	}

	public ItemType getYtype() {
		return ytype;
	}

	public void setYtype(ItemType ytype) {
		this.ytype = ytype;
	}

	public int getYver() {
		return yver;
	}

	public void setYver(int yver) {
		this.yver = yver;
	}

	public int getYitemid() {
		return yitemid;
	}

	public void setYitemid(int yitemid) {
		this.yitemid = yitemid;
	}

	public int getYdid() {
		return ydid;
	}

	public void setYdid(int ydid) {
		this.ydid = ydid;
	}

	public int getYlchg() {
		return ylchg;
	}

	public void setYlchg(int ylchg) {
		this.ylchg = ylchg;
	}

	public int getYlmver() {
		return ylmver;
	}

	public void setYlmver(int ylmver) {
		this.ylmver = ylmver;
	}

	public String getBsitem() {
		return bsitem;
	}

	public void setBsitem(String bsitem) {
		this.bsitem = bsitem;
	}

	public int getBenc() {
		return benc;
	}

	public void setBenc(int benc) {
		this.benc = benc;
	}

	public int getBitemid() {
		return bitemid;
	}

	public void setBitemid(int bitemid) {
		this.bitemid = bitemid;
	}

	public int getBver() {
		return bver;
	}

	public void setBver(int bver) {
		this.bver = bver;
	}

	/**
	 * Returns the stored array itself, so writing into it alters this object's equality and hash.
	 */
	public byte[] getBhash() {
		return bhash;
	}

	/**
	 * Stores the given reference as is; the same holds for setThash.
	 */
	public void setBhash(byte[] bhash) {
		this.bhash = bhash;
	}

	public int getBdid() {
		return bdid;
	}

	public void setBdid(int bdid) {
		this.bdid = bdid;
	}

	public ItemType getBtype() {
		return btype;
	}

	public void setBtype(ItemType btype) {
		this.btype = btype;
	}

	public int getBchg() {
		return bchg;
	}

	public void setBchg(int bchg) {
		this.bchg = bchg;
	}

	public int getTitemid() {
		return titemid;
	}

	public void setTitemid(int titemid) {
		this.titemid = titemid;
	}

	public int getTver() {
		return tver;
	}

	public void setTver(int tver) {
		this.tver = tver;
	}

	public String getTsitem() {
		return tsitem;
	}

	public void setTsitem(String tsitem) {
		this.tsitem = tsitem;
	}

	public int getTenc() {
		return tenc;
	}

	public void setTenc(int tenc) {
		this.tenc = tenc;
	}

	public byte[] getThash() {
		return thash;
	}

	public void setThash(byte[] thash) {
		this.thash = thash;
	}

	public int getTdid() {
		return tdid;
	}

	public void setTdid(int tdid) {
		this.tdid = tdid;
	}

	public ItemType getTtype() {
		return ttype;
	}

	public void setTtype(ItemType ttype) {
		this.ttype = ttype;
	}

	public int getTlmver() {
		return tlmver;
	}

	public void setTlmver(int tlmver) {
		this.tlmver = tlmver;
	}

	public String getSrclitem() {
		return srclitem;
	}

	public void setSrclitem(String srclitem) {
		this.srclitem = srclitem;
	}

	public String getTgtlitem() {
		return tgtlitem;
	}

	public void setTgtlitem(String tgtlitem) {
		this.tgtlitem = tgtlitem;
	}

	public ConflictType getCtype() {
		return ctype;
	}

	public void setCtype(ConflictType ctype) {
		this.ctype = ctype;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	/**
	 * The doubled "is" prefix comes from pairing the accessor prefix with the field name
	 * isnamecflict; isIsforced and isIsresolved follow the same pattern.
	 */
	public boolean isIsnamecflict() {
		return isnamecflict;
	}

	public void setIsnamecflict(boolean isnamecflict) {
		this.isnamecflict = isnamecflict;
	}

	public boolean isIsforced() {
		return isforced;
	}

	public void setIsforced(boolean isforced) {
		this.isforced = isforced;
	}

	public Resolution getRes() {
		return res;
	}

	public void setRes(Resolution res) {
		this.res = res;
	}

	public boolean isIsresolved() {
		return isresolved;
	}

	public void setIsresolved(boolean isresolved) {
		this.isresolved = isresolved;
	}

	public String getBdurl() {
		return bdurl;
	}

	public void setBdurl(String bdurl) {
		this.bdurl = bdurl;
	}

	public String getTdurl() {
		return tdurl;
	}

	public void setTdurl(String tdurl) {
		this.tdurl = tdurl;
	}

	public String getYdurl() {
		return ydurl;
	}

	public void setYdurl(String ydurl) {
		this.ydurl = ydurl;
	}

	public int getCopt() {
		return copt;
	}

	public void setCopt(int copt) {
		this.copt = copt;
	}

	/**
	 * Writes one empty element whose attributes hold the whole record. Fields are emitted in
	 * declaration order, one helper call each, and the element gets no child content. The caller
	 * chooses the element name, so the same object can be written under different tags.
	 */
	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		// Must come before any attribute call, because StAX attributes attach to the start element
		// most recently written.
		writer.writeStartElement(elementName);

		XMLStreamWriterHelper.toXMLAttribute(writer, "cid", cid);
		XMLStreamWriterHelper.toXMLAttribute(writer, "pcid", pcid);
		// The int bit set is first expanded into change-type names, and bitfieldEnumToXMLAttribute
		// writes those names as one attribute. ylchg and bchg go through the same two steps.
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "ychg", ChangeTypeNull.toStringValues(ychg));
		XMLStreamWriterHelper.toXMLAttribute(writer, "ysitem", ysitem);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ysitemsrc", ysitemsrc);
		XMLStreamWriterHelper.toXMLAttribute(writer, "yenc", yenc);
		// Enum fields go through enumToXMLAttribute rather than toXMLAttribute, and fromXML reads
		// them back with each enum's fromValue.
		XMLStreamWriterHelper.enumToXMLAttribute(writer, "ytype", ytype);
		XMLStreamWriterHelper.toXMLAttribute(writer, "yver", yver);
		XMLStreamWriterHelper.toXMLAttribute(writer, "yitemid", yitemid);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ydid", ydid);
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "ylchg", ChangeTypeNull.toStringValues(ylchg));
		XMLStreamWriterHelper.toXMLAttribute(writer, "ylmver", ylmver);
		XMLStreamWriterHelper.toXMLAttribute(writer, "bsitem", bsitem);
		XMLStreamWriterHelper.toXMLAttribute(writer, "benc", benc);
		XMLStreamWriterHelper.toXMLAttribute(writer, "bitemid", bitemid);
		XMLStreamWriterHelper.toXMLAttribute(writer, "bver", bver);
		// The byte array goes through the toXMLAttribute overload for byte[]; fromXML reads it
		// back with byteArrayFromXMLAttribute.
		XMLStreamWriterHelper.toXMLAttribute(writer, "bhash", bhash);
		XMLStreamWriterHelper.toXMLAttribute(writer, "bdid", bdid);
		XMLStreamWriterHelper.enumToXMLAttribute(writer, "btype", btype);
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "bchg", ChangeTypeNull.toStringValues(bchg));
		XMLStreamWriterHelper.toXMLAttribute(writer, "titemid", titemid);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tver", tver);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tsitem", tsitem);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tenc", tenc);
		XMLStreamWriterHelper.toXMLAttribute(writer, "thash", thash);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tdid", tdid);
		XMLStreamWriterHelper.enumToXMLAttribute(writer, "ttype", ttype);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tlmver", tlmver);
		XMLStreamWriterHelper.toXMLAttribute(writer, "srclitem", srclitem);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tgtlitem", tgtlitem);
		XMLStreamWriterHelper.enumToXMLAttribute(writer, "ctype", ctype);
		XMLStreamWriterHelper.toXMLAttribute(writer, "reason", reason);
		XMLStreamWriterHelper.toXMLAttribute(writer, "isnamecflict", isnamecflict);
		XMLStreamWriterHelper.toXMLAttribute(writer, "isforced", isforced);
		XMLStreamWriterHelper.enumToXMLAttribute(writer, "res", res);
		XMLStreamWriterHelper.toXMLAttribute(writer, "isresolved", isresolved);
		XMLStreamWriterHelper.toXMLAttribute(writer, "bdurl", bdurl);
		XMLStreamWriterHelper.toXMLAttribute(writer, "tdurl", tdurl);
		XMLStreamWriterHelper.toXMLAttribute(writer, "ydurl", ydurl);
		XMLStreamWriterHelper.toXMLAttribute(writer, "copt", copt);

		// Closes the element opened above, so the output is self-contained for the caller.
		writer.writeEndElement();
	}

	/**
	 * Fills this object from the attributes of the element the reader is on, then advances past
	 * that element. StAX only allows getAttributeCount and getAttributeValue on a start element,
	 * so the reader must be positioned there when this is called.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		// Walks the attributes by index in document order. When the same name appears twice, the
		// later value overwrites the earlier one.
		for (int i = 0; i < reader.getAttributeCount(); i++) {

			String name = reader.getAttributeLocalName(i);
			// Names are matched without regard to case, so "CID" and "cid" both set cid. An
			// attribute matching none of the branches is skipped silently.
			if (name.equalsIgnoreCase("cid")) {
				cid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("pcid")) {
				pcid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("ychg")) {
				// Reverses the encoding in toXML: the attribute text is split into change-type
				// names, and ChangeTypeNull rebuilds the int bit set from them.
				ychg = ChangeTypeNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
			} else if (name.equalsIgnoreCase("ysitem")) {
				// String attributes are stored exactly as read, with no parsing or trimming.
				ysitem = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("ysitemsrc")) {
				ysitemsrc = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("yenc")) {
				yenc = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("ytype")) {
				// The enum value comes straight from the attribute text through
				// ItemType.fromValue.
				ytype = ItemType.fromValue(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("yver")) {
				yver = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("yitemid")) {
				yitemid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("ydid")) {
				ydid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("ylchg")) {
				ylchg = ChangeTypeNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
			} else if (name.equalsIgnoreCase("ylmver")) {
				ylmver = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bsitem")) {
				bsitem = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("benc")) {
				benc = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bitemid")) {
				bitemid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bver")) {
				bver = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bhash")) {
				// Replaces the array reference outright, so a previously shared array is no longer
				// linked to this object.
				bhash = XMLStreamReaderHelper.byteArrayFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bdid")) {
				bdid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("btype")) {
				btype = ItemType.fromValue(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bchg")) {
				bchg = ChangeTypeNull.fromStringValues(XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
			} else if (name.equalsIgnoreCase("titemid")) {
				titemid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("tver")) {
				tver = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("tsitem")) {
				tsitem = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("tenc")) {
				tenc = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("thash")) {
				thash = XMLStreamReaderHelper.byteArrayFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("tdid")) {
				tdid = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("ttype")) {
				ttype = ItemType.fromValue(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("tlmver")) {
				tlmver = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("srclitem")) {
				srclitem = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("tgtlitem")) {
				tgtlitem = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("ctype")) {
				ctype = ConflictType.fromValue(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("reason")) {
				reason = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("isnamecflict")) {
				isnamecflict = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("isforced")) {
				isforced = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("res")) {
				res = Resolution.fromValue(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("isresolved")) {
				isresolved = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			} else if (name.equalsIgnoreCase("bdurl")) {
				bdurl = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("tdurl")) {
				tdurl = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("ydurl")) {
				ydurl = reader.getAttributeValue(i);
			} else if (name.equalsIgnoreCase("copt")) {
				copt = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			}
		}
		// Called last, because it moves the reader on and the attributes of this element would no
		// longer be readable afterwards. It receives the current element's local name, so it reads
		// until the end of this element.
		XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
	}

	// Guards against infinite recursion when comparing cyclic object graphs.
	private Object __equalsCalc = null;

	/**
	 * Compares every field in declaration order and stops at the first mismatch through &&
	 * short-circuiting. It is synchronized so that only one thread at a time can use the
	 * __equalsCalc re-entry marker on this instance.
	 */
	public synchronized boolean equals(Object obj) {
		// Rejects null and every object that is not a Conflict before the cast below, so the cast
		// cannot fail.
		if (!(obj instanceof Conflict))
			return false;
		Conflict other = (Conflict) obj;
		if (obj == null)
			return false;
		// Identity shortcut: an object equals itself without comparing any fields.
		if (this == obj)
			return true;
		// A non-null marker means a comparison on this instance is already under way. A nested
		// call then answers true only if it is asked about the same object that the outer call is
		// comparing.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		// Set before the field comparisons, so a nested call made from inside them sees the
		// marker.
		__equalsCalc = obj;
		boolean _equals;
		// Each nullable field counts as equal when both sides are null, or when this side is
		// non-null and equals the other. For example, ysitem null against "a" fails the first
		// alternative and also the second, so the whole result is false.
		_equals = this.cid == other.getCid() &&
				this.pcid == other.getPcid() &&
				this.ychg == other.getYchg() &&
				((this.ysitem == null && other.getYsitem() == null) ||
						(this.ysitem != null &&
								this.ysitem.equals(other.getYsitem()))) &&
				((this.ysitemsrc == null && other.getYsitemsrc() == null) ||
						(this.ysitemsrc != null &&
								this.ysitemsrc.equals(other.getYsitemsrc()))) &&
				this.yenc == other.getYenc() &&
				((this.ytype == null && other.getYtype() == null) ||
						(this.ytype != null &&
								this.ytype.equals(other.getYtype()))) &&
				this.yver == other.getYver() &&
				this.yitemid == other.getYitemid() &&
				this.ydid == other.getYdid() &&
				this.ylchg == other.getYlchg() &&
				this.ylmver == other.getYlmver() &&
				((this.bsitem == null && other.getBsitem() == null) ||
						(this.bsitem != null &&
								this.bsitem.equals(other.getBsitem()))) &&
				this.benc == other.getBenc() &&
				this.bitemid == other.getBitemid() &&
				this.bver == other.getBver() &&
				((this.bhash == null && other.getBhash() == null) ||
						(this.bhash != null &&
								java.util.Arrays.equals(this.bhash, other.getBhash()))) &&
				this.bdid == other.getBdid() &&
				((this.btype == null && other.getBtype() == null) ||
						(this.btype != null &&
								this.btype.equals(other.getBtype()))) &&
				this.bchg == other.getBchg() &&
				this.titemid == other.getTitemid() &&
				this.tver == other.getTver() &&
				((this.tsitem == null && other.getTsitem() == null) ||
						(this.tsitem != null &&
								this.tsitem.equals(other.getTsitem()))) &&
				this.tenc == other.getTenc() &&
				((this.thash == null && other.getThash() == null) ||
						(this.thash != null &&
								java.util.Arrays.equals(this.thash, other.getThash()))) &&
				this.tdid == other.getTdid() &&
				((this.ttype == null && other.getTtype() == null) ||
						(this.ttype != null &&
								this.ttype.equals(other.getTtype()))) &&
				this.tlmver == other.getTlmver() &&
				((this.srclitem == null && other.getSrclitem() == null) ||
						(this.srclitem != null &&
								this.srclitem.equals(other.getSrclitem()))) &&
				((this.tgtlitem == null && other.getTgtlitem() == null) ||
						(this.tgtlitem != null &&
								this.tgtlitem.equals(other.getTgtlitem()))) &&
				((this.ctype == null && other.getCtype() == null) ||
						(this.ctype != null &&
								this.ctype.equals(other.getCtype()))) &&
				this.reason == other.getReason() &&
				this.isnamecflict == other.isIsnamecflict() &&
				this.isforced == other.isIsforced() &&
				((this.res == null && other.getRes() == null) ||
						(this.res != null &&
								this.res.equals(other.getRes()))) &&
				this.isresolved == other.isIsresolved() &&
				((this.bdurl == null && other.getBdurl() == null) ||
						(this.bdurl != null &&
								this.bdurl.equals(other.getBdurl()))) &&
				((this.tdurl == null && other.getTdurl() == null) ||
						(this.tdurl != null &&
								this.tdurl.equals(other.getTdurl()))) &&
				((this.ydurl == null && other.getYdurl() == null) ||
						(this.ydurl != null &&
								this.ydurl.equals(other.getYdurl()))) &&
				this.copt == other.getCopt();
		// Cleared so that later, separate calls compare fields again instead of falling into the
		// re-entry branch.
		__equalsCalc = null;
		return _equals;
	}

	// Guards against infinite recursion when hashing cyclic object graphs.
	private boolean __hashCodeCalc = false;

	/**
	 * Sums the contributions of all fields, starting from 1. Overflow simply wraps around in int
	 * arithmetic. Equal objects get equal sums, because each field adds a value that depends only
	 * on its content. The method is synchronized because __hashCodeCalc is per-instance state.
	 */
	public synchronized int hashCode() {
		// A nested call made while this instance is being hashed contributes 0 instead of
		// recursing.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Ints are added directly. For example, cid 5 and pcid 3 with every other field zero, null
		// or false add up to 1 + 5 + 3 plus the three Boolean hashes.
		int _hashCode = 1;
		_hashCode += getCid();
		_hashCode += getPcid();
		_hashCode += getYchg();
		if (getYsitem() != null) {
			_hashCode += getYsitem().hashCode();
		}
		if (getYsitemsrc() != null) {
			_hashCode += getYsitemsrc().hashCode();
		}
		_hashCode += getYenc();
		if (getYtype() != null) {
			_hashCode += getYtype().hashCode();
		}
		_hashCode += getYver();
		_hashCode += getYitemid();
		_hashCode += getYdid();
		_hashCode += getYlchg();
		_hashCode += getYlmver();
		if (getBsitem() != null) {
			_hashCode += getBsitem().hashCode();
		}
		_hashCode += getBenc();
		_hashCode += getBitemid();
		_hashCode += getBver();
		// Each byte is boxed through reflection, and a Byte's hash is its own value, so the array
		// adds the sum of its bytes. For example, {1, -2} adds -1. The isArray check never matches
		// for a byte array's elements.
		if (getBhash() != null) {
			for (int i = 0;
				 i < java.lang.reflect.Array.getLength(getBhash());
				 i++) {
				Object obj = java.lang.reflect.Array.get(getBhash(), i);
				if (obj != null &&
						!obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		_hashCode += getBdid();
		if (getBtype() != null) {
			_hashCode += getBtype().hashCode();
		}
		_hashCode += getBchg();
		_hashCode += getTitemid();
		_hashCode += getTver();
		if (getTsitem() != null) {
			_hashCode += getTsitem().hashCode();
		}
		_hashCode += getTenc();
		if (getThash() != null) {
			for (int i = 0;
				 i < java.lang.reflect.Array.getLength(getThash());
				 i++) {
				Object obj = java.lang.reflect.Array.get(getThash(), i);
				if (obj != null &&
						!obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		_hashCode += getTdid();
		if (getTtype() != null) {
			_hashCode += getTtype().hashCode();
		}
		_hashCode += getTlmver();
		if (getSrclitem() != null) {
			_hashCode += getSrclitem().hashCode();
		}
		if (getTgtlitem() != null) {
			_hashCode += getTgtlitem().hashCode();
		}
		if (getCtype() != null) {
			_hashCode += getCtype().hashCode();
		}
		_hashCode += getReason();
		// Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so even a default-constructed object
		// gets a hash well above 1.
		_hashCode += (isIsnamecflict() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		_hashCode += (isIsforced() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		if (getRes() != null) {
			_hashCode += getRes().hashCode();
		}
		_hashCode += (isIsresolved() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		if (getBdurl() != null) {
			_hashCode += getBdurl().hashCode();
		}
		if (getTdurl() != null) {
			_hashCode += getTdurl().hashCode();
		}
		if (getYdurl() != null) {
			_hashCode += getYdurl().hashCode();
		}
		_hashCode += getCopt();
		// Reset before returning so that the next top-level call hashes normally instead of
		// returning 0.
		__hashCodeCalc = false;
		return _hashCode;
	}

}
