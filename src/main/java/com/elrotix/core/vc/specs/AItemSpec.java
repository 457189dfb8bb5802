/*
 * Builds ItemSpecs for the web services and turns local paths into the server's path form. It
 * keeps its own ItemSpec, copied when it is made and again on every getItemSpec.
 */
package com.elrotix.core.vc.specs;

import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ServerPath;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemSpec;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;

/**
 * An ItemSpec passed to the web services: a server or local path and how far below it to
 * recurse.
 */
public final class AItemSpec {

	private ItemSpec itemSpec;

	/**
	 * A local path is sent in the server's form.
	 */
	public AItemSpec(String item, RecursionType recursion) {
		// A null item or a server path passes through unchanged; any other string is canonicalized
		// first and only then converted to the server's form.
		if (item != null && !ServerPath.isServerPath(item)) {
			item = LocalPath.nativeToTFS(LocalPath.canonicalize(item));
		}
		// The last argument, did, is always 0 for a spec built from a string.
		this.itemSpec = new ItemSpec(item, recursion, 0);
	}

	public AItemSpec(ItemSpec itemSpec) {
		this.itemSpec = new ItemSpec(itemSpec.getItem(), itemSpec.getRecurse(), itemSpec.getDid());
	}

	/**
	 * Builds one spec per path, all with the same recursion.
	 */
	public static AItemSpec[] fromStrings(String[] items, RecursionType recursion) {
		AItemSpec[] specs = new AItemSpec[items.length];
		for (int i = 0; i < items.length; i++) {
			specs[i] = new AItemSpec(items[i], recursion);
		}
		return specs;
	}

	/**
	 * Gets a copy of the wrapped ItemSpec.
	 */
	public synchronized ItemSpec getItemSpec() {
		return new ItemSpec(itemSpec.getItem(), itemSpec.getRecurse(), itemSpec.getDid());
	}

}
