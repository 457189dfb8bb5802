/*
 * Declares what a client reads about one project: its identity, the work item types it defines,
 * and the roots of its two node trees, area and iteration. Each tree is walked downward through
 * Node.getChildNodes.
 */
package com.elrotix.core.workitem.project;

import com.elrotix.core.workitem.node.NodeCollection;
import com.elrotix.core.workitem.wittype.WorkItemTypeCollection;

/**
 * A team project as work item tracking knows it. Projects sort by name.
 */
public interface Project extends Comparable {
    int getId();

    String getName();

    /**
     * The artifact URI of the project.
     */
    String getUri();

    WorkItemTypeCollection getWorkItemTypes();

    /**
     * The nodes at the top of the project's area structure.
     */
    NodeCollection getAreaRootNodes();

    /**
     * The nodes at the top of the project's iteration structure.
     */
    NodeCollection getIterationRootNodes();
}
