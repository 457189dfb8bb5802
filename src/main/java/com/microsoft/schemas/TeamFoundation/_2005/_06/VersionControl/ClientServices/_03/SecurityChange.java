/*
 * Abstract serializable base holding one item string; subclasses supply the XML writing and
 * reading. Equality and hash code use only item, and guard fields make re-entrant calls on the
 * same object return early.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings("serial")
public abstract class SecurityChange implements Serializable {

	private String item;

	public SecurityChange() {
	}

	public SecurityChange(
		String item)
	{
		this.item = item;
	}

	/**
	 * Gets the item value for this SecurityChange.
	 * 
	 * @return item
	 */
	public String getItem() {
		return item;
	}

	/**
	 * Sets the item value for this SecurityChange.
	 * 
	 * @param item
	 */
	public void setItem(String item) {
		this.item = item;
	}

	public abstract void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException;

	public abstract void fromXML(XMLStreamReader reader)
			throws XMLStreamException;

	/**
	 * Holds the object being compared while equals runs; a nested call against that same object
	 * answers by identity instead of comparing again.
	 */
	private Object __equalsCalc = null;

	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof SecurityChange))
			return false;
		SecurityChange other = (SecurityChange) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		_equals = true
				&& ((this.item == null && other.getItem() == null) || (this.item != null && this.item.equals(other
						.getItem())));
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * Set while hashCode runs so a re-entrant call returns 0; the result is 1 plus item's hash, or
	 * 1 when item is null.
	 */
	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getItem() != null) {
			_hashCode += getItem().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
