/*
 * Declares the operations a client runs against one build server: getting, saving and deleting
 * build agents, definitions, builds and queued builds, plus stopping and cancelling builds. Items
 * are found by URI, by team project and name, or by queue id. The save methods take and return
 * arrays, so several items go in one call. getBuildServerVersion tells which store applies: the V1
 * build store from getBuildStore, or the V2 build service.
 */
package com.elrotix.core.build;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildStoreSoap;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.build.enums.BuildServerVersion;
import com.elrotix.core.build.enums.QueryOptions;

/**
 * The build server that agents, definitions, builds and queued builds belong to; they save,
 * delete and refresh themselves through it.
 */
public interface IBuildServer {
    TFSConnection getConnection();

    BuildServerVersion getBuildServerVersion();

    /**
     * The version 1 build store, which keeps the builds of a V1 server.
     */
    BuildStoreSoap getBuildStore();

    IBuildAgent getBuildAgent(String buildAgentUri);

    IBuildAgent[] saveBuildAgents(IBuildAgent[] agents);

    void deleteBuildAgents(IBuildAgent[] agents);

    IBuildDefinition getBuildDefinition(String buildDefinitionUri);

    IBuildDefinition getBuildDefinition(String teamProjectName, String definitionName);

    IBuildDefinition[] saveBuildDefinitions(IBuildDefinition[] definitions);

    IBuildDetail getBuild(String buildUri, String[] informationTypes, QueryOptions options);

    IBuildDetail[] saveBuilds(IBuildDetail[] builds);

    void stopBuilds(IBuildDetail[] builds);

    IBuildDeletionResult[] deleteBuilds(IBuildDetail[] builds);

    IQueuedBuild getQueuedBuild(int queuedBuildId, QueryOptions options);

    IQueuedBuild[] saveQueuedBuilds(IQueuedBuild[] builds);

    /**
     * Takes queued builds, where stopBuilds takes IBuildDetail builds.
     */
    void cancelBuilds(IQueuedBuild[] builds);
}
