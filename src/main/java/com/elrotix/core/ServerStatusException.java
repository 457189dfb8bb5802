package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixClientException;

/**
 * Adds no state. Each constructor passes its message and cause unchanged to
 * ElrotixClientException.
 */
public class ServerStatusException extends ElrotixClientException
{
    public ServerStatusException ()
    {
        super();
    }

    public ServerStatusException ( String message, Throwable cause )
    {
        super( message, cause );
    }

    public ServerStatusException ( String message )
    {
        super( message );
    }

    public ServerStatusException ( Throwable cause )
    {
        super( cause );
    }
}
