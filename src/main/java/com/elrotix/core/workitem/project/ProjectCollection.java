/*
 * Declares case-insensitive name lookup, a sorted array and iterator access over a server's
 * projects, plus the client they belong to.
 */
package com.elrotix.core.workitem.project;

import com.elrotix.core.WorkItemClient;

import java.util.Iterator;

/**
 * The projects of a server.
 */
public interface ProjectCollection {
    Iterator iterator();

    /**
     * The project with this name in any case, or null.
     */
    Project getProjectByName(String name);

    /**
     * The projects sorted by name.
     */
    Project[] getProjects();

    WorkItemClient getClient();
}
