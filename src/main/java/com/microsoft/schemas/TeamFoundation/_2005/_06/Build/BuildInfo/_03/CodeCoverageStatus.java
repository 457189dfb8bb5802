/*
 * Serializable bean pairing a boolean flag with an error log file name, with an XML round-trip and
 * value equality over both fields. toXML writes the two fields as children of a caller-named
 * element. fromXML reads them back by case-insensitive name. equals and hashCode compare and sum
 * the same two fields.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

public class CodeCoverageStatus implements java.io.Serializable {
	private boolean isBuildCoverageProcessing;

	private java.lang.String errorLogFile;

	public CodeCoverageStatus() {
	}

	public CodeCoverageStatus(boolean isBuildCoverageProcessing,
			java.lang.String errorLogFile) {
		this.isBuildCoverageProcessing = isBuildCoverageProcessing;
		this.errorLogFile = errorLogFile;
	}

	public boolean isIsBuildCoverageProcessing() {
		return isBuildCoverageProcessing;
	}

	public void setIsBuildCoverageProcessing(boolean isBuildCoverageProcessing) {
		this.isBuildCoverageProcessing = isBuildCoverageProcessing;
	}

	public java.lang.String getErrorLogFile() {
		return errorLogFile;
	}

	public void setErrorLogFile(java.lang.String errorLogFile) {
		this.errorLogFile = errorLogFile;
	}

	public void toXML(javax.xml.stream.XMLStreamWriter writer, java.lang.String name) throws javax.xml.stream.XMLStreamException {
		// write the start element
		writer.writeStartElement(name);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"IsBuildCoverageProcessing",isBuildCoverageProcessing);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"ErrorLogFile",errorLogFile);
		// write the end element
		writer.writeEndElement();
	}

	/**
	 * Reads from this object's start element up to its end tag, converting the flag text with
	 * booleanFromXML. An empty wrapper makes next() return END_ELEMENT at once, which leaves both
	 * fields unchanged.
	 */
	public void fromXML(javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException {
		int event;
		do {
			event = reader.next();
			if(event != javax.xml.stream.XMLStreamReader.START_ELEMENT)
				continue;
			java.lang.String name = reader.getLocalName();
			if(name.equalsIgnoreCase("IsBuildCoverageProcessing"))
				isBuildCoverageProcessing = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("ErrorLogFile"))
				errorLogFile = reader.getElementText();
			else com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader,name);
		} while(event != javax.xml.stream.XMLStreamReader.END_ELEMENT);
	}

	// guard against recursion using objects already inflight
	private Object equalsInProgress = null;

	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof CodeCoverageStatus))
			return false;
		CodeCoverageStatus other = (CodeCoverageStatus)obj;
		if(obj == null)
			return false;
		if(this == obj)
			return true;
		// While a comparison on this instance is in progress, a nested call returns true only for
		// the very object being compared.
		if(equalsInProgress != null) 
			return equalsInProgress == obj;
		equalsInProgress = obj;
		boolean _equals;
		// The flags must match exactly, and the file names must both be null or equal strings.
		_equals = isBuildCoverageProcessing == other.isIsBuildCoverageProcessing() &&
		((errorLogFile==null && other.getErrorLogFile()==null) || 
		(errorLogFile !=null) && (errorLogFile.equals(other.getErrorLogFile())));
		equalsInProgress = null;
		return _equals;
	}

	// guard against recursion using objects already inflight
	private boolean hashCodeInProgress = false;
	public synchronized int hashCode() {
		if(hashCodeInProgress == true) 
			return 0;
		hashCodeInProgress = true;
		int _hashCode = 1;
		java.lang.Boolean __buildCoverageProcessing;
		__buildCoverageProcessing = isIsBuildCoverageProcessing();
		// Example: flag true and errorLogFile null gives 1 + 1231 = 1232. A non-null file name
		// adds its String hash, and the int sum wraps on overflow.
		_hashCode += (__buildCoverageProcessing ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE).hashCode();
		if (getErrorLogFile() != null) 
			_hashCode += getErrorLogFile().hashCode();
		hashCodeInProgress = false;
		return _hashCode;
	}

}
