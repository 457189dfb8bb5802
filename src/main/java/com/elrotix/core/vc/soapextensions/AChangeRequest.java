/*
 * Builds ChangeRequest objects for the web service from item specs. It checks that renames and
 * branches have a target and turns local targets into server form. fromStrings goes through
 * AItemSpec.fromStrings and then fromSpecs, which calls the full constructor once per spec.
 * getChangeRequest hands out a new object, so setting fields on it leaves the wrapped request as
 * it was. setTargetItem is the only mutator, and it is synchronized with the read.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.util.FileEncoding;
import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ServerPath;
import com.elrotix.core.vc.specs.AItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangeRequest;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LockLevel;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RequestType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;

/**
 * A ChangeRequest passed to pendChanges. An encoding of -2 leaves the item's encoding as it is.
 */
public final class AChangeRequest {

	/**
	 * Passed as the encoding when no FileEncoding is given, so the item keeps its current
	 * encoding.
	 */
	private static final int ENCODING_UNCHANGED = -2;

	private final ChangeRequest request;

	/**
	 * A rename whose local item was already moved on disk: only the server is told.
	 */
	private final boolean unreconciledOnly;

	/**
	 * Same as the full constructor with unreconciledOnly false.
	 */
	public AChangeRequest(AItemSpec item, VersionSpec version, RequestType requestType, ItemType itemType, int encoding,
			LockLevel lockLevel, int deletionId, String target) throws AChangeRequestValidationException {
		this(item, version, requestType, itemType, encoding, lockLevel, deletionId, target, false);
	}

	/**
	 * Renames and branches need a target; local targets are sent in the server's form.
	 */
	public AChangeRequest(AItemSpec item, VersionSpec version, RequestType requestType, ItemType itemType, int encoding,
			LockLevel lockLevel, int deletionId, String target, boolean unreconciledOnly)
			throws AChangeRequestValidationException {
		if (item == null) {
			throw new AChangeRequestValidationException("A change request needs an item.");
		}
		// Both a null and an empty target are rejected for these two request types; every other
		// type accepts any target, including null.
		if ((requestType == RequestType.Rename || requestType == RequestType.Branch) && (target == null || target.length() == 0)) {
			throw new AChangeRequestValidationException("A " + requestType + " request needs a target item.");
		}
		// The ChangeRequest takes deletionId before encoding, the reverse of this constructor's
		// order; the converted target is stored and the last argument, the target type, is left
		// null.
		this.request = new ChangeRequest(item.getItemSpec(), version, requestType, deletionId, encoding, itemType, lockLevel,
				toServerForm(target), null);
		this.unreconciledOnly = unreconciledOnly;
	}

	public static AChangeRequest[] fromStrings(String[] paths, RequestType requestType, LockLevel lockLevel,
			RecursionType recursion, FileEncoding encoding) throws AChangeRequestValidationException {
		return fromSpecs(AItemSpec.fromStrings(paths, recursion), requestType, lockLevel, encoding);
	}

	/**
	 * One request per spec; without an encoding the items keep theirs.
	 */
	public static AChangeRequest[] fromSpecs(AItemSpec[] specs, RequestType requestType, LockLevel lockLevel,
			FileEncoding encoding) throws AChangeRequestValidationException {
		// An empty specs array gives an empty result; if any spec fails validation the exception
		// propagates and the requests already built are dropped.
		AChangeRequest[] requests = new AChangeRequest[specs.length];
		for (int i = 0; i < specs.length; i++) {
			// Each request has no version, item type Any, deletion ID 0 and no target, so a rename
			// or branch request type fails validation here.
			requests[i] = new AChangeRequest(specs[i], null, requestType, ItemType.Any,
					encoding == null ? ENCODING_UNCHANGED : encoding.getCodePage(), lockLevel, 0, null);
		}
		return requests;
	}

	/**
	 * Converts the target as the constructor does, but without the constructor's target check;
	 * null stays null.
	 */
	public synchronized void setTargetItem(String target) {
		request.setTarget(toServerForm(target));
	}

	/**
	 * Gets a copy of the wrapped ChangeRequest.
	 */
	public synchronized ChangeRequest getChangeRequest() {
		// Built field by field into a new object, so setting fields on the result does not alter
		// this request.
		return new ChangeRequest(request.getItem(), request.getVspec(), request.getReq(), request.getDid(), request.getEnc(),
				request.getType(), request.getLock(), request.getTarget(), request.getTargettype());
	}

	private static String toServerForm(String target) {
		// Null and server paths pass through unchanged; any other path is canonicalized and then
		// converted with LocalPath.nativeToTFS.
		return target == null || ServerPath.isServerPath(target) ? target : LocalPath.nativeToTFS(LocalPath.canonicalize(target));
	}
}
