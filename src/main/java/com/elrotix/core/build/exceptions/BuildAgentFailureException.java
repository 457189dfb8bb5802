/*
 * Exception for a failed build agent lookup that keeps the team project, the agent name and the
 * server's failure, and builds its message from all three.
 */
package com.elrotix.core.build.exceptions;

import com.elrotix.core.build.IFailure;

/**
 * Thrown when a build agent could not be retrieved from the server because of an error related to the failure.
 *
 */
public class BuildAgentFailureException extends BuildException {

    private String teamProject;
    private String name;
    private IFailure failure;

    /**
     * Constructs a new exception with the specified team project name, build agent name, and the specified
     * failure.
     *
     * @param teamProject The name of the team project in which the build agent is to be found
     * @param name The build agent name for which the given failure was triggered
     * @param failure The failure related to the given build agent which triggered this exception
     */
    public BuildAgentFailureException(String teamProject, String name, IFailure failure) {
        // failure must not be null: its message is read before the fields are set.
        super("An error was encountered while Team Foundation server was retrieving the build agent " +
                name + " for team project " + teamProject + ": " + failure.getMessage() + ".");
        // With agent Agent1, project Proj and failure message Denied, the message ends "build
        // agent Agent1 for team project Proj: Denied." A null name or project shows as null in
        // that text. The fields keep the parts so callers need not parse the message.
        this.teamProject = teamProject;
        this.name = name;
        this.failure = failure;
    }

    public String getTeamProject() {
        return teamProject;
    }

    public String getName() {
        return name;
    }

    public IFailure getFailure() {
        return failure;
    }
}
