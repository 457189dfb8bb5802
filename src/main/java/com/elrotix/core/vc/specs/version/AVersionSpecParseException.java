package com.elrotix.core.vc.specs.version;

import com.elrotix.core.InputValidationException;

/**
 * A class extending an InputValidationException by being more
 * specific to encapsulate only exceptions thrown during
 * the parsing of version spec text formatted descriptors.
 */
public final class AVersionSpecParseException extends InputValidationException {

	
	/**
	 * Public no argument constructor.
	 */
	public AVersionSpecParseException()
	{
		// With no message, callers cannot report which descriptor failed to parse.
		super();
	}
	
	
	/**
	 * Public constructor allowing the setting of a message string
	 * to describe the exception.
	 * 
	 * @param message [IN] the message string describing the exception.
	 */
	public AVersionSpecParseException(String message)
	{
		super(message);
	}
	
	
	
	/**
	 * Public constructor allowing the setting of a message string
	 * to describe the exception, and a root cause for the exception.
	 * 
	 * @param message [IN] the message string describing the exception.
	 * @param rootCause [IN] the root cause for the exception
	 */
	public AVersionSpecParseException(String message, Throwable rootCause)
	{
		// rootCause is kept so the underlying failure stays in the exception chain.
		super(message, rootCause);
	}



	/**
	 * Public constructor allowing the setting of a root cause
	 * for the exception.
	 * 
	 * @param rootCause [IN] the root cause for the exception
	 */
	public AVersionSpecParseException(Throwable rootCause)
	{
		// Only the cause is given here, so no message of this class's own is set.
		super(rootCause);
	}

	
	
}
