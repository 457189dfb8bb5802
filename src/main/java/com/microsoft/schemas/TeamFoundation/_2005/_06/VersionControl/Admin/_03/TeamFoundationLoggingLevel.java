/*
 * Typesafe enumeration of logging levels. Each constant registers itself in a shared static map
 * under its string value, and fromValue looks instances up by that string. readResolve swaps
 * deserialized copies for the registered instance so identity comparison stays valid.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class TeamFoundationLoggingLevel implements Serializable {
	private String _value_;
	/**
	 * Must stay declared above the constants: static fields initialize in textual order, and each
	 * constructor call below stores into this map.
	 */
	private static HashMap _table_ = new HashMap();

	// Constructor
	protected TeamFoundationLoggingLevel(String value) {
		_value_ = value;
		// A second instance built with an existing value replaces the earlier map entry.
		_table_.put(_value_, this);
	};

	public static final String _All = "All";
	public static final String _LightWeight = "LightWeight";
	public static final String _Normal = "Normal";
	public static final String _ReadWrite = "ReadWrite";
	public static final String _Tool = "Tool";
	public static final String _Admin = "Admin";
	public static final String _OnError = "OnError";
	public static final String _None = "None";
	public static final TeamFoundationLoggingLevel All = new TeamFoundationLoggingLevel(_All);
	public static final TeamFoundationLoggingLevel LightWeight = new TeamFoundationLoggingLevel(_LightWeight);
	public static final TeamFoundationLoggingLevel Normal = new TeamFoundationLoggingLevel(_Normal);
	public static final TeamFoundationLoggingLevel ReadWrite = new TeamFoundationLoggingLevel(_ReadWrite);
	public static final TeamFoundationLoggingLevel Tool = new TeamFoundationLoggingLevel(_Tool);
	public static final TeamFoundationLoggingLevel Admin = new TeamFoundationLoggingLevel(_Admin);
	public static final TeamFoundationLoggingLevel OnError = new TeamFoundationLoggingLevel(_OnError);
	public static final TeamFoundationLoggingLevel None = new TeamFoundationLoggingLevel(_None);

	public String getValue() {
		return _value_;
	}

	public static TeamFoundationLoggingLevel fromValue(String value) throws IllegalArgumentException {
		// Lookup is exact and case-sensitive, so an unknown value such as "normal", or null,
		// throws IllegalArgumentException.
		TeamFoundationLoggingLevel enumeration = (TeamFoundationLoggingLevel) _table_.get(value);
		if (enumeration == null) throw new IllegalArgumentException();
		return enumeration;
	}

	public static TeamFoundationLoggingLevel fromString(String value) throws IllegalArgumentException {
		return fromValue(value);
	}

	/**
	 * Identity comparison relies on readResolve returning the registered instance after
	 * deserialization.
	 */
	public boolean equals(Object obj) {
		return (obj == this);
	}

	public int hashCode() {
		// Hashes the value string, so the hash stays stable across deserialization.
		return toString().hashCode();
	}

	public String toString() {
		return _value_;
	}

	public Object readResolve() throws ObjectStreamException {
		return fromValue(_value_);
	}

}
