/*
 * Lists the filter settings of a build query as getter and setter pairs: build number, quality,
 * status, finish-time bounds, a last-change bound, the information types to return and the query
 * options. The definition spec has no setter here.
 */
package com.elrotix.core.build;

import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.QueryOptions;

import java.util.Calendar;

/**
 * Describes which builds of a definition spec a build query returns. Unrelated to
 * IBuildDefinition, so the query overloads that take either stay apart.
 */
public interface IBuildDetailSpec {
    IBuildDefinitionSpec getDefinitionSpec();

    String getBuildNumber();

    void setBuildNumber(String buildNumber);

    String[] getInformationTypes();

    void setInformationTypes(String[] informationTypes);

    /**
     * Together with the minimum finish time, this bounds when a matching build finished.
     */
    Calendar getMaxFinishTime();

    void setMaxFinishTime(Calendar maxFinishTime);

    Calendar getMinChangedTime();

    void setMinChangedTime(Calendar minChangedTime);

    Calendar getMinFinishTime();

    void setMinFinishTime(Calendar minFinishTime);

    String getQuality();

    void setQuality(String quality);

    QueryOptions getQueryOptions();

    void setQueryOptions(QueryOptions queryOptions);

    BuildStatus getStatus();

    void setStatus(BuildStatus status);
}
