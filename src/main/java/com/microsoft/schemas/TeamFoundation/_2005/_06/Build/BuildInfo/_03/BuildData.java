package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Part of the Build SOAP API
 * 
 */
@SuppressWarnings("serial")
public class BuildData implements Serializable
{
	/**
	 * A URI defining the build type.
	 */
	private String buildTypeFileUri;

	/**
	 * The machine the build ran on.
	 */
	private String buildMachine;

	/**
	 * The location of the drop if it is available.
	 */
	private String dropLocation;

	/**
	 * The status of the build.
	 */
	private String buildStatus;

	/**
	 * The date and time at which the build started.
	 */
	private Calendar startTime;

	/**
	 * type/name of the build
	 */
	private String buildType;

	/**
	 * The name of the user who requested the build.
	 */
	private String requestedBy;

	/**
	 * The name of the team project of the build.
	 */
	private String teamProject;

	/**
	 * The user-defined label for the build.
	 */
	private String buildNumber;

	/**
	 * The quality label assigned to the build.
	 */
	private String buildQuality;

	/**
	 * Uniform resource identifier (URI) for the build,
	 * vstfs:///Build/Build/id
	 */
	private String buildUri;

	/**
	 * The date and time at which the build finished.
	 */
	private Calendar finishTime;

	/**
	 * The physical location of the logs.
	 */
	private String logLocation;

	/**
	 * The name of the user who last modified the build.
	 */
	private String lastChangedBy;

	/**
	 * The time at which the build was last modified.
	 */
	private Calendar lastChangedOn;

	/**
	 * The numeric ID of the build status.
	 */
	private int buildStatusId;

	/**
	 * Whether the build succeeded.
	 */
	private boolean goodBuild;

	/**
	 * No-argument constructor leaves every field at its Java default (null, 0, false). fromXML
	 * fills fields in on top of that, so elements absent from the XML keep those defaults.
	 */
	public BuildData()
	{
	}

	/**
	 * Arguments are stored as given, with no checks. The three Calendar values are kept by
	 * reference, so a caller who later changes one also changes what equals and hashCode report
	 * for this object.
	 */
	public BuildData(String buildTypeFileUri, String buildMachine, String dropLocation, String buildStatus, Calendar startTime, String buildType, String requestedBy, String teamProject, String buildNumber,
					String buildQuality, String buildUri, Calendar finishTime, String logLocation, String lastChangedBy, Calendar lastChangedOn, int buildStatusId, boolean goodBuild)
	{
		this.buildTypeFileUri = buildTypeFileUri;
		this.buildMachine = buildMachine;
		this.dropLocation = dropLocation;
		this.buildStatus = buildStatus;
		this.startTime = startTime;
		this.buildType = buildType;
		this.requestedBy = requestedBy;
		this.teamProject = teamProject;
		this.buildNumber = buildNumber;
		this.buildQuality = buildQuality;
		this.buildUri = buildUri;
		this.finishTime = finishTime;
		this.logLocation = logLocation;
		this.lastChangedBy = lastChangedBy;
		this.lastChangedOn = lastChangedOn;
		this.buildStatusId = buildStatusId;
		this.goodBuild = goodBuild;
	}

	/**
	 * Gets the buildTypeFileUri value for this BuildData.
	 * 
	 * @return buildTypeFileUri A URI defining the build type.
	 */
	public String getBuildTypeFileUri()
	{
		return buildTypeFileUri;
	}

	/**
	 * Sets the buildTypeFileUri value for this BuildData.
	 * 
	 * @param buildTypeFileUri A URI defining the build type.
	 */
	public void setBuildTypeFileUri(String buildTypeFileUri)
	{
		this.buildTypeFileUri = buildTypeFileUri;
	}

	/**
	 * Gets the buildMachine value for this BuildData.
	 * 
	 * @return buildMachine The machine the build ran on.
	 */
	public String getBuildMachine()
	{
		return buildMachine;
	}

	/**
	 * Sets the buildMachine value for this BuildData.
	 * 
	 * @param buildMachine The machine the build ran on.
	 */
	public void setBuildMachine(String buildMachine)
	{
		this.buildMachine = buildMachine;
	}

	/**
	 * Gets the dropLocation value for this BuildData.
	 * 
	 * @return dropLocation The location of the drop if it is available.
	 */
	public String getDropLocation()
	{
		return dropLocation;
	}

	/**
	 * Sets the dropLocation value for this BuildData.
	 * 
	 * @param dropLocation The location of the drop if it is available.
	 */
	public void setDropLocation(String dropLocation)
	{
		this.dropLocation = dropLocation;
	}

	/**
	 * Gets the buildStatus value for this BuildData.
	 * 
	 * @return buildStatus The status of the build.
	 */
	public String getBuildStatus()
	{
		return buildStatus;
	}

	/**
	 * Sets the buildStatus value for this BuildData.
	 * 
	 * @param buildStatus The status of the build.
	 */
	public void setBuildStatus(String buildStatus)
	{
		this.buildStatus = buildStatus;
	}

	/**
	 * Gets the startTime value for this BuildData.
	 * 
	 * @return startTime The date and time at which the build started.
	 */
	public Calendar getStartTime()
	{
		return startTime;
	}

	/**
	 * Sets the startTime value for this BuildData.
	 * 
	 * @param startTime The date and time at which the build started.
	 */
	public void setStartTime(Calendar startTime)
	{
		this.startTime = startTime;
	}

	/**
	 * Gets the buildType value for this BuildData.
	 * 
	 * @return buildType type/name of the build
	 */
	public String getBuildType()
	{
		return buildType;
	}

	/**
	 * Sets the buildType value for this BuildData.
	 * 
	 * @param buildType type/name of the build
	 */
	public void setBuildType(String buildType)
	{
		this.buildType = buildType;
	}

	/**
	 * Gets the requestedBy value for this BuildData.
	 * 
	 * @return requestedBy The name of the user who requested the build.
	 */
	public String getRequestedBy()
	{
		return requestedBy;
	}

	/**
	 * Sets the requestedBy value for this BuildData.
	 * 
	 * @param requestedBy The name of the user who requested the build.
	 */
	public void setRequestedBy(String requestedBy)
	{
		this.requestedBy = requestedBy;
	}

	/**
	 * Gets the teamProject value for this BuildData.
	 * 
	 * @return teamProject The name of the team project of the build.
	 */
	public String getTeamProject()
	{
		return teamProject;
	}

	/**
	 * Sets the teamProject value for this BuildData.
	 * 
	 * @param teamProject The name of the team project of the build.
	 */
	public void setTeamProject(String teamProject)
	{
		this.teamProject = teamProject;
	}

	/**
	 * Gets the buildNumber value for this BuildData.
	 * 
	 * @return buildNumber The user-defined label for the build.
	 */
	public String getBuildNumber()
	{
		return buildNumber;
	}

	/**
	 * Sets the buildNumber value for this BuildData.
	 * 
	 * @param buildNumber The user-defined label for the build.
	 */
	public void setBuildNumber(String buildNumber)
	{
		this.buildNumber = buildNumber;
	}

	/**
	 * Gets the buildQuality value for this BuildData.
	 * 
	 * @return buildQuality The quality label assigned to the build.
	 */
	public String getBuildQuality()
	{
		return buildQuality;
	}

	/**
	 * Sets the buildQuality value for this BuildData.
	 * 
	 * @param buildQuality The quality label assigned to the build.
	 */
	public void setBuildQuality(String buildQuality)
	{
		this.buildQuality = buildQuality;
	}

	/**
	 * Gets the buildUri value for this BuildData.
	 * 
	 * @return buildUri Uniform resource identifier (URI) for the build,
	 *         vstfs:///Build/Build/id
	 */
	public String getBuildUri()
	{
		return buildUri;
	}

	/**
	 * Sets the buildUri value for this BuildData.
	 * 
	 * @param buildUri Uniform resource identifier (URI) for the build,
	 *        vstfs:///Build/Build/id
	 */
	public void setBuildUri(String buildUri)
	{
		this.buildUri = buildUri;
	}

	/**
	 * Gets the finishTime value for this BuildData.
	 * 
	 * @return finishTime The date and time at which the build finished.
	 */
	public Calendar getFinishTime()
	{
		return finishTime;
	}

	/**
	 * Sets the finishTime value for this BuildData.
	 * 
	 * @param finishTime The date and time at which the build finished.
	 */
	public void setFinishTime(Calendar finishTime)
	{
		this.finishTime = finishTime;
	}

	/**
	 * Gets the logLocation value for this BuildData.
	 * 
	 * @return logLocation The physical location of the logs.
	 */
	public String getLogLocation()
	{
		return logLocation;
	}

	/**
	 * Sets the logLocation value for this BuildData.
	 * 
	 * @param logLocation The physical location of the logs.
	 */
	public void setLogLocation(String logLocation)
	{
		this.logLocation = logLocation;
	}

	/**
	 * Gets the lastChangedBy value for this BuildData.
	 * 
	 * @return lastChangedBy The name of the user who last modified the build.
	 */
	public String getLastChangedBy()
	{
		return lastChangedBy;
	}

	/**
	 * Sets the lastChangedBy value for this BuildData.
	 * 
	 * @param lastChangedBy The name of the user who last modified the build.
	 */
	public void setLastChangedBy(String lastChangedBy)
	{
		this.lastChangedBy = lastChangedBy;
	}

	/**
	 * Gets the lastChangedOn value for this BuildData.
	 * 
	 * @return lastChangedOn The time at which the build was last modified.
	 */
	public Calendar getLastChangedOn()
	{
		return lastChangedOn;
	}

	/**
	 * Sets the lastChangedOn value for this BuildData.
	 * 
	 * @param lastChangedOn The time at which the build was last modified.
	 */
	public void setLastChangedOn(Calendar lastChangedOn)
	{
		this.lastChangedOn = lastChangedOn;
	}

	/**
	 * Gets the buildStatusId value for this BuildData.
	 * 
	 * @return buildStatusId The numeric ID of the build status.
	 */
	public int getBuildStatusId()
	{
		return buildStatusId;
	}

	/**
	 * Sets the buildStatusId value for this BuildData.
	 * 
	 * @param buildStatusId The numeric ID of the build status.
	 */
	public void setBuildStatusId(int buildStatusId)
	{
		this.buildStatusId = buildStatusId;
	}

	/**
	 * Gets the goodBuild value for this BuildData.
	 * 
	 * @return goodBuild Whether the build succeeded.
	 */
	public boolean isGoodBuild()
	{
		return goodBuild;
	}

	/**
	 * Sets the goodBuild value for this BuildData.
	 * 
	 * @param goodBuild Whether the build succeeded.
	 */
	public void setGoodBuild(boolean goodBuild)
	{
		this.goodBuild = goodBuild;
	}

	/**
	 * Writes one element with the caller's name, holding each field as a child element in the
	 * order below. fromXML does not rely on this order, but its element names must stay in step
	 * with these.
	 */
	public void toXML(XMLStreamWriter w, String name) throws XMLStreamException
	{
		w.writeStartElement(name);
		XMLStreamWriterHelper.toXML(w, "BuildTypeFileUri", this.buildTypeFileUri);
		XMLStreamWriterHelper.toXML(w, "BuildMachine", this.buildMachine);
		XMLStreamWriterHelper.toXML(w, "DropLocation", this.dropLocation);
		XMLStreamWriterHelper.toXML(w, "BuildStatus", this.buildStatus);
		XMLStreamWriterHelper.toXML(w, "StartTime", this.startTime);
		XMLStreamWriterHelper.toXML(w, "BuildType", this.buildType);
		XMLStreamWriterHelper.toXML(w, "RequestedBy", this.requestedBy);
		XMLStreamWriterHelper.toXML(w, "TeamProject", this.teamProject);
		XMLStreamWriterHelper.toXML(w, "BuildNumber", this.buildNumber);
		XMLStreamWriterHelper.toXML(w, "BuildQuality", this.buildQuality);
		XMLStreamWriterHelper.toXML(w, "BuildUri", this.buildUri);
		XMLStreamWriterHelper.toXML(w, "FinishTime", this.finishTime);
		XMLStreamWriterHelper.toXML(w, "LogLocation", this.logLocation);
		XMLStreamWriterHelper.toXML(w, "LastChangedBy", this.lastChangedBy);
		XMLStreamWriterHelper.toXML(w, "LastChangedOn", this.lastChangedOn);
		XMLStreamWriterHelper.toXML(w, "BuildStatusId", this.buildStatusId);
		XMLStreamWriterHelper.toXML(w, "GoodBuild", this.goodBuild);
		w.writeEndElement();
	}

	/**
	 * Precondition: the reader is positioned on this object's start element, so the first next()
	 * yields a child or the closing tag.
	 */
	public void fromXML(XMLStreamReader r) throws XMLStreamException
	{
		while (true)
		{
			// The loop relies on each branch leaving the reader on the end tag of the child it
			// handled: getElementText does this, and readUntilElementEnd is given the child's name
			// for the same purpose. Because of that, the only END_ELEMENT returned by next() here
			// is the one closing this object.
			int event = r.next();
			if (event == XMLStreamReader.START_ELEMENT)
			{
				final String localName = r.getLocalName();
				// Names match case-insensitively, and a name not listed is skipped without error.
				// A repeated element overwrites the earlier value, and a missing one leaves the
				// field as it was.
				if (localName.equalsIgnoreCase("BuildTypeFileUri"))
					this.buildTypeFileUri = r.getElementText();
				else if (localName.equalsIgnoreCase("BuildMachine"))
					this.buildMachine = r.getElementText();
				else if (localName.equalsIgnoreCase("DropLocation"))
					this.dropLocation = r.getElementText();
				else if (localName.equalsIgnoreCase("BuildStatus"))
					this.buildStatus = r.getElementText();
				else if (localName.equalsIgnoreCase("StartTime"))
					this.startTime = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("BuildType"))
					this.buildType = r.getElementText();
				else if (localName.equalsIgnoreCase("RequestedBy"))
					this.requestedBy = r.getElementText();
				else if (localName.equalsIgnoreCase("TeamProject"))
					this.teamProject = r.getElementText();
				else if (localName.equalsIgnoreCase("BuildNumber"))
					this.buildNumber = r.getElementText();
				else if (localName.equalsIgnoreCase("BuildQuality"))
					this.buildQuality = r.getElementText();
				else if (localName.equalsIgnoreCase("BuildUri"))
					this.buildUri = r.getElementText();
				else if (localName.equalsIgnoreCase("FinishTime"))
					this.finishTime = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("LogLocation"))
					this.logLocation = r.getElementText();
				else if (localName.equalsIgnoreCase("LastChangedBy"))
					this.lastChangedBy = r.getElementText();
				else if (localName.equalsIgnoreCase("LastChangedOn"))
					this.lastChangedOn = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("BuildStatusId"))
					this.buildStatusId = XMLStreamReaderHelper.intFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("GoodBuild"))
					this.goodBuild = XMLStreamReaderHelper.booleanFromXML(r.getElementText());
				else
					XMLStreamReaderHelper.readUntilElementEnd(r, localName);
			}

			// Stopping at this object's own end tag leaves the reader there for the caller to
			// continue with the next sibling.
			if (event == XMLStreamReader.END_ELEMENT)
				break;
		}
	}


	/**
	 * Holds the object an equals call on this instance is currently comparing against, or null
	 * when no comparison is running.
	 */
	private Object __equalsCalc = null;

	/**
	 * Synchronized on this object only, so two threads cannot share the guard field; the other
	 * object is not locked.
	 */
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof BuildData))
			return false;

		BuildData other = (BuildData) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// While a comparison is in progress, a nested call reports equal only for that same
		// partner instead of comparing fields again.
		if (__equalsCalc != null)
		{
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Reference fields are compared null-safely: two nulls match, null against non-null does
		// not. Calendar.equals also compares settings such as time zone, so the same instant held
		// in two zones does not match. The int and boolean come last and use ==.
		_equals = ((this.buildTypeFileUri == null && other.getBuildTypeFileUri() == null) || (this.buildTypeFileUri != null && this.buildTypeFileUri.equals(other.getBuildTypeFileUri())))
						&& ((this.buildMachine == null && other.getBuildMachine() == null) || (this.buildMachine != null && this.buildMachine.equals(other.getBuildMachine())))
						&& ((this.dropLocation == null && other.getDropLocation() == null) || (this.dropLocation != null && this.dropLocation.equals(other.getDropLocation())))
						&& ((this.buildStatus == null && other.getBuildStatus() == null) || (this.buildStatus != null && this.buildStatus.equals(other.getBuildStatus())))
						&& ((this.startTime == null && other.getStartTime() == null) || (this.startTime != null && this.startTime.equals(other.getStartTime())))
						&& ((this.buildType == null && other.getBuildType() == null) || (this.buildType != null && this.buildType.equals(other.getBuildType())))
						&& ((this.requestedBy == null && other.getRequestedBy() == null) || (this.requestedBy != null && this.requestedBy.equals(other.getRequestedBy())))
						&& ((this.teamProject == null && other.getTeamProject() == null) || (this.teamProject != null && this.teamProject.equals(other.getTeamProject())))
						&& ((this.buildNumber == null && other.getBuildNumber() == null) || (this.buildNumber != null && this.buildNumber.equals(other.getBuildNumber())))
						&& ((this.buildQuality == null && other.getBuildQuality() == null) || (this.buildQuality != null && this.buildQuality.equals(other.getBuildQuality())))
						&& ((this.buildUri == null && other.getBuildUri() == null) || (this.buildUri != null && this.buildUri.equals(other.getBuildUri())))
						&& ((this.finishTime == null && other.getFinishTime() == null) || (this.finishTime != null && this.finishTime.equals(other.getFinishTime())))
						&& ((this.logLocation == null && other.getLogLocation() == null) || (this.logLocation != null && this.logLocation.equals(other.getLogLocation())))
						&& ((this.lastChangedBy == null && other.getLastChangedBy() == null) || (this.lastChangedBy != null && this.lastChangedBy.equals(other.getLastChangedBy())))
						&& ((this.lastChangedOn == null && other.getLastChangedOn() == null) || (this.lastChangedOn != null && this.lastChangedOn.equals(other.getLastChangedOn())))
						&& this.buildStatusId == other.getBuildStatusId()
						&& this.goodBuild == other.isGoodBuild();
		// Cleared so the next call compares fields again rather than hitting the guard.
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Uses the same guard idea as equals: a nested call made while this one runs returns 0.
	 */
	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
		{
			return 0;
		}
		__hashCodeCalc = true;
		// The hash is 1 plus the sum of the field hashes, and null fields add nothing, so objects
		// that equals accepts get the same value. With every field at its default the result is 1
		// + 0 + 1237 = 1238. Because it is a plain sum, swapping values between two String fields
		// gives the same hash, though equals still tells the objects apart. Overflow simply wraps.
		int _hashCode = 1;
		if (getBuildTypeFileUri() != null)
		{
			_hashCode += getBuildTypeFileUri().hashCode();
		}
		if (getBuildMachine() != null)
		{
			_hashCode += getBuildMachine().hashCode();
		}
		if (getDropLocation() != null)
		{
			_hashCode += getDropLocation().hashCode();
		}
		if (getBuildStatus() != null)
		{
			_hashCode += getBuildStatus().hashCode();
		}
		if (getStartTime() != null)
		{
			_hashCode += getStartTime().hashCode();
		}
		if (getBuildType() != null)
		{
			_hashCode += getBuildType().hashCode();
		}
		if (getRequestedBy() != null)
		{
			_hashCode += getRequestedBy().hashCode();
		}
		if (getTeamProject() != null)
		{
			_hashCode += getTeamProject().hashCode();
		}
		if (getBuildNumber() != null)
		{
			_hashCode += getBuildNumber().hashCode();
		}
		if (getBuildQuality() != null)
		{
			_hashCode += getBuildQuality().hashCode();
		}
		if (getBuildUri() != null)
		{
			_hashCode += getBuildUri().hashCode();
		}
		if (getFinishTime() != null)
		{
			_hashCode += getFinishTime().hashCode();
		}
		if (getLogLocation() != null)
		{
			_hashCode += getLogLocation().hashCode();
		}
		if (getLastChangedBy() != null)
		{
			_hashCode += getLastChangedBy().hashCode();
		}
		if (getLastChangedOn() != null)
		{
			_hashCode += getLastChangedOn().hashCode();
		}
		// The status id is added as its own value, so an id of 3 adds 3.
		_hashCode += getBuildStatusId();
		// Boolean hashes are 1231 for true and 1237 for false.
		_hashCode += (isGoodBuild() ? Boolean.TRUE : Boolean.FALSE).hashCode();
		__hashCodeCalc = false;
		return _hashCode;
	}
}
