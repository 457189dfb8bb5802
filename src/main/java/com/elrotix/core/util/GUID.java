/*
 * Wraps an identifier string so that comparison, hashing and printing ignore letter case, while
 * getGUIDString returns the text as given. The private no-argument constructor leaves callers only
 * the copy and string constructors.
 */
package com.elrotix.core.util;

import com.cdesg.util.Check;

import java.io.Serializable;

public class GUID implements Serializable {

	static final long serialVersionUID = -108693329452431991L;
	private String _guidString;

	private GUID() {
		// disable the default constructor
	}

	public GUID(GUID guid) {
		_guidString = guid.getGUIDString();
	}

	public GUID(String guidString) {
		Check.notNull(guidString, "guidString");

		_guidString = guidString;
	}

	public final String getGUIDString() {
		return _guidString;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (!(other instanceof GUID)) {
			return false;
		}
		if (other == this) {
			return true;
		}

		GUID otherGuid = (GUID) other;
		return _guidString.equalsIgnoreCase(otherGuid._guidString);
	}

	@Override
	public int hashCode() {
		// Lowercasing before hashing keeps hashes consistent with the case-insensitive equals,
		// e.g. "AbC" and "abc" hash alike.
		return _guidString.toLowerCase().hashCode();
	}

	@Override
	public String toString() {
		return _guidString.toLowerCase();
	}
}
