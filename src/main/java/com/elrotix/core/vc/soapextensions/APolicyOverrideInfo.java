/*
 * Holds the given PolicyOverrideInfo itself, without a copy, and hands back that same object, so a
 * change made through either reference is seen through both.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PolicyOverrideInfo;

/**
 * The policy override sent with a check-in.
 */
public final class APolicyOverrideInfo {

	private final PolicyOverrideInfo info;

	public APolicyOverrideInfo(PolicyOverrideInfo info) {
		this.info = info;
	}

	public synchronized PolicyOverrideInfo getPolicyOverrideInfo() {
		return info;
	}
}
