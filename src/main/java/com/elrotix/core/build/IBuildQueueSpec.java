/*
 * Mutable query spec for the build queue. It combines an agent spec and a definition spec with a
 * completed-age value, query options and a queue status filter, and each part can be replaced
 * through its setter.
 */
package com.elrotix.core.build;

import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.enums.QueueStatus;

public interface IBuildQueueSpec {
    IBuildAgentSpec getBuildAgentSpec();

    void setBuildAgentSpec(IBuildAgentSpec newBuildAgentSpec);

    IBuildDefinitionSpec getBuildDefinitionSpec();

    void setBuildDefinitionSpec(IBuildDefinitionSpec newBuildDefinitionSpec);

    int getCompletedAge();

    void setCompletedAge(int newCompletedAge);

    QueryOptions getOptions();

    void setOptions(QueryOptions newOptions);

    QueueStatus getStatus();

    void setStatus(QueueStatus newStatus);
}
