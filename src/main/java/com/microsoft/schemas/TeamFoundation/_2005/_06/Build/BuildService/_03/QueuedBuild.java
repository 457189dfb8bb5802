/*
 * Holds one queued build as received from the build service and fills itself from a StAX stream.
 * fromXML first takes the scalar fields from the element's attributes, then reads the
 * CommandLineArguments and Build children and skips every other child whole. The status attribute
 * arrives as a list of flag names and is stored as a bit mask through QueueStatusNull. equals
 * compares all fourteen fields, and hashCode sums them; both are synchronized and use per-instance
 * flags so that a call looping back to this object returns early.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A build in the queue: the request it was queued with, its place in the queue and, once started,
 * the build itself. Only ever received, so there is no toXML.
 */
public class QueuedBuild implements Serializable {
	private int id;
	private String buildAgentUri;
	private String buildDefinitionUri;
	private BuildDetail build;
	private String commandLineArguments;
	private String customGetVersion;
	private String dropLocation;
	private GetOption getOption;
	private QueuePriority priority;
	private int queuePosition;
	private Calendar queueTime;
	private String requestedBy;
	private String requestedFor;
	/**
	 * Bit mask of QueueStatusNull flags, read from a list of names.
	 */
	private int status;

	public QueuedBuild() {
	}

	public QueuedBuild(int id, String buildAgentUri, String buildDefinitionUri,
			BuildDetail build, String commandLineArguments,
			String customGetVersion, String dropLocation, GetOption getOption,
			QueuePriority priority, int queuePosition, Calendar queueTime,
			String requestedBy, String requestedFor, int status) {
		this.id = id;
		this.buildAgentUri = buildAgentUri;
		this.buildDefinitionUri = buildDefinitionUri;
		this.build = build;
		this.commandLineArguments = commandLineArguments;
		this.customGetVersion = customGetVersion;
		this.dropLocation = dropLocation;
		this.getOption = getOption;
		this.priority = priority;
		this.queuePosition = queuePosition;
		this.queueTime = queueTime;
		this.requestedBy = requestedBy;
		this.requestedFor = requestedFor;
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBuildAgentUri() {
		return buildAgentUri;
	}

	public void setBuildAgentUri(String buildAgentUri) {
		this.buildAgentUri = buildAgentUri;
	}

	public String getBuildDefinitionUri() {
		return buildDefinitionUri;
	}

	public void setBuildDefinitionUri(String buildDefinitionUri) {
		this.buildDefinitionUri = buildDefinitionUri;
	}

	/**
	 * Null while the build has not started.
	 */
	public BuildDetail getBuild() {
		return build;
	}

	public void setBuild(BuildDetail build) {
		this.build = build;
	}

	public String getCommandLineArguments() {
		return commandLineArguments;
	}

	public void setCommandLineArguments(String commandLineArguments) {
		this.commandLineArguments = commandLineArguments;
	}

	public String getCustomGetVersion() {
		return customGetVersion;
	}

	public void setCustomGetVersion(String customGetVersion) {
		this.customGetVersion = customGetVersion;
	}

	public String getDropLocation() {
		return dropLocation;
	}

	public void setDropLocation(String dropLocation) {
		this.dropLocation = dropLocation;
	}

	public GetOption getGetOption() {
		return getOption;
	}

	public void setGetOption(GetOption getOption) {
		this.getOption = getOption;
	}

	public QueuePriority getPriority() {
		return priority;
	}

	public void setPriority(QueuePriority priority) {
		this.priority = priority;
	}

	public int getQueuePosition() {
		return queuePosition;
	}

	public void setQueuePosition(int queuePosition) {
		this.queuePosition = queuePosition;
	}

	public Calendar getQueueTime() {
		return queueTime;
	}

	public void setQueueTime(Calendar queueTime) {
		this.queueTime = queueTime;
	}

	public String getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public String getRequestedFor() {
		return requestedFor;
	}

	public void setRequestedFor(String requestedFor) {
		this.requestedFor = requestedFor;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Expects the reader on this element's start tag. Attribute names match case-insensitively,
	 * unknown ones are ignored, and absent ones leave the field unchanged. An unknown priority or
	 * get option throws IllegalArgumentException.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		// Attributes must be read first, while the reader is still on the start tag. Reading the
		// children moves the reader, and the attribute values are no longer available after that.
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attrib = reader.getAttributeLocalName(i);
			if (attrib.equalsIgnoreCase("id")) {
				// A later attribute with the same name, in any letter case, overwrites an earlier
				// one, because each branch simply assigns.
				id = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("buildAgentUri")) {
				buildAgentUri = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("buildDefinitionUri")) {
				buildDefinitionUri = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("customGetVersion")) {
				customGetVersion = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("dropLocation")) {
				dropLocation = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("getOption")) {
				getOption = GetOption.fromValue(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("priority")) {
				priority = QueuePriority.fromValue(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("queuePosition")) {
				queuePosition = XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("queueTime")) {
				queueTime = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("requestedBy")) {
				requestedBy = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("requestedFor")) {
				requestedFor = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("status")) {
				// The attribute text is turned into an array of names, which fromStringValues ORs
				// into a mask. Names it does not recognize add no bit.
				status = QueueStatusNull.fromStringValues(XMLStreamReaderHelper
						.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
			}
		}

		// Each child is consumed through its own end tag, so the first END_ELEMENT seen here is
		// this element's own.
		while (true) {
			// next is used rather than nextTag, so text and whitespace between the children are
			// passed over without error.
			int event = reader.next();
			if (event == XMLStreamReader.START_ELEMENT) {
				String elementName = reader.getLocalName();
				if (elementName.equalsIgnoreCase("CommandLineArguments")) {
					// getElementText leaves the reader on the CommandLineArguments end tag, which
					// the next call to next moves past. A child element inside it makes
					// getElementText throw.
					commandLineArguments = reader.getElementText();
				} else if (elementName.equalsIgnoreCase("Build")) {
					// A new BuildDetail replaces any earlier one. Its fromXML must stop on the
					// Build end tag, or the END_ELEMENT check below would end this element too
					// early.
					build = new BuildDetail();
					build.fromXML(reader);
				} else {
					XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
				}
			}

			// Only an END_ELEMENT returned by next at this level reaches this check, so the reader
			// is left on this element's own end tag.
			if (event == XMLStreamReader.END_ELEMENT) {
				return;
			}
		}
	}

	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof QueuedBuild))
			return false;
		QueuedBuild other = (QueuedBuild) obj;
		if (this == obj)
			return true;
		// This is set only while a comparison is running. A nested call on the same pair, reached
		// through build.equals, answers by identity.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Calendar.equals also compares the calendar's settings, such as its time zone, so the
		// same instant held in two time zones is unequal.
		_equals = true
				&& this.id == other.getId()
				&& ((this.buildAgentUri == null && other.getBuildAgentUri() == null) || (this.buildAgentUri != null && this.buildAgentUri
						.equals(other.getBuildAgentUri())))
				&& ((this.buildDefinitionUri == null && other.getBuildDefinitionUri() == null) || (this.buildDefinitionUri != null && this.buildDefinitionUri
						.equals(other.getBuildDefinitionUri())))
				&& ((this.build == null && other.getBuild() == null) || (this.build != null && this.build
						.equals(other.getBuild())))
				&& ((this.commandLineArguments == null && other.getCommandLineArguments() == null) || (this.commandLineArguments != null && this.commandLineArguments
						.equals(other.getCommandLineArguments())))
				&& ((this.customGetVersion == null && other.getCustomGetVersion() == null) || (this.customGetVersion != null && this.customGetVersion
						.equals(other.getCustomGetVersion())))
				&& ((this.dropLocation == null && other.getDropLocation() == null) || (this.dropLocation != null && this.dropLocation
						.equals(other.getDropLocation())))
				&& ((this.getOption == null && other.getGetOption() == null) || (this.getOption != null && this.getOption
						.equals(other.getGetOption())))
				&& ((this.priority == null && other.getPriority() == null) || (this.priority != null && this.priority
						.equals(other.getPriority())))
				&& this.queuePosition == other.getQueuePosition()
				&& ((this.queueTime == null && other.getQueueTime() == null) || (this.queueTime != null && this.queueTime
						.equals(other.getQueueTime())))
				&& ((this.requestedBy == null && other.getRequestedBy() == null) || (this.requestedBy != null && this.requestedBy
						.equals(other.getRequestedBy())))
				&& ((this.requestedFor == null && other.getRequestedFor() == null) || (this.requestedFor != null && this.requestedFor
						.equals(other.getRequestedFor())))
				&& this.status == other.getStatus();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		// The int fields are added as they are. With id 5, queuePosition 2, status 1 and every
		// reference null, the hash is 1 + 5 + 2 + 1 = 9.
		_hashCode += getId();
		if (getBuildAgentUri() != null) {
			_hashCode += getBuildAgentUri().hashCode();
		}
		if (getBuildDefinitionUri() != null) {
			_hashCode += getBuildDefinitionUri().hashCode();
		}
		if (getBuild() != null) {
			_hashCode += getBuild().hashCode();
		}
		if (getCommandLineArguments() != null) {
			_hashCode += getCommandLineArguments().hashCode();
		}
		if (getCustomGetVersion() != null) {
			_hashCode += getCustomGetVersion().hashCode();
		}
		if (getDropLocation() != null) {
			_hashCode += getDropLocation().hashCode();
		}
		if (getGetOption() != null) {
			_hashCode += getGetOption().hashCode();
		}
		if (getPriority() != null) {
			_hashCode += getPriority().hashCode();
		}
		_hashCode += getQueuePosition();
		if (getQueueTime() != null) {
			_hashCode += getQueueTime().hashCode();
		}
		if (getRequestedBy() != null) {
			_hashCode += getRequestedBy().hashCode();
		}
		if (getRequestedFor() != null) {
			_hashCode += getRequestedFor().hashCode();
		}
		_hashCode += getStatus();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
