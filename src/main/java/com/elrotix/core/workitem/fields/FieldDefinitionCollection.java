package com.elrotix.core.workitem.fields;

/**
 * Interface expose information regarding the definition of a field collection
 */
public interface FieldDefinitionCollection {
	
	/**
	 * Returns with thet field definitions as an array
	 * 
	 * @return The field definitions
	 */
	public FieldDefinition[] getFieldDefinitions();

	/**
	 * Returns with the FieldDefinition if it exists otherwise it returns null.
	 * 
	 * @param name
	 *            The name or reference name of the FieleDefinition.
	 * @return The field definition with the given name or reference name, if it
	 *         doesn't exists it returns null.
	 */
	public FieldDefinition getFieldDefinition( String name );
	
	/**
	 * Returns true if the collection has a field definition with the given name.
	 * 
	 * @param name
	 *            The reference name of the field.
	 * @return true if the collection contains a field definition with the given
	 *         name.
	 */
	public boolean contains( String name );
	
	/**
	 * Returns with the number of fields
	 * 
	 * @return The number of fields in the collection.
	 */
	public int getSize();
}
