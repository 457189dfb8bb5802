/*
 * Unchecked error for bad external tool arguments, such as an unterminated quote.
 */
package com.elrotix.core.external;

import com.elrotix.core.exceptions.ElrotixCoreException;

public class ExternalToolException extends ElrotixCoreException
{
  public ExternalToolException(String message)
  {
    super(message);
  }
}
