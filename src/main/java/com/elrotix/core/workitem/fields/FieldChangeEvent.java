package com.elrotix.core.workitem.fields;

/**
 * The wrapper class of the field.
 */
public class FieldChangeEvent {
	/**
	 * The field whose value changed; null until the sender assigns it.
	 */
	public Field field;
}
