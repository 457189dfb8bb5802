/*
 * Wraps a SOAP LocalVersionUpdate holding an item id, a target local path and a local version. The
 * path is kept in the form given by LocalPath.nativeToTFS and converted back on read. Both copy
 * constructors and getLocalVersionUpdate copy the three fields into a new object, so the wrapped
 * instance is never shared.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LocalVersionUpdate;
import com.elrotix.core.vc.LocalPath;

public final class ALocalVersionUpdate {

	private LocalVersionUpdate update;


	public ALocalVersionUpdate() {
		update = new LocalVersionUpdate();
	}

	public ALocalVersionUpdate(LocalVersionUpdate rhs) {
		// The source's path is copied as-is, so it is expected to be in converted form already.
		this.update = new LocalVersionUpdate( rhs.getItemid(), rhs.getTlocal(), rhs.getLver() );
	}

	public ALocalVersionUpdate(int itemID, String targetLocalItemNative, int versionLocal) {
		// The setters are used instead of direct assignment so the native path goes through
		// nativeToTFS.
		update = new LocalVersionUpdate();
		setItemID(itemID);
		setTargetLocalItem(targetLocalItemNative);
		setVersionLocal(versionLocal);
	}

	public LocalVersionUpdate getLocalVersionUpdate() {
		// Returns a new copy, so changes the caller makes to it do not reach this wrapper.
		return new LocalVersionUpdate(update.getItemid(), update.getTlocal(), update.getLver());
	}

	synchronized public int getItemID() {
		return update.getItemid();
	}

	synchronized public void setItemID(int value) {
		update.setItemid(value);
	}

	/**
	 * @return String local path in native format (see
	 *         LocalPath.tfsToNative)
	 */
	synchronized public String getTargetLocalItem() {
		return LocalPath.tfsToNative(update.getTlocal());
	}

	/**
	 * @param value in native format (see LocalPath.nativeToTFS)
	 */
	synchronized public void setTargetLocalItem(String value) {
		update.setTlocal( LocalPath.nativeToTFS(value) );
	}

	synchronized public int getVersionLocal() {
		return update.getLver();
	}

	/**
	 * @param value new version
	 */
	synchronized public void setVersionLocal(int value) {
		update.setLver(value);
	}
}
