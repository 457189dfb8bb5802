/*
 * Presents a build group query answer as an IBuildDefinitionQueryResult. Both constructors pass
 * their arguments straight to BuildGroupWrapper, and the definitions array lives in that parent's
 * field, which getDefinitions reads and setDefinitions replaces.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildGroupQueryResult;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildDefinitionQueryResult;
import com.elrotix.core.build.IBuildServer;

/**
 * The build definitions of one build group query, linked to their default agents.
 */
public class BuildGroupInfo extends BuildGroupWrapper implements IBuildDefinitionQueryResult
{
	/**
	 * An empty result with no failures, filled in through setDefinitions (version 1 servers).
	 */
	public BuildGroupInfo(IBuildServer server)
	{
		super(server);
	}

	public BuildGroupInfo(IBuildServer server, BuildGroupQueryResult nativeData)
	{
		super(server, nativeData);
	}

	/**
	 * Returns the definitions field inherited from BuildGroupWrapper as is.
	 */
	public IBuildDefinition[] getDefinitions()
	{
		return definitions;
	}

	public void setDefinitions(IBuildDefinition[] definitions)
	{
		// Stores the caller's array reference without copying it, so later changes to that array
		// show through getDefinitions.
		this.definitions = definitions;
	}
}
