/*
 * Keeps its own ItemMerge, rebuilt from the six fields of the one given; a null argument throws
 * NullPointerException at the first getter call.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge;

/**
 * An ItemMerge retrieved from the web services.
 */
public final class AItemMerge {

	private final ItemMerge merge;

	public AItemMerge(ItemMerge merge) {
		this.merge = new ItemMerge(merge.getSid(), merge.getSvf(), merge.getSsi(), merge.getTid(), merge.getTvf(), merge.getTsi());
	}
}
