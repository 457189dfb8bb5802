/*
 * Holds the summary of one test run as a serializable bean with StAX read and write: its id, name
 * and user, the total, passed and failed test counts, and a passed flag. toXML emits seven
 * children under a caller-named element, and fromXML fills fields from those children, parsing
 * counts with intFromXML and the flag with booleanFromXML. equals and hashCode use the same seven
 * fields, plus a per-instance flag that stops re-entrant calls on the same object from recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/** Information on the test result for a single test run. */
public class TestResultData implements Serializable {
    
    public TestResultData() {
    }
    
    /**
     * Stores the values as given; nothing here ties testsTotal to testsPassed plus testsFailed, or
     * runPassed to the counts.
     */
    public TestResultData(
           java.lang.String runId,
           java.lang.String name,
           java.lang.String runUser,
           int testsTotal,
           int testsPassed,
           int testsFailed,
           boolean runPassed) {
           this.runId = runId;
           this.name = name;
           this.runUser = runUser;
           this.testsTotal = testsTotal;
           this.testsPassed = testsPassed;
           this.testsFailed = testsFailed;
           this.runPassed = runPassed;
    }


    /**  The test run Id. */
    private java.lang.String runId;
    
    /**  The test run name. */
    private java.lang.String name;
    
    /**  The user who ran the tests. */
    private java.lang.String runUser;
    
    /**  The total number of tests. */
    private int testsTotal;
    
    /**  The total number of tests that passed. */
    private int testsPassed;
    
    /**  The total number of tests that failed. */
    private int testsFailed;
    
    /**  True if the test run completed successfully; false otherwise.*/
    private boolean runPassed;
    
    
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
    
    public int getTestsTotal() {
        return testsTotal;
    }
    
    public void setTestsTotal(int testsTotal) {
        this.testsTotal = testsTotal;
    }
    
    public int getTestsPassed() {
        return testsPassed;
    }
    
    public void setTestsPassed(int testsPassed) {
        this.testsPassed = testsPassed;
    }
    
    public int getTestsFailed() {
        return testsFailed;
    }
    
    public void setTestsFailed(int testsFailed) {
        this.testsFailed = testsFailed;
    }
    
    public boolean isRunPassed() {
        return runPassed;
    }
    
    public void setRunPassed(boolean runPassed) {
        this.runPassed = runPassed;
    }
 
    /**
     * Children go out in a fixed order inside an element named by operationName: three strings,
     * three counts, then the flag.
     */
    public void toXML(XMLStreamWriter writer, String operationName)
           throws XMLStreamException
    {      
        writer.writeStartElement(operationName);
        
        XMLStreamWriterHelper.toXML(writer, "RunId", this.runId);
        XMLStreamWriterHelper.toXML(writer, "Name", this.name);
        XMLStreamWriterHelper.toXML(writer, "RunUser", this.runUser);
        XMLStreamWriterHelper.toXML(writer, "TestsTotal", this.testsTotal);
        XMLStreamWriterHelper.toXML(writer, "TestsPassed", this.testsPassed);
        XMLStreamWriterHelper.toXML(writer, "TestsFailed", this.testsFailed);
        XMLStreamWriterHelper.toXML(writer, "RunPassed", this.runPassed);
        
        writer.writeEndElement();
    }
    
    /**
     * Call with the reader on this object's start tag. The loop ends on the first END_ELEMENT that
     * next() returns, which is the wrapper's, since getElementText leaves the cursor on each
     * child's own end tag. Child names match ignoring case, unmatched children go to
     * readUntilElementEnd, and absent ones leave their fields as they were, such as false for
     * runPassed on a new instance.
     */
    public void fromXML(XMLStreamReader reader)
           throws XMLStreamException
    {
        int eventType;
             
        // Every StAX event code is positive, so the loop leaves only through the break or an
        // exception from the reader.
        do {
            eventType = reader.next();
            if(eventType == XMLStreamReader.END_ELEMENT)
            {
                break;
            }
            else if(eventType == XMLStreamReader.START_ELEMENT)
            {
                String localName = reader.getLocalName();
                
                if(localName.equalsIgnoreCase("RunId"))
                    this.runId = reader.getElementText();
                else if(localName.equalsIgnoreCase("Name"))
                    this.name = reader.getElementText();
                else if(localName.equalsIgnoreCase("RunUser"))
                    this.runUser = reader.getElementText();
                else if(localName.equalsIgnoreCase("TestsTotal"))
                    this.testsTotal = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("TestsPassed"))
                    this.testsPassed = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("TestsFailed"))
                    this.testsFailed = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("RunPassed"))
                    this.runPassed = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                else
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
            }
        } while (eventType >= 0);
    }
    
    private Object __equalsCalc = null;
    
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TestResultData)) return false;
        TestResultData other = (TestResultData) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // A re-entrant call during a comparison returns whether obj is the one already being
        // compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before the field checks and cleared just before the result is
        // returned.
        __equalsCalc = obj;
        boolean _equals;
        // Strings are equal when both are null or equal by String.equals; counts and the flag must
        // match exactly.
        _equals =
                ((this.runId == null && other.getRunId() == null) || 
                                (this.runId != null &&
                                this.runId.equals(other.getRunId()))) &&
                ((this.name == null && other.getName() == null) || 
                                (this.name != null &&
                                this.name.equals(other.getName()))) &&
                ((this.runUser == null && other.getRunUser() == null) || 
                                (this.runUser != null &&
                                this.runUser.equals(other.getRunUser()))) &&
                this.testsTotal == other.getTestsTotal() &&
                this.testsPassed == other.getTestsPassed() &&
                this.testsFailed == other.getTestsFailed() &&
                this.runPassed == other.isRunPassed();
        __equalsCalc = null;
        return _equals;
    }
    
    private boolean __hashCodeCalc = false;
    
    public synchronized int hashCode() {
        // A nested call while this instance is hashing returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums 1, each non-null string's hash, the three counts, and Boolean's hash of the flag,
        // which is 1231 for true and 1237 for false, with int overflow wrapping. With all strings
        // null, counts 5, 4, 1 and runPassed true, this gives 1 + 10 + 1231 = 1242.
        int _hashCode = 1;
        if (getRunId() != null) {
            _hashCode += getRunId().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getRunUser() != null) {
            _hashCode += getRunUser().hashCode();
        }
        _hashCode += getTestsTotal();
        _hashCode += getTestsPassed();
        _hashCode += getTestsFailed();
        _hashCode += (isRunPassed() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }
}
