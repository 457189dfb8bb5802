/*
 * Carries the outcome of one project build: the project file, its parent project file, platform
 * and flavour names, and four counters for compile and code-analysis errors and warnings. toXML
 * writes these as eight child elements of a caller-named element, and fromXML reads them back from
 * the same layout, parsing the counters from text through XMLStreamReaderHelper.intFromXML. equals
 * compares all eight values, treating two null strings as equal, and hashCode sums them. Both use
 * an instance flag to answer a re-entrant call on the same object without recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/** Information about an individual "sub build" of projects
      or solutions in a TFS build. */
public class ProjectData implements Serializable {
    
    /**
     * Leaves every string null and every counter 0 until set or filled by fromXML.
     */
    public ProjectData() {
    }
    
    /**
     * Sets all eight fields directly with no checks, so counts are stored as given, negatives
     * included.
     */
    public ProjectData(
           java.lang.String projectFile,
           java.lang.String parentProjectFile,
           java.lang.String platformName,
           java.lang.String flavourName,
           int compileErrors,
           int compileWarnings,
           int codeAnalysisErrors,
           int codeAnalysisWarnings) {
           this.projectFile = projectFile;
           this.parentProjectFile = parentProjectFile;
           this.platformName = platformName;
           this.flavourName = flavourName;
           this.compileErrors = compileErrors;
           this.compileWarnings = compileWarnings;
           this.codeAnalysisErrors = codeAnalysisErrors;
           this.codeAnalysisWarnings = codeAnalysisWarnings;
    }


    /**  The project file that was built. */
    private java.lang.String projectFile;
    
    /**  If the project was part of another project, this is
      the parent project's file. */
    private java.lang.String parentProjectFile;
    
    /**  The platform name. */
    private java.lang.String platformName;
    
    /**  The flavour name. */
    private java.lang.String flavourName;
    
    /**  The number of compile errors. */
    private int compileErrors;
    
    /**  The number of compile warnings. */
    private int compileWarnings;
    
    /**  The number of Code Analysis errors. */
    private int codeAnalysisErrors;
    
    /**  The number of Code Analysis warnings. */
    private int codeAnalysisWarnings;
    
    
    public java.lang.String getProjectFile() {
        return projectFile;
    }
    
    public void setProjectFile(java.lang.String projectFile) {
        this.projectFile = projectFile;
    }
    
    public java.lang.String getParentProjectFile() {
        return parentProjectFile;
    }
    
    public void setParentProjectFile(java.lang.String parentProjectFile) {
        this.parentProjectFile = parentProjectFile;
    }
    
    public java.lang.String getPlatformName() {
        return platformName;
    }
    
    public void setPlatformName(java.lang.String platformName) {
        this.platformName = platformName;
    }
    
    public java.lang.String getFlavourName() {
        return flavourName;
    }
    
    public void setFlavourName(java.lang.String flavourName) {
        this.flavourName = flavourName;
    }
    
    public int getCompileErrors() {
        return compileErrors;
    }
    
    public void setCompileErrors(int compileErrors) {
        this.compileErrors = compileErrors;
    }
    
    public int getCompileWarnings() {
        return compileWarnings;
    }
    
    public void setCompileWarnings(int compileWarnings) {
        this.compileWarnings = compileWarnings;
    }
    
    public int getCodeAnalysisErrors() {
        return codeAnalysisErrors;
    }
    
    public void setCodeAnalysisErrors(int codeAnalysisErrors) {
        this.codeAnalysisErrors = codeAnalysisErrors;
    }
    
    public int getCodeAnalysisWarnings() {
        return codeAnalysisWarnings;
    }
    
    public void setCodeAnalysisWarnings(int codeAnalysisWarnings) {
        this.codeAnalysisWarnings = codeAnalysisWarnings;
    }
 
    /**
     * Writes the children in a fixed order, the four strings then the four counters, under an
     * element named by operationName; fromXML matches by name and does not rely on this order.
     */
    public void toXML(XMLStreamWriter writer, String operationName)
           throws XMLStreamException
    {      
        writer.writeStartElement(operationName);
        
        XMLStreamWriterHelper.toXML(writer, "ProjectFile", this.projectFile);
        XMLStreamWriterHelper.toXML(writer, "ParentProjectFile", this.parentProjectFile);
        XMLStreamWriterHelper.toXML(writer, "PlatformName", this.platformName);
        XMLStreamWriterHelper.toXML(writer, "FlavourName", this.flavourName);
        XMLStreamWriterHelper.toXML(writer, "CompileErrors", this.compileErrors);
        XMLStreamWriterHelper.toXML(writer, "CompileWarnings", this.compileWarnings);
        XMLStreamWriterHelper.toXML(writer, "CodeAnalysisErrors", this.codeAnalysisErrors);
        XMLStreamWriterHelper.toXML(writer, "CodeAnalysisWarnings", this.codeAnalysisWarnings);
        
        writer.writeEndElement();
    }
    
    /**
     * Must be called with the reader on this object's start tag. getElementText consumes a child's
     * text and leaves the cursor on that child's end tag, so the first END_ELEMENT returned by
     * next() closes the wrapper and stops the loop. A child absent from the input keeps its prior
     * value, such as 0 for a counter on a new instance.
     */
    public void fromXML(XMLStreamReader reader)
           throws XMLStreamException
    {
        int eventType;
             
        // StAX event codes are all positive, so the while test never ends the loop; it stops on
        // the break or when the reader throws.
        do {
            eventType = reader.next();
            if(eventType == XMLStreamReader.END_ELEMENT)
            {
                break;
            }
            else if(eventType == XMLStreamReader.START_ELEMENT)
            {
                String localName = reader.getLocalName();
                
                // Names are matched ignoring case, so <compileerrors> fills compileErrors just as
                // <CompileErrors> would. An unmatched child is passed with its name to
                // readUntilElementEnd instead of being stored.
                if(localName.equalsIgnoreCase("ProjectFile"))
                    this.projectFile = reader.getElementText();
                else if(localName.equalsIgnoreCase("ParentProjectFile"))
                    this.parentProjectFile = reader.getElementText();
                else if(localName.equalsIgnoreCase("PlatformName"))
                    this.platformName = reader.getElementText();
                else if(localName.equalsIgnoreCase("FlavourName"))
                    this.flavourName = reader.getElementText();
                else if(localName.equalsIgnoreCase("CompileErrors"))
                    this.compileErrors = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("CompileWarnings"))
                    this.compileWarnings = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("CodeAnalysisErrors"))
                    this.codeAnalysisErrors = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("CodeAnalysisWarnings"))
                    this.codeAnalysisWarnings = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
            }
        } while (eventType >= 0);
    }
    
    private Object __equalsCalc = null;
    
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ProjectData)) return false;
        ProjectData other = (ProjectData) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // While a comparison of this instance is running, __equalsCalc holds its argument, and a
        // re-entrant call returns true only for that same argument.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before the fields are compared and cleared before returning; because
        // the method is synchronized, another thread calling equals on this instance waits rather
        // than seeing it set.
        __equalsCalc = obj;
        boolean _equals;
        // Strings match when both are null or equal by String.equals, and counters must be
        // identical, so compileErrors 2 against 3 gives false even if every name matches.
        _equals =
                ((this.projectFile == null && other.getProjectFile() == null) || 
                                (this.projectFile != null &&
                                this.projectFile.equals(other.getProjectFile()))) &&
                ((this.parentProjectFile == null && other.getParentProjectFile() == null) || 
                                (this.parentProjectFile != null &&
                                this.parentProjectFile.equals(other.getParentProjectFile()))) &&
                ((this.platformName == null && other.getPlatformName() == null) || 
                                (this.platformName != null &&
                                this.platformName.equals(other.getPlatformName()))) &&
                ((this.flavourName == null && other.getFlavourName() == null) || 
                                (this.flavourName != null &&
                                this.flavourName.equals(other.getFlavourName()))) &&
                this.compileErrors == other.getCompileErrors() &&
                this.compileWarnings == other.getCompileWarnings() &&
                this.codeAnalysisErrors == other.getCodeAnalysisErrors() &&
                this.codeAnalysisWarnings == other.getCodeAnalysisWarnings();
        __equalsCalc = null;
        return _equals;
    }
    
    private boolean __hashCodeCalc = false;
    
    public synchronized int hashCode() {
        // A re-entrant call during hashing returns 0 rather than recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is 1 plus the hash of each non-null string plus each counter, in int arithmetic
        // that wraps on overflow. For example, all strings null with counters 2, 0, 1, 0 gives 4.
        // Because terms are added, permuted counters hash the same, and equals still tells such
        // objects apart.
        int _hashCode = 1;
        if (getProjectFile() != null) {
            _hashCode += getProjectFile().hashCode();
        }
        if (getParentProjectFile() != null) {
            _hashCode += getParentProjectFile().hashCode();
        }
        if (getPlatformName() != null) {
            _hashCode += getPlatformName().hashCode();
        }
        if (getFlavourName() != null) {
            _hashCode += getFlavourName().hashCode();
        }
        _hashCode += getCompileErrors();
        _hashCode += getCompileWarnings();
        _hashCode += getCodeAnalysisErrors();
        _hashCode += getCodeAnalysisWarnings();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
