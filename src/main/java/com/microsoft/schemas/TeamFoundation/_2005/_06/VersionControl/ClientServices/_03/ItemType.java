/*
 * Defines a closed set of three string-backed constants that act as a type-safe enumeration of
 * item kinds. Each constant registers itself in a static map from its string to the instance when
 * it is constructed. fromValue resolves a string back to that single shared instance and throws
 * IllegalArgumentException for anything unregistered. Because equals is identity, readResolve
 * swaps a deserialized copy for the registered constant.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class ItemType
implements Serializable {

	private String value;

	/**
	 * The map must be initialised before the constants below, because their constructors write
	 * into it and static initialisers run in textual order.
	 */
	private static HashMap table = new HashMap();

	public static final String _Any = "Any";
	public static final String _Folder = "Folder";
	public static final String _File = "File";

	protected ItemType(String value) {
		this.value = value;
		table.put(this.value, this);
	}

	public static final ItemType Any = new ItemType(_Any);
	public static final ItemType Folder = new ItemType(_Folder);
	public static final ItemType File = new ItemType(_File);

	public String getValue() {
		return this.value;
	}

	public static ItemType fromValue(String value) throws java.lang.IllegalArgumentException {
		// The lookup is exact and case-sensitive, so null or "file" finds nothing and throws.
		ItemType comparer = (ItemType) table.get(value);
		if (comparer == null) {
			throw new java.lang.IllegalArgumentException();
		}
		return comparer;
	}

	public static ItemType fromString(String value) throws java.lang.IllegalArgumentException {
		return fromValue(value);
	}

	public boolean equals(Object obj) {
		return (obj == this);
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return this.value;
	}

	public java.lang.Object readResolve() throws ObjectStreamException {
		return fromValue(this.value);
	}

}
