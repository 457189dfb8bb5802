/*
 * Keeps its own copy of a FileType and returns a new copy on each read; the extensions array is
 * cloned each time, so this wrapper and its callers never share that array.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.FileType;

/**
 * A FileType passed to or retrieved from the web services.
 */
public final class AFileType {

	private final FileType fileType;

	public AFileType(FileType fileType) {
		this.fileType = copy(fileType);
	}

	/**
	 * Gets a copy of the wrapped FileType.
	 */
	public synchronized FileType getFileType() {
		return copy(fileType);
	}

	private static FileType copy(FileType f) {
		return new FileType(f.getExtensions() == null ? null : f.getExtensions().clone(), f.getName(), f.isMulti());
	}
}
