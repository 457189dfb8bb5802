/*
 * Checks what the server reports after checkins: history read whole and through a paging iterator,
 * items at a version, extended items for a pended rename, labels, server-side and pended branches
 * with their branch trees, workspace file types, and the refusals for bad paths, bad branch
 * targets and missing label items. Most tests start from threeChangesets, which builds workspace
 * dev on local folder alpha. The csets and paths helpers turn results into strings, so a single
 * assertEquals checks both order and content.
 */
package com.elrotix.core.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.ServerPathFormatException;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.vc.soapextensions.AChangeset;
import com.elrotix.core.vc.soapextensions.AExtendedItem;
import com.elrotix.core.vc.soapextensions.AFileType;
import com.elrotix.core.vc.soapextensions.AItem;
import com.elrotix.core.vc.soapextensions.AItemSet;
import com.elrotix.core.vc.soapextensions.ALabelResult;
import com.elrotix.core.vc.soapextensions.AVersionControlLabel;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.ALabelItemSpec;
import com.elrotix.core.vc.specs.version.AChangesetVersionSpec;
import com.elrotix.core.vc.specs.version.ALatestVersionSpec;
import com.elrotix.util.LocalHost;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Change;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangeTypeNull;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DeletedState;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ExtendedItem;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.FileType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelChildOption;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResultStatus;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * History, items, labels, branches and file types, through AWorkspace against the stand-in
 * server. The fixture's three changesets: 2 adds src with a.txt and b.txt, 3 edits a.txt, 4
 * deletes b.txt.
 */
public class HistoryLabelsBranchesTest extends VersionControlFixture {
    private int checkinAll(AWorkspace ws, String comment) {
        // Requires at least one pending change; with none, getPendingChanges returns null.
        return ws.checkin(ws.getPendingChanges().getPendingChanges(), comment, null);
    }

    /** Workspace dev mapping $/Alpha, and the three changesets of the fixture. */
    private AWorkspace threeChangesets() throws Exception {
        AWorkspace ws = client.createWorkspace(new AWorkingFolder[] { new AWorkingFolder(local("alpha"), "$/Alpha", WorkingFolderType.Map) },
            null, LocalHost.getShortName(), "dev", "alice");
        write("alpha/src/a.txt", "alpha\n");
        write("alpha/src/b.txt", "beta\n");
        // The src folder is pended together with its two files, so changeset 2 holds three adds.
        ws.pendAdd(new String[] { local("alpha/src"), local("alpha/src/a.txt"), local("alpha/src/b.txt") }, false, null, LockLevel.None,
            GetOptions.None, PendChangesOptions.None);
        assertEquals(2, checkinAll(ws, "src"));
        ws.pendEdit(new String[] { local("alpha/src/a.txt") }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None,
            PendChangesOptions.None);
        write("alpha/src/a.txt", "alpha, edited\n");
        assertEquals(3, checkinAll(ws, "an edit"));
        ws.pendDelete(new String[] { local("alpha/src/b.txt") }, RecursionType.None, LockLevel.Unchanged, GetOptions.None,
            PendChangesOptions.None);
        assertEquals(4, checkinAll(ws, "a delete"));
        return ws;
    }

    /**
     * Lists changeset numbers in the list's order, for example "[4, 3, 2]" for newest first.
     */
    private static String csets(List changesets) {
        List numbers = new ArrayList();
        for (Iterator it = changesets.iterator(); it.hasNext();) {
            numbers.add(Integer.valueOf(((AChangeset) it.next()).getChangeset().getCset()));
        }
        return numbers.toString();
    }

    /**
     * Formats each item as its server path, "@", and its changeset, for example
     * "$/Alpha/src/a.txt@3".
     */
    private static String paths(AItem[] items) {
        List paths = new ArrayList();
        for (int i = 0; i < items.length; i++) {
            paths.add(items[i].getItem().getItem() + "@" + items[i].getItem().getCs());
        }
        return paths.toString();
    }

    @Test
    public void theHistoryOfAPathIsReadNewestFirstWithAndWithoutTheChangedFiles() throws Exception {
        AWorkspace ws = threeChangesets();

        // The first true asks for each changeset's changes; the local-path query below passes
        // false and gets null changes.
        AChangeset[] history = ws.queryHistory("$/Alpha/src", new ALatestVersionSpec(), Integer.MAX_VALUE, RecursionType.Full, null, null,
            null, Integer.MAX_VALUE, true, false, false);
        assertEquals("[4, 3, 2]", csets(java.util.Arrays.asList(history)));
        assertEquals("an edit", history[1].getChangeset().getComment());
        // Newest first, so history[0] is changeset 4 with its single delete.
        Change[] deleted = history[0].getChangeset().getChanges();
        assertEquals(1, deleted.length);
        assertEquals("$/Alpha/src/b.txt", deleted[0].getItem().getItem());
        assertEquals(ChangeTypeNull.DELETE, deleted[0].getType());
        assertEquals(3, history[2].getChangeset().getChanges().length);

        // a local path of the workspace; without the files
        history = ws.queryHistory(local("alpha/src/a.txt"), new ALatestVersionSpec(), Integer.MAX_VALUE, RecursionType.None, null, null,
            null, Integer.MAX_VALUE, false, false, false);
        assertEquals("[3, 2]", csets(java.util.Arrays.asList(history)));
        assertNull(history[0].getChangeset().getChanges());
    }

    @Test
    public void theIteratorPagesThroughMoreChangesetsThanAPageHolds() throws Exception {
        AWorkspace ws = threeChangesets();
        // 254 branches make changesets 5 to 258 under $/Alpha; a page holds 256
        for (int i = 0; i < 254; i++) {
            client.createBranch("$/Alpha/src/a.txt", "$/Alpha/src/copy" + i + ".txt", new ALatestVersionSpec());
        }

        List read = new ArrayList();
        for (Iterator it = ws.queryHistoryIterator("$/Alpha", new ALatestVersionSpec(), Integer.MAX_VALUE, RecursionType.Full, null,
            null, null, Integer.MAX_VALUE, false, false, false); it.hasNext();) {
            read.add(it.next());
        }
        // Changesets 1 through 258 all touch $/Alpha, so the iterator has to fetch a second page
        // after the first 256.
        assertEquals(258, read.size());
        for (int i = 0; i < read.size(); i++) {
            // Strictly descending: i = 0 gives 258 and the last index, 257, gives 1.
            assertEquals(258 - i, ((AChangeset) read.get(i)).getChangeset().getCset());
        }
    }

    @Test
    public void theItemsOfAFolderAtAnOlderVersionAndTheWorkspacesExtendedItems() throws Exception {
        AWorkspace ws = threeChangesets();

        // OneLevel returns the folder itself and its children; at version 2, b.txt still exists.
        AItemSet older = ws.queryItems("$/Alpha/src", RecursionType.OneLevel, new AChangesetVersionSpec(2), DeletedState.NonDeleted,
            ItemType.Any, false);
        assertEquals("[$/Alpha/src@2, $/Alpha/src/a.txt@2, $/Alpha/src/b.txt@2]", paths(older.getItems()));
        // Restricting to files drops the folder, and the deleted b.txt is absent at the latest
        // version, leaving a.txt at 3.
        AItemSet latest = ws.queryItems("$/Alpha/src", RecursionType.OneLevel, new ALatestVersionSpec(), DeletedState.NonDeleted,
            ItemType.File, false);
        assertEquals("[$/Alpha/src/a.txt@3]", paths(latest.getItems()));

        ws.pendRename(local("alpha/src/a.txt"), local("alpha/src/z.txt"), LockLevel.Unchanged, GetOptions.None, false,
            PendChangesOptions.None);
        // Queried by the pended new name, the item reports its old server name, local and latest
        // version 3, and a RENAME change.
        AExtendedItem[] extended = ws.queryItemsExtended("$/Alpha/src/z.txt", DeletedState.NonDeleted, ItemType.Any);
        assertEquals(1, extended.length);
        ExtendedItem renamed = extended[0].getExtendedItem();
        assertEquals("$/Alpha/src/a.txt", renamed.getSitem());
        assertEquals(3, renamed.getLver());
        assertEquals(3, renamed.getLatest());
        assertEquals(ChangeTypeNull.RENAME, renamed.getChg());
    }

    @Test
    public void aLabelIsMadeFoundByNameAndRemovedFromOneItem() throws Exception {
        AWorkspace ws = threeChangesets();

        // The label covers src recursively at changeset 2. Fail is passed as the child option.
        ALabelResult[] made = ws.createLabel(new AVersionControlLabel("v1", null, "$/Alpha", "first"), new ALabelItemSpec[] {
            new ALabelItemSpec(new AItemSpec("$/Alpha/src", RecursionType.Full), new AChangesetVersionSpec(2), false) },
            LabelChildOption.Fail);
        assertEquals(LabelResultStatus.Created, made[0].getStatus());

        // "V1" finds "v1", so the name match ignores case; true asks for the labelled items.
        AVersionControlLabel[] found = ws.queryLabels("V1", null, null, true, null, null);
        assertEquals(1, found.length);
        assertEquals("first", found[0].getComment());
        assertEquals("[$/Alpha/src@2, $/Alpha/src/a.txt@2, $/Alpha/src/b.txt@2]", paths(found[0].getItems()));

        // b.txt is deleted at the latest version; version 2 still names it
        ALabelResult[] removed = ws.unlabelItem("v1", "$/Alpha", new AItemSpec[] { new AItemSpec("$/Alpha/src/b.txt", RecursionType.None) },
            new AChangesetVersionSpec(2));
        // Removing one item updates the label rather than deleting it.
        assertEquals(LabelResultStatus.Updated, removed[0].getStatus());
        assertEquals("[$/Alpha/src@2, $/Alpha/src/a.txt@2]", paths(ws.queryLabels("v1", null, null, true, null, null)[0].getItems()));
        // Queried by item at version 2, b.txt is now in no label, while a.txt with no version
        // still is.
        assertEquals(0, ws.queryLabels(null, null, null, false, "$/Alpha/src/b.txt", new AChangesetVersionSpec(2)).length);
        assertEquals(1, ws.queryLabels(null, null, null, false, "$/Alpha/src/a.txt", null).length);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aBranchMadeOnTheServerAndOnePendedShowTheirSourceInTheBranchHistory() throws Exception {
        AWorkspace ws = threeChangesets();

        // A server-side branch is committed at once as changeset 5, taken from src at changeset 2,
        // where b.txt still exists.
        assertEquals(5, ws.createBranch("$/Alpha/src", "$/Alpha/dev", new AChangesetVersionSpec(2)));
        BranchHistory history = ws.getBranchHistory(new AItemSpec("$/Alpha/dev/b.txt", RecursionType.None), new ALatestVersionSpec());
        // The requested item is dev/b.txt, whose source is src/b.txt at changeset 2.
        BranchHistoryTreeItem dev = history.getRequestedItem();
        assertEquals("$/Alpha/dev/b.txt", dev.getItem().getItem());
        assertEquals("$/Alpha/src/b.txt", dev.getFromItem().getItem().getItem());
        assertEquals(2, dev.getFromItem().getItem().getCs());
        // The tree's first child is the source item, and the source's first child equals the
        // requested item.
        BranchHistoryTreeItem source = history.getChildrenAsList().get(0);
        assertEquals("$/Alpha/src/b.txt", source.getItem().getItem());
        assertEquals(dev, source.getChildrenAsList().get(0));

        // Pending a branch of src at the latest version counts 2 items, the folder and a.txt,
        // since b.txt is deleted there. The branched copy is written to disk before checkin.
        assertEquals(2, ws.pendBranch("$/Alpha/src", "$/Alpha/rel", new ALatestVersionSpec(), LockLevel.Unchanged, RecursionType.Full,
            GetOptions.None, PendChangesOptions.None));
        assertEquals("alpha, edited\n", read("alpha/rel/a.txt"));
        assertEquals(6, checkinAll(ws, "release branch"));

        history = ws.getBranchHistory(new AItemSpec("$/Alpha/src/a.txt", RecursionType.None), new ALatestVersionSpec());
        BranchHistoryTreeItem a = history.getRequestedItem();
        // Asked from the source side, the requested item is itself the tree's first child. It has
        // two branches, dev and rel; rel/a.txt comes second at level 1.
        assertEquals(history.getChildrenAsList().get(0), a);
        assertEquals(2, a.getChildrenAsList().size());
        assertEquals("$/Alpha/rel/a.txt", a.getChildrenAsList().get(1).getItem().getItem());
        assertEquals(1, a.getChildrenAsList().get(1).getLevel());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void fileTypesSetAreReadBack() throws Exception {
        // A workspace without working folders is enough for file types.
        AWorkspace ws = client.createWorkspace(new AWorkingFolder[0], null, LocalHost.getShortName(), "types", "alice");

        ws.setFileTypes(new AFileType[] { new AFileType(new FileType(new String[] { "java", "xml" }, "Source", true)),
            new AFileType(new FileType(new String[] { "png" }, "Image", false)) });
        // The types are read back through a fresh workspace lookup, in the order they were set,
        // with the multi flag kept.
        AFileType[] types = client.queryWorkspaces("types", "alice", null)[0].queryFileTypes();
        assertEquals(2, types.length);
        assertEquals("Source", types[0].getFileType().getName());
        assertEquals("[java, xml]", java.util.Arrays.asList(types[0].getFileType().getExtensions()).toString());
        assertTrue(types[0].getFileType().isMulti());
        assertEquals("Image", types[1].getFileType().getName());
    }

    @Test
    public void aHistoryPathThatIsNotAServerPathIsRefused() throws Exception {
        AWorkspace ws = threeChangesets();
        try {
            // A path without the "$/" root is refused, and the message names the path.
            ws.queryHistory("Alpha/src", new ALatestVersionSpec(), 10, RecursionType.Full, null, null, null, 10, false, false, false);
            fail();
        } catch (ServerPathFormatException e) {
            assertTrue(e.getMessage().contains("Alpha/src"));
        }
        // a local path needs a workspace to be read through
        try {
            // Through the client with no workspace given, a local path is refused as well.
            client.queryHistory(null, null, local("alpha/src"), new ALatestVersionSpec(), 10, RecursionType.Full, null, null, null, 10,
                false, false, false);
            fail();
        } catch (ServerPathFormatException e) {
            assertTrue(e.getMessage().contains(local("alpha/src")));
        }
    }

    @Test
    public void branchingOntoAnItemThatExistsAndLabellingAMissingItemAreRefused() throws Exception {
        AWorkspace ws = threeChangesets();
        try {
            // A branch whose target lies under its own source is refused.
            ws.createBranch("$/Alpha/src", "$/Alpha/src/sub", new ALatestVersionSpec());
            fail();
        } catch (ElrotixCoreException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("below itself"));
        }
        try {
            // A branch onto a path that already exists is refused.
            ws.createBranch("$/Alpha/src/a.txt", "$/Alpha/src", new AChangesetVersionSpec(3));
            fail();
        } catch (ElrotixCoreException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("$/Alpha/src already exists"));
        }
        // Pended instead of created, the same branch fails non-fatally: 0 items are pended,
        // nothing is pending, and the first error is recorded.
        assertEquals(0, ws.pendBranch("$/Alpha/src/a.txt", "$/Alpha/src", new ALatestVersionSpec(), LockLevel.Unchanged,
            RecursionType.None, GetOptions.None, PendChangesOptions.None));
        assertNull(ws.getPendingChanges());

        // b.txt does not exist at the latest version, so no label result comes back, no label v1
        // is made, and a second error names the item.
        ALabelResult[] made = ws.createLabel(new AVersionControlLabel("v1", null, "$/Alpha", null), new ALabelItemSpec[] {
            new ALabelItemSpec(new AItemSpec("$/Alpha/src/b.txt", RecursionType.None), new ALatestVersionSpec(), false) },
            LabelChildOption.Fail);
        assertEquals(0, made.length);
        assertEquals(0, ws.queryLabels("v1", null, null, false, null, null).length);
        assertEquals(2, errors.size());
        assertTrue(errors.toString(), errors.get(1).toString().contains("$/Alpha/src/b.txt"));
    }
}
