/*
 * Carries an agent spec, a definition spec and three int values, and maps them to and from one XML
 * element. toXML writes the ints as attributes and each non-null spec as a nested child element.
 * fromXML expects the reader on this element's start tag: it reads the attributes, then passes
 * matching child elements to the specs' own fromXML until it reaches the element's closing tag.
 * equals and hashCode cover all five fields, and each uses a per-instance flag, under the object's
 * lock, so that re-entering it through a reference cycle does not recurse forever.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Build Queue Spec
 *
 */
public class BuildQueueSpec implements Serializable {

	/**
	 * Optional child: when null, toXML writes no AgentSpec element, and fromXML only sets it if an
	 * AgentSpec child is present.
	 */
	private BuildAgentSpec agentSpec;
	private BuildDefinitionSpec definitionSpec;
	/**
	 * Stored as an int but converted through QueryOptionsNull in both directions, so the XML never
	 * carries the raw number.
	 */
	private int options;
	private int statusFlags;
	/**
	 * Plain int attribute; if the attribute is absent on read, the field keeps its current value
	 * (0 on a new instance).
	 */
	private int completedAge;

	public BuildQueueSpec() {
	}

	public BuildQueueSpec(BuildAgentSpec agentSpec,
			BuildDefinitionSpec definitionSpec, int options, int statusFlags,
			int completedAge) {
		this.agentSpec = agentSpec;
		this.definitionSpec = definitionSpec;
		this.options = options;
		this.statusFlags = statusFlags;
		this.completedAge = completedAge;
	}

	/**
	 * Gets the agentSpec value for this BuildQueueSpec.
	 * 
	 * @return agentSpec
	 */
	public BuildAgentSpec getAgentSpec() {
		return agentSpec;
	}

	/**
	 * Sets the agentSpec value for this BuildQueueSpec.
	 * 
	 * @param agentSpec
	 */
	public void setAgentSpec(BuildAgentSpec agentSpec) {
		this.agentSpec = agentSpec;
	}

	/**
	 * Gets the definitionSpec value for this BuildQueueSpec.
	 * 
	 * @return definitionSpec
	 */
	public BuildDefinitionSpec getDefinitionSpec() {
		return definitionSpec;
	}

	/**
	 * Sets the definitionSpec value for this BuildQueueSpec.
	 * 
	 * @param definitionSpec
	 */
	public void setDefinitionSpec(BuildDefinitionSpec definitionSpec) {
		this.definitionSpec = definitionSpec;
	}

	/**
	 * Gets the options value for this BuildQueueSpec.
	 * 
	 * @return options
	 */
	public int getOptions() {
		return options;
	}

	/**
	 * Sets the options value for this BuildQueueSpec.
	 * 
	 * @param options
	 */
	public void setOptions(int options) {
		this.options = options;
	}

	/**
	 * Gets the statusFlags value for this BuildQueueSpec.
	 * 
	 * @return statusFlags
	 */
	public int getStatusFlags() {
		return statusFlags;
	}

	/**
	 * Sets the statusFlags value for this BuildQueueSpec.
	 * 
	 * @param statusFlags
	 */
	public void setStatusFlags(int statusFlags) {
		this.statusFlags = statusFlags;
	}

	/**
	 * Gets the completedAge value for this BuildQueueSpec.
	 * 
	 * @return completedAge
	 */
	public int getCompletedAge() {
		return completedAge;
	}

	/**
	 * Sets the completedAge value for this BuildQueueSpec.
	 * 
	 * @param completedAge
	 */
	public void setCompletedAge(int completedAge) {
		this.completedAge = completedAge;
	}

	public void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException {
		writer.writeStartElement(elementName);
		// All attribute writes must come before the child specs, because StAX accepts attributes
		// only straight after writeStartElement and before any child content.
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "Options",
				QueryOptionsNull.toStringValues(options));
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer,
				"StatusFlags", QueueStatusNull.toStringValues(statusFlags));
		XMLStreamWriterHelper.toXMLAttribute(writer, "CompletedAge",
				completedAge);

		if (agentSpec != null) {
			agentSpec.toXML(writer, "AgentSpec");
		}
		if (definitionSpec != null) {
			definitionSpec.toXML(writer, "DefinitionSpec");
		}

		writer.writeEndElement();
	}

	/**
	 * Precondition: the reader is positioned on this object's START_ELEMENT. Attribute names match
	 * case-insensitively, unknown attributes are ignored, and fields whose attribute is missing
	 * keep their values.
	 */
	public void fromXML(XMLStreamReader reader) throws XMLStreamException {
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String attrib = reader.getAttributeLocalName(i);
			if (attrib.equalsIgnoreCase("options")) {
				options = QueryOptionsNull
						.fromStringValues(XMLStreamReaderHelper
								.bitfieldEnumFromXMLAttribute(reader
										.getAttributeValue(i)));
			} else if (attrib.equalsIgnoreCase("statusFlags")) {
				statusFlags = QueueStatusNull
						.fromStringValues(XMLStreamReaderHelper
								.bitfieldEnumFromXMLAttribute(reader
										.getAttributeValue(i)));
			} else if (attrib.equalsIgnoreCase("completedAge")) {
				completedAge = XMLStreamReaderHelper
						.intFromXMLAttribute(reader.getAttributeValue(i));
			}
		}

		// Handle contents
		while (true) {
			// Only START_ELEMENT and END_ELEMENT events matter here; text, whitespace and other
			// events pass through the loop unused.
			int event = reader.next();
			if (event == XMLStreamReader.START_ELEMENT) {
				String elementName = reader.getLocalName();
				// Each child's fromXML, or readUntilElementEnd for unknown children, consumes
				// input up to that child's end tag. The next END_ELEMENT seen here is therefore
				// this element's own.
				if (elementName.equalsIgnoreCase("AgentSpec")) {
					agentSpec = new BuildAgentSpec();
					agentSpec.fromXML(reader);
				} else if (elementName.equalsIgnoreCase("DefinitionSpec")) {
					definitionSpec = new BuildDefinitionSpec();
					definitionSpec.fromXML(reader);
				} else {
					XMLStreamReaderHelper.readUntilElementEnd(reader,
							elementName);
				}
			}

			// The first END_ELEMENT not consumed by a child closes this element, so the method
			// returns with the reader on it.
			if (event == XMLStreamReader.END_ELEMENT) {
				return;
			}
		}
	}

	/**
	 * Holds the object under comparison while equals runs. A re-entrant call, such as one reached
	 * through a cyclic spec graph, then gets an identity check instead of a full comparison.
	 */
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof BuildQueueSpec))
			return false;
		BuildQueueSpec other = (BuildQueueSpec) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		// Set before the field comparisons so that nested equals calls reaching this instance see
		// the guard.
		__equalsCalc = obj;
		boolean _equals;
		_equals = true
				&& ((this.agentSpec == null && other.getAgentSpec() == null) || (this.agentSpec != null && this.agentSpec
						.equals(other.getAgentSpec())))
				&& ((this.definitionSpec == null && other.getDefinitionSpec() == null) || (this.definitionSpec != null && this.definitionSpec
						.equals(other.getDefinitionSpec())))
				&& this.options == other.getOptions()
				&& this.statusFlags == other.getStatusFlags()
				&& this.completedAge == other.getCompletedAge();
		// Cleared afterwards so the next call compares every field again.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Sums the field hashes. For example, null specs with options 2, statusFlags 4 and
	 * completedAge 10 give 1+2+4+10 = 17. Swapping options and statusFlags gives the same sum. A
	 * re-entrant call during the computation returns 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getAgentSpec() != null) {
			_hashCode += getAgentSpec().hashCode();
		}
		if (getDefinitionSpec() != null) {
			_hashCode += getDefinitionSpec().hashCode();
		}
		_hashCode += getOptions();
		_hashCode += getStatusFlags();
		_hashCode += getCompletedAge();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
