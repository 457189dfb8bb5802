/*
 * Contract for launching guidance by role and artifact, optionally with alternate paths, that
 * yields a reference reporting its validity.
 */
package com.elrotix.core.pguidance;

public interface IProcessGuidance
{
	ProcessGuidanceReference launch(String role, String artifact);

	ProcessGuidanceReference launch(String role, String artifact, String[] alternatePaths);
}
