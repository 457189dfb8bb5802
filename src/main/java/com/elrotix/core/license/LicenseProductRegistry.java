/*
 * Maps integer product IDs to LicenseProduct instances. Each LicenseProduct constructor registers
 * itself here, so getLicenseProduct can look products up by ID.
 */
package com.elrotix.core.license;

import java.util.HashMap;
import java.util.Map;

class LicenseProductRegistry
{
	private static final Map productsById = new HashMap();
	private static final Object lock = new Object();
	
	
	protected static void register(int id, LicenseProduct product)
	{
		synchronized (lock)
		{
			// A duplicate ID silently replaces the earlier product.
			productsById.put(new Integer(id), product);
		}
	}
	
	public static LicenseProduct find(int id)
	{
		synchronized (lock)
		{
			// Returns null for an ID that was never registered.
			return (LicenseProduct)productsById.get(new Integer(id));
		}
	}
}
