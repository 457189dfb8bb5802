/*
 * Defines the get flags as powers of two in a BitField, so they can be joined with combine and
 * tested with contains. Only the named constants register a display key; combine and remove always
 * build a new key-less instance and leave their operands unchanged.
 */
package com.elrotix.core.vc;

import com.cdesg.util.BitField;

/**
 * Flag set for get operations; values are powers of two so they can be combined, with None as zero. The flags travel to the server as a plain int.
 */
public final class GetOptions extends BitField {
	public static final GetOptions None = new GetOptions(0, "None"); //$NON-NLS-1$
	/**
	 * Lets GetEngine replace a writable local file that has no pending change instead of counting
	 * it as a conflict.
	 */
	public static final GetOptions Overwrite = new GetOptions(1, "Overwrite"); //$NON-NLS-1$
	public static final GetOptions ForceGetAll = new GetOptions(2, "ForceGetAll"); //$NON-NLS-1$
	/**
	 * Makes GetEngine count operations without touching the disk, local versions or the flush.
	 */
	public static final GetOptions Preview = new GetOptions(4, "Preview"); //$NON-NLS-1$
	/**
	 * Makes GetEngine record local versions without deleting, moving or downloading files.
	 */
	public static final GetOptions NoDiskUpdate = new GetOptions(8, "NoDiskUpdate"); //$NON-NLS-1$

	/**
	 * Only the named constants register a string key; derived values use the key-less
	 * constructor.
	 */
	private GetOptions(int intFlags, String key) {
		super(intFlags);
		registerStringValue(getClass(), intFlags, key);
	}

	private GetOptions(int intFlags) {
		super(intFlags);
	}

	public static GetOptions combine(GetOptions[] bitfields) {
		return new GetOptions(BitField.combine(bitfields));
	}

	public boolean contains(GetOptions other) {
		return this.containsInternal(other);
	}

	/**
	 * Each operation returns a new instance and leaves this one unchanged.
	 */
	public GetOptions remove(GetOptions other) {
		return new GetOptions(this.removeInternal(other));
	}

	public GetOptions combine(GetOptions other) {
		return new GetOptions(this.combineInternal(other));
	}
}
