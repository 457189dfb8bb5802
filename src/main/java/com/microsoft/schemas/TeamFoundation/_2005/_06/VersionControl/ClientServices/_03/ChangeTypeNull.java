/*
 * Converts between an int bit set of ten change kinds and an array of their names; the private
 * constructor means it is used only through its static methods.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeTypeNull implements Serializable {
	public static final String NONE_VALUE = "None";
	public static final String ADD_VALUE = "Add";
	public static final String EDIT_VALUE = "Edit";
	public static final String ENCODING_VALUE = "Encoding";
	public static final String RENAME_VALUE = "Rename";
	public static final String DELETE_VALUE = "Delete";
	public static final String UNDELETE_VALUE = "Undelete";
	public static final String BRANCH_VALUE = "Branch";
	public static final String MERGE_VALUE = "Merge";
	public static final String LOCK_VALUE = "Lock";


	/**
	 * Each constant is a distinct power of two, so any mix fits in the low ten bits and each bit
	 * maps to one name; NONE is bit value 1, not 0.
	 */
	public final static int NONE = 1;
	public final static int ADD = 2;
	public final static int EDIT = 4;
	public final static int ENCODING = 8;
	public final static int RENAME = 16;
	public final static int DELETE = 32;
	public final static int UNDELETE = 64;
	public final static int BRANCH = 128;
	public final static int MERGE = 256;
	public final static int LOCK = 512;

	private ChangeTypeNull() {
	}

	/**
	 * Tests each bit in the fixed order None through Lock and collects the matching names,
	 * ignoring bits above 512. Example: flags 6 is ADD 2 plus EDIT 4 and gives {"Add", "Edit"};
	 * flags 0 gives an empty array.
	 */
	public static String[] toStringValues(int flags) {
		List<String> values_ = new ArrayList<String>();
		if ((flags & NONE) != 0) values_.add(NONE_VALUE);
		if ((flags & ADD) != 0) values_.add(ADD_VALUE);
		if ((flags & EDIT) != 0) values_.add(EDIT_VALUE);
		if ((flags & ENCODING) != 0) values_.add(ENCODING_VALUE);
		if ((flags & RENAME) != 0) values_.add(RENAME_VALUE);
		if ((flags & DELETE) != 0) values_.add(DELETE_VALUE);
		if ((flags & UNDELETE) != 0) values_.add(UNDELETE_VALUE);
		if ((flags & BRANCH) != 0) values_.add(BRANCH_VALUE);
		if ((flags & MERGE) != 0) values_.add(MERGE_VALUE);
		if ((flags & LOCK) != 0) values_.add(LOCK_VALUE);
		return (String[])values_.toArray(new String[values_.size()]);
	}

	/**
	 * ORs in the bit for each name that matches exactly, case included. Unknown names add nothing,
	 * a repeated name is harmless because OR is idempotent, and an empty array yields 0. A null
	 * array throws NullPointerException at values.length.
	 */
	public static int fromStringValues(String[] values) {
		int flags = 0;
		for (int i = 0; i < values.length; i++) {
			if (NONE_VALUE.equals(values[i])) flags = (flags | NONE);
			else if (ADD_VALUE.equals(values[i])) flags = (flags | ADD);
			else if (EDIT_VALUE.equals(values[i])) flags = (flags | EDIT);
			else if (ENCODING_VALUE.equals(values[i])) flags = (flags | ENCODING);
			else if (RENAME_VALUE.equals(values[i])) flags = (flags | RENAME);
			else if (DELETE_VALUE.equals(values[i])) flags = (flags | DELETE);
			else if (UNDELETE_VALUE.equals(values[i])) flags = (flags | UNDELETE);
			else if (BRANCH_VALUE.equals(values[i])) flags = (flags | BRANCH);
			else if (MERGE_VALUE.equals(values[i])) flags = (flags | MERGE);
			else if (LOCK_VALUE.equals(values[i])) flags = (flags | LOCK);
		}
		return flags;
	}
}
