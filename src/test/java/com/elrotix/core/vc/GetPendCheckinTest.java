/*
 * Drives AWorkspace through the everyday version control cycle: pending adds, edits, deletes,
 * renames, undeletes and locks, checking in, getting into a second workspace at latest or older
 * changesets, and undoing. Further tests cover required checkin notes, an out-of-date edit,
 * writable files in the way, a TF proxy that cannot be reached and line endings set by a
 * .tpattributes file. Each test makes workspaces mapping $/Alpha to local folders, writes and
 * reads files through write, read and local, and asserts on changeset numbers, file contents,
 * read-only flags and the fixture's errors list. The first checkin of a test gets changeset 2, so
 * after one() the next checkin is 3.
 */
package com.elrotix.core.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cdesg.jni.FileSystemUtils;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.checkinpolicies.PolicyContext;
import com.elrotix.core.checkinpolicies.PolicyEvaluator;
import com.elrotix.core.pendingcheckin.CheckinEvaluationOptions;
import com.elrotix.core.pendingcheckin.CheckinEvaluationResult;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileProperties;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.vc.events.CheckinEvent;
import com.elrotix.core.vc.events.CheckinListener;
import com.elrotix.core.vc.events.NonFatalErrorEvent;
import com.elrotix.core.vc.events.NonFatalErrorListener;
import com.elrotix.core.vc.soapextensions.AChangeType;
import com.elrotix.core.vc.soapextensions.ACheckinNote;
import com.elrotix.core.vc.soapextensions.AGetRequest;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.APendingSet;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.version.AChangesetVersionSpec;
import com.elrotix.core.vc.specs.version.ALatestVersionSpec;
import com.elrotix.core.workitem.WorkItemCheckinInfo;
import com.elrotix.util.LocalHost;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNote;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNoteFieldValue;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;

/**
 * The everyday cycle of version control: pend, check in, get into another workspace, undo;
 * through AWorkspace against the stand-in server, files going over its download and upload paths.
 */
public class GetPendCheckinTest extends VersionControlFixture {
    /** A connection from a profile; with a TF proxy URL, downloads go through that proxy. */
    private TFSConnection connect(String tfProxy) {
        // A profile for alice against the test server's URI.
        Profile profile = ProfileUtils.createConvenienceProfile(server.getURI().toString(), "alice", null, "secret");
        // The three proxy properties are set only when a URL is given, so connect(null) gives a
        // connection without a TF proxy.
        if (tfProxy != null) {
            profile.addValue(ProfileProperties.TF_PROXY_IGNORE_GLOBAL, true);
            profile.addValue(ProfileProperties.TF_PROXY_ENABLED, true);
            profile.addValue(ProfileProperties.TF_PROXY_URL, tfProxy);
        }
        return new TFSConnection(profile);
    }

    /** A workspace mapping $/Alpha to the folder. */
    private AWorkspace workspace(VersionControlClient c, String name, String folder) {
        // Every workspace in these tests maps $/Alpha to one local folder, so server and local
        // paths differ only in their root.
        return c.createWorkspace(new AWorkingFolder[] { new AWorkingFolder(local(folder), "$/Alpha", WorkingFolderType.Map) }, null,
            LocalHost.getShortName(), name, "alice");
    }

    /** How many get operations the latest version of the workspace takes. */
    private static int toGet(AWorkspace ws) {
        // Previews a get of the whole workspace at latest and counts the operations of the only
        // request; after one() a fresh workspace gives 3, the two files and $/Alpha itself.
        return ws.previewGetItems(new AGetRequest[] { new AGetRequest(null, new ALatestVersionSpec()) }, GetOptions.None)[0].length;
    }

    private int add(AWorkspace ws, String[] paths) {
        // Returns the number of changes pended, e.g. 2 for two new files.
        return ws.pendAdd(paths, false, null, LockLevel.None, GetOptions.None, PendChangesOptions.None);
    }

    private int checkinAll(AWorkspace ws, String comment) throws Exception {
        // Checks in everything pending and returns the new changeset number.
        return ws.checkin(ws.getPendingChanges().getPendingChanges(), comment, null);
    }

    /** one/a.txt and one/b.txt added and checked in from workspace one. */
    private AWorkspace one() throws Exception {
        AWorkspace one = workspace(client, "one", "one");
        // write returns the local path it wrote, so each file is created and pended in one step.
        assertEquals(2, add(one, new String[] { write("one/a.txt", "alpha\n"), write("one/b.txt", "beta\n") }));
        checkinAll(one, "two files");
        return one;
    }

    @Test
    public void twoFilesAddedAndCheckedInAreGotIntoASecondWorkspace() throws Exception {
        AWorkspace one = workspace(client, "one", "one");
        assertEquals(2, add(one, new String[] { write("one/a.txt", "alpha\n"), write("one/b.txt", "beta\n") }));

        APendingChange[] pending = one.getPendingChanges().getPendingChanges();
        assertEquals(2, pending.length);
        assertEquals("$/Alpha/a.txt", pending[0].getServerItem());
        assertEquals(local("one/a.txt"), pending[0].getLocalItem());
        assertTrue(pending[0].getChangeType().contains(AChangeType.Add));
        // the other workspace's pending sets, asked by owner
        APendingSet[] sets = client.queryPendingSets(null, null, new String[] { "$/Alpha" }, RecursionType.Full, false, null, "alice");
        // Only workspace one has pending changes, so a single pending set comes back.
        assertEquals(1, sets.length);
        assertEquals("one", sets[0].getName());

        // A one-element array lets the anonymous listener store the number it was told.
        final int[] announced = new int[1];
        client.getEventEngine().addListener(new CheckinListener() {
            public void onCheckin(CheckinEvent event) {
                announced[0] = event.getChangesetID();
            }
        });
        int changeset = one.checkin(pending, "two files", null);
        // The first changeset of the test is 2, and the CheckinEvent carries that same number.
        assertEquals(2, changeset);
        assertEquals(changeset, announced[0]);
        // With no pending changes left the workspace returns null, not an empty set.
        assertNull(one.getPendingChanges());
        // Checked-in files become read-only on disk.
        assertTrue(FileSystemUtils.getInstance().isReadOnly(local("one/a.txt")));

        AWorkspace two = workspace(client, "two", "two");
        // Three get operations for a workspace that holds nothing yet.
        assertEquals(3, toGet(two));
        two.getItems(GetOptions.None);
        assertEquals("alpha\n", read("two/a.txt"));
        assertEquals("beta\n", read("two/b.txt"));
        assertTrue(FileSystemUtils.getInstance().isReadOnly(local("two/b.txt")));
        // the server knows what the workspace has now
        assertEquals(0, toGet(two));
        // No non-fatal error was reported during the whole cycle.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void anEditCheckedInReachesTheSecondWorkspaceAndAnOlderVersionCanBeGot() throws Exception {
        AWorkspace one = one();
        AWorkspace two = workspace(client, "two", "two");
        two.getItems(GetOptions.None);

        // pendEdit makes the local file writable, so the edit can be written.
        assertEquals(1, one.pendEdit(new String[] { local("one/a.txt") }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None,
            PendChangesOptions.None));
        assertFalse(FileSystemUtils.getInstance().isReadOnly(local("one/a.txt")));
        write("one/a.txt", "alpha, edited\n");
        // Changeset 3, since one() made 2.
        assertEquals(3, checkinAll(one, "an edit"));

        // Only a.txt changed, so one get operation is left for workspace two.
        assertEquals(1, toGet(two));
        two.getItems(GetOptions.None);
        assertEquals("alpha, edited\n", read("two/a.txt"));
        assertEquals("beta\n", read("two/b.txt"));

        // Changeset 2 brings back the first text; changeset 1, before the files were added,
        // removes a.txt but leaves the mapped folder.
        two.getItems(new AChangesetVersionSpec(2), GetOptions.None);
        assertEquals("alpha\n", read("two/a.txt"));
        two.getItems(new AChangesetVersionSpec(1), GetOptions.None);
        assertFalse(new File(local("two/a.txt")).exists());
        assertTrue(new File(local("two")).isDirectory());
    }

    @Test
    public void aDeleteAndARenamePendedAreUndone() throws Exception {
        AWorkspace one = one();
        // Pending a delete removes the local file at once, and pending a rename moves it at once.
        one.pendDelete(new String[] { local("one/a.txt") }, RecursionType.None, LockLevel.Unchanged, GetOptions.None, PendChangesOptions.None);
        one.pendRename(local("one/b.txt"), local("one/c.txt"), LockLevel.Unchanged, GetOptions.None, false, PendChangesOptions.None);
        assertFalse(new File(local("one/a.txt")).exists());
        assertFalse(new File(local("one/b.txt")).exists());
        assertEquals("beta\n", read("one/c.txt"));

        APendingChange[] pending = one.getPendingChanges().getPendingChanges();
        assertEquals(2, pending.length);
        assertTrue(pending[0].getChangeType().contains(AChangeType.Delete));
        assertTrue(pending[1].getChangeType().contains(AChangeType.Rename));
        // The rename's pending change reports the new server path.
        assertEquals("$/Alpha/c.txt", pending[1].getServerItem());

        write("one/new.txt", "new\n");
        // A third change, pended after the delete and rename, so undo has three to undo.
        one.pendAdd(new String[] { local("one/new.txt") }, false, null, LockLevel.None, GetOptions.None, PendChangesOptions.None);

        assertEquals(3, one.undo(new AItemSpec[] { new AItemSpec("$/Alpha", RecursionType.Full) }));
        assertEquals("alpha\n", read("one/a.txt"));
        assertEquals("beta\n", read("one/b.txt"));
        assertFalse(new File(local("one/c.txt")).exists());
        // an added file stays, no longer versioned, and still writable
        assertFalse(FileSystemUtils.getInstance().isReadOnly(local("one/new.txt")));
        // All three are undone, so nothing is pending.
        assertNull(one.getPendingChanges());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void aDeletedFileIsUndeletedAndComesBack() throws Exception {
        AWorkspace one = one();
        // A server path works here as well as a local one.
        one.pendDelete(new String[] { "$/Alpha/a.txt" }, RecursionType.None, LockLevel.Unchanged, GetOptions.None, PendChangesOptions.None);
        assertEquals(3, checkinAll(one, "a delete"));

        // pendUndelete puts the file back on disk before any checkin.
        assertEquals(1, one.pendUndelete(new AItemSpec[] { new AItemSpec("$/Alpha/a.txt", RecursionType.None) }, LockLevel.Unchanged,
            GetOptions.None, PendChangesOptions.None));
        assertEquals("alpha\n", read("one/a.txt"));
        // Changeset 4 after the delete at 3.
        assertEquals(4, checkinAll(one, "an undelete"));

        // A fresh workspace gets the undeleted file at latest.
        workspace(client, "two", "two").getItems(GetOptions.None);
        assertEquals("alpha\n", read("two/a.txt"));
    }

    @Test
    public void aCheckinMissingARequiredNoteIsRefusedWithItsNoteFailure() throws Exception {
        AWorkspace one = workspace(client, "one", "one");
        add(one, new String[] { write("one/a.txt", "alpha\n") });
        APendingChange[] pending = one.getPendingChanges().getPendingChanges();
        // Only the note and conflict checks are asked for.
        CheckinEvaluationOptions options = CheckinEvaluationOptions.combine(new CheckinEvaluationOptions[] {
            CheckinEvaluationOptions.Notes, CheckinEvaluationOptions.Conflicts });

        // An empty note misses the required Code Reviewer field.
        CheckinEvaluationResult result = one.evaluateCheckin(options, pending, pending, "no note", note(new String[0]),
            new WorkItemCheckinInfo[0], new PolicyEvaluator(), new PolicyContext());
        assertEquals(1, result.getNoteFailures().length);
        assertEquals("Code Reviewer", result.getNoteFailures()[0].getDefinition().getName());
        assertEquals(0, result.getConflicts().length);

        // a value for a field the server does not define fails as well
        result = one.evaluateCheckin(options, pending, pending, "notes", note(new String[] { "Code Reviewer", "bob", "Tester", "eve" }),
            new WorkItemCheckinInfo[0], new PolicyEvaluator(), new PolicyContext());
        // The reviewer is now given, so only the undefined Tester field fails.
        assertEquals(1, result.getNoteFailures().length);
        assertEquals("Tester", result.getNoteFailures()[0].getDefinition().getName());

        ACheckinNote reviewed = note(new String[] { "Code Reviewer", "bob" });
        result = one.evaluateCheckin(options, pending, pending, "reviewed", reviewed, new WorkItemCheckinInfo[0], new PolicyEvaluator(),
            new PolicyContext());
        assertEquals(0, result.getNoteFailures().length);
        // With the note the checkin goes through as the first changeset of the test, 2.
        assertEquals(2, one.checkin(pending, "reviewed", null, null, reviewed));
    }

    /**
     * Reads pairs as name, value, name, value; {"Code Reviewer", "bob"} gives one field value. An
     * odd trailing entry is dropped by the integer division.
     */
    private static ACheckinNote note(String[] namesAndValues) {
        CheckinNoteFieldValue[] values = new CheckinNoteFieldValue[namesAndValues.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = new CheckinNoteFieldValue(namesAndValues[2 * i], namesAndValues[2 * i + 1]);
        }
        return new ACheckinNote(new CheckinNote(values));
    }

    @Test
    public void aCheckinOfAnOutOfDateEditIsRefusedAsResolvable() throws Exception {
        AWorkspace one = one();
        AWorkspace two = workspace(client, "two", "two");
        two.getItems(GetOptions.None);
        one.pendEdit(new String[] { "$/Alpha/a.txt" }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None, PendChangesOptions.None);
        // Both workspaces pend an edit of the same version of a.txt.
        two.pendEdit(new String[] { "$/Alpha/a.txt" }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None, PendChangesOptions.None);
        write("one/a.txt", "from one\n");
        write("two/a.txt", "from two\n");
        // Workspace one checks in first and makes changeset 3.
        assertEquals(3, checkinAll(one, "first"));

        try {
            // Two's edit now rests on an older version, so the checkin is refused with a conflict
            // that can be resolved.
            checkinAll(two, "second");
            fail();
        } catch (CheckinException e) {
            assertTrue(e.isAnyResolvable());
        }
        // The refused edit stays pending.
        assertEquals(1, two.getPendingChanges().getPendingChanges().length);
        // Getting changeset 3 over the pending edit keeps two's local text.
        two.getItems(new AChangesetVersionSpec(3), GetOptions.None);
        assertEquals("from two\n", read("two/a.txt"));
    }

    @Test
    public void aCheckOutLockKeepsOtherWorkspacesFromPendingUntilItIsLifted() throws Exception {
        AWorkspace one = one();
        AWorkspace two = workspace(client, "two", "two");
        two.getItems(GetOptions.None);

        // A checkout lock is itself a pending change, of type Lock.
        one.setLock(new String[] { "$/Alpha/a.txt" }, RecursionType.None, LockLevel.CheckOut, GetOptions.None, PendChangesOptions.None);
        assertTrue(one.getPendingChanges().getPendingChanges()[0].getChangeType().contains(AChangeType.Lock));
        // Refused by the lock: nothing is pended, one error names the lock and its owner, and the
        // file stays read-only.
        two.pendEdit(new String[] { local("two/a.txt") }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None,
            PendChangesOptions.None);
        assertNull(two.getPendingChanges());
        assertTrue(errors.toString(), errors.size() == 1 && errors.get(0).toString().contains("locked for checkout by alice"));
        assertTrue(FileSystemUtils.getInstance().isReadOnly(local("two/a.txt")));

        // LockLevel.None lifts the lock and so removes the only pending change.
        one.setLock(new String[] { "$/Alpha/a.txt" }, RecursionType.None, LockLevel.None, GetOptions.None, PendChangesOptions.None);
        assertNull(one.getPendingChanges());
        // With the lock gone the same edit now pends.
        two.pendEdit(new String[] { local("two/a.txt") }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None,
            PendChangesOptions.None);
        assertEquals(1, two.getPendingChanges().getPendingChanges().length);
    }

    @Test
    public void aPreviewChangesNothingAndAWritableFileInTheWayIsOnlyReplacedWhenAsked() throws Exception {
        one();
        AWorkspace two = workspace(client, "two", "two");
        // A writable file where a.txt would be got.
        write("two/a.txt", "mine\n");

        assertEquals(3, toGet(two));
        // A preview changes neither the disk nor what the server holds for the workspace, so the
        // count stays 3.
        two.getItems(GetOptions.Preview);
        assertFalse(new File(local("two/b.txt")).exists());
        assertEquals(3, toGet(two));

        // A plain get writes b.txt but keeps the writable a.txt, counting one conflict and
        // reporting that it was not replaced.
        GetStatus status = two.getItems(GetOptions.None);
        assertEquals(1, status.getConflictCount());
        assertEquals("mine\n", read("two/a.txt"));
        assertEquals("beta\n", read("two/b.txt"));
        assertTrue(errors.toString(), errors.size() == 1 && errors.get(0).toString().contains("was not replaced"));

        // Overwrite replaces the file, with no conflict.
        assertEquals(0, two.getItems(GetOptions.Overwrite).getConflictCount());
        assertEquals("alpha\n", read("two/a.txt"));
    }

    @Test
    public void aGetKeepsAnEditedWritableFileAndReturnsTheFailureOfAnItem() throws Exception {
        AWorkspace one = one();
        AWorkspace two = workspace(client, "two", "two");
        two.getItems(GetOptions.None);
        // A local change to a.txt, and b.txt replaced by a directory so the delete from one cannot
        // be applied to it.
        write("two/a.txt", "mine\n");
        new File(local("two/b.txt")).delete();
        new File(local("two/b.txt")).mkdir();
        one.pendEdit(new String[] { "$/Alpha/a.txt" }, RecursionType.None, LockLevel.Unchanged, null, GetOptions.None, PendChangesOptions.None);
        write("one/a.txt", "from one\n");
        one.pendDelete(new String[] { "$/Alpha/b.txt" }, RecursionType.None, LockLevel.Unchanged, GetOptions.None, PendChangesOptions.None);
        checkinAll(one, "an edit and a delete");

        // The changed a.txt is kept as a conflict, and b.txt comes back in the status as a failure
        // with its server path, not as an exception.
        GetStatus status = two.getItems(GetOptions.None);
        assertEquals(1, status.getConflictCount());
        assertEquals("mine\n", read("two/a.txt"));
        assertEquals(1, status.getFailureCount());
        assertEquals("$/Alpha/b.txt", status.getFailures()[0].getItem());
    }

    @Test
    public void aFailingTFProxyIsDroppedAndTheFilesComeFromTheServer() throws Exception {
        one();
        int closedPort;
        // Opens and closes a socket on a free port, leaving a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        TFSConnection viaProxy = connect("http://127.0.0.1:" + closedPort + "/");
        try {
            VersionControlClient proxied = viaProxy.getVersionControlClient();
            // This client is new, so it needs its own listener to fill errors.
            proxied.getEventEngine().addListener(new NonFatalErrorListener() {
                public void onNonFatalError(NonFatalErrorEvent event) {
                    errors.add(event.getMessage());
                }
            });
            // Downloads through the proxy fail and the files come from the server instead, with a
            // non-fatal error naming the TF proxy.
            workspace(proxied, "two", "two").getItems(GetOptions.None);
            assertEquals("alpha\n", read("two/a.txt"));
            assertEquals("beta\n", read("two/b.txt"));
            // After the failure the proxy is marked as not available.
            assertFalse(viaProxy.getTFProxyServerSettings().isAvailable());
            assertTrue(errors.toString(), errors.toString().contains("TF proxy"));
        } finally {
            // Closed in finally so the second connection goes away even when an assert fails.
            viaProxy.close();
        }
    }

    @Test
    public void theAttributesFileKeepsServerLineEndingsOnTheServerAndNativeOnesOnDisk() throws Exception {
        AWorkspace one = workspace(client, "one", "one");
        // The attributes file asks for CRLF line endings on the server for .txt files.
        add(one, new String[] { write("one/.tpattributes", "*.txt: server-eol=crlf\n"), write("one/a.txt", "one\ntwo\n") });
        checkinAll(one, "with attributes");

        AWorkspace two = workspace(client, "two", "two");
        // Getting only a.txt, with no attributes file in workspace two, writes the server's CRLF
        // text as it is.
        two.getItems(new AGetRequest(new AItemSpec("$/Alpha/a.txt", RecursionType.None), new ALatestVersionSpec()), GetOptions.None);
        assertEquals("one\r\ntwo\r\n", read("two/a.txt"));

        two.getItems(new AGetRequest(new AItemSpec("$/Alpha/.tpattributes", RecursionType.None), new ALatestVersionSpec()),
            GetOptions.None);
        // Once the attributes file is local too, ForceGetAll gets the unchanged a.txt again and
        // now writes the platform's line separator.
        two.getItems(new AGetRequest(new AItemSpec("$/Alpha/a.txt", RecursionType.None), new ALatestVersionSpec()), GetOptions.ForceGetAll);
        assertEquals("one" + System.lineSeparator() + "two" + System.lineSeparator(), read("two/a.txt"));
    }
}
