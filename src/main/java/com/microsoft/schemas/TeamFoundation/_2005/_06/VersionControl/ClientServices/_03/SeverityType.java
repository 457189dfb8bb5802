/*
 * Fixed set of two severity constants, each registered under its value string by the constructor,
 * so fromValue and fromString return the shared instance or throw IllegalArgumentException for any
 * other string.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("all")
public class SeverityType implements Serializable {
	private String _value_;
	private static HashMap _table_ = new HashMap();
	public static final String _Error = "Error";
	public static final String _Warning = "Warning";

	protected SeverityType(String value) {
		_value_ = value;
		// Registration happens here, so _table_ must be initialised before the Error and Warning
		// fields, which its earlier declaration ensures.
		_table_.put(_value_, this);
	};
	public static final SeverityType Error = new SeverityType(_Error);
	public static final SeverityType Warning = new SeverityType(_Warning);

	public String getValue() {
		return _value_;
	}

	public static SeverityType fromValue(String value)
			throws IllegalArgumentException {
		SeverityType enumeration = (SeverityType) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	public static SeverityType fromString(String value)
			throws IllegalArgumentException {
		return fromValue(value);
	}

	public boolean equals(Object obj) {
		return (obj == this);
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return _value_;
	}

	/**
	 * Swaps a deserialized copy for the registered constant of the same value, which the
	 * identity-based equals depends on.
	 */
	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
}
