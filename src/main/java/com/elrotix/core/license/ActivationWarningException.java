/*
 * An activation exception that also carries an activation key, stored as given and returned
 * unchanged by getActivationKey.
 */
package com.elrotix.core.license;

public class ActivationWarningException
	extends ActivationException
{
	String activationKey;

	public ActivationWarningException(String msg, String key)
	{
		super(msg);
		activationKey = key;
	}
	
	public String getActivationKey()
	{
		return activationKey;
	}
}
