/*
 * Adapts the library-side build queue query settings to the web service's BuildQueueSpec, which is
 * the only state this class holds. Getters convert the stored web service value back through a
 * wrapper or fromExternalValue; completed age passes through unchanged. Setters convert the
 * argument with BuildTypeConverter or toExternalValue before storing it, so nothing is cached on
 * this side. getInnerSpec exposes that same instance for sending to the service.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildQueueSpec;
import com.elrotix.core.build.IBuildAgentSpec;
import com.elrotix.core.build.IBuildDefinitionSpec;
import com.elrotix.core.build.IBuildQueueSpec;
import com.elrotix.core.build.enums.QueryOptions;
import com.elrotix.core.build.enums.QueueStatus;

public class BuildQueueSpecImpl implements IBuildQueueSpec {

	/**
	 * The spec from web service
	 */
	private final BuildQueueSpec spec;

	/**
	 * options and status are dereferenced here, so passing null for either throws
	 * NullPointerException before the spec exists.
	 */
	public BuildQueueSpecImpl(final IBuildAgentSpec agentSpec,
			final IBuildDefinitionSpec definitionSpec,
			final QueryOptions options, final QueueStatus status, final int completedAge) {

		this.spec = new BuildQueueSpec(BuildTypeConverter
				.toBuildAgentSpec(agentSpec), BuildTypeConverter
				.toBuildDefinitionSpec(definitionSpec), options
				.toExternalValue(), status.toExternalValue(), completedAge);
	}

	public IBuildAgentSpec getBuildAgentSpec() {
		// A new wrapper is built on each call, so two calls return distinct objects over the same
		// underlying agent spec.
		return new BuildAgentSpecWrapper(this.spec.getAgentSpec());
	}

	public IBuildDefinitionSpec getBuildDefinitionSpec() {
		return new BuildDefinitionSpecAdapter(this.spec.getDefinitionSpec());
	}

	public int getCompletedAge() {
		return this.spec.getCompletedAge();
	}

	public QueryOptions getOptions() {
		return QueryOptions.fromExternalValue(this.spec.getOptions());
	}

	public QueueStatus getStatus() {
		return QueueStatus.fromExternalValue(this.spec.getStatusFlags());
	}

	public void setBuildAgentSpec(final IBuildAgentSpec value) {
		this.spec.setAgentSpec(BuildTypeConverter.toBuildAgentSpec(value));
	}

	public void setBuildDefinitionSpec(final IBuildDefinitionSpec value) {
		this.spec.setDefinitionSpec(BuildTypeConverter.toBuildDefinitionSpec(value));

	}

	public void setCompletedAge(final int value) {
		this.spec.setCompletedAge(value);
	}

	public void setOptions(final QueryOptions value) {
		this.spec.setOptions(value.toExternalValue());
	}

	public void setStatus(final QueueStatus value) {
		this.spec.setStatusFlags(value.toExternalValue());
	}

	/**
	 * Gets the inner spec.
	 *
	 * @return Returns the inner spec.
	 */
	public BuildQueueSpec getInnerSpec() {
		// Returns the live instance, so changes made through it show up in this object's getters,
		// and the other way round.
		return this.spec;
	}

}
