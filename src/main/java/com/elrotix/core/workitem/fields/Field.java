package com.elrotix.core.workitem.fields;

import com.elrotix.core.workitem.WorkItem;

import java.util.List;

/**
 * Interface expose information regarding the fields of a work item.
 */
public interface Field {

	/**
	 * Returns with the name of the Field
	 * 
	 * @return The name of the field
	 */
	public String getName();
	
	/**
	 * Returns with the reference name of the Field
	 * 
	 * @return The reference name of the field
	 */
	public String getReferenceName();
	
	/**
	 * Returns with the id of the field.
	 * 
	 * @return The id of the field
	 */
	public int getId();
	
	/**
	 * Returns with the actual value of the field.
	 * 
	 * @return The actual value of the field
	 */
	public Object getValue();

	/**
	 * Returns with the original value of the field
	 * 
	 * @return The original value of the field
	 */
	public Object getOriginalValue();
	
	/**
	 * Sets the value of the field
	 * 
	 * @param value The new value of the field
	 */
	public void setValue( Object value );

	/**
	 * Returns true if the field stores the new value 
	 * 
	 * @return true if the field stores the new value
	 */
	public boolean isDirty();
	
	/**
	 * Returns with the status of the field
	 * 
	 * @return The status of the field
	 * 
	 * @see com.elrotix.core.workitem.fields.FieldStatus
	 */
	public FieldStatus getStatus();
	
	/**
	 * Returns true if the value of the field can be changed.
	 * 
	 * @return true if the value of the field can be changed
	 */
	public boolean isEditable();
	
	/**
	 * Returns with the picklist values of the field
	 * 
	 * @return The picklist of the field
	 */
	public List getPickList();
	
	/**
	 * the WorkItem of the field
	 * 
	 * @return the WorkItem
	 */
	public WorkItem getWorkItem();
	
	/**
	 * add listener to the field to get the field change event
	 * 
	 * @param fl
	 *            fl the listener
	 */
	public void addFieldChangeListener(FieldChangeListener fl);
	
	/**
	 * remove the listener
	 * 
	 * @param fl
	 *            fl the listener
	 */
	public void removeFieldChangeListener(FieldChangeListener fl);

	/**
	 * Gets the fieldDefinition of the field.
	 * 
	 * @return The fieldDefinition of the field.
	 */
	public FieldDefinition getFieldDefinition();
	
	/**
	 * Gets the help text of the field.
	 * 
	 * @return The help text of the field
	 */
	public String getHelpText();
}
