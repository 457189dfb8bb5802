/*
 * Defines the combinable options for pending changes as named flag values built on BitField, each
 * registered under a string key. contains tests one option set against another through BitField.
 */
package com.elrotix.core.vc;

import com.cdesg.util.BitField;

/**
 * Flag set for pending changes; values are powers of two so they can be combined, with None as zero. The flags travel to the server as a plain int.
 */
public final class PendChangesOptions extends BitField {
	public static final PendChangesOptions None = new PendChangesOptions(0, "None"); //$NON-NLS-1$
	public static final PendChangesOptions ForceCheckOutLocalVersion = new PendChangesOptions(1, "ForceCheckOutLocalVersion"); //$NON-NLS-1$

	private PendChangesOptions(int intFlags, String key) {
		super(intFlags);
		// Each constant registers its own key under this class and its int value.
		registerStringValue(getClass(), intFlags, key);
	}

	public boolean contains(PendChangesOptions other) {
		return this.containsInternal(other);
	}
}
