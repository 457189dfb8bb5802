/*
 * Typesafe enumeration of the three orderings that APendingChangeComparator can apply, told apart
 * by their ordinals.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.TypesafeEnum;

public final class APendingChangeComparatorType extends TypesafeEnum {
	private APendingChangeComparatorType(int ordinal) {
		super(ordinal);
	}
	
	public static final APendingChangeComparatorType LocalItem = new APendingChangeComparatorType(0);
	public static final APendingChangeComparatorType LocalItemReverse = new APendingChangeComparatorType(1);
	public static final APendingChangeComparatorType ServerItem = new APendingChangeComparatorType(2);
}
