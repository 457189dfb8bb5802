/*
 * Public entry point that applies the shared core exception mapping unchanged, with no extra
 * cases.
 */
package com.elrotix.core.exceptions.mappers;

public class VersionControlIntegrationExceptionMapper extends ElrotixCoreExceptionMapper
{
  public static RuntimeException map(RuntimeException re)
  {
    return ElrotixCoreExceptionMapper.map(re);
  }
}
