/*
 * Result of a queue query that pairs the queued builds found with any reported failures.
 */
package com.elrotix.core.build;

public interface IBuildQueueQueryResult {
    IQueuedBuild[] getQueuedBuilds();

    IFailure[] getFailures();
}
