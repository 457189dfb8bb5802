/*
 * Identifies a workspace by the connection data held in ConnectionKey plus a workspace name, and
 * compares that name without regard to case. It can be built from a live workspace, from a cached
 * workspace, or from an instance id, user name and workspace name.
 */
package com.elrotix.core.vc;

import com.cdesg.util.Check;
import com.elrotix.core.ConnectionKey;
import com.elrotix.core.util.GUID;
import com.elrotix.core.vc.cache.CachedWorkspace;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.util.Locale;

/**
 * A {@link ConnectionKey} that also identifies a workspace by its name
 * (compared case-insensitively).
 *
 * See {@link ConnectionKey}.
 */
public class WorkspaceKey extends ConnectionKey {

    private final String workspaceName;

    public WorkspaceKey(AWorkspace workspace) {
        super(workspace.getClient().getConnection());
        this.workspaceName = workspace.getName();
    }

    public WorkspaceKey(CachedWorkspace workspace) {
        super(workspace);
        this.workspaceName = workspace.getName();
    }

    public WorkspaceKey(GUID instanceId, String authenticatedUserName, String workspaceName) {
        super(instanceId, authenticatedUserName);
        // Only this constructor checks the name for null; the other two take it straight from the
        // workspace.
        Check.notNull(workspaceName, "workspaceName");
        this.workspaceName = workspaceName;
    }

    public String getWorkspaceName() {
        return this.workspaceName;
    }

    public String toString() {
        return new StringBuffer()
                .append("WorkspaceKey: ")
                .append("workspaceName=[").append(this.workspaceName).append("], ")
                .append("instanceId=[").append(getInstanceId().getGUIDString()).append("], ")
                .append("user=[").append(getAuthenticatedUserName()).append("]")
                .toString();
    }

    public boolean equals(Object obj) {
        // The name is compared only after the connection fields held by the superclass have
        // matched.
        if (!super.equals(obj))
            return false;
        return this.workspaceName.equalsIgnoreCase(((WorkspaceKey)obj).workspaceName);
    }

    public int hashCode() {
        // Lowercasing with Locale.ROOT keeps the hash in step with the case-blind equals, so "Dev"
        // and "dev" hash alike.
        return 37 * super.hashCode() + this.workspaceName.toLowerCase(Locale.ROOT).hashCode();
    }
}
