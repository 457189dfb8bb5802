package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixClientException;

/**
 * Adds no state: each constructor only forwards to ElrotixClientException, marking errors by
 * type.
 */
public class VersionControlException extends ElrotixClientException {

	public VersionControlException() {
		super();
	}

	public VersionControlException(String message, Throwable cause) {
		super(message, cause);
	}

	public VersionControlException(String message) {
		super(message);
	}

	public VersionControlException(Throwable cause) {
		super(cause);
	}

	
}
