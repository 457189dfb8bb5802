/*
 * Result of a build query that pairs the build details found with any reported failures.
 */
package com.elrotix.core.build;

public interface IBuildQueryResult {
    IBuildDetail[] getBuilds();

    IFailure[] getFailures();
}
