/*
 * Serializable bean holding a log file name and four long totals, with an XML round-trip and value
 * equality over all five fields. toXML writes each field as a child of a wrapper element the
 * caller names. fromXML reads those children back by case-insensitive name and parses the totals
 * with longFromXML. equals compares every field, and hashCode folds each long to an int before
 * summing. Both methods guard against re-entry with per-instance flags changed only while holding
 * the object's lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

public class CompilationSummaryData implements java.io.Serializable {
	private java.lang.String logFileName;

	/**
	 * The totals are long, not int, so they are read with longFromXML. hashCode must fold each one
	 * to 32 bits.
	 */
	private long totalCompilerErrors;

	private long totalCompilerWarnings;

	private long totalCodeAnalysisErrors;

	private long totalCodeAnalysisWarnings;

	public CompilationSummaryData() {
	}

	public CompilationSummaryData(java.lang.String logFileName,
			long totalCompilerErrors,
			long totalCompilerWarnings,
			long totalCodeAnalysisErrors,
			long totalCodeAnalysisWarnings) {
		this.logFileName = logFileName;
		this.totalCompilerErrors = totalCompilerErrors;
		this.totalCompilerWarnings = totalCompilerWarnings;
		this.totalCodeAnalysisErrors = totalCodeAnalysisErrors;
		this.totalCodeAnalysisWarnings = totalCodeAnalysisWarnings;
	}

	public java.lang.String getLogFileName() {
		return logFileName;
	}

	public void setLogFileName(java.lang.String logFileName) {
		this.logFileName = logFileName;
	}

	public long getTotalCompilerErrors() {
		return totalCompilerErrors;
	}

	public void setTotalCompilerErrors(long totalCompilerErrors) {
		this.totalCompilerErrors = totalCompilerErrors;
	}

	public long getTotalCompilerWarnings() {
		return totalCompilerWarnings;
	}

	public void setTotalCompilerWarnings(long totalCompilerWarnings) {
		this.totalCompilerWarnings = totalCompilerWarnings;
	}

	public long getTotalCodeAnalysisErrors() {
		return totalCodeAnalysisErrors;
	}

	public void setTotalCodeAnalysisErrors(long totalCodeAnalysisErrors) {
		this.totalCodeAnalysisErrors = totalCodeAnalysisErrors;
	}

	public long getTotalCodeAnalysisWarnings() {
		return totalCodeAnalysisWarnings;
	}

	public void setTotalCodeAnalysisWarnings(long totalCodeAnalysisWarnings) {
		this.totalCodeAnalysisWarnings = totalCodeAnalysisWarnings;
	}

	/**
	 * The child order written here is fixed, but fromXML matches children by name and does not
	 * rely on it.
	 */
	public void toXML(javax.xml.stream.XMLStreamWriter writer, java.lang.String name) throws javax.xml.stream.XMLStreamException {
		// write the start element
		writer.writeStartElement(name);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"LogFileName",logFileName);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"TotalCompilerErrors",totalCompilerErrors);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"TotalCompilerWarnings",totalCompilerWarnings);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"TotalCodeAnalysisErrors",totalCodeAnalysisErrors);
		com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer,"TotalCodeAnalysisWarnings",totalCodeAnalysisWarnings);
		// write the end element
		writer.writeEndElement();
	}

	/**
	 * Call with the reader on this object's start element. The loop consumes children until the
	 * wrapper's end tag, because each getElementText call also consumes that child's end tag.
	 * Totals whose elements are absent keep their prior values, which is 0 for a new object.
	 */
	public void fromXML(javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException {
		int event;
		do {
			event = reader.next();
			if(event != javax.xml.stream.XMLStreamReader.START_ELEMENT)
				continue;
			java.lang.String name = reader.getLocalName();
			// LogFileName is kept as raw element text. Unmatched children go to
			// readUntilElementEnd with their name.
			if(name.equalsIgnoreCase("LogFileName"))
				logFileName = reader.getElementText();
			else if(name.equalsIgnoreCase("TotalCompilerErrors"))
				totalCompilerErrors = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.longFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("TotalCompilerWarnings"))
				totalCompilerWarnings = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.longFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("TotalCodeAnalysisErrors"))
				totalCodeAnalysisErrors = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.longFromXML(reader.getElementText());
			else if(name.equalsIgnoreCase("TotalCodeAnalysisWarnings"))
				totalCodeAnalysisWarnings = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.longFromXML(reader.getElementText());
			else com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader,name);
		} while(event != javax.xml.stream.XMLStreamReader.END_ELEMENT);
	}

	// guard against recursion using objects already inflight
	private Object equalsInProgress = null;

	public synchronized boolean equals(Object obj) {
		if(!(obj instanceof CompilationSummaryData))
			return false;
		CompilationSummaryData other = (CompilationSummaryData)obj;
		if(obj == null)
			return false;
		if(this == obj)
			return true;
		// The lock is held on this object only; the other object's fields are read through its
		// unsynchronized getters. A nested call on this instance compares by identity against the
		// object in flight.
		if(equalsInProgress != null) 
			return equalsInProgress == obj;
		equalsInProgress = obj;
		boolean _equals;
		_equals = ((logFileName==null && other.getLogFileName()==null) || 
		(logFileName !=null) && (logFileName.equals(other.getLogFileName()))) &&
		totalCompilerErrors == other.getTotalCompilerErrors() &&
		totalCompilerWarnings == other.getTotalCompilerWarnings() &&
		totalCodeAnalysisErrors == other.getTotalCodeAnalysisErrors() &&
		totalCodeAnalysisWarnings == other.getTotalCodeAnalysisWarnings();
		equalsInProgress = null;
		return _equals;
	}

	// guard against recursion using objects already inflight
	private boolean hashCodeInProgress = false;
	public synchronized int hashCode() {
		if(hashCodeInProgress == true) 
			return 0;
		hashCodeInProgress = true;
		// The sum starts at 1, and a null log file name adds nothing to it.
		int _hashCode = 1;
		if (getLogFileName() != null) 
			_hashCode += getLogFileName().hashCode();
		// Long.hashCode XORs the high and low 32 bits of the value. For example, 5 errors
		// contribute 5, and a total of 2^32 contributes 1. The sum wraps on int overflow.
		_hashCode += (new Long(getTotalCompilerErrors())).hashCode();
		_hashCode += (new Long(getTotalCompilerWarnings())).hashCode();
		_hashCode += (new Long(getTotalCodeAnalysisErrors())).hashCode();
		_hashCode += (new Long(getTotalCodeAnalysisWarnings())).hashCode();
		hashCodeInProgress = false;
		return _hashCode;
	}

}
