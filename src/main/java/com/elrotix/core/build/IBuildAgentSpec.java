/*
 * Query spec that finds build agents by name, machine and port within a team project. The full
 * path and team project are read-only.
 */
package com.elrotix.core.build;

public interface IBuildAgentSpec {
    String getFullPath();

    String getMachineName();

    void setMachineName(String newMachineName);

    String getName();

    void setName(String newName);

    int getPort();

    void setPort(int newPort);

    String getTeamProject();
}
