package com.elrotix.core.workitem.fields;

/**
 * Interface expose information regarding the definition of a field.
 */
public interface FieldDefinition extends Comparable {

	/**
	 * Returns with the name of the FieldDefinition
	 * 
	 * @return The name of the FieldDefinition
	 */
	public String getName();

	/**
	 * Returns with the reference name of the FieldDefinition
	 * 
	 * @return The reference name of the FieldDefinition
	 */
	public String getReferenceName();
	
	/**
	 * Returns with the id of the FieldDefinition.
	 * 
	 * @return The id of the FieldDefinition
	 */
	public int getId();
	
	/**
	 * Returns with the type of the FieldDefinition
	 * 
	 * @return The type of the FieldDefinition
	 */
	public WITFieldType getType();
	
	/**
	 * Returns true if the field can be used in querys.
	 * 
	 * @return true if the field can be used in querys
	 */
	public boolean isQueryable();
	
	/**
	 * Returns true if the field can be sorted.
	 * 
	 * @return true if the field can be sorted
	 */
	public boolean isSortable();
	 
	/**
	 * Returns with the allowedValues if the field has predefined values otherwise its null.
	 * 
	 * @return The allowedVales
	 */
	public com.elrotix.core.workitem.fields.AllowedValuesCollection getAllowedValues();

	/**
	 * Returns true if the field is computed - it cannot be edited
	 * A computed field can not have a value saved on the server so the value is not directly editable
	 * 
	 * @return true if the field is computed
	 */
	public boolean isComputed();
	
	/**
	 * Returns the corresponding system type
	 * 
	 * @return The system type.
	 */
	public Class getSystemType();
}
