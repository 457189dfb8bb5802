/*
 * Exercises a version-control client end to end: each test builds its own workspaces through the
 * private helpers, pends and checks in changes, then shelves, merges, gets latest or resolves
 * conflicts and asserts on pending changes, conflicts and file text read back from disk. The
 * helpers chain: workspace maps $/Alpha onto a local folder named after the workspace, add and
 * edit pend one change and write the text, and checkinAll commits whatever the workspace reports
 * as pending. twoWithAFile and branched build the two starting states the tests share: one file
 * known to two workspaces, and a main folder branched to dev.
 */
package com.elrotix.core.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cdesg.jni.FileSystemUtils;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.offline.OfflineChange;
import com.elrotix.core.offline.OfflineChangeType;
import com.elrotix.core.offline.OfflinePender;
import com.elrotix.core.prefs.CorePreferences;
import com.elrotix.core.prefs.MergeToolPreferences;
import com.elrotix.core.util.diffmerge.libsgdcore_lite;
import com.elrotix.core.vc.conflicts.ConflictCategory;
import com.elrotix.core.vc.conflicts.ConflictDescription;
import com.elrotix.core.vc.conflicts.VersionConflictDescription;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.ConflictResolutionStatus;
import com.elrotix.core.vc.conflicts.resolutions.CoreConflictResolution;
import com.elrotix.core.vc.conflicts.resolutions.ExternalConflictResolution;
import com.elrotix.core.vc.events.MergingEvent;
import com.elrotix.core.vc.events.MergingListener;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.AConflict;
import com.elrotix.core.vc.soapextensions.AMergeCandidate;
import com.elrotix.core.vc.soapextensions.AMergeOption;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.APendingSet;
import com.elrotix.core.vc.soapextensions.AShelveset;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.version.ALatestVersionSpec;
import com.elrotix.util.LocalHost;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Shelveset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Shelving, merging from a branch, conflicts and their resolution, and offline changes; through
 * AWorkspace against the stand-in server.
 */
public class ShelveMergeConflictTest extends VersionControlFixture {
    /** A workspace mapping $/Alpha to the folder. */
    private AWorkspace workspace(String name) {
        // Each workspace maps its own local folder to $/Alpha, so "one/a.txt" and "two/a.txt" are
        // both $/Alpha/a.txt on the server. The owner "alice" is the one the shelveset helpers and
        // queries use.
        return client.createWorkspace(new AWorkingFolder[] { new AWorkingFolder(local(name), "$/Alpha", WorkingFolderType.Map) }, null,
            LocalHost.getShortName(), name, "alice");
    }

    /**
     * write creates the file and returns its local path before it is pended. The assert that
     * exactly one change was pended makes a wrong path fail here rather than in a later assertion.
     */
    private void add(AWorkspace ws, String relative, String text) throws Exception {
        assertEquals(1, ws.pendAdd(new String[] { write(relative, text) }, false, null, LockLevel.None, GetOptions.None,
            PendChangesOptions.None));
    }

    /**
     * The edit is pended before the new text is written, so the pended change starts from the file
     * as last got or checked in.
     */
    private void edit(AWorkspace ws, String relative, String text) throws Exception {
        assertEquals(1, ws.pendEdit(new String[] { local(relative) }, RecursionType.None, LockLevel.None, null, GetOptions.None,
            PendChangesOptions.None));
        write(relative, text);
    }

    private APendingChange[] pending(AWorkspace ws) {
        APendingSet set = ws.getPendingChanges();
        // A workspace with nothing pending may return no set at all, so this becomes an empty
        // array and callers can use length and loops directly.
        return set == null ? new APendingChange[0] : set.getPendingChanges();
    }

    private AChangeType change(AWorkspace ws, String serverItem) {
        // Linear search by server path; when the item is not pending, AChangeType.None is returned
        // so a contains() check fails instead of throwing.
        APendingChange[] changes = pending(ws);
        for (int i = 0; i < changes.length; i++) {
            if (changes[i].getServerItem().equals(serverItem)) {
                return changes[i].getChangeType();
            }
        }
        return AChangeType.None;
    }

    private int checkinAll(AWorkspace ws) throws Exception {
        // Checks in every pending change at once and returns the changeset number, which
        // mergesAnEditFromABranchIntoItsTarget compares against a merge candidate.
        return ws.checkin(pending(ws), "changes", null);
    }

    private static AShelveset shelveset(String name) {
        return new AShelveset(new Shelveset("work in progress", null, null, null, null, name, "alice", false));
    }

    /** Workspaces one and two, both with a.txt ("1" to "5" a line each) from one. */
    private AWorkspace[] twoWithAFile() throws Exception {
        // one adds and checks in a.txt, then two gets latest, so both copies hold the same five
        // lines, the common base for the later conflicts.
        AWorkspace one = workspace("one");
        add(one, "one/a.txt", "1\n2\n3\n4\n5\n");
        checkinAll(one);
        AWorkspace two = workspace("two");
        two.getItems(GetOptions.None);
        return new AWorkspace[] { one, two };
    }

    /** Workspace ws with $/Alpha/main (a.txt holding the text) branched to $/Alpha/dev, both on disk. */
    private AWorkspace branched(String text) throws Exception {
        AWorkspace ws = workspace("ws");
        write("ws/main/a.txt", text);
        // Recursive add of the main folder pends two items, the folder and a.txt. After the
        // branch, getItems brings dev onto disk under ws/dev.
        assertEquals(2, ws.pendAdd(new String[] { local("ws/main") }, true, null, LockLevel.None, GetOptions.None,
            PendChangesOptions.None));
        checkinAll(ws);
        ws.createBranch("$/Alpha/main", "$/Alpha/dev", new ALatestVersionSpec());
        ws.getItems(GetOptions.None);
        return ws;
    }

    @Test
    public void shelvesAnEditUndoesItAndUnshelvesItIntoAnotherWorkspace() throws Exception {
        AWorkspace[] ws = twoWithAFile();
        edit(ws[0], "one/a.txt", "shelved\n");

        // With the last argument true the edit is expected to be undone, leaving nothing pending
        // and the checked-in text restored. The other test passes false so the edit stays pending.
        ws[0].shelve(shelveset("wip"), pending(ws[0]), false, true);

        assertEquals(0, pending(ws[0]).length);
        assertEquals("1\n2\n3\n4\n5\n", read("one/a.txt"));
        AShelveset[] found = client.queryShelvesets(null, "alice");
        assertEquals(1, found.length);
        assertEquals("wip", found[0].getName());
        // The shelveset is found by name and owner from a different workspace than the one that
        // shelved it.
        APendingSet[] shelved = ws[1].queryShelvedChanges("wip", "alice", (AItemSpec[]) null, false);
        assertEquals(1, shelved.length);
        assertEquals("$/Alpha/a.txt", shelved[0].getPendingChanges()[0].getServerItem());

        // Unshelving writes the shelved text into two's copy and pends it there as an edit.
        assertEquals("wip", ws[1].unshelve("wip", "alice", null).getName());
        assertEquals("shelved\n", read("two/a.txt"));
        assertTrue(pending(ws[1])[0].getChangeType().contains(AChangeType.Edit));

        client.deleteShelveset("wip", "alice");
        assertEquals(0, client.queryShelvesets("wip", "alice").length);
    }

    @Test
    public void refusesATakenShelvesetNameAndAnUnshelveOverAPendingChange() throws Exception {
        AWorkspace[] ws = twoWithAFile();
        edit(ws[0], "one/a.txt", "mine\n");
        ws[0].shelve(shelveset("wip"), pending(ws[0]), false, false);
        try {
            // The edit is still pending because the first shelve kept it; the second shelve fails
            // only because the name and owner are already taken.
            ws[0].shelve(shelveset("wip"), pending(ws[0]), false, false);
            fail();
        } catch (ElrotixCoreException e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf("already exists") >= 0);
        }

        edit(ws[1], "two/a.txt", "theirs\n");
        try {
            // two already has its own pending edit on a.txt, so the unshelve is refused and the
            // local text "theirs" must survive untouched.
            ws[1].unshelve("wip", "alice", null);
            fail();
        } catch (UnshelveException e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf("already has a pending change") >= 0);
        }
        assertEquals("theirs\n", read("two/a.txt"));
    }

    @Test
    public void mergesAnEditFromABranchIntoItsTarget() throws Exception {
        AWorkspace ws = branched("main\n");
        edit(ws, "ws/dev/a.txt", "main\nfrom dev\n");
        // The changeset number of the dev edit must be the single merge candidate from dev to
        // main.
        int edited = checkinAll(ws);

        AMergeCandidate[] candidates = ws.getMergeCandidates("$/Alpha/dev", "$/Alpha/main", RecursionType.Full);
        assertEquals(1, candidates.length);
        assertEquals(edited, candidates[0].getChangeset().getChangeset().getCset());

        // main has not changed since the branch, so the merge takes dev's text with no conflict
        // and pends a Merge change; once that is checked in, no candidates remain.
        GetStatus status = ws.merge("$/Alpha/dev", "$/Alpha/main", null, null, LockLevel.None, RecursionType.Full, AMergeOption.None);
        assertEquals(0, status.getConflictCount());
        assertEquals("main\nfrom dev\n", read("ws/main/a.txt"));
        assertTrue(change(ws, "$/Alpha/main/a.txt").contains(AChangeType.Merge));
        checkinAll(ws);
        assertEquals(0, ws.getMergeCandidates("$/Alpha/dev", "$/Alpha/main", RecursionType.Full).length);
    }

    @Test
    public void reportsTheFailureOfAMergeOntoATargetWithAPendingDelete() throws Exception {
        AWorkspace ws = branched("main\n");
        edit(ws, "ws/dev/a.txt", "dev\n");
        checkinAll(ws);
        // The merge target has a pending delete. The merge does not throw here; the failure is
        // expected as the one entry collected in errors.
        ws.pendDelete(new String[] { local("ws/main/a.txt") }, RecursionType.None, LockLevel.None, GetOptions.None, PendChangesOptions.None);

        ws.merge("$/Alpha/dev", "$/Alpha/main", null, null, LockLevel.None, RecursionType.Full, AMergeOption.None);
        assertTrue(errors.toString(), errors.size() == 1 && errors.get(0).toString().contains("has a pending delete"));
    }

    @Test
    public void mergesABranchWhoseTargetAlsoChangedThroughAMergeConflict() throws Exception {
        AWorkspace ws = branched("1\n2\n3\n");
        edit(ws, "ws/dev/a.txt", "dev\n2\n3\n");
        edit(ws, "ws/main/a.txt", "1\n2\nmain\n");
        checkinAll(ws);

        final List merging = new ArrayList();
        client.getEventEngine().addListener(new MergingListener() {
            public void onMerging(MergingEvent event) {
                merging.add(event.getConflict().getYourServerItem());
            }
        });
        GetStatus status = ws.merge("$/Alpha/dev", "$/Alpha/main", null, null, LockLevel.None, RecursionType.Full, AMergeOption.None);
        assertEquals(1, status.getConflictCount());
        assertEquals("[$/Alpha/main/a.txt]", merging.toString());
        AConflict conflict = ws.queryConflicts(new String[] { "$/Alpha/main" }, true)[0];
        ConflictDescription description = ConflictDescription.getConflictDescription(ws, conflict);
        assertEquals(ConflictCategory.Merge, description.getConflictCategory());
        assertEquals("target", ((VersionConflictDescription) description).getLocalFileDescription());
        // The first offered resolution merges the two edits automatically, giving "dev 2 main" on
        // disk.
        assertEquals(ConflictResolutionStatus.Success, description.getResolutions()[0].resolve());
        assertEquals("dev\n2\nmain\n", read("ws/main/a.txt"));

        checkinAll(ws);
        assertEquals(0, ws.getMergeCandidates("$/Alpha/dev", "$/Alpha/main", RecursionType.Full).length);
    }

    @Test
    public void mergesFilesInTheCharsetTheyAreGiven() throws Exception {
        Charset utf16 = StandardCharsets.UTF_16;
        String[] texts = { "1\n2\n3\n", "1\n2\nmine\n", "theirs\n2\n3\n" };
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = local("merge" + i + ".txt");
            Files.write(Paths.get(paths[i]), texts[i].getBytes(utf16));
        }
        assertEquals(libsgdcore_lite.MergeResult.MERGED, libsgdcore_lite._do_merge(paths[0], utf16, paths[1], utf16, paths[2], utf16,
            local("merged.txt"), "\n"));
        assertEquals("theirs\n2\nmine\n", new String(Files.readAllBytes(Paths.get(local("merged.txt"))), utf16));
    }

    @Test
    public void resolvesAVersionConflictByMergingAndAnotherByTakingTheirs() throws Exception {
        AWorkspace[] ws = twoWithAFile();
        add(ws[0], "one/b.txt", "b\n");
        checkinAll(ws[0]);
        ws[1].getItems(GetOptions.None);
        edit(ws[0], "one/a.txt", "one\n2\n3\n4\n5\n");
        edit(ws[0], "one/b.txt", "b by one\n");
        checkinAll(ws[0]);
        edit(ws[1], "two/a.txt", "1\n2\n3\n4\ntwo\n");
        edit(ws[1], "two/b.txt", "b by two\n");

        // Getting latest in two meets both stale edits, giving two version conflicts; the test
        // relies on a.txt being first and b.txt second.
        assertEquals(2, ws[1].getItems(GetOptions.None).getConflictCount());
        AConflict[] conflicts = ws[1].queryConflicts(new String[] { "$/Alpha" }, true);
        assertEquals(2, conflicts.length);
        ConflictDescription onA = ConflictDescription.getConflictDescription(ws[1], conflicts[0]);
        assertEquals(ConflictCategory.Version, onA.getConflictCategory());

        ConflictResolution merge = onA.getResolutions()[0];
        assertEquals(Resolution.AcceptMerge, ((CoreConflictResolution) merge).getResolution());
        assertEquals(ConflictResolutionStatus.Success, merge.resolve());
        assertEquals("one\n2\n3\n4\ntwo\n", read("two/a.txt"));

        // AcceptTheirs takes the server text "b by one" and leaves the file read-only, so b.txt
        // has no edit left.
        conflicts[1].setResolution(Resolution.AcceptTheirs);
        ws[1].resolveConflict(conflicts[1]);
        assertTrue(conflicts[1].isResolved());
        assertEquals("b by one\n", read("two/b.txt"));
        assertTrue(FileSystemUtils.getInstance().isReadOnly(local("two/b.txt")));

        assertEquals(0, ws[1].queryConflicts(new String[] { "$/Alpha" }, true).length);
        // Only the merged edit on a.txt remains pending; checking it in lets one get the combined
        // text.
        assertEquals(1, pending(ws[1]).length);
        checkinAll(ws[1]);
        ws[0].getItems(GetOptions.None);
        assertEquals("one\n2\n3\n4\ntwo\n", read("one/a.txt"));
    }

    @Test
    public void leavesOverlappingEditsUnmergedAndAStaleCheckinInConflict() throws Exception {
        AWorkspace[] ws = twoWithAFile();
        edit(ws[0], "one/a.txt", "one\n2\n3\n4\n5\n");
        checkinAll(ws[0]);
        edit(ws[1], "two/a.txt", "two\n2\n3\n4\n5\n");

        try {
            checkinAll(ws[1]);
            fail();
        } catch (CheckinException e) {
        }
        AConflict conflict = ws[1].queryConflicts(new String[] { local("two/a.txt") }, false)[0];

        ConflictResolution merge = ConflictDescription.getConflictDescription(ws[1], conflict).getResolutions()[0];
        assertEquals(ConflictResolutionStatus.Failed, merge.resolve());
        assertEquals("conflicting content changes", merge.getErrorMessage());
        assertEquals(1, conflict.getContentMergeSummary().getTotalConflictingLines());
        assertEquals("two\n2\n3\n4\n5\n", read("two/a.txt"));
        assertEquals(1, ws[1].queryConflicts(new String[] { "$/Alpha" }, true).length);
    }

    @Test
    public void resolvesInTheConfiguredMergeToolAndFailsWithoutOne() throws Exception {
        AWorkspace[] ws = twoWithAFile();
        edit(ws[0], "one/a.txt", "one\n");
        checkinAll(ws[0]);
        edit(ws[1], "two/a.txt", "two\n");
        ws[1].getItems(GetOptions.None);
        ConflictDescription description = ConflictDescription.getConflictDescription(ws[1],
            ws[1].queryConflicts(new String[] { "$/Alpha/a.txt" }, false)[0]);

        // With no tool configured for the file's extension, the external resolution fails with a
        // message naming the server item.
        ConflictResolution external = new ExternalConflictResolution(description, "external");
        assertEquals(ConflictResolutionStatus.Failed, external.resolve());
        assertEquals("No merge tool is configured for $/Alpha/a.txt", external.getErrorMessage());

        CorePreferences preferences = new CorePreferences();
        preferences.load();
        // the "merge tool" takes theirs (%2) as the merged output (%4)
        MergeToolPreferences tool = new MergeToolPreferences("txt", "/bin/sh", "-c \"cp $1 $2\" %1 %2 %4", preferences);
        tool.save();
        try {
            // Once a tool is configured, the second resolution offered is the external one; it
            // resolves to one's text "one" and clears the conflict.
            external = description.getResolutions()[1];
            assertTrue(external instanceof ExternalConflictResolution);
            assertEquals(ConflictResolutionStatus.Success, external.resolve());
        } finally {
            // The tool preference is removed even on failure so it does not reach other tests.
            tool.remove();
        }
        assertEquals("one\n", read("two/a.txt"));
        assertEquals(0, ws[1].queryConflicts(new String[] { "$/Alpha" }, true).length);
    }

    @Test
    public void pendsChangesMadeOffline() throws Exception {
        AWorkspace ws = twoWithAFile()[1];
        // The files are written directly without pending anything, as if changed while offline.
        String edited = write("two/a.txt", "edited offline\n");
        String added = write("two/new.txt", "added offline\n");
        // found as two/draft.txt, since renamed on disk
        String renamed = write("two/final.txt", "renamed offline\n");

        OfflineChange[] changes = {
            new OfflineChange(edited, edited, new OfflineChangeType[] { OfflineChangeType.Edit }),
            new OfflineChange(added, added, new OfflineChangeType[] { OfflineChangeType.Add }),
            new OfflineChange(renamed, local("two/draft.txt"), new OfflineChangeType[] { OfflineChangeType.Add }) };
        // Each change gives the current local path, then the path it was found under, then its
        // kinds; pendChanges is expected to return 0 and pend all three.
        assertEquals(0, new OfflinePender(ws, changes).pendChanges());

        assertEquals(3, pending(ws).length);
        assertTrue(change(ws, "$/Alpha/a.txt").contains(AChangeType.Edit));
        assertTrue(change(ws, "$/Alpha/new.txt").contains(AChangeType.Add));
        // The renamed file is pended as an add at its current name, final.txt, with the offline
        // edit kept on disk.
        assertTrue(change(ws, "$/Alpha/final.txt").contains(AChangeType.Add));
        assertEquals("edited offline\n", read("two/a.txt"));
    }
}
