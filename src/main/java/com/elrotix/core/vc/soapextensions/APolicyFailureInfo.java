/*
 * Wraps a PolicyFailureInfo that pairs a policy name with a message. Each constructor and the
 * getter create a separate PolicyFailureInfo, so the held instance is never shared with callers.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.PolicyFailureInfo;
import com.elrotix.core.checkinpolicies.PolicyFailure;

public final class APolicyFailureInfo {

	private final PolicyFailureInfo policyFailureInfo;
	
	public APolicyFailureInfo() {
		policyFailureInfo = new PolicyFailureInfo();
	}
	
	public APolicyFailureInfo(PolicyFailureInfo policyFailureInfo) {
		// Copies the name and message into a new object instead of keeping the caller's instance.
		this.policyFailureInfo = new PolicyFailureInfo(policyFailureInfo.getPolicyName(), policyFailureInfo.getMessage());
	}
	
	public APolicyFailureInfo(String policyName, String message) {
		this.policyFailureInfo = new PolicyFailureInfo(policyName, message);
	}

	public APolicyFailureInfo(PolicyFailure policyFailure) {
		// The policy name is taken from the failure's policy type name.
		this.policyFailureInfo = new PolicyFailureInfo(policyFailure.getPolicy().getPolicyType().getName(), policyFailure.getMessage());
	}

	public String getMessage() {
		return this.policyFailureInfo.getMessage();
	}
	
	/**
	 * Returns a new copy each time, so changes made to the result do not reach this wrapper.
	 */
	public PolicyFailureInfo getPolicyFailureInfo() {
		return new PolicyFailureInfo(policyFailureInfo.getPolicyName(), policyFailureInfo.getMessage()); 
	}
}
