/*
 * Holds the running application's product and version as process-wide static state, guarded by one
 * lock. initialize must run before either getter, because the getters throw otherwise. A later
 * call may repeat the same pair but throws if it tries to change either value.
 */
package com.elrotix.core.license;

import com.cdesg.util.Check;

public class RunningProduct
{
	private static LicenseProduct product;
	private static LicenseVersion version;
	
	private static boolean initialized = false;
	private static final Object lock = new Object();
	
	public static void initialize(LicenseProduct product, LicenseVersion version)
	{
		Check.notNull(product);
		Check.notNull(version);
		
		synchronized (lock)
		{
			if (initialized)
			{
				// Equal values pass this check, so calling initialize again with the same pair is
				// harmless and just reassigns the same objects.
				if (!RunningProduct.product.equals(product) ||
						!RunningProduct.version.equals(version))
				{
					throw new RuntimeException("Running product configuration cannot be modified");
				}
			}
			RunningProduct.product = product;
			RunningProduct.version = version;
			initialized = true;
		}
	}
	
	public static LicenseProduct getLicenseProduct()
	{
		synchronized (lock)
		{
			if (!initialized)
			{
				throw new RuntimeException("Product configuration not initialized");
			}
			return product;
		}
	}
	
	public static LicenseVersion getLicenseVersion()
	{
		synchronized (lock)
		{
			if (!initialized)
			{
				throw new RuntimeException("Product configuration not initialized");
			}
			return version;
		}
	}
}
