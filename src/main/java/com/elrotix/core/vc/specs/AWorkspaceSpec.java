/*
 * Immutable workspace name and owner; parse builds one from the text form and toString writes it
 * back.
 */
package com.elrotix.core.vc.specs;

/**
 * A workspace name with its owner, written "name;owner".
 */
public final class AWorkspaceSpec {

	private static final char SEPARATOR = ';';

	private final String name;
	private final String owner;

	public AWorkspaceSpec(String name, String owner) {
		this.name = name;
		this.owner = owner;
	}

	/**
	 * Reads "name;owner"; without an owner part the default owner is used.
	 */
	public static AWorkspaceSpec parse(String spec, String defaultOwner) {
		// Splits at the first semicolon, so "ws1;dom;x" gives name "ws1" and owner "dom;x"; both
		// "ws1;" and "ws1" take defaultOwner.
		int index = spec.indexOf(SEPARATOR);
		if (index < 0) {
			return new AWorkspaceSpec(spec, defaultOwner);
		}
		String owner = spec.substring(index + 1);
		return new AWorkspaceSpec(spec.substring(0, index), owner.length() == 0 ? defaultOwner : owner);
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}

	/**
	 * "name;owner", or just the name when there is no owner.
	 */
	public String toString() {
		// A null or empty owner writes the name alone, and parse then reads it back with its own
		// default owner.
		return (owner == null || owner.length() == 0) ? name : name + SEPARATOR + owner;
	}
}
