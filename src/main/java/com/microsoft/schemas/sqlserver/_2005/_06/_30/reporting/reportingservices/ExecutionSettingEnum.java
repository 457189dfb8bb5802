/*
 * Type-safe enumeration keyed by wire text: each instance registers itself in a static table when
 * constructed, fromValue and readResolve look instances up there, and equality is identity because
 * one instance per text is expected.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Execution setting of a report, sent by setExecutionOptions and read by getExecutionOptions. No
 * value is named anywhere in the client, so none is registered and fromValue rejects every text.
 */
@SuppressWarnings("all")
public class ExecutionSettingEnum implements Serializable {
	private String _value_;
	/**
	 * Filled by the constructor with every value created.
	 */
	private static HashMap _table_ = new HashMap();

	protected ExecutionSettingEnum(String value) {
		_value_ = value;
		// A second instance built with the same text replaces the first in the table, so fromValue
		// then returns the newer one.
		_table_.put(_value_, this);
	};

	public String getValue() {
		return _value_;
	}

	/**
	 * The lookup is exact and case-sensitive; an unregistered value throws
	 * IllegalArgumentException.
	 */
	public static ExecutionSettingEnum fromValue(String value)
			throws IllegalArgumentException {
		ExecutionSettingEnum enumeration = (ExecutionSettingEnum) _table_.get(value);
		if (enumeration == null)
			throw new IllegalArgumentException();
		return enumeration;
	}

	public static ExecutionSettingEnum fromString(String value)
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
	 * Deserialization swaps in the registered instance so identity equals keeps working; an
	 * unregistered text makes this throw IllegalArgumentException.
	 */
	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
}
