/*
 * Immutable pair of a label name and its scope.
 */
package com.elrotix.core.vc.specs;

/**
 * A label name with the scope (server path) it lives in.
 */
public final class ALabelSpec {

	private final String label;
	private final String scope;

	public ALabelSpec(String label, String scope) {
		this.label = label;
		this.scope = scope;
	}

	public String getLabel() {
		return label;
	}

	public String getScope() {
		return scope;
	}

	/**
	 * "label@scope", or just the label when there is no scope.
	 */
	public String toString() {
		// For example, label "Beta" with scope "$/Proj" gives "Beta@$/Proj", and a null or empty
		// scope gives just "Beta".
		return (scope == null || scope.length() == 0) ? label : label + "@" + scope;
	}
}
