/*
 * Records one change found on a local item while offline: the item's current and original local
 * paths, and the kinds of change seen, which callers test one at a time.
 */
package com.elrotix.core.offline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A change found on a local item while the server could not be reached.
 * 
 */

public class OfflineChange {

    private String localPath;

    private String sourceLocalPath;

    private List changeTypes;

    /**
     * The source local path is the item's path when the change was found; the local path is where
     * it is mapped in the workspace now.
     */
    public OfflineChange(String localPath, String sourceLocalPath, OfflineChangeType[] changeTypes) {
        this.localPath = localPath;
        this.sourceLocalPath = sourceLocalPath;
        // Copies the caller's array into a new list, so later writes to that array do not change
        // this object; a null array fails here.
        this.changeTypes = new ArrayList(Arrays.asList(changeTypes));
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getSourceLocalPath() {
        return sourceLocalPath;
    }

    /**
     * Matches by the change type's equals, through List.contains.
     */
    public boolean hasChangeType(OfflineChangeType changeType) {
        return changeTypes.contains(changeType);
    }
}
