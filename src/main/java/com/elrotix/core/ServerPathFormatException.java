package com.elrotix.core;

/**
 * <p>
 * Indicates that an attempt was made to use a Team Foundation Server path with
 * incorrect syntax.
 */
public class ServerPathFormatException extends InputValidationException
{

    /**
     * Only forwards to InputValidationException, so it is caught together with other input
     * validation errors.
     */
    public ServerPathFormatException ()
    {
        super();
    }

    public ServerPathFormatException ( String message )
    {
        super( message );
    }

    public ServerPathFormatException ( String message, Throwable cause )
    {
        super( message, cause );
    }

    public ServerPathFormatException ( Throwable cause )
    {
        super( cause );
    }
}
