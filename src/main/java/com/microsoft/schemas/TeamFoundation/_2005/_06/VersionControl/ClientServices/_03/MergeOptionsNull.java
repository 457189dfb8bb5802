/*
 * Converts merge-option flags between an int bit mask and their string names, using one bit per
 * name from 0x1 to 0x40. The class holds only constants and static methods, and its private
 * constructor keeps it from being instantiated.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//SUPPRESS CHECKSTYLE DesignForExtension
public class MergeOptionsNull implements Serializable {
	public static final String NONE_VALUE = "None";
	public static final String FORCEMERGE_VALUE = "ForceMerge";
	public static final String BASELESS_VALUE = "Baseless";
	public static final String NOMERGE_VALUE = "NoMerge";
	public static final String ALWAYSACCEPTMINE_VALUE = "AlwaysAcceptMine";
	public static final String SILENT_VALUE = "Silent";
	public static final String NOIMPLICITBASELESS_VALUE = "NoImplicitBaseless";

	/**
	 * Each constant is a distinct power of two, so any set of options combines into one int with
	 * bitwise OR; None is a bit of its own and not 0.
	 */
	public static final int NONE = 0x1;
	public static final int FORCEMERGE = 0x2;
	public static final int BASELESS = 0x4;
	public static final int NOMERGE = 0x8;
	public static final int ALWAYSACCEPTMINE = 0x10;
	public static final int SILENT = 0x20;
	public static final int NOIMPLICITBASELESS = 0x40;

	private MergeOptionsNull() {
		// constructor
	}

	//SUPPRESS CHECKSTYLE CyclomaticComplexity
	/**
	 * @param flags An Int value of MergeOptions flags.
	 * @return A String array representation of MergeOptions flags.
	 */
	public static String[] toStringValues(int flags) {
		// Names come out in the fixed order of the checks below, not the order in which the flags
		// were set; 0x22 yields ForceMerge then Silent. Bits above 0x40 are dropped, and 0 gives
		// an empty array.
		List list = new ArrayList();
		if ((flags & NONE) != 0) {
			list.add(MergeOptionsNull.NONE_VALUE);
		}
		if ((flags & FORCEMERGE) != 0) {
			list.add(MergeOptionsNull.FORCEMERGE_VALUE);
		}
		if ((flags & BASELESS) != 0) {
			list.add(MergeOptionsNull.BASELESS_VALUE);
		}
		if ((flags & NOMERGE) != 0) {
			list.add(MergeOptionsNull.NOMERGE_VALUE);
		}
		if ((flags & ALWAYSACCEPTMINE) != 0) {
			list.add(MergeOptionsNull.ALWAYSACCEPTMINE_VALUE);
		}
		if ((flags & SILENT) != 0) {
			list.add(MergeOptionsNull.SILENT_VALUE);
		}
		if ((flags & NOIMPLICITBASELESS) != 0) {
			list.add(MergeOptionsNull.NOIMPLICITBASELESS_VALUE);
		}

		return (String[]) list.toArray(new String[list.size()]);
	}

	//SUPPRESS CHECKSTYLE CyclomaticComplexity
	/**
	 * @param values A String array representation of MergeOptions flags..
	 * @return An Int value of MergeOptions flags.
	 */
	public static int fromStringValues(String[] values) {
		// Matching is exact and case-sensitive. Unknown strings and null elements are skipped, and
		// a repeated name sets its bit only once. An empty array gives 0 and a null array throws
		// NullPointerException; {"Baseless","NoMerge"} gives 0x4 | 0x8 = 0xC.
		int flags = 0x0;
		for (int i = 0; i < values.length; i++) {
			if (MergeOptionsNull.NONE_VALUE.equals(values[i])) {
				flags = flags | NONE;
			} else if (MergeOptionsNull.FORCEMERGE_VALUE.equals(values[i])) {
				flags = flags | FORCEMERGE;
			} else if (MergeOptionsNull.BASELESS_VALUE.equals(values[i])) {
				flags = flags | BASELESS;
			} else if (MergeOptionsNull.NOMERGE_VALUE.equals(values[i])) {
				flags = flags | NOMERGE;
			} else if (MergeOptionsNull.ALWAYSACCEPTMINE_VALUE
					.equals(values[i])) {
				flags = flags | ALWAYSACCEPTMINE;
			} else if (MergeOptionsNull.SILENT_VALUE.equals(values[i])) {
				flags = flags | SILENT;
			} else if (MergeOptionsNull.NOIMPLICITBASELESS_VALUE
					.equals(values[i])) {
				flags = flags | NOIMPLICITBASELESS;
			}
		}
		return flags;
	}
}// class
