package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildRequest;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildRequest;
import com.elrotix.core.build.soapextensions.AGetOption;
import com.elrotix.core.build.soapextensions.AQueuePriority;

/**
 * Contains information used to queue a build request.
 *
 */
public class QueuedBuildRequest implements IBuildRequest {

    /**
     * Wire-level request; every plain property reads and writes straight through it, so getters
     * always reflect the last setter call.
     */
    private BuildRequest request;
    /**
     * Definition and agent objects are kept beside their URIs in request; the two setters keep
     * each pair in step.
     */
    private IBuildDefinition buildDefinition = null;
    private IBuildAgent buildAgent = null;

    /**
     * Constructor for a BuildRequest without any default values.
     *
     */
    public QueuedBuildRequest() {
        // Priority, get option and queue position stay at whatever BuildRequest starts with.
        request = new BuildRequest();
    }

    /**
     * Constructor for a BuildRequest that applies default values.
     *
     * @param buildDefinition the build definition
     */
    public QueuedBuildRequest(IBuildDefinition buildDefinition) {
        request = new BuildRequest();

        // Defaults: normal priority, latest-on-build get option, and Integer.MAX_VALUE so queue
        // position never caps the request.
        setPriority(AQueuePriority.NORMAL);
        setGetOption(AGetOption.LATEST_ON_BUILD);
        setMaxQueuePosition(Integer.MAX_VALUE);
        // buildDefinition must be non-null here, since its default agent is read on the next line.
        setBuildDefinition(buildDefinition);
        // A null default agent blanks the agent URI rather than failing.
        setBuildAgent(buildDefinition.getDefaultBuildAgent());
    }

    public IBuildAgent getBuildAgent() {
        return buildAgent;
    }

    public String getBuildAgentUri() {
        return request.getBuildAgentUri();
    }

    /**
     * Gets the reference to the build definition that is used by the build
     * request, can be null.
     *
     * @return the build definition reference, can be null
     */
    public IBuildDefinition getBuildDefinition() {
        return buildDefinition;
    }

    /**
     * Sets the build definition, and updates the internal URI to point to the
     * supplied definition. Setting a null definition will blank the URI.
     *
     * @param buildDefinition the build definition
     */
    public void setBuildDefinition(IBuildDefinition buildDefinition) {
        this.buildDefinition = buildDefinition;
        if (buildDefinition == null) {
            request.setBuildDefinitionUri(null);
        } else {
            request.setBuildDefinitionUri(buildDefinition.getUri());
        }
    }

    public String getBuildDefinitionUri() {
        return request.getBuildDefinitionUri();
    }

    public String getCommandLineArguments() {
        return request.getCommandLineArguments();
    }

    public String getCustomGetVersion() {
        return request.getCustomGetVersion();
    }

    public String getDropLocation() {
        return request.getDropLocation();
    }

    public AGetOption getGetOption() {
        return AGetOption.fromGetOption(request.getGetOption());
    }

    public int getMaxQueuePosition() {
        return request.getMaxQueuePosition();
    }

    public AQueuePriority getPriority() {
        return AQueuePriority.fromQueuePriority(request.getPriority());
    }

    public String getRequestedFor() {
        return request.getRequestedFor();
    }

    public boolean isPostponed() {
        return request.isPostponed();
    }

    /**
     * Sets the underlying build request build agent.
     *
     * @param buildAgent the build agent to build on, can be null
     */
    public void setBuildAgent(IBuildAgent buildAgent) {
        this.buildAgent = buildAgent;
        if (buildAgent == null) {
            request.setBuildAgentUri(null);
        } else {
            request.setBuildAgentUri(buildAgent.getUri());
        }
    }

    public void setCommandLineArguments(String commandLineArguments) {
        request.setCommandLineArguments(commandLineArguments);
    }

    public void setCustomGetVersion(String customGetVersion) {
        request.setCustomGetVersion(customGetVersion);
    }

    public void setDropLocation(String dropLocation) {
        request.setDropLocation(dropLocation);
    }

    public void setGetOption(AGetOption getOption) {
        // getOption must be non-null; it is dereferenced to get the wire value.
        request.setGetOption(getOption.getGetOption());
    }

    public void setMaxQueuePosition(int maxQueuePosition) {
        request.setMaxQueuePosition(maxQueuePosition);
    }

    public void setPostponed(boolean postponed) {
        request.setPostponed(postponed);
    }

    public void setPriority(AQueuePriority priority) {
        // priority must be non-null; it is dereferenced to get the wire value.
        request.setPriority(priority.getQueuePriority());
    }

    public void setRequestedFor(String requestedFor) {
        request.setRequestedFor(requestedFor);
    }
}
