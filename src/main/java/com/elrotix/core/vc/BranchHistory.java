/*
 * A branch history tree item that also holds a reference to one other tree item, the requested
 * item. That reference stays null until setRequestedItem is called.
 */
package com.elrotix.core.vc;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;

public class BranchHistory extends BranchHistoryTreeItem {
    private BranchHistoryTreeItem requestedItem = null;

    public BranchHistory() {
    }

    public BranchHistory(Item item) {
        super(item);
    }

    public BranchHistoryTreeItem getRequestedItem() {
        return requestedItem;
    }

    public void setRequestedItem(BranchHistoryTreeItem requestedItem) {
        this.requestedItem = requestedItem;
    }
}
