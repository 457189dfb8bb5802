/*
 * Work item exception that adds a validation Type alongside the message, cause and error code.
 * Type is a type-safe enumeration with a name and a numeric value. Its private constructor makes
 * NOT_UNIQUE_STORED_QUERY, valued 5, the only instance.
 */
package com.elrotix.core.workitem;

import com.elrotix.core.WorkItemException;

public class ValidationException extends WorkItemException {
	public static class Type {
		public final static Type NOT_UNIQUE_STORED_QUERY = new Type("NotUniqueStoredQuery", 5);

		private String name;
		private int value;
		
		private Type(String aName, int aValue)
		{
			name = aName;
			value = aValue;
		}
		
		public String toString()
		{
			return name;
		}

		/**
		 * @return the numeric value of this type
		 */
		public int getValue() {
			return value;
		}
	}
	
	private Type type;
	
	public ValidationException(String aMessage, Throwable aCause, int anErrorCode, Type aType)
	{
		super(aMessage, aCause, anErrorCode);
		type = aType;
	}

	/**
	 * @return the type
	 */
	public Type getType() {
		return type;
	}
}
