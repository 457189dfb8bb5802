package com.elrotix.core.license;

import com.elrotix.core.exceptions.ElrotixCoreException;

/**
 *	An exception thrown if an activation operation failed.
 */
public class ActivationException
	extends ElrotixCoreException
{
	/**
	 * Constructs a <code>ActivationException</code> with the given cause and
	 * detail message.
	 * @param msg The error detail message.
	 * @param cause The underlying exception that caused this exception.
	 */  
	public ActivationException(String msg, Throwable cause)
	{
		// Both the message and the cause are passed up to ElrotixCoreException unchanged.
		super(msg, cause);
	}

	/**
	 * Constructs an <code>ActivationException</code> with the specified detail
	 * message.
	 * @param msg The error detail message.
	 */  
	public ActivationException(String msg)
	{
		// Use this form when no underlying exception exists.
		super(msg);
	}
	
	/**
	 * Constructs an <code>ActivationException</code> with the specified cause.
	 * @param cause The exception that caused this exception.
	 */  
	public ActivationException(Throwable cause)
	{
		super(cause);
	}

}
