/*
 * Wraps a web service PendingChange, copying it on the way in and on every getPendingChange. Local
 * paths are stored in server form and converted to or from native form on each read or write. Each
 * access holds the wrapper's lock, and setLocalItem is the only method that changes the wrapped
 * object.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ProcessType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.GetOperation;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingChange;

/**
 * A PendingChange passed to or retrieved from the web services. Local paths are given in native
 * form.
 */
public final class APendingChange {

	private final PendingChange change;

	public APendingChange(PendingChange change) {
		this.change = copy(change);
	}

	/**
	 * The change that a get operation brings to its item. For an unshelve the operation's download
	 * URL is that of the shelved content.
	 */
	public APendingChange(AGetOperation operation, ProcessType processType) {
		GetOperation op = operation.getOperation();
		// For an Unshelve, the operation's URL goes to shelvedurl and durl stays null; for any
		// other process type it is the other way round.
		String durl = processType == ProcessType.Unshelve ? null : op.getDurl();
		String shelvedurl = processType == ProcessType.Unshelve ? op.getDurl() : null;
		// The operation's target local path and target item become the local and server item, and
		// its source local path becomes the source local path; date, source item and uploaded hash
		// stay null, and the encoding is 0.
		this.change = new PendingChange(op.getChg(), null, op.getDid(), op.getType(), 0, op.getItemid(), op.getTlocal(),
				op.getLock(), op.getTitem(), op.getSlocal(), null, op.getSver(), op.getHashValue(), null, op.getPcid(),
				durl, shelvedurl);
	}

	/**
	 * Gets a copy of the wrapped PendingChange.
	 */
	public synchronized PendingChange getPendingChange() {
		return copy(change);
	}

	public synchronized AChangeType getChangeType() {
		return AChangeType.fromExternalValue(change.getChg());
	}

	public synchronized ItemType getItemType() {
		return change.getType();
	}

	public synchronized String getServerItem() {
		return change.getItem();
	}

	public synchronized String getLocalItem() {
		// The change holds the path in server form, as written by setLocalItem, so it is turned
		// back into native form on every read.
		return LocalPath.tfsToNative(change.getLocal());
	}

	public synchronized void setLocalItem(String localItem) {
		change.setLocal(LocalPath.nativeToTFS(localItem));
	}

	public synchronized byte[] getContentHashValue() {
		return change.getHash();
	}

	public synchronized byte[] getUploadedContentHashValue() {
		return change.getUhash();
	}

	/**
	 * The result keeps the input order; an empty array gives an empty array, and a null element
	 * throws NullPointerException.
	 */
	public static String[] toServerItems(APendingChange[] changes) {
		String[] items = new String[changes.length];
		for (int i = 0; i < changes.length; i++) {
			items[i] = changes[i].getServerItem();
		}
		return items;
	}

	/**
	 * Rebuilds all seventeen fields, so the wrapper and its callers hold different PendingChange
	 * objects.
	 */
	private static PendingChange copy(PendingChange c) {
		return new PendingChange(c.getChg(), c.getDate(), c.getDid(), c.getType(), c.getEnc(), c.getItemid(), c.getLocal(),
				c.getLock(), c.getItem(), c.getSrclocal(), c.getSrcitem(), c.getVer(), c.getHash(), c.getUhash(), c.getPcid(),
				c.getDurl(), c.getShelvedurl());
	}
}
