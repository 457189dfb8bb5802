package com.elrotix.core.workitem.fields;

/**
 * Border around allowed values. 
 */
public interface AllowedValuesCollection {
	
	/**
	 * Returns the number of allowed values.
	 * @return the number of allowed values 
	 */
	public int size();
	
	/**
	 * Returns the allowed value at the specified index.
	 * @param index the index of the allowed value
	 * @return the allowed value at the specified index
	 */
	public String get(int index);
	
	/**
	 * Returns the index of the first occurrence of the specified allowed value 
	 * @param value the allowed value
	 * @return the index of the first occurence of the allowed value
	 */
	public int indexOf(String value);
	
	/**
	 * Returns true if this collection contains the specified allowed value.
	 * @param value the allowed value
	 * @return true if this collection contains the specified allowed value
	 */
	public boolean contains(String value);
	
	/**
	 * Returns an array allowed values
	 * @return an array allowed values 
	 */
	public String[] toArray();
}
