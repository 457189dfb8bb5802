/*
 * Registers three fixed instances, Unknown, Folder and Report, in a static table keyed by their
 * text; fromValue, fromString and readResolve map text back to those same instances, so callers
 * can compare them with ==.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Type of a catalog item. The wire value is the toString() text, which ReportNode keeps as its type
 * (see com.elrotix.core.reports.ReportNodeType).
 */
@SuppressWarnings("all")
public class ItemTypeEnum implements Serializable {
	private String _value_;
	/**
	 * Must stay declared above the constants, since the constructor registers each one here.
	 */
	private static HashMap _table_ = new HashMap();
	public static final String _Unknown = "Unknown";
	public static final String _Folder = "Folder";
	public static final String _Report = "Report";

	protected ItemTypeEnum(String value) {
		_value_ = value;
		_table_.put(_value_, this);
	};
	/**
	 * Built during class initialization, after _table_ exists; fromValue("Folder") then returns
	 * Folder, while "folder" throws because the lookup is case-sensitive.
	 */
	public static final ItemTypeEnum Unknown = new ItemTypeEnum(_Unknown);
	public static final ItemTypeEnum Folder = new ItemTypeEnum(_Folder);
	public static final ItemTypeEnum Report = new ItemTypeEnum(_Report);

	public String getValue() {
		return _value_;
	}

	/**
	 * The lookup is exact and case-sensitive; an unregistered value throws
	 * IllegalArgumentException.
	 */
	public static ItemTypeEnum fromValue(String value)
			throws IllegalArgumentException {
		ItemTypeEnum enumeration = (ItemTypeEnum) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	/**
	 * Same lookup as fromValue, offered under a second name.
	 */
	public static ItemTypeEnum fromString(String value)
			throws IllegalArgumentException {
		return fromValue(value);
	}

	public boolean equals(Object obj) {
		return (obj == this);
	}

	/**
	 * Report hashes as "Report".hashCode(), which stays consistent with identity equals since each
	 * text has one instance.
	 */
	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return _value_;
	}

	/**
	 * A deserialized Folder resolves back to ItemTypeEnum.Folder, so == comparisons stay true
	 * after serialization.
	 */
	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
}
