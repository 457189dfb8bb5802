package com.elrotix.core.build.exceptions;

/**
 * Thrown when a build definition is not found in a team project.
 *
 */
public class BuildDefinitionNotFoundException extends BuildException {

    /**
     * Constructs a new exception with the specified team project name and build definition.
     *
     * @param teamProject The name of the team project which does not contain any build definition with the given name
     * @param name The name of the build definition for which no build definition was found
     */
    public BuildDefinitionNotFoundException(String teamProject, String name) {
        // Arguments are not checked; string concatenation prints a null name or project as the
        // text "null".
        super("TF214006: No build definition was found for team project " + teamProject +
                " with name " + name + ".");
    }
}
