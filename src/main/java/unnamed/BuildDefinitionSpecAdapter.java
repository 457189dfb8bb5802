/*
 * Builds an IBuildDefinitionSpec from a team project and definition name, from an existing
 * definition, or from a service-side BuildDefinitionSpec, handing the values to
 * BuildDefinitionSpecBase through its constructor or setFullPath.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildDefinitionSpec;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDefinitionSpec;

public class BuildDefinitionSpecAdapter extends BuildDefinitionSpecBase implements IBuildDefinitionSpec {
    public BuildDefinitionSpecAdapter(IBuildDefinition source) {
        super(source.getTeamProject(), source.getName());
    }

    public BuildDefinitionSpecAdapter(BuildDefinitionSpec source) {
        setFullPath(source.getFullPath());
    }

    public BuildDefinitionSpecAdapter(String teamProjectName) {
        // When only the project is known, "*" is passed as the definition name.
        this(teamProjectName, "*");
    }

    public BuildDefinitionSpecAdapter(String teamProjectName, String definitionName) {
        super(teamProjectName, definitionName);
    }

}
