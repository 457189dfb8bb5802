/*
 * Client of the version control repository service. Each query converts the wrapper specs to
 * generated beans, calls the RepositorySoap proxy, maps any ProxyException through
 * VersionControlExceptionMapper, and wraps the returned beans into the A-prefixed types. Failures
 * the server returns alongside results are not thrown; they are fired as non-fatal errors on the
 * event engine. The connection supplies the server's instance id, registration lookups, the TF
 * proxy settings and the shared HttpClient used for downloads. The local workspace cache is
 * updated when workspaces are created or deleted.
 */
package com.elrotix.core;

import com.cdesg.util.Check;
import com.elrotix.core.exceptions.mappers.VersionControlExceptionMapper;
import com.elrotix.core.util.GUID;
import com.elrotix.core.clients.RegistrationIds;
import com.elrotix.core.vc.BoundedExecutor;
import com.elrotix.core.vc.DownloadProxyException;
import com.elrotix.core.vc.ServerPath;
import com.elrotix.core.vc.SupportedFeatures;
import com.elrotix.core.vc.events.EventEngine;
import com.elrotix.core.vc.events.EventSource;
import com.elrotix.core.vc.soapextensions.AChangeset;
import com.elrotix.core.vc.soapextensions.AFailure;
import com.elrotix.core.vc.soapextensions.AItem;
import com.elrotix.core.vc.soapextensions.AItemSet;
import com.elrotix.core.vc.soapextensions.ALabelResult;
import com.elrotix.core.vc.soapextensions.AMergeCandidate;
import com.elrotix.core.vc.soapextensions.APendingSet;
import com.elrotix.core.vc.soapextensions.AShelveset;
import com.elrotix.core.vc.soapextensions.AShelvesetComparator;
import com.elrotix.core.vc.soapextensions.AVersionControlLabel;
import com.elrotix.core.vc.soapextensions.AWorkingFolder;
import com.elrotix.core.vc.soapextensions.AWorkspace;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.ADownloadSpec;
import com.elrotix.core.vc.specs.ALabelItemSpec;
import com.elrotix.core.vc.specs.version.ALatestVersionSpec;
import com.elrotix.core.vc.specs.version.AVersionSpec;
import com.elrotix.core.vc.cache.WorkspaceCache;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DeletedState;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Failure;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSet;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelChildOption;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelResult;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.MergeCandidate;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingSet;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositorySoap;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Shelveset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionControlLabel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Workspace;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfFailureHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfLabelResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfPendingSetHolder;

import edu.emory.mathcs.backport.java.util.concurrent.Executor;
import edu.emory.mathcs.backport.java.util.concurrent.Executors;
import edu.emory.mathcs.backport.java.util.concurrent.ThreadFactory;

import java.io.IOException;
import java.net.SocketException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;

import unnamed.ChangesetIterator;

/**
 * The version control client of a connection: wraps the repository SOAP proxy, passing each
 * ProxyException through the exception mapper, and holds the event engine of version control.
 */
public class VersionControlClient {

	/** Uploads and downloads that run at once. */
	private static final int MAX_TRANSFER_THREADS = 5;

	/**
	 * Given at construction and never replaced; every server call goes through it.
	 */
	private final RepositorySoap proxy;
	private final TFSConnection connection;
	private final EventEngine eventEngine;
	/**
	 * Null until getServerSupportedFeatures first succeeds, so a failed call leaves it null and
	 * the next call asks the server again.
	 */
	private SupportedFeatures serverSupportedFeatures;
	private Executor transferExecutor;

	public VersionControlClient(RepositorySoap proxy, TFSConnection connection) {
		Check.notNull(proxy, "proxy");
		Check.notNull(connection, "connection");
		this.proxy = proxy;
		this.connection = connection;
		// The engine is made last, after proxy and connection are set, and is given this client.
		this.eventEngine = new EventEngine(this);
	}

	public RepositorySoap getProxy() {
		return proxy;
	}

	public TFSConnection getConnection() {
		return connection;
	}

	public EventEngine getEventEngine() {
		return eventEngine;
	}

	/**
	 * The server's identity, the same as the connection's instance id.
	 */
	public GUID getServerGUID() {
		// Delegates to the connection, which caches the id once it is known; every workspace this
		// client wraps gets this value.
		return connection.getInstanceId();
	}

	/**
	 * The optional features the server supports, asked of the server once.
	 */
	public synchronized SupportedFeatures getServerSupportedFeatures() {
		if (serverSupportedFeatures == null) {
			try {
				// The server gives the features as an int of flags, which fromIntFlags turns into
				// a SupportedFeatures value.
				serverSupportedFeatures = SupportedFeatures.fromIntFlags(proxy.getRepositoryProperties().getSupportedFeatures());
			} catch (ProxyException e) {
				throw VersionControlExceptionMapper.map(e);
			}
		}
		return serverSupportedFeatures;
	}

	/**
	 * Runs the upload and download workers, a few at a time, on daemon threads.
	 */
	public synchronized Executor getUploadDownloadWorkerExecutor() {
		if (transferExecutor == null) {
			// A cached pool grows without limit, so BoundedExecutor caps the work at
			// MAX_TRANSFER_THREADS tasks at once. The daemon flag means transfer threads do not
			// keep the JVM from exiting.
			transferExecutor = new BoundedExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "version control transfer");
					t.setDaemon(true);
					return t;
				}
			}), MAX_TRANSFER_THREADS);
		}
		return transferExecutor;
	}

	/**
	 * The URI of the registered VersionControl service interface (Download or Upload), resolved
	 * against the server's URI.
	 */
	public URI getServiceURI(String serviceInterface) {
		// Looked up in registration under the version control tool id.
		String url = connection.getRegistrationClient().getServiceInterfaceUrl(RegistrationIds.VERSION_CONTROL_TOOL_ID,
				serviceInterface);
		if (url == null) {
			throw new VersionControlException("The server registers no " + serviceInterface + " service for version control.");
		}
		return connection.getURI().resolve(url);
	}

	/**
	 * Starts the download of the content the spec names, through the connection's TF proxy (at the
	 * same path as on the server) while one is available; the caller reads the response, then
	 * calls finishDownloadRequest, or abortDownloadRequest if it stops early.
	 * @throws DownloadProxyException if the download through the TF proxy fails; the caller records
	 *             the failure and tries again, which then goes to the server
	 */
	public GetMethod beginDownloadRequest(ADownloadSpec spec) throws DownloadProxyException, SocketException {
		URI download = getServiceURI(RegistrationIds.VERSION_CONTROL_DOWNLOAD_SERVICE_INTERFACE);
		TFProxyServerSettings proxySettings = connection.getTFProxyServerSettings();
		// The TF proxy is used only while isAvailable holds; recordDownloadProxyFailure is what
		// turns it off for a while.
		boolean viaProxy = proxySettings != null && proxySettings.isAvailable();
		String url = download.toString();
		if (viaProxy) {
			// This local holds the TF proxy URL string and hides the proxy field within the block.
			String proxy = proxySettings.getUrl();
			url = (proxy.endsWith("/") ? proxy.substring(0, proxy.length() - 1) : proxy) + download.getRawPath();
		}
		GetMethod method = new GetMethod(url);
		method.setQueryString(spec.getQueryString());
		try {
			// Runs on the connection's shared HttpClient. On success the connection stays held
			// until finishDownloadRequest or abortDownloadRequest releases it.
			int status = connection.getHttpClient().executeMethod(method);
			if (status != HttpStatus.SC_OK) {
				// Released before throwing, because the caller never receives the method when the
				// request fails.
				method.releaseConnection();
				String message = "Download of " + spec.getQueryString() + " from " + url + " failed: HTTP " + status + " "
						+ method.getStatusText();
				// The exception type tells the caller whether to record a proxy failure and retry
				// against the server.
				throw viaProxy ? new DownloadProxyException(message) : new VersionControlException(message);
			}
		} catch (IOException e) {
			method.releaseConnection();
			if (viaProxy) {
				throw new DownloadProxyException("Download from the TF proxy " + url + " failed: " + e.getMessage(), e);
			}
			// A direct download lets a SocketException out unchanged, as declared, while other I/O
			// errors are wrapped in VersionControlException.
			if (e instanceof SocketException) {
				throw (SocketException) e;
			}
			throw new VersionControlException(e);
		}
		return method;
	}

	/**
	 * Makes the connection's TF proxy unavailable for its retry interval, so that downloads go to
	 * the server itself meanwhile.
	 */
	public void recordDownloadProxyFailure() {
		TFProxyServerSettings proxySettings = connection.getTFProxyServerSettings();
		if (proxySettings != null) {
			proxySettings.recordFailure();
		}
	}

	public void finishDownloadRequest(GetMethod method) {
		method.releaseConnection();
	}

	public void abortDownloadRequest(GetMethod method) {
		// abort ends the transfer, so the unread rest of the body is not read before the
		// connection is released.
		method.abort();
		method.releaseConnection();
	}

	/**
	 * Tells the listeners of each failure the server returned, as a non-fatal error.
	 */
	public void reportFailures(AWorkspace workspace, Failure[] failures) {
		// The array must not be null; the private overload below checks a holder's value first.
		// Each failure becomes its formatted message inside a new VersionControlException.
		for (int i = 0; i < failures.length; i++) {
			eventEngine.fireNonFatalError(EventSource.newFromHere(), workspace,
					new VersionControlException(new AFailure(failures[i]).getFormattedMessage()));
		}
	}

	/**
	 * Creates the workspace on the server and adds it to the local workspace cache.
	 */
	public AWorkspace createWorkspace(AWorkingFolder[] workingFolders, String comment, String computer, String name,
			String owner) {
		Check.notNullOrEmpty(name, "name");
		Check.notNullOrEmpty(owner, "owner");
		Check.notNullOrEmpty(computer, "computer");
		// A null folder list is checked as an empty one, but the null itself is still passed to
		// the AWorkspace constructor.
		AWorkspace.checkDepthOneMappingSupported(this, workingFolders == null ? new AWorkingFolder[0] : workingFolders);

		AWorkspace requested = new AWorkspace(workingFolders, comment, computer, name, owner, this);
		Workspace created;
		try {
			created = proxy.createWorkspace(requested.getWorkspace());
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		// The server's answer is wrapped, not the requested object, so fields the server filled in
		// are kept; getServerGUID may call registration here.
		AWorkspace workspace = new AWorkspace(created, getServerGUID(), this);

		// The cache is touched only after the server call has succeeded, and it is loaded, updated
		// and saved on every create.
		WorkspaceCache cache = WorkspaceCache.load();
		cache.updateOrAdd(workspace, null);
		cache.save();
		return workspace;
	}

	/**
	 * The workspaces matching the given name, owner and computer; a null argument matches any.
	 */
	public AWorkspace[] queryWorkspaces(String name, String owner, String computer) {
		Workspace[] found;
		try {
			// The server filters by owner and computer only; the name is matched here, per
			// workspace.
			found = proxy.queryWorkspaces(owner, computer);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}

		List<AWorkspace> result = new ArrayList<AWorkspace>();
		for (int i = 0; found != null && i < found.length; i++) {
			// Name matching is delegated to AWorkspace.matchName, with the server's name as its
			// second argument.
			if (name == null || AWorkspace.matchName(name, found[i].getName())) {
				result.add(new AWorkspace(found[i], getServerGUID(), this));
			}
		}
		return result.toArray(new AWorkspace[result.size()]);
	}

	/**
	 * Deletes the workspace on the server and drops it from the local workspace cache.
	 */
	public void deleteWorkspace(AWorkspace workspace) {
		Check.notNull(workspace, "workspace");
		try {
			proxy.deleteWorkspace(workspace.getName(), workspace.getOwner());
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		WorkspaceCache cache = WorkspaceCache.load();
		// The cache is saved only when remove found the workspace in it.
		if (cache.remove(workspace) != null) {
			cache.save();
		}
	}

	public AItemSet queryItems(String workspaceName, String workspaceOwner, String path) {
		// Uses the defaults: the path alone, the latest version, non-deleted items of any type,
		// and no download URLs.
		return queryItems(workspaceName, workspaceOwner, path, RecursionType.None, new ALatestVersionSpec(), DeletedState.NonDeleted,
				ItemType.Any, false);
	}

	public AItemSet queryItems(String workspaceName, String workspaceOwner, String path, RecursionType recursion,
			AVersionSpec version, DeletedState deletedState, ItemType itemType, boolean generateDownloadUrls) {
		// One spec yields one item set, hence the [0].
		return queryItems(workspaceName, workspaceOwner, new AItemSpec[] { new AItemSpec(path, recursion) }, version,
				deletedState, itemType, generateDownloadUrls)[0];
	}

	/**
	 * Workspace name and owner may be null, for server paths only.
	 */
	public AItemSet[] queryItems(String workspaceName, String workspaceOwner, AItemSpec[] items, AVersionSpec version,
			DeletedState deletedState, ItemType itemType, boolean generateDownloadUrls) {
		ItemSet[] sets;
		try {
			sets = proxy.queryItems(workspaceName, workspaceOwner, toItemSpecs(items), version.getVersionSpec(), deletedState,
					itemType, generateDownloadUrls);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		// There is one AItemSet per spec, in the order the specs were sent, and a null item list
		// in a set becomes an empty array.
		AItemSet[] result = new AItemSet[sets.length];
		for (int i = 0; i < sets.length; i++) {
			Item[] beans = sets[i].getItems() != null ? sets[i].getItems() : new Item[0];
			AItem[] wrapped = new AItem[beans.length];
			for (int j = 0; j < beans.length; j++) {
				wrapped[j] = new AItem(beans[j]);
			}
			result[i] = new AItemSet(sets[i].getQueryPath(), sets[i].getPattern(), wrapped);
		}
		return result;
	}

	/**
	 * The pending sets of the query workspace and owner under the paths.
	 */
	public APendingSet[] queryPendingSets(String workspaceName, String workspaceOwner, String[] paths, RecursionType recursion,
			boolean generateDownloadUrls, String queryWorkspaceName, String queryOwner) {
		return queryPendingSets(workspaceName, workspaceOwner, AItemSpec.fromStrings(paths, recursion), generateDownloadUrls,
				queryWorkspaceName, queryOwner);
	}

	public APendingSet[] queryPendingSets(String workspaceName, String workspaceOwner, AItemSpec[] items,
			boolean generateDownloadUrls, String queryWorkspaceName, String queryOwner) {
		ArrayOfPendingSetHolder result = new ArrayOfPendingSetHolder();
		ArrayOfFailureHolder failures = new ArrayOfFailureHolder();
		try {
			// The proxy takes the query workspace and owner before the item specs, in a different
			// order from this method's parameters.
			proxy.queryPendingSets(workspaceName, workspaceOwner, queryWorkspaceName, queryOwner, toItemSpecs(items),
					generateDownloadUrls, result, failures);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		// Failures go to the event listeners with no workspace, and the call still returns
		// whatever pending sets came back.
		reportFailures(null, failures);
		// Returns null, not an empty array, when there are no pending sets.
		return wrap(result.value);
	}

	public APendingSet[] queryShelvedChanges(String workspaceName, String workspaceOwner, String shelvesetName,
			String shelvesetOwner, String[] paths, RecursionType recursion, boolean generateDownloadUrls) {
		return queryShelvedChanges(workspaceName, workspaceOwner, shelvesetName, shelvesetOwner,
				AItemSpec.fromStrings(paths, recursion), generateDownloadUrls);
	}

	public APendingSet[] queryShelvedChanges(String workspaceName, String workspaceOwner, String shelvesetName,
			String shelvesetOwner, AItemSpec[] items, boolean generateDownloadUrls) {
		ArrayOfPendingSetHolder result = new ArrayOfPendingSetHolder();
		ArrayOfFailureHolder failures = new ArrayOfFailureHolder();
		try {
			proxy.queryShelvedChanges(workspaceName, workspaceOwner, shelvesetName, shelvesetOwner, toItemSpecs(items),
					generateDownloadUrls, result, failures);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		reportFailures(null, failures);
		return wrap(result.value);
	}

	public ALabelResult[] createLabel(String workspaceName, String workspaceOwner, AVersionControlLabel label,
			ALabelItemSpec[] items, LabelChildOption children) {
		// items must not be null; each wrapper supplies its generated LabelItemSpec.
		LabelItemSpec[] specs = new LabelItemSpec[items.length];
		for (int i = 0; i < items.length; i++) {
			specs[i] = items[i].getLabelItemSpec();
		}
		ArrayOfLabelResultHolder result = new ArrayOfLabelResultHolder();
		ArrayOfFailureHolder failures = new ArrayOfFailureHolder();
		try {
			proxy.labelItem(workspaceName, workspaceOwner, label.getVersionControlLabel(), specs, children, result, failures);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		reportFailures(null, failures);
		// Label results come back as an empty array when there are none, unlike pending sets,
		// which come back as null.
		return wrap(result.value);
	}

	public ALabelResult[] unlabelItem(String workspaceName, String workspaceOwner, String labelName, String labelScope,
			AItemSpec[] items, AVersionSpec version) {
		ArrayOfLabelResultHolder result = new ArrayOfLabelResultHolder();
		ArrayOfFailureHolder failures = new ArrayOfFailureHolder();
		try {
			proxy.unlabelItem(workspaceName, workspaceOwner, labelName, labelScope, toItemSpecs(items), version.getVersionSpec(),
					result, failures);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		reportFailures(null, failures);
		return wrap(result.value);
	}

	public AVersionControlLabel[] queryLabels(String workspaceName, String workspaceOwner, String labelName,
			String labelScope, String labelOwner, boolean includeItems, String filterItem, AVersionSpec version) {
		VersionControlLabel[] labels;
		try {
			labels = proxy.queryLabels(workspaceName, workspaceOwner, labelName, labelScope, labelOwner, filterItem,
					version == null ? null : version.getVersionSpec(), includeItems, false);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		AVersionControlLabel[] result = new AVersionControlLabel[labels == null ? 0 : labels.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new AVersionControlLabel(labels[i], this);
		}
		return result;
	}

	/**
	 * At most maxCount changesets, and no more than stopAt, that changed the path, newest first.
	 * @throws ServerPathFormatException if the path is not a server path, nor an absolute local path with a workspace given
	 */
	public AChangeset[] queryHistory(String workspaceName, String workspaceOwner, String path, AVersionSpec itemVersion,
			int maxCount, RecursionType recursion, String user, AVersionSpec versionFrom, AVersionSpec versionTo,
			int stopAt, boolean includeFiles, boolean generateDownloadUrls, boolean slotMode)
			throws ServerPathFormatException {
		// Drains the iterator, so every page up to the count limit is fetched before this returns.
		List<AChangeset> result = new ArrayList<AChangeset>();
		for (Iterator it = queryHistoryIterator(workspaceName, workspaceOwner, path, itemVersion, maxCount, recursion, user,
				versionFrom, versionTo, stopAt, includeFiles, generateDownloadUrls, slotMode); it.hasNext();) {
			result.add((AChangeset) it.next());
		}
		return result.toArray(new AChangeset[result.size()]);
	}

	/**
	 * Pages through the history as the caller reads it.
	 * @throws ServerPathFormatException if the path is not a server path, nor an absolute local path with a workspace given
	 */
	public Iterator queryHistoryIterator(String workspaceName, String workspaceOwner, String path,
			AVersionSpec itemVersion, int maxCount, RecursionType recursion, String user, AVersionSpec versionFrom,
			AVersionSpec versionTo, int stopAt, boolean includeFiles, boolean generateDownloadUrls, boolean slotMode)
			throws ServerPathFormatException {
		// A server path always passes. A local path passes only when it is absolute and a
		// workspace name is given: "src/a.txt" throws even with a workspace, and an absolute local
		// path throws without one. The iterator is limited to the smaller of maxCount and stopAt,
		// so maxCount 100 with stopAt 10 fetches at most 10.
		if (!ServerPath.isServerPath(path) && (workspaceName == null || !new java.io.File(path).isAbsolute())) {
			throw new ServerPathFormatException("'" + path + "' is not a server path.");
		}
		// The iterator sends its 5th, 7th and 8th arguments as versionItem, versionFrom and versionTo.
		return new ChangesetIterator(proxy, workspaceName, workspaceOwner, new AItemSpec(path, recursion), itemVersion, user,
				versionFrom, versionTo, Math.min(maxCount, stopAt), includeFiles, generateDownloadUrls, slotMode);
	}

	/**
	 * Branches on the server at once, without pending a change; returns the new changeset.
	 */
	public int createBranch(String sourcePath, String targetPath, AVersionSpec version) {
		try {
			// getCset on the server's result is the number of the changeset the branch made.
			return proxy.createBranch(sourcePath, targetPath, version.getVersionSpec()).getCset();
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
	}

	public AMergeCandidate[] getMergeCandidates(String workspaceName, String workspaceOwner, String source, String target,
			RecursionType recursion) {
		MergeCandidate[] candidates;
		try {
			// The source keeps the caller's recursion, while the target is always sent
			// non-recursive.
			candidates = proxy.queryMergeCandidates(workspaceName, workspaceOwner, new AItemSpec(source, recursion).getItemSpec(),
					new AItemSpec(target, RecursionType.None).getItemSpec());
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		AMergeCandidate[] result = new AMergeCandidate[candidates == null ? 0 : candidates.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new AMergeCandidate(candidates[i]);
		}
		return result;
	}

	/**
	 * The shelvesets with the name and owner, by name then owner; a null name or owner matches any.
	 */
	public AShelveset[] queryShelvesets(String shelvesetName, String ownerName) {
		Shelveset[] shelvesets;
		try {
			shelvesets = proxy.queryShelvesets(shelvesetName, ownerName);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
		AShelveset[] result = new AShelveset[shelvesets == null ? 0 : shelvesets.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new AShelveset(shelvesets[i]);
		}
		// Sorted here after wrapping, so the server's order is not kept.
		Arrays.sort(result, new AShelvesetComparator());
		return result;
	}

	public void deleteShelveset(String shelvesetName, String ownerName) {
		try {
			proxy.deleteShelveset(shelvesetName, ownerName);
		} catch (ProxyException e) {
			throw VersionControlExceptionMapper.map(e);
		}
	}

	private void reportFailures(AWorkspace workspace, ArrayOfFailureHolder failures) {
		// A null failure array means there is nothing to report.
		if (failures.value != null) {
			reportFailures(workspace, failures.value);
		}
	}

	/**
	 * Null for null: no specs, which a query takes as everything.
	 */
	private static ItemSpec[] toItemSpecs(AItemSpec[] items) {
		// A null input passes through unchanged.
		if (items == null) {
			return null;
		}
		ItemSpec[] specs = new ItemSpec[items.length];
		for (int i = 0; i < items.length; i++) {
			specs[i] = items[i].getItemSpec();
		}
		return specs;
	}

	/**
	 * Null when the server returned none.
	 */
	private static APendingSet[] wrap(PendingSet[] sets) {
		// An empty array is also turned into null, so callers need to test only for null.
		if (sets == null || sets.length == 0) {
			return null;
		}
		APendingSet[] result = new APendingSet[sets.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new APendingSet(sets[i]);
		}
		return result;
	}

	private static ALabelResult[] wrap(LabelResult[] results) {
		// A null input gives an empty array.
		ALabelResult[] wrapped = new ALabelResult[results == null ? 0 : results.length];
		for (int i = 0; i < wrapped.length; i++) {
			wrapped[i] = new ALabelResult(results[i]);
		}
		return wrapped;
	}
}
