/*
 * Subclasses supply the web service form through getVersionSpec, and construct goes the other way,
 * turning a web service spec into the matching subclass by its runtime type. versionString gives
 * the text form and falls back on toString unless a subclass overrides it.
 */
package com.elrotix.core.vc.specs.version;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ChangesetVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.DateVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LatestVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkspaceVersionSpec;

/**
 * Base of the ways of specifying a file version in a TFS repository. Each kind has its own
 * identifier character (C, D, L, T, W, X) that starts its text form.
 */
public abstract class AVersionSpec {

	/**
	 * Allows access to a web service compatible instantiation of this
	 * version spec type to be used in web service API calls.
	 * @return the web service compatible version spec
	 */
	public abstract VersionSpec getVersionSpec();

	/**
	 * Returns the text form of this spec; by default the same as toString.
	 */
	public String versionString() {
		return toString();
	}

	/**
	 * Wraps a web service version spec in the matching AVersionSpec.
	 * @throws ClassNotFoundException if the spec is of a type with no wrapper.
	 */
	public static AVersionSpec construct(VersionSpec spec) throws ClassNotFoundException {
		// The checks run in this order with instanceof, so the first matching class wraps the
		// spec, and each wrapper gets the spec cast to its own type.
		if (spec instanceof ChangesetVersionSpec) {
			return new AChangesetVersionSpec((ChangesetVersionSpec) spec);
		} else if (spec instanceof DateVersionSpec) {
			return new ADateVersionSpec((DateVersionSpec) spec);
		} else if (spec instanceof LabelVersionSpec) {
			return new ALabelVersionSpec((LabelVersionSpec) spec);
		} else if (spec instanceof LatestVersionSpec) {
			// The argument is not passed on; a new ALatestVersionSpec is made without it.
			return new ALatestVersionSpec();
		} else if (spec instanceof WorkspaceVersionSpec) {
			return new AWorkspaceVersionSpec((WorkspaceVersionSpec) spec);
		}
		// A null spec fails every instanceof test and ends here, with "null" in the message in
		// place of a class name.
		throw new ClassNotFoundException("no version spec type for " + (spec == null ? "null" : spec.getClass().getName()));
	}
}
