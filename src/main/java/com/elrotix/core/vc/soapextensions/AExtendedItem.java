/*
 * Wraps an ExtendedItem. It keeps the object it was given but hands out copies, and it orders
 * items by their current server path, ignoring case, with null paths last.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ExtendedItem;

/**
 * An ExtendedItem retrieved from the web services. Items order by server path, ignoring case.
 */
public final class AExtendedItem implements Comparable {

	private final ExtendedItem item;

	public AExtendedItem(ExtendedItem item) {
		this.item = item;
	}

	/**
	 * Gets a copy of the wrapped ExtendedItem.
	 */
	public synchronized ExtendedItem getExtendedItem() {
		// The copy is built field by field, so changes to the returned item don't reach this
		// wrapper.
		return new ExtendedItem(item.getLver(), item.getDid(), item.getLatest(), item.getType(), item.getEnc(), item.getItemid(),
				item.getLocal(), item.getTitem(), item.getSitem(), item.getChg(), item.isOchg(), item.getLock(), item.getLowner(),
				item.getDate());
	}

	/**
	 * The item's current server path: the target item if it has one, else the source item.
	 */
	private String getServerItem() {
		// Example: with a target item "b" and a source item "a", the item sorts as "b".
		return item.getTitem() != null ? item.getTitem() : item.getSitem();
	}

	public int compareTo(Object o) {
		String mine = getServerItem();
		String theirs = ((AExtendedItem) o).getServerItem();
		if (mine == null || theirs == null) {
			// Nulls sort last and equal each other, as in AConflict.compareTo.
			return mine == null ? (theirs == null ? 0 : 1) : -1;
		}
		return mine.compareToIgnoreCase(theirs);
	}
}
