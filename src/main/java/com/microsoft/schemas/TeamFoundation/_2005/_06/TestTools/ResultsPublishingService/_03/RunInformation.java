/*
 * Holds the summary of one test run (identifier, name, user, three test counts and a pass flag) as
 * a serializable bean that can be written to and read from StAX XML streams. toXML emits one
 * wrapper element with seven children in fixed order, and fromXML fills the fields back from such
 * children in any order, matching names case-insensitively. equals and hashCode cover all seven
 * fields; both are synchronized and use per-instance flags so that a re-entrant call during the
 * same computation returns early instead of recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class RunInformation implements Serializable {
    private String id;
    private String name;
    private String runUser;
    private int totalTests;
    private int passedTests;
    private int failedTests;
    private boolean runPassed;

    /**
     * Leaves strings null, counts zero and runPassed false, which fromXML keeps for any child
     * element absent from the input.
     */
    public RunInformation() {
    }

    public RunInformation(String id, String name, String runUser, int totalTests, int passedTests, int failedTests, boolean runPassed) {
        this.id = id;
        this.name = name;
        this.runUser = runUser;
        this.totalTests = totalTests;
        this.passedTests = passedTests;
        this.failedTests = failedTests;
        this.runPassed = runPassed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRunUser() {
        return runUser;
    }

    public void setRunUser(String runUser) {
        this.runUser = runUser;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public void setTotalTests(int totalTests) {
        this.totalTests = totalTests;
    }

    public int getPassedTests() {
        return passedTests;
    }

    public void setPassedTests(int passedTests) {
        this.passedTests = passedTests;
    }

    public int getFailedTests() {
        return failedTests;
    }

    public void setFailedTests(int failedTests) {
        this.failedTests = failedTests;
    }

    public boolean isRunPassed() {
        return runPassed;
    }

    public void setRunPassed(boolean runPassed) {
        this.runPassed = runPassed;
    }

    /**
     * Writes key as the wrapper element, then Id, Name, RunUser, TotalTests, PassedTests,
     * FailedTests and RunPassed in that order; how null strings are written is up to
     * XMLStreamWriterHelper.
     */
    public void toXML(XMLStreamWriter writer, String key) throws XMLStreamException {
        writer.writeStartElement(key);
        XMLStreamWriterHelper.toXML(writer, "Id", id);
        XMLStreamWriterHelper.toXML(writer, "Name", name);
        XMLStreamWriterHelper.toXML(writer, "RunUser", runUser);
        XMLStreamWriterHelper.toXML(writer, "TotalTests", totalTests);
        XMLStreamWriterHelper.toXML(writer, "PassedTests", passedTests);
        XMLStreamWriterHelper.toXML(writer, "FailedTests", failedTests);
        XMLStreamWriterHelper.toXML(writer, "RunPassed", runPassed);
        writer.writeEndElement();
    }

    /**
     * Expects the reader to sit on this object's start tag: each next() moves one event on, text
     * and whitespace events are ignored, and the loop stops at the first END_ELEMENT reached by
     * next(), which is this object's closing tag.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int code;
        do {
            // code keeps START_ELEMENT while a child is handled, so the child end tag that
            // getElementText leaves the reader on does not end the loop.
            if ((code = reader.next()) == XMLStreamReader.START_ELEMENT) {
                final String name = reader.getLocalName();
                if (name.equalsIgnoreCase("Id")) {
                    this.id = reader.getElementText();
                } else if (name.equalsIgnoreCase("Name")) {
                    this.name = reader.getElementText();
                }else if (name.equalsIgnoreCase("RunUser")) {
                    this.runUser = reader.getElementText();
                }else if (name.equalsIgnoreCase("TotalTests")) {
                    this.totalTests = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                }else if (name.equalsIgnoreCase("PassedTests")) {
                    this.passedTests = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                }else if (name.equalsIgnoreCase("FailedTests")) {
                    this.failedTests = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                }else if (name.equalsIgnoreCase("RunPassed")) {
                    this.runPassed = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                }else {
                    // Children with other names go to readUntilElementEnd with their name instead
                    // of being read as text.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, name);
                }
            }
        } while (code != XMLStreamReader.END_ELEMENT);
    }

    /**
     * Holds the object under comparison while equals runs; a nested equals on this instance
     * meanwhile returns whether it is that same object.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RunInformation)){
            return false;
        }


        RunInformation other = (RunInformation) obj;
        if (obj == null){
            return false;
        }
        if (this == obj){
            return true;
        }
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Strings match when both are null or equal by equals; counts and the pass flag must match
        // exactly.
        _equals = true &&
                ((this.id == null && other.getId() == null) ||
                        (this.id != null &&
                                this.id.equals(other.getId()))) &&
                ((this.name == null && other.getName() == null) ||
                        (this.name != null &&
                                this.name.equals(other.getName()))) &&
                ((this.runUser == null && other.getRunUser() == null) ||
                        (this.runUser != null &&
                                this.runUser.equals(other.getRunUser()))) &&
                this.totalTests == other.getTotalTests() &&
                this.passedTests == other.getPassedTests() &&
                this.failedTests == other.getFailedTests() &&
                this.runPassed == other.isRunPassed();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Sums 1, each non-null string's hash, each count's Integer hash (the count itself) and
     * runPassed's Boolean hash: all strings null, counts 10, 8, 2 and runPassed false give 1 + 10
     * + 8 + 2 + 1237 = 1258. A re-entrant call while the flag is set returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getId() != null) {
            _hashCode += getId().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getRunUser() != null) {
            _hashCode += getRunUser().hashCode();
        }
        _hashCode += new Integer(getTotalTests()).hashCode();
        _hashCode += new Integer(getPassedTests()).hashCode();
        _hashCode += new Integer(getFailedTests()).hashCode();
        _hashCode += isRunPassed() ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode();
        __hashCodeCalc = false;
        return _hashCode;

    }
}
