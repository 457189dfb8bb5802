/*
 * Contract for a single build. It exposes the build's status, phase results, timing, locations and
 * ownership, and it lets some of these be changed and saved. It also offers ways to refresh the
 * data, stop the build, wait for it to finish or delete it.
 */
package com.elrotix.core.build;

import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.soapextensions.ABuildPhaseStatus;

import java.util.Calendar;

public interface IBuildDetail {
    void connect();

    /**
     * Deletion returns a result object rather than a flag, so the caller can see which part failed
     * (drop location, label or test results) even when the rest succeeded.
     */
    IBuildDeletionResult delete();

    void disconnect();

    /**
     * Unlike refreshAllDetails and refreshMinimalDetails, this takes information type and query option
     * filters.
     */
    void refresh(String[] informationTypes, QueryOptions queryOptions);

    void refreshAllDetails();

    void refreshMinimalDetails();

    void save();

    void stop();

    void waitUntilFinished();

    /**
     * Both the agent object and its URI are exposed, and the build definition follows the same
     * pattern below.
     */
    IBuildAgent getBuildAgent();

    String getBuildAgentUri();

    IBuildDefinition getBuildDefinition();

    String getBuildDefinitionUri();

    /**
     * Whether the build has finished can only be read here. It has no setter, unlike the overall
     * status.
     */
    boolean isBuildFinished();

    String getBuildNumber();

    void setBuildNumber(String newBuildNumber);

    IBuildServer getBuildServer();

    String getCommandLineArguments();

    /**
     * Compilation and tests each have their own phase status, separate from the overall
     * BuildStatus returned by getStatus.
     */
    ABuildPhaseStatus getCompilationStatus();

    void setCompilationStatus(ABuildPhaseStatus newCompilationStatus);

    String getConfigurationFolderPath();

    String getConfigurationFolderUri();

    String getDropLocation();

    void setDropLocation(String newDropLocation);

    /**
     * The start, finish and last-change times are Calendar values that this interface can only
     * read.
     */
    Calendar getFinishTime();

    IBuildInformation getInformation();

    boolean isKeepForever();

    void setKeepForever(boolean newKeepForever);

    String getLabelName();

    void setLabelName(String newLabelName);

    String getLastChangedBy();

    Calendar getLastChangedOn();

    String getLogLocation();

    void setLogLocation(String newLogLocation);

    String getQuality();

    void setQuality(String newQuality);

    String getRequestedBy();

    String getRequestedFor();

    String getSourceGetVersion();

    void setSourceGetVersion(String newSourceGetVersion);

    Calendar getStartTime();

    BuildStatus getStatus();

    void setStatus(BuildStatus newStatus);

    ABuildPhaseStatus getTestStatus();

    void setTestStatus(ABuildPhaseStatus newTestStatus);

    String getUri();
}
