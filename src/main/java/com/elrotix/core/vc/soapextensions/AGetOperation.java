/*
 * Wraps a GetOperation from the service and adds state that the get engine sets while it works:
 * the process type, whether the download finished, and the conflict holding merge details. The
 * wrapped operation is kept as given, not copied, and getOperation exposes it only within the
 * package. Every public accessor is synchronized on the instance, so that state can be set and
 * read from different threads.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ProcessType;
import com.elrotix.core.vc.specs.ADownloadSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetOperation;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;

/**
 * A GetOperation retrieved from the web services, with the state the get engine keeps while it
 * processes the operation. Local paths are given in native form.
 */
public final class AGetOperation {

	private final GetOperation operation;
	/**
	 * Null until setProcessType is called.
	 */
	private ProcessType processType;
	private boolean downloadCompleted;
	/**
	 * Null unless a conflict is attached through setMergeDetails.
	 */
	private AConflict mergeDetails;

	public AGetOperation(GetOperation operation) {
		this.operation = operation;
	}

	/**
	 * Package-private and uncopied, unlike the public getters, so changes made through it affect
	 * this operation.
	 */
	GetOperation getOperation() {
		return operation;
	}

	public synchronized int getItemID() {
		return operation.getItemid();
	}

	public synchronized ItemType getItemType() {
		return operation.getType();
	}

	public synchronized String getSourceLocalItem() {
		return LocalPath.tfsToNative(operation.getSlocal());
	}

	public synchronized String getTargetLocalItem() {
		return LocalPath.tfsToNative(operation.getTlocal());
	}

	public synchronized String getTargetServerItem() {
		return operation.getTitem();
	}

	public synchronized int getVersionServer() {
		return operation.getSver();
	}

	/**
	 * The change pending on the item, as the operation reports it.
	 */
	public synchronized AChangeType getPendingChange() {
		// Decoded from the wire form: 3 there has bit 0 set and yields None.
		return AChangeType.fromExternalValue(operation.getChg());
	}

	/**
	 * Whether the item is in conflict; the operation is then not carried out.
	 */
	public synchronized boolean hasConflict() {
		return operation.isCnflct();
	}

	public synchronized ProcessType getProcessType() {
		return processType;
	}

	public synchronized void setProcessType(ProcessType processType) {
		this.processType = processType;
	}

	public synchronized void setDownloadCompleted(boolean downloadCompleted) {
		this.downloadCompleted = downloadCompleted;
	}

	public synchronized void setMergeDetails(AConflict mergeDetails) {
		this.mergeDetails = mergeDetails;
	}

	/**
	 * The spec of the item's content, from the download URL the server gave.
	 */
	public synchronized ADownloadSpec createDownloadSpec() {
		// A new spec is built on each call from the operation's download URL; nothing is cached.
		return new ADownloadSpec(operation.getDurl());
	}
}
