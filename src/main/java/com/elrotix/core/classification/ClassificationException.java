package com.elrotix.core.classification;

import com.elrotix.core.exceptions.ElrotixClientException;

/**
 * Raised for classification failures. All four constructors pass their arguments straight to
 * ElrotixClientException.
 */
public class ClassificationException extends ElrotixClientException {
    public ClassificationException() {
        super();
    }

    public ClassificationException(String message, Throwable causedBy) {
        super(message, causedBy);
    }

    public ClassificationException(String message) {
        super(message);
    }

    public ClassificationException(Throwable causedBy) {
        super(causedBy);
    }
}
