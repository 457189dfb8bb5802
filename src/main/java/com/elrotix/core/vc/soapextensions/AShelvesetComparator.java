package com.elrotix.core.vc.soapextensions;

import java.util.Comparator;

public final class AShelvesetComparator implements Comparator
{
	public AShelvesetComparator()
	{
	}

	/*
	 * Compares two AShelveset instances by name, then by owner
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		final AShelveset shelveset1 = (AShelveset)o1;
		final AShelveset shelveset2 = (AShelveset)o2;
		
		int rc = 0;
		
		rc = shelveset1.getName().compareTo(shelveset2.getName());
		if (rc != 0)
			return rc;
		
		return shelveset1.getOwner().compareTo(shelveset2.getOwner());
	}
}
