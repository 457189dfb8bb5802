/*
 * Checked exception with an optional message and cause; each constructor only forwards its
 * arguments to Exception.
 */
package com.elrotix.core;

public final class CancelException extends Exception {
	public CancelException() {
		super();
	}

	public CancelException(final String msg) {
		super(msg);
	}

	public CancelException(final String msg, final Throwable e) {
		super(msg, e);
	}

	public CancelException(final Throwable t) {
		super(t);
	}
}
