/*
 * Gives access to one work item and its parts. A caller reads or edits fields, links and
 * attachments through the returned collections, checks isDirty and isValid, and then calls save.
 * open fills in a work item that a query read only in part, and the state listeners added here are
 * told when that happens.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemClient;
import com.elrotix.core.workitem.fields.FieldCollection;
import com.elrotix.core.workitem.files.AttachmentCollection;
import com.elrotix.core.workitem.link.LinkCollection;
import com.elrotix.core.workitem.revision.RevisionCollection;
import com.elrotix.core.workitem.wittype.WorkItemType;

/**
 * A work item: its fields, links, attachments and revisions. A new work item comes from
 * {@link WorkItemClient#newWorkItem(WorkItemType)}; changes go to the server with {@link #save()}.
 */
public interface WorkItem {

    public WorkItemClient getClient();

    public WorkItemType getType();

    /**
     * The fields hold the work item's id, which LinkFactory and WorkItemCheckinInfo read through
     * getId.
     */
    public FieldCollection getFields();

    public LinkCollection getLinks();

    public AttachmentCollection getAttachments();

    public RevisionCollection getRevisions();

    /**
     * The artifact URI of the work item, vstfs:///WorkItemTracking/WorkItem/&lt;id&gt;.
     */
    public String getUri();

    public String getDisplayName();

    /**
     * Reads the whole work item from the server when only some of its fields were read (as a
     * query's result); the listeners are told it is synched to the latest revision.
     */
    public void open();

    /**
     * True when fields, links or attachments have changes not yet saved.
     */
    public boolean isDirty();

    /**
     * True when every field holds a value the type's rules allow.
     */
    public boolean isValid();

    /**
     * Sends the changes to the server; the work item then holds the new revision.
     *
     * @throws UnableToSaveException when a field is invalid or the server refuses the change
     */
    public void save() throws UnableToSaveException;

    /**
     * The state that the action (such as {@link WorkItemActions#VS_CHECKIN}) leads to from the
     * current state, or null.
     */
    public String getNextState(String action);

    public void addWorkItemStateListener(WorkItemStateListener listener);

    public void removeWorkItemStateListener(WorkItemStateListener listener);
}
