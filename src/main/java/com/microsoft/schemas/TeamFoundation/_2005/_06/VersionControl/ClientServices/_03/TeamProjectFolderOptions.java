/*
 * Options record for a team project folder: three strings, arrays of TeamProjectFolderPermission
 * and CheckinNoteFieldDefinition, and the exc and gloc flags, with a StAX mapping. toXML writes
 * exc and gloc as attributes and the rest as child elements, wrapping each non-empty array in its
 * own element whose entries serialize themselves. fromXML reads the same layout from a reader on
 * the element's start tag, delegating each array entry to that entry type's fromXML. Equality and
 * hash code cover all seven fields and are synchronized, with guard fields against re-entrant
 * recursion.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

@SuppressWarnings("all")
public class TeamProjectFolderOptions implements Serializable {

	private String teamProject;
	private String sourceProject;
	private String comment;
	/**
	 * Written inside a Permissions element only when non-null and non-empty, so an empty array
	 * round-trips to null.
	 */
	private TeamProjectFolderPermission[] permissions;
	/**
	 * Same rule as permissions: empty is not written and reads back as null, while a present but
	 * empty CheckinNoteDefinition element gives a zero-length array.
	 */
	private CheckinNoteFieldDefinition[] checkinNoteDefinition;
	/**
	 * Both flags are primitives, so they stay false when fromXML sees no matching attribute.
	 */
	private boolean exc;
	private boolean gloc;

	public TeamProjectFolderOptions() {
	}

	public TeamProjectFolderOptions(String teamProject, String sourceProject,
			String comment, TeamProjectFolderPermission[] permissions,
			CheckinNoteFieldDefinition[] checkinNoteDefinition, boolean exc,
			boolean gloc) {
		this.teamProject = teamProject;
		this.sourceProject = sourceProject;
		this.comment = comment;
		this.permissions = permissions;
		this.checkinNoteDefinition = checkinNoteDefinition;
		this.exc = exc;
		this.gloc = gloc;
	}

	/**
	 * Gets the teamProject value for this TeamProjectFolderOptions.
	 * 
	 * @return teamProject
	 */
	public String getTeamProject() {
		return teamProject;
	}

	/**
	 * Sets the teamProject value for this TeamProjectFolderOptions.
	 * 
	 * @param teamProject
	 */
	public void setTeamProject(String teamProject) {
		this.teamProject = teamProject;
	}

	/**
	 * Gets the sourceProject value for this TeamProjectFolderOptions.
	 * 
	 * @return sourceProject
	 */
	public String getSourceProject() {
		return sourceProject;
	}

	/**
	 * Sets the sourceProject value for this TeamProjectFolderOptions.
	 * 
	 * @param sourceProject
	 */
	public void setSourceProject(String sourceProject) {
		this.sourceProject = sourceProject;
	}

	/**
	 * Gets the comment value for this TeamProjectFolderOptions.
	 * 
	 * @return comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the comment value for this TeamProjectFolderOptions.
	 * 
	 * @param comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Gets the permissions value for this TeamProjectFolderOptions.
	 * 
	 * @return permissions
	 */
	public TeamProjectFolderPermission[] getPermissions() {
		return permissions;
	}

	/**
	 * Sets the permissions value for this TeamProjectFolderOptions.
	 * 
	 * @param permissions
	 */
	public void setPermissions(TeamProjectFolderPermission[] permissions) {
		this.permissions = permissions;
	}

	/**
	 * Gets the checkinNoteDefinition value for this TeamProjectFolderOptions.
	 * 
	 * @return checkinNoteDefinition
	 */
	public CheckinNoteFieldDefinition[] getCheckinNoteDefinition() {
		return checkinNoteDefinition;
	}

	/**
	 * Sets the checkinNoteDefinition value for this TeamProjectFolderOptions.
	 * 
	 * @param checkinNoteDefinition
	 */
	public void setCheckinNoteDefinition(
			CheckinNoteFieldDefinition[] checkinNoteDefinition) {
		this.checkinNoteDefinition = checkinNoteDefinition;
	}

	/**
	 * Gets the exc value for this TeamProjectFolderOptions.
	 * 
	 * @return exc
	 */
	public boolean isExc() {
		return exc;
	}

	/**
	 * Sets the exc value for this TeamProjectFolderOptions.
	 * 
	 * @param exc
	 */
	public void setExc(boolean exc) {
		this.exc = exc;
	}

	/**
	 * Gets the gloc value for this TeamProjectFolderOptions.
	 * 
	 * @return gloc
	 */
	public boolean isGloc() {
		return gloc;
	}

	/**
	 * Sets the gloc value for this TeamProjectFolderOptions.
	 * 
	 * @param gloc
	 */
	public void setGloc(boolean gloc) {
		this.gloc = gloc;
	}

	/**
	 * Writes exc and gloc first because StAX writers accept attributes only before any child
	 * content; the child order is TeamProject, SourceProject, Comment, then the two arrays.
	 */
	public void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException {
		writer.writeStartElement(elementName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "exc", exc);
		XMLStreamWriterHelper.toXMLAttribute(writer, "gloc", gloc);
		XMLStreamWriterHelper.toXML(writer, "TeamProject", teamProject);
		XMLStreamWriterHelper.toXML(writer, "SourceProject", sourceProject);
		XMLStreamWriterHelper.toXML(writer, "Comment", comment);
		// Null entries are skipped, so a permissions array of two with one null writes one
		// TeamProjectFolderPermission and reads back as length one.
		if (permissions != null && permissions.length > 0) {
			writer.writeStartElement("Permissions");
			for (int i = 0; i < permissions.length; i++) {
				if (permissions[i] != null) {
					permissions[i].toXML(writer, "TeamProjectFolderPermission");
				}
			}
			writer.writeEndElement();
		}
		// The wrapper name must match what fromXML checks or the definitions are skipped on read;
		// entry names are not checked there, since every start tag inside the wrapper becomes a
		// CheckinNoteFieldDefinition.
		if (checkinNoteDefinition != null && checkinNoteDefinition.length > 0) {
			writer.writeStartElement("CheckinNoteDefinition");
			for (int i = 0; i < checkinNoteDefinition.length; i++) {
				if (checkinNoteDefinition[i] != null) {
					checkinNoteDefinition[i].toXML(writer,
							"CheckinNoteFieldDefinition");
				}
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	/**
	 * Expects the reader on this element's START_ELEMENT, where the attributes are; names match
	 * ignoring case, other attributes are ignored, and anything absent keeps its current value.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attributeName = reader.getAttributeLocalName(i);
			if (attributeName.equalsIgnoreCase("exc")) {
				this.exc = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attributeName.equalsIgnoreCase("gloc")) {
				this.gloc = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
			}
		}
		// Each child handler leaves the reader on its child's end tag while event still holds that
		// child's START_ELEMENT, so the check below stops only on this element's own END_ELEMENT.
		while (true) {
			int event = reader.next();
			if (event == XMLStreamReader.START_ELEMENT) {
				String propertyName = reader.getLocalName();
				if (propertyName.equalsIgnoreCase("TeamProject")) {
					this.teamProject = reader.getElementText();
				} else if (propertyName.equalsIgnoreCase("SourceProject")) {
					this.sourceProject = reader.getElementText();
				} else if (propertyName.equalsIgnoreCase("Comment")) {
					this.comment = reader.getElementText();
				} else if (propertyName.equalsIgnoreCase("Permissions")) {
					List items = new ArrayList();
					while (true) {
						// Any start tag inside Permissions becomes a TeamProjectFolderPermission,
						// whatever its name; nextTag skips whitespace and throws
						// XMLStreamException on other text.
						int event2 = reader.nextTag();
						if (event2 == XMLStreamReader.START_ELEMENT) {
							TeamProjectFolderPermission item = new TeamProjectFolderPermission();
							items.add(item);
							item.fromXML(reader);
						}
						if (event2 == XMLStreamReader.END_ELEMENT) {
							break;
						}
					}
					// Assigned only after the whole list parses, so a failure midway leaves
					// permissions unchanged.
					this.permissions = (TeamProjectFolderPermission[]) items
							.toArray(new TeamProjectFolderPermission[0]);
				} else if (propertyName
						.equalsIgnoreCase("CheckinNoteDefinition")) {
					List items = new ArrayList();
					while (true) {
						int event2 = reader.nextTag();
						if (event2 == XMLStreamReader.START_ELEMENT) {
							CheckinNoteFieldDefinition item = new CheckinNoteFieldDefinition();
							items.add(item);
							item.fromXML(reader);
						}
						if (event2 == XMLStreamReader.END_ELEMENT) {
							break;
						}
					}
					this.checkinNoteDefinition = (CheckinNoteFieldDefinition[]) items
							.toArray(new CheckinNoteFieldDefinition[0]);
				} else {
					// Unknown children are consumed through their end tag so their inner elements
					// are not taken for fields here.
					XMLStreamReaderHelper.readUntilElementEnd(reader, propertyName);
				}
			}
			if (event == XMLStreamReader.END_ELEMENT) {
				break;
			}
		}
	}

	/**
	 * Object being compared during equals; a nested call on the same instance answers by identity
	 * instead of recursing.
	 */
	private Object __equalsCalc = null;

	/**
	 * Compares all seven fields, arrays element by element in order through Arrays.equals; null
	 * and empty arrays are unequal, which matters because an empty array written by toXML reads
	 * back as null.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof TeamProjectFolderOptions))
			return false;
		TeamProjectFolderOptions other = (TeamProjectFolderOptions) obj;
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
				&& ((this.teamProject == null && other.getTeamProject() == null) || (this.teamProject != null && this.teamProject
						.equals(other.getTeamProject())))
				&& ((this.sourceProject == null && other.getSourceProject() == null) || (this.sourceProject != null && this.sourceProject
						.equals(other.getSourceProject())))
				&& ((this.comment == null && other.getComment() == null) || (this.comment != null && this.comment
						.equals(other.getComment())))
				&& ((this.permissions == null && other.getPermissions() == null) || (this.permissions != null && Arrays
						.equals(this.permissions, other.getPermissions())))
				&& ((this.checkinNoteDefinition == null && other
						.getCheckinNoteDefinition() == null) || (this.checkinNoteDefinition != null && Arrays
						.equals(this.checkinNoteDefinition,
								other.getCheckinNoteDefinition())))
				&& this.exc == other.isExc() && this.gloc == other.isGloc();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Starts at 1 and adds each non-null field's hash, with array entries added one at a time and
	 * nulls skipped; a re-entrant call returns 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getTeamProject() != null) {
			_hashCode += getTeamProject().hashCode();
		}
		if (getSourceProject() != null) {
			_hashCode += getSourceProject().hashCode();
		}
		if (getComment() != null) {
			_hashCode += getComment().hashCode();
		}
		if (getPermissions() != null) {
			for (int i = 0; i < Array.getLength(getPermissions()); i++) {
				Object obj = Array.get(getPermissions(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getCheckinNoteDefinition() != null) {
			for (int i = 0; i < Array.getLength(getCheckinNoteDefinition()); i++) {
				Object obj = Array.get(getCheckinNoteDefinition(), i);
				if (obj != null && !obj.getClass().isArray()) {
					_hashCode += obj.hashCode();
				}
			}
		}
		// Boolean hashes are 1231 for true and 1237 for false, so with exc true, gloc false and
		// everything else null the result is 1 + 1231 + 1237 = 2469.
		_hashCode += (isExc() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		_hashCode += (isGloc() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
