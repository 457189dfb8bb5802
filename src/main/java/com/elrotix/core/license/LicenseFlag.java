package com.elrotix.core.license;

import com.cdesg.util.TypesafeEnum;

/**
	A type-safe enum that types the various flags that may be associated
	with a Elrotix;
 */
public class LicenseFlag
	extends TypesafeEnum
{
	/**
		The flag that marks a license <code>License</code> as a CodePlex 
		license.
	 */
	public static final LicenseFlag CODEPLEX = new LicenseFlag(0x00000001);
	
	/**
		The flag that marks a license <code>License</code> as a Enterprise 
		license.
	 */
	public static final LicenseFlag ENTERPRISE = new LicenseFlag(0x00000002);

	/**
		The flag that marks a license <code>License</code> as a floating
		license.
	 */
	public static final LicenseFlag FLOATING = new LicenseFlag(0x00000004);
	
	/**
	 * Each flag holds a single bit (1, 2 or 4), so each one can be tested on its own. A new flag
	 * would take the next free bit, 8.
	 */
	public LicenseFlag(int value)
	{
		super(value);
	}
}
