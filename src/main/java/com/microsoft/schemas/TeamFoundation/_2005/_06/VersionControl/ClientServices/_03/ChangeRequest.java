/*
 * A serializable bean of nine fields (item, vspec, req, did, enc, type, lock, target, targettype)
 * that is written to and read from one XML element through StAX. toXML puts the scalar and enum
 * fields in attributes and item and vspec in child elements, and fromXML reads the same split
 * back. While reading, the concrete VersionSpec subclass is chosen from the xsi:type attribute.
 * equals and hashCode cover all nine fields, and per-instance markers stop re-entrant calls from
 * recursing. Setters and getters store and hand out the same references.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ChangeRequest implements Serializable{
	private ItemSpec item;
	private VersionSpec vspec;
	private RequestType req;
	private int did;
	private int enc;
	private ItemType type;
	private LockLevel lock;
	private String target;
    private ItemType targettype;
    
	public ChangeRequest() {
	}
	public ChangeRequest(ItemSpec item, VersionSpec vspec, RequestType req, int did, int enc, ItemType type, LockLevel lock, String target, ItemType targettype) {
		this.item = item;
		this.vspec = vspec;
		this.req = req;
		this.did = did;
		this.enc = enc;
		this.type = type;
		this.lock = lock;
		this.target = target;
		this.targettype = targettype;
	}

	public ItemSpec getItem() {
		return item;
	}

	public void setItem(ItemSpec item) {
		this.item = item;
	}

	public VersionSpec getVspec() {
		return vspec;
	}

	public void setVspec(VersionSpec vspec) {
		this.vspec = vspec;
	}

	public RequestType getReq() {
		return req;
	}

	public void setReq(RequestType req) {
		this.req = req;
	}

	public int getDid() {
		return did;
	}

	public void setDid(int did) {
		this.did = did;
	}

	public int getEnc() {
		return enc;
	}

	public void setEnc(int enc) {
		this.enc = enc;
	}

	public ItemType getType() {
		return type;
	}

	public void setType(ItemType type) {
		this.type = type;
	}

	public LockLevel getLock() {
		return lock;
	}

	public void setLock(LockLevel lock) {
		this.lock = lock;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public ItemType getTargettype() {
		return targettype;
	}

	public void setTargettype(ItemType targettype) {
		this.targettype = targettype;
	}

	/**
	 * Every attribute is written straight after writeStartElement and before item and vspec,
	 * because StAX accepts attributes only while the start tag is still open; moving a child write
	 * above them breaks the output. A null item or vspec produces no child element.
	 */
	public void toXML(XMLStreamWriter xsw_, String name) throws XMLStreamException {
		xsw_.writeStartElement(name);
		XMLStreamWriterHelper.enumToXMLAttribute(xsw_, "req", this.req);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "did", this.did);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "enc", this.enc);
		XMLStreamWriterHelper.enumToXMLAttribute(xsw_, "type", this.type);
		XMLStreamWriterHelper.enumToXMLAttribute(xsw_, "lock", this.lock);
		XMLStreamWriterHelper.toXMLAttribute(xsw_, "target", this.target);
		XMLStreamWriterHelper.enumToXMLAttribute(xsw_, "targettype", this.targettype);
		if (this.item != null) item.toXML(xsw_, "item");
		if (this.vspec != null) vspec.toXML(xsw_, "vspec");
		xsw_.writeEndElement();
	}
	/**
	 * Expects the reader on this element's start tag. Attribute names match case-insensitively,
	 * and an absent attribute leaves its field unchanged, so a fresh instance keeps 0 for did and
	 * enc and null for the rest.
	 */
	public void fromXML(XMLStreamReader xsr_) throws XMLStreamException {
		for(int i = 0; i < xsr_.getAttributeCount(); i++) {
			String name_ = xsr_.getAttributeLocalName(i);
			if(name_.equalsIgnoreCase("req")) this.req = RequestType.fromValue(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("did")) this.did = XMLStreamReaderHelper.intFromXMLAttribute(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("enc")) this.enc = XMLStreamReaderHelper.intFromXMLAttribute(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("type")) this.type = ItemType.fromValue(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("lock")) this.lock = LockLevel.fromValue(xsr_.getAttributeValue(i));
			else if(name_.equalsIgnoreCase("target")) this.target = xsr_.getAttributeValue(i);
			else if(name_.equalsIgnoreCase("targettype")) this.targettype = ItemType.fromValue(xsr_.getAttributeValue(i));
		}

		int event_;
		// Steps through the children with next() and ignores text and other events. item and vspec
		// are parsed by their own types, and any other child is skipped whole. The loop stops at
		// the first END_ELEMENT it meets, which is this element's end tag only if each delegate
		// leaves the cursor on its own child's end tag.
		do {
			event_ = xsr_.next();
			if(event_ == XMLStreamConstants.START_ELEMENT) {
				String name_ = xsr_.getLocalName();
				if(name_.equalsIgnoreCase("item")) {
					this.item = new ItemSpec();
					this.item.fromXML(xsr_);
				}
				else if(name_.equalsIgnoreCase("vspec")) {
					// The VersionSpec subclass is picked by a case-insensitive match of the
					// xsi:type value against five names, and the chosen object then parses its own
					// element.
					String type_ = xsr_.getAttributeValue(null, "xsi:type");
					if (type_.equalsIgnoreCase("LabelVersionSpec")) this.vspec = new LabelVersionSpec();
					else if (type_.equalsIgnoreCase("LatestVersionSpec")) this.vspec = new LatestVersionSpec();
					else if (type_.equalsIgnoreCase("WorkspaceVersionSpec")) this.vspec = new WorkspaceVersionSpec();
					else if (type_.equalsIgnoreCase("DateVersionSpec")) this.vspec = new DateVersionSpec();
					else if (type_.equalsIgnoreCase("ChangesetVersionSpec")) this.vspec = new ChangesetVersionSpec();
					this.vspec.fromXML(xsr_);
				}
				else XMLStreamReaderHelper.readUntilElementEnd(xsr_, name_);
			}
		} while(event_ != XMLStreamConstants.END_ELEMENT);
	}

	/**
	 * Holds the object being compared while equals runs, so that a nested call back into this
	 * instance does not recurse; it is reset to null before the result is returned.
	 */
	private Object __equalsCalc = null;
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof ChangeRequest)) return false;
		ChangeRequest other = (ChangeRequest) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		// A call that arrives during a comparison returns true only for the object already being
		// compared and false for any other.
		if (__equalsCalc != null) { 
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		_equals = (
			 
			(this.item==null && other.getItem()==null || 
			this.item!=null &&
			this.item.equals(other.getItem()))
			&&
			 
			(this.vspec==null && other.getVspec()==null || 
			this.vspec!=null &&
			this.vspec.equals(other.getVspec()))
			&&
			 
			(this.req==null && other.getReq()==null || 
			this.req!=null &&
			this.req.equals(other.getReq()))
			&&
			this.did==other.getDid() &&
			this.enc==other.getEnc() &&
			 
			(this.type==null && other.getType()==null || 
			this.type!=null &&
			this.type.equals(other.getType()))
			&&
			 
			(this.lock==null && other.getLock()==null || 
			this.lock!=null &&
			this.lock.equals(other.getLock()))
			&&
			 
			(this.target==null && other.getTarget()==null || 
			this.target!=null &&
			this.target.equals(other.getTarget()))
			&&
			 
			(this.targettype==null && other.getTargettype()==null || 
			this.targettype!=null &&
			this.targettype.equals(other.getTargettype()))
		);
		__equalsCalc = null;
		return _equals;
	}
	/**
	 * While set, hashCode returns 0 to a re-entrant call instead of recursing.
	 */
	private boolean __hashCodeCalc = false;
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// The hash is 1 plus did, enc and the hashes of the non-null references; for example, did
		// 3, enc 5 and all references null give 1 + 3 + 5 = 9. int overflow wraps silently.
		int _hashCode = 1;
		if (getItem() != null) {
			_hashCode += getItem().hashCode();
		}
		if (getVspec() != null) {
			_hashCode += getVspec().hashCode();
		}
		if (getReq() != null) {
			_hashCode += getReq().hashCode();
		}
		_hashCode += getDid();
		_hashCode += getEnc();
		if (getType() != null) {
			_hashCode += getType().hashCode();
		}
		if (getLock() != null) {
			_hashCode += getLock().hashCode();
		}
		if (getTarget() != null) {
			_hashCode += getTarget().hashCode();
		}
		if (getTargettype() != null) {
			_hashCode += getTargettype().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
