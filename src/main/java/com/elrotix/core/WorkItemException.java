/*
 * Work item error that carries an integer server error code. Every constructor settles the code
 * and uses 0 when none is given.
 */
package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixClientException;

/**
 * Base of the work item errors. It keeps the server's error code, or 0 when there is none.
 */
public class WorkItemException extends ElrotixClientException
{
    private final int errorCode;

    public WorkItemException()
    {
        // Only the code is set here; the superclass gets neither a message nor a cause.
        this.errorCode = 0;
    }

    public WorkItemException(String message)
    {
        // Chains to the full constructor with a null cause and code 0, as do the other message
        // constructors without a code.
        this(message, null, 0);
    }

    public WorkItemException(Throwable cause)
    {
        super(cause);
        this.errorCode = 0;
    }

    public WorkItemException(String message, Throwable cause)
    {
        this(message, cause, 0);
    }

    public WorkItemException(String message, int errorCode)
    {
        this(message, null, errorCode);
    }

    public WorkItemException(String message, Throwable cause, int errorCode)
    {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
