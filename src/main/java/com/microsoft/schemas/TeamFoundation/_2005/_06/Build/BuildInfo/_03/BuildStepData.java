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
 */
@SuppressWarnings("serial")
public class BuildStepData implements Serializable
{
	/**
	 * The ID associated with the build step.
	 */
	private long buildStepId;

	/**
	 * The ID of the parent step. The parent step ID is assigned if
	 * the build step is a sub-component.
	 */
	private long parentBuildStepId;

	/**
	 * The name of the build step.
	 */
	private String buildStepName;

	/**
	 * Message associated with the build step.
	 */
	private String buildStepMessage;

	/**
	 * The time at which the build step started processing.
	 */
	private Calendar startTime;

	/**
	 * The time at which the build step finished processing.
	 */
	private Calendar finishTime;

	/**
	 * The status of the build step.
	 */
	private BuildStepStatus status;

	/**
	 * Fields start at 0 and null, and fromXML only overwrites the fields whose elements it meets.
	 */
	public BuildStepData()
	{
	}

	/**
	 * Stored as given. Calendars are kept by reference, so changing one later changes this
	 * object's equals and hashCode.
	 */
	public BuildStepData(long buildStepId, long parentBuildStepId, String buildStepName, String buildStepMessage, Calendar startTime, Calendar finishTime, BuildStepStatus status)
	{
		this.buildStepId = buildStepId;
		this.parentBuildStepId = parentBuildStepId;
		this.buildStepName = buildStepName;
		this.buildStepMessage = buildStepMessage;
		this.startTime = startTime;
		this.finishTime = finishTime;
		this.status = status;
	}

	/**
	 * Gets the buildStepId value for this BuildStepData.
	 * 
	 * @return buildStepId The ID associated with the build
	 *         step.
	 */
	public long getBuildStepId()
	{
		return buildStepId;
	}

	/**
	 * Sets the buildStepId value for this BuildStepData.
	 * 
	 * @param buildStepId The ID associated with the build
	 *        step.
	 */
	public void setBuildStepId(long buildStepId)
	{
		this.buildStepId = buildStepId;
	}

	/**
	 * Gets the parentBuildStepId value for this BuildStepData.
	 * 
	 * @return parentBuildStepId The ID of the parent step. The parent
	 *         step ID is assigned if
	 *         the build step is a sub-component.
	 */
	public long getParentBuildStepId()
	{
		return parentBuildStepId;
	}

	/**
	 * Sets the parentBuildStepId value for this BuildStepData.
	 * 
	 * @param parentBuildStepId The ID of the parent step. The parent
	 *        step ID is assigned if
	 *        the build step is a sub-component.
	 */
	public void setParentBuildStepId(long parentBuildStepId)
	{
		this.parentBuildStepId = parentBuildStepId;
	}

	/**
	 * Gets the buildStepName value for this BuildStepData.
	 * 
	 * @return buildStepName The name of the build step.
	 */
	public String getBuildStepName()
	{
		return buildStepName;
	}

	/**
	 * Sets the buildStepName value for this BuildStepData.
	 * 
	 * @param buildStepName The name of the build step.
	 */
	public void setBuildStepName(String buildStepName)
	{
		this.buildStepName = buildStepName;
	}

	/**
	 * Gets the buildStepMessage value for this BuildStepData.
	 * 
	 * @return buildStepMessage Message associated with the build step.
	 */
	public String getBuildStepMessage()
	{
		return buildStepMessage;
	}

	/**
	 * Sets the buildStepMessage value for this BuildStepData.
	 * 
	 * @param buildStepMessage Message associated with the build step.
	 */
	public void setBuildStepMessage(String buildStepMessage)
	{
		this.buildStepMessage = buildStepMessage;
	}

	/**
	 * Gets the startTime value for this BuildStepData.
	 * 
	 * @return startTime The time at which the build step started processing.
	 */
	public Calendar getStartTime()
	{
		return startTime;
	}

	/**
	 * Sets the startTime value for this BuildStepData.
	 * 
	 * @param startTime The time at which the build step started processing.
	 */
	public void setStartTime(Calendar startTime)
	{
		this.startTime = startTime;
	}

	/**
	 * Gets the finishTime value for this BuildStepData.
	 * 
	 * @return finishTime The time at which the build step finished processing.
	 */
	public Calendar getFinishTime()
	{
		return finishTime;
	}

	/**
	 * Sets the finishTime value for this BuildStepData.
	 * 
	 * @param finishTime The time at which the build step finished processing.
	 */
	public void setFinishTime(Calendar finishTime)
	{
		this.finishTime = finishTime;
	}

	/**
	 * Gets the status value for this BuildStepData.
	 * 
	 * @return status The status of the build step.
	 */
	public BuildStepStatus getStatus()
	{
		return status;
	}

	/**
	 * Sets the status value for this BuildStepData.
	 * 
	 * @param status The status of the build step.
	 */
	public void setStatus(BuildStepStatus status)
	{
		this.status = status;
	}

	/**
	 * Child order here is the wire order; fromXML accepts the children in any order.
	 */
	public void toXML(XMLStreamWriter w, String name) throws XMLStreamException
	{
		w.writeStartElement(name);
		XMLStreamWriterHelper.toXML(w, "BuildStepId", this.buildStepId);
		XMLStreamWriterHelper.toXML(w, "ParentBuildStepId", this.parentBuildStepId);
		XMLStreamWriterHelper.toXML(w, "BuildStepName", this.buildStepName);
		XMLStreamWriterHelper.toXML(w, "BuildStepMessage", this.buildStepMessage);
		XMLStreamWriterHelper.toXML(w, "StartTime", this.startTime);
		XMLStreamWriterHelper.toXML(w, "FinishTime", this.finishTime);
		// Status goes through enumToXML because it is a BuildStepStatus, not a plain value.
		XMLStreamWriterHelper.enumToXML(w, "Status", this.status);

		w.writeEndElement();
	}

	/**
	 * Precondition: the reader sits on this object's start element. The loop ends at the first
	 * END_ELEMENT that next() returns, relying on each branch to consume its child through the
	 * child's end tag.
	 */
	public void fromXML(XMLStreamReader r) throws XMLStreamException
	{
		while (true)
		{
			int event = r.next();
			if (event == XMLStreamReader.START_ELEMENT)
			{
				final String localName = r.getLocalName();
				// Element names match case-insensitively, but Status text must exactly equal one
				// of the four BuildStepStatus values. Any other text makes fromValue throw
				// IllegalArgumentException and ends the read. Unknown elements are skipped, and
				// absent ones leave fields unchanged.
				if (localName.equalsIgnoreCase("BuildStepId"))
					this.buildStepId = XMLStreamReaderHelper.longFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("ParentBuildStepId"))
					this.parentBuildStepId = XMLStreamReaderHelper.longFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("BuildStepName"))
					this.buildStepName = r.getElementText();
				else if (localName.equalsIgnoreCase("BuildStepMessage"))
					this.buildStepMessage = r.getElementText();
				else if (localName.equalsIgnoreCase("StartTime"))
					this.startTime = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("FinishTime"))
					this.finishTime = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
				else if (localName.equalsIgnoreCase("Status"))
					this.status = BuildStepStatus.fromValue(r.getElementText());
				else
					XMLStreamReaderHelper.readUntilElementEnd(r, localName);
			}

			// Only this object's closing tag gets here, leaving the reader on it for the caller.
			if (event == XMLStreamReader.END_ELEMENT)
				break;
		}
	}

	private Object __equalsCalc = null;

	/**
	 * Same guard scheme as BuildData: synchronized on this object only, and a nested call matches
	 * only the partner already being compared.
	 */
	public synchronized boolean equals(Object obj)
	{
		if (!(obj instanceof BuildStepData))
			return false;

		BuildStepData other = (BuildStepData) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null)
		{
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// status uses BuildStepStatus.equals, which is identity. That is enough because fromValue
		// and readResolve always hand back the registered instances.
		_equals = this.buildStepId == other.getBuildStepId() && this.parentBuildStepId == other.getParentBuildStepId() && ((this.buildStepName == null && other.getBuildStepName() == null) ||
							(this.buildStepName != null && this.buildStepName.equals(other.getBuildStepName()))) &&
							((this.buildStepMessage == null && other.getBuildStepMessage() == null) || (this.buildStepMessage != null && this.buildStepMessage.equals(other.getBuildStepMessage()))) &&
							((this.startTime == null && other.getStartTime() == null) || (this.startTime != null && this.startTime.equals(other.getStartTime()))) &&
							((this.finishTime == null && other.getFinishTime() == null) || (this.finishTime != null && this.finishTime.equals(other.getFinishTime()))) &&
							((this.status == null && other.getStatus() == null) || (this.status != null && this.status.equals(other.getStatus())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	public synchronized int hashCode()
	{
		if (__hashCodeCalc)
		{
			return 0;
		}
		__hashCodeCalc = true;
		// The hash is 1 plus the sum of the field hashes, with nulls adding nothing, so with every
		// field at its default the result is 1.
		int _hashCode = 1;
		// A Long hash is (int)(v ^ (v >>> 32)), so non-negative ids up to Integer.MAX_VALUE add
		// themselves. For example, step 5 under parent 2 with everything else null gives 1 + 5 + 2
		// = 8.
		_hashCode += new Long(getBuildStepId()).hashCode();
		_hashCode += new Long(getParentBuildStepId()).hashCode();
		if (getBuildStepName() != null)
		{
			_hashCode += getBuildStepName().hashCode();
		}
		if (getBuildStepMessage() != null)
		{
			_hashCode += getBuildStepMessage().hashCode();
		}
		if (getStartTime() != null)
		{
			_hashCode += getStartTime().hashCode();
		}
		if (getFinishTime() != null)
		{
			_hashCode += getFinishTime().hashCode();
		}
		if (getStatus() != null)
		{
			_hashCode += getStatus().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}
}
