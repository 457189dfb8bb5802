package com.elrotix.core.license;

/**
	Decodes a license key string and produces a <code>License</code> instance
	that represents the information in the license key.
*/
public class LicenseDecoder
{	
	/**
	 * Decodes the given license key.
	 * @param licenseKey The encoded license key to decode.
	 * @return A <code>License</code> instance representing the given license
	 * key.
	 */
	public static License decode(String licenseKey)
	{
		// All decoding is done by unnamed.LicenseKeyDecoder, so how a bad key is reported depends
		// on that class.
		return unnamed.LicenseKeyDecoder.decode(licenseKey);
	}
}
