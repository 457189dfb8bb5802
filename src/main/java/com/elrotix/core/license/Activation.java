package com.elrotix.core.license;

import com.elrotix.core.util.TFSUser;

/**
 * This class represents a way to check for valid activation keys.
 */
public class Activation
{
	/**
	 * Verifies if there is a set of activation keys serialized with the license.
	 * @param key The activation key.
	 * @return True of false
	 * @throws ActivationException Thrown is activation is not valid 
	 */
	public static boolean testActivation(String key) 
		throws ActivationException
	{
		// The boolean result and any ActivationException come from
		// unnamed.LicenseActivation.checkActivation unchanged.
		return unnamed.LicenseActivation.checkActivation(key);
	}

	/**
	 * Verifies if there is a set of activation keys serialized with the license.
	 * @param user TFSUser used for the activation key.
	 * @return True of false
	 * @throws ActivationException Thrown is activation is not valid 
	 */	public static boolean testActivation(TFSUser user) 
		throws ActivationException
	{
		return unnamed.LicenseActivation.checkUserActivation(user);
	}

	private unnamed.LicenseActivation licenseChecker;

	/**
	 * Creates an <code>Activation</code> instance via the user name.
	 * 
	 * @param user TFSUser object.
	 */
	 public Activation(TFSUser user)
		throws Exception
	 {
		 // The checker is keyed by "username@domain", so user "jo" in domain "CORP" gives
		 // "jo@CORP".
		 licenseChecker = new unnamed.LicenseActivation(user.getUsername() + "@" + user.getDomain());
	 }

	/**
	 * Creates an <code>Activation</code> instance via the user name.
	 * 
	 * @param username User name of user running client
	 */
	public Activation(String username)
		throws Exception
	{
		licenseChecker = new unnamed.LicenseActivation(username);
	}

	/**
	 * Verifies if there is a set of activation keys serialized with the license.
	 * 
	 * @param username User name of user running client
	 * @param key The activation key.
	 */
	public boolean verify(String username, String key)
		throws ActivationException
	{
		// The username given here is separate from the one the checker was built with.
		return licenseChecker.verifyActivationKey(username, key);
	}

}
