/*
 * Request to queue a build against a definition that this interface can only read. The agent and
 * most run settings have setters.
 */
package com.elrotix.core.build;

import com.elrotix.core.build.soapextensions.AGetOption;
import com.elrotix.core.build.soapextensions.AQueuePriority;

public interface IBuildRequest {
    IBuildAgent getBuildAgent();

    /**
     * The agent can be changed only through the object. The agent URI can only be read.
     */
    void setBuildAgent(IBuildAgent newBuildAgent);

    String getBuildAgentUri();

    /**
     * The definition is read-only, both as an object and as a URI.
     */
    IBuildDefinition getBuildDefinition();

    String getBuildDefinitionUri();

    String getCommandLineArguments();

    void setCommandLineArguments(String newCommandLineArguments);

    String getCustomGetVersion();

    void setCustomGetVersion(String newCustomGetVersion);

    String getDropLocation();

    void setDropLocation(String newDropLocation);

    /**
     * The get option and the custom get version are set separately, and nothing here links the
     * two.
     */
    AGetOption getGetOption();

    void setGetOption(AGetOption newGetOption);

    int getMaxQueuePosition();

    void setMaxQueuePosition(int newMaxQueuePosition);

    boolean isPostponed();

    void setPostponed(boolean newPostponed);

    AQueuePriority getPriority();

    void setPriority(AQueuePriority newPriority);

    String getRequestedFor();

    void setRequestedFor(String newRequestedFor);
}
