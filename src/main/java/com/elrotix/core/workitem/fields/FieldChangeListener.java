package com.elrotix.core.workitem.fields;

/**
 * Listener interface  field changed
 */
public interface FieldChangeListener {
	
	/**
	 * Call the method when a field changed on a work items
	 * 
	 * @param fce
	 *            fce The object that contains the field
	 */
	void fieldChanged(FieldChangeEvent fce);
}
