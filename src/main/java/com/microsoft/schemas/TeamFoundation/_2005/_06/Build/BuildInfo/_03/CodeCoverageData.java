/*
 * Serializable bean holding three strings, five int counts and one boolean, with an XML round-trip
 * and field-by-field equality. toXML writes the nine fields as children of a wrapper element named
 * by the caller. fromXML walks that wrapper's children, matching names case-insensitively and
 * converting numeric and boolean text through the reader helper. equals and hashCode cover the
 * same nine fields, so objects that compare equal also hash alike. Both methods use per-instance
 * flags as re-entry guards, set and cleared under the object's lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

public class CodeCoverageData implements java.io.Serializable {
	private java.lang.String runId;

	private java.lang.String name;

	private java.lang.String runUser;

	private int linesCovered;

	private int linesNotCovered;

	private int linesPartiallyCovered;

	private int blocksCovered;

	private int blocksNotCovered;

	private boolean isBuildCoverageProcessing;

	public CodeCoverageData() {
	}

	public CodeCoverageData(java.lang.String runId,
			java.lang.String name,
			java.lang.String runUser,
			int linesCovered,
			int linesNotCovered,
			int linesPartiallyCovered,
			int blocksCovered,
			int blocksNotCovered,
			boolean isBuildCoverageProcessing) {
		this.runId = runId;
		this.name = name;
		this.runUser = runUser;
		this.linesCovered = linesCovered;
		this.linesNotCovered = linesNotCovered;
		this.linesPartiallyCovered = linesPartiallyCovered;
		this.blocksCovered = blocksCovered;
		this.blocksNotCovered = blocksNotCovered;
		this.isBuildCoverageProcessing = isBuildCoverageProcessing;
	}

	public java.lang.String getRunId() {
		return runId;
	}

	public void setRunId(java.lang.String runId) {
		this.runId = runId;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public java.lang.String getRunUser() {
		return runUser;
	}

	public void setRunUser(java.lang.String runUser) {
		this.runUser = runUser;
	}

	public int getLinesCovered() {
		return linesCovered;
	}

	public void setLinesCovered(int linesCovered) {
		this.linesCovered = linesCovered;
	}

	public int getLinesNotCovered() {
		return linesNotCovered;
	}

	public void setLinesNotCovered(int linesNotCovered) {
		this.linesNotCovered = linesNotCovered;
	}

	public int getLinesPartiallyCovered() {
		return linesPartiallyCovered;
	}

	public void setLinesPartiallyCovered(int linesPartiallyCovered) {
		this.linesPartiallyCovered = linesPartiallyCovered;
	}

	public int getBlocksCovered() {
		return blocksCovered;
	}

	public void setBlocksCovered(int blocksCovered) {
		this.blocksCovered = blocksCovered;
	}

	public int getBlocksNotCovered() {
		return blocksNotCovered;
	}

	public void setBlocksNotCovered(int blocksNotCovered) {
		this.blocksNotCovered = blocksNotCovered;
	}

	public boolean isIsBuildCoverageProcessing() {
		return isBuildCoverageProcessing;
	}

	public void setIsBuildCoverageProcessing(boolean isBuildCoverageProcessing) {
		this.isBuildCoverageProcessing = isBuildCoverageProcessing;
	}

	/**
	 * The caller supplies the wrapper name, so the same bean can be written under any element
	 * name. The children always follow in the order of the lines below.
	 */
	public void toXML(javax.xml.stream.XMLStreamWriter writer, java.lang.String name) throws javax.xml.stream.XMLStreamException {
		// write the start element
		writer.writeStartElement(name);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"RunId",runId);
		// this.name is needed because the parameter name shadows the field. Without it, the
		// wrapper's name would be written in place of the field's value.
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"Name",this.name);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"RunUser",runUser);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"LinesCovered",linesCovered);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"LinesNotCovered",linesNotCovered);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"LinesPartiallyCovered",linesPartiallyCovered);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"BlocksCovered",blocksCovered);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"BlocksNotCovered",blocksNotCovered);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"IsBuildCoverageProcessing",isBuildCoverageProcessing);
		// write the end element
		writer.writeEndElement();
	}

	/**
	 * The reader must be positioned on this object's start element. The loop ends at the wrapper's
	 * end tag, since getElementText consumes each child's own end tag. Numbers and the flag are
	 * parsed from element text by the reader helper. Children that are missing leave their fields
	 * unchanged.
	 */
	public void fromXML(javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException {
		int event;
		do {
			event = reader.next();
			if(event != javax.xml.stream.XMLStreamReader.START_ELEMENT)
				continue;
			// The local name shadows the field, so the branch that fills the field must write
			// this.name. Matching ignores case, so runid and RUNID both fill runId. Any other
			// child is handed with its name to readUntilElementEnd instead of being stored.
			java.lang.String name = reader.getLocalName();
			if(name.equalsIgnoreCase("RunId"))
				runId = reader.getElementText();
			else if(name.equalsIgnoreCase("Name"))
				this.name = reader.getElementText();
			else if(name.equalsIgnoreCase("RunUser"))
				runUser = reader.getElementText();
			else if(name.equalsIgnoreCase("LinesCovered"))
				linesCovered = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("LinesNotCovered"))
				linesNotCovered = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("LinesPartiallyCovered"))
				linesPartiallyCovered = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("BlocksCovered"))
				blocksCovered = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("BlocksNotCovered"))
				blocksNotCovered = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("IsBuildCoverageProcessing"))
				isBuildCoverageProcessing = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
			else com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader,name);
		} while(event != javax.xml.stream.XMLStreamReader.END_ELEMENT);
	}

	// guard against recursion using objects already inflight
	private Object equalsInProgress = null;

	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof CodeCoverageData))
			return false;
		CodeCoverageData other = (CodeCoverageData)obj;
		if(obj == null)
			return false;
		if(this == obj)
			return true;
		// If equals is re-entered on this instance mid-comparison, it compares by identity against
		// the object already in flight.
		if(equalsInProgress != null) 
			return equalsInProgress == obj;
		equalsInProgress = obj;
		boolean _equals;
		// Strings use null-safe equality: both null, or equal by String.equals. The five counts
		// and the flag use ==.
		_equals = ((runId==null && other.getRunId()==null) || 
		(runId !=null) && (runId.equals(other.getRunId()))) &&
		((name==null && other.getName()==null) || 
		(name !=null) && (name.equals(other.getName()))) &&
		((runUser==null && other.getRunUser()==null) || 
		(runUser !=null) && (runUser.equals(other.getRunUser()))) &&
		linesCovered == other.getLinesCovered() &&
		linesNotCovered == other.getLinesNotCovered() &&
		linesPartiallyCovered == other.getLinesPartiallyCovered() &&
		blocksCovered == other.getBlocksCovered() &&
		blocksNotCovered == other.getBlocksNotCovered() &&
		isBuildCoverageProcessing == other.isIsBuildCoverageProcessing();
		equalsInProgress = null;
		return _equals;
	}

	// guard against recursion using objects already inflight
	private boolean hashCodeInProgress = false;
	public synchronized int hashCode() {
		// Returns 0 if hashCode is re-entered on this instance before the running call finishes.
		if(hashCodeInProgress == true) 
			return 0;
		hashCodeInProgress = true;
		// Example: runId "a" (hash 97), other strings null, all counts 0 and flag false gives 1 +
		// 97 + 1237 = 1335. The counts are added directly, and the int sum wraps on overflow.
		int _hashCode = 1;
		if (getRunId() != null) 
			_hashCode += getRunId().hashCode();
		if (getName() != null) 
			_hashCode += getName().hashCode();
		if (getRunUser() != null) 
			_hashCode += getRunUser().hashCode();
		_hashCode += getLinesCovered();
		_hashCode += getLinesNotCovered();
		_hashCode += getLinesPartiallyCovered();
		_hashCode += getBlocksCovered();
		_hashCode += getBlocksNotCovered();
		java.lang.Boolean __buildCoverageProcessing;
		__buildCoverageProcessing = isIsBuildCoverageProcessing();
		// The flag adds Boolean.TRUE.hashCode() (1231) or Boolean.FALSE.hashCode() (1237). This
		// keeps objects that differ only in the flag from hashing alike.
		_hashCode += (__buildCoverageProcessing ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE).hashCode();
		hashCodeInProgress = false;
		return _hashCode;
	}

}
