/*
 * Serializable criteria for selecting builds: a build number, a definition spec, three time
 * bounds, a quality, the information types to return, and two bit masks for status and query
 * options. toXML writes the scalars and masks as attributes and the definition spec and
 * information types as children. equals compares every field, arrays item by item in order, and
 * hashCode sums the field hashes. Both are guarded against re-entry and synchronized, as in the
 * other service types.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Build Detail Spec: selects builds for QueryBuilds. Only ever sent, so there is no fromXML.
 */
public class BuildDetailSpec implements Serializable {

	private String buildNumber;
	/**
	 * Written as the DefinitionSpec child through BuildDefinitionSpec.toXML.
	 */
	private BuildDefinitionSpec definitionSpec;
	/**
	 * Stored as given, not copied; written by baseArrayToXML as the InformationTypes child.
	 */
	private String[] informationTypes;
	/**
	 * The three Calendar bounds each go out as their own attribute.
	 */
	private Calendar maxFinishTime;
	private Calendar minChangedTime;
	private Calendar minFinishTime;
	private String quality;
	/**
	 * Bit mask of QueryOptionsNull flags, written as a list of names.
	 */
	private int queryOptions;
	/**
	 * Bit mask of BuildStatusNull flags, written as a list of names.
	 */
	private int status;

	/**
	 * Leaves every reference null and both masks 0.
	 */
	public BuildDetailSpec() {
	}

	public BuildDetailSpec(String buildNumber,
			BuildDefinitionSpec definitionSpec, String[] informationTypes,
			Calendar maxFinishTime, Calendar minChangedTime,
			Calendar minFinishTime, String quality, int queryOptions,
			int status) {
		this.buildNumber = buildNumber;
		this.definitionSpec = definitionSpec;
		this.informationTypes = informationTypes;
		this.maxFinishTime = maxFinishTime;
		this.minChangedTime = minChangedTime;
		this.minFinishTime = minFinishTime;
		this.quality = quality;
		this.queryOptions = queryOptions;
		this.status = status;
	}

	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public BuildDefinitionSpec getDefinitionSpec() {
		return definitionSpec;
	}

	public void setDefinitionSpec(BuildDefinitionSpec definitionSpec) {
		this.definitionSpec = definitionSpec;
	}

	public String[] getInformationTypes() {
		return informationTypes;
	}

	public void setInformationTypes(String[] informationTypes) {
		this.informationTypes = informationTypes;
	}

	public Calendar getMaxFinishTime() {
		return maxFinishTime;
	}

	public void setMaxFinishTime(Calendar maxFinishTime) {
		this.maxFinishTime = maxFinishTime;
	}

	public Calendar getMinChangedTime() {
		return minChangedTime;
	}

	public void setMinChangedTime(Calendar minChangedTime) {
		this.minChangedTime = minChangedTime;
	}

	public Calendar getMinFinishTime() {
		return minFinishTime;
	}

	public void setMinFinishTime(Calendar minFinishTime) {
		this.minFinishTime = minFinishTime;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public int getQueryOptions() {
		return queryOptions;
	}

	/**
	 * Takes the whole mask, so combine flags with bitwise OR first: flags 1 and 4 give 5.
	 */
	public void setQueryOptions(int queryOptions) {
		this.queryOptions = queryOptions;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Writes this spec as elementName. The scalars go out as attributes before any child, because
	 * XMLStreamWriter accepts attributes only straight after the start tag. A null definitionSpec
	 * or informationTypes is left out rather than written empty.
	 */
	public void toXML(XMLStreamWriter writer, String elementName)
			throws XMLStreamException {
		// Unlike BuildDefinitionSpec, writes no xsi:type; the element name comes from the caller.
		writer.writeStartElement(elementName);
		XMLStreamWriterHelper.toXMLAttribute(writer, "BuildNumber", buildNumber);
		XMLStreamWriterHelper.toXMLAttribute(writer, "MinFinishTime", minFinishTime);
		XMLStreamWriterHelper.toXMLAttribute(writer, "MaxFinishTime", maxFinishTime);
		XMLStreamWriterHelper.toXMLAttribute(writer, "MinChangedTime", minChangedTime);
		// Attribute order carries no meaning in XML, so the order of these calls can change
		// freely.
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "Status",
				BuildStatusNull.toStringValues(status));
		XMLStreamWriterHelper.toXMLAttribute(writer, "Quality", quality);
		XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "QueryOptions",
				QueryOptionsNull.toStringValues(queryOptions));

		// A null definitionSpec skips the call, because toXML cannot be called on null.
		if (definitionSpec != null) {
			definitionSpec.toXML(writer, "DefinitionSpec");
		}
		XMLStreamWriterHelper.baseArrayToXML(writer, "InformationTypes",
				String.class, informationTypes);

		writer.writeEndElement();
	}

	private java.lang.Object __equalsCalc = null;

	/**
	 * synchronized because __equalsCalc is per-instance state that two concurrent comparisons
	 * would overwrite.
	 */
	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof BuildDetailSpec))
			return false;
		BuildDetailSpec other = (BuildDetailSpec) obj;
		if (this == obj)
			return true;
		// On re-entry, only the same partner counts as equal, so cycles end instead of recursing.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Calendar.equals needs both the same time and the same calendar settings, such as the
		// time zone, so one instant held in two zones compares unequal. The masks compare as whole
		// ints, so both must hold exactly the same flags.
		_equals = true
				&& ((this.buildNumber == null && other.getBuildNumber() == null) || (this.buildNumber != null && this.buildNumber
						.equals(other.getBuildNumber())))
				&& ((this.definitionSpec == null && other.getDefinitionSpec() == null) || (this.definitionSpec != null && this.definitionSpec
						.equals(other.getDefinitionSpec())))
				&& ((this.informationTypes == null && other.getInformationTypes() == null) || (this.informationTypes != null && Arrays
						.equals(this.informationTypes, other.getInformationTypes())))
				&& ((this.maxFinishTime == null && other.getMaxFinishTime() == null) || (this.maxFinishTime != null && this.maxFinishTime
						.equals(other.getMaxFinishTime())))
				&& ((this.minChangedTime == null && other.getMinChangedTime() == null) || (this.minChangedTime != null && this.minChangedTime
						.equals(other.getMinChangedTime())))
				&& ((this.minFinishTime == null && other.getMinFinishTime() == null) || (this.minFinishTime != null && this.minFinishTime
						.equals(other.getMinFinishTime())))
				&& ((this.quality == null && other.getQuality() == null) || (this.quality != null && this.quality
						.equals(other.getQuality())))
				&& this.queryOptions == other.getQueryOptions()
				&& this.status == other.getStatus();
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		// A re-entrant call returns 0 instead of recursing.
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getBuildNumber() != null) {
			_hashCode += getBuildNumber().hashCode();
		}
		if (getDefinitionSpec() != null) {
			_hashCode += getDefinitionSpec().hashCode();
		}
		if (getInformationTypes() != null) {
			// Reads the array through java.lang.reflect.Array; for a String[] this gives the same
			// items as direct indexing, and null items are skipped.
			for (int i = 0; i < Array.getLength(getInformationTypes()); i++) {
				Object obj = Array.get(getInformationTypes(), i);
				if (obj != null) {
					_hashCode += obj.hashCode();
				}
			}
		}
		if (getMaxFinishTime() != null) {
			_hashCode += getMaxFinishTime().hashCode();
		}
		if (getMinChangedTime() != null) {
			_hashCode += getMinChangedTime().hashCode();
		}
		if (getMinFinishTime() != null) {
			_hashCode += getMinFinishTime().hashCode();
		}
		if (getQuality() != null) {
			_hashCode += getQuality().hashCode();
		}
		// The masks add in as raw ints. For example, queryOptions 2 with status 1 and queryOptions
		// 1 with status 2 both add 3, so the two hash alike without being equal, which hashing
		// allows.
		_hashCode += getQueryOptions();
		_hashCode += getStatus();
		// Reset so that later calls compute a real hash again.
		__hashCodeCalc = false;
		return _hashCode;
	}
}
