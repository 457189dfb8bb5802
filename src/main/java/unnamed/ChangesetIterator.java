package unnamed;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RepositorySoap;
import com.elrotix.core.VersionControlException;
import com.elrotix.core.exceptions.mappers.VersionControlExceptionMapper;
import com.elrotix.core.vc.soapextensions.AChangeset;
import com.elrotix.core.vc.specs.AItemSpec;
import com.elrotix.core.vc.specs.version.AChangesetVersionSpec;
import com.elrotix.core.vc.specs.version.AVersionSpec;
import com.elrotix.soap.exceptions.ProxyException;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the changesets returned by a history query, fetching them
 * page by page. Assumes that if a page of changesets came back from SOAP with
 * less than the maximum, that changesets have been depleted.
 *
 * As an example, suppose fetching has been set-up with a maximum of 5. The
 * batches will be returned such that:
 *
 * 1, 2, 3, 4, 5, <- Batch 1
 * 6, 7, 8, 9, 10, <- Batch 2
 * 11, ...
 */
public class ChangesetIterator implements Iterator {

	/* proxied services */
	private final RepositorySoap soap;

	/* query history parameters */
	private final String workspaceName;
	private final String owner;
	private final AItemSpec itemSpec;
	private final AVersionSpec versionFrom;
	private final String user;
	private final AVersionSpec versionTo;
	private final boolean includeFiles;
	private final boolean generateDownloadUrls;
	private final boolean slotMode;

	/* pagination parameters */
	private AVersionSpec startVersion;
	private int remaining;
	/**
	 * Stays -1 until the first fetch sets it to the page size actually requested.
	 */
	private int batchSize = -1;
	private Changeset[] buffer;
	private int position = -1;

	/**
	 * Creates a new ChangesetIterator that will only query for a page of results
	 * when the iterator's values are exhausted.
	 *
	 * @param maxChangesets the total number of changesets to retrieve
	 */
	public ChangesetIterator(RepositorySoap soap, String workspaceName,
			String owner, AItemSpec itemSpec,
			AVersionSpec versionFrom,
			String user, AVersionSpec versionTo,
			AVersionSpec startVersion,
			int maxChangesets,
			boolean includeFiles, boolean generateDownloadUrls, boolean slotMode) {
		// Only soap is checked; every other query parameter may be null and is then sent to
		// queryHistory as null.
		Check.notNull(soap, "repositorySoap");

		this.soap = soap;
		this.workspaceName = workspaceName;
		this.owner = owner;
		this.itemSpec = itemSpec;
		this.versionFrom = versionFrom;
		this.user = user;
		this.versionTo = versionTo;
		this.startVersion = startVersion;
		this.remaining = maxChangesets;
		this.includeFiles = includeFiles;
		this.generateDownloadUrls = generateDownloadUrls;
		this.slotMode = slotMode;
	}

	/**
	 * Runs the first query eagerly. It is allowed only before any fetch; after that it throws
	 * IllegalStateException.
	 */
	public void prefetch() {
		if (buffer == null) {
			fetchBatch();
		} else {
			throw new IllegalStateException();
		}
	}

	/**
	 * May run a SOAP query, so it can throw VersionControlException.
	 */
	public boolean hasNext() {
		// are there still buffered objects?
		if (!hasBuffered() && needsFetch()) {
			fetchBatch();
		}

		return hasBuffered();
	}

	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}

		Changeset _changeset = buffer[position++];
		// A new AChangeset wrapper is built on every call; raw Changeset objects are never
		// returned.
		return new AChangeset(_changeset);
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	private boolean hasBuffered() {
		return (buffer != null) && (position < buffer.length);
	}

	private boolean needsFetch() {
		// Paging stops on an empty page, a page ending at changeset 1, a short page, or once
		// maxChangesets have come back.
		if (buffer == null) {
			// initial fetch
			return true;
		} else if (buffer.length == 0) {
			// empty result
			return false;
		} else if (buffer[buffer.length-1].getCset() == 1) {
			// reached changeset 1
			return false;
		} else if (buffer.length < batchSize) {
			// the last batch wasn't even full
			return false;
		} else if (remaining == 0) {
			// we've received our maximum total return size
			return false;
		} else {
			return true;
		}
	}

	private void fetchBatch() throws VersionControlException {
		// A page holds at most 256. With 600 remaining the requests ask for 256, 256, then 88.
		batchSize = Math.min(remaining, 256);

		try {
			buffer = soap.queryHistory(workspaceName, owner,
				(itemSpec != null ? itemSpec.getItemSpec() : null),
				(versionFrom != null ? versionFrom.getVersionSpec() : null),
				user,
				versionTo != null ? versionTo.getVersionSpec() : null,
				(startVersion != null ? startVersion.getVersionSpec() : null),
				batchSize,
				includeFiles,
				generateDownloadUrls,
				slotMode);
		} catch (ProxyException ex) {
			// Proxy failures reach callers of hasNext and next as VersionControlException.
			throw VersionControlExceptionMapper.map(ex);
		}

		// Uses the count actually returned, which may be fewer than asked.
		remaining -= buffer.length;
		if (buffer.length > 0) {
			// continue below the oldest changeset of this batch
			int start_cset = buffer[buffer.length - 1].getCset();
			// Assumes newest-first order: a page ending at changeset 1040 makes the next query
			// start at 1039.
			startVersion = new AChangesetVersionSpec(start_cset - 1);
		}

		// Reading restarts at the head of the new page.
		position = 0;
	}
}
