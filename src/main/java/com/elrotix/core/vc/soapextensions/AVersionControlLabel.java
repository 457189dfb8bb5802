package com.elrotix.core.vc.soapextensions;

import com.cdesg.util.Check;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.VersionControlLabel;
import com.elrotix.core.VersionControlClient;

import java.util.Calendar;

/**
 * AVersionControlLabel is an augmented VersionControlLabel. It contains all of
 * the information from VersionControlLabel, as well as the client itself.
 */
public final class AVersionControlLabel
{
	private final VersionControlLabel label;
	private final VersionControlClient client;

	/**
	 * No client is attached, so getVersionControlClient returns null.
	 */
	public AVersionControlLabel()
	{
		this.label = new VersionControlLabel();
		this.client = null;
	}

	public AVersionControlLabel(final VersionControlLabel label, final VersionControlClient client)
	{
		// The date is cloned so later changes to the source Calendar do not reach this label. The
		// source must have a non-null date, or clone() throws NullPointerException.
		this.label = new VersionControlLabel(
				label.getComment(), label.getItems(), (Calendar)label.getDate().clone(), 
				label.getName(), label.getOwner(), label.getScope(), 
				label.getLid());
		this.client = client;
	}

	public AVersionControlLabel(String name, String owner, String scope, String comment)
	{
		Check.notNull(name, "name");
		
		this.client = null;
		// Starts with an empty item array, no date and id 0, so getDate returns null until set
		// otherwise.
		this.label = new VersionControlLabel(comment, new Item[0], null, name, owner, scope, 0);
	}

	/**
	 * Returns a VersionControlLabel object that is a clone of the current one
	 * 
	 * @return a clone of the VersionControlLabel object.
	 */
	public synchronized VersionControlLabel getVersionControlLabel()
	{
		// Unlike the copying constructor, a null date is accepted here and passed on as null.
		Calendar clone = null;
		if (label.getDate() != null)
			clone = (Calendar)label.getDate().clone();
		
		return new VersionControlLabel(
				label.getComment(), label.getItems(), clone,
				label.getName(), label.getOwner(), label.getScope(), 
				label.getLid());
	}
	
	/**
	 * Obtains the name of the label
	 * 
	 * @return the name of the label.
	 */
	public synchronized String getName()
	{
		return label.getName();
	}

	public synchronized String getOwner()
	{
		return label.getOwner();
	}

	public synchronized String getScope()
	{
		return label.getScope();
	}

	public synchronized String getComment()
	{
		return label.getComment();
	}

	public synchronized Calendar getDate()
	{
		if (label.getDate() == null)
			return null;
		
		// Returns a clone so callers cannot change the label's stored date.
		return (Calendar)label.getDate().clone();
	}

	/**
	 * Returns an array of augmented items in this label.
	 * 
	 * @return an array of AItem objects.
	 */
	public synchronized AItem[] getItems()
	{
		// A null item array stays null instead of becoming empty. Each call builds new AItem
		// wrappers.
		if (label.getItems() == null)
			return null;
		
		final AItem[] sourceItems = new AItem[label.getItems().length];

		for (int i=0; i < label.getItems().length; i++)
			sourceItems[i] = new AItem(label.getItems()[i]);

		return sourceItems;
	}

	/**
	 * The client is final and set only in constructors, so this getter takes no lock, unlike the
	 * others.
	 */
	public VersionControlClient getVersionControlClient()
	{
		return client;
	}
}
