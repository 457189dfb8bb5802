/*
 * Orders pending changes for sorting in one of three ways chosen at construction by an
 * APendingChangeComparatorType. The local orders place changes without a local item last and fall
 * back to the server path when both lack one. The server order compares server paths top-down, and
 * any other type treats all changes as equal.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ServerPath;

import java.util.Comparator;

public final class APendingChangeComparator implements Comparator {

	private APendingChangeComparatorType type;
	
	public APendingChangeComparator(APendingChangeComparatorType type) {
		this.type = type;
	}
	
	public int compare(Object o1, Object o2) {
		APendingChange arg0 = (APendingChange)o1;
		APendingChange arg1 = (APendingChange)o2;
		// Inside this block one of the two type checks always returns, so execution only reaches
		// the ServerItem check for other types.
		if (type == APendingChangeComparatorType.LocalItem || type == APendingChangeComparatorType.LocalItemReverse) {
			if (arg0.getLocalItem() == null && arg1.getLocalItem() == null)
				return ServerPath.compareTopDown(arg0.getServerItem(), arg1.getServerItem());
			// A change with no local item sorts after one that has a local item.
			if (arg0.getLocalItem() == null)
				return 1;
			if (arg1.getLocalItem() == null)
				return -1;
			if (type == APendingChangeComparatorType.LocalItem)
				return LocalPath.compareTopDown(arg0.getLocalItem(), arg1.getLocalItem());
			if (type == APendingChangeComparatorType.LocalItemReverse)
				return LocalPath.compareBottomUp(arg0.getLocalItem(), arg1.getLocalItem());
		}
		if (type == APendingChangeComparatorType.ServerItem)
			return ServerPath.compareTopDown(arg0.getServerItem(), arg1.getServerItem());
		// Reached only for a type that is none of the three constants, such as null.
		return 0;
	}
}
