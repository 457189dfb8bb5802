/*
 * Presents the build service's QueuedBuild record through IQueuedBuild, reading most values
 * straight from it. load installs a record, wraps its build in a BuildDetailImpl, copies the
 * cached agent and definition into that build and clears changedFields. setPriority, postpone and
 * resume change the record and set bits in changedFields; getUpdateOptions hands those bits and
 * the current values out for saving, and applyUpdateOptions takes the server's reply and clears
 * them. The agent and definition objects are held outside the record and pushed into the build
 * whenever either is set.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetail;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildStatusNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueueStatusNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuild;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuildUpdateNull;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuildUpdateOptions;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDetail;
import com.elrotix.core.build.IBuildRequest;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IQueuedBuild;
import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.enums.QueueStatus;
import com.elrotix.core.build.soapextensions.AGetOption;
import com.elrotix.core.build.soapextensions.AQueuePriority;

import java.util.Calendar;

/**
 * A queued build, backed by the service's QueuedBuild. Priority and postponement are the only
 * values that can change; they are marked in a QueuedBuildUpdateNull mask until saved.
 */
public class QueuedBuildImpl implements IQueuedBuild
{
  private final IBuildServer server;
  /**
   * Replaced whole by load; every getter of service values reads through it.
   */
  private QueuedBuild queuedBuild;
  /**
   * Rebuilt on each load, so an object got from getBuild before refresh stays tied to the old
   * record.
   */
  private BuildDetailImpl build;
  private IBuildAgent buildAgent;
  private IBuildDefinition buildDefinition;
  /**
   * Bit mask of QueuedBuildUpdateNull flags for values changed since the last load or applied
   * reply; 0 means nothing is marked.
   */
  private int changedFields;

  public QueuedBuildImpl(IBuildServer server, QueuedBuild queuedBuild)
  {
    this.server = server;
    // The agent and definition are still null here, so the build starts without them until the
    // setters run.
    load(queuedBuild);
  }

  /**
   * A build started on a version 1 server, which starts it at once and has no queue: it has no
   * queue id, and its build is in progress.
   */
  public QueuedBuildImpl(IBuildServer server, String buildUri, IBuildRequest request)
  {
    this.server = server;
    // Only values from the request are copied; the id and queue position are never set here.
    QueuedBuild started = new QueuedBuild();
    started.setBuildAgentUri(request.getBuildAgentUri());
    started.setBuildDefinitionUri(request.getBuildDefinitionUri());
    started.setCommandLineArguments(request.getCommandLineArguments());
    started.setCustomGetVersion(request.getCustomGetVersion());
    started.setDropLocation(request.getDropLocation());
    // The request's wrapper types are null-checked before being unwrapped to the service values.
    started.setGetOption(request.getGetOption() == null ? null : request.getGetOption().getGetOption());
    started.setPriority(request.getPriority() == null ? null : request.getPriority().getQueuePriority());
    started.setRequestedFor(request.getRequestedFor());
    // The queue time is the moment this object is made.
    started.setQueueTime(Calendar.getInstance());
    started.setStatus(QueueStatusNull.INPROGRESS);
    BuildDetail detail = new BuildDetail();
    detail.setUri(buildUri);
    detail.setBuildAgentUri(request.getBuildAgentUri());
    detail.setBuildDefinitionUri(request.getBuildDefinitionUri());
    detail.setDropLocation(request.getDropLocation());
    detail.setStatus(BuildStatusNull.INPROGRESS);
    started.setBuild(detail);
    // load runs before the setters so that they reach the new BuildDetailImpl; load by itself
    // would copy only the still-null agent and definition.
    load(started);
    setBuildAgent(request.getBuildAgent());
    setBuildDefinition(request.getBuildDefinition());
  }

  private void load(QueuedBuild value)
  {
    queuedBuild = value;
    // A record without a build leaves build null.
    build = value.getBuild() == null ? null : new BuildDetailImpl(server, value.getBuild());
    if (build != null)
    {
      build.setBuildAgent(buildAgent);
      build.setBuildDefinition(buildDefinition);
    }
    // A fresh record has nothing unsaved, so earlier marks are dropped.
    changedFields = 0;
  }

  public int getId()
  {
    return queuedBuild.getId();
  }

  public String getBuildAgentUri()
  {
    return queuedBuild.getBuildAgentUri();
  }

  public String getBuildDefinitionUri()
  {
    return queuedBuild.getBuildDefinitionUri();
  }

  public IBuildAgent getBuildAgent()
  {
    return buildAgent;
  }

  public void setBuildAgent(IBuildAgent buildAgent)
  {
    this.buildAgent = buildAgent;
    if (build != null)
    {
      build.setBuildAgent(buildAgent);
    }
  }

  public IBuildDefinition getBuildDefinition()
  {
    return buildDefinition;
  }

  public void setBuildDefinition(IBuildDefinition buildDefinition)
  {
    this.buildDefinition = buildDefinition;
    if (build != null)
    {
      build.setBuildDefinition(buildDefinition);
    }
  }

  /**
   * The same instance on every call, or null while the build has not started.
   */
  public IBuildDetail getBuild()
  {
    return build;
  }

  public IBuildServer getBuildServer()
  {
    return server;
  }

  /**
   * The queue id, the changed fields (None when nothing changed) and the current values.
   */
  public QueuedBuildUpdateOptions getUpdateOptions()
  {
    // Postponement is not stored but read from the status flags, so a status holding POSTPONED
    // gives true. A mask of 0 is sent as NONE.
    return new QueuedBuildUpdateOptions(getId(), changedFields == 0 ? QueuedBuildUpdateNull.NONE : changedFields,
        queuedBuild.getPriority(), getStatus().contains(QueueStatus.POSTPONED));
  }

  /**
   * Takes the priority and postponement the server now holds and clears the changed fields. Null
   * means the server did not report this build, so the local changes stay marked.
   */
  public void applyUpdateOptions(QueuedBuildUpdateOptions options)
  {
    if (options == null)
      return;
    queuedBuild.setPriority(options.getPriority());
    // Goes through setPostponed so that QUEUED and POSTPONED are swapped together.
    setPostponed(options.isPostponed());
    changedFields = 0;
  }

  /**
   * Postponing removes QUEUED and adds POSTPONED on any status. Resuming changes only a status
   * that holds POSTPONED, so resume on an in-progress build leaves its status as it is.
   */
  private void setPostponed(boolean postponed)
  {
    QueueStatus status = getStatus();
    if (postponed)
      status = status.remove(QueueStatus.QUEUED).combine(QueueStatus.POSTPONED);
    else if (status.contains(QueueStatus.POSTPONED))
      status = status.remove(QueueStatus.POSTPONED).combine(QueueStatus.QUEUED);
    // Written back in the external form, the only form the record holds.
    queuedBuild.setStatus(status.toExternalValue());
  }

  public void cancel()
  {
    server.cancelBuilds(new IQueuedBuild[] { this });
  }

  public void postpone()
  {
    setPostponed(true);
    // Postpone and resume mark the same POSTPONED bit; the value sent is read from the current
    // status.
    changedFields |= QueuedBuildUpdateNull.POSTPONED;
    // Saves at once, together with any priority change still marked.
    save();
  }

  public void resume()
  {
    setPostponed(false);
    changedFields |= QueuedBuildUpdateNull.POSTPONED;
    save();
  }

  public void save()
  {
    // Goes through the server with this single build; the marks are cleared by applyUpdateOptions,
    // not here.
    server.saveQueuedBuilds(new IQueuedBuild[] { this });
  }

  /**
   * Reloads the queued build by its id; local changes are lost.
   */
  public void refresh(QueryOptions queryOptions)
  {
    // Expects the server to return a QueuedBuildImpl, whose record this object then takes over.
    QueuedBuildImpl current = (QueuedBuildImpl) server.getQueuedBuild(getId(), queryOptions);
    // A reloaded object lacking an agent or definition leaves the cached ones in place.
    if (current.getBuildAgent() != null)
      buildAgent = current.getBuildAgent();
    if (current.getBuildDefinition() != null)
      buildDefinition = current.getBuildDefinition();
    // load comes last so that the new build receives the agent and definition just chosen.
    load(current.queuedBuild);
  }

  public String getCommandLineArguments()
  {
    return queuedBuild.getCommandLineArguments();
  }

  public String getCustomGetVersion()
  {
    return queuedBuild.getCustomGetVersion();
  }

  public String getDropLocation()
  {
    return queuedBuild.getDropLocation();
  }

  public AGetOption getGetOption()
  {
    return AGetOption.fromGetOption(queuedBuild.getGetOption());
  }

  public AQueuePriority getPriority()
  {
    return AQueuePriority.fromQueuePriority(queuedBuild.getPriority());
  }

  public void setPriority(AQueuePriority value)
  {
    // Changes only the local record; nothing reaches the server until save.
    queuedBuild.setPriority(value.getQueuePriority());
    changedFields |= QueuedBuildUpdateNull.PRIORITY;
  }

  public int getQueuePosition()
  {
    return queuedBuild.getQueuePosition();
  }

  public Calendar getQueueTime()
  {
    return queuedBuild.getQueueTime();
  }

  public String getRequestedBy()
  {
    return queuedBuild.getRequestedBy();
  }

  public String getRequestedFor()
  {
    return queuedBuild.getRequestedFor();
  }

  public QueueStatus getStatus()
  {
    return QueueStatus.fromExternalValue(queuedBuild.getStatus());
  }

  /**
   * Orders by status (queued, postponed, in progress, completed, canceled), then by queue
   * position, then by id.
   */
  public int compareTo(Object o)
  {
    IQueuedBuild other = (IQueuedBuild) o;
    // Status order comes from QueueStatus.compareTo; queue position and then id break ties, e.g.
    // two builds of equal status at positions 2 and 5 give -3.
    int result = getStatus().compareTo(other.getStatus());
    if (result == 0)
      result = getQueuePosition() - other.getQueuePosition();
    if (result == 0)
      result = getId() - other.getId();
    return result;
  }
}
