/*
 * Adapts the service's BuildDefinition bean to IBuildDefinition. load unpacks the bean into
 * objects that callers edit directly: a workspace template wrapper, a retention policy map and a
 * schedule list. prepareToSave packs those objects back, so edits reach the bean only after it
 * runs. The three-argument constructor builds a definition from a downloaded project file:
 * download fetches it through the version control client, parse extracts a few values into a
 * BuildTypeInfo, and that info supplies the default agent and, later, the drop location for
 * requests. refresh reloads through the server and runs load again.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.ContinuousIntegrationType;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.RetentionPolicy;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Schedule;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.WorkspaceMapping;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.build.BuildTypeInfo;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildRequest;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IRetentionPolicy;
import com.elrotix.core.build.ISchedule;
import com.elrotix.core.build.IWorkspaceTemplate;
import com.elrotix.core.build.collections.RetentionPolicyMap;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.ScheduleDays;
import com.elrotix.core.build.exceptions.BuildTypeFileParseException;
import com.elrotix.core.build.soapextensions.AContinuousIntegrationType;
import com.elrotix.core.vc.soapextensions.AItem;
import com.elrotix.core.vc.specs.ADownloadSpec;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.GetMethod;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * A build definition, backed by the service's BuildDefinition. The default agent, workspace,
 * retention policies and schedules are kept as wrappers here and written back into the bean by
 * prepareToSave. On a version 1 server a definition is a TFSBuild.proj file in version control,
 * read into a BuildTypeInfo.
 */
public class BuildDefinitionImpl extends BuildGroupEntry implements IBuildDefinition
{
  private final IBuildServer server;
  /**
   * Replaced by every load, including the one inside refresh, so it is always the bean the
   * wrappers were built from.
   */
  private BuildDefinition definition;
  /**
   * May be held before the agent has a URI; getDefaultBuildAgentUri prefers this object over the
   * bean's stored URI.
   */
  private IBuildAgent defaultBuildAgent;
  private WorkspaceTemplateWrapper workspace;
  /**
   * Rebuilt from the bean's policies on each load; prepareToSave turns it back into an array.
   */
  private RetentionPolicyMap retentionPolicies;
  /**
   * Holds ScheduleWrapper objects, each linked back to this definition.
   */
  private ArrayList schedules;

  /**
   * Set only for a version 1 build type.
   */
  private BuildTypeInfo buildTypeInfo;

  /**
   * A new definition in a team project, not yet on the server.
   */
  public BuildDefinitionImpl(IBuildServer server, String teamProject)
  {
    super(teamProject);
    this.server = server;
    BuildDefinition created = new BuildDefinition();
    // A new definition starts with continuous integration set to None; load then builds empty
    // wrappers from the otherwise empty bean.
    created.setContinuousIntegrationType(ContinuousIntegrationType.None);
    load(created);
  }

  public BuildDefinitionImpl(IBuildServer server, BuildDefinition definition)
  {
    super(definition);
    this.server = server;
    load(definition);
  }

  /**
   * A version 1 build type: the TFSBuild.proj item at $/Project/TeamBuildTypes/Name/TFSBuild.proj
   * is downloaded and read. Its build machine and build directory make the default agent.
   */
  public BuildDefinitionImpl(IBuildServer server, String teamProject, AItem tfsBuildProj)
  {
    super(teamProject);
    this.server = server;
    // An empty bean gives empty wrappers first; the name and the default agent are filled from the
    // file below.
    load(new BuildDefinition());

    String path = tfsBuildProj.getItem().getItem();
    // Example: the path $/Proj/TeamBuildTypes/Nightly/TFSBuild.proj gives the folder
    // $/Proj/TeamBuildTypes/Nightly and the name Nightly.
    String folder = path.substring(0, path.lastIndexOf('/'));
    setName(folder.substring(folder.lastIndexOf('/') + 1));

    // The folder-derived name is read back so the resulting BuildTypeInfo carries it.
    buildTypeInfo = parse(getName(), download(tfsBuildProj), path);

    // The agent is only held locally; nothing is saved to the server here.
    BuildAgentWrapper agent = new BuildAgentWrapper(server, teamProject, buildTypeInfo.getBuildMachine());
    agent.setBuildDirectory(buildTypeInfo.getBuildDir());
    setDefaultBuildAgent(agent);
  }

  private void load(BuildDefinition value)
  {
    definition = value;
    // A template without mappings comes back without a Mappings element, so with none at all.
    if (value.getWorkspace() != null && value.getWorkspace().getMappings() == null)
      value.getWorkspace().setMappings(new WorkspaceMapping[0]);
    // The wrapper is always rebuilt, so wrappers from an earlier load are dropped.
    workspace = new WorkspaceTemplateWrapper(value.getWorkspace());
    retentionPolicies = new RetentionPolicyMap();
    // A missing policy list is treated as empty, so the map is never null.
    RetentionPolicy[] policies = value.getRetentionPolicies() == null ? new RetentionPolicy[0] : value.getRetentionPolicies();
    for (int i = 0; i < policies.length; i++)
      addRetentionPolicy(new BuildStatus(policies[i].getBuildStatus()), policies[i].getNumberToKeep());
    schedules = new ArrayList();
    ScheduleWrapper[] wrapped = BuildTypeConverter.wrapSchedules(value.getSchedules() == null ? new Schedule[0] : value.getSchedules());
    for (int i = 0; i < wrapped.length; i++)
    {
      // Loaded schedules are linked back to this definition, as addSchedule does for new ones.
      wrapped[i].setBuildDefinition(this);
      schedules.add(wrapped[i]);
    }
  }

  private byte[] download(AItem item)
  {
    VersionControlClient client = server.getConnection().getVersionControlClient();
    GetMethod method = null;
    try
    {
      method = client.beginDownloadRequest(new ADownloadSpec(item.getItem().getDurl()));
      InputStream in = method.getResponseBodyAsStream();
      Header contentType = method.getResponseHeader("Content-Type");
      // The body may arrive gzip-compressed; the Content-Type header decides whether to unwrap it,
      // compared case-insensitively.
      if (contentType != null && contentType.getValue().equalsIgnoreCase("application/gzip"))
        in = new GZIPInputStream(in);
      byte[] content = in.readAllBytes();
      in.close();
      client.finishDownloadRequest(method);
      // Clearing method after a successful finish means the finally block aborts only a request
      // that did not complete.
      method = null;
      return content;
    }
    catch (Exception e)
    {
      // Any failure, including I/O and decompression errors, is reported with the item's path and
      // the original cause.
      throw new BuildTypeFileParseException("Unable to download " + item.getItem().getItem(), e);
    }
    finally
    {
      if (method != null)
        client.abortDownloadRequest(method);
    }
  }

  /**
   * Reads ProjectFileVersion, Description and BuildMachine from ProjectExtensions, and
   * BuildDirectoryPath and DropLocation from the properties. A missing value stays "".
   */
  private static BuildTypeInfo parse(String name, byte[] content, String path)
  {
    Document document;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Without namespace awareness, getLocalName returns null and the root check below would
      // always fail.
      factory.setNamespaceAware(true);
      document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(content));
    }
    catch (Exception e)
    {
      throw new BuildTypeFileParseException("Unable to parse the build type file " + path, e);
    }
    // Only the root's local name is checked, so a root element in any namespace passes.
    if (!"Project".equals(document.getDocumentElement().getLocalName()))
      throw new BuildTypeFileParseException("The build type file " + path + " is not a project file");

    BuildTypeInfo info = new BuildTypeInfo(name);
    // Each value is searched for across the whole document, not only under a particular parent.
    info.setVersion(value(document, "ProjectFileVersion"));
    info.setDescription(value(document, "Description"));
    info.setBuildMachine(value(document, "BuildMachine"));
    info.setBuildDir(value(document, "BuildDirectoryPath"));
    info.setDropLocation(value(document, "DropLocation"));
    return info;
  }

  private static String value(Document document, String localName)
  {
    NodeList nodes = document.getElementsByTagNameNS("*", localName);
    // The '*' namespace matches the tag in any namespace; only the first match in document order
    // is used, and its text is trimmed. For example, an element whose text is ' build01 ' gives
    // 'build01'.
    return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
  }

  public BuildDefinition getDefinition()
  {
    return definition;
  }

  /**
   * Writes the path, URI, default agent, workspace, retention policies and schedules kept here
   * into the bean.
   */
  public void prepareToSave()
  {
    // Until this runs, the bean holds only the values from the last load or from setters that
    // write the bean directly.
    definition.setFullPath(getFullPath());
    definition.setUri(getUri());
    // Takes the held agent's current URI when there is an agent, and otherwise falls back to the
    // bean's.
    definition.setDefaultBuildAgentUri(getDefaultBuildAgentUri());
    definition.setWorkspace(workspace.getTemplate());
    definition.setRetentionPolicies(BuildTypeConverter.toRetentionPolicies(retentionPolicies.toArray()));
    definition.setSchedules(BuildTypeConverter.toSchedules(getSchedules()));
  }

  /**
   * Reloads the definition from the server by its URI, or on a version 1 server (where a build
   * type has no URI) by team project and name; local changes are lost.
   */
  public void refresh()
  {
    // The server must return a BuildDefinitionImpl for the cast to succeed. Path, URI, agent and
    // version 1 info are taken from the reloaded copy, and then load adopts its bean and rebuilds
    // every wrapper, discarding the current ones.
    BuildDefinitionImpl current = (BuildDefinitionImpl) (server.getBuildServerVersion().isV1()
        ? server.getBuildDefinition(getTeamProject(), getName()) : server.getBuildDefinition(getUri()));
    setPath(current.getFullPath());
    setUri(current.getUri());
    // The reloaded default agent replaces the local one even when it is null.
    defaultBuildAgent = current.getDefaultBuildAgent();
    buildTypeInfo = current.buildTypeInfo;
    load(current.getDefinition());
  }

  /**
   * A version 1 build type also gives the request its drop location.
   */
  public IBuildRequest createBuildRequest()
  {
    QueuedBuildRequest request = new QueuedBuildRequest(this);
    // For any other definition, the request keeps whatever drop location it was created with.
    if (buildTypeInfo != null)
      request.setDropLocation(buildTypeInfo.getDropLocation());
    return request;
  }

  public IBuildAgent getDefaultBuildAgent()
  {
    return defaultBuildAgent;
  }

  public String getDefaultBuildAgentUri()
  {
    // When an agent object is held, its URI wins even if that URI is null.
    return defaultBuildAgent == null ? definition.getDefaultBuildAgentUri() : defaultBuildAgent.getUri();
  }

  public void setDefaultBuildAgent(IBuildAgent agent)
  {
    defaultBuildAgent = agent;
    // The bean is updated at once as well; a null agent clears the bean's agent URI.
    definition.setDefaultBuildAgentUri(agent == null ? null : agent.getUri());
  }

  public IWorkspaceTemplate getWorkspace()
  {
    return workspace;
  }

  public RetentionPolicyMap getRetentionPolicies()
  {
    return retentionPolicies;
  }

  public IRetentionPolicy addRetentionPolicy(BuildStatus status, int numberToKeep)
  {
    IRetentionPolicy policy = new RetentionPolicyImpl(this, status, numberToKeep);
    retentionPolicies.put(policy);
    return policy;
  }

  public ISchedule[] getSchedules()
  {
    // Returns a new array on each call, so changing the array leaves the list alone, though the
    // schedule objects themselves are shared.
    return (ISchedule[]) schedules.toArray(new ISchedule[schedules.size()]);
  }

  public ISchedule addSchedule()
  {
    // A new schedule starts with no days selected and joins the list that prepareToSave writes
    // back.
    ScheduleWrapper schedule = new ScheduleWrapper(new Schedule(0, ScheduleDays.NONE.toExternalValue()));
    schedule.setBuildDefinition(this);
    schedules.add(schedule);
    return schedule;
  }

  public AContinuousIntegrationType getContinuousIntegrationType()
  {
    // Converts the service's continuous integration type into the client's; the setter below does
    // the reverse and needs a non-null type.
    return AContinuousIntegrationType.fromContinuousIntegrationType(definition.getContinuousIntegrationType());
  }

  public void setContinuousIntegrationType(AContinuousIntegrationType type)
  {
    definition.setContinuousIntegrationType(type.getContinuousIntegrationType());
  }
}
