package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildAgentSpec;
import com.elrotix.core.build.IBuildAgent;
import com.elrotix.core.build.IBuildAgentSpec;

/**
 * Specification of a build agent, backed by the service's BuildAgentSpec.
 *
 */
public class BuildAgentSpecWrapper extends PathSpec implements IBuildAgentSpec {

    private BuildAgentSpec spec;

    /**
     * Creates a build agent spec that describes a build agent.
     *
     * @param buildAgent the build agent to describe
     */
    public BuildAgentSpecWrapper(IBuildAgent buildAgent) {
        // buildAgent must be non-null; its team project, name, machine name and port are copied.
        this(buildAgent.getTeamProject(),
                buildAgent.getName(),
                buildAgent.getMachineName(),
                buildAgent.getPort());
    }

    /**
     * Creates a build agent spec.
     *
     * @param fullPath the full path to the build agent resource
     */
    public BuildAgentSpecWrapper(String fullPath) {
        super(fullPath);

        // The superclass is built before spec exists, so the path is copied in here; machine name
        // and port stay unset.
        spec = new BuildAgentSpec();
        spec.setFullPath(getFullPath());
    }

    /**
     * Creates a build agent spec from a team project and a build agent name.
     *
     * @param teamProjectName the team project that the build agent is in
     * @param buildAgentName the name of the build agent
     */
    public BuildAgentSpecWrapper(String teamProjectName, String buildAgentName) {
        super(teamProjectName, buildAgentName);

        spec = new BuildAgentSpec();
        spec.setFullPath(getFullPath());
    }

    /**
     * Creates a build agent spec that describes a build agent.
     *
     * @param teamProject the team project that the build agent is in
     * @param buildAgentName the name of the build agent
     * @param machineName the name of the machine that the build agent
     * is running on
     * @param port the port number that the build agent is listening upon
     */
    public BuildAgentSpecWrapper(String teamProject, String buildAgentName,
            String machineName, int port) {
        super(teamProject, buildAgentName);

        // getFullPath returns the path the superclass built from project and agent name.
        spec = new BuildAgentSpec(getFullPath(), machineName, port);
        spec.setFullPath(getFullPath());
    }

    /**
     * Create from the underlying class.
     *
     * @param buildAgentSpec the real data.
     */
    public BuildAgentSpecWrapper(BuildAgentSpec buildAgentSpec) {
        // The passed object is used as is, so setters on this wrapper write into it.
        spec = buildAgentSpec;
        // Must follow the assignment: the overridden setFullPath writes into spec, which would
        // still be null before it.
        setFullPath(spec.getFullPath());
    }

    public String getMachineName() {
        return spec.getMachineName();
    }

    public int getPort() {
        return spec.getPort();
    }

    public void setMachineName(String machineName) {
        spec.setMachineName(machineName);
    }

    public void setPort(int port) {
        spec.setPort(port);
    }

    @Override
    public void setFullPath(String fullPath) {
        super.setFullPath(fullPath);

        // Keeps the wrapped spec's path equal to the PathSpec path.
        spec.setFullPath(fullPath);
    }
}
