/*
 * Result of a definition query that pairs the definitions found with any reported failures.
 */
package com.elrotix.core.build;

public interface IBuildDefinitionQueryResult {
    IBuildDefinition[] getDefinitions();

    IFailure[] getFailures();
}
