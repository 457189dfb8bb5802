package com.elrotix.core.build.exceptions;

import com.elrotix.core.build.IFailure;

/**
 * Thrown when a build definition could not be retrieved from the server because of an error related to the failure.
 *
 */
public class BuildDefinitionFailureException extends BuildException {

    /**
     * These are kept alongside the message so callers can read the project, definition name and
     * failure without parsing the text.
     */
    private String teamProject;
    private String name;
    private IFailure failure;

    /**
     * Constructs a new exception with the specified team project name, build definition name, and the specified
     * failure.
     * 
     * @param teamProject The name of the team project in which the build definition is to be found
     * @param name The build definition name for which the given failure was triggered 
     * @param failure The failure related to the given build definition which triggered this exception
     */
    public BuildDefinitionFailureException(String teamProject, String name, IFailure failure) {
        // failure.getMessage() is called before any field is set, so a null failure throws a
        // NullPointerException out of the constructor.
        super("TF214001: An error was encountered while Team Foundation server was retrieving the build definition" +
                name + " for team project " + teamProject + ": " + failure.getMessage() + ".");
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
