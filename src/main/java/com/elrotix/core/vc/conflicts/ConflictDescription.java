/*
 * Base of the per-category conflict descriptions shown to the user. getConflictDescription reads
 * the conflict's category and builds the matching subclass, falling back to
 * UnknownConflictDescription. Subclasses supply the category, name, description and list of
 * resolutions. getExternalTool reloads the core preferences on each call and picks a merge tool
 * for the conflict's server path. A subclass may call it while building its resolutions, and
 * ExternalConflictResolution calls it again when it runs.
 */
package com.elrotix.core.vc.conflicts;

import com.cdesg.util.Check;
import com.elrotix.core.external.MergeTool;
import com.elrotix.core.prefs.CorePreferences;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Describes a conflict of a workspace for the user: its category, a name and description, and the
 * resolutions that can be offered for it.
 */
public abstract class ConflictDescription
{
    private static final Log log = LogFactory.getLog(ConflictDescription.class);

    private final AWorkspace workspace;
    private final AConflict conflict;

    protected ConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        // Only the workspace is required here; conflict may be null, which getServerPath turns
        // into a null path and getExternalTool into no tool.
        Check.notNull(workspace, "workspace");
        this.workspace = workspace;
        this.conflict = conflict;
    }

    /**
     * The description that fits the conflict's category.
     */
    public static ConflictDescription getConflictDescription(AWorkspace workspace, AConflict conflict)
    {
        // The factory rejects a null conflict, since the category is read from it.
        Check.notNull(conflict, "conflict");
        ConflictCategory category = ConflictCategory.getConflictCategory(conflict);

        // Categories are tested one at a time with equals; any category not listed below falls
        // through to UnknownConflictDescription.
        if (category.equals(ConflictCategory.Version))
            return new VersionConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.Merge))
            return new MergeConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.ServerDeleted))
            return new ServerDeletedConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.MergeTargetDeleted))
            return new MergeTargetDeletedConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.LocallyDeleted))
            return new LocallyDeletedConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.MergeSourceDeleted))
            return new MergeSourceDeletedConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.BothDeleted))
            return new BothDeletedConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.MergeBothDeleted))
            return new MergeBothDeletedConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.Filename))
            return new FilenameConflictDescription(workspace, conflict);
        if (category.equals(ConflictCategory.Writable))
            return new WritableConflictDescription(workspace, conflict);
        return new UnknownConflictDescription(workspace, conflict);
    }

    public AWorkspace getWorkspace()
    {
        return workspace;
    }

    public AConflict getConflict()
    {
        return conflict;
    }

    public abstract ConflictCategory getConflictCategory();

    public abstract String getName();

    public abstract String getDescription();

    public abstract ConflictResolution[] getResolutions();

    /**
     * Every resolution is enabled unless a description says otherwise.
     */
    public boolean isResolutionEnabled(ConflictResolution resolution)
    {
        // Returning true for all lets a subclass switch off only the resolutions it cannot carry
        // out.
        return true;
    }

    /**
     * The server path the conflict is about: yours, else theirs.
     */
    public String getServerPath()
    {
        // Null for a description without a conflict, which makes getExternalTool return null.
        return conflict == null ? null : conflict.getServerItem();
    }

    /**
     * The merge tool configured for the kind of file in conflict, or null when there is none or the
     * preferences cannot be read.
     */
    public MergeTool getExternalTool()
    {
        String path = getServerPath();
        if (path == null)
            return null;

        // A fresh CorePreferences is loaded on every call, so a change to the preferences is seen
        // the next time the resolutions are built or the tool is run.
        CorePreferences preferences = new CorePreferences();
        try
        {
            preferences.load();
        }
        catch (Exception e)
        {
            // Any failure to load is logged and treated as no tool. VersionConflictDescription
            // then leaves out the external resolution, and ExternalConflictResolution throws
            // MergeToolNotConfiguredException.
            log.warn("Could not load the preferences", e);
            return null;
        }
        return MergeTool.getMergeTool(path, preferences);
    }
}
