package com.elrotix.core.workitem.wittype;

import java.util.Iterator;

/**
 * A read only collection of the work item types.
 *
 */
public interface WorkItemTypeCollection
{
    WorkItemType [] getTypes();
    
    /**
     * Looks up the work item type by its name.
     * 
     * @param name the name of the work item type to look up
     */
    WorkItemType getByName(String name);
    
    /**
     * Walks the types; the collection is read only, so callers should not remove through it.
     */
    Iterator iterator();
}
