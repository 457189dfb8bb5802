package unnamed;

import com.cdesg.util.datetime.DotNetDate;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinitionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDetailSpec;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDefinitionSpec;
import com.elrotix.core.build.IBuildDetailSpec;
import com.elrotix.core.build.enums.BuildStatus;
import com.elrotix.core.build.enums.QueryOptions;

import java.util.Calendar;

/**
 * An IBuildDetailSpec backed by a BuildDetailSpec.
 * By default, all build statuses are requested.
 */
public class BuildDetailSpecAdapter implements IBuildDetailSpec {

    /**
     * All getters and setters read and write this one spec, which getSpec also exposes, so changes
     * made through either show in both.
     */
    private final BuildDetailSpec spec;

    public BuildDetailSpecAdapter(IBuildDefinition definition) {
        this(new BuildDefinitionSpecAdapter(definition));
    }

    public BuildDetailSpecAdapter(String teamProjectName) {
        this(new BuildDefinitionSpecAdapter(teamProjectName));
    }

    /**
     * Construct a BuildDetailSpecAdapter object specific to a particular build-definition-name.
     * @param teamProjectName a team project name
     * @param buildDefinitionName a build definition name
     */
    public BuildDetailSpecAdapter(String teamProjectName, String buildDefinitionName) {
        this(new BuildDefinitionSpecAdapter(teamProjectName, buildDefinitionName));
    }

    /**
     * Construct a BuildDetailSpecAdapter object based off of a Build Definition spec,
     * with build number and information types set to "*", the finish and changed times
     * set to the minimum date, all statuses and all query options.
     *
     * @param definitionSpec the build definition spec for which to retrieve builds
     */
    public BuildDetailSpecAdapter(IBuildDefinitionSpec definitionSpec) {
        super();
        spec = new BuildDetailSpec();
        spec.setBuildNumber("*");
        spec.setMinFinishTime(DotNetDate.MIN_CALENDAR);
        // The maximum finish time is also set to the minimum date, like both minimum times.
        spec.setMaxFinishTime(DotNetDate.MIN_CALENDAR);
        spec.setMinChangedTime(DotNetDate.MIN_CALENDAR);
        // All six statuses are combined into one flag set, so by default every listed status is
        // requested.
        spec.setStatus(BuildStatus.combine(new BuildStatus[]{ BuildStatus.NOTSTARTED, BuildStatus.STOPPED,
                BuildStatus.FAILED, BuildStatus.PARTIALLYSUCCEEDED, BuildStatus.SUCCEEDED, BuildStatus.INPROGRESS }).toIntFlags());
        spec.setQueryOptions(QueryOptions.ALL.toExternalValue());
        spec.setInformationTypes(new String[]{ "*" });
        // The spec keeps only the full path of the given definition spec, copied into a new
        // BuildDefinitionSpec.
        spec.setDefinitionSpec(new BuildDefinitionSpec(definitionSpec.getFullPath()));
    }

    /**
     * @return the build number to which builds are matched
     */
    public String getBuildNumber() {
        return spec.getBuildNumber();
    }

    /**
     * @return the build definition spec for which to retrieve builds 
     */
    public IBuildDefinitionSpec getDefinitionSpec() {
        // Returns a new adapter on each call. Changing it does not change this spec until a path
        // is written back, as setBuildDefinitionName does.
        return new BuildDefinitionSpecAdapter(spec.getDefinitionSpec());
    }

    /**
     * @return the information types returned with each build 
     */
    public String[] getInformationTypes() {
        return spec.getInformationTypes();
    }

    /**
     * @return the maximum finish time
     */
    public Calendar getMaxFinishTime() {
        return spec.getMaxFinishTime();
    }

    /**
     * @return the minimum changed time
     */
    public Calendar getMinChangedTime() {
        return spec.getMinChangedTime();
    }

    /**
     * @return the minimum finish time
     */
    public Calendar getMinFinishTime() {
        return spec.getMinFinishTime();
    }

    /**
     * @return the quality to which builds are matched
     */
    public String getQuality() {
        return spec.getQuality();
    }

    /**
     * @return the query options
     */
    public QueryOptions getQueryOptions() {
        // Options are stored as their external value and converted back on every read.
        return QueryOptions.fromExternalValue(spec.getQueryOptions());
    }

    /**
     * @return the requested build statuses
     */
    public BuildStatus getStatus() {
        // Builds a new BuildStatus from the stored int flags on every call.
        return new BuildStatus(spec.getStatus());
    }

    public void setBuildNumber(String buildNumber) {
        spec.setBuildNumber(buildNumber);
    }

    public void setInformationTypes(String[] informationTypes) {
        spec.setInformationTypes(informationTypes);
    }

    public void setMaxFinishTime(Calendar maxFinishTime) {
        spec.setMaxFinishTime(maxFinishTime);
    }

    public void setMinChangedTime(Calendar minChangedTime) {
        spec.setMinChangedTime(minChangedTime);
    }

    public void setMinFinishTime(Calendar minFinishTime) {
        spec.setMinFinishTime(minFinishTime);
    }

    public void setQuality(String quality) {
        spec.setQuality(quality);
    }

    public void setQueryOptions(QueryOptions queryOptions) {
        // A null queryOptions throws NullPointerException here.
        spec.setQueryOptions(queryOptions.toExternalValue());
    }

    public void setStatus(BuildStatus status) {
        // A null status throws NullPointerException here.
        spec.setStatus(status.toIntFlags());
    }

    /**
     * @return the generated spec
     */
    public BuildDetailSpec getSpec() {
        return spec;
    }

    public void setBuildDefinitionName(String buildDefinitionName) {
      // Rebuild the definition spec from the current one with the new name.
      IBuildDefinitionSpec definitionSpec = getDefinitionSpec();
      definitionSpec.setName(buildDefinitionName);
      // Only the name changes; the team project comes from the current full path.
      spec.setDefinitionSpec(new BuildDefinitionSpec(definitionSpec.getFullPath()));
    }
}
