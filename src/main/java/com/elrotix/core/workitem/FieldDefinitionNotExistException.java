/*
 * Work item exception whose message is the given field name, with error code 0.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemException;

public class FieldDefinitionNotExistException extends WorkItemException {
	public FieldDefinitionNotExistException(String aField)
	{
		super(aField, 0);
	}
}
