package com.elrotix.core.license;

import com.cdesg.util.Check;
import com.cdesg.util.TypesafeEnum;

/**
	A type-safe enum that types the various Elrotix products.
 */
public class LicenseProduct
	extends TypesafeEnum
{
	/**
		The Elrotix Client Suite product.
	 */
	public static final LicenseProduct CLIENTSUITE = new LicenseProduct(0x00, "Client Suite", "Suite");

	/**
		The Elrotix Plugin for Eclipse.
	 */
	public static final LicenseProduct PLUGIN = new LicenseProduct(0x01, "Plugin for Eclipse", "Plugin");

	/**
		The Elrotix Explorer product.
	 */
	public static final LicenseProduct EXPLORER = new LicenseProduct(0x02, "Explorer", "Explorer");

	/**
		The Elrotix CLC product.
	 */
	public static final LicenseProduct CLC = new LicenseProduct(0x03, "Command Line Client", "CLC");

	private final String name;
	private final String shortName;
	
	private LicenseProduct(int value, String name, String shortName)
	{
		super(value);
		this.name = name;
		this.shortName = shortName;
		// Registering here makes every constant findable by ID. IDs must be unique, because a
		// later registration with the same ID replaces the earlier one.
		LicenseProductRegistry.register(value, this);
	}
	
	
	public String getName()
	{
		return name;
	}
	
	public String getShortName()
	{
		return shortName;
	}
	
	/**
	 * A product always licenses itself, and CLIENTSUITE also licenses PLUGIN, EXPLORER and CLC. No
	 * other product covers another, so PLUGIN does not license CLIENTSUITE.
	 */
	public boolean isLicensed(LicenseProduct product)
	{
		Check.notNull(product);
		
		if (equals(product))
		{
			return true;
		} 
		if (equals(CLIENTSUITE) &&
				(product.equals(PLUGIN) || product.equals(EXPLORER) || product.equals(CLC)))
		{
			return true;
		}
		return false;
	}
	
	/**
		Returns the name of this license product.
		@return The name of this license product.
	 */
	public String toString()
	{
		return name;
	}

	/**
		Returns a <code>LicenseProduct</code> for the given product ID.
		@param productID The ID of the <code>LicenseProduct</code> to load.
		@return A <code>LicenseProduct</code> for the given product ID.
	 */
	public static LicenseProduct getLicenseProduct(int productID)
	{
		// Returns null for an ID with no registered product, for example 0x04.
		return LicenseProductRegistry.find(productID);
	}

}
