package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixClientException;

/**
 * Adds no state. Each constructor passes its message and cause unchanged to
 * ElrotixClientException.
 */
public class LinkingException extends ElrotixClientException
{
    public LinkingException ()
    {
        super();
    }

    public LinkingException ( String message, Throwable cause )
    {
        super( message, cause );
    }

    public LinkingException ( String message )
    {
        super( message );
    }

    public LinkingException ( Throwable cause )
    {
        super( cause );
    }
}
