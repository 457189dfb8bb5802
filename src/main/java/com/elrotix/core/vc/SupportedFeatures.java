/*
 * Flags for optional server features, built on BitField. The named constants register string keys,
 * while values made from a server's int flags or by remove carry none. All is 3, which covers
 * GetLatestOnCheckout (1) and OneLevelMapping (2). remove hands back a new instance built from the
 * remaining flags.
 */
package com.elrotix.core.vc;

import com.cdesg.util.BitField;

/**
 * Flag set of the optional server features a client knows; All is every flag this client knows. The flags travel to the server as a plain int.
 */
public final class SupportedFeatures extends BitField {
	public static final SupportedFeatures None = new SupportedFeatures(0, "None"); //$NON-NLS-1$
	public static final SupportedFeatures GetLatestOnCheckout = new SupportedFeatures(1, "GetLatestOnCheckout"); //$NON-NLS-1$
	public static final SupportedFeatures OneLevelMapping = new SupportedFeatures(2, "OneLevelMapping"); //$NON-NLS-1$
	public static final SupportedFeatures All = new SupportedFeatures(3, "All"); //$NON-NLS-1$

	/**
	 * Only the named constants register a string key; derived values use the key-less
	 * constructor.
	 */
	private SupportedFeatures(int intFlags, String key) {
		super(intFlags);
		// Only these registered keys exist for the class; values built by fromIntFlags or remove
		// have none.
		registerStringValue(getClass(), intFlags, key);
	}

	private SupportedFeatures(int intFlags) {
		super(intFlags);
	}

	/**
	 * The features named by the int flags a server reports.
	 */
	public static SupportedFeatures fromIntFlags(int intFlags) {
		// Any int is accepted, including bits for which this client has no constant.
		return new SupportedFeatures(intFlags);
	}

	public boolean contains(SupportedFeatures other) {
		return this.containsInternal(other);
	}

	/**
	 * Returns a new instance and leaves this one unchanged.
	 */
	public SupportedFeatures remove(SupportedFeatures other) {
		// The result is wrapped by the key-less constructor, so it registers no string.
		return new SupportedFeatures(this.removeInternal(other));
	}
}
