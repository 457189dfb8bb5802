/*
 * Holds the eleven string values that describe one build and moves them to and from XML for the
 * SOAP stub. toXML writes them as children of a single element named by the caller, in a fixed
 * order and with capitalised names. fromXML reads the children back by local name, ignoring case,
 * and skips any it does not know. equals and hashCode cover all eleven fields and keep
 * per-instance flags, so that a re-entrant call made during a comparison or a hash returns at once
 * instead of recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

public class BuildParameters implements Serializable {
	
	

    /**
     * Leaves every field null; values then come from the setters or from fromXML.
     */
    public BuildParameters() {
    }
    /**
     * Arguments are taken in the same order in which toXML writes the elements.
     */
    public BuildParameters(String teamFoundationServer, String teamProject, String buildType, String buildDirectory, String buildNumber, String lastBuildNumber, String lastGoodBuildNumber, String buildUri, String buildMachine, String dropLocation, String requestedBy) {
        this.teamFoundationServer = teamFoundationServer;
        this.teamProject = teamProject;
        this.buildType = buildType;
        this.buildDirectory = buildDirectory;
        this.buildNumber = buildNumber;
        this.lastBuildNumber = lastBuildNumber;
        this.lastGoodBuildNumber = lastGoodBuildNumber;
        this.buildUri = buildUri;
        this.buildMachine = buildMachine;
        this.dropLocation = dropLocation;
        this.requestedBy = requestedBy;
    }
    
    private String teamFoundationServer;

	public String getTeamFoundationServer() {
		return teamFoundationServer;
	}

	public void setTeamFoundationServer(String teamFoundationServer) {
		this.teamFoundationServer = teamFoundationServer;
	}

	private String teamProject;

	public String getTeamProject() {
		return teamProject;
	}

	public void setTeamProject(String teamProject) {
		this.teamProject = teamProject;
	}

	private String buildType;

	public String getBuildType() {
		return buildType;
	}

	public void setBuildType(String buildType) {
		this.buildType = buildType;
	}

	private String buildDirectory;

	public String getBuildDirectory() {
		return buildDirectory;
	}

	public void setBuildDirectory(String buildDirectory) {
		this.buildDirectory = buildDirectory;
	}

	private String buildNumber;

	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	private String lastBuildNumber;

	public String getLastBuildNumber() {
		return lastBuildNumber;
	}

	public void setLastBuildNumber(String lastBuildNumber) {
		this.lastBuildNumber = lastBuildNumber;
	}

	private String lastGoodBuildNumber;

	public String getLastGoodBuildNumber() {
		return lastGoodBuildNumber;
	}

	public void setLastGoodBuildNumber(String lastGoodBuildNumber) {
		this.lastGoodBuildNumber = lastGoodBuildNumber;
	}

	private String buildUri;

	public String getBuildUri() {
		return buildUri;
	}

	public void setBuildUri(String buildUri) {
		this.buildUri = buildUri;
	}

	private String buildMachine;

	public String getBuildMachine() {
		return buildMachine;
	}

	public void setBuildMachine(String buildMachine) {
		this.buildMachine = buildMachine;
	}

	private String dropLocation;

	public String getDropLocation() {
		return dropLocation;
	}

	public void setDropLocation(String dropLocation) {
		this.dropLocation = dropLocation;
	}

    private String requestedBy;

	public String getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}


	/**
	 * The caller picks the wrapper name, for example buildParameters in the StartBuild request,
	 * while the child names are fixed. Every field is passed to the helper even when it is null,
	 * so how a null value appears is decided by XMLStreamWriterHelper.
	 */
	public void toXML(javax.xml.stream.XMLStreamWriter partWriter, String partName)
			throws javax.xml.stream.XMLStreamException {
		partWriter.writeStartElement(partName);

		XMLStreamWriterHelper.toXML(partWriter, "TeamFoundationServer", this.teamFoundationServer);

		XMLStreamWriterHelper.toXML(partWriter, "TeamProject", this.teamProject);

		XMLStreamWriterHelper.toXML(partWriter, "BuildType", this.buildType);

		XMLStreamWriterHelper.toXML(partWriter, "BuildDirectory", this.buildDirectory);

		XMLStreamWriterHelper.toXML(partWriter, "BuildNumber", this.buildNumber);

		XMLStreamWriterHelper.toXML(partWriter, "LastBuildNumber", this.lastBuildNumber);

		XMLStreamWriterHelper.toXML(partWriter, "LastGoodBuildNumber", this.lastGoodBuildNumber);

		XMLStreamWriterHelper.toXML(partWriter, "BuildUri", this.buildUri);

		XMLStreamWriterHelper.toXML(partWriter, "BuildMachine", this.buildMachine);

		XMLStreamWriterHelper.toXML(partWriter, "DropLocation", this.dropLocation);

		XMLStreamWriterHelper.toXML(partWriter, "RequestedBy", this.requestedBy);

		partWriter.writeEndElement();

	}

	/**
	 * Advances with next(), stores the text of each known child, and stops at the first
	 * END_ELEMENT that next() returns. That is normally the wrapper's closing tag, because
	 * getElementText consumes each child's end tag. Fields whose element is absent keep their
	 * current values, and a repeated element overwrites the earlier value.
	 */
	public void fromXML(javax.xml.stream.XMLStreamReader xmlStreamReader) throws javax.xml.stream.XMLStreamException {
		while (true) {
			int nextStream = xmlStreamReader.next();
			if (nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
				String elementLocalName = xmlStreamReader.getLocalName();

				// Matching ignores case, so the capitalised names written by toXML and lower-case
				// variants both land in the same field.
				if (elementLocalName.equalsIgnoreCase("TeamFoundationServer")) {

					this.teamFoundationServer = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("TeamProject")) {

					this.teamProject = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("BuildType")) {

					this.buildType = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("BuildDirectory")) {

					this.buildDirectory = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("BuildNumber")) {

					this.buildNumber = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("LastBuildNumber")) {

					this.lastBuildNumber = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("LastGoodBuildNumber")) {

					this.lastGoodBuildNumber = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("BuildUri")) {

					this.buildUri = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("BuildMachine")) {

					this.buildMachine = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("DropLocation")) {

					this.dropLocation = xmlStreamReader.getElementText();

				} else if (elementLocalName.equalsIgnoreCase("RequestedBy")) {

					this.requestedBy = xmlStreamReader.getElementText();

				} else {

					// Unknown elements are skipped up to their own end tag, so end tags nested
					// inside them cannot stop the loop early.
					XMLStreamReaderHelper.readUntilElementEnd(xmlStreamReader, elementLocalName);

				}
			}

			if (nextStream == javax.xml.stream.XMLStreamConstants.END_ELEMENT) {
				break;
			}
		}

	}

	/**
	 * Non-null only while equals is running on this instance, when it holds the object being
	 * compared against.
	 */
	private Object __equalsCalc = null;

	/**
	 * Synchronized so that the guard field serves one comparison at a time. A re-entrant call made
	 * during a comparison returns true only for the very object already being compared, and false
	 * otherwise.
	 */
	public synchronized boolean equals(Object obj) {
		if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildParameters)
				|| obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildParameters other = (com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03.BuildParameters) obj;

		// Each pair of fields counts as equal when both are null or when String.equals holds; for
		// example, a null buildUri against an empty string gives false.
		boolean _equals = true
				&& ((this.teamFoundationServer == null && other.getTeamFoundationServer() == null) || (this.teamFoundationServer != null && this.teamFoundationServer
						.equals(other.getTeamFoundationServer())))
				&& ((this.teamProject == null && other.getTeamProject() == null) || (this.teamProject != null && this.teamProject
						.equals(other.getTeamProject())))
				&& ((this.buildType == null && other.getBuildType() == null) || (this.buildType != null && this.buildType
						.equals(other.getBuildType())))
				&& ((this.buildDirectory == null && other.getBuildDirectory() == null) || (this.buildDirectory != null && this.buildDirectory
						.equals(other.getBuildDirectory())))
				&& ((this.buildNumber == null && other.getBuildNumber() == null) || (this.buildNumber != null && this.buildNumber
						.equals(other.getBuildNumber())))
				&& ((this.lastBuildNumber == null && other.getLastBuildNumber() == null) || (this.lastBuildNumber != null && this.lastBuildNumber
						.equals(other.getLastBuildNumber())))
				&& ((this.lastGoodBuildNumber == null && other.getLastGoodBuildNumber() == null) || (this.lastGoodBuildNumber != null && this.lastGoodBuildNumber
						.equals(other.getLastGoodBuildNumber())))
				&& ((this.buildUri == null && other.getBuildUri() == null) || (this.buildUri != null && this.buildUri
						.equals(other.getBuildUri())))
				&& ((this.buildMachine == null && other.getBuildMachine() == null) || (this.buildMachine != null && this.buildMachine
						.equals(other.getBuildMachine())))
				&& ((this.dropLocation == null && other.getDropLocation() == null) || (this.dropLocation != null && this.dropLocation
						.equals(other.getDropLocation())))
				&& ((this.requestedBy == null && other.getRequestedBy() == null) || (this.requestedBy != null && this.requestedBy
						.equals(other.getRequestedBy())));
		// Cleared before returning so that later calls compare normally.
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * True only while hashCode is computing on this instance.
	 */
	private boolean __hashCodeCalc = false;

	/**
	 * Sums the hash codes of the non-null fields onto a start value of 1, wrapping on int
	 * overflow. With only teamProject set to "a", the result is 1 + 97 = 98, and with every field
	 * null it is 1. Because addition ignores order, swapping the values of two fields gives the
	 * same hash. A re-entrant call made during the computation returns 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = 1;
		if (getTeamFoundationServer() != null) {
			_hashCode += getTeamFoundationServer().hashCode();
		}
		if (getTeamProject() != null) {
			_hashCode += getTeamProject().hashCode();
		}
		if (getBuildType() != null) {
			_hashCode += getBuildType().hashCode();
		}
		if (getBuildDirectory() != null) {
			_hashCode += getBuildDirectory().hashCode();
		}
		if (getBuildNumber() != null) {
			_hashCode += getBuildNumber().hashCode();
		}
		if (getLastBuildNumber() != null) {
			_hashCode += getLastBuildNumber().hashCode();
		}
		if (getLastGoodBuildNumber() != null) {
			_hashCode += getLastGoodBuildNumber().hashCode();
		}
		if (getBuildUri() != null) {
			_hashCode += getBuildUri().hashCode();
		}
		if (getBuildMachine() != null) {
			_hashCode += getBuildMachine().hashCode();
		}
		if (getDropLocation() != null) {
			_hashCode += getDropLocation().hashCode();
		}
		if (getRequestedBy() != null) {
			_hashCode += getRequestedBy().hashCode();
		}
		// Cleared before returning so that the next call computes the sum again instead of
		// returning 0.
		__hashCodeCalc = false;
		return _hashCode;
	}
	}
