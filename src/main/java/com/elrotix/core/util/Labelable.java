package com.elrotix.core.util;

/**
 * Implemented by objects that can describe themselves as readable text.
 */
public interface Labelable {

	/**
	 * Returns a human-readable string describing the object.
	 */
	public String getLabel();
}
