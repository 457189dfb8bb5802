/*
 * Builds a pending check-in from a workspace's checked changes. It derives the team projects those
 * changes touch and hands them with the note to a PendingCheckinNotes, then wraps the evaluator in
 * a PendingCheckinPolicies that points back at this object.
 */
package com.elrotix.core.pendingcheckin;

import com.cdesg.util.Check;
import com.elrotix.core.checkinpolicies.PolicyEvaluator;
import com.elrotix.core.vc.soapextensions.ACheckinNote;
import com.elrotix.core.vc.soapextensions.APendingChange;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.workitem.WorkItemCheckinInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A pending check-in of some of a workspace's pending changes: its note, checked against the note
 * fields of the team projects the checked changes touch, and its policies.
 */
public class StandardPendingCheckin implements PendingCheckin {

    private final PendingCheckinNotes notes;
    private final PendingCheckinPolicies policies;

    public StandardPendingCheckin(AWorkspace workspace, APendingChange[] allChanges, APendingChange[] checkedChanges,
            String comment, ACheckinNote note, WorkItemCheckinInfo[] workItems, PolicyEvaluator evaluator) {
        // Rejects a null workspace through Check.notNull before its client is read.
        Check.notNull(workspace, "workspace");
        this.notes = new PendingCheckinNotes(workspace.getClient(), getAffectedTeamProjects(checkedChanges), note);
        // notes is assigned before this escapes to PendingCheckinPolicies, so a call back through
        // getCheckinNotes finds it set.
        this.policies = new PendingCheckinPolicies(this, evaluator);
    }

    /**
     * The team projects ("$/Project") of the checked changes.
     */
    private static String[] getAffectedTeamProjects(APendingChange[] checkedChanges) {
        // LinkedHashSet drops duplicate projects and keeps first-seen order.
        Set<String> projects = new LinkedHashSet<String>();
        for (int i = 0; i < checkedChanges.length; i++) {
            String item = checkedChanges[i].getServerItem();
            // Searching from index 2 skips the leading "$/", so "$/Proj/src/A.java" gives
            // "$/Proj", and "$/Proj" with no further slash is kept whole.
            int slash = item.indexOf('/', 2);
            projects.add(slash < 0 ? item : item.substring(0, slash));
        }
        return projects.toArray(new String[projects.size()]);
    }

    public PendingCheckinNotes getCheckinNotes() {
        return notes;
    }

    public PendingCheckinPolicies getCheckinPolicies() {
        return policies;
    }
}
