/*
 * Defines a closed set of three string-backed status constants for label results, used as a
 * type-safe enumeration. Each constructor call puts the new instance into a static map under its
 * string. fromValue turns an XML attribute value back into the shared instance and throws
 * IllegalArgumentException for anything else. equals is identity, so readResolve returns the
 * registered constant in place of a deserialized copy.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class LabelResultStatus
implements Serializable {

	private String value;

	/**
	 * The map must be assigned before the three constants are built, since each constructor adds
	 * itself to it and static fields initialise in textual order.
	 */
	private static HashMap table = new HashMap();

	public static final String _Created = "Created";
	public static final String _Updated = "Updated";
	public static final String _Deleted = "Deleted";

	protected LabelResultStatus(String value) {
		this.value = value;
		table.put(this.value, this);
	}

	public static final LabelResultStatus Created = new LabelResultStatus(_Created);
	public static final LabelResultStatus Updated = new LabelResultStatus(_Updated);
	public static final LabelResultStatus Deleted = new LabelResultStatus(_Deleted);

	public String getValue() {
		return this.value;
	}

	public static LabelResultStatus fromValue(String value) throws java.lang.IllegalArgumentException {
		// The lookup is case-sensitive, so "Created" resolves but "created" or null throws.
		LabelResultStatus comparer = (LabelResultStatus) table.get(value);
		if (comparer == null) {
			throw new java.lang.IllegalArgumentException();
		}
		return comparer;
	}

	public static LabelResultStatus fromString(String value) throws java.lang.IllegalArgumentException {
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
		// Returning the registered instance keeps identity-based equals true after
		// deserialization.
		return fromValue(this.value);
	}

}
