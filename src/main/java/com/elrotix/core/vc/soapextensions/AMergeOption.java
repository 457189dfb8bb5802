/*
 * A set of merge flags built on BitField: the named constants register a display key for each
 * single bit, and the set operations always return new instances built by the private keyless
 * constructor. Values travel to and from an external integer form in which every flag is shifted
 * up one bit and bit 0 alone stands for None, so toExternalValue and fromExternalValue must be
 * used as a pair.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.BitField;

public final class AMergeOption extends BitField {
	/**
	 * Each named constant passes its key to registerStringValue, so only these single-bit values
	 * carry a registered name.
	 */
	public static final AMergeOption None = new AMergeOption(0, "None"); //$NON-NLS-1$
	public static final AMergeOption ForceMerge = new AMergeOption(1, "ForceMerge"); //$NON-NLS-1$
	public static final AMergeOption Baseless = new AMergeOption(2, "Baseless"); //$NON-NLS-1$
	public static final AMergeOption NoMerge = new AMergeOption(4, "NoMerge"); //$NON-NLS-1$
	public static final AMergeOption AlwaysAcceptMine = new AMergeOption(8, "AlwaysAcceptMine"); //$NON-NLS-1$
	public static final AMergeOption Silent = new AMergeOption(16, "Silent"); //$NON-NLS-1$
	public static final AMergeOption NoImplicitBaseless = new AMergeOption(32, "NoImplicitBaseless"); //$NON-NLS-1$

	/**
	 * Merges an array of options through BitField.combine and wraps the result in a new
	 * unregistered instance.
	 */
	public static AMergeOption combine(AMergeOption[] bitfields) {
        return new AMergeOption(BitField.combine(bitfields));
    }
	
	/**
	 * Converts the external form back to internal flags, for example external 6 becomes internal 3
	 * (ForceMerge with Baseless).
	 */
	public static AMergeOption fromExternalValue(int ext) {
		return new AMergeOption(decodeExternal(ext));
	}

	/**
	 * For example, internal 3 becomes 6, and None (0) becomes 1.
	 */
	private static int encodeExternal(int intFlags) {
		// Zero (no flags) is encoded as bit 0; all other flags are shifted
		// up by one.
		if (intFlags == 0) {
			return 1;
		} else {
			return intFlags << 1;
		}
	}

	private static int decodeExternal(int extFlags) {
		// bit 0 designates None (zero value); otherwise shift the flags
		// back down by one.
		if ((extFlags & 1) != 0) {
			return 0; // None
		} else {
			return extFlags >> 1;
		}
	}

	private AMergeOption(int intFlags, String key) {
		super(intFlags);
		registerStringValue(getClass(), intFlags, key);
	}

	/**
	 * Used only for derived combinations, which are not given a registered key.
	 */
	private AMergeOption(int intFlags) {
        super(intFlags);
    }
	
	public int toExternalValue() {
		return encodeExternal(this.toIntFlags());
	}
	
	public boolean containsAll(AMergeOption other) {
        return this.containsAllInternal(other);
    }
	
	public boolean contains(AMergeOption other) {
        return this.containsInternal(other);
    }

	public boolean containsAny(AMergeOption other) {
        return this.containsAnyInternal(other);
    }
	
	public AMergeOption remove(AMergeOption other) {
        return new AMergeOption(this.removeInternal(other));
    }

	public AMergeOption retain(AMergeOption other) {
        return new AMergeOption(this.retainInternal(other));
    }

	public AMergeOption combine(AMergeOption other) {
        return new AMergeOption(this.combineInternal(other));
    }
}
