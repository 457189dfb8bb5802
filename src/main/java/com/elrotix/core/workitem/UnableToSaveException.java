/*
 * Work item exception that forwards a message, a cause, or both to the matching superclass
 * constructor.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemException;

public class UnableToSaveException extends WorkItemException {

	public UnableToSaveException(String string, Throwable throwable) {
		super(string, throwable);
	}

	public UnableToSaveException(String string) {
		super(string);
	}

	public UnableToSaveException(Throwable throwable) {
		super(throwable);
	}
}
