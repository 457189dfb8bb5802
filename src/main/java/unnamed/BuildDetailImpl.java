/*
 * Wraps the service's BuildDetail for IBuildDetail and tracks edits for partial updates. Each
 * setter writes the bean and ORs a BuildUpdateNull flag into changedFields. getUpdateOptions packs
 * those flags with the current values, and applyUpdateOptions takes the server's values and clears
 * the flags. Reloads replace the bean through the server. connect polls on a daemon Timer until
 * the build finishes, while waitUntilFinished polls on the calling thread. For version 1 builds,
 * save and refreshAllDetails go to the build store, and the definition is looked up lazily.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildData;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetail;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildUpdateNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildUpdateOptions;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDeletionResult;
import com.elrotix.core.build.IBuildDetail;
import com.elrotix.core.build.IBuildInformation;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.soapextensions.ABuildPhaseStatus;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A build, backed by the service's BuildDetail. Setters change the local copy and mark the field
 * in a BuildUpdateNull mask; save sends the marked fields. A version 1 build (BuildData from the
 * build store) is read into a BuildDetail too.
 */
public class BuildDetailImpl implements IBuildDetail
{
  /**
   * How often waitUntilFinished and a connected build ask the server, in milliseconds.
   */
  private static final long POLL_INTERVAL = 1000;

  private final IBuildServer server;
  /**
   * Replaced whole by each reload, so references to the old bean go stale.
   */
  private BuildDetail detail;
  private IBuildAgent buildAgent;
  private IBuildDefinition buildDefinition;
  /**
   * A bit set of BuildUpdateNull flags; 0 means there is nothing to send.
   */
  private int changedFields;
  /**
   * Non-null only while connected; connect and disconnect change it under this object's lock.
   */
  private Timer poller;

  /**
   * Set only for a version 1 build: the definition is looked up by these when first asked for.
   */
  private String teamProject;
  private String buildType;

  public BuildDetailImpl(IBuildServer server, BuildDetail detail)
  {
    this.server = server;
    this.detail = detail;
  }

  /**
   * A version 1 build. The store has no agent or definition URIs, and its status is a text: the
   * agent is the build machine, and the definition is the build type's TFSBuild.proj.
   */
  public BuildDetailImpl(IBuildServer server, BuildData data)
  {
    this.server = server;
    // The bean is converted first so that every getter works at once; it carries no agent or
    // definition URI.
    this.detail = fromBuildData(data);
    teamProject = data.getTeamProject();
    buildType = data.getBuildType();
    // The agent's name and machine name are both the build machine's name.
    buildAgent = new BuildAgentWrapper(server, teamProject, data.getBuildMachine());
  }

  private static BuildDetail fromBuildData(BuildData data)
  {
    BuildDetail result = new BuildDetail();
    result.setUri(data.getBuildUri());
    result.setBuildNumber(data.getBuildNumber());
    result.setStartTime(data.getStartTime());
    result.setFinishTime(data.getFinishTime());
    // The store's status text becomes flag bits through toBuildStatus.
    result.setStatus(toBuildStatus(data.getBuildStatus()).toIntFlags());
    result.setQuality(data.getBuildQuality());
    result.setDropLocation(data.getDropLocation());
    result.setLogLocation(data.getLogLocation());
    result.setRequestedBy(data.getRequestedBy());
    // The store records only who requested the build, so that value fills both requested-by and
    // requested-for.
    result.setRequestedFor(data.getRequestedBy());
    result.setLastChangedBy(data.getLastChangedBy());
    result.setLastChangedOn(data.getLastChangedOn());
    // The build type file's URI is kept as the configuration folder URI.
    result.setConfigurationFolderUri(data.getBuildTypeFileUri());
    return result;
  }

  /**
   * The build store reports the status as a text: the name of a final state, or the step a
   * running build is in.
   */
  static BuildStatus toBuildStatus(String status)
  {
    // Null counts as empty, and matching uses lower-case substrings, so letter case never matters.
    String s = status == null ? "" : status.toLowerCase();
    if (s.length() == 0 || s.indexOf("not started") >= 0)
      return BuildStatus.NOTSTARTED;
    // Order matters: 'Partially Succeeded' also contains 'succe', so the partial test must come
    // before the success test.
    if (s.indexOf("partial") >= 0)
      return BuildStatus.PARTIALLYSUCCEEDED;
    // Example: 'Build Completed' gives SUCCEEDED, while a step name such as 'Compiling' matches
    // nothing here and falls through to INPROGRESS.
    if (s.indexOf("succe") >= 0 || s.indexOf("completed") >= 0)
      return BuildStatus.SUCCEEDED;
    if (s.indexOf("fail") >= 0)
      return BuildStatus.FAILED;
    if (s.indexOf("stop") >= 0)
      return BuildStatus.STOPPED;
    return BuildStatus.INPROGRESS;
  }

  public String getUri()
  {
    return detail.getUri();
  }

  public String getBuildAgentUri()
  {
    return detail.getBuildAgentUri();
  }

  public String getBuildDefinitionUri()
  {
    return detail.getBuildDefinitionUri();
  }

  public IBuildAgent getBuildAgent()
  {
    return buildAgent;
  }

  public void setBuildAgent(IBuildAgent buildAgent)
  {
    this.buildAgent = buildAgent;
  }

  public IBuildDefinition getBuildDefinition()
  {
    // Fetched once and then cached; when buildType is null, this returns only what was set or
    // found by refresh.
    if (buildDefinition == null && buildType != null)
      buildDefinition = server.getBuildDefinition(teamProject, buildType);
    return buildDefinition;
  }

  public void setBuildDefinition(IBuildDefinition buildDefinition)
  {
    this.buildDefinition = buildDefinition;
  }

  public IBuildServer getBuildServer()
  {
    return server;
  }

  /**
   * The URI, the changed fields (None when nothing changed) and the current values.
   */
  public BuildUpdateOptions getUpdateOptions()
  {
    // Example: after setQuality and setKeepForever the mask is QUALITY | KEEPFOREVER, and with no
    // edits it is NONE. Every value is included either way.
    return new BuildUpdateOptions(detail.getUri(), changedFields == 0 ? BuildUpdateNull.NONE : changedFields,
        detail.getBuildNumber(), detail.getDropLocation(), detail.getLabelName(), detail.getLogLocation(),
        detail.getStatus(), detail.getQuality(), detail.getCompilationStatus(), detail.getTestStatus(),
        detail.isKeepForever(), detail.getSourceGetVersion());
  }

  /**
   * Takes the values the server now holds and clears the changed fields. Null means the server
   * did not report this build, so the local changes stay marked.
   */
  public void applyUpdateOptions(BuildUpdateOptions options)
  {
    if (options == null)
      return;
    // Only the updatable fields are copied back; the URI, times and other fields keep their local
    // values.
    detail.setBuildNumber(options.getBuildNumber());
    detail.setDropLocation(options.getDropLocation());
    detail.setLabelName(options.getLabelName());
    detail.setLogLocation(options.getLogLocation());
    detail.setStatus(options.getStatus());
    detail.setQuality(options.getQuality());
    detail.setCompilationStatus(options.getCompilationStatus());
    detail.setTestStatus(options.getTestStatus());
    detail.setKeepForever(options.isKeepForever());
    detail.setSourceGetVersion(options.getSourceGetVersion());
    changedFields = 0;
  }

  /**
   * A version 1 server can only change the quality, through the build store.
   */
  public void save()
  {
    if (server.getBuildServerVersion().isV1())
    {
      // Only a quality change is sent; other marks are cleared without reaching the store.
      if ((changedFields & BuildUpdateNull.QUALITY) != 0)
        server.getBuildStore().updateBuildQuality(getUri(), getQuality());
      changedFields = 0;
    }
    else
      server.saveBuilds(new IBuildDetail[] { this });
  }

  public void stop()
  {
    server.stopBuilds(new IBuildDetail[] { this });
  }

  public IBuildDeletionResult delete()
  {
    IBuildDeletionResult[] results = server.deleteBuilds(new IBuildDetail[] { this });
    // Returns null when the server gives back no result for the build.
    return results.length == 0 ? null : results[0];
  }

  /**
   * Reloads the build by its URI with these information types; local changes are lost.
   */
  public void refresh(String[] informationTypes, QueryOptions queryOptions)
  {
    // server.getBuild must return a BuildDetailImpl for the cast to succeed. The agent and
    // definition are kept when the reloaded copy has none, so values set earlier survive the
    // reload.
    BuildDetailImpl current = (BuildDetailImpl) server.getBuild(getUri(), informationTypes, queryOptions);
    detail = current.detail;
    if (current.getBuildAgent() != null)
      buildAgent = current.getBuildAgent();
    if (current.buildDefinition != null)
      buildDefinition = current.buildDefinition;
    changedFields = 0;
  }

  /**
   * On a version 1 server this reads the build store directly: its query by URI calls this
   * method on the builds it returns.
   */
  public void refreshAllDetails()
  {
    if (server.getBuildServerVersion().isV1())
    {
      // Converting the store's data again replaces only the bean; the agent and definition stay as
      // they were.
      detail = fromBuildData(server.getBuildStore().getBuildDetails(getUri()));
      changedFields = 0;
    }
    else
      refresh(new String[] { "*" }, QueryOptions.ALL);
  }

  public void refreshMinimalDetails()
  {
    // Asks for no information types and no options; connect and waitUntilFinished use this
    // lightest reload.
    refresh(null, QueryOptions.NONE);
  }

  /**
   * Keeps this build current by reloading it in the background until it finishes or
   * disconnect is called.
   */
  public synchronized void connect()
  {
    // A second connect while already polling does nothing, so at most one timer runs per object.
    if (poller != null)
      return;
    // The timer thread is a daemon, so it never keeps the JVM alive; its name carries the build
    // URI.
    poller = new Timer("build " + getUri(), true);
    poller.schedule(new TimerTask()
    {
      public void run()
      {
        // Runs on the timer thread; each refresh replaces the bean and clears changedFields, so
        // unsaved local edits are lost while connected.
        refreshMinimalDetails();
        // The timer thread takes this object's lock through disconnect; cancelling from inside the
        // task lets the current run finish and stops all later ones.
        if (isBuildFinished())
          disconnect();
      }
    }, POLL_INTERVAL, POLL_INTERVAL);
  }

  public synchronized void disconnect()
  {
    if (poller != null)
    {
      poller.cancel();
      poller = null;
    }
  }

  public void waitUntilFinished()
  {
    // The status is checked before the first sleep, so an already finished build returns at once;
    // a build that never finishes keeps this loop going.
    while (!isBuildFinished())
    {
      try
      {
        Thread.sleep(POLL_INTERVAL);
      }
      catch (InterruptedException e)
      {
        // The interrupt flag is restored so the caller can still see it, and the wait ends without
        // a final reload.
        Thread.currentThread().interrupt();
        return;
      }
      refreshMinimalDetails();
    }
  }

  public boolean isBuildFinished()
  {
    // Finished means at least one of the four final states is among the status flags; NOTSTARTED
    // or INPROGRESS alone do not count.
    return getStatus().containsAny(BuildStatus.combine(new BuildStatus[] { BuildStatus.SUCCEEDED,
        BuildStatus.PARTIALLYSUCCEEDED, BuildStatus.FAILED, BuildStatus.STOPPED }));
  }

  public String getBuildNumber()
  {
    return detail.getBuildNumber();
  }

  public void setBuildNumber(String newBuildNumber)
  {
    detail.setBuildNumber(newBuildNumber);
    // Each setter ORs in its own flag, so setting one field several times leaves a single mark.
    changedFields |= BuildUpdateNull.BUILDNUMBER;
  }

  public String getCommandLineArguments()
  {
    return detail.getCommandLineArguments();
  }

  public ABuildPhaseStatus getCompilationStatus()
  {
    return ABuildPhaseStatus.fromBuildPhaseStatus(detail.getCompilationStatus());
  }

  public void setCompilationStatus(ABuildPhaseStatus newCompilationStatus)
  {
    detail.setCompilationStatus(newCompilationStatus.getBuildPhaseStatus());
    changedFields |= BuildUpdateNull.COMPILATIONSTATUS;
  }

  /**
   * The version control folder of the definition's TFSBuild.proj, or null while the definition
   * is not known.
   */
  public String getConfigurationFolderPath()
  {
    if (getBuildDefinition() == null)
      return null;
    // Built from the definition's team project and name; for example, Proj and Nightly give
    // $/Proj/TeamBuildTypes/Nightly. The getBuildDefinition call above may query the server the
    // first time.
    return "$/" + buildDefinition.getTeamProject() + "/TeamBuildTypes/" + buildDefinition.getName();
  }

  public String getConfigurationFolderUri()
  {
    return detail.getConfigurationFolderUri();
  }

  public String getDropLocation()
  {
    return detail.getDropLocation();
  }

  public void setDropLocation(String newDropLocation)
  {
    detail.setDropLocation(newDropLocation);
    changedFields |= BuildUpdateNull.DROPLOCATION;
  }

  public Calendar getFinishTime()
  {
    return detail.getFinishTime();
  }

  public IBuildInformation getInformation()
  {
    // Wraps the bean's current nodes on each call, so the result follows the latest reload.
    return new Information(detail.getInformation());
  }

  public boolean isKeepForever()
  {
    return detail.isKeepForever();
  }

  public void setKeepForever(boolean newKeepForever)
  {
    detail.setKeepForever(newKeepForever);
    changedFields |= BuildUpdateNull.KEEPFOREVER;
  }

  public String getLabelName()
  {
    return detail.getLabelName();
  }

  public void setLabelName(String newLabelName)
  {
    detail.setLabelName(newLabelName);
    changedFields |= BuildUpdateNull.LABELNAME;
  }

  public String getLastChangedBy()
  {
    return detail.getLastChangedBy();
  }

  public Calendar getLastChangedOn()
  {
    return detail.getLastChangedOn();
  }

  public String getLogLocation()
  {
    return detail.getLogLocation();
  }

  public void setLogLocation(String newLogLocation)
  {
    detail.setLogLocation(newLogLocation);
    changedFields |= BuildUpdateNull.LOGLOCATION;
  }

  public String getQuality()
  {
    return detail.getQuality();
  }

  public void setQuality(String newQuality)
  {
    detail.setQuality(newQuality);
    changedFields |= BuildUpdateNull.QUALITY;
  }

  public String getRequestedBy()
  {
    return detail.getRequestedBy();
  }

  public String getRequestedFor()
  {
    return detail.getRequestedFor();
  }

  public String getSourceGetVersion()
  {
    return detail.getSourceGetVersion();
  }

  public void setSourceGetVersion(String newSourceGetVersion)
  {
    detail.setSourceGetVersion(newSourceGetVersion);
    changedFields |= BuildUpdateNull.SOURCEGETVERSION;
  }

  public Calendar getStartTime()
  {
    return detail.getStartTime();
  }

  public BuildStatus getStatus()
  {
    // Builds a new BuildStatus from the bean's int flags on each call.
    return new BuildStatus(detail.getStatus());
  }

  public void setStatus(BuildStatus newStatus)
  {
    // Stored as int flags, the form the bean and the update options both carry.
    detail.setStatus(newStatus.toIntFlags());
    changedFields |= BuildUpdateNull.STATUS;
  }

  public ABuildPhaseStatus getTestStatus()
  {
    return ABuildPhaseStatus.fromBuildPhaseStatus(detail.getTestStatus());
  }

  public void setTestStatus(ABuildPhaseStatus newTestStatus)
  {
    detail.setTestStatus(newTestStatus.getBuildPhaseStatus());
    changedFields |= BuildUpdateNull.TESTSTATUS;
  }

  /**
   * The information nodes the server returned with the build.
   */
  private static class Information implements IBuildInformation
  {
    private final BuildInformationNode[] nodes;

    Information(BuildInformationNode[] nodes)
    {
      // A null node array from the server becomes an empty array, so nodes is never null.
      this.nodes = nodes == null ? new BuildInformationNode[0] : nodes;
    }
  }
}
