/*
 * Spec that picks build definitions by name within a team project. Only the name can be set.
 */
package com.elrotix.core.build;

public interface IBuildDefinitionSpec {
    String getFullPath();

    String getName();

    void setName(String newName);

    String getTeamProject();
}
