/*
 * Models the lock levels as a fixed set of shared instances, each stored in a static map under its
 * string value so that fromValue can turn a wire string back into the same object. equals compares
 * by identity, so readResolve sends deserialized copies back through that map.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.ObjectStreamException;
import java.util.HashMap;

public class LockLevel implements java.io.Serializable {
	private String _value_;
	/**
	 * This field must stay above the constants, because static fields initialize in text order and
	 * the constructor writes into this map.
	 */
	private static HashMap _table_ = new HashMap();

	// Registers each instance under its value for lookup in fromValue
	protected LockLevel(String value) {
		_value_ = value;
		_table_.put(_value_, this);
	}

	public static final String _None = "None";
	public static final String _Checkin = "Checkin";
	public static final String _CheckOut = "CheckOut";
	public static final String _Unchanged = "Unchanged";
	public static final LockLevel None = new LockLevel(_None);
	public static final LockLevel Checkin = new LockLevel(_Checkin);
	public static final LockLevel CheckOut = new LockLevel(_CheckOut);
	public static final LockLevel Unchanged = new LockLevel(_Unchanged);

	public String getValue() {
		return _value_;
	}

	/**
	 * The lookup is case-sensitive, so "none" or null throws IllegalArgumentException.
	 */
	public static LockLevel fromValue(String value)
			throws IllegalArgumentException {
		LockLevel e = (LockLevel) _table_.get(value);
		if (e == null)
			throw new IllegalArgumentException();
		return e;
	}

	public static LockLevel fromString(String value)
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

	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}
};
