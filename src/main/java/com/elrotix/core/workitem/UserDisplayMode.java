/*
 * Type-safe enumeration of user display modes. The private constructor limits instances to the two
 * constants, each with a name returned by toString and a numeric ordinal starting at 1.
 */
package com.elrotix.core.workitem;

/**
 * Describes how users are displayed.
 */
public class UserDisplayMode {
	public static final UserDisplayMode ACCOUNT_NAME = new UserDisplayMode("ACCOUNT_NAME", 1);
	public static final UserDisplayMode FRIENDLY_NAME = new UserDisplayMode("FRIENDLY_NAME",2);
	private final String name;
	private final int ordinal;
	
	private UserDisplayMode(String aName, int aOrdinal)
	{
		name = aName;
		ordinal = aOrdinal;
	}
	
	public int getOrdinal()
	{
		return ordinal;
	}
	
	public String toString()
	{
		return name;
	}
}
