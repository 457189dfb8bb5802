/*
 * Adapts the service's BuildAgent bean to IBuildAgent. Most getters and setters read and write the
 * bean directly, but name, path and URI set through the base class reach the bean only when
 * prepareToSave runs. save, delete and refresh all go through the owning IBuildServer and pass
 * this wrapper. refresh swaps in the bean the server returns, and it copies the path and URI back
 * into the base class.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.AgentStatus;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildAgentSpec;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.soapextensions.AAgentStatus;
import com.elrotix.core.build.utils.BuildPath;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A build agent, backed by the service's BuildAgent. Name, team project and URI live in
 * BuildGroupEntry and are copied into the bean by prepareToSave.
 */
public class BuildAgentWrapper extends BuildGroupEntry implements IBuildAgent
{
  /**
   * Every persistence call and every lookup of the current agent goes through this server.
   */
  private final IBuildServer server;
  /**
   * Not final, because refresh replaces it with the reloaded bean; every getter reads whichever
   * bean is current.
   */
  private BuildAgent agent;

  /**
   * A new agent in a team project, not yet on the server: enabled, one process at a time.
   */
  public BuildAgentWrapper(IBuildServer server, String teamProject)
  {
    super(teamProject);
    this.server = server;
    // Only the status and the maximum process count are chosen here; all other fields stay as the
    // new bean has them.
    agent = new BuildAgent();
    agent.setStatus(AgentStatus.Enabled);
    agent.setMaxProcesses(1);
  }

  /**
   * The build machine of a version 1 build type or build, named after the machine.
   */
  public BuildAgentWrapper(IBuildServer server, String teamProject, String machineName)
  {
    this(server, teamProject);
    setName(machineName);
    // The agent name and the machine name both take the machine's name; for example, machine BLD01
    // gives an agent named BLD01.
    setMachineName(machineName);
  }

  public BuildAgentWrapper(IBuildServer server, BuildAgent agent)
  {
    // The base class is initialised from the bean, and the same bean then backs every getter and
    // setter.
    super(agent);
    this.server = server;
    this.agent = agent;
  }

  public BuildAgent getAgent()
  {
    return agent;
  }

  /**
   * Copies the full path and URI kept here into the bean.
   */
  public void prepareToSave()
  {
    agent.setFullPath(getFullPath());
    agent.setUri(getUri());
  }

  public void save()
  {
    // A one-element array, because the server's save and delete calls work on batches.
    server.saveBuildAgents(new IBuildAgent[] { this });
  }

  public void delete()
  {
    server.deleteBuildAgents(new IBuildAgent[] { this });
  }

  /**
   * Reloads the agent from the server by its URI.
   */
  public void refresh()
  {
    // The server must return a BuildAgentWrapper here for the cast to succeed. Its bean is adopted
    // whole rather than copied field by field, so every getter then reflects the reloaded values.
    BuildAgentWrapper current = (BuildAgentWrapper) server.getBuildAgent(getUri());
    agent = current.getAgent();
    // Path and URI are pulled back into the base class, the reverse of what prepareToSave does.
    setPath(agent.getFullPath());
    setUri(agent.getUri());
  }

  public IBuildAgentSpec createSpec()
  {
    return new BuildAgentSpecWrapper(this);
  }

  /**
   * A new agent with the same settings under another full path; it has no URI until saved.
   */
  public IBuildAgent copyTo(String fullPath)
  {
    // The constructor sets the status to enabled and the process count to one, but the lines below
    // overwrite both with this agent's values.
    BuildAgentWrapper copy = new BuildAgentWrapper(server, BuildPath.getTeamProject(fullPath));
    copy.setName(BuildPath.getItemName(fullPath));
    copy.setMachineName(getMachineName());
    copy.setPort(getPort());
    copy.setRequiresSecureChannel(requiresSecureChannel());
    copy.setMaxProcesses(getMaxProcesses());
    copy.setBuildDirectory(getBuildDirectory());
    copy.setDescription(getDescription());
    copy.setStatus(getStatus());
    // The URI, queue count and status message are not copied.
    return copy;
  }

  /**
   * Matches $(Name), where Name is one or more word characters; group 1 holds the name without the
   * delimiters.
   */
  private static final Pattern MACRO = Pattern.compile("\\$\\((\\w+)\\)");

  /**
   * Replaces $(BuildDefinitionPath) with TeamProject\DefinitionName and $(BuildDefinitionId) with
   * the last segment of the definition URI; other macros are left for the agent.
   */
  public String getExpandedBuildDirectory(IBuildDefinition buildDefinition)
  {
    String directory = getBuildDirectory();
    // Without a definition nothing is expanded, so the raw directory comes back with its macros; a
    // null directory stays null.
    if (directory == null || buildDefinition == null)
      return directory;

    StringBuffer result = new StringBuffer();
    Matcher m = MACRO.matcher(directory);
    // Example: if the definition URI ends in '/Definition/42', then $(buildDefinitionId) becomes
    // 42. Macro names match case-insensitively, and everything after the last '/' is taken.
    while (m.find())
    {
      String value = null;
      if ("BuildDefinitionPath".equalsIgnoreCase(m.group(1)))
        value = buildDefinition.getTeamProject() + BuildPath.SEPARATOR + buildDefinition.getName();
      else if ("BuildDefinitionId".equalsIgnoreCase(m.group(1)) && buildDefinition.getUri() != null)
        value = buildDefinition.getUri().substring(buildDefinition.getUri().lastIndexOf('/') + 1);
      // quoteReplacement keeps a '$' or '\' inside the value, as in a path, from being read as a
      // group reference or an escape.
      m.appendReplacement(result, Matcher.quoteReplacement(value == null ? m.group() : value));
    }
    // Appends the text that follows the last macro.
    m.appendTail(result);
    return result.toString();
  }

  public String getBuildDirectory()
  {
    return agent.getBuildDirectory();
  }

  public void setBuildDirectory(String newBuildDir)
  {
    agent.setBuildDirectory(newBuildDir);
  }

  public IBuildServer getBuildServer()
  {
    return server;
  }

  public String getDescription()
  {
    return agent.getDescription();
  }

  public void setDescription(String newDesc)
  {
    agent.setDescription(newDesc);
  }

  public String getMachineName()
  {
    return agent.getMachineName();
  }

  public void setMachineName(String newMachineName)
  {
    agent.setMachineName(newMachineName);
  }

  public int getMaxProcesses()
  {
    return agent.getMaxProcesses();
  }

  public void setMaxProcesses(int newMaxProcesses)
  {
    agent.setMaxProcesses(newMaxProcesses);
  }

  public int getPort()
  {
    return agent.getPort();
  }

  public void setPort(int newPort)
  {
    agent.setPort(newPort);
  }

  public int getQueueCount()
  {
    // The queue count and status message are read-only here; they come from the bean as last
    // loaded.
    return agent.getQueueCount();
  }

  public boolean requiresSecureChannel()
  {
    return agent.isRequireSecureChannel();
  }

  public void setRequiresSecureChannel(boolean newRequiresSecureChannel)
  {
    agent.setRequireSecureChannel(newRequiresSecureChannel);
  }

  public String getStatusMessage()
  {
    return agent.getStatusMessage();
  }

  public AAgentStatus getStatus()
  {
    // Converts the service's AgentStatus into the client's AAgentStatus; setStatus below does the
    // reverse.
    return AAgentStatus.fromAgentStatus(agent.getStatus());
  }

  public void setStatus(AAgentStatus newStatus)
  {
    // Requires a non-null status, because the status is dereferenced before anything is stored.
    agent.setStatus(newStatus.getAgentStatus());
  }
}
