package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Data object for one user or group identity, written to and read from a single XML element.
 * Equality and hashing cover all thirteen fields.
 */
public class Identity implements Serializable {
	/* Decides the type of a given Identity */
	private IdentityType type;

	/*
	 * The security identifier (SID) of the user or group.
	 */
	private String sid;

	/*
	 * The name of the user or group that is suitable for display in user
	 * interfaces.
	 */
	private java.lang.String displayName;

	/*
	 * Describes the user or group.
	 */
	private java.lang.String description;

	/*
	 * The name of the domain that contains the user or group.
	 */
	private java.lang.String domain;

	/*
	 * The account name of the user or group.
	 */
	private java.lang.String accountName;

	/*
	 * The distinguished name of the user or group.
	 */
	private java.lang.String distinguishedName;

	/*
	 * The e-mail address of the user or group.
	 */
	private java.lang.String mailAddress;

	/*
	 * Determines if an application group is of a special type.
	 */
	private ApplicationGroupSpecialType specialType;

	/*
	 * Indicates whether the user or group has been deleted.
	 */
	private boolean deleted;

	/*
	 * The members of the group.
	 */
	private java.lang.String[] members;

	/*
	 * The groups that the user or group is a member of.
	 */
	private java.lang.String[] memberOf;

	/* Returns true if the identity is a security group */
	private java.lang.Boolean securityGroup;

	/**
	 * While equals runs, equalsCalc holds the argument. A nested call with that same argument
	 * returns true instead of recursing. hashCodeCalc works the same way for hashCode: a nested
	 * call returns 0.
	 */
	private Object equalsCalc = null;
	private boolean hashCodeCalc = false;

	public Identity() {
	}

	public Identity(
			IdentityType type, String sid, java.lang.String displayName,
			java.lang.String description, java.lang.String domain,
			java.lang.String accountName, java.lang.String distinguishedName,
			java.lang.String mailAddress,
			ApplicationGroupSpecialType specialType, boolean deleted,
			java.lang.String[] members, java.lang.String[] memberOf,
			java.lang.Boolean securityGroup) {
		this.type = type;
		this.sid = sid;
		this.displayName = displayName;
		this.description = description;
		this.domain = domain;
		this.accountName = accountName;
		this.distinguishedName = distinguishedName;
		this.mailAddress = mailAddress;
		this.specialType = specialType;
		this.deleted = deleted;
		this.members = members;
		this.memberOf = memberOf;
		this.securityGroup = securityGroup;
	}

	/*
	 * Gets the Type of Identity
	 */
	public IdentityType getType() {
		return type;
	}

	/*
	 * Sets the Type of Identity
	 */
	public void setType(IdentityType type) {
		this.type = type;
	}

	/*
	 * The security identifier (SID) of the user or group.
	 */
	public String getSid() {
		return sid;
	}

	/*
	 * The security identifier (SID) of the user or group.
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	/*
	 * The name of the user or group that is suitable for display in user
	 * interfaces.
	 */
	public java.lang.String getDisplayName() {
		return displayName;
	}

	/*
	 * The name of the user or group that is suitable for display in user
	 * interfaces.
	 */
	public void setDisplayName(java.lang.String displayName) {
		this.displayName = displayName;
	}

	/*
	 * Describes the user or group.
	 */
	public java.lang.String getDescription() {
		return description;
	}

	/*
	 * Describes the user or group.
	 */
	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	/*
	 * The name of the domain that contains the user or group.
	 */
	public java.lang.String getDomain() {
		return domain;
	}

	/*
	 * The name of the domain that contains the user or group.
	 */
	public void setDomain(java.lang.String domain) {
		this.domain = domain;
	}

	/*
	 * The account name of the user or group.
	 */
	public java.lang.String getAccountName() {
		return accountName;
	}

	/*
	 * The account name of the user or group.
	 */
	public void setAccountName(java.lang.String accountName) {
		this.accountName = accountName;
	}

	/*
	 * The distinguished name of the user or group.
	 */
	public java.lang.String getDistinguishedName() {
		return distinguishedName;
	}

	/*
	 * The distinguished name of the user or group.
	 */
	public void setDistinguishedName(java.lang.String distinguishedName) {
		this.distinguishedName = distinguishedName;
	}

	/*
	 * The e-mail address of the user or group.
	 */
	public java.lang.String getMailAddress() {
		return mailAddress;
	}

	/*
	 * The e-mail address of the user or group.
	 */
	public void setMailAddress(java.lang.String mailAddress) {
		this.mailAddress = mailAddress;
	}

	/*
	 * Determines if an application group is of a special type.
	 */
	public ApplicationGroupSpecialType getSpecialType() {
		return specialType;
	}

	/*
	 * Determines if an application group is of a special type.
	 */
	public void setSpecialType(ApplicationGroupSpecialType specialType) {
		this.specialType = specialType;
	}

	/*
	 * Indicates whether the user or group has been deleted.
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/*
	 * Indicates whether the user or group has been deleted.
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/*
	 * The members of the group.
	 */
	public java.lang.String[] getMembers() {
		return members;
	}

	/*
	 * The members of the group.
	 */
	public void setMembers(java.lang.String[] members) {
		this.members = members;
	}

	/*
	 * The groups that the user or group is a member of.
	 */
	public java.lang.String[] getMemberOf() {
		return memberOf;
	}

	/*
	 * The groups that the user or group is a member of.
	 */
	public void setMemberOf(java.lang.String[] memberOf) {
		this.memberOf = memberOf;
	}

	/* Returns true if the identity is a security group */
	public java.lang.Boolean getSecurityGroup() {
		return securityGroup;
	}

	/* Returns true if the identity is a security group */
	public void setSecurityGroup(java.lang.Boolean securityGroup) {
		this.securityGroup = securityGroup;
	}

	/*
	 * Serialize the object to the XML stream
	 */
	public void toXML(XMLStreamWriter xsw, String elementName)
			throws javax.xml.stream.XMLStreamException {
		// Children are written in a fixed order. Their names must stay in step with the names
		// fromXML matches.
		xsw.writeStartElement(elementName);

		XMLStreamWriterHelper.enumToXML(xsw, "Type", type);
		XMLStreamWriterHelper.toXML(xsw, "Sid", sid);
		XMLStreamWriterHelper.toXML(xsw, "DisplayName", displayName);
		XMLStreamWriterHelper.toXML(xsw, "Description", description);
		XMLStreamWriterHelper.toXML(xsw, "Domain", domain);
		XMLStreamWriterHelper.toXML(xsw, "AccountName", accountName);
		XMLStreamWriterHelper.toXML(xsw, "DistinguishedName", distinguishedName);
		XMLStreamWriterHelper.toXML(xsw, "MailAddress", mailAddress);
		XMLStreamWriterHelper.enumToXML(xsw, "SpecialType", specialType);
		XMLStreamWriterHelper.toXML(xsw, "Deleted", deleted);
		// The String class is looked up once and kept in the static field, and both arrays reuse
		// it.
		XMLStreamWriterHelper.baseArrayToXML(xsw, "Members",
				(stringClass == null) ? stringClass = classForName("java.lang.String"): stringClass, members);
		XMLStreamWriterHelper.baseArrayToXML(xsw, "MemberOf",
				(stringClass == null) ? stringClass = classForName("java.lang.String"): stringClass, memberOf);
		if (securityGroup != null)
			XMLStreamWriterHelper.toXML(xsw, "SecurityGroup", (boolean)securityGroup);

		xsw.writeEndElement();
	}

	/*
	 * Read the object's fields from the XML stream
	 */
	public void fromXML(XMLStreamReader xmlStreamReader)
			throws javax.xml.stream.XMLStreamException {
		int event;

		// The reader must sit on the Identity start tag. Each branch consumes its child up to that
		// child's end tag, so the first END_ELEMENT seen here is Identity's own and ends the loop.
		// Fields missing from the XML keep their current values.
		loop: while (true) {
			switch (event = xmlStreamReader.next()) {
			case XMLStreamConstants.START_ELEMENT:
				String localName = xmlStreamReader.getLocalName();
				// Element names match ignoring case. Type and SpecialType text is matched exactly,
				// and unknown text throws IllegalArgumentException.
				if (localName.equalsIgnoreCase("Type")) {
					type = IdentityType
							.fromValue(xmlStreamReader.getElementText());
				} else if (localName.equalsIgnoreCase("Sid")) {
					sid = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("DisplayName")) {
					displayName = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("Description")) {
					description = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("Domain")) {
					domain = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("AccountName")) {
					accountName = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("DistinguishedName")) {
					distinguishedName = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("MailAddress")) {
					mailAddress = xmlStreamReader.getElementText();
				} else if (localName.equalsIgnoreCase("SpecialType")) {
					specialType = ApplicationGroupSpecialType
							.fromValue(xmlStreamReader.getElementText());
				} else if (localName.equalsIgnoreCase("Deleted")) {
					deleted = XMLStreamReaderHelper
							.booleanFromXML(xmlStreamReader.getElementText());
				} else if (localName.equalsIgnoreCase("Members")) {
					{
						// Every child element of Members becomes one entry, whatever its name.
						// nextTag skips whitespace, and the loop stops at the Members end tag. An
						// empty Members element gives a zero-length array, not null.
						List list = new ArrayList();
						do {
							switch (event = xmlStreamReader.nextTag()) {
							case XMLStreamConstants.START_ELEMENT:
								String name = xmlStreamReader.getLocalName();
								list.add(XMLStreamReaderHelper
										.stringFromXML(xmlStreamReader
												.getElementText()));
								break;
							}
						} while (event != XMLStreamConstants.END_ELEMENT);
						members = (java.lang.String[]) list
								.toArray(new java.lang.String[0]);
					}
				} else if (localName.equalsIgnoreCase("MemberOf")) {
					{
						// Same collection as Members: one entry per child, and an empty element
						// gives a zero-length array.
						List list = new ArrayList();
						do {
							switch (event = xmlStreamReader.nextTag()) {
							case XMLStreamConstants.START_ELEMENT:
								String name = xmlStreamReader.getLocalName();
								list.add(XMLStreamReaderHelper
										.stringFromXML(xmlStreamReader
												.getElementText()));
								break;
							}
						} while (event != XMLStreamConstants.END_ELEMENT);
						memberOf = (java.lang.String[]) list
								.toArray(new java.lang.String[0]);
					}
				} else if (localName.equalsIgnoreCase("SecurityGroup")) {
					securityGroup = new Boolean(XMLStreamReaderHelper
							.booleanFromXML(xmlStreamReader.getElementText()));
				} else {
					// An unrecognised element is skipped whole, so its nested end tags cannot end
					// the outer loop.
					XMLStreamReaderHelper.readUntilElementEnd(xmlStreamReader,
							localName);
				}

				break;
			case XMLStreamConstants.END_ELEMENT:
				break loop;
			}
		}
	}

	/**
	 * Synchronized because the equalsCalc field is shared state for the duration of the
	 * comparison.
	 */
	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof Identity))
			return false;
		Identity other = (Identity) (obj instanceof Identity ? obj : null);
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// Reached only on a nested call during a comparison. It is true only when the same object
		// is being compared again.
		if (equalsCalc != null) {
			return (equalsCalc == obj);
		}
		equalsCalc = obj;
		boolean _equals;
		// Each field is compared null-safely. Arrays must hold the same elements in the same
		// order.
		_equals = ((type == null && other.getType() == null) || (type != null && type
				.equals(other.getType())))
				&& ((sid == null && other.getSid() == null) || (sid != null && sid
						.equals(other.getSid())))
				&& ((displayName == null && other.getDisplayName() == null) || (displayName != null && displayName
						.equals(other.getDisplayName())))
				&& ((description == null && other.getDescription() == null) || (description != null && description
						.equals(other.getDescription())))
				&& ((domain == null && other.getDomain() == null) || (domain != null && domain
						.equals(other.getDomain())))
				&& ((accountName == null && other.getAccountName() == null) || (accountName != null && accountName
						.equals(other.getAccountName())))
				&& ((distinguishedName == null && other
						.getDistinguishedName() == null) || (distinguishedName != null && distinguishedName
						.equals(other.getDistinguishedName())))
				&& ((mailAddress == null && other.getMailAddress() == null) || (mailAddress != null && mailAddress
						.equals(other.getMailAddress())))
				&& ((specialType == null && other.getSpecialType() == null) || (specialType != null && specialType
						.equals(other.getSpecialType())))
				&& deleted == other.isDeleted()
				&& ((members == null && other.getMembers() == null) || (members != null && Arrays
						.equals(members, other.getMembers())))
				&& ((memberOf == null && other.getMemberOf() == null) || (memberOf != null && Arrays
						.equals(memberOf, other.getMemberOf())))
				&& ((securityGroup == null && other.getSecurityGroup() == null) || (securityGroup != null && securityGroup
						.equals(other.getSecurityGroup())));
		equalsCalc = null;
		return _equals;
	}

	/**
	 * Synchronized for the hashCodeCalc guard. The hash is the sum of field hashes plus 1.
	 */
	public synchronized int hashCode() {
		if (hashCodeCalc) {
			return 0;
		}
		hashCodeCalc = true;
		int _hashCode = 1;
		if (getType() != null) {
			_hashCode += getType().hashCode();
		}
		if (getSid() != null) {
			_hashCode += getSid().hashCode();
		}
		if (getDisplayName() != null) {
			_hashCode += getDisplayName().hashCode();
		}
		if (getDescription() != null) {
			_hashCode += getDescription().hashCode();
		}
		if (getDomain() != null) {
			_hashCode += getDomain().hashCode();
		}
		if (getAccountName() != null) {
			_hashCode += getAccountName().hashCode();
		}
		if (getDistinguishedName() != null) {
			_hashCode += getDistinguishedName().hashCode();
		}
		if (getMailAddress() != null) {
			_hashCode += getMailAddress().hashCode();
		}
		if (getSpecialType() != null) {
			_hashCode += getSpecialType().hashCode();
		}
		// Adds 1231 when deleted and 1237 otherwise.
		_hashCode += (isDeleted() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		// Elements are summed, so arrays differing only in order hash the same. That keeps equal
		// objects equal in hash. Null and nested-array elements add nothing.
		if (getMembers() != null) {
			for (int i = 0; i < Array.getLength(getMembers()); i++) {
				Object obj = Array.get(getMembers(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getMemberOf() != null) {
			for (int i = 0; i < Array.getLength(getMemberOf()); i++) {
				Object obj = Array.get(getMemberOf(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getSecurityGroup() != null) {
			_hashCode += getSecurityGroup().hashCode();
		}
		hashCodeCalc = false;
		return _hashCode;
	}

	static Class stringClass;
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries it as the
	 * cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
