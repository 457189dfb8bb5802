package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueryResult;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Failure;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDetail;
import com.elrotix.core.build.IBuildQueryResult;
import com.elrotix.core.build.IBuildServer;

import java.util.HashMap;

/// <summary>
/// This class represents the results of a build query. It holds the build
/// details and links them to their agents and definitions.
/// </summary>
public class BuildQueryResultImpl extends BuildResultBase
	implements IBuildQueryResult {

	private final BuildDetailImpl[] builds;
	private final HashMap agentsByUri;
	private final HashMap definitionsByUri;

	///<summary>
	/// Constructs a QueryResult object on the given array of build details.
	///</summary>
	///<param name="server">Build server</param>
	///<param name="builds">Array of build detail from the results</param>
	public BuildQueryResultImpl(IBuildServer server, BuildDetailImpl[] builds) {
		// The base gets an empty result with no failures, agents or definitions. These builds are
		// never linked to agents or definitions.
		super(server, new BuildQueryResult(new Failure[0], new BuildAgent[0],
				new BuildDefinition[0], null));

		agentsByUri = new HashMap();
		definitionsByUri = new HashMap();

		this.builds = builds;
	}

	///<summary>
	/// Constructs a QueryResult object using the type BuildQueryResult
	///</summary>
	///<param name="server">Build server</param>
	///<param name="result">BuildQueryResult from which to create the object</param>
	public BuildQueryResultImpl(IBuildServer server, BuildQueryResult result) {
		super(server, result);
		agentsByUri = new HashMap();
		definitionsByUri = new HashMap();

		// The builds must be wrapped before loadLinks, which iterates over them.
		this.builds = BuildTypeConverter.wrapBuildDetails(server, result.getBuilds());

		loadLinks(server, result);
	}

	/**
	 * Wrappers are keyed by URI. If a URI repeats, the last wrapper wins.
	 */
	private void loadLinks(IBuildServer server, BuildQueryResult result) {
		BuildAgent[] agents = result.getAgents();
		for (int i = 0; i < agents.length; i++) {
			agentsByUri.put(agents[i].getUri(), new BuildAgentWrapper(
					server, agents[i]));
		}

		BuildDefinition[] definitions = result.getDefinitions();
		for (int i = 0; i < definitions.length; i++) {
			definitionsByUri.put(definitions[i].getUri(),
					new BuildDefinitionImpl(server, definitions[i]));
		}

		for (int i = 0; i < builds.length; i++) {
			// A build whose agent or definition URI is not in the result keeps the value it
			// already had. A null entry (a URI with no build) is left as it is.
			if (builds[i] == null)
				continue;
			if (agentsByUri.containsKey(builds[i].getBuildAgentUri())) {
				builds[i].setBuildAgent(
						(IBuildAgent) agentsByUri.get(builds[i].getBuildAgentUri()));
			}
			if (definitionsByUri.containsKey(builds[i].getBuildDefinitionUri())) {
				builds[i]
					.setBuildDefinition(
						(IBuildDefinition) definitionsByUri.get(builds[i]
						.getBuildDefinitionUri()));
			}
		}
	}

	///<summary>
	/// Returns the array of build details in the query results
	///</summary>
	///<returns>An array of build details in the query results</returns>
	public IBuildDetail[] getBuilds() {
		// Returns the held array itself, not a copy.
		return this.builds;
	}
}
