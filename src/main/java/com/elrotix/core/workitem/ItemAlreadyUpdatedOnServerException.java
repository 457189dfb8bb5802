/*
 * Work item exception that wraps a cause with one fixed message, held in a static field shared by
 * every instance.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemException;

public class ItemAlreadyUpdatedOnServerException extends WorkItemException {
	private static String message = "Team Foundation could not update the work item because it was already updated by another user, it does not exist, or you do not have permission to update it.";
	
	public ItemAlreadyUpdatedOnServerException(Throwable cause)
	{
		super(message, cause);
	}
}
