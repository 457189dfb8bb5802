package com.elrotix.core.util;

import com.elrotix.core.exceptions.ElrotixCoreException;

/**
 * This exception is thrown when a TFS user name string cannot be parsed.
 */
public final class TFSUsernameParseException extends ElrotixCoreException
{

	/**
	 * Thrown by the TFSUser constructors for a null username or mixed separators; each constructor
	 * only forwards to the superclass.
	 */
	public TFSUsernameParseException()
	{
		super();
	}

	public TFSUsernameParseException(String message)
	{
		super(message);
	}

	public TFSUsernameParseException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public TFSUsernameParseException(Throwable cause)
	{
		super(cause);
	}
}
