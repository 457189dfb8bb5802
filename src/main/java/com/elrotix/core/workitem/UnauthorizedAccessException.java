/*
 * Work item exception passing message, cause and error code unchanged to the superclass
 * constructor.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemException;

public class UnauthorizedAccessException extends WorkItemException {
	public UnauthorizedAccessException(String aMessage, Throwable aCause, int errorCode)
	{
		super(aMessage, aCause, errorCode);
	}	
}
