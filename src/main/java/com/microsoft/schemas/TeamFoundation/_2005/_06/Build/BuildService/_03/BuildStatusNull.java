/*
 * Converts an int bit set of six build status flags to and from an array of their names. The class
 * cannot be instantiated and holds only static constants and the two converters.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Build Status Object
 * 
 */
public class BuildStatusNull implements Serializable {

	@SuppressWarnings("hiding")
	public static final String INPROGRESS_VALUE = "InProgress";
	@SuppressWarnings("hiding")
	public static final String SUCCEEDED_VALUE = "Succeeded";
	@SuppressWarnings("hiding")
	public static final String PARTIALLYSUCCEEDED_VALUE = "PartiallySucceeded";
	@SuppressWarnings("hiding")
	public static final String FAILED_VALUE = "Failed";
	@SuppressWarnings("hiding")
	public static final String STOPPED_VALUE = "Stopped";
	@SuppressWarnings("hiding")
	public static final String NOTSTARTED_VALUE = "NotStarted";

	/**
	 * Each flag uses its own bit, bits 0 to 5, so every combination fits in the mask 63.
	 */
	public static final int INPROGRESS = 1 << 0;
	public static final int SUCCEEDED = 1 << 1;
	public static final int PARTIALLYSUCCEEDED = 1 << 2;
	public static final int FAILED = 1 << 3;
	public static final int STOPPED = 1 << 4;
	public static final int NOTSTARTED = 1 << 5;

	private BuildStatusNull() {
	}

	/**
	 * Emits names in fixed bit order. For example, 9 (INPROGRESS | FAILED) gives {"InProgress",
	 * "Failed"}. Bits above bit 5 are ignored, so 64 and 0 both give an empty array.
	 */
	public static String[] toStringValues(int value) {
		List<String> strings = new ArrayList<String>();
		if ((value & INPROGRESS) != 0) {
			strings.add(INPROGRESS_VALUE);
		}
		if ((value & SUCCEEDED) != 0) {
			strings.add(SUCCEEDED_VALUE);
		}
		if ((value & PARTIALLYSUCCEEDED) != 0) {
			strings.add(PARTIALLYSUCCEEDED_VALUE);
		}
		if ((value & FAILED) != 0) {
			strings.add(FAILED_VALUE);
		}
		if ((value & STOPPED) != 0) {
			strings.add(STOPPED_VALUE);
		}
		if ((value & NOTSTARTED) != 0) {
			strings.add(NOTSTARTED_VALUE);
		}

		return strings.toArray(new String[strings.size()]);
	}

	/**
	 * Matches names exactly and case-sensitively. Unknown names add nothing, and duplicates set
	 * the same bit again. An empty array gives 0, and a null array throws NullPointerException.
	 * fromStringValues(toStringValues(v)) equals v & 63.
	 */
	public static int fromStringValues(String[] values) {
		int value = 0;
		for (int i = 0; i < values.length; i++) {
			if (INPROGRESS_VALUE.equals(values[i])) {
				value |= INPROGRESS;
			} else if (SUCCEEDED_VALUE.equals(values[i])) {
				value |= SUCCEEDED;
			} else if (PARTIALLYSUCCEEDED_VALUE.equals(values[i])) {
				value |= PARTIALLYSUCCEEDED;
			} else if (FAILED_VALUE.equals(values[i])) {
				value |= FAILED;
			} else if (STOPPED_VALUE.equals(values[i])) {
				value |= STOPPED;
			} else if (NOTSTARTED_VALUE.equals(values[i])) {
				value |= NOTSTARTED;
			}
		}
		return value;
	}
}
