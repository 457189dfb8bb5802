/*
 * Orders AWorkingFolder objects by server path, top down or bottom up, as chosen by the type
 * passed to the constructor. Any type other than the two constants, including null, makes compare
 * throw.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.TypesafeEnum;
import com.elrotix.core.vc.ServerPath;

import java.util.Comparator;

/*
 * Compares the server path of two working folders.
 */
public final class AWorkingFolderComparator implements Comparator
{
	// instance data
	private AWorkingFolderComparatorType comparatorType;

	public AWorkingFolderComparator(final AWorkingFolderComparatorType comparatorType)
	{
		super();
		
		this.comparatorType = comparatorType;
	}

	public int compare(final Object o1, final Object o2)
	{
		final AWorkingFolder wf1 = (AWorkingFolder)o1;
		final AWorkingFolder wf2 = (AWorkingFolder)o2;
		
		// Identity comparison works because the nested type's constructor is private and only the
		// two static instances are created.
		if (this.comparatorType == AWorkingFolderComparatorType.SERVER_PATH)
		{
			// Both branches compare only server paths; local path, type and depth do not affect
			// the order.
			return ServerPath.compareTopDown(wf1.getServerItem(), wf2.getServerItem());
		}
		else if (this.comparatorType == AWorkingFolderComparatorType.SERVER_PATH_REVERSE)
		{
			return ServerPath.compareBottomUp(wf1.getServerItem(), wf2.getServerItem());
		}
		else
		{
			// A type outside the two constants is only detected here, at compare time, not in the
			// constructor.
			throw new RuntimeException("Unsupported sort type");
		}
	}

	/**
	 * (Static) sort types supported: 
	 * <ul>
	 * <li> SERVER_PATH
	 * <li> SERVER_PATH_REVERSE
	 * </ul>
	 */
	public static class AWorkingFolderComparatorType extends TypesafeEnum
	{
		private AWorkingFolderComparatorType(int value) {super(value);}
		public static final AWorkingFolderComparatorType SERVER_PATH      = new AWorkingFolderComparatorType(0);
		public static final AWorkingFolderComparatorType SERVER_PATH_REVERSE     = new AWorkingFolderComparatorType(1);
	}
}
