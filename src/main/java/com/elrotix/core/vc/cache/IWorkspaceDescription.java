package com.elrotix.core.vc.cache;

import java.net.URI;

/**
 * A <code>IWorkspaceDescription</code> is a grouping of basic workspace info.
 * The primary user is the internal cache system in Elrotix.
 *
 * <p>If you wish to invalidate or access cached workspaces you should work
 * directly with the <code>CachedWorkspace</code> class and its associate
 * cache via {@link WorkspaceCache}.
 *
 * @see WorkspaceCache
 * @see CachedWorkspace
 */
public interface IWorkspaceDescription {

    /**
     * Returns the URI of the TFS server.
     * @return the server URI.
     */
    URI getServerURI();

    /**
     * The displayable name of the workspace.
     * @return the name of the workspace.
     */
    String getName();

    /**
     * The workspace owner's name.
     * @return the workspace owner's name.
     */
    String getOwner();

    /**
     * The name of the computer where this workspace should exist.
     * @return the name of the computer where this workspace should exist.
     */
    String getComputer();

    /**
     * A description of this workspace.
     * @return the workspace description.
     */
    String getComment();

}
