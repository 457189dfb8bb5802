/*
 * Wraps a build-group query result from the build service, turning its raw failures, definitions
 * and agents into wrapper arrays when it is constructed. Both constructors store the server first
 * and then call populate. populate fills the three arrays and then links each definition to the
 * agent whose URI matches the definition's default agent URI. getFailures exposes the failures,
 * while agents and definitions are left to subclasses.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildGroupQueryResult;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildDefinition;
import com.elrotix.core.build.IBuildServer;
import com.elrotix.core.build.IFailure;

import java.util.HashMap;

public class BuildGroupWrapper
{

    private BuildGroupQueryResult result;

    public BuildGroupQueryResult getResult()
    {
        return result;
    }

    /**
     * Starts from a freshly created result; if that result reports no failures, definitions or
     * agents, populate leaves each of those arrays empty rather than null.
     */
    protected BuildGroupWrapper(IBuildServer server)
    {
        this.server = server;
        result = new BuildGroupQueryResult();
        populate(this.server, result);
    }

    public BuildGroupWrapper(IBuildServer server, BuildGroupQueryResult result)
    {
        this.server = server;
        this.result = result;
        populate(this.server, this.result);
    }

    public IBuildServer getServer()
    {
        return server;
    }

    /**
     * Returns at once on null data, leaving all three arrays null, so getFailures then returns
     * null. Definitions and agents are read through getResult(), which both constructors set to
     * the same object passed in here.
     */
    protected void populate(IBuildServer server, BuildGroupQueryResult buildGroupData)
    {
        if(buildGroupData == null)
            return;
        if(buildGroupData.getFailures() == null)
            failures = new IFailure[0];
        else
            failures = BuildTypeConverter.wrapFailures(buildGroupData.getFailures());
        if(buildGroupData.getDefinitions() == null)
            definitions = new BuildDefinitionImpl[0];
        else
            definitions = BuildTypeConverter.wrapBuildDefinitions(getServer(), getResult().getDefinitions());
        if(buildGroupData.getAgents() == null)
            agents = new BuildAgentWrapper[0];
        else
            agents = BuildTypeConverter.wrapBuildAgents(getServer(), getResult().getAgents());
        // link each definition to its default agent by URI
        HashMap agentMap = new HashMap(agents.length);
        // A later agent with the same URI replaces an earlier one in the map; for example, agents
        // X and Y both at URI A leave only Y to be linked.
        for(int i = 0; i < agents.length; i++)
            agentMap.put(agents[i].getUri(), agents[i]);

        // Definitions with no default agent URI, or a URI with no matching agent, are left without
        // a default agent; a null entry (a URI with no definition) stays null.
        for(int i = 0; i < definitions.length; i++)
            if(definitions[i] != null && definitions[i].getDefaultBuildAgentUri() != null && agentMap.containsKey(definitions[i].getDefaultBuildAgentUri()))
                definitions[i].setDefaultBuildAgent((IBuildAgent)agentMap.get(definitions[i].getDefaultBuildAgentUri()));

    }

    public IFailure[] getFailures()
    {
        return failures;
    }

    private IBuildServer server;
    private IFailure failures[];
    protected IBuildAgent agents[];
    protected IBuildDefinition definitions[];
}
