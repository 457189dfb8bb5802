/*
 * Wraps a build queue query result from the web service so that each queued build carries its own
 * agent and definition objects. The constructor passes the raw result to the base class and wraps
 * the raw builds into QueuedBuildImpl objects. It then calls linkAgentsAndDefinitions, which needs
 * queuedBuilds to be set already. That method indexes the result's agents and definitions by URI
 * and attaches the matching wrapper to each build. getQueuedBuilds returns the linked array.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueueQueryResult;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildQueueQueryResult;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IQueuedBuild;

import java.util.HashMap;

public class BuildQueueQueryResultImpl extends BuildResultBase implements
    IBuildQueueQueryResult {

	/**
   * The queued builds.
   */
  private final QueuedBuildImpl[] queuedBuilds;


  /**
   * Basic Ctor.
   *
   * @param buildServer
   *            The parent build server
   * @param result
   *            The query result
   */
  public BuildQueueQueryResultImpl(final IBuildServer buildServer, final BuildQueueQueryResult result){

        super(buildServer, result);

        // Wrap the queued builds
        this.queuedBuilds = BuildTypeConverter.wrapQueuedBuilds(buildServer,
            result.getBuilds());

        // Link the build agents and definitions to the builds
        this.linkAgentsAndDefinitions(buildServer, result.getAgents(),
            result.getDefinitions());
  }

    /**
     * Builds one URI-keyed map for agents and one for definitions, so each build is matched with a
     * single lookup instead of a scan. When two agents or two definitions share a URI, the later
     * one in the array wins, because put overwrites the earlier entry.
     */
    private void linkAgentsAndDefinitions(
	final IBuildServer buildServer,
	final BuildAgent[] agents,
	final BuildDefinition[] definitions){
    	
	  // Create individual hash tables for the agents and definitions for
      // efficiently linking
      final HashMap agentsTable = new HashMap(agents.length);

      for (int i = 0; i < agents.length; i++) {
          agentsTable.put(agents[i].getUri(), new BuildAgentWrapper(buildServer,
              agents[i]));
      }

      final HashMap definitionsTable = new HashMap(definitions.length);

      for (int i = 0; i < definitions.length; i++) {
          definitionsTable.put(definitions[i].getUri(),
              new BuildDefinitionImpl(buildServer, definitions[i]));
      }

      // Link the agents and definitions to every build
      for (int j = 0; j < this.queuedBuilds.length; j++) {
          // The containsKey check means an unmatched URI never calls the setter, so that build's
          // current agent or definition is left as it was.
          if (agentsTable.containsKey(this.queuedBuilds[j].getBuildAgentUri())) {
              this.queuedBuilds[j].setBuildAgent((IBuildAgent)agentsTable.get(
                      this.queuedBuilds[j].getBuildAgentUri()));
          }

          if (definitionsTable.containsKey(
                      this.queuedBuilds[j].getBuildDefinitionUri())) {
              this.queuedBuilds[j].setBuildDefinition((IBuildDefinition)definitionsTable.get(
                      this.queuedBuilds[j].getBuildDefinitionUri()));
          }
      }
  }

  /* (non-Javadoc)
   * @see com.elrotix.core.build.IBuildQueueQueryResult#getQueuedBuilds()
   */
  public IQueuedBuild[] getQueuedBuilds() {
    // Returns the internal array, not a copy, so a caller that replaces an element changes this
    // result.
    return this.queuedBuilds;
  }

}
