package com.elrotix.core.build.exceptions;

import com.elrotix.core.build.IFailure;

/**
 * Thrown when a build could not be retrieved from the server because of a failure.
 *
 */
public class BuildFailureException extends BuildException {

    /**
     * Final fields, so the values returned by the getters never change after construction.
     */
    private final String teamProject;
    private final String name;
    private final IFailure failure;

    /**
     * Constructs an exception with the specified team project name, build name, and failure.
     *
     * @param teamProject The name of the team project
     * @param name The name of the build for which there is a failure
     * @param failure The corresponding failure object
     */
    public BuildFailureException(final String teamProject, final String name,
                                 final IFailure failure) {
        // This message carries no TF code. failure must not be null: getMessage() is called before
        // the fields are assigned.
        super("An error was encountered while Team Foundation server was retrieving the build " +
                name + " for team project " + teamProject + ": " + failure.getMessage() + ".");
        this.teamProject = teamProject;
        this.name = name;
        this.failure = failure;
    }

    /**
     * Team project of the build that triggered this exception.
     *
     * @return team project of the build
     */
    public String getTeamproject() {
        return teamProject;
    }

    /**
     * Name of the build that triggered this exception.
     *
     * @return build name
     */
    public String getName() {
        return name;
    }

    /**
     * Failure of the build that triggered this exception.
     *
     * @return build failure
     */
    public IFailure getFailure() {
        return failure;
    }

}
