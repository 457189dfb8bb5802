/*
 * Serializable holder for the outcome of one build deletion, with one Failure slot each for the
 * drop location, the label and the test results. It is filled only from XML: fromXML walks the
 * children and builds a Failure for each recognized slot. equals and hashCode cover all three
 * slots and use the same re-entrancy flags and synchronization as BuildDefinition.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Outcome of deleting one build: a failure for each part that could not be deleted, null for the
 * parts that were. A new instance (all null) stands for a complete success.
 */
public class BuildDeletionResult implements Serializable {
    private Failure dropLocationFailure;
    private Failure labelFailure;
    private Failure testResultFailure;

    public BuildDeletionResult() {
    }

    public BuildDeletionResult(
           Failure dropLocationFailure,
           Failure labelFailure,
           Failure testResultFailure) {
           this.dropLocationFailure = dropLocationFailure;
           this.labelFailure = labelFailure;
           this.testResultFailure = testResultFailure;
    }

    public Failure getDropLocationFailure() {
        return dropLocationFailure;
    }

    public void setDropLocationFailure(Failure dropLocationFailure) {
        this.dropLocationFailure = dropLocationFailure;
    }

    public Failure getLabelFailure() {
        return labelFailure;
    }

    public void setLabelFailure(Failure labelFailure) {
        this.labelFailure = labelFailure;
    }

    public Failure getTestResultFailure() {
        return testResultFailure;
    }

    public void setTestResultFailure(Failure testResultFailure) {
        this.testResultFailure = testResultFailure;
    }

	/**
	 * Expects the reader on this element's start tag and leaves it on the matching end tag. Child
	 * names match ignoring case; other children are skipped whole, and absent ones stay null.
	 */
	public void fromXML(XMLStreamReader xmlReader)
			throws XMLStreamException {
		// event keeps what next() returned before a child was read. When a Failure's fromXML
		// leaves the reader on its own end tag, event still holds START_ELEMENT, so reading goes
		// on until next() itself returns this element's end tag.
		int event;
		do {
			event = xmlReader.next();
			if (event == XMLStreamReader.START_ELEMENT) {
				String name = xmlReader.getLocalName();
				if (name.equalsIgnoreCase("DropLocationFailure")) {
					// A repeated child of the same name replaces the earlier Failure.
					dropLocationFailure = new Failure();
					dropLocationFailure.fromXML(xmlReader);
				} else if (name.equalsIgnoreCase("LabelFailure")) {
					labelFailure = new Failure();
					labelFailure.fromXML(xmlReader);
				} else if (name.equalsIgnoreCase("TestResultFailure")) {
					testResultFailure = new Failure();
					testResultFailure.fromXML(xmlReader);
				} else {
					// For example, a result holding only a LabelFailure sets labelFailure and
					// leaves the other two slots null.
					XMLStreamReaderHelper.readUntilElementEnd(xmlReader, name);
				}
			}
		} while (event != XMLStreamReader.END_ELEMENT);
	}

    private Object __equalsCalc = null;
    /**
     * A null slot equals only a null slot; two non-null slots are compared with Failure.equals.
     * The method is synchronized because __equalsCalc is shared state.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof BuildDeletionResult)) return false;
        BuildDeletionResult other = (BuildDeletionResult) obj;
        if (this == obj) return true;
        // On re-entry during a comparison, only the same partner counts as equal, which ends
        // cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals =
            ((this.dropLocationFailure==null && other.getDropLocationFailure()==null) ||
             (this.dropLocationFailure!=null &&
              this.dropLocationFailure.equals(other.getDropLocationFailure()))) &&
            ((this.labelFailure==null && other.getLabelFailure()==null) ||
             (this.labelFailure!=null &&
              this.labelFailure.equals(other.getLabelFailure()))) &&
            ((this.testResultFailure==null && other.getTestResultFailure()==null) ||
             (this.testResultFailure!=null &&
              this.testResultFailure.equals(other.getTestResultFailure())));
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
        // Starting at 1 and adding each non-null Failure's hash means a complete success hashes to
        // 1. Results whose two failures sit in swapped slots hash alike though they are unequal,
        // which hashing allows.
        int _hashCode = 1;
        if (getDropLocationFailure() != null) {
            _hashCode += getDropLocationFailure().hashCode();
        }
        if (getLabelFailure() != null) {
            _hashCode += getLabelFailure().hashCode();
        }
        if (getTestResultFailure() != null) {
            _hashCode += getTestResultFailure().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
