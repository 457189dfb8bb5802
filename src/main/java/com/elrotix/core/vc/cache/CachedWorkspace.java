package com.elrotix.core.vc.cache;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.exceptions.ElrotixCoreException;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileMutability;
import com.elrotix.core.profiles.ProfileProperties;
import com.elrotix.core.util.GUID;
import com.elrotix.core.util.UserNameUtil;
import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Elrotix cached workspace information. This class also represents a workspace that was
 * returned from the QueryWorkspaces SOAP call.
 */
public final class CachedWorkspace implements IWorkspaceDescription, Comparable {
	private static final Log LOG = LogFactory.getLog(CachedWorkspace.class);

	private final Profile profile;
	private final GUID serverGUID;
	private final String name;
	private final String owner;
	private final String computer;
	private final String comment;

	/**
	 * Holds only the local items of non-cloaked working folders. Every method that matches paths
	 * or lists paths reads from this list.
	 */
	final List localPaths = new ArrayList();

	/**
	 * Creates a <code>CachedWorkspace</code> directly from a Workspace SOAP object,
	 * with all of the SOAP references stripped. This constructor can be used
	 * with the SOAP object returned from <code>QueryWorkspace</code>.
	 *
	 * @param workspace The workspace SOAP object.
	 */
	public CachedWorkspace(AWorkspace workspace) {
		Check.notNull(workspace, "workspace");
		this.profile = workspace.getClient().getConnection().getProfile(ProfileMutability.IMMUTABLE);
		this.serverGUID = workspace.getServerGUID();
		this.name = workspace.getName();
		this.owner = workspace.getOwner();
		this.computer = workspace.getComputer();
		this.comment = workspace.getComment();

		// Cloaked folders are left out so that isMapped never matches a path that is only covered
		// by a cloak.
		AWorkingFolder[] workingFolders = workspace.getWorkingFolders();
		// one local path per working folder that is not cloaked
		for(int j = 0; j != workingFolders.length; ++j)
			if(workingFolders[j].getType() != WorkingFolderType.Cloak)
				this.localPaths.add(workingFolders[j].getLocalItem());
	}

	/**
	 * Creates a <code>CachedWorkspace</code> with the provided data.
	 * An immutable copy of the <code>Profile</code> is stored and
	 * the local paths are copied.
	 *
	 * @param profile A profile associated with this workspace.
	 * @param serverGUID The server GUID.
	 * @param name The workspace name.
	 * @param owner The workspace owner.
	 * @param computer The workspace computer name.
	 * @param comment The workspace comment.
	 * @param localPaths The local paths that are mapped in this workspace.
	 */
	public CachedWorkspace(Profile profile, GUID serverGUID, String name, String owner, String computer, String comment, String[] localPaths) {

        Check.notNull(profile, "profile");
        Check.notNull(serverGUID, "serverGUID");
        Check.notNull(name, "name");
        Check.notNull(owner, "owner");
        Check.notNull(computer, "computer");
        // comment is not checked and may be null.
        Check.notNull(localPaths, "paths");

        // force profile to be immutable
        this.profile = profile.toImmutableProfile();
        this.serverGUID = serverGUID;
        this.name = name;
        this.owner = owner;
        this.computer = computer;
        this.comment = comment;
        // The array contents are copied, so later changes to the caller's array do not reach this
        // workspace.
        this.localPaths.addAll(Arrays.asList(localPaths));
    }

	/**
	 * Gives true for a mapped path itself or anything below it. Gives false when there are no
	 * mappings.
	 */
	public boolean isMapped(String fileName) {
		Check.notNull(fileName, "localPath");
		for (Iterator iter = this.localPaths.iterator(); iter.hasNext();) {
			String path = (String) iter.next();
			if (LocalPath.equals(path, fileName) || LocalPath.isChild(path, fileName)) {
				return true;
			}
		}
		return false;
	}

	public String[] getMappedLocalPaths() {
		// Each call returns a new array, so callers can change it freely.
		return (String[]) this.localPaths.toArray(new String[this.localPaths.size()]);
	}

	public Profile getProfile() {
		return getProfile(ProfileMutability.MUTABLE);
	}

	/**
	 * A null mutability is treated as MUTABLE. The stored profile stays immutable, and every call
	 * converts it again.
	 */
	public Profile getProfile(ProfileMutability mutability) {
		if (mutability == null)
			mutability = ProfileMutability.MUTABLE;

		return mutability.convert(this.profile);
	}

	public GUID getServerGUID() {
		return this.serverGUID;
	}

	/**
	 * SERVER_URL is parsed on every call. An unparseable value throws, and this also applies
	 * inside compareTo, remove and matchServerURI.
	 */
	public URI getServerURI() {
		try {
			return new URI(this.profile.getStringValue(ProfileProperties.SERVER_URL));
		}
		catch (URISyntaxException ex) {
			throw new ElrotixCoreException("Can't parse profile server string " + this.profile.getStringValue(ProfileProperties.SERVER_URL)
					+ " as URI");
		}
	}

	public String getName() {
		return this.name;
	}

	public String getOwner() {
		return this.owner;
	}

	public String getComputer() {
		return this.computer;
	}

	public String getComment() {
		return this.comment;
	}

	public boolean matchName(String workspaceName) {
		Check.notNull(workspaceName, "workspaceName");
		return this.name.equalsIgnoreCase(workspaceName);
	}

	public boolean matchOwner(String workspaceOwner) {
		Check.notNull(workspaceOwner, "workspaceOwner");
		// Only the cached owner is completed here, so callers must pass an already completed name,
		// as findWorkspaces does.
		return UserNameUtil.makeComplete(this.owner, null, true).equalsIgnoreCase(workspaceOwner);
	}

	public boolean matchComputer(String computerName) {
		Check.notNull(computerName, "computerName");
		return this.computer.equalsIgnoreCase(computerName);
	}

	public boolean matchServerURI(URI server) {
		Check.notNull(server, "server");
		return normalizeUri(getServerURI()).equals(normalizeUri(server));
	}

	private URI normalizeUri(URI uri) {
		Check.notNull(uri, "uri");
        try {
            return new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath() == null || uri.getPath().length() == 0 ? "/" : uri.getPath(),
                    uri.getQuery(), uri.getFragment());
        } catch (URISyntaxException ex) {
            LOG.error("Error building URI for matching", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns null when the query throws, leaving the cache alone. It also returns null when the
     * server does not report exactly one workspace, and then this entry is removed from the
     * persisted cache.
     */
    public final AWorkspace realize(VersionControlClient vcs) {
		Check.notNull(vcs, "client");
		AWorkspace[] workspaces;
		try {
			workspaces = vcs.queryWorkspaces(getName(), getOwner(), getComputer());
		}
		catch (Exception e) {
			LOG.error("Exception querying workspace '" + this.toString() + "'", e);
			return null;
		}

		if (workspaces != null && workspaces.length == 1 && workspaces[0] != null) {
			return workspaces[0];
		}

		// no single matching workspace on the server side, drop it from the cache
		WorkspaceCache cache = WorkspaceCache.load();
		// The cache is written only when an entry was actually removed. The key uses the client's
		// server GUID, not this workspace's.
		if (cache.remove(vcs.getServerGUID(), this.name, this.owner) != null) {
			cache.save();
		}
		return null;
	}

	/**
	 * Only serverGUID, name and owner count, compared case-sensitively. Computer, comment and
	 * paths are ignored, so "Dev" and "dev" differ here, although they share one WorkspaceCache
	 * key.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof CachedWorkspace) || obj == null) {
			return false;
		}

		if (obj == this) {
			return true;
		}

		CachedWorkspace w = (CachedWorkspace) obj;
		return (this.serverGUID == null ? w.serverGUID == null : this.serverGUID.equals(w.serverGUID))
				&& (this.name == null ? w.name == null : this.name.equals(w.name))
				&& (this.owner == null ? w.owner == null : this.owner.equals(w.owner));
	}

	public int hashCode() {
		int hash = 17;
		hash = 37 * hash + ((this.serverGUID == null) ? 0 : this.serverGUID.hashCode());
		hash = 37 * hash + ((this.name == null) ? 0 : this.name.hashCode());
		hash = 37 * hash + ((this.owner == null) ? 0 : this.owner.hashCode());
		return hash;
	}

	public String toString() {
		return this.serverGUID + ":" + this.name + ":" + this.owner + ":" + this.computer;
	}

    /**
     * Orders by server URI, then by name ignoring case, then by owner. Anything other than a
     * CachedWorkspace fails the cast.
     */
    public int compareTo(Object o) {
        CachedWorkspace other = (CachedWorkspace)o;

        Check.notNull(other, "other");

        int result = 0;
         // sort by server uri.
        URI server1 = this.getServerURI();
        URI server2 = other.getServerURI();
        if (server1 != null && server2 != null) {
            // URIs are compared as they are, without normalizeUri, so a trailing "/" changes the
            // order.
            result = server1.compareTo(server2);
            if (result != 0)
                return result;

            // server is the same, sort by workspace name
            String workspace1 = this.getName();
            String workspace2 = other.getName();
            if (workspace1 != null && workspace2 != null) {
                result = workspace1.compareToIgnoreCase(workspace2);
                if (result != 0)
                    return result;

                // workspace is the same, sort by workspace owner
				String owner_workspace1 = this.getOwner();
				String owner_workspace2 = other.getOwner();
				if (owner_workspace1 != null && owner_workspace1 != null) {
					result = workspace1.compareToIgnoreCase(workspace2);
					if (result != 0)
						return result;

					return this.getOwner().compareToIgnoreCase(other.getOwner());
				}
				else if (server1 != null) {
					return +1;
				}
				else {
					return -1;
				}
            } else if (workspace1 != null) {
                return +1; // the one without a workspace name is ordered first
            } else {
                return -1; // this one
            }
        } else if (server1 != null) {
            return +1; // the one without a server is ordered first
        } else {
            return -1; // this one
        }
    }

}
