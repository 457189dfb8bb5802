/*
 * Wraps a Conflict from the service and adds a ContentMergeSummary kept only here. Unlike the
 * copying wrappers, it keeps the Conflict it was given, so setResolution and setResolved change
 * that same object. Getters translate wire values: the change type through
 * AChangeType.fromExternalValue, and local paths to native form. Conflicts sort by server item,
 * ignoring case, with a null item last.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.vc.ContentMergeSummary;
import com.elrotix.core.vc.LocalPath;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Conflict;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ConflictType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Resolution;

/**
 * A Conflict retrieved from the web services. The chosen resolution and the resolved flag are
 * set on the wrapped Conflict itself. Conflicts order by their server item (yours, else theirs).
 */
public final class AConflict implements Comparable {

	private final Conflict conflict;
	/**
	 * Stays null until setContentMergeSummary is called; it is not stored in the wrapped Conflict.
	 */
	private ContentMergeSummary contentMergeSummary;

	public AConflict(Conflict conflict) {
		this.conflict = conflict;
	}

	public synchronized int getConflictID() {
		return conflict.getCid();
	}

	public synchronized ConflictType getType() {
		return conflict.getCtype();
	}

	public synchronized int getReason() {
		return conflict.getReason();
	}

	public synchronized boolean isNamespaceConflict() {
		return conflict.isIsnamecflict();
	}

	public synchronized AChangeType getYourChangeType() {
		// The wire value is decoded, so 4 yields Edit and 8 yields Encoding.
		return AChangeType.fromExternalValue(conflict.getYchg());
	}

	public synchronized String getYourServerItem() {
		return conflict.getYsitem();
	}

	public synchronized String getTheirServerItem() {
		return conflict.getTsitem();
	}

	public synchronized int getTheirVersion() {
		return conflict.getTver();
	}

	public synchronized int getTheirDeletionID() {
		return conflict.getTdid();
	}

	public synchronized String getBaseServerItem() {
		return conflict.getBsitem();
	}

	/**
	 * In native form.
	 */
	public synchronized String getSourceLocalItem() {
		return LocalPath.tfsToNative(conflict.getSrclitem());
	}

	/**
	 * In native form.
	 */
	public synchronized String getTargetLocalItem() {
		return LocalPath.tfsToNative(conflict.getTgtlitem());
	}

	public synchronized Resolution getResolution() {
		return conflict.getRes();
	}

	public synchronized void setResolution(Resolution resolution) {
		conflict.setRes(resolution);
	}

	public synchronized boolean isResolved() {
		return conflict.isIsresolved();
	}

	public synchronized void setResolved(boolean resolved) {
		conflict.setIsresolved(resolved);
	}

	/**
	 * Download URLs of the three versions a content merge needs; null where the server sent none.
	 */
	public synchronized String getBaseDownloadURL() {
		return conflict.getBdurl();
	}

	public synchronized String getTheirDownloadURL() {
		return conflict.getTdurl();
	}

	public synchronized String getYourDownloadURL() {
		return conflict.getYdurl();
	}

	/**
	 * Set by the merge engine when it merged the contents; null before.
	 */
	public synchronized ContentMergeSummary getContentMergeSummary() {
		return contentMergeSummary;
	}

	public synchronized void setContentMergeSummary(ContentMergeSummary contentMergeSummary) {
		this.contentMergeSummary = contentMergeSummary;
	}

	/**
	 * The server path the conflict is about: yours, else theirs.
	 */
	public synchronized String getServerItem() {
		// When both are set, yours wins; when neither is set, the result is null.
		return conflict.getYsitem() != null ? conflict.getYsitem() : conflict.getTsitem();
	}

	public int compareTo(Object o) {
		String mine = getServerItem();
		// A non-AConflict argument makes this cast throw ClassCastException.
		String theirs = ((AConflict) o).getServerItem();
		if (mine == null || theirs == null) {
			// Null server items sort after all others and equal each other: null against "a" gives
			// 1, and "a" against null gives -1.
			return mine == null ? (theirs == null ? 0 : 1) : -1;
		}
		// Case is ignored, so "A" and "a" compare as 0.
		return mine.compareToIgnoreCase(theirs);
	}
}
