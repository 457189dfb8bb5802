/*
 * Wraps a WorkingFolder that maps a server path to a local path, converting the local path between
 * native and TFS form on the way in and out. Recursion is stored as an integer depth, where 1
 * means one level and 120 means full. The constructors fill a missing type with Map and a zero
 * depth with 120, and getWorkingFolder returns a new copy. In equals, two cloaked folders are
 * compared on server path alone, while two uncloaked folders must also match local path and depth.
 */
package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.RecursionType;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.WorkingFolderType;
import com.elrotix.core.vc.LocalPath;
import com.elrotix.core.vc.ServerPath;

public final class AWorkingFolder
{
	public static final String DEPTH_ONE_STRING = "*";

	private WorkingFolder workingFolder;

	public AWorkingFolder()
	{
		this.workingFolder = new WorkingFolder();

		// an unset depth defaults to full recursion
		if (workingFolder.getDepth() == 0)
			workingFolder.setDepth(120);
	}

	public AWorkingFolder(final String localItem, final String serverItem, final WorkingFolderType type, final RecursionType depth)
	{
		Check.notNull(serverItem);
		Check.notNull(depth, "recursion");
		Check.notNull(type, "type");

		// Full gives 120, OneLevel gives 1, and any other recursion type also gives 120.
		int recDepth = recursionToDepth(depth);
		this.workingFolder = new WorkingFolder(LocalPath.nativeToTFS(LocalPath.canonicalize(localItem)), serverItem, type, recDepth);
	}

	public AWorkingFolder(final String localItem, final String serverItem, final WorkingFolderType type)
	{
		Check.notNull(serverItem, "serverItem");
		Check.notNull(type, "type");

		this.workingFolder = new WorkingFolder(LocalPath.nativeToTFS(LocalPath.canonicalize(localItem)), serverItem, type, 120);
	}

	public AWorkingFolder(final AWorkingFolder original)
	{
		// Delegates to the WorkingFolder constructor so that a copy gets the same defaulting of
		// type and depth.
		this(original.workingFolder);
	}

	public AWorkingFolder(final WorkingFolder original)
	{
		// Only the server item is checked; the local path is copied as is, without canonicalizing,
		// and may be null.
		Check.notNull(original.getItem());

		this.workingFolder = new WorkingFolder();

		// deal with possible missing (default) values
		workingFolder.setItem(original.getItem());
		workingFolder.setLocal(original.getLocal());

		// default working folder type
		if (original.getType() == null) {
			workingFolder.setType(WorkingFolderType.Map);
		} else {
			workingFolder.setType(original.getType());
		}

		// an unset depth defaults to full recursion
		if (original.getDepth() == 0) {
			workingFolder.setDepth(120);
		} else {
			workingFolder.setDepth(original.getDepth());
		}
	}

	public WorkingFolder getWorkingFolder()
	{
		return new WorkingFolder(workingFolder.getLocal(), workingFolder.getItem(), workingFolder.getType(), workingFolder.getDepth());
	}

	private int recursionToDepth(final RecursionType recursion)
	{
		Check.notNull(recursion, "recursion");

		if (recursion == RecursionType.Full)
		{
			return 120;
		}
		else if (recursion == RecursionType.OneLevel)
		{
			return 1;
		}
		else return 120;
	}

	public String getLocalItem()
	{
		return LocalPath.tfsToNative(workingFolder.getLocal());
	}

	public void setLocalItem(final String local)
	{
		// Unlike the constructors, this converts the path without canonicalizing it first.
		workingFolder.setLocal(LocalPath.nativeToTFS(local));
	}

	public String getServerItem()
	{
		return workingFolder.getItem();
	}

	public String getDisplayServerItem()
	{
		// Only a stored depth of exactly 1 gets the suffix; 120 shows the bare server path.
		if (workingFolder.getDepth() == 1)
		{
			final StringBuffer sb = new StringBuffer(workingFolder.getItem());
			sb.append("/");
			sb.append(AWorkingFolder.DEPTH_ONE_STRING);
			return sb.toString();
		}
		else
		{
			return workingFolder.getItem();
		}
	}

	public void setServerItem(final String folder)
	{
		Check.notNull(folder);
		workingFolder.setItem(folder);
	}

	public WorkingFolderType getType()
	{
		return workingFolder.getType();
	}

	public void setType(final WorkingFolderType type)
	{
		Check.notNull(type, "type");
		workingFolder.setType(type);
	}

	public void setDepth(final RecursionType depth)
	{
		Check.notNull(depth, "recursion");
		workingFolder.setDepth(recursionToDepth(depth));
	}

	public RecursionType getDepth()
	{
		// A depth of 1 reads back as OneLevel and any other value as Full, so setDepth followed by
		// getDepth returns the same RecursionType.
		if (workingFolder.getDepth() == 1)
		{
			return RecursionType.OneLevel;
		}
		else
		{ // all other depths are just full recursion
			return RecursionType.Full;
		}
	}

	public boolean isCloaked()
	{
		return workingFolder.getType() == WorkingFolderType.Cloak;
	}

	public String toString()
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("AWorkingFolder server [");
		sb.append(getDisplayServerItem());
		sb.append("] local [");
		sb.append(getLocalItem());
		sb.append("]");

		return sb.toString();
	}

	public boolean equals(final Object obj)
	{
		if (!(obj instanceof AWorkingFolder))
		{
			return false;
		}

		if (obj == null)
		{
			return false;
		}

		if (this == obj)
		{
			return true;
		}

		final AWorkingFolder cmp = (AWorkingFolder) obj;
		final boolean sourcesEqual = ServerPath.equals(getServerItem(), cmp.getServerItem());

		if ((isCloaked() && cmp.isCloaked()))
		{
			// server path alone determines cloaked folder equality
			return sourcesEqual;
		}
		else if (!isCloaked() && !cmp.isCloaked()){
			// Two uncloaked folders must also agree on local path and on depth read as a
			// RecursionType.
			return sourcesEqual
			&& (LocalPath.equals(getLocalItem(), cmp.getLocalItem()) && getDepth().equals(cmp.getDepth()));
		}
		else {
			// as one of the two folders is not cloaked then they are not equal
			return false;
		}
	}

	public int hashCode()
	{
		int result = 17;

		// Hashes only the server item, the one field that equals checks in both the cloaked and
		// uncloaked cases.
		result = 37 * result + ((workingFolder != null && workingFolder.getItem() != null) ? workingFolder.getItem()
				                                                                                .hashCode() : 0);

		return result;
	}
}
