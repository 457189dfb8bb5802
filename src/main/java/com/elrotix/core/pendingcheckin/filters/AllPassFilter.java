/*
 * PendingChangeFilter that accepts every change, returning true without looking at its argument.
 */
package com.elrotix.core.pendingcheckin.filters;

import com.elrotix.core.vc.soapextensions.APendingChange;

public class AllPassFilter implements PendingChangeFilter
{
	public boolean passes(APendingChange change) {
		return true;
	}
}
