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
 * A pending check-in of some of a workspace's pending changes, with its comment, note, work items
 * and policies.
 */
public class StandardPendingCheckin implements PendingCheckin {

    private final AWorkspace workspace;
    private final APendingChange[] allChanges;
    private final APendingChange[] checkedChanges;
    private final String comment;
    private final WorkItemCheckinInfo[] workItems;
    private final PendingCheckinNotes notes;
    private final PendingCheckinPolicies policies;

    public StandardPendingCheckin(AWorkspace workspace, APendingChange[] allChanges, APendingChange[] checkedChanges,
            String comment, ACheckinNote note, WorkItemCheckinInfo[] workItems, PolicyEvaluator evaluator) {
        Check.notNull(workspace, "workspace");
        this.workspace = workspace;
        this.allChanges = allChanges;
        this.checkedChanges = checkedChanges;
        this.comment = comment;
        this.workItems = workItems;
        this.notes = new PendingCheckinNotes(workspace.getClient(), getAffectedTeamProjects(), note);
        this.policies = new PendingCheckinPolicies(this, evaluator);
    }

    public AWorkspace getWorkspace() {
        return workspace;
    }

    public APendingChange[] getAllChanges() {
        return allChanges;
    }

    public APendingChange[] getCheckedChanges() {
        return checkedChanges;
    }

    public String getComment() {
        return comment;
    }

    public WorkItemCheckinInfo[] getWorkItems() {
        return workItems;
    }

    /**
     * The team projects ("$/Project") of the checked changes.
     */
    public String[] getAffectedTeamProjects() {
        Set<String> projects = new LinkedHashSet<String>();
        for (int i = 0; i < checkedChanges.length; i++) {
            String item = checkedChanges[i].getServerItem();
            int slash = item.indexOf('/', 2);
            projects.add(slash < 0 ? item : item.substring(0, slash));
        }
        return (String[]) projects.toArray(new String[projects.size()]);
    }

    public PendingCheckinNotes getCheckinNotes() {
        return notes;
    }

    public PendingCheckinPolicies getCheckinPolicies() {
        return policies;
    }
}
