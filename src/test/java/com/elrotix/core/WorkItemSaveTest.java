/*
 * Drives the work item client against the server the fixture connects to: each test builds a bug
 * in project alpha, fills fields, saves, and then fetches the item again by id to check what the
 * server actually stored. The client is fetched anew before every test, so tests share nothing
 * except what the server keeps. Most tests start from newBug, which already saves, so the item has
 * an id and revision 1 before the test acts. The checkin helper goes through version control so a
 * work item action rides on a real changeset, and the stale-item test relies on two copies of one
 * item fetched at different revisions.
 */
package com.elrotix.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.artifact.ArtifactId;
import com.elrotix.core.artifact.ArtifactIdFactory;
import com.elrotix.core.vc.GetOptions;
import com.elrotix.core.vc.PendChangesOptions;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.workitem.ItemAlreadyUpdatedOnServerException;
import com.elrotix.core.workitem.UnableToSaveException;
import com.elrotix.core.workitem.UnauthorizedAccessException;
import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.WorkItemCheckinInfo;
import com.elrotix.core.workitem.fields.FieldStatus;
import com.elrotix.core.workitem.files.FileAttachment;
import com.elrotix.core.workitem.link.DescriptionUpdateErrorCallback;
import com.elrotix.core.workitem.link.DescriptionUpdateFinishedCallback;
import com.elrotix.core.workitem.link.ExternalLink;
import com.elrotix.core.workitem.link.Hyperlink;
import com.elrotix.core.workitem.link.Link;
import com.elrotix.core.workitem.link.LinkFactory;
import com.elrotix.core.workitem.link.RelatedLink;
import com.elrotix.core.workitem.wittype.WorkItemType;
import com.elrotix.util.LocalHost;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

import unnamed.FileAttachmentImpl;
import unnamed.WorkItemHyperlink;

/**
 * Work items created, edited and saved through the work item client against the stand-in server:
 * the rules of its seed (stubs/standin/seed.xml) make a bug's title required, start it Active and
 * limit its state to Active, Resolved and Closed.
 */
public class WorkItemSaveTest extends StandinFixture {
    /**
     * Assigned in start before each test; every helper goes through it, so none of them can run
     * outside a test.
     */
    private WorkItemClient client;

    @Before
    public void start() throws Exception {
        client = (WorkItemClient) connection.getClient(WorkItemClient.class);
    }

    /**
     * Resolved through the project list on each call, so every test gets the type from the client
     * it just connected rather than a cached one.
     */
    private WorkItemType bug() {
        return client.getProjects().getProjectByName("alpha").getWorkItemTypes().getByName("bug");
    }

    /**
     * Sets only the title, the one field the rules require, then saves; the returned item
     * therefore has an id and revision 1, which later revision counts start from.
     */
    private WorkItem newBug(String title) throws UnableToSaveException {
        WorkItem item = client.newWorkItem(bug());
        item.getFields().getField("System.Title").setValue(title);
        item.save();
        return item;
    }

    @Test
    public void aWorkItemIsCreatedSavedAndReadBack() throws Exception {
        WorkItem item = client.newWorkItem(bug());
        // The initial state comes from the rules as soon as the item is created, before any field
        // is set or anything is saved.
        assertEquals("Active", item.getFields().getField("System.State").getValue());
        item.getFields().getField("System.Title").setValue("Crash on close");
        // Given as the text "2" but read back as Integer 2, so the field converts text to its
        // integer type when it stores the value.
        item.getFields().getField("Common.Priority").setValue("2");
        assertTrue(item.isDirty());
        item.save();
        // The save clears the dirty mark that the edits set.
        assertFalse(item.isDirty());

        WorkItem read = client.getWorkItemById(item.getFields().getId());
        assertEquals("Crash on close", read.getFields().getField("System.Title").getValue());
        assertEquals(Integer.valueOf(2), read.getFields().getField("Common.Priority").getValue());
        assertEquals("Active", read.getFields().getField("System.State").getValue());
        assertEquals("Bug", read.getFields().getWorkItemType());
        // Nothing in this test sets ChangedBy; the server fills it in from the connected user.
        assertEquals("Alice", read.getFields().getField("System.ChangedBy").getValue());
        // The first save of a new item gives revision 1.
        assertEquals(1, read.getFields().getRevision());
    }

    @Test
    public void fieldsTheRulesRefuseStopTheSave() throws Exception {
        WorkItem item = client.newWorkItem(bug());
        // An empty required title is flagged before any save is attempted, and isValid reports
        // that flag.
        assertSame(FieldStatus.INVALID_EMPTY, item.getFields().getField("System.Title").getStatus());
        assertFalse(item.isValid());
        try {
            item.save();
            fail();
        } catch (UnableToSaveException e) {
            // The message carries the field reference in brackets and the status name, so a caller
            // can tell which field blocked the save.
            assertTrue(e.getMessage(), e.getMessage().contains("[System.Title]") && e.getMessage().contains("InvalidEmpty"));
        }
        item.getFields().getField("System.Title").setValue("Title");
        assertTrue(item.isValid());
        // Not one of the states the rules allow; a priority that is not a number.
        item.getFields().getField("System.State").setValue("Bogus");
        assertSame(FieldStatus.INVALID_LIST_VALUE, item.getFields().getField("System.State").getStatus());
        // The lowercase "resolved" is accepted, so list values match without regard to case.
        item.getFields().getField("System.State").setValue("resolved");
        assertSame(FieldStatus.VALID, item.getFields().getField("System.State").getStatus());
        item.getFields().getField("Common.Priority").setValue("high");
        // Priority holds integers, so text that cannot be parsed is flagged as a type error rather
        // than as a list error.
        assertSame(FieldStatus.INVALID_TYPE, item.getFields().getField("Common.Priority").getStatus());
        try {
            item.save();
            fail();
        } catch (UnableToSaveException e) {
            // A refused save leaves the id at 0, so no item was created on the server.
            assertEquals(0, item.getFields().getId());
        }
    }

    @Test
    public void anEditIsSavedAsANewRevision() throws Exception {
        WorkItem item = newBug("First title");
        item.getFields().getField("System.Title").setValue("Second title");
        item.save();
        // newBug saved revision 1; this second save of the same item adds revision 2 instead of
        // creating a new item.
        assertEquals(2, item.getFields().getRevision());

        WorkItem read = client.getWorkItemById(item.getFields().getId());
        assertEquals("Second title", read.getFields().getField("System.Title").getValue());
        assertEquals(2, read.getRevisions().getRevisionCount());
        // After the edit, the earlier title can still be reached through the revision history.
        assertEquals("First title", read.getRevisions().getRevision(1).getField("System.Title").getOriginalValue());
    }

    @Test
    public void linksAreSavedAndReadBack() throws Exception {
        WorkItem target = newBug("Target");
        WorkItem item = client.newWorkItem(bug());
        item.getFields().getField("System.Title").setValue("Source");
        item.getLinks().addLink(LinkFactory.newRelatedLink(target, "caused by"));
        // The same work item again is not a second link.
        assertFalse(item.getLinks().addLink(LinkFactory.newRelatedLink(target, null)));
        // The location has spaces around it and the link id is -1; the read-back below shows a
        // trimmed location and a positive id, so the save trims the location and the server
        // assigns the id.
        item.getLinks().addLink(new WorkItemHyperlink(" http://example.com/spec ", "the spec", -1, true));
        // A changeset link is built from the registered link type looked up by its name plus a
        // changeset artifact id for changeset 7.
        item.getLinks().addLink(LinkFactory.newExternalLink(client.getRegisteredLinkTypes().getLinkType("Fixed in Changeset"),
            ArtifactIdFactory.newChangesetArtifactId(7), null));
        item.save();

        Link[] links = client.getWorkItemById(item.getFields().getId()).getLinks().getLinks();
        // Three links and not four, which confirms that the duplicate related link was never
        // added.
        assertEquals(3, links.length);
        // The check goes by the kind of each link, so it does not depend on the order in which the
        // server returns them.
        for (int i = 0; i < links.length; i++) {
            if (links[i] instanceof RelatedLink) {
                assertEquals(target.getFields().getId(), ((RelatedLink) links[i]).getWorkitemId());
                assertEquals("caused by", links[i].getComment());
            } else if (links[i] instanceof Hyperlink) {
                assertEquals("http://example.com/spec", ((Hyperlink) links[i]).getLocation());
                assertTrue(links[i].getLinkId() > 0);
            } else {
                // The changeset artifact encodes to the vstfs form, with the changeset number as
                // its last segment.
                assertEquals("vstfs:///VersionControl/Changeset/7", ((ExternalLink) links[i]).getUri());
                assertEquals("Fixed in Changeset", links[i].getLinkType().getName());
            }
        }
    }

    @Test
    public void linkDescriptionsComeFromTheirTargets() throws Exception {
        WorkItem target = newBug("Target");
        WorkItem item = client.newWorkItem(bug());
        Link related = LinkFactory.newRelatedLink(target, null);
        Link external = LinkFactory.newExternalLink(client.getRegisteredLinkTypes().getLinkType("Fixed in Changeset"),
            new ArtifactId("WorkItemTracking", "WorkItem", "42"), null);
        item.getLinks().addLink(related);
        item.getLinks().addLink(external);
        // Before descriptions are updated, a related link describes itself by the target id alone.
        assertEquals(String.valueOf(target.getFields().getId()), related.getDescription());
        // The update runs asynchronously: the latch waits for the finished callback, and the
        // one-slot array lets the anonymous error callback hand a throwable back to the test
        // thread.
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] error = new Throwable[1];
        item.getLinks().updateDescriptions(new DescriptionUpdateErrorCallback() {
            public void onDescriptionUpdateError(Throwable e) {
                error[0] = e;
            }
        }, new DescriptionUpdateFinishedCallback() {
            public void onDescriptionUpdateFinished() {
                done.countDown();
            }
        });
        // The 30-second bound makes a hung update fail the test instead of blocking it.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertNull(error[0]);
        // After the update the description has the form "id: title", taken from the target work
        // item.
        assertEquals(target.getFields().getId() + ": Target", related.getDescription());
        // The title the linking provider of work item tracking gives.
        assertEquals("Crash on save", external.getDescription());
    }

    @Test
    public void anAttachmentIsUploadedAndDownloaded() throws Exception {
        File file = File.createTempFile("notes", ".txt");
        file.deleteOnExit();
        // Known bytes are written so the download can be compared with them byte for byte.
        byte[] bytes = "steps to reproduce\n".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        WorkItem item = client.newWorkItem(bug());
        item.getFields().getField("System.Title").setValue("With a file");
        item.getAttachments().addFileAttachment(new FileAttachmentImpl(file, "the notes"));
        item.save();

        FileAttachment[] files = client.getWorkItemById(item.getFields().getId()).getAttachments().getFileAttachments();
        assertEquals(1, files.length);
        // The stored attachment name is the file's own name, and the comment is kept separately.
        assertEquals(file.getName(), files[0].getName());
        assertEquals("the notes", files[0].getComment());
        assertArrayEquals(bytes, files[0].openStream().readAllBytes());
    }

    @Test
    public void anAttachmentLargerThanTheServerTakesIsRefused() throws Exception {
        File file = File.createTempFile("big", ".bin");
        file.deleteOnExit();
        // Eleven bytes, one more than the limit of 10 set on the configuration service just below,
        // so the size check is exceeded by exactly one byte.
        Files.write(file.toPath(), new byte[11]);
        ((WITConfigurationSettingsServiceClient) connection.getClient(WITConfigurationSettingsServiceClient.class))
            .getProxy().setMaxAttachmentSize(10);
        WorkItem item = client.newWorkItem(bug());
        item.getFields().getField("System.Title").setValue("Too big");
        item.getAttachments().addFileAttachment(new FileAttachmentImpl(file, null));
        try {
            item.save();
            fail();
        } catch (UnableToSaveException e) {
            // The refusal comes from the save, and its message ends with the configured limit.
            assertTrue(e.getMessage(), e.getMessage().endsWith("maximum attachment size of 10 bytes"));
        }
    }

    /** Checks in a new file with the work item and the action; returns the changeset. */
    private int checkin(WorkItem item, CheckinWorkItemAction action) throws Exception {
        // The canonical folder path is used both for the mapping and for the file that is pended,
        // so both name the folder the same way.
        File folder = Files.createTempDirectory("vc").toFile().getCanonicalFile();
        File file = new File(folder, "a.txt");
        Files.write(file.toPath(), "alpha\n".getBytes("UTF-8"));
        // Maps the temporary folder to $/Alpha in a new workspace, so the file is added under that
        // server path.
        AWorkspace ws = ((VersionControlClient) connection.getClient(VersionControlClient.class)).createWorkspace(
            new AWorkingFolder[] { new AWorkingFolder(folder.getPath(), "$/Alpha", WorkingFolderType.Map) }, null,
            LocalHost.getShortName(), "resolving", "alice");
        // Pends the add and then checks in every pending change together with one
        // WorkItemCheckinInfo, which pairs the item with the action to apply.
        ws.pendAdd(new String[] { file.getPath() }, false, null, LockLevel.None, GetOptions.None, PendChangesOptions.None);
        return ws.checkin(ws.getPendingChanges().getPendingChanges(), "the fix",
            new WorkItemCheckinInfo[] { new WorkItemCheckinInfo(item, action) });
    }

    @Test
    public void aCheckinResolvesTheWorkItemAndLinksItsChangeset() throws Exception {
        WorkItem item = newBug("Fixed by a check-in");
        // Resolve both moves the item to Resolved and adds a revision, which is why the revision
        // read back below is 2.
        int changeset = checkin(item, CheckinWorkItemAction.Resolve);

        WorkItem read = client.getWorkItemById(item.getFields().getId());
        assertEquals("Resolved", read.getFields().getField("System.State").getValue());
        assertEquals(2, read.getFields().getRevision());
        Link[] links = read.getLinks().getLinks();
        assertEquals(1, links.length);
        // The link added by the check-in points at the changeset number that checkin returned.
        assertEquals("vstfs:///VersionControl/Changeset/" + changeset, ((ExternalLink) links[0]).getUri());
        assertEquals("Fixed in Changeset", links[0].getLinkType().getName());
    }

    @Test
    public void aStaleWorkItemIsRefusedButDoesNotHideTheChangeset() throws Exception {
        WorkItem item = newBug("First title");
        // Fetched while the item is still at revision 1; the save just below moves the server to
        // revision 2, which leaves this copy behind.
        WorkItem stale = client.getWorkItemById(item.getFields().getId());
        item.getFields().getField("System.Title").setValue("Second title");
        item.save();

        stale.getFields().getField("System.Title").setValue("Stale title");
        try {
            stale.save();
            fail();
        } catch (UnableToSaveException e) {
            // The server's refusal arrives as the cause wrapped inside UnableToSaveException.
            assertTrue(e.getCause() instanceof ItemAlreadyUpdatedOnServerException);
        }
        // In a check-in the refused save leaves the changeset to the caller.
        assertTrue(checkin(stale, CheckinWorkItemAction.Associate) > 0);
        // The refused save leaves the stale copy's edit unsaved, so the copy is still dirty.
        assertTrue(stale.isDirty());
    }

    @Test
    public void aNewWorkItemHasThePathsOfItsAreaAndIteration() {
        WorkItem item = client.newWorkItem(bug());
        // Setting only the ids fills the matching path fields on an unsaved item; the paths are
        // joined with backslashes.
        item.getFields().getField("System.AreaId").setValue(Integer.valueOf(8));
        item.getFields().getField("System.IterationId").setValue(Integer.valueOf(7));
        assertEquals("Alpha\\Web\\Client", item.getFields().getField("System.AreaPath").getValue());
        assertEquals("Alpha\\Iteration 2", item.getFields().getField("System.IterationPath").getValue());
    }

    @Test
    public void destroyedWorkItemsAndTypesAreGone() throws Exception {
        int id = newBug("Doomed").getFields().getId();
        client.destroyWorkItem(id);
        try {
            // A destroyed id is not returned as null: the fetch throws
            // UnauthorizedAccessException, carrying the error code checked below.
            client.getWorkItemById(id);
            fail();
        } catch (UnauthorizedAccessException e) {
            assertEquals(600031, e.getErrorCode());
        }

        // Destroying the type removes it from the project's list of types, so the lookup returns
        // null.
        client.destroyWorkItemType(bug());
        assertNull(client.getProjects().getProjectByName("Alpha").getWorkItemTypes().getByName("Bug"));
    }
}
