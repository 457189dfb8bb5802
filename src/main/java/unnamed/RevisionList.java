package unnamed;

import com.elrotix.core.workitem.revision.Revision;
import com.elrotix.core.workitem.revision.RevisionCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * The revisions of a work item, oldest first. They are added newest first (RevisionRowWriter), so
 * each one goes before those already held.
 */
public class RevisionList implements RevisionCollection {
    private List revisions = new ArrayList();

    public synchronized void insertRevisionFirst(RevisionImpl revision) {
        revisions.add(0, revision);
    }

    public synchronized Revision getRevision(int index) {
        return (Revision) revisions.get(index);
    }

    public synchronized RevisionImpl getWorkItemRevision(int index) {
        return (RevisionImpl) revisions.get(index);
    }

    public synchronized int getRevisionCount() {
        return revisions.size();
    }

    public synchronized void clear() {
        revisions.clear();
    }
}
