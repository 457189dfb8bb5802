/*
 * Unchecked base exception for core errors, whose four constructors pass message and cause
 * straight to RuntimeException.
 */
package com.elrotix.core.exceptions;

public class ElrotixCoreException extends RuntimeException
{
  public ElrotixCoreException()
  {
  }

  public ElrotixCoreException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public ElrotixCoreException(String message)
  {
    super(message);
  }

  public ElrotixCoreException(Throwable cause)
  {
    super(cause);
  }
}
