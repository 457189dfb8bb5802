/*
 * Adds to the group item the members a definition needs to start builds and to govern what is
 * kept: a request factory, the default agent as an object or as a URI, the workspace template,
 * retention policies per status, schedules and the continuous-integration type.
 */
package com.elrotix.core.build;

import com.elrotix.core.build.collections.RetentionPolicyMap;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.soapextensions.AContinuousIntegrationType;

/**
 * A build definition: its default agent, workspace template, retention policies, schedules and
 * continuous-integration type. Changes are kept locally until the definition is saved through
 * IBuildServer.saveBuildDefinitions.
 */
public interface IBuildDefinition extends IBuildGroupItem {
    /**
     * A new request for this definition with its defaults: the default agent, normal priority.
     */
    IBuildRequest createBuildRequest();

    IBuildAgent getDefaultBuildAgent();

    String getDefaultBuildAgentUri();

    void setDefaultBuildAgent(IBuildAgent agent);

    IWorkspaceTemplate getWorkspace();

    /**
     * Keyed by build status; at most one policy per status.
     */
    RetentionPolicyMap getRetentionPolicies();

    /**
     * Adds, or replaces, the policy for this status and returns it.
     */
    IRetentionPolicy addRetentionPolicy(BuildStatus status, int numberToKeep);

    /**
     * Read as an array; new entries come from addSchedule rather than from changing this array.
     */
    ISchedule[] getSchedules();

    /**
     * Adds a schedule with no days, to be filled in by the caller.
     */
    ISchedule addSchedule();

    AContinuousIntegrationType getContinuousIntegrationType();

    void setContinuousIntegrationType(AContinuousIntegrationType type);
}
