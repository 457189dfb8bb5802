package com.elrotix.core.exceptions;

/**
 * Abstract base for client-side errors. It stays unchecked through ElrotixCoreException, so
 * callers need not declare it.
 */
public abstract class ElrotixClientException extends ElrotixCoreException
{
  public ElrotixClientException()
  {
  }

  public ElrotixClientException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public ElrotixClientException(String message)
  {
    super(message);
  }

  public ElrotixClientException(Throwable cause)
  {
    super(cause);
  }
}
