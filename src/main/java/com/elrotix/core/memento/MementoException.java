package com.elrotix.core.memento;

import com.elrotix.core.exceptions.ElrotixCoreException;

/**
 * Exception wrapper for XML exceptions occurring during loading
 * and saving of mementos.
 * 
 */

public class MementoException extends ElrotixCoreException {
    /**
     * Constructs a new <code>MementoException</code> with <code>null</code> as its detail message.
     */
    public MementoException() {
        // Since XMLMemento.createWriteRoot throws this type without declaring it, the class must
        // be unchecked, so callers are never forced to catch it.
        super();
    }

    /**
     * Constructs a new <code>MementoException</code> with the given detail message and
     * cause.
     * 
     * @param message
     *            the detail message
     * @param cause
     *            the cause (which is saved for later retrieval by the
     *            {@link #getCause getCause()} method).
     */
    public MementoException(String message, Throwable cause) {
        // XMLMemento uses this form to wrap an XMLException from parsing or document creation,
        // keeping the parser error as the cause.
        super(message, cause);
    }

    /**
     * Constructs a new <code>MementoException</code> with the given detail message.
     * 
     * @param message
     *            the detail message (which is saved for later retrieval
     *            by the {@link #getMessage getMessage()} method).
     */
    public MementoException(String message) {
        super(message);
    }

    /**
     * Constructs a new <code>MementoException</code> with the given cause.
     * 
     * @param cause
     *            the cause (which is saved for later retrieval by the
     *            {@link #getCause getCause()} method).
     */
    public MementoException(Throwable cause) {
        super(cause);
    }

}
