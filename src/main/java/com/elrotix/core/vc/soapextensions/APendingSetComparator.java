/*
 * Orders pending sets by owner, then computer name, then set name, moving to the next key only
 * when the previous ones tie. At each key a null value sorts before a non-null one, and two nulls
 * count as a tie. Owners are compared as parsed TFSUser values, while the computer and set names
 * are compared ignoring case.
 */
package com.elrotix.core.vc.soapextensions;

import com.elrotix.core.util.TFSUser;
import com.elrotix.core.util.TFSUsernameParseException;

import java.util.Comparator;

public final class APendingSetComparator implements
		Comparator {

	public int compare(Object arg0, Object arg1) {
		APendingSet a = (APendingSet)arg0;
		APendingSet b = (APendingSet)arg1;
		
		// When both owners are null, neither inner check returns, and the comparison falls through
		// to the computer name.
		if (a.getOwner() == null || b.getOwner() == null) {
			if (a.getOwner() == null && b.getOwner() != null)
				return -1;
			if (a.getOwner() != null && b.getOwner() == null)
				return 1;
		} else {
			TFSUser aOwner;
			TFSUser bOwner;
			// A's owner is parsed first, so if it fails to parse, a sorts first without b's owner
			// being parsed at all.
			try {
				aOwner = new TFSUser(a.getOwner());
			} catch (TFSUsernameParseException e1) {
				return -1;
			}
			try {
				bOwner = new TFSUser(b.getOwner());
			} catch (TFSUsernameParseException e) {
				return 1;
			}
			int result = aOwner.compareTo(bOwner);
			if (result != 0)
				return result;
		}
		
		if (a.getComputer() == null || b.getComputer() == null) {
			if (a.getComputer() == null && b.getComputer() != null)
				return -1;
			if (a.getComputer() != null && b.getComputer() == null)
				return 1;
		} else {
			// Ignoring case means, for example, that "BUILD01" and "build01" tie and the
			// comparison moves on to the set name.
			int result = a.getComputer().compareToIgnoreCase(b.getComputer());
			if (result != 0)
				return result;
		}
		
		if (a.getName() == null || b.getName() == null) {
			if (a.getName() == null && b.getName() != null)
				return -1;
			if (a.getName() != null && b.getName() == null)
				return 1;
		} else {
			int result = a.getName().compareToIgnoreCase(b.getName());
			if (result != 0)
				return result;	
		}
		
		return 0;
	}
}
