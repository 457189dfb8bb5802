/*
 * Defines a closed set of three string-backed constants for how labelling treats child items, used
 * as a type-safe enumeration. Each constructor call registers the new instance in a static map
 * keyed by its string. fromValue hands back that shared instance or throws
 * IllegalArgumentException for an unknown string. equals is identity, so readResolve maps
 * deserialized copies back to the registered constants to keep comparisons working.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class LabelChildOption
implements Serializable {

	private String value;

	/**
	 * This map is declared before the constants so it exists when their constructors call put;
	 * moving it below them would leave it null during their initialisation.
	 */
	private static HashMap table = new HashMap();

	public static final String _Fail = "Fail";
	public static final String _Replace = "Replace";
	public static final String _Merge = "Merge";

	protected LabelChildOption(String value) {
		this.value = value;
		table.put(this.value, this);
	}

	public static final LabelChildOption Fail = new LabelChildOption(_Fail);
	public static final LabelChildOption Replace = new LabelChildOption(_Replace);
	public static final LabelChildOption Merge = new LabelChildOption(_Merge);

	public String getValue() {
		return this.value;
	}

	public static LabelChildOption fromValue(String value) throws java.lang.IllegalArgumentException {
		// Matching is exact, so "merge" or null is rejected while "Merge" returns the Merge
		// constant.
		LabelChildOption comparer = (LabelChildOption) table.get(value);
		if (comparer == null) {
			throw new java.lang.IllegalArgumentException();
		}
		return comparer;
	}

	public static LabelChildOption fromString(String value) throws java.lang.IllegalArgumentException {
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
