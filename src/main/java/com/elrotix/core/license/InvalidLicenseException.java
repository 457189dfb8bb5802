package com.elrotix.core.license;

import com.elrotix.core.exceptions.ElrotixCoreException;

/**
	An exception thrown in response to an invalid license.
*/
public class InvalidLicenseException
	extends ElrotixCoreException
{
	/**
		Constructs an <code>InvalidLicenseException</code> with the given detail
		message.
		@param msg The error detail message.
	*/  
	public InvalidLicenseException(String msg)
	{
		// Only a message is accepted, because there is no constructor that wraps a cause.
		super(msg);
	}
}
