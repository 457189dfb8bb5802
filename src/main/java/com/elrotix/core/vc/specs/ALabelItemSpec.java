/*
 * Combines an item spec, a version and an exclude flag into one LabelItemSpec for the web
 * services.
 */
package com.elrotix.core.vc.specs;

import com.elrotix.core.vc.specs.version.AVersionSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.LabelItemSpec;

/**
 * An item to put in (or, with exclude set, leave out of) a label, at a version.
 */
public final class ALabelItemSpec {

	private final LabelItemSpec labelItemSpec;

	public ALabelItemSpec(AItemSpec itemSpec, AVersionSpec version, boolean exclude) {
		// The item spec comes from AItemSpec.getItemSpec, which returns a copy, so later use of
		// that AItemSpec does not reach this label spec.
		this.labelItemSpec = new LabelItemSpec(itemSpec.getItemSpec(), version.getVersionSpec(), exclude);
	}

	/**
	 * Gets a copy of the wrapped LabelItemSpec.
	 */
	public synchronized LabelItemSpec getLabelItemSpec() {
		return new LabelItemSpec(labelItemSpec.getItemSpec(), labelItemSpec.getVersion(), labelItemSpec.isEx());
	}
}
