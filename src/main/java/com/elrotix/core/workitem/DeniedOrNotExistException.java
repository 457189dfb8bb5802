/*
 * Work item exception that always carries error code 600031; the no-argument form supplies a
 * default message.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemException;

public class DeniedOrNotExistException extends WorkItemException {
	public DeniedOrNotExistException()
	{
		this("Does not exist or access is denied.");
	}
	
	public DeniedOrNotExistException(String message)
	{
		super(message, 600031);
	}
}
