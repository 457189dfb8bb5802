/*
 * Defines the change-type flags as BitField constants, each registered under its name, and
 * converts between them and the web service's wire encoding. fromExternalValue and toExternalValue
 * undo each other for every flag defined here: None goes to 1 and back to 0, Add goes to 2 and
 * back to 1. toUIString lists the set flags in the fixed order of ALL.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.BitField;

/**
 * Flag set for the kinds of change made to an item; values are powers of two so they can be
 * combined, with None as zero. On the wire None is bit 0 and the other flags are shifted up by one,
 * as in AMergeOption.
 */
public final class AChangeType extends BitField {
	public static final AChangeType None = new AChangeType(0, "None"); //$NON-NLS-1$
	public static final AChangeType Add = new AChangeType(1, "Add"); //$NON-NLS-1$
	public static final AChangeType Edit = new AChangeType(2, "Edit"); //$NON-NLS-1$
	public static final AChangeType Encoding = new AChangeType(4, "Encoding"); //$NON-NLS-1$
	public static final AChangeType Rename = new AChangeType(8, "Rename"); //$NON-NLS-1$
	public static final AChangeType Delete = new AChangeType(16, "Delete"); //$NON-NLS-1$
	public static final AChangeType Undelete = new AChangeType(32, "Undelete"); //$NON-NLS-1$
	public static final AChangeType Branch = new AChangeType(64, "Branch"); //$NON-NLS-1$
	public static final AChangeType Merge = new AChangeType(128, "Merge"); //$NON-NLS-1$
	public static final AChangeType Lock = new AChangeType(256, "Lock"); //$NON-NLS-1$

	/**
	 * Fixes the order toUIString reports flags in; None is left out, so a value with no flags
	 * reaches the "none" fallback.
	 */
	private static final AChangeType[] ALL = { Add, Edit, Encoding, Rename, Delete, Undelete, Branch, Merge, Lock };

	/**
	 * Undoes encodeExternal: 4 (Edit on the wire) gives Edit. Any value with bit 0 set gives None.
	 */
	public static AChangeType fromExternalValue(int ext) {
		// Example: 6 on the wire is 3, Add with Edit; 5 has bit 0 set and gives None, dropping its
		// other bits. The result comes from the constructor that registers no name.
		return new AChangeType(((ext & 1) != 0) ? 0 : ext >> 1);
	}

	private AChangeType(int intFlags, String key) {
		super(intFlags);
		registerStringValue(getClass(), intFlags, key);
	}

	private AChangeType(int intFlags) {
		super(intFlags);
	}

	/**
	 * None (0) gives 1, and the other flags are shifted up by one: Add (1) gives 2.
	 */
	public int toExternalValue() {
		// Add with Edit (3) gives 6; Lock, the largest flag here at 256, gives 512.
		return toIntFlags() == 0 ? 1 : toIntFlags() << 1;
	}

	public boolean contains(AChangeType other) {
		return this.containsInternal(other);
	}

	/**
	 * The lower-case names of the flags set, joined by ", ": "add, edit", or "none".
	 */
	public String toUIString() {
		// Flags are visited in ALL's order, so the output is the same however the flags were
		// combined.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < ALL.length; i++) {
			if (contains(ALL[i])) {
				if (buffer.length() > 0) {
					buffer.append(", ");
				}
				buffer.append(ALL[i].toString().toLowerCase());
			}
		}
		// An empty buffer means none of the listed flags was found, as for None.
		return buffer.length() == 0 ? "none" : buffer.toString();
	}
}
