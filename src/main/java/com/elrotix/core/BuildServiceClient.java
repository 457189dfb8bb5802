/*
 * Implements the build server interface over SOAP web services and supports two server
 * generations. The constructor asks the registration service once which generation the server is,
 * and many operations then branch on that version. V1 paths use the build controller and build
 * store services, plus version control queries for definitions. V2 paths use the build service.
 * The three SOAP proxies are fetched lazily from the shared connection and cached, service results
 * are wrapped into interface types by BuildTypeConverter and related classes, and the save methods
 * copy server-returned state back onto the caller's objects.
 */
package com.elrotix.core;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildControllerSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildParameters;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildData;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03.BuildStoreSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinitionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildServiceSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildUpdateOptions;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuild;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuildUpdateOptions;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DeletedState;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildAgentQueryResult;
import com.elrotix.core.build.IBuildAgentSpec;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDefinitionQueryResult;
import com.elrotix.core.build.IBuildDefinitionSpec;
import com.elrotix.core.build.IBuildDeletionResult;
import com.elrotix.core.build.IBuildDetail;
import com.elrotix.core.build.IBuildDetailSpec;
import com.elrotix.core.build.IBuildQueryResult;
import com.elrotix.core.build.IBuildQueueQueryResult;
import com.elrotix.core.build.IBuildQueueSpec;
import com.elrotix.core.build.IBuildRequest;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IQueuedBuild;
import com.elrotix.core.build.enums.BuildServerVersion;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.enums.QueueOptions;
import com.elrotix.core.build.enums.QueueStatus;
import com.elrotix.core.build.exceptions.BuildAgentFailureException;
import com.elrotix.core.build.exceptions.BuildAgentNotFoundForUriException;
import com.elrotix.core.build.exceptions.BuildDefinitionFailureException;
import com.elrotix.core.build.exceptions.BuildDefinitionNotFoundException;
import com.elrotix.core.build.exceptions.BuildDefinitionNotFoundForUriException;
import com.elrotix.core.build.exceptions.BuildDefinitionSpecNotUniqueException;
import com.elrotix.core.build.exceptions.BuildException;
import com.elrotix.core.build.exceptions.BuildFailureException;
import com.elrotix.core.build.exceptions.BuildNotFoundException;
import com.elrotix.core.build.exceptions.BuildNotFoundForUriException;
import com.elrotix.core.build.exceptions.BuildSpecNotUniqueException;
import com.elrotix.core.build.exceptions.DeleteBuildFailedException;
import com.elrotix.core.build.exceptions.StopBuildFailedException;
import com.elrotix.core.build.soapextensions.AAgentStatus;
import com.elrotix.core.build.soapextensions.AQueuePriority;
import com.elrotix.core.exceptions.mappers.BuildExceptionMapper;
import com.elrotix.core.vc.soapextensions.AItem;
import com.elrotix.core.vc.soapextensions.AItemSet;
import com.elrotix.core.vc.specs.version.ALatestVersionSpec;
import com.elrotix.soap.exceptions.ProxyException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import unnamed.BuildAgentSpecWrapper;
import unnamed.BuildAgentWrapper;
import unnamed.BuildDefinitionImpl;
import unnamed.BuildDefinitionSpecAdapter;
import unnamed.BuildDetailImpl;
import unnamed.BuildDetailSpecAdapter;
import unnamed.BuildDeletionResultAdapter;
import unnamed.BuildGroupInfo;
import unnamed.BuildQueryResultImpl;
import unnamed.BuildQueueQueryResultImpl;
import unnamed.BuildQueueSpecImpl;
import unnamed.BuildTypeConverter;
import unnamed.QueuedBuildImpl;

/**
 * Each instance is bound to one connection, and serverVersion is assigned only during
 * construction, so every version branch in this class sees the same value for the lifetime of the
 * client.
 */
public final class BuildServiceClient implements IBuildServer 
{
	private static final Log log = LogFactory.getLog(BuildServiceClient.class);

	private TFSConnection connection;
	/**
	 * The proxy fields stay null until their getter first runs; after that, the same proxy
	 * instance is reused for every later call.
	 */
	private BuildServiceSoap buildService;
	private BuildControllerSoap buildController;
	private BuildStoreSoap buildStore;
	private BuildServerVersion serverVersion;

	public BuildServiceClient(TFSConnection connection)
	{
		// The null check must come before detectServerVersion, which dereferences the connection
		// to reach its registration client.
		Check.notNull(connection, "TFSConnection");
	
		this.connection = connection;
		// The connection field is assigned before detection so that the version is known before
		// any public method can branch on it.
		this.detectServerVersion(connection);
	}

	public BuildServiceSoap getBuildService()
	{
		// Any method that reaches this getter without its own version check fails on a V1 server
		// with UnsupportedOperationException, for example cancelBuilds, deleteBuildAgents,
		// queryBuildAgents and queryBuildQueue.
		if(this.getBuildServerVersion().isV1())
			throw new UnsupportedOperationException("Error, attempt to get build service for a V1 TFS Server");

		// The proxy is created on the first call only; later calls skip the lookup and return the
		// cached field.
		if ((buildService == null) && (connection != null)) 
			buildService = (BuildServiceSoap) this.connection.getWebService(BuildServiceSoap.class);

		return buildService;
	}

	public BuildControllerSoap getBuildControler()
	{
		// This getter has no version guard, and the V1 branches elsewhere in this class rely on
		// that.
		if ((buildController == null) && (connection != null)) 
			buildController = (BuildControllerSoap) this.connection.getWebService(BuildControllerSoap.class);

		return buildController;
	}

	public BuildStoreSoap getBuildStore()
	{
		if ((buildStore == null) && (connection != null)) 
			buildStore = (BuildStoreSoap) this.connection.getWebService(BuildStoreSoap.class);

		return buildStore;
	}

	/**
	 * Detects the server version by checking for existence
	 * of the Build Service web service: V2 if the registration
	 * service lists it, V1 otherwise.
	 */
	private void detectServerVersion(TFSConnection connection)
	{
		// Starts from V1 and upgrades only when the lookup returns an interface, so a missing
		// registration entry leaves the client on the V1 code paths.
		this.serverVersion = BuildServerVersion.V1;

		// check if the build service exists among the services in the registration service.
		if (connection.getRegistrationClient().getServiceInterface("Build", "BuildService") != null)
			this.serverVersion = BuildServerVersion.V2;
	}

	public void addBuildQuality(String buildUri, String quality)
	{ 
		// Wraps the single quality in a one-element array so that both server versions share the
		// array overload.
		addBuildQuality(buildUri, new String[] { quality }); 
	}

	public void addBuildQuality(String buildUri, String[] qualities)
	{
		// V1 has no batch call, so each quality costs one insertBuildQuality round trip; for
		// {"A","B"} that means two calls in order. V2 sends the whole array in one
		// addBuildQualities call.
		if(this.getBuildServerVersion().isV1())
		{
			for(int i = 0; i < qualities.length; i++)
				this.getBuildControler().insertBuildQuality(buildUri, qualities[i]);
		}
		else
			getBuildService().addBuildQualities(buildUri, qualities);
	}

	public void cancelBuilds(IQueuedBuild[] builds) 
	{
		// Returning early on null or empty input makes no server call, so this input also succeeds
		// on V1, where getBuildService would throw.
		if (builds == null || builds.length == 0)
			return;

		// The ids keep the same order as the builds array before they are sent as one batch.
		int[] ids = new int[builds.length];
		for (int i = 0; i < builds.length; i++)
			ids[i] = builds[i].getId();
		
		this.cancelBuilds(ids);
	}

	public void cancelBuilds(int[] ids)
	{
		if (ids == null || ids.length == 0)
			return;

		BuildServiceSoap buildService = this.getBuildService();
		buildService.cancelBuilds(ids);
	}

	public IBuildAgent createBuildAgent(String name)
	{
		return new BuildAgentWrapper(this, name);
	}

	public IBuildAgentSpec createBuildAgentSpec(IBuildAgent agent)
	{ 
		return new BuildAgentSpecWrapper(agent); 
	}

	public IBuildAgentSpec createBuildAgentSpec(String name, String machineName, String agentDirectory, int reservedSlots)
	{
		return new BuildAgentSpecWrapper(name, machineName, agentDirectory, reservedSlots);
	}
	
	public IBuildAgentSpec createBuildAgentSpec(String name, String machineName)
	{ 
		return new BuildAgentSpecWrapper(name, machineName); 
	}

	public IBuildAgentSpec createBuildAgentSpec(String name)
	{
		return new BuildAgentSpecWrapper(name);
	}
	
	public IBuildDefinition createBuildDefinition(String teamProject)
	{
		return new BuildDefinitionImpl(this, teamProject);
	}
	
	public IBuildDefinitionSpec createBuildDefinitionSpec(IBuildDefinition definition)
	{
		return new BuildDefinitionSpecAdapter(definition);
	}

	public IBuildDefinitionSpec createBuildDefinitionSpec(String teamProject, String name)
	{
		return new BuildDefinitionSpecAdapter(teamProject, name);
	}
	
	public IBuildDefinitionSpec createBuildDefinitionSpec(String teamProject)
	{
		return new BuildDefinitionSpecAdapter(teamProject);
	}

	public IBuildDetailSpec createBuildDetailSpec(IBuildDefinition definition)
	{
		return new BuildDetailSpecAdapter(definition);
	}
	

	public IBuildDetailSpec createBuildDetailSpec(IBuildDefinitionSpec definitionSpec)
	{
		return new BuildDetailSpecAdapter(definitionSpec);
	}
	

	public IBuildDetailSpec createBuildDetailSpec(String teamProject, String buildNumber)
	{
		// Starts from a spec for the team project alone and then narrows it to one build number.
		BuildDetailSpecAdapter spec = new BuildDetailSpecAdapter(teamProject);
		spec.setBuildNumber(buildNumber);
		return spec;
	}
	

	public IBuildDetailSpec createBuildDetailSpec(String buildNumber)
	{
		// Passes "*" as the team project; on the V1 query path that value goes unchanged to
		// getListOfBuilds.
		BuildDetailSpecAdapter spec = new BuildDetailSpecAdapter("*");
		spec.setBuildNumber(buildNumber);
		return spec;
	}

	public void deleteBuildAgents(IBuildAgent[] agents)
	{
		// Null or empty input returns before any lookup, which also avoids the V1 getBuildService
		// exception.
		if(agents == null || agents.length == 0)
			return;

		String[] uris = new String[agents.length];
		for(int i = 0; i < agents.length; i++)
			uris[i] = agents[i].getUri();

		this.deleteBuildAgents(uris);
	}

	public void deleteBuildAgents(String[] uris)
	{
		if(uris == null || uris.length == 0)
			return;

		BuildServiceSoap buildService = this.getBuildService();
		buildService.deleteBuildAgents(uris);
	}

	public void deleteBuildDefinitions(IBuildDefinition[] definitions)
	{
		if (definitions == null || definitions.length == 0)
			return;

		String[] uris = new String[definitions.length];
		// The loop bound is uris.length, which was sized from definitions.length, so every
		// definition contributes exactly one URI at the same index.
		for (int i = 0; i < uris.length; i++)
			uris[i] = definitions[i].getUri();

		this.deleteBuildDefinitions(uris);
	}

	public void deleteBuildDefinitions(String[] uris)
	{
		if (uris == null || uris.length == 0)
			return;

		BuildServiceSoap buildService = this.getBuildService();
		buildService.deleteBuildDefinitions(uris);
	}

	public void deleteBuildQuality(String buildUri, String quality) 
	{
		deleteBuildQuality(buildUri, new String[] { quality }); 
	}

	public void deleteBuildQuality(String buildUri, String[] qualities)
	{
		// Removes qualities one call at a time on V1 and returns early, so the build service
		// getter, which throws on V1, is never reached.
		if(this.getBuildServerVersion().isV1())
		{
			for(int i = 0; i < qualities.length; i++)
				this.getBuildControler().removeBuildQuality(buildUri, qualities[i]);
			return;
		}

		BuildServiceSoap buildService = this.getBuildService();
		buildService.deleteBuildQualities(buildUri, qualities);
	}

	public IBuildDeletionResult[] deleteBuilds(IBuildDetail[] builds)
	{
		// Returns an empty array rather than null, so callers can iterate without a null check.
		if (builds == null || builds.length == 0)
			return new IBuildDeletionResult[0];

		String[] uris = new String[builds.length];
		for (int i = 0; i < uris.length; i++)
			uris[i] = builds[i].getUri();

		return this.deleteBuilds(uris);
	}

	/**
	 * On V1, a URI whose delete call throws gets no entry. The loop still goes on with the
	 * remaining URIs, and the first failure is then thrown.
	 */
	public IBuildDeletionResult[] deleteBuilds(String[] uris)
	{
		if (uris == null || uris.length == 0)
			return new IBuildDeletionResult[0];

		IBuildDeletionResult[] results = null;

		if(this.getBuildServerVersion().isV1())
		{
			ArrayList resultColl = new ArrayList(uris.length);
			Exception savedException = null;
			for (int n = 0; n < uris.length; n++)
			{
				// Fresh holders for each URI keep one build's info text from carrying over into
				// the next iteration's check.
				BooleanHolder result = new BooleanHolder();
				StringHolder info = new StringHolder();
				try
				{
					this.getBuildControler().deleteBuild(uris[n], result, info);
					// An entry is added whenever the call returns, even when the info text then
					// records a failure, so the list holds one adapter for each non-throwing call.
					resultColl.add(new BuildDeletionResultAdapter());
					// A non-empty info string counts as a failure, but only the first failure of
					// either kind is kept; later ones are dropped.
					if(savedException == null && (info.value != null && info.value.length() > 0))
					{
						DeleteBuildFailedException e = 
							new DeleteBuildFailedException(uris[n], info.value);
						savedException = e;
					}
				}
				catch(Exception e)
				{
					if(savedException == null)
						savedException = e;
				}
			}
			// If anything was saved, the method throws here and the collected results are never
			// returned. Example: with three URIs where the second call throws, the third is still
			// attempted and then the second call's exception surfaces.
			throwIfSaved(savedException);
			results =
				(BuildDeletionResultAdapter[]) 
				resultColl.toArray(new BuildDeletionResultAdapter[resultColl.size()]);
		}
		else
		{
			// V2 deletes all URIs in one batch call, and the returned results are wrapped by the
			// converter.
			results = BuildTypeConverter.wrapDeletionResults(getBuildService().deleteBuilds(uris));
		}

		return results;
	}

	public IBuildDefinition[] getAffectedBuildDefinitions(String[] serverItemPaths)
	{
		BuildServiceSoap buildService = this.getBuildService();
		return BuildTypeConverter.wrapBuildDefinitions(this, 
			buildService.getAffectedBuildDefinitions(serverItemPaths));
	}

	public IBuildDetail getAllBuildDetails(String buildUri)
	{
		// "*" as the information types together with QueryOptions.ALL requests the fullest detail
		// the query can return.
		return this.getBuild(buildUri, new String[] { "*" }, QueryOptions.ALL);
	}

	public IBuildDetail getBuild(IBuildDefinitionSpec definitionSpec, String buildNumber, String[] informationTypes, QueryOptions options)
	{
		// The definition spec becomes a build detail spec narrowed to one build number,
		// information types and options before the single-spec query runs.
		BuildDetailSpecAdapter spec = new BuildDetailSpecAdapter(definitionSpec);
		spec.setBuildNumber(buildNumber);
		spec.setInformationTypes(informationTypes);
		spec.setQueryOptions(options);

		IBuildQueryResult results = this.queryBuilds(spec);
		// Exactly one match is required: zero builds raises BuildNotFoundException and two or more
		// raise BuildSpecNotUniqueException, both naming the definition's full path.
		if(results.getBuilds().length == 0)
		{
			throw new BuildNotFoundException(buildNumber, definitionSpec.getFullPath());
		}
		else if(results.getBuilds().length > 1)
		{
			throw new BuildSpecNotUniqueException(buildNumber, definitionSpec.getFullPath());
		}
		return results.getBuilds()[0];
	}
	
	public IBuildDetail getBuild(String buildUri, String[] informationTypes, QueryOptions options)
	{
		// Queries with a one-element URI array and reads slot 0; a null there means the server had
		// no build for that URI.
		IBuildDetail[] results = this.queryBuildsByUri(
			new String[] { buildUri }, informationTypes, options);

		if(results[0] == null)
		{
			// The not-found exception carries the connection's authenticated user name along with
			// the URI.
			throw new BuildNotFoundForUriException(buildUri, this.getConnection().getAuthenticatedUserName());
		}

		return results[0];
	}

	public IBuildDetail getBuild(String uri)
	{
		return this.getBuild(uri, new String[] { "*" }, QueryOptions.ALL);
	}

	public IBuildAgent getBuildAgent(String buildAgentUri)
	{
		// Uses the same single-URI pattern as getBuild: slot 0 is null when no agent matches the
		// URI.
		IBuildAgent[] results = this.queryBuildAgentsByUri(
			new String[] { buildAgentUri });

		if(results[0] == null)
		{
			throw new BuildAgentNotFoundForUriException(
				buildAgentUri, this.getConnection().getAuthenticatedUserName());
		}

		return results[0];
	}

	public IBuildDefinition getBuildDefinition(String teamProjectName, String definitionName)
	{
		IBuildDefinitionQueryResult result = this.queryBuildDefinitions(
			new BuildDefinitionSpecAdapter(teamProjectName, definitionName));

		// Failures are checked before counts, so a server-side failure is reported through its
		// first entry even if definitions were also returned.
		if(result.getFailures().length > 0)
			throw new BuildDefinitionFailureException(
				teamProjectName, definitionName, result.getFailures()[0]);
		else if(result.getDefinitions().length == 0)
			throw new BuildDefinitionNotFoundException(
				teamProjectName, definitionName);
		else if(result.getDefinitions().length > 1)
			throw new BuildDefinitionSpecNotUniqueException(
				teamProjectName, definitionName);

		return result.getDefinitions()[0];
	}

	public IBuildDefinition getBuildDefinition(String buildDefinitionUri)
	{
		IBuildDefinition[] defs = this.queryBuildDefinitionsByUri(new String[] { buildDefinitionUri });

		if(defs[0] == null)
			throw new BuildDefinitionNotFoundForUriException(
				buildDefinitionUri, this.getConnection().getAuthenticatedUserName());
		
		return defs[0];
	}

	/**
	 * On V1, teamProject is not sent; the list comes from the build store as a whole.
	 */
	public String[] getBuildQualities(String teamProject)
	{
		String[] result = null;
		
		// V1 reads the quality list from the build store and ignores teamProject; V2 asks the
		// build service for the given project.
		if(this.getBuildServerVersion().isV1())
			result = this.getBuildStore().getBuildQualities();
		else
		{
			BuildServiceSoap buildService = this.getBuildService();
			result = buildService.getBuildQualities(teamProject);
		}

		return result;
	}

	public BuildServerVersion getBuildServerVersion()
	{
		return this.serverVersion;
	}

	public IBuildDetail getMinimalBuildDetails(String uri)
	{
		// Null information types with QueryOptions.NONE gives the lightest query; on V1 a null
		// types array also skips refreshAllDetails in queryBuildsByUri.
		return this.getBuild(uri, null, QueryOptions.NONE);
	}

	public IQueuedBuild getQueuedBuild(int queuedBuildId, QueryOptions options) 
	{
		// Delegates to the array overload and returns its first element.
		IQueuedBuild[] arr = getQueuedBuild(new int[] { queuedBuildId }, options);
		return arr[0];
	}

	public IQueuedBuild[] getQueuedBuild(int[] queuedBuildIds, QueryOptions options)
	{
		BuildServiceSoap buildService = this.getBuildService();

		// The options are converted with toExternalValue before the V2 call, and the raw SOAP
		// result is wrapped to produce the queued builds.
		return new BuildQueueQueryResultImpl(this, buildService.queryBuildQueueById(
			queuedBuildIds, options.toExternalValue())).getQueuedBuilds();
	}

	public IBuildAgentQueryResult queryBuildAgents(IBuildAgentSpec spec)
	{
		IBuildAgentQueryResult[] results = queryBuildAgents(new IBuildAgentSpec[] { spec });
		return results[0];
	}

	public IBuildAgentQueryResult[] queryBuildAgents(IBuildAgentSpec[] specs)
	{
		BuildServiceSoap buildService = this.getBuildService();

		return BuildTypeConverter.wrapBuildGroupResults(this, buildService.queryBuildGroups(
				BuildTypeConverter.toBuildAgentSpecs(specs)));
	}

	public IBuildAgent[] queryBuildAgents(String agentNameFilter)
	{
		// Combines the name filter with "*" for the machine name, then turns the first reported
		// failure into a BuildAgentFailureException; otherwise it returns the agents.
		IBuildAgentQueryResult result = this.queryBuildAgents(
			this.createBuildAgentSpec(agentNameFilter, "*"));

		if(result.getFailures().length > 0)
			throw new BuildAgentFailureException(
				agentNameFilter, "*", result.getFailures()[0]);

		return result.getAgents();
	}

	public IBuildAgent[] queryBuildAgentsByUri(String[] uris)
	{
		BuildServiceSoap buildService = this.getBuildService();
		BuildAgent[] results = buildService.queryBuildAgentsByUri(uris);
		return BuildTypeConverter.wrapBuildAgents(this, results);
	}

	public IBuildDefinitionQueryResult queryBuildDefinitions(IBuildDefinitionSpec spec)
	{
		if(this.getBuildServerVersion().isV1())
		{
			// V1 servers keep build definitions as project files under version control
			BuildGroupInfo result = new BuildGroupInfo(this);
			ArrayList definitions = new ArrayList();
			AItemSet itemSet;
			String buildTypeFilePath = null;
			// With name "*" the path stops at TeamBuildTypes/TFSBuild.proj and is queried with
			// full recursion. A specific name targets one folder. Example: project P and name
			// Nightly give $/P/TeamBuildTypes/Nightly/TFSBuild.proj.
			if("*".equals(spec.getName()))
			{
				buildTypeFilePath = "$/" + spec.getTeamProject() + '/' + "TeamBuildTypes" + '/' + "TFSBuild.proj";
			}
			else
			{
				buildTypeFilePath = "$/" + spec.getTeamProject() + '/' + "TeamBuildTypes" + '/' + spec.getName() + '/' + "TFSBuild.proj";
			}
			// The query asks for the latest version of non-deleted files only, with full
			// recursion.
			itemSet = this.connection.getVersionControlClient().queryItems(null, null, buildTypeFilePath, RecursionType.Full, new ALatestVersionSpec(), DeletedState.NonDeleted, ItemType.File, true);
			// A null item set or an empty item array leaves the result with an empty definitions
			// array.
			if(itemSet != null)
			{
				AItem[] items = itemSet.getItems();
				if(items != null && items.length > 0)
				{
					for(int i = 0; i < items.length; i++)
					{
						// Each returned project file becomes one definition, bound to this client
						// and to the spec's team project.
						definitions.add(new BuildDefinitionImpl(this, spec.getTeamProject(), items[i]));
					}
				}
			}

			result.setDefinitions((BuildDefinitionImpl[]) definitions.toArray(new BuildDefinitionImpl[definitions.size()]));
			return result;
		}
		else
		{
			// V2 sends the spec as a one-element batch and returns its only result.
			IBuildDefinitionQueryResult[] results =
				this.queryBuildDefinitions(new IBuildDefinitionSpec[] {spec});
			return results[0];
		}
	}

	public IBuildDefinitionQueryResult[] queryBuildDefinitions(IBuildDefinitionSpec[] specs)
	{
		// The spec array must be non-null; it is converted to SOAP types before the call, and the
		// results come back as wrapped build groups.
		Check.notNull(specs);
		BuildDefinitionSpec[] specsAsSoapTypes = 
			BuildTypeConverter.toBuildDefinitionSpecs(specs);
		BuildServiceSoap buildService = this.getBuildService();
		return BuildTypeConverter.wrapBuildGroups(this, buildService.queryBuildGroups(specsAsSoapTypes));
	}

	public IBuildDefinition[] queryBuildDefinitions(String teamProjectFilter)
	{
		IBuildDefinitionQueryResult result = this.queryBuildDefinitions(
			this.createBuildDefinitionSpec(teamProjectFilter));

		// Only the first failure is reported, with "*" standing in for the definition name in the
		// exception.
		if(result.getFailures().length > 0)
			throw new BuildDefinitionFailureException(
				teamProjectFilter, "*", result.getFailures()[0]);

		return result.getDefinitions();
	}

	public IBuildDefinition[] queryBuildDefinitionsByUri(String[] buildDefinitionUris)
	{
		BuildServiceSoap buildService = this.getBuildService();
		// The raw definitions returned by URI are wrapped in BuildGroupInfo to get interface
		// objects.
		return new BuildGroupInfo(this, 
			buildService.queryBuildDefinitionsByUri(buildDefinitionUris)).getDefinitions();
	}

	public IBuildDetail[] queryBuilds(IBuildDefinition buildDefinition)
	{
		BuildDefinitionSpecAdapter spec = new BuildDefinitionSpecAdapter(buildDefinition);
		return this.queryBuilds(spec);
	}

	public IBuildDetail[] queryBuilds(IBuildDefinitionSpec buildDefinitionSpec)
	{
		// Builds a detail spec for the definition, runs the single-spec query, and raises
		// BuildFailureException with the project and definition name if any failure comes back.
		IBuildDetailSpec detailSpec = this.createBuildDetailSpec(buildDefinitionSpec);
		IBuildQueryResult result = this.queryBuilds(detailSpec);

		if(result.getFailures().length > 0)
			throw new BuildFailureException(
				buildDefinitionSpec.getTeamProject(), buildDefinitionSpec.getName(),
				result.getFailures()[0]);

		return result.getBuilds();
	}
	
	public IBuildQueryResult queryBuilds(IBuildDetailSpec buildDetailSpec)
	{
		IBuildQueryResult[] results = 
			this.queryBuilds(new IBuildDetailSpec[] { buildDetailSpec });
		return results[0];
	}
	
	public IBuildQueryResult[] queryBuilds(IBuildDetailSpec[] buildDetailSpec)
	{
		if(this.getBuildServerVersion().isV1())
		{
			// V1 produces one result for each input spec, in input order, by listing builds from
			// the build store and filtering them on the client.
			ArrayList resultsCollection = new ArrayList();
			BuildData[] details;
			for(int i = 0; i < buildDetailSpec.length; ++i)
			{
				String buildTeamProject = buildDetailSpec[i].getDefinitionSpec().getTeamProject();
				String buildDefinitionName = buildDetailSpec[i].getDefinitionSpec().getName();
				// V1 converts the "*" definition name to an empty string before calling
				// getListOfBuilds.
				if("*".equals(buildDefinitionName))
				{
					buildDefinitionName = "";
				}
				details = this.getBuildStore().getListOfBuilds(buildTeamProject, buildDefinitionName);
				ArrayList builds = new ArrayList();
				for(int j = 0; j < details.length; j++)
				{
					// A "*" build number keeps every listed build; otherwise the match ignores
					// case, so spec number "build_1" keeps a stored "BUILD_1".
					if("*".equals(buildDetailSpec[i].getBuildNumber()) 
						|| details[j].getBuildNumber().equalsIgnoreCase(buildDetailSpec[i].getBuildNumber()))
					{
						// Each kept build is stamped with the spec's team project before it is
						// wrapped.
						details[j].setTeamProject(buildTeamProject);
						builds.add(new BuildDetailImpl(this, details[j]));
					}
				}
				resultsCollection.add(new BuildQueryResultImpl(this, 
					(BuildDetailImpl[]) builds.toArray(new BuildDetailImpl[builds.size()])));
			}

			BuildQueryResultImpl[] results = 
				(BuildQueryResultImpl[]) resultsCollection.toArray(new BuildQueryResultImpl[resultsCollection.size()]);
			return results;
		}

		// V2 converts all detail specs and sends them in one queryBuilds call.
		BuildServiceSoap buildService = this.getBuildService();
		return BuildTypeConverter.wrapBuildQueryResults(this, 
			buildService.queryBuilds(BuildTypeConverter.toBuildDetailSpecs(this, buildDetailSpec)));
	}

	public IBuildDetail[] queryBuilds(String teamProject, String definitionName)
	{
		return this.queryBuilds(this.createBuildDefinitionSpec(teamProject, definitionName));
	}

	public IBuildDetail[] queryBuilds(String teamProject)
	{
		return this.queryBuilds(this.createBuildDefinitionSpec(teamProject));
	}

	public IBuildDetail[] queryBuildsByUri(String[] uris, String[] informationTypes, QueryOptions options)
	{
		if(this.getBuildServerVersion().isV1())
		{
			BuildData details;
			// V1 makes one getBuildDetails call per URI and copies the URI into the returned data.
			// The options argument is not used on this path.
			ArrayList builds = new ArrayList(uris.length);
			
			for(int i = 0; i < uris.length; i++)
			{
				details = this.getBuildStore().getBuildDetails(uris[i]);
				details.setBuildUri(uris[i]);	
				BuildDetailImpl result = new BuildDetailImpl(this, details);
				// A non-null informationTypes array triggers a full detail refresh per build; null
				// keeps the minimal data from the store.
				if(informationTypes != null)
				{
					result.refreshAllDetails();
				}
				builds.add(result);
			}

			IBuildDetail[] results = (IBuildDetail[]) builds.toArray(new IBuildDetail[builds.size()]);
			return results;
		}

		BuildServiceSoap buildService = this.getBuildService();
		// V2 sends all URIs, types and converted options in one call and unwraps the builds from
		// the query result.
		IBuildDetail[] details = new BuildQueryResultImpl(this, 
			buildService.queryBuildsByUri(uris, informationTypes, options.toExternalValue())).getBuilds();

		return details;
	}

	public IQueuedBuild queueBuild(IBuildDefinition definition)
	{
		// The definition creates the request, and the chain ends in queueBuild with
		// QueueOptions.NONE.
		IBuildRequest request = definition.createBuildRequest();
		return this.queueBuild(request);
	}

	public IQueuedBuild queueBuild(IBuildRequest request)
	{
		return this.queueBuild(request, QueueOptions.NONE);
	}

	public IQueuedBuild queueBuild(IBuildRequest request, QueueOptions options)
	{
		QueuedBuild result;
		IQueuedBuild iResult;
		
		if(this.getBuildServerVersion().isV1())
		{
			// V1 starts the build at once from parameters taken from the request's agent and
			// definition plus the connection URL; options are not used on this path.
			BuildParameters parameters = new BuildParameters();

			parameters.setBuildDirectory(request.getBuildAgent().getBuildDirectory());
			parameters.setBuildMachine(request.getBuildAgent().getMachineName());
			parameters.setBuildType(request.getBuildDefinition().getName());
			parameters.setDropLocation(request.getDropLocation());
			parameters.setTeamFoundationServer(this.getConnection().getURL().toExternalForm());
			parameters.setTeamProject(request.getBuildDefinition().getTeamProject());

			String result_id = this.getBuildControler().startBuild(parameters);
			
			// The id string returned by startBuild is paired with the original request to form the
			// queued build.
			return new QueuedBuildImpl(this, result_id, request);
		}

		BuildServiceSoap buildService = this.getBuildService();

		// V2 queues through the build service, and the request's agent and definition objects are
		// then attached to the wrapped result.
		result = buildService.queueBuild(BuildTypeConverter.toBuildRequest(request), options.toExternalValue());
		iResult = new QueuedBuildImpl(this, result);
		((QueuedBuildImpl)iResult).setBuildAgent(request.getBuildAgent());
		((QueuedBuildImpl)iResult).setBuildDefinition(request.getBuildDefinition());
		
		// The nested build detail, when it is a BuildDetailImpl, gets the same agent and
		// definition as the queued build.
		if(iResult.getBuild() != null && iResult.getBuild() instanceof BuildDetailImpl)
		{
			((BuildDetailImpl)iResult.getBuild()).setBuildAgent(request.getBuildAgent());
			((BuildDetailImpl)iResult.getBuild()).setBuildDefinition(request.getBuildDefinition());
		}

		return iResult;
	}

	public IBuildAgent[] saveBuildAgents(IBuildAgent[] agents)
	{
		// New agents fill the results first and existing ones follow, so mixed input is reordered.
		// Example: input [existing A, new B] gives [B', A'].
		IBuildAgent[] results = new IBuildAgent[agents.length];

		ArrayList newAgents = new ArrayList();
		ArrayList oldAgents = new ArrayList();
		for(int i = 0; i < agents.length; i++)
		{
			// The cast requires every element to be a BuildAgentWrapper; any other implementation
			// fails with ClassCastException.
			BuildAgentWrapper agent = (BuildAgentWrapper) agents[i];
			agent.prepareToSave();
			// A null URI marks an agent not yet on the server, so it is added; any other agent is
			// updated.
			if(agents[i].getUri() == null)
				newAgents.add(agent);
			else
				oldAgents.add(agent);
		}

		int j = 0;
		if(newAgents.size() > 0)
		{
			BuildAgentWrapper[] agentArray = (BuildAgentWrapper[]) 
				newAgents.toArray(new BuildAgentWrapper[newAgents.size()]);

			BuildAgent[] created = this.getBuildService().addBuildAgents(
				BuildTypeConverter.unwrapBuildAgents(agentArray));
			
			// Returned agents are matched to the submitted wrappers by position, and each server
			// URI is written back onto the caller's wrapper.
			for(int i = 0; i < created.length; i++)
			{
				agentArray[i].setUri(created[i].getUri());
				// j carries on from the add block into the update block, so both groups fill one
				// results array without overlap.
				results[j++] = new BuildAgentWrapper(this, created[i]);
			}
		}

		if(oldAgents.size() > 0)
		{
			BuildAgentWrapper[] agentArray = (BuildAgentWrapper[]) 
				oldAgents.toArray(new BuildAgentWrapper[oldAgents.size()]);

			BuildAgent[] created = this.getBuildService().updateBuildAgents(
				BuildTypeConverter.unwrapBuildAgents(agentArray));
			
			// The update results are also matched by index, and their URIs are copied back onto
			// the caller's wrappers.
			for(int i = 0; i < created.length; i++)
			{
				agentArray[i].setUri(created[i].getUri());
				results[j++] = new BuildAgentWrapper(this, created[i]);
			}
		}

		return results;
	}

	public IBuildDefinition[] saveBuildDefinitions(IBuildDefinition[] definitions)
	{
		// The result array follows the same ordering as saveBuildAgents: added definitions first,
		// then updated ones.
		IBuildDefinition[] result = new IBuildDefinition[definitions.length];

		ArrayList newDefinitions = new ArrayList();
		ArrayList oldDefinitions = new ArrayList();
		for(int i = 0; i < definitions.length; i++)
		{
			BuildDefinitionImpl definition = (BuildDefinitionImpl) definitions[i];
			// prepareToSave runs on every definition before it is split by URI into the add group
			// or the update group.
			definition.prepareToSave();
			if(definition.getUri() == null)
				newDefinitions.add(definition);
			else
				oldDefinitions.add(definition);
		}

		int j = 0;
		if(newDefinitions.size() > 0)
		{
			BuildDefinitionImpl[] definitionArray = (BuildDefinitionImpl[]) 
				newDefinitions.toArray(new BuildDefinitionImpl[newDefinitions.size()]);

			BuildDefinition[] created = this.getBuildService().addBuildDefinitions(
				BuildTypeConverter.unwrapBuildDefinitions(definitionArray));
			
			for(int i = 0; i < created.length; i++)
			{
				// The URI the server assigned on creation is written back onto the caller's
				// definition at the same array index.
				definitionArray[i].setUri(created[i].getUri());
				result[j++] = new BuildDefinitionImpl(this, created[i]);
			}
		}

		if(oldDefinitions.size() > 0)
		{
			BuildDefinitionImpl[] definitionArray = (BuildDefinitionImpl[]) 
				oldDefinitions.toArray(new BuildDefinitionImpl[oldDefinitions.size()]);

			BuildDefinition[] created = this.getBuildService().updateBuildDefinitions(
				BuildTypeConverter.unwrapBuildDefinitions(definitionArray));
			
			// The update loop builds fresh wrappers from the server's returned definitions and
			// places them after the added ones.
			for(int i = 0; i < created.length; i++)
			{
				result[j++] = new BuildDefinitionImpl(this, created[i]);
			}
		}

		return result;
	}

	public IBuildDetail[] saveBuilds(IBuildDetail[] builds)
	{
		// Null or empty input is returned unchanged without contacting the server.
		if (builds == null || builds.length == 0)
			return builds;

		BuildUpdateOptions[] updateOptions = new BuildUpdateOptions[builds.length];
		HashMap resultUpdateOptions = new HashMap();
		for (int i = 0; i < builds.length; i++)
		{
			// All elements are checked before any server call, so one foreign implementation
			// aborts the whole save with UnsupportedOperationException.
			if (!(builds[i] instanceof BuildDetailImpl))
				throw new UnsupportedOperationException(
					"Cannot save builds for instance of IBuildDetail of type " + builds[i].getClass().getName());

			BuildUpdateOptions options = ((BuildDetailImpl) builds[i]).getUpdateOptions();
			updateOptions[i] = options;
		}

		BuildDetailImpl[] updated;
		try
		{
			// SOAP proxy errors from the update are translated by BuildExceptionMapper into build
			// exceptions.
			updated = BuildTypeConverter.wrapBuildDetails(
				this,
				this.getBuildService().updateBuilds(updateOptions));
		}
		catch (ProxyException e)
		{
			throw BuildExceptionMapper.map(e);
		}
		// The server's updated options are indexed by build URI, and null entries in the response
		// are skipped.
		for (int i = 0; i < updated.length; i++)
		{			
			if (updated[i] != null)
				resultUpdateOptions.put(updated[i].getUri(), updated[i].getUpdateOptions());
		}
		// Each caller build receives the options returned for its URI; a URI missing from the
		// response looks up to null in the map.
		for (int i = 0; i < builds.length; i++)
		{
			if(builds[i] != null && builds[i] instanceof BuildDetailImpl)
			{
				((BuildDetailImpl)builds[i]).applyUpdateOptions((BuildUpdateOptions) resultUpdateOptions.get(builds[i].getUri()));
			}
		}
		// Returns the newly wrapped server objects, not the caller's instances, which were only
		// updated in place.
		return updated;
	}

	public IQueuedBuild[] saveQueuedBuilds(IQueuedBuild[] builds)
	{
		if (builds == null || builds.length == 0)
			return builds;

		ArrayList optionsList = new ArrayList();
		for(int i = 0; i < builds.length; i++)
		{
			// Only QueuedBuildImpl elements contribute update options; other implementations are
			// left out of the server call.
			if(builds[i] instanceof QueuedBuildImpl)
				optionsList.add(((QueuedBuildImpl)builds[i]).getUpdateOptions());
		}

		QueuedBuildUpdateOptions[] options = (QueuedBuildUpdateOptions[]) optionsList.toArray(new QueuedBuildUpdateOptions[optionsList.size()]);

		QueuedBuildImpl[] queuedBuilds = BuildTypeConverter.wrapQueuedBuilds(
			this, this.getBuildService().updateQueuedBuilds(options));

		// The returned options are keyed by queued build id, boxed as Integer, so they can be
		// matched back to the caller's objects.
		HashMap resultUpdateOptions = new HashMap();
		for(int i = 0; i < queuedBuilds.length; i++)
		{
			if(queuedBuilds[i] != null)
				resultUpdateOptions.put(new Integer(queuedBuilds[i].getId()), queuedBuilds[i].getUpdateOptions());
		}

		for(int i = 0; i < builds.length; i++)
		{
			// Each caller QueuedBuildImpl gets the options the server returned for its id, or null
			// if that id was absent from the response.
			if(builds[i] instanceof QueuedBuildImpl)
				((QueuedBuildImpl)builds[i]).applyUpdateOptions((QueuedBuildUpdateOptions)resultUpdateOptions.get(new Integer(builds[i].getId())));
		}

		return queuedBuilds;
	}

	public void stopBuilds(IBuildDetail[] builds)
	{
		if(builds == null || builds.length == 0)
			return;

		String[] uris = new String[builds.length];
		for(int i = 0; i < builds.length; i++)
			uris[i] = builds[i].getUri();

		this.stopBuilds(uris);
	}

	public void stopBuilds(String[] uris)
	{
		if(uris == null || uris.length == 0)
			return;
		
		BuildServiceSoap buildService = null;
		Exception savedException = null;
		// V1 attempts every URI one call at a time; a non-empty info text or a thrown exception is
		// recorded, and only the first one is kept.
		if(this.getBuildServerVersion().isV1())
		{
			for(int i = 0; i < uris.length; i++)
			{
				try
				{
					BooleanHolder stoppedHolder = new BooleanHolder();
					StringHolder infoHolder = new StringHolder();
					this.getBuildControler().stopBuild(uris[i], stoppedHolder, infoHolder);
					if(infoHolder.value != null && infoHolder.value.length() > 0)
					{
						if(savedException == null)
						{
							StopBuildFailedException e = new StopBuildFailedException(uris[i], infoHolder.value);
							savedException = e;
						}
					}
				}
				catch(Exception e)
				{
					if(savedException == null)
					{
						savedException = e;
					}
				}
			}
			// The first recorded failure is raised only after all URIs have been tried.
			throwIfSaved(savedException);
		}
		else
		{
			// V2 stops all URIs in one batch call.
			buildService = this.getBuildService();
			buildService.stopBuilds(uris);
		}
	}

	private static void throwIfSaved(Exception savedException)
	{
		// A runtime exception is rethrown unchanged, a checked exception is wrapped in
		// BuildException with the same message, and null does nothing.
		if(savedException instanceof RuntimeException)
			throw (RuntimeException) savedException;
		if(savedException != null)
			throw new BuildException(savedException.getMessage(), savedException);
	}

	public TFSConnection getConnection()
	{
		return this.connection;
	}

	public String getDisplayText(Object value)
	{
		// Known status and priority types map to fixed labels, and QueueStatus.QUEUED shows as
		// "Active". An unmatched constant of a known type gives "", and any other type falls
		// through to toString, which throws NullPointerException for a null value.
		if(value instanceof AQueuePriority)
		{
			return ((AQueuePriority)value).getDisplayText();
		}
		else if(value instanceof QueueStatus)
		{
			QueueStatus status = (QueueStatus)value;
			if(status.equals(QueueStatus.NONE))
				return "None";
			else if(status.equals(QueueStatus.INPROGRESS))
				return "In Progress";
			else if(status.equals(QueueStatus.QUEUED))
				return "Active";
			else if(status.equals(QueueStatus.POSTPONED))
				return "Postponed";
			else if(status.equals(QueueStatus.COMPLETED))
				return "Completed";
			else if(status.equals(QueueStatus.CANCELED))
				return "Canceled";
			else if(status.equals(QueueStatus.ALL))
				return "All";
			return "";
		}
		else if(value instanceof BuildStatus)
		{
			BuildStatus status = (BuildStatus)value;
			if(status.equals(BuildStatus.INPROGRESS))
				return "In Progress";
			else if(status.equals(BuildStatus.SUCCEEDED))
				return "Succeeded";
			else if(status.equals(BuildStatus.PARTIALLYSUCCEEDED))
				return "Partially Succeeded";
			else if(status.equals(BuildStatus.FAILED))
				return "Failed";
			else if(status.equals(BuildStatus.STOPPED))
				return "Stopped";
			else if(status.equals(BuildStatus.NOTSTARTED))
				return "Not Started";
			return "";
		}
		else if(value instanceof AAgentStatus)
		{
			AAgentStatus status = (AAgentStatus)value;
			if(status.equals(AAgentStatus.ENABLED))
				return "Enabled";
			else if(status.equals(AAgentStatus.DISABLED))
				return "Disabled";
			else if(status.equals(AAgentStatus.UNREACHABLE))
				return "Unreachable";
			else if(status.equals(AAgentStatus.INITIALIZING))
				return "Initializing";
			return "";
		}

		return value.toString();
	}

	/**
	 * Maps a display string to the matching AAgentStatus constant; any other
	 * type or unknown string yields the given default value.
	 */
	public Object getEnumValue(Class expectedType, String enumString, Object defaultEnumValue)
	{
		Object result = defaultEnumValue;
		// The accepted strings are the same labels getDisplayText returns for AAgentStatus, and
		// the match is case-sensitive: "Enabled" gives ENABLED, while "enabled" gives the default.
		if(AAgentStatus.class.equals(expectedType))
		{
			if("Enabled".equals(enumString))
				result = AAgentStatus.ENABLED;
			else if("Disabled".equals(enumString))
				result = AAgentStatus.DISABLED;
			else if("Unreachable".equals(enumString))
				result = AAgentStatus.UNREACHABLE;
			else if("Initializing".equals(enumString))
				result = AAgentStatus.INITIALIZING;
		}
		return result;
	}

	public String[] getDisplayTextValues(Class expectedType)
	{
		ArrayList resultsColl = new ArrayList();
		// getFields returns public fields, including inherited ones. The filter keeps public
		// static final fields whose type is the class itself, which are its constants, in whatever
		// order getFields supplies.
		Field[] fields = expectedType.getFields();
		for(int i = 0; i < fields.length; i++)
		{
			if(fields[i].getType().equals(expectedType)
				&& Modifier.isPublic(fields[i].getModifiers()) 
				&& Modifier.isFinal(fields[i].getModifiers())
				&& Modifier.isStatic(fields[i].getModifiers()))
			{
				try
				{
					// The null receiver works because only static fields pass the filter, and each
					// constant is turned into its label through getDisplayText.
					resultsColl.add(this.getDisplayText(fields[i].get(null)));
				}
				catch (IllegalAccessException e)
				{
					// A reflection access failure is rethrown as BuildException, naming the class
					// whose labels were being collected.
					throw new BuildException("IllegalAccessException calculating display values for " + expectedType.getName(), e);
				}
			}
		}

		return (String[]) resultsColl.toArray(new String[resultsColl.size()]);
	}

	public IBuildQueueSpec createBuildQueueSpec(IBuildAgentSpec buildAgentSpec,IBuildDefinitionSpec buildDefinitionSpec,QueryOptions queryOptions,QueueStatus status, int maxResults)
	{
		return new BuildQueueSpecImpl(buildAgentSpec, buildDefinitionSpec, queryOptions, status, maxResults);
	}

	public IBuildQueueQueryResult queryBuildQueue(IBuildQueueSpec spec)
	{
		// Wraps the single spec in a one-element batch and returns the first result.
		IBuildQueueQueryResult[] results = this.queryBuildQueue(new IBuildQueueSpec[] { spec });
		return results[0];
	}

	public IBuildQueueQueryResult[] queryBuildQueue(IBuildQueueSpec[] specs)
	{
		BuildServiceSoap buildService = this.getBuildService();
		// Queue queries always go through the build service, so on V1 they fail in
		// getBuildService.
		return BuildTypeConverter.wrapBuildQueueResults(this, buildService.queryBuildQueue(
			BuildTypeConverter.toBuildQueueSpecs(specs)));
	}
}
