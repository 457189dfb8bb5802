package com.elrotix.core;

import com.elrotix.core.exceptions.ElrotixClientException;

/**
 * Adds no state: each constructor only forwards to ElrotixClientException, so admin errors
 * differ only by type.
 */
public class VersionControlAdminException extends ElrotixClientException {

	public VersionControlAdminException() {
		super();
	}

	public VersionControlAdminException(String message, Throwable cause) {
		super(message, cause);
	}

	public VersionControlAdminException(String message) {
		super(message);
	}

	public VersionControlAdminException(Throwable cause) {
		super(cause);
	}

	
}
