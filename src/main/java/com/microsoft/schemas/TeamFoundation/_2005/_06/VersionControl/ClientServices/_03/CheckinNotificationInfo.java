/*
 * Wraps one array of CheckinNotificationWorkItemInfo and copies it to and from XML with StAX,
 * nesting each non-null entry as a CheckinNotificationWorkItemInfo element inside a WorkItemInfo
 * wrapper. fromXML walks the children of this element until its closing tag and rebuilds the array
 * from the wrapper. equals compares the entries and hashCode sums their hashes. Each has a
 * per-instance guard, so a call that loops back to the same object ends.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class CheckinNotificationInfo implements java.io.Serializable {
	/**
	 * Null and zero-length arrays are written alike, as no wrapper, so an empty array reads back
	 * as null.
	 */
	private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo[] workItemInfo;

	public CheckinNotificationInfo() {
	}

	public CheckinNotificationInfo(
			com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo[] workItemInfo) {
		this.workItemInfo = workItemInfo;
	}

	/**
	 * Gets the workItemInfo value for this CheckinNotificationInfo.
	 * 
	 * @return workItemInfo
	 */
	public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo[] getWorkItemInfo() {
		return workItemInfo;
	}

	/**
	 * Sets the workItemInfo value for this CheckinNotificationInfo.
	 * 
	 * @param workItemInfo
	 */
	public void setWorkItemInfo(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinNotificationWorkItemInfo[] workItemInfo) {
		this.workItemInfo = workItemInfo;
	}

	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		writer.writeStartElement(elementName);
		if (workItemInfo != null && workItemInfo.length > 0) {
			writer.writeStartElement("WorkItemInfo");
			// Null entries are skipped, so fewer children can be written than the array length.
			for (int i = 0; i < workItemInfo.length; i++) {
				if (workItemInfo[i] != null)
					workItemInfo[i].toXML(writer, "CheckinNotificationWorkItemInfo");
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	/**
	 * The reader must be on this element's start tag. The loop ends on the first END_ELEMENT it
	 * reads, which is this element's own, because each child is read through its end tag first.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;
		String name;
		do {
			event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				name = reader.getLocalName();

				if (name.equalsIgnoreCase("WorkItemInfo")) {
					java.util.List list = new ArrayList();
					int childEvent;
					do {
						// read next start or end tag
						childEvent = reader.nextTag();
						if (childEvent == XMLStreamConstants.START_ELEMENT) {
							CheckinNotificationWorkItemInfo obj = new CheckinNotificationWorkItemInfo();
							list.add(obj);
							obj.fromXML(reader);
						}
					} while (childEvent != XMLStreamConstants.END_ELEMENT);
					// A wrapper with no children yields a zero-length array, while an absent
					// wrapper leaves the field as it was.
					workItemInfo = (CheckinNotificationWorkItemInfo[]) list.toArray(new CheckinNotificationWorkItemInfo[0]);
				} else {
					// Other child elements are handed by name to the helper, and their content is
					// not kept.
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
				}
			}
		} while (event != XMLStreamConstants.END_ELEMENT);
	}

	/**
	 * Holds the argument while equals is comparing. A nested call on this instance in that time
	 * returns true only for that same argument.
	 */
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof CheckinNotificationInfo))
			return false;
		CheckinNotificationInfo other = (CheckinNotificationInfo) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Null matches only null. Otherwise the lengths must match and each pair must be equal,
		// with null entries matching only null.
		_equals = true
				&& ((this.workItemInfo == null && other.getWorkItemInfo() == null) || (this.workItemInfo != null && java.util.Arrays.equals(this.workItemInfo, other.getWorkItemInfo())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at 1 and adds each non-null entry's hash, so a null array and an all-null array
		// both hash to 1.
		int _hashCode = 1;
		if (getWorkItemInfo() != null) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(getWorkItemInfo()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getWorkItemInfo(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
