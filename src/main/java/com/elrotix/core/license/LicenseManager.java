/*
 * Abstract store of licenses and activation keys, reached through a single accessor that hands
 * back the file-based manager's instance. Callers load state with read(), query or add licenses
 * and keys, and save with write(). Only those two calls declare IOException or
 * InterruptedException.
 */
package com.elrotix.core.license;

import java.io.IOException;

public abstract class LicenseManager
{
	/**
	 * The concrete type is fixed here, so every caller gets whatever
	 * FileLicenseManager.getInstance returns.
	 */
	public static LicenseManager getInstance()
	{
		return unnamed.FileLicenseManager.getInstance();
	}

	public abstract License[] getLicenses();
	public abstract License[] getLicenses(LicenseProduct product, LicenseVersion version);
	public abstract License getLicense();
	public abstract License getLicense(LicenseProduct product, LicenseVersion version);
	
	public abstract String[] getActivationKeys();
	public abstract String[] getActivationGraceKeys();
	
	public abstract void read()
		throws InterruptedException, IOException;

	public abstract void write()
		throws IOException, InterruptedException;

	public abstract boolean addLicense(License license);
	
	public abstract void addActivationKey(String userName, String activationKey);
	
	public abstract void addActivationGraceKey(String activationKey);
}
