package com.elrotix.core.build;

import com.elrotix.core.build.soapextensions.AAgentStatus;

public interface IBuildAgent extends IBuildGroupItem {
    IBuildAgent copyTo(String fullPath);

    IBuildAgentSpec createSpec();

    void delete();

    /**
     * Gets the build directory of this agent, expanded for the given build
     * definition.
     */
    String getExpandedBuildDirectory(IBuildDefinition buildDefinition);

    /**
     * Commits any modifications to the agent to the server.
     */
    void save();

    void prepareToSave();

    String getBuildDirectory();

    /**
     * Holds the raw directory; getExpandedBuildDirectory gives the form expanded for a build
     * definition.
     */
    void setBuildDirectory(String newBuildDir);

    IBuildServer getBuildServer();

    String getDescription();

    void setDescription(String newDesc);

    String getMachineName();

    void setMachineName(String newMachineName);

    int getMaxProcesses();

    void setMaxProcesses(int newMaxProcesses);

    int getPort();

    // set the agent port
    void setPort(int newPort);

    /**
     * Queue count and status message have no setters here, unlike most agent properties.
     */
    int getQueueCount();

    boolean requiresSecureChannel();

    void setRequiresSecureChannel(boolean newRequiresSecureChannel);

    String getStatusMessage();

    AAgentStatus getStatus();

    void setStatus(AAgentStatus newStatus);
}
