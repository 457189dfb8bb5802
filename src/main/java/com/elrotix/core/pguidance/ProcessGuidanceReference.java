/*
 * Result of a guidance launch: a validity flag, a URL and a message for the invalid case.
 */
package com.elrotix.core.pguidance;

public interface ProcessGuidanceReference
{
	boolean isValid();
	String getUrl();
	String getInvalidMessage();
}
