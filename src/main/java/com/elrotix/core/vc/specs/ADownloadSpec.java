/*
 * Immutable holder of one query string, set once in the constructor and returned unchanged.
 */
package com.elrotix.core.vc.specs;

/**
 * What to download: the query string the server gave for an item's content.
 */
public final class ADownloadSpec {

	private final String queryString;

	public ADownloadSpec(String queryString) {
		this.queryString = queryString;
	}

	public String getQueryString() {
		return queryString;
	}
}
