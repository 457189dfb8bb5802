/*
 * Translates low-level transport and authorization exceptions into core exception types, returning
 * any other exception unchanged. Its protected static map holds the rules, and each subclass
 * exposes a public static map that calls it, optionally adding cases before it.
 */
package com.elrotix.core.exceptions.mappers;

import com.elrotix.core.HttpProxyUnauthorizedException;
import com.elrotix.core.TFSUnauthorizedException;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.soap.exceptions.ProxyException;
import com.elrotix.soap.exceptions.ProxyUnauthorizedException;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.exceptions.UnauthorizedException;

import java.net.UnknownHostException;

public abstract class ElrotixCoreExceptionMapper
{
  /**
   * Checks run in order and the first match wins; a null argument matches none of them and comes
   * back as null. Callers can test identity against the input to see whether anything was
   * translated.
   */
  protected static RuntimeException map(RuntimeException re)
  {
    if (re instanceof UnauthorizedException)
    {
      return new TFSUnauthorizedException((UnauthorizedException)re);
    }
    
    if (re instanceof ProxyUnauthorizedException)
    {
      return new HttpProxyUnauthorizedException((ProxyUnauthorizedException)re);
    }
    
    // The new exception takes the UnknownHostException as its cause, so the TransportException
    // wrapper is not kept in the chain.
    if ((re instanceof TransportException) && (re.getCause() instanceof UnknownHostException))
    {
      return new ElrotixCoreException("Unknown host " + re.getCause().getMessage(), re.getCause());
    }
    
    if (re instanceof ProxyException)
    {
      return new ElrotixCoreException(re.getMessage(), re);
    }

    return re;
  }
}
