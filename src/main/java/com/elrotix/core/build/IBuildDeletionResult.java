/*
 * Result of deleting a build: overall success plus separate failures for the drop location, label
 * and test results.
 */
package com.elrotix.core.build;

public interface IBuildDeletionResult {
    IFailure getDropLocationFailure();

    IFailure getLabelFailure();

    boolean isSuccessful();

    IFailure getTestResultFailure();
}
