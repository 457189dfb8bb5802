package com.elrotix.core.pguidance;

/**
 * Callers check isValid on the returned reference before using its URL.
 */
public interface IProcessGuidance
{
	ProcessGuidanceReference launch(String map, String context);

	ProcessGuidanceReference launch(String map, String context, String[] params);
}
