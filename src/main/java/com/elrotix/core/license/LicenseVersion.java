package com.elrotix.core.license;

import com.cdesg.util.TypesafeEnum;

/**
	A type-safe enum that types the the various Elrotix Client versions
	available.
 */
public class LicenseVersion
	extends TypesafeEnum
{
	/**
		The flag that marks a license version as an initial/older version
		of a Elrotix Client.
	 */
	public static final LicenseVersion VERSION_1 = new LicenseVersion(0);
	
	/**
	 * A value of 2 names "Version 3.0", because getName adds one to the value.
	 */
	public static final LicenseVersion VERSION_3 = new LicenseVersion(2);
	
	public LicenseVersion(int value)
	{
		super(value);
	}
	
	public String getName()
	{
		return "Version " + Integer.toString(getValue() + 1) + ".0";
	}
	
	public boolean isLicensed(LicenseVersion clientVersion)
	{
		// A license version covers its own client version and all lower ones. VERSION_3 (2)
		// licenses VERSION_1 (0), but not the reverse.
		return clientVersion.getValue() <= getValue();
	}
	
	/**
		Returns the name of this license version.
		@return The name of this license version.
	 */
	public String toString()
	{
		return getName();
	}
}
