package com.elrotix.core.offline;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.elrotix.core.util.FileEncoding;
import com.elrotix.core.vc.GetOptions;
import com.elrotix.core.vc.PendChangesOptions;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AItemSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline changes pender.
 * 
 */

public class OfflinePender {

    private AWorkspace workspace;

    private OfflineChange[] changes;

    public OfflinePender(AWorkspace workspace, OfflineChange[] changes) {
        this.workspace = workspace;
        this.changes = changes;
    }

    /**
     * Returns the total failures across all batches. A change with several types lands in several
     * lists. Batches always run as undo, add, edit, delete, whatever the input order.
     */
    public final int pendChanges() {
        int numFailures = 0;
        List undoList = new ArrayList();
        List addList = new ArrayList();
        List editList = new ArrayList();
        List deleteList = new ArrayList();

        for (int i = 0; i < changes.length; ++i) {
            OfflineChange change = changes[i];

            String sourceLocalPath = change.getSourceLocalPath();
            String localPath = change.getLocalPath();

            if (change.hasChangeType(OfflineChangeType.Undo)) {
                // Undo, add and edit use the local path, while delete uses the source local path.
                undoList.add(new AItemSpec(localPath, RecursionType.None));
            }
            if (change.hasChangeType(OfflineChangeType.Add)) {
                addList.add(localPath);
            }
            if (change.hasChangeType(OfflineChangeType.Edit)) {
                editList.add(localPath);
            }
            if (change.hasChangeType(OfflineChangeType.Delete)) {
                deleteList.add(sourceLocalPath);
            }
        }

        // Empty batches are skipped so the workspace is not called with nothing to do.
        if (undoList.size() > 0) {
            numFailures += undoChanges(undoList);
        }
        if (addList.size() > 0) {
            numFailures += pendAdds(addList);
        }
        if (editList.size() > 0) {
            numFailures += pendEdits(editList);
        }
        if (deleteList.size() > 0) {
            numFailures += pendDeletes(deleteList);
        }

        return numFailures;
    }

    /**
     * Undoes the changes on the specified local paths. Returns number of failures.
     */
    private int undoChanges(List undoList) {
        AItemSpec[] undo = (AItemSpec[]) undoList.toArray(new AItemSpec[undoList.size()]);

        // Undo the changes
        int numUndone = workspace.undo(undo, GetOptions.combine(new GetOptions[] {GetOptions.NoDiskUpdate, GetOptions.Overwrite}));

        // Failures are requested minus done; for example, 5 requested and 3 undone gives 2.
        return undo.length - numUndone;
    }

    /**
     * Pend adds on the specified local paths. Returns number of failures.
     */
    private int pendAdds(List addList) {
        String[] toBeAdded = (String[]) addList.toArray(new String[addList.size()]);

        // Pend the adds
        int numPended =
                workspace.pendAdd(toBeAdded, /* isRecursive */false, FileEncoding.AUTOMATICALLY_DETECT, LockLevel.None, GetOptions.None, PendChangesOptions.None);
        return toBeAdded.length - numPended;
    }

    /**
     * Pend edits on the specified local paths. Returns number of failures.
     */
    private int pendEdits(List editList) {
        String[] toBeEdited = (String[]) editList.toArray(new String[editList.size()]);

        // Pend the edits
        int numPended =
                workspace.pendEdit(toBeEdited, RecursionType.None, LockLevel.None, null, GetOptions.None,
                    PendChangesOptions.ForceCheckOutLocalVersion);
        return toBeEdited.length - numPended;
    }

    /**
     * Pend deletes on the specified local paths. Returns number of failures.
     */
    private int pendDeletes(List deleteList) {
        String[] toBeDeleted = (String[]) deleteList.toArray(new String[deleteList.size()]);

        // Pend the deletion
        int numPended = workspace.pendDelete(toBeDeleted, RecursionType.None, LockLevel.None, GetOptions.NoDiskUpdate, PendChangesOptions.None);
        return toBeDeleted.length - numPended;
    }
}
