/*
 * Fallback description for a conflict that getConflictCategory could not classify. That method
 * logs an error and returns Unknown when the reason matches neither Conflict nor a writable status
 * and the conflict is not a namespace conflict. The class gives a generic name and message.
 */
package com.elrotix.core.vc.conflicts;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

/**
 * Conflict description for a conflict whose category could not be determined
 */
public class UnknownConflictDescription extends ConflictDescription
{

    protected UnknownConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        super(workspace, conflict);
    }

    public ConflictCategory getConflictCategory()
    {
        return ConflictCategory.Unknown;
    }

    public String getName()
    {
        return "Unknown";
    }

    public String getDescription()
    {
        return "An unknown conflict occurred";
    }

    /**
     * Offers only the two whole-version outcomes, AcceptTheirs then AcceptYours, which are the
     * same pair and labels as LocallyDeletedConflictDescription. No merge option is given.
     */
    public ConflictResolution[] getResolutions()
    {
        return new ConflictResolution[]{
                new CoreConflictResolution(this, "Undo my local changes",
                        Resolution.AcceptTheirs),
                new CoreConflictResolution(this, "Discard server changes", Resolution.AcceptYours)
        };
    }
}
