/*
 * Abstract contract for a decoded license. Implementations supply the key's fields and answer the
 * checks built on them: whether a product and version are covered, whether expiry or its grace
 * period has passed, and whether activation is required.
 */
package com.elrotix.core.license;

import java.util.Date;

public abstract class License
{	
	public abstract String getLicenseKey();
	public abstract int getUserID();
	public abstract int getQuantity();
	public abstract LicenseProduct getProduct();
	public abstract LicenseVersion getVersion();
	public abstract int getExpire();
	public abstract Date getExpireDate();
	public abstract Date getExpireGraceDate();
	public abstract boolean isFlagSet(LicenseFlag flag);
	public abstract boolean isDemo();
	
	public abstract boolean isValid();

	public abstract boolean isLicensed(LicenseProduct product, LicenseVersion version);
	public abstract boolean isExpired();
	public abstract boolean isGraceExpired();
	
	public abstract boolean isActivationRequired();
}
