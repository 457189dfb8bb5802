/*
 * Holds a PendingSet wrapper that converts between APendingChange objects and the underlying
 * PendingChange elements. Each array crossing the boundary is built fresh, so callers never hold
 * the internal array, although its element references are shared. The accessors are synchronized
 * on the instance, and the setters change the wrapped PendingSet in place.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingChange;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingSet;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PendingSetType;

public final class APendingSet {

	private PendingSet pendingSet;
	
	public APendingSet(APendingChange[] pendingChanges, String computer, String owner, String name, PendingSetType type) {
		// Builds a new array of the underlying changes, so later changes to the caller's array do
		// not reach this set.
		PendingChange[] newPendingChanges = new PendingChange[pendingChanges.length];
		for (int i = 0; i < pendingChanges.length; i++)
			newPendingChanges[i] = pendingChanges[i].getPendingChange();
		pendingSet = new PendingSet(newPendingChanges, computer, owner, name, type);
	}

	/**
	 * Creates the APendingSet from an existing PendingSet, copying its
	 * pending change array into a new PendingSet.
	 * 
	 * @param other the pending set to copy
	 */
	public APendingSet(PendingSet other) {
		PendingChange[] newPendingChanges = new PendingChange[other.getPendingChanges().length];
		for (int i = 0; i < other.getPendingChanges().length; i++)
			newPendingChanges[i] = other.getPendingChanges()[i];
		this.pendingSet = new PendingSet(newPendingChanges, other.getComputer(), other.getOwner(), other.getName(), other.getType());
	}
	
	/**
	 * Returns a new PendingSet with a fresh array but shared PendingChange elements, so replacing
	 * entries in the returned array leaves this set untouched.
	 */
	public synchronized PendingSet getPendingSet() {
		PendingChange[] newPendingChanges = new PendingChange[pendingSet.getPendingChanges().length];
		for (int i = 0; i < pendingSet.getPendingChanges().length; i++)
			newPendingChanges[i] = pendingSet.getPendingChanges()[i];
		return new PendingSet(newPendingChanges, pendingSet.getComputer(), pendingSet.getOwner(), pendingSet.getName(), pendingSet.getType());
	}
	
	public synchronized String getComputer() {
		return pendingSet.getComputer();
	}

	public synchronized String getName() {
		return pendingSet.getName();
	}

	public synchronized String getOwner() {
		return pendingSet.getOwner();
	}

	/**
	 * Wraps each underlying change in a new APendingChange on every call, so repeated calls return
	 * distinct wrapper objects.
	 */
	public synchronized APendingChange[] getPendingChanges() {
		APendingChange[] newPendingChanges = new APendingChange[pendingSet.getPendingChanges().length];
		for (int i = 0; i < pendingSet.getPendingChanges().length; i++)
			newPendingChanges[i] = new APendingChange(pendingSet.getPendingChanges()[i]);
		return newPendingChanges;
	}

	public synchronized PendingSetType getType() {
		return pendingSet.getType();
	}

	public synchronized void setComputer(String computer) {
		pendingSet.setComputer(computer);
	}

	public synchronized void setName(String name) {
		pendingSet.setName(name);
	}

	public synchronized void setOwner(String owner) {
		pendingSet.setOwner(owner);
	}
	
	/**
	 * Replaces the whole array with a freshly built one rather than editing the existing elements.
	 */
	public synchronized void setPendingChanges(APendingChange[] pendingChanges) {
		PendingChange[] newPendingChanges = new PendingChange[pendingChanges.length];
		for (int i = 0; i < pendingChanges.length; i++)
			newPendingChanges[i] = pendingChanges[i].getPendingChange();
		pendingSet.setPendingChanges(newPendingChanges);
	}

	public synchronized void setType(PendingSetType type) {
		pendingSet.setType(type);
	}
}
