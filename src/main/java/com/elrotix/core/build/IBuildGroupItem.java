/*
 * Base contract for named build items that have a full path, team project and URI, with a refresh
 * method.
 */
package com.elrotix.core.build;

public interface IBuildGroupItem {
    String getFullPath();

    String getName();

    void setName(String newName);

    String getTeamProject();

    String getUri();

    void refresh();
}
