/*
 * Carries the settings of one build request and maps them to and from one XML element. Nine values
 * travel as attributes, and the command-line text travels as a CommandLineArguments child element.
 * The two enums are written with enumToXMLAttribute and read back through their fromValue methods.
 * fromXML expects the reader on this element's start tag and returns on its end tag. equals and
 * hashCode compare and combine every field, using per-instance guard fields under the object's
 * lock to stop re-entrant recursion.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Build Request Object
 * 
 */
public class BuildRequest implements Serializable {
	/**
	 * The only field stored as element text rather than as an attribute, so it is read in the
	 * content loop, not the attribute loop.
	 */
	private String commandLineArguments;
	private String buildAgentUri;
	private String buildDefinitionUri;
	/**
	 * Converted with QueuePriority.fromValue on read; it stays null if no Priority attribute is
	 * present.
	 */
	private QueuePriority priority;
	/**
	 * Primitive, so it defaults to false when the attribute is absent. equals compares it
	 * directly, and hashCode adds Boolean's hash, 1231 for true or 1237 for false.
	 */
	private boolean postponed;
	private String dropLocation;
	private GetOption getOption;
	private String customGetVersion;
	/**
	 * Plain int, left at 0 on a new instance if no MaxQueuePosition attribute arrives.
	 */
	private int maxQueuePosition;
	private String requestedFor;

	public BuildRequest() {
	}

	public BuildRequest(String commandLineArguments, String buildAgentUri,
			String buildDefinitionUri, QueuePriority priority,
			boolean postponed, String dropLocation, GetOption getOption,
			String customGetVersion, int maxQueuePosition, String requestedFor) {
		this.commandLineArguments = commandLineArguments;
		this.buildAgentUri = buildAgentUri;
		this.buildDefinitionUri = buildDefinitionUri;
		this.priority = priority;
		this.postponed = postponed;
		this.dropLocation = dropLocation;
		this.getOption = getOption;
		this.customGetVersion = customGetVersion;
		this.maxQueuePosition = maxQueuePosition;
		this.requestedFor = requestedFor;
	}

	public String getCommandLineArguments() {
		return commandLineArguments;
	}

	public void setCommandLineArguments(String commandLineArguments) {
		this.commandLineArguments = commandLineArguments;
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

	public QueuePriority getPriority() {
		return priority;
	}

	public void setPriority(QueuePriority priority) {
		this.priority = priority;
	}

	public boolean isPostponed() {
		return postponed;
	}

	public void setPostponed(boolean postponed) {
		this.postponed = postponed;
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

	public String getCustomGetVersion() {
		return customGetVersion;
	}

	public void setCustomGetVersion(String customGetVersion) {
		this.customGetVersion = customGetVersion;
	}

	public int getMaxQueuePosition() {
		return maxQueuePosition;
	}

	public void setMaxQueuePosition(int maxQueuePosition) {
		this.maxQueuePosition = maxQueuePosition;
	}

	public String getRequestedFor() {
		return requestedFor;
	}

	public void setRequestedFor(String requestedFor) {
		this.requestedFor = requestedFor;
	}

	public void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException {
		writer.writeStartElement(elementName);
		// Every attribute is written before the CommandLineArguments child below, since StAX
		// accepts attributes only before any child content.
		XMLStreamWriterHelper.toXMLAttribute(writer, "BuildAgentUri",
				buildAgentUri);
		XMLStreamWriterHelper.toXMLAttribute(writer, "BuildDefinitionUri",
				buildDefinitionUri);
		XMLStreamWriterHelper
				.enumToXMLAttribute(writer, "Priority", priority);
		XMLStreamWriterHelper.toXMLAttribute(writer, "Postponed", postponed);
		XMLStreamWriterHelper.toXMLAttribute(writer, "DropLocation",
				dropLocation);
		XMLStreamWriterHelper.enumToXMLAttribute(writer, "GetOption", getOption);
		XMLStreamWriterHelper.toXMLAttribute(writer, "CustomGetVersion",
				customGetVersion);
		XMLStreamWriterHelper.toXMLAttribute(writer, "MaxQueuePosition",
				maxQueuePosition);
		XMLStreamWriterHelper.toXMLAttribute(writer, "RequestedFor",
				requestedFor);
		// Written last as a child element. Placing it earlier would put attribute writes after
		// element content.
		XMLStreamWriterHelper.toXML(writer, "CommandLineArguments",
				commandLineArguments);
		writer.writeEndElement();
	}

	/**
	 * Precondition: the reader is on this object's START_ELEMENT. Attribute names match
	 * case-insensitively; unrecognised attributes are ignored, and missing ones leave their fields
	 * unchanged.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attrib = reader.getAttributeLocalName(i);
			if (attrib.equalsIgnoreCase("buildAgentUri")) {
				buildAgentUri = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("buildDefinitionUri")) {
				buildDefinitionUri = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("priority")) {
				priority = QueuePriority.fromValue(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("postponed")) {
				// Parsed by the helper into the primitive field; if the attribute is absent, the
				// previous value stays.
				postponed = XMLStreamReaderHelper
						.booleanFromXMLAttribute(reader.getAttributeValue(i));
			} else if (attrib.equalsIgnoreCase("dropLocation")) {
				dropLocation = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("getOption")) {
				// Converted with GetOption.fromValue; it stays null if the GetOption attribute is
				// absent.
				getOption = GetOption.fromValue(reader.getAttributeValue(i));
			} else  if (attrib.equalsIgnoreCase("customGetVersion")) {
				customGetVersion = reader.getAttributeValue(i);
			} else if (attrib.equalsIgnoreCase("maxQueuePosition")) {
				maxQueuePosition = XMLStreamReaderHelper
						.intFromXMLAttribute(reader.getAttributeValue(i));
			} else  if (attrib.equalsIgnoreCase("requestedFor")) {
				requestedFor = reader.getAttributeValue(i);
			}
		}

		// Handle contents
		while (true) {
			// Only START_ELEMENT and END_ELEMENT events are acted on; text and other events are
			// skipped by the loop.
			int event = reader.next();
			if (event == XMLStreamReader.START_ELEMENT) {
				String elementName = reader.getLocalName();
				if (elementName.equalsIgnoreCase("CommandLineArguments")) {
					// getElementText leaves the reader on the child's END_ELEMENT, but event still
					// holds START_ELEMENT. The return check below therefore does not fire, and the
					// loop moves on.
					commandLineArguments = reader.getElementText();
				} else {
					// Unknown children are consumed through their end tag, so their END_ELEMENT is
					// not mistaken for this element's.
					XMLStreamReaderHelper.readUntilElementEnd(reader,
							elementName);
				}
			}

			// The first END_ELEMENT reaching this check is this element's own, so reading stops
			// with the reader on it.
			if (event == XMLStreamReader.END_ELEMENT) {
				return;
			}
		}
	}

	/**
	 * Set to the object under comparison while equals runs. A re-entrant call then falls back to
	 * an identity check instead of comparing fields again.
	 */
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof BuildRequest)) {
			return false;
		}
		BuildRequest other = (BuildRequest) obj;
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Each reference field is compared null-safely: two nulls are equal, and null against
		// non-null is unequal. Primitives are compared with ==.
		_equals = true
				&& ((this.commandLineArguments == null && other
						.getCommandLineArguments() == null) || (this.commandLineArguments != null && this.commandLineArguments.equals(other
						.getCommandLineArguments())))
				&& ((this.buildAgentUri == null && other.getBuildAgentUri() == null) || (this.buildAgentUri != null && this.buildAgentUri.equals(other
						.getBuildAgentUri())))
				&& ((this.buildDefinitionUri == null && other
						.getBuildDefinitionUri() == null) || (this.buildDefinitionUri != null && this.buildDefinitionUri.equals(other
						.getBuildDefinitionUri())))
				&& ((this.priority == null && other.getPriority() == null) || (this.priority != null && this.priority.equals(other
						.getPriority())))
				&& this.postponed == other.isPostponed()
				&& ((this.dropLocation == null && other.getDropLocation() == null) || (this.dropLocation != null && this.dropLocation.equals(other
						.getDropLocation())))
				&& ((this.getOption == null && other.getGetOption() == null) || (this.getOption != null && this.getOption.equals(other
						.getGetOption())))
				&& ((this.customGetVersion == null && other
						.getCustomGetVersion() == null) || (this.customGetVersion != null && this.customGetVersion.equals(other
						.getCustomGetVersion())))
				&& this.maxQueuePosition == other.getMaxQueuePosition()
				&& ((this.requestedFor == null && other.getRequestedFor() == null) || (this.requestedFor != null && this.requestedFor.equals(other
						.getRequestedFor())));
		// Cleared so that later calls perform a full comparison.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Sums the field hashes. For example, all reference fields null, postponed false and
	 * maxQueuePosition 0 give 1 + 1237 + 0 = 1238. A re-entrant call during the computation
	 * returns 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getCommandLineArguments() != null) {
			_hashCode += getCommandLineArguments().hashCode();
		}
		if (getBuildAgentUri() != null) {
			_hashCode += getBuildAgentUri().hashCode();
		}
		if (getBuildDefinitionUri() != null) {
			_hashCode += getBuildDefinitionUri().hashCode();
		}
		if (getPriority() != null) {
			_hashCode += getPriority().hashCode();
		}
		_hashCode += (isPostponed() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		if (getDropLocation() != null) {
			_hashCode += getDropLocation().hashCode();
		}
		if (getGetOption() != null) {
			_hashCode += getGetOption().hashCode();
		}
		if (getCustomGetVersion() != null) {
			_hashCode += getCustomGetVersion().hashCode();
		}
		_hashCode += getMaxQueuePosition();
		if (getRequestedFor() != null) {
			_hashCode += getRequestedFor().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
