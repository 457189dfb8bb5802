/*
 * Converts between the core build interfaces and the generated BuildService._03 types, walking
 * each input array by index and converting it entry by entry. It converts in three ways: it copies
 * fields into new service objects, it casts an interface to its known implementation and takes
 * that implementation's inner service object, or it builds a wrapper that pairs a service object
 * with the server. The cast-based methods accept only those specific implementations, and any
 * other implementing class fails with ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgent;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgentSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinition;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinitionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDeletionResult;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetail;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetailSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildGroupQueryResult;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueryResult;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueueQueryResult;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueueSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Failure;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuedBuild;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.RetentionPolicy;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.Schedule;
import com.elrotix.core.build.IBuildAgentSpec;
import com.elrotix.core.build.IBuildDefinitionSpec;
import com.elrotix.core.build.IBuildDetailSpec;
import com.elrotix.core.build.IBuildQueueSpec;
import com.elrotix.core.build.IBuildRequest;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IRetentionPolicy;
import com.elrotix.core.build.ISchedule;

/**
 * Static converters between the core build interfaces and the BuildService._03 service types. "to"
 * methods build service objects, "wrap" methods wrap service objects for a server, and "unwrap"
 * methods return the wrapped objects. Array results keep the input length and order (a null entry
 * stays null in wrap methods), and a null array throws NullPointerException.
 */
public class BuildTypeConverter {

	/**
	 * Delegates each entry to toBuildDefinitionSpec, so a null entry throws NullPointerException
	 * there when getFullPath is called.
	 */
	public static BuildDefinitionSpec[] toBuildDefinitionSpecs(
			IBuildDefinitionSpec[] specs) {
		BuildDefinitionSpec[] result = new BuildDefinitionSpec[specs.length];

		for (int i = 0; i < result.length; i++)
			result[i] = toBuildDefinitionSpec(specs[i]);

		return result;
	}

	/**
	 * Only the full path is carried into the service spec; no other member of the core spec is
	 * read.
	 */
	public static BuildDefinitionSpec toBuildDefinitionSpec(
			IBuildDefinitionSpec spec) {
		BuildDefinitionSpec result = new BuildDefinitionSpec(spec.getFullPath());
		return result;
	}

	/**
	 * Copies the full path, machine name and port of each entry into a new service spec; a null
	 * entry throws NullPointerException.
	 */
	public static BuildAgentSpec[] toBuildAgentSpecs(IBuildAgentSpec[] specs) {
		BuildAgentSpec[] result = new BuildAgentSpec[specs.length];

		for (int i = 0; i < result.length; i++)
			result[i] = new BuildAgentSpec(specs[i].getFullPath(), specs[i]
					.getMachineName(), specs[i].getPort());

		return result;
	}

	/**
	 * Reuses the array version on a one-element array and takes its only result, so both paths
	 * convert identically.
	 */
	public static BuildAgentSpec toBuildAgentSpec(IBuildAgentSpec spec) {
		return toBuildAgentSpecs(new IBuildAgentSpec[] { spec })[0];
	}

	/**
	 * Passes every entry to the constructor with no null check, unlike wrapBuildDefinitions, which
	 * keeps null slots.
	 */
	public static BuildGroupInfo[] wrapBuildGroups(IBuildServer server,
			BuildGroupQueryResult[] results) {
		BuildGroupInfo[] groups = new BuildGroupInfo[results.length];
		for (int i = 0; i < groups.length; i++)
			groups[i] = new BuildGroupInfo(server, results[i]);

		return groups;
	}

	/**
	 * Walks the same query result type as wrapBuildGroups but builds BuildGroupAgents wrappers
	 * instead.
	 */
	public static BuildGroupAgents[] wrapBuildGroupResults(
			IBuildServer server, BuildGroupQueryResult[] results) {
		BuildGroupAgents[] groups = new BuildGroupAgents[results.length];
		for (int i = 0; i < groups.length; i++)
			groups[i] = new BuildGroupAgents(server, results[i]);

		return groups;
	}

	/**
	 * A null definition yields a null slot rather than a wrapper, so callers must check each
	 * entry.
	 */
	public static BuildDefinitionImpl[] wrapBuildDefinitions(
			IBuildServer server, BuildDefinition[] definitions) {
		BuildDefinitionImpl[] wrappers = new BuildDefinitionImpl[definitions.length];

		for (int i = 0; i < definitions.length; i++)
			wrappers[i] = definitions[i] == null ? null : new BuildDefinitionImpl(server, definitions[i]);

		return wrappers;
	}

	/**
	 * Reverses wrapBuildDefinitions but has no null check, so a null slot from that method throws
	 * NullPointerException here.
	 */
	public static BuildDefinition[] unwrapBuildDefinitions(
			BuildDefinitionImpl[] wrappers) {
		BuildDefinition[] definitions = new BuildDefinition[wrappers.length];

		for (int i = 0; i < definitions.length; i++)
			definitions[i] = wrappers[i].getDefinition();

		return definitions;
	}

	/**
	 * The server argument is not read. Each spec must be a BuildDetailSpecAdapter, and its inner
	 * service spec is returned as is rather than copied.
	 */
	public static BuildDetailSpec[] toBuildDetailSpecs(IBuildServer server,
			IBuildDetailSpec[] specs) {
		BuildDetailSpec[] result = new BuildDetailSpec[specs.length];

		for (int i = 0; i < result.length; i++)
			result[i] = ((BuildDetailSpecAdapter) specs[i]).getSpec();

		return result;
	}

	/**
	 * Passes the request's members positionally, so their order must match the BuildRequest
	 * constructor. Priority and get option are reduced through getQueuePriority and getGetOption,
	 * so a null value for either throws NullPointerException.
	 */
	public static BuildRequest toBuildRequest(final IBuildRequest request) {
		BuildRequest bsiRequest = new BuildRequest(request
				.getCommandLineArguments(), request.getBuildAgentUri(),
				request.getBuildDefinitionUri(), request.getPriority()
						.getQueuePriority(), request.isPostponed(), request
						.getDropLocation(), request.getGetOption()
						.getGetOption(), request.getCustomGetVersion(), request
						.getMaxQueuePosition(), request.getRequestedFor());

		return bsiRequest;
	}

	/**
	 * Null details stay null slots; every other entry is wrapped together with the server.
	 */
	public static BuildDetailImpl[] wrapBuildDetails(IBuildServer server,
			BuildDetail[] details) {
		BuildDetailImpl[] wrappers = new BuildDetailImpl[details.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = details[i] == null ? null : new BuildDetailImpl(server, details[i]);

		return wrappers;
	}

	/**
	 * Null agents stay null slots, the same rule as wrapBuildDefinitions and wrapBuildDetails.
	 */
	public static BuildAgentWrapper[] wrapBuildAgents(IBuildServer server,
			BuildAgent[] agents) {
		BuildAgentWrapper[] wrappers = new BuildAgentWrapper[agents.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = agents[i] == null ? null : new BuildAgentWrapper(server, agents[i]);

		return wrappers;
	}

	/**
	 * Reverses wrapBuildAgents with no null check on the wrappers.
	 */
	public static BuildAgent[] unwrapBuildAgents(BuildAgentWrapper[] wrappers) {
		BuildAgent[] agents = new BuildAgent[wrappers.length];

		for (int i = 0; i < agents.length; i++)
			agents[i] = wrappers[i].getAgent();

		return agents;
	}

	/**
	 * Needs no server; each entry, null or not, is handed to a new FailureWrapper.
	 */
	public static FailureWrapper[] wrapFailures(Failure[] failures) {
		FailureWrapper[] wrappers = new FailureWrapper[failures.length];

		for (int i = 0; i < failures.length; i++)
			wrappers[i] = new FailureWrapper(failures[i]);

		return wrappers;
	}

	/**
	 * Wraps every entry without a null check, as do wrapBuildQueueResults and wrapQueuedBuilds.
	 */
	public static BuildQueryResultImpl[] wrapBuildQueryResults(
			IBuildServer server, BuildQueryResult[] results) {
		BuildQueryResultImpl[] wrappers = new BuildQueryResultImpl[results.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = new BuildQueryResultImpl(server, results[i]);

		return wrappers;
	}

	public static BuildQueueQueryResultImpl[] wrapBuildQueueResults(
			IBuildServer server, BuildQueueQueryResult[] results) {
		BuildQueueQueryResultImpl[] wrappers = new BuildQueueQueryResultImpl[results.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = new BuildQueueQueryResultImpl(server, results[i]);

		return wrappers;
	}

	public static QueuedBuildImpl[] wrapQueuedBuilds(IBuildServer server,
			QueuedBuild[] builds) {
		QueuedBuildImpl[] wrappers = new QueuedBuildImpl[builds.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = new QueuedBuildImpl(server, builds[i]);

		return wrappers;
	}

	/**
	 * Each spec must be a BuildQueueSpecImpl, and its inner spec is returned directly.
	 */
	public static BuildQueueSpec[] toBuildQueueSpecs(IBuildQueueSpec[] specs) {
		BuildQueueSpec[] result = new BuildQueueSpec[specs.length];

		for (int i = 0; i < result.length; i++)
			result[i] = ((BuildQueueSpecImpl) specs[i]).getInnerSpec();

		return result;
	}

	/**
	 * Needs no server; each deletion result gets its own adapter.
	 */
	public static BuildDeletionResultAdapter[] wrapDeletionResults(
			BuildDeletionResult[] results) {
		BuildDeletionResultAdapter[] wrappers = new BuildDeletionResultAdapter[results.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = new BuildDeletionResultAdapter(results[i]);

		return wrappers;
	}

	/**
	 * Counterpart of toSchedules: wraps each service schedule without a server.
	 */
	public static ScheduleWrapper[] wrapSchedules(Schedule[] schedules) {
		ScheduleWrapper[] wrappers = new ScheduleWrapper[schedules.length];

		for (int i = 0; i < wrappers.length; i++)
			wrappers[i] = new ScheduleWrapper(schedules[i]);

		return wrappers;
	}

	/**
	 * Each schedule must be a ScheduleWrapper, such as those built by wrapSchedules; any other
	 * ISchedule implementation throws ClassCastException.
	 */
	public static Schedule[] toSchedules(ISchedule[] schedules) {
		Schedule[] result = new Schedule[schedules.length];

		for (int i = 0; i < result.length; i++)
			result[i] = ((ScheduleWrapper) schedules[i]).getSchedule();

		return result;
	}

	/**
	 * Builds each new service policy from the build status flags (via toIntFlags) and the number
	 * to keep; a null policy or a null status throws NullPointerException.
	 */
	public static RetentionPolicy[] toRetentionPolicies(
			IRetentionPolicy[] policies) {
		RetentionPolicy[] result = new RetentionPolicy[policies.length];

		for (int i = 0; i < result.length; i++)
			result[i] = new RetentionPolicy(policies[i].getBuildStatus()
					.toIntFlags(), policies[i].getNumberToKeep());

		return result;
	}
}
