package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixCoreException;

/**
 * Provides an abstract base class for any Elrotix Client exceptions related
 * to input validation.
 */
public abstract class InputValidationException extends ElrotixCoreException
{

    /**
     * Abstract, so callers throw a concrete subtype. Every constructor passes its arguments
     * unchanged to ElrotixCoreException.
     */
    public InputValidationException ()
    {
        super();
    }

    public InputValidationException ( String message )
    {
        super( message );
    }

    public InputValidationException ( String message, Throwable cause )
    {
        super( message, cause );
    }

    public InputValidationException ( Throwable cause )
    {
        super( cause );
    }
}
