package com.elrotix.core.workitem.fields;

import java.util.Date;
import java.util.Iterator;

/**
 * Interface expose information regarding the fields of a work item.
 */
public interface FieldCollection {

	/**
	 * Returns with the field if it exists otherwise it returns null.
	 * 
	 * @param name
	 *            The name or reference name of the field
	 * @return The field with the given name or reference name, if it doesn't
	 *         exist it returns null
	 */
	public Field getField( String name );
	/**
	 * Returns true if the collection has a field with the given name.
	 * 
	 * @param name
	 *            The name or reference name of the field
	 * @return true if the collection contains a field with the given name
	 */
	public boolean hasField( String name );

	/**
	 * Returns an iterator which contains the fields of the collection.
	 * 
	 * @return an iterator which contains the fields of the collection
	 */
	public Iterator iterator();

	/**
	 * Returns the id of the work item
	 * 
	 * @return the id of the work item
	 */
	public int getId();

	/**
	 * Returns the revision of the collection
	 * 
	 * @return the revision
	 */
	public int getRevision();

	/**
	 * Returns the area id of the collection
	 * 
	 * @return the area id
	 */
	public int getAreaId();

	/**
	 * Returns the work item type of the collection
	 * 
	 * @return the work item type
	 */
    public String getWorkItemType();
    
    /** 
     * Return the changed date of the collection
     * 
	 * @return the date changed
	 */
    public Date getChangedDate() ;
}
