/*
 * Represents one work item on the client and keeps its fields, links, attachments and listeners in
 * step. The constructor builds the field set from the server's stored, non-denormalized field
 * definitions. A field change reruns applyRules, which runs RuleEngine over the whole item and
 * then refresh. refresh compares the dirty and valid states with the last ones reported and calls
 * listeners only when they change. open fills in a partly read item from the server, and save
 * checks, uploads and sends the item, then refreshes and tells listeners it was saved.
 */
package unnamed;

import com.elrotix.core.WorkItemClient;
import com.elrotix.core.WorkItemException;
import com.elrotix.core.artifact.ArtifactId;
import com.elrotix.core.workitem.UnableToSaveException;
import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.WorkItemStateListener;
import com.elrotix.core.workitem.fields.FieldStatus;
import com.elrotix.core.workitem.files.FileAttachment;
import com.elrotix.core.workitem.wittype.WorkItemType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A work item: its fields (the stored fields of the server, plus the computed ones as their source
 * fields come), links, attachments and revisions. Every change runs the type's rules again
 * (RuleEngine) and tells the state listeners when the item turns dirty or clean, valid or invalid.
 */
public class WorkItemContext implements WorkItem {

    private TfsClientContext context;
    private WorkItemFields fields;
    private WorkItemLinks links;
    private WorkItemAttachments attachments;
    private RevisionList revisions = new RevisionList();
    private WorkItemTypeImpl type;
    private List listeners = new ArrayList();
    private boolean dirty;
    private boolean valid = true;

    public WorkItemContext(TfsClientContext context) {
        this.context = context;
        this.fields = new WorkItemFields(this, context);
        FieldDefinitionImpl[] all = context.getRootTree().getFields();
        List stored = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            if (!all[i].isDenormalized()) {
                stored.add(all[i]);
            }
        }
        fields.addFields((FieldDefinitionImpl[]) stored.toArray(new FieldDefinitionImpl[stored.size()]));
        this.links = new WorkItemLinks(this);
        this.attachments = new WorkItemAttachments(this);
    }

    public WorkItemFields getFields() {
        return fields;
    }

    /**
     * These accessors return the same fields object under different names, so a change made
     * through one is seen through all of them.
     */
    public WorkItemFields getFieldStore() {
        return fields;
    }

    public WorkItemFields getFieldValues() {
        return fields;
    }

    public WorkItemFields getRevisionHolder() {
        return fields;
    }

    public WorkItemLinks getLinks() {
        return links;
    }

    public WorkItemAttachments getAttachments() {
        return attachments;
    }

    public RevisionList getRevisions() {
        return revisions;
    }

    public RevisionList getRevisionSink() {
        return revisions;
    }

    public TfsClientContext getClientContext() {
        return context;
    }

    public WorkItemClient getClient() {
        return context.getWorkItemClient();
    }

    public WorkItemType getType() {
        return getTypeImpl();
    }

    /**
     * The type named by System.WorkItemType in the project of System.AreaId, found on first use
     * when the work item did not come with its type.
     */
    public synchronized WorkItemTypeImpl getTypeImpl() {
        // The lock makes concurrent first calls resolve the type only once. setType can supply the
        // type beforehand, which skips the lookup.
        if (type == null) {
            // The area node gives the project by name, and that project's types give the type
            // named by System.WorkItemType, so both fields must hold values before the first call.
            ClassificationNode area = context.getRootNode().findNodeById(fields.getAreaId());
            type = (WorkItemTypeImpl) getClient().getProjects().getProjectByName(area.getProjectNode().getName())
                    .getWorkItemTypes().getByName(fields.getWorkItemType());
        }
        return type;
    }

    public synchronized void setType(WorkItemTypeImpl type) {
        this.type = type;
    }

    public String getUri() {
        // For an unsaved work item the id is 0, so the URI names item 0.
        return new ArtifactId("WorkItemTracking", "WorkItem", String.valueOf(fields.getId())).encodeUri();
    }

    /**
     * "Bug 12", or "New Bug" while the work item is not saved.
     */
    public String getDisplayName() {
        int id = fields.getId();
        return id == 0 ? "New " + fields.getWorkItemType() : fields.getWorkItemType() + " " + id;
    }

    /**
     * Reads the work item again when only some of its fields were read (a query's page of
     * results); a work item read by id, or created here, is left as it is.
     */
    public void open() {
        int id = fields.getId();
        // Revisions are the marker here: an item with an id but no revisions was only partly read.
        // An item with revisions, or with id 0, is not read again.
        if (id != 0 && revisions.getRevisionCount() == 0) {
            new WorkItemReader(context).read(this, id);
            // refresh runs after the read, so listeners hear about any dirty or valid change
            // before synchedToLatest.
            refresh();
            WorkItemStateListener[] toTell = listenerArray();
            for (int i = 0; i < toTell.length; i++) {
                toTell[i].synchedToLatest(this);
            }
        }
    }

    public boolean isDirty() {
        return fields.hasPendingChanges() || links.hasChanges() || attachments.hasChanges();
    }

    public boolean isValid() {
        return fields.isAllValid();
    }

    /**
     * Runs the type's rules over the fields, then tells the listeners what changed.
     */
    public void applyRules() {
        new RuleEngine(context).apply(this);
        refresh();
    }

    /**
     * Tells the listeners when the work item turned dirty or clean, valid or invalid.
     */
    public void refresh() {
        // dirty and valid hold the last state reported and start as clean and valid, so listeners
        // hear only transitions. For example, the first field change of a clean item sends
        // dirtyStateChanged(true) once, and later changes send nothing until the item is clean
        // again.
        boolean nowDirty = isDirty();
        boolean nowValid = isValid();
        // The listener array is a snapshot, so a listener may add or remove listeners inside its
        // callback without disturbing this loop.
        WorkItemStateListener[] toTell = listenerArray();
        if (nowDirty != dirty) {
            dirty = nowDirty;
            for (int i = 0; i < toTell.length; i++) {
                toTell[i].dirtyStateChanged(nowDirty, this);
            }
        }
        if (nowValid != valid) {
            valid = nowValid;
            for (int i = 0; i < toTell.length; i++) {
                toTell[i].validStateChanged(nowValid, this);
            }
        }
    }

    /**
     * Checks the fields by the rules, uploads new attachments and sends the changes; the fields
     * then hold what the server gave the new revision. Nothing is sent when nothing changed.
     */
    public void save() throws UnableToSaveException {
        // The rules run first so that the statuses checked below are current. The first field that
        // is not VALID stops the save before anything reaches the server.
        applyRules();
        for (Iterator i = fields.iterator(); i.hasNext();) {
            WorkItemField field = (WorkItemField) i.next();
            if (field.getStatus() != FieldStatus.VALID) {
                String message = "The field [" + field.getReferenceName() + "] of " + getDisplayName()
                        + " is not valid: " + field.getStatus();
                throw new UnableToSaveException(message, new FieldValueException(message, field.getStatus(), field.getValue()));
            }
        }
        // A valid item with no changes returns without uploading, sending, or telling listeners it
        // was saved.
        if (!isDirty()) {
            return;
        }
        // Area URIs are assigned and new files uploaded before the work item update is sent, so a
        // failed upload throws before the server gets any change.
        attachments.assignAreaUris();
        FileAttachment[] files = attachments.getFileAttachments();
        for (int i = 0; i < files.length; i++) {
            FileAttachmentImpl file = (FileAttachmentImpl) files[i];
            if (file.isNewlyCreated()) {
                try {
                    file.upload(context);
                } catch (IOException e) {
                    throw new UnableToSaveException("Unable to upload the file attachment ["
                            + file.getLocalFile().getAbsolutePath() + "]", e);
                }
            }
        }
        try {
            // A WorkItemException from sending becomes an UnableToSaveException with the same
            // message, and no listener is told of a save.
            new WorkItemSaveUpdate(this).sendUpdate();
        } catch (WorkItemException e) {
            throw new UnableToSaveException(e.getMessage(), e);
        }
        // refresh reports the item as clean if nothing pending is left, and then every listener
        // gets saved.
        refresh();
        WorkItemStateListener[] toTell = listenerArray();
        for (int i = 0; i < toTell.length; i++) {
            toTell[i].saved(this);
        }
    }

    public String getNextState(String action) {
        // The next state comes from the action and the current System.State value, and that value
        // includes an unsaved change.
        return getTypeImpl().getNextState((String) fields.getField("System.State").getValue(), action);
    }

    public synchronized void addWorkItemStateListener(WorkItemStateListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeWorkItemStateListener(WorkItemStateListener listener) {
        listeners.remove(listener);
    }

    private synchronized WorkItemStateListener[] listenerArray() {
        // The list is copied under the same lock as add and remove, so callers can iterate the
        // copy outside the lock.
        return (WorkItemStateListener[]) listeners.toArray(new WorkItemStateListener[listeners.size()]);
    }

    public String toString() {
        return getDisplayName();
    }
}
