/*
 * Holds a policy name and message fixed at construction. There are no setters, and because equals
 * is not overridden, two instances with the same strings are still distinct.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.Serializable;

/**
 * The name of a failing check-in policy and its message, as APolicyFailureInfo holds them. No
 * bean or stub in this package sends or reads it, so it has no XML mapping.
 */
public class PolicyFailureInfo implements Serializable {
	private String policyName;
	private String message;

	public PolicyFailureInfo() {
	}

	public PolicyFailureInfo(String policyName, String message) {
		this.policyName = policyName;
		this.message = message;
	}

	public String getPolicyName() {
		return policyName;
	}

	public String getMessage() {
		return message;
	}
}
