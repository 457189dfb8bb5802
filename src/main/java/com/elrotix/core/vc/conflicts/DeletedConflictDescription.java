/*
 * Base for the deletion categories: it fixes the name to "Deleted" and leaves the category,
 * description and resolutions to the subclasses.
 */
package com.elrotix.core.vc.conflicts;

import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Base of the conflicts in which the item was deleted on one side or both.
 */
public abstract class DeletedConflictDescription extends ConflictDescription
{

    protected DeletedConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public String getName()
    {
        return "Deleted";
    }
}
