/*
 * Result of an agent query that pairs the agents found with any reported failures.
 */
package com.elrotix.core.build;

public interface IBuildAgentQueryResult {
    IBuildAgent[] getAgents();

    IFailure[] getFailures();
}
