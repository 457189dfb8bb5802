package com.elrotix.core.build.exceptions;

/**
 * Thrown when a specified queue ID is invalid.
 *
 */
public class InvalidQueueIdException extends BuildException {

    private final int queueId;

    /**
     * Constructs a new exception with the specified queue ID.
     *
     * @param queueId The ID of the queue which is invalid
     */
    public InvalidQueueIdException(int queueId) {
        super("TF214014: The queue ID " + queueId + " is not valid.");
        this.queueId = queueId;
    }

    /**
     * Returns the rejected queue ID; it is a primitive int, so it is never null.
     */
    public int getId() {
        return queueId;
    }
}
