/*
 * Holds the items returned for a query path and pattern. Stored items are never handed out
 * directly: the constructor clones the array and getItems returns fresh AItem copies.
 */
package com.elrotix.core.vc.soapextensions;

/**
 * A VC SOAP Value Object class containing a list of items and query parameters
 */
public final class AItemSet {

	private AItem[] items;
	private String queryPath;
	private String pattern;


	public AItemSet() {
	}

	public AItemSet(String queryPath, String pattern, AItem[] itemArray) {
		this.queryPath = queryPath;
		this.pattern = pattern;
		// itemArray must not be null; clone copies only the array, so the AItem elements are
		// shared until getItems copies them.
		this.items = itemArray.clone();
	}

	synchronized public AItem[] getItems() {
		AItem[] itemArray = new AItem[items.length];
		for (int i = 0; i < items.length; i++) {
			itemArray[i] = new AItem(items[i]);
		}
		return itemArray;
	}

	synchronized public String getQueryPath() {
		return this.queryPath;
	}

	synchronized public String getPattern() {
		return this.pattern;
	}

}
