/*
 * Holds two arrays of ItemMerge and one array of Changeset, and copies them to and from XML
 * through StAX. toXML writes each non-empty array inside its own wrapper element and has each
 * entry write itself. fromXML walks the same wrappers and rebuilds each array by calling fromXML
 * on new entries. equals and hashCode work on the arrays entry by entry. Each has a per-instance
 * guard, so a call that loops back to the same object ends.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ChangesetMergeDetails implements java.io.Serializable {
	/**
	 * Null means absent. toXML writes nothing for a null array, and fromXML leaves the field
	 * untouched when its wrapper is missing, so a new object keeps null.
	 */
	private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] mergedItems;

	private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] unmergedItems;

	private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset[] changesets;

	public ChangesetMergeDetails() {
	}

	/**
	 * Stores the given array references as they are, with no copy, so later changes to the
	 * caller's arrays show through this object.
	 */
	public ChangesetMergeDetails(
			com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] mergedItems,
			com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] unmergedItems,
			com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset[] changesets) {
		this.mergedItems = mergedItems;
		this.unmergedItems = unmergedItems;
		this.changesets = changesets;
	}

	/**
	 * Gets the mergedItems value for this ChangesetMergeDetails.
	 * 
	 * @return mergedItems
	 */
	public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] getMergedItems() {
		return mergedItems;
	}

	/**
	 * Sets the mergedItems value for this ChangesetMergeDetails.
	 * 
	 * @param mergedItems
	 */
	public void setMergedItems(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] mergedItems) {
		this.mergedItems = mergedItems;
	}

	/**
	 * Gets the unmergedItems value for this ChangesetMergeDetails.
	 * 
	 * @return unmergedItems
	 */
	public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] getUnmergedItems() {
		return unmergedItems;
	}

	/**
	 * Sets the unmergedItems value for this ChangesetMergeDetails.
	 * 
	 * @param unmergedItems
	 */
	public void setUnmergedItems(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.ItemMerge[] unmergedItems) {
		this.unmergedItems = unmergedItems;
	}

	/**
	 * Gets the changesets value for this ChangesetMergeDetails.
	 * 
	 * @return changesets
	 */
	public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset[] getChangesets() {
		return changesets;
	}

	/**
	 * Sets the changesets value for this ChangesetMergeDetails.
	 * 
	 * @param changesets
	 */
	public void setChangesets(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Changeset[] changesets) {
		this.changesets = changesets;
	}

	/**
	 * Writes one element named by the caller. Each array gets a wrapper only when it is non-null
	 * and non-empty, and null entries are dropped. So {a, null, b} is written as two ItemMerge
	 * children and reads back with length 2. An empty array is written like null and reads back as
	 * null.
	 */
	public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
		writer.writeStartElement(elementName);
		if (mergedItems != null && mergedItems.length > 0) {
			writer.writeStartElement("MergedItems");
			for (int i = 0; i < mergedItems.length; i++) {
				if (mergedItems[i] != null)
					mergedItems[i].toXML(writer, "ItemMerge");
			}
			writer.writeEndElement();
		}
		if (unmergedItems != null && unmergedItems.length > 0) {
			writer.writeStartElement("UnmergedItems");
			for (int i = 0; i < unmergedItems.length; i++) {
				if (unmergedItems[i] != null)
					unmergedItems[i].toXML(writer, "ItemMerge");
			}
			writer.writeEndElement();
		}
		if (changesets != null && changesets.length > 0) {
			writer.writeStartElement("Changesets");
			for (int i = 0; i < changesets.length; i++) {
				if (changesets[i] != null)
					changesets[i].toXML(writer, "Changeset");
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	/**
	 * Expects the reader on this object's start tag and leaves it on this object's end tag. Each
	 * child is read through its own end tag, so the first END_ELEMENT the outer loop sees closes
	 * this object. Wrapper names match without regard to case, and text events between children
	 * are passed over.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		int event;
		String name;
		do {
			event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				name = reader.getLocalName();

				if (name.equalsIgnoreCase("MergedItems")) {
					java.util.List list = new ArrayList();
					int childEvent;
					do {
						// read next start or end tag
						childEvent = reader.nextTag();
						if (childEvent == XMLStreamConstants.START_ELEMENT) {
							ItemMerge obj = new ItemMerge();
							list.add(obj);
							// The entry is added to the list before it is filled. Its fromXML must
							// stop on its own end tag, or this loop would take that tag for the
							// wrapper's end and stop early.
							obj.fromXML(reader);
						}
					} while (childEvent != XMLStreamConstants.END_ELEMENT);
					// A wrapper with no children yields a zero-length array, not null.
					mergedItems = (ItemMerge[]) list.toArray(new ItemMerge[0]);
				} else if (name.equalsIgnoreCase("UnmergedItems")) {
					java.util.List list = new ArrayList();
					int childEvent;
					do {
						// read next start or end tag
						childEvent = reader.nextTag();
						if (childEvent == XMLStreamConstants.START_ELEMENT) {
							ItemMerge obj = new ItemMerge();
							list.add(obj);
							obj.fromXML(reader);
						}
					} while (childEvent != XMLStreamConstants.END_ELEMENT);
					unmergedItems = (ItemMerge[]) list.toArray(new ItemMerge[0]);
				} else if (name.equalsIgnoreCase("Changesets")) {
					java.util.List list = new ArrayList();
					int childEvent;
					do {
						// read next start or end tag
						childEvent = reader.nextTag();
						if (childEvent == XMLStreamConstants.START_ELEMENT) {
							Changeset obj = new Changeset();
							list.add(obj);
							obj.fromXML(reader);
						}
					} while (childEvent != XMLStreamConstants.END_ELEMENT);
					changesets = (Changeset[]) list.toArray(new Changeset[0]);
				} else {
					// Unrecognised elements are handed by name to
					// XMLStreamReaderHelper.readUntilElementEnd, and their content is not stored.
					XMLStreamReaderHelper.readUntilElementEnd(reader, name);
				}
			}
		} while (event != XMLStreamConstants.END_ELEMENT);
	}

	/**
	 * Holds the argument while equals is comparing fields. A nested call on this instance during
	 * that time answers by identity with that argument instead of comparing again.
	 */
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof ChangesetMergeDetails))
			return false;
		ChangesetMergeDetails other = (ChangesetMergeDetails) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Each array must be null on both sides, or equal entry by entry through Arrays.equals,
		// which uses the entries' equals. A null array here against an empty array there counts as
		// unequal.
		_equals = true
				&& ((this.mergedItems == null && other.getMergedItems() == null) || (this.mergedItems != null && java.util.Arrays.equals(
						this.mergedItems, other.getMergedItems())))
				&& ((this.unmergedItems == null && other.getUnmergedItems() == null) || (this.unmergedItems != null && java.util.Arrays.equals(
						this.unmergedItems, other.getUnmergedItems())))
				&& ((this.changesets == null && other.getChangesets() == null) || (this.changesets != null && java.util.Arrays.equals(
						this.changesets, other.getChangesets())));
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * Set while hashCode runs. A nested call on this instance during that time returns 0, so a
	 * cycle back to it ends.
	 */
	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Sums, from 1, the hash codes of every non-null, non-array entry in the three arrays,
		// with int overflow wrapping. The sum ignores order and which array an entry sits in. For
		// example, one entry with hash 5 gives 6 whether it is in mergedItems or in unmergedItems.
		int _hashCode = 1;
		if (getMergedItems() != null) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(getMergedItems()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getMergedItems(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getUnmergedItems() != null) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(getUnmergedItems()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getUnmergedItems(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getChangesets() != null) {
			for (int i = 0; i < java.lang.reflect.Array.getLength(getChangesets()); i++) {
				java.lang.Object obj = java.lang.reflect.Array.get(getChangesets(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
