/*
 * Flag set naming which parts of a check-in evaluation to run: notes, policies and conflicts, one
 * bit each.
 */
package com.elrotix.core.pendingcheckin;

import com.cdesg.util.BitField;

/**
 * Flag set of what a check-in evaluation looks at; values are powers of two so they can be
 * combined.
 */
public final class CheckinEvaluationOptions extends BitField {
	/**
	 * Each named constant registers its string name with BitField for its single bit.
	 */
	public static final CheckinEvaluationOptions Notes = new CheckinEvaluationOptions(1, "Notes"); //$NON-NLS-1$
	public static final CheckinEvaluationOptions Policies = new CheckinEvaluationOptions(2, "Policies"); //$NON-NLS-1$
	public static final CheckinEvaluationOptions Conflicts = new CheckinEvaluationOptions(4, "Conflicts"); //$NON-NLS-1$

	public static CheckinEvaluationOptions combine(CheckinEvaluationOptions[] bitfields) {
		// Merges the flags through BitField.combine and wraps the result with the unnamed
		// constructor, which registers no string name.
		return new CheckinEvaluationOptions(BitField.combine(bitfields));
	}

	private CheckinEvaluationOptions(int intFlags, String key) {
		super(intFlags);
		registerStringValue(getClass(), intFlags, key);
	}

	private CheckinEvaluationOptions(int intFlags) {
		super(intFlags);
	}

	public boolean containsAny(CheckinEvaluationOptions other) {
		// Delegates to BitField's containsAnyInternal.
		return this.containsAnyInternal(other);
	}
}
