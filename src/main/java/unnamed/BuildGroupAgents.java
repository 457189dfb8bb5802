/*
 * Exposes a build group query result as an agent query result; the constructor passes the server
 * and native data to the base wrapper, and getAgents returns its agents array.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildGroupQueryResult;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildAgentQueryResult;
import com.elrotix.core.build.IBuildServer;

public class BuildGroupAgents extends BuildGroupWrapper implements IBuildAgentQueryResult
{

	public BuildGroupAgents(IBuildServer server, BuildGroupQueryResult nativeData)
	{
		super(server, nativeData);
	}
	
	public IBuildAgent[] getAgents()
	{
		return agents;
	}
	
}
