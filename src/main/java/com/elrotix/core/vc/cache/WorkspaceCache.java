package com.elrotix.core.vc.cache;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;
import com.elrotix.core.util.UserNameUtil;
import com.elrotix.core.util.settings.SettingsStore;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.settings.SettingsLocation;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Repository of cached Workspaces.
 */
public final class WorkspaceCache {
	private static final Log LOG = LogFactory.getLog(WorkspaceCache.class);

	/**
	 * All instances share this one store, and every load and save goes through the same
	 * "workspaces2.xml" file.
	 */
	private static final SettingsStore settings = new SettingsStore(new SettingsLocation("Elrotix", "workspaces"));

	/**
	 * Map of CachedWorkspaces, key is a CacheKey, which is the unique key for a workspace
	 */
	private final Map workspaces = new HashMap();

	/**
	 * All three parts are required. The GUID must match exactly, while the name and owner are
	 * compared ignoring case.
	 */
	private static class CacheKey {
		private final GUID serverGuid;

		private final String workspaceName;

		private final String workspaceOwner;

		public CacheKey(GUID serverGuid, String workspaceName, String workspaceOwner) {
			Check.notNull(serverGuid, "serverGuid");
			Check.notNull(workspaceName, "workspaceName");
			Check.notNull(workspaceOwner, "workspaceOwner");
			this.serverGuid = serverGuid;
			this.workspaceName = workspaceName;
			this.workspaceOwner = workspaceOwner;
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}

			if (!(obj instanceof CacheKey)) {
				return false;
			}

			CacheKey other = (CacheKey) obj;
			return this.serverGuid.equals(other.serverGuid) && this.workspaceName.equalsIgnoreCase(other.workspaceName)
					&& this.workspaceOwner.equalsIgnoreCase(other.workspaceOwner);
		}

		public int hashCode() {
			int hash = 17;
			hash = 37 * hash + this.serverGuid.hashCode();
			// The name and owner are lowercased so the hash agrees with equalsIgnoreCase in
			// equals.
			hash = 37 * hash + this.workspaceName.toLowerCase(Locale.ROOT).hashCode();
			hash = 37 * hash + this.workspaceOwner.toLowerCase(Locale.ROOT).hashCode();
			return hash;
		}
	}

	/**
	 * Loads the contents of the workspace cache from persistent storage. In the
	 * event of a failure an empty workspace cache is returned.
	 * 
	 * @return The <code>WorkspaceCache</code> from persistent storage.
	 */
	public static WorkspaceCache load() {
		// Lookup order: the current file, then migration from an older settings location, then
		// legacy data. This method never returns null; any failure gives an empty cache.
		if (!settings.getLocation().getComponentFile("workspaces2.xml").exists()) {
			settings.getLocation().migrate("workspaces2.xml");
			// Checked again because migrate may have created the file.
			if (!settings.getLocation().getComponentFile("workspaces2.xml").exists()) {
				WorkspaceCache cache = null;

				try {
					cache = WorkspaceCacheMigration.createWorkspaceCacheFromLegacyData();

					// Do a save if it exists.
					if (cache != null) {
						// Saving at once means the next load reads the file instead of migrating
						// again.
						cache.save();
					}
				}
				catch (Exception e) {
					LOG.warn("unable to migrate legacy profile data", e);
				}

				if (cache == null) {
					cache = new WorkspaceCache();
				}

				return cache;
			}
		}

		try {
			// Blocks until the file lock is free. If deserializing fails, an empty cache is
			// returned, and the next save overwrites the file.
			return (WorkspaceCache) settings.deserializeObject("workspaces2.xml", SettingsStore.LockMode.WAIT_FOREVER, null,
					new WorkspaceCacheSerializer());
		}
		catch (Exception e) {
			LOG.warn("unable to load workspace cache", e);
			return new WorkspaceCache();
		}
	}

	public WorkspaceCache() {
	}

	public WorkspaceCache(CachedWorkspace[] initialWorkspaces) {
		Check.notNull(initialWorkspaces, "initialWorkspaces");
		// All access to the map synchronizes on the map itself.
		synchronized (this.workspaces) {
			for (int i = 0; i != initialWorkspaces.length; ++i) {
				// A later entry with an equal key, ignoring case, replaces an earlier one.
				CacheKey key = new CacheKey(initialWorkspaces[i].getServerGUID(), initialWorkspaces[i].getName(), initialWorkspaces[i].getOwner());
				this.workspaces.put(key, initialWorkspaces[i]);
			}
		}
	}

	/**
	 * Serializes the cache to disk. If the save fails, this class simply logs
	 * the failure and returns without throwing anything. This method waits
	 * forever to take a lock on the file.
	 */
	public void save() {
		try {
			// A failure is only logged, so callers cannot tell whether the data was persisted.
			settings.serializeObject("workspaces2.xml", this, SettingsStore.LockMode.WAIT_FOREVER, null, new WorkspaceCacheSerializer());
		}
		catch (Exception e) {
			LOG.warn("unable to save profile cache", e);
		}
	}

	/**
	 * Returns the currently cached workspaces.
	 * 
	 * @return The currently cached workspaces or an empty array.
	 */
	public CachedWorkspace[] getWorkspaces() {
		synchronized (this.workspaces) {
			// Returns a snapshot array. Its order follows the HashMap and is unspecified.
			return (CachedWorkspace[]) this.workspaces.values().toArray(new CachedWorkspace[this.workspaces.size()]);
		}
	}

	/**
	 * Removes a <code>CachedWorkspace</code> from the cache.
	 * 
	 * @param workspace The workspace to remove.
	 * 
	 * @return The <code>CachedWorkspace</code> for this workspace or null if not
	 *         found.
	 */
	public CachedWorkspace remove(AWorkspace workspace) {
		Check.notNull(workspace, "workspace");
		return remove(workspace.getServerGUID(), workspace.getName(), workspace.getOwner());
	}

	/**
	 * Removes a <code>CachedWorkspace</code> for the given Server GUID, cached workspace
	 * name, and workspace owner.
	 * 
	 * @param serverGUID
	 *            The GUID of the team foundation server
	 * @param name
	 *            The name of the workspace
	 * @param owner
	 *            The owner of the workspace
	 * 
	 * @return The <code>CachedWorkspace</code> for this workspace or null if not found.
	 */
	public CachedWorkspace remove(GUID serverGUID, String name, String owner) {
		// Null arguments are rejected by the CacheKey constructor.
		CacheKey key = new CacheKey(serverGUID, name, owner);
		synchronized (this.workspaces) {
			return (CachedWorkspace) this.workspaces.remove(key);
		}
	}

	/**
	 * Removes all <code>CachedWorkspace</code>s that match the specified server URI, cached workspace
	 * name, and workspace owner.  All parameters are optional.
	 * 
	 * <p>You can not use wildcards when searching for workspace names or workspace owners.  These are compared
	 * using a case-insensitive exact match.
	 * 
	 * 
	 * @param server server uri or null
	 * @param name name of the workspace or null
	 * @param owner The owner of the workspace or null
	 * 
	 * @return The list of <code>CachedWorkspace</code>s that match the parameters, or an empty list if no entries are found.
	 */
	public CachedWorkspace[] remove(URI server, String name, String owner) {

		// Each null parameter matches everything. With all three null, every entry is removed.
		List deletedWorkspaces = new ArrayList();

		synchronized (this.workspaces) {
			for (Iterator keysIter = this.workspaces.keySet().iterator(); keysIter.hasNext();) {
				Object cacheKey = keysIter.next();

				CachedWorkspace workspace = (CachedWorkspace) this.workspaces.get(cacheKey);

				// workspace's server's uri
				URI cachedServer = workspace.getServerURI();

				if ((server == null || AWorkspace.matchServerURI(server, cachedServer)) && (name == null || AWorkspace.matchName(name, workspace.getName()))
						&& (owner == null || AWorkspace.matchOwner(owner, workspace.getOwner()))) {

					// Entries are removed through the iterator so the iteration over the key set
					// stays valid.
					keysIter.remove();
					deletedWorkspaces.add(workspace);
				}
			}

		}

		return (CachedWorkspace[]) deletedWorkspaces.toArray(new CachedWorkspace[deletedWorkspaces.size()]);
	}

	/**
	 * Queries for cached workspaces that match the specified workspace name,
	 * owner, and computer.
	 * 
	 * @param workspaceName
	 *            The workspace name. No wildcards are allowed. Required
	 * @param workspaceOwner
	 *            The workspace owner. No wildcards are allowed. Optional
	 * @param computer
	 *            The computer name. No wildcards are allowed. Optional
	 * @param server
	 *            The server for this workspace. Optional
	 * 
	 * @return The list of matching <code>CachedWorkspace</code>s.
	 */
	public CachedWorkspace[] findWorkspaces(String workspaceName, String workspaceOwner, String computer, URI server) {
		Check.notNull(workspaceName, "workspaceName");

		List workspaceList = new ArrayList();
		// The owner is completed once, outside the loop. matchOwner completes the cached side.
		String completeOwner = workspaceOwner != null ? UserNameUtil.makeComplete(workspaceOwner, null, true) : null;

		synchronized (this.workspaces) {
			Iterator it = this.workspaces.values().iterator();
			while (it.hasNext()) {
				CachedWorkspace workspace = (CachedWorkspace) it.next();

				// After the check above, workspaceName is never null, so the name filter always
				// applies.
				if (workspaceName != null && !workspace.matchName(workspaceName)) {
					continue;
				}
				if (completeOwner != null && !workspace.matchOwner(completeOwner)) {
					continue;
				}
				if (computer != null && !workspace.matchComputer(computer)) {
					continue;
				}
				if (server != null && !workspace.matchServerURI(server)) {
					continue;
				}

				workspaceList.add(workspace);
			}
		}

		return (CachedWorkspace[]) workspaceList.toArray(new CachedWorkspace[workspaceList.size()]);
	}

	/**
	 * Finds the first cached workspace that matches the given local path and
	 * computer name. This method is useful when you need to lookup a workspace
	 * using only the path and computer name.
	 * 
	 * @param localItem
	 *            The local path for the workspace. Required
	 * @param computer
	 *            The computer name to be used in the match. Optional.
	 * 
	 * @return The matching cached workspace. Returns null if no workspace is
	 *         found.
	 */
	public CachedWorkspace findCachedWorkspaceForPathAndHostname(String localItem, String computer) {
		Check.notNull(localItem, "localPath");

		synchronized (this.workspaces) {
			Iterator it = this.workspaces.values().iterator();
			while (it.hasNext()) {
				CachedWorkspace workspace = (CachedWorkspace) it.next();
				if (computer != null && !workspace.matchComputer(computer)) {
					continue;
				}

				// The first match in HashMap order is returned. When mappings overlap, which
				// workspace wins is unspecified.
				if (workspace.isMapped(localItem)) {
					return workspace;
				}
			}
		}
		return null;
	}

	/**
	 * Locates the workspace whose mappings match the given path. This method
	 * differs from <code>findCachedWorkspaceForPathAndHostname</code> in that
	 * it does not take the computer into account. In the event that the path
	 * matches multiple workspaces, this method will return the first match.
	 * 
	 * @param localPath
	 *            The local path to look up. Required
	 * 
	 * @return The cached workspace matching the given path, or null if none.
	 */
	public CachedWorkspace findCachedWorkspace(String localPath) {
		Check.notNull(localPath, "localPath");
		synchronized (this.workspaces) {
			for (Iterator it = this.workspaces.values().iterator(); it.hasNext();) {
				CachedWorkspace workspace = (CachedWorkspace) it.next();
				if (workspace.isMapped(localPath)) {
					return workspace;
				}
			}
		}
		return null;
	}

	/**
	 * Updates the cache with the given workspace. The cached workspace matches
	 * the given workspace's <code>serverGUID</code>, <code>name</code>, and
	 * <code>owner</code>.
	 * 
	 * @param workspace workspace to update in the cache.
	 *            Required.
	 */
	public void updateOrAdd(AWorkspace workspace) {
		updateOrAdd(workspace, null);
	}

	/**
	 * Updates the cache with the given workspace. The cached workspace matches
	 * the given workspace's <code>serverGUID</code>, <code>name</code>, and
	 * <code>owner</code>. The previous name of the current workspace can be
	 * provided (when renamed).
	 * 
	 * @param workspace
	 *            workspace to update in the cache. Required.
	 * @param previousWorkspaceName
	 *            The previous name of the current workspace, used to find
	 *            and re-key the cached entry if the workspace was renamed.
	 *            Optional.
	 * 
	 * @return the previously cached workspace that was replaced, or null if
	 *         there was none.
	 */
	public CachedWorkspace updateOrAdd(AWorkspace workspace, String previousWorkspaceName) {

		// Changes stay in memory until save is called.
		Check.notNull(workspace, "workspace");

		// Creates a cached workspace from the AWorkspace information.
		CachedWorkspace newCache = new CachedWorkspace(workspace);

		// initialize old key with current workspace name,  assumes workspace has not been renamed
		CacheKey oldCacheKey = new CacheKey(newCache.getServerGUID(), (previousWorkspaceName != null) ? previousWorkspaceName : newCache.getName(),
				newCache.getOwner());

		// always attempt to create a new key with the current name of the workspace
		CacheKey newCacheKey = new CacheKey(newCache.getServerGUID(), newCache.getName(), newCache.getOwner());

		CachedWorkspace oldcache;
		synchronized (this.workspaces) {
			// assume that we are going to find / replace the cached workspace
			// from the old workspace name
			oldcache = (CachedWorkspace) this.workspaces.get(oldCacheKey);

			// replace old cached workspace
			if (oldcache != null) {
				// Needed on a rename, because the entry under the old name would otherwise stay
				// next to the new one. Any entry already under the new name is replaced by put and
				// is not returned.
				this.workspaces.remove(oldCacheKey);
			}

			// add a new workspace, if the workspace name has changed a new key will be created
			this.workspaces.put(newCacheKey, newCache);
		}
		return oldcache;
	}

}
