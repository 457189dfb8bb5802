/*
 * Predicate over pending changes: passes reports whether the filter accepts a given change.
 */
package com.elrotix.core.pendingcheckin.filters;

import com.elrotix.core.vc.soapextensions.APendingChange;

public interface PendingChangeFilter
{
	boolean passes(APendingChange change);
}
