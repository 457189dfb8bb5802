/*
 * Keeps work item revisions in a list for access by index and in a map keyed by the Date value of
 * field -4. The add methods and clear update both together. The value of field -4 must be a Date,
 * or adding throws ClassCastException.
 */
package unnamed;

import com.elrotix.core.workitem.revision.Revision;
import com.elrotix.core.workitem.revision.RevisionCollection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RevisionList implements RevisionCollection {

	private List revisions = new ArrayList();
	private Map revisionsByDate = new HashMap();

	public Revision getRevision(int index) {
		return (Revision) revisions.get(index);
	}

	public int getRevisionCount() {
		return revisions.size();
	}

	public void clear() {
		revisions.clear();
		revisionsByDate.clear();
	}

	public RevisionImpl getWorkItemRevision(int index) {
		return (RevisionImpl) revisions.get(index);
	}

	public void insertRevisionFirst(RevisionImpl revision) {
		revisions.add(0, revision);
		Date changeDate = (Date) revision.getField(-4)
				.getValue();
		// Two revisions with equal dates share one map key, so the revision stored last replaces
		// the earlier one in the map while both stay in the list.
		revisionsByDate.put(changeDate, revision);
	}

	public void addRevision(RevisionImpl revision) {
		revisions.add(revision);
		Date changeDate = (Date) revision.getField(-4)
				.getValue();
		revisionsByDate.put(changeDate, revision);
	}
}
