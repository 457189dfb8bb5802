/*
 * Carries nine integer counters about a version control repository and converts them to and from
 * one XML element whose attributes hold the counts. toXML writes one attribute per field in a
 * fixed order with capitalized names, and fromXML reads them back by matching names without regard
 * to case, so the two round-trip. equals compares all nine fields and hashCode sums them; both are
 * synchronized and use per-instance flags to cut off reentrant calls on the same object. The
 * counts are plain mutable bean properties with no validation.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class AdminRepositoryInfo implements java.io.Serializable {
    /**
     * All counters default to 0, which is also what fromXML leaves in place on a new instance for
     * any attribute the element omits.
     */
    private int userCount;
    private int groupCount;
    private int workspaceCount;
    private int shelvesetCount;
    private int fileCount;
    private int folderCount;
    private int maxChangesetID;
    private int pendingChangeCount;
    private int shelvesetDeletedCount;

    public AdminRepositoryInfo() {
    }

    /**
     * Assigns each argument to the field of the same name; no range check is made, so negative
     * counts are kept as given.
     */
    public AdminRepositoryInfo(
                              int userCount,
                              int groupCount,
                              int workspaceCount,
                              int shelvesetCount,
                              int fileCount,
                              int folderCount,
                              int maxChangesetID,
                              int pendingChangeCount,
                              int shelvesetDeletedCount) {
           this.userCount = userCount;
           this.groupCount = groupCount;
           this.workspaceCount = workspaceCount;
           this.shelvesetCount = shelvesetCount;
           this.fileCount = fileCount;
           this.folderCount = folderCount;
           this.maxChangesetID = maxChangesetID;
           this.pendingChangeCount = pendingChangeCount;
           this.shelvesetDeletedCount = shelvesetDeletedCount;
    }


    /**
     * Gets the userCount value for this AdminRepositoryInfo.
     * 
     * @return userCount
     */
    public int getUserCount() {
        return userCount;
    }


    /**
     * Sets the userCount value for this AdminRepositoryInfo.
     * 
     * @param userCount
     */
    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }


    /**
     * Gets the groupCount value for this AdminRepositoryInfo.
     * 
     * @return groupCount
     */
    public int getGroupCount() {
        return groupCount;
    }


    /**
     * Sets the groupCount value for this AdminRepositoryInfo.
     * 
     * @param groupCount
     */
    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }


    /**
     * Gets the workspaceCount value for this AdminRepositoryInfo.
     * 
     * @return workspaceCount
     */
    public int getWorkspaceCount() {
        return workspaceCount;
    }


    /**
     * Sets the workspaceCount value for this AdminRepositoryInfo.
     * 
     * @param workspaceCount
     */
    public void setWorkspaceCount(int workspaceCount) {
        this.workspaceCount = workspaceCount;
    }


    /**
     * Gets the shelvesetCount value for this AdminRepositoryInfo.
     * 
     * @return shelvesetCount
     */
    public int getShelvesetCount() {
        return shelvesetCount;
    }


    /**
     * Sets the shelvesetCount value for this AdminRepositoryInfo.
     * 
     * @param shelvesetCount
     */
    public void setShelvesetCount(int shelvesetCount) {
        this.shelvesetCount = shelvesetCount;
    }


    /**
     * Gets the fileCount value for this AdminRepositoryInfo.
     * 
     * @return fileCount
     */
    public int getFileCount() {
        return fileCount;
    }


    /**
     * Sets the fileCount value for this AdminRepositoryInfo.
     * 
     * @param fileCount
     */
    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }


    /**
     * Gets the folderCount value for this AdminRepositoryInfo.
     * 
     * @return folderCount
     */
    public int getFolderCount() {
        return folderCount;
    }


    /**
     * Sets the folderCount value for this AdminRepositoryInfo.
     * 
     * @param folderCount
     */
    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }


    /**
     * Gets the maxChangesetID value for this AdminRepositoryInfo.
     * 
     * @return maxChangesetID
     */
    public int getMaxChangesetID() {
        return maxChangesetID;
    }


    /**
     * Sets the maxChangesetID value for this AdminRepositoryInfo.
     * 
     * @param maxChangesetID
     */
    public void setMaxChangesetID(int maxChangesetID) {
        this.maxChangesetID = maxChangesetID;
    }


    /**
     * Gets the pendingChangeCount value for this AdminRepositoryInfo.
     * 
     * @return pendingChangeCount
     */
    public int getPendingChangeCount() {
        return pendingChangeCount;
    }


    /**
     * Sets the pendingChangeCount value for this AdminRepositoryInfo.
     * 
     * @param pendingChangeCount
     */
    public void setPendingChangeCount(int pendingChangeCount) {
        this.pendingChangeCount = pendingChangeCount;
    }


    /**
     * Gets the shelvesetDeletedCount value for this AdminRepositoryInfo.
     * 
     * @return shelvesetDeletedCount
     */
    public int getShelvesetDeletedCount() {
        return shelvesetDeletedCount;
    }


    /**
     * Sets the shelvesetDeletedCount value for this AdminRepositoryInfo.
     * 
     * @param shelvesetDeletedCount
     */
    public void setShelvesetDeletedCount(int shelvesetDeletedCount) {
        this.shelvesetDeletedCount = shelvesetDeletedCount;
    }

    /**
     * Emits one start element named elementName, then nine attributes, then the end element. StAX
     * accepts attributes only right after a start element is opened, so no child content may be
     * written before them. Every int is written, zeros included, because a primitive has no absent
     * state.
     */
    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        writer.writeStartElement(elementName);
        XMLStreamWriterHelper.toXMLAttribute(writer, "UserCount", userCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "GroupCount", groupCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "WorkspaceCount", workspaceCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "ShelvesetCount", shelvesetCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "FileCount", fileCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "FolderCount", folderCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "MaxChangesetID", maxChangesetID);
        XMLStreamWriterHelper.toXMLAttribute(writer, "PendingChangeCount", pendingChangeCount);
        XMLStreamWriterHelper.toXMLAttribute(writer, "ShelvesetDeletedCount", shelvesetDeletedCount);
        writer.writeEndElement();
    }

    /**
     * Expects the reader to sit on the element's START_ELEMENT event, since StAX attribute
     * accessors are only valid there. Each attribute local name is matched case-insensitively, so
     * UserCount as written by toXML and userCount both map to the same field; an unmatched name is
     * skipped without error. Fields whose attribute is absent keep their current value rather than
     * being reset.
     */
    public void fromXML(XMLStreamReader reader)  throws XMLStreamException {
        for ( int i=0; i<reader.getAttributeCount(); i++ ) {
            String attributeLocalName = reader.getAttributeLocalName(i);
            if ( attributeLocalName.equalsIgnoreCase("userCount") ) {
                this.userCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("groupCount") ) {
                this.groupCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("workspaceCount") ) {
                this.workspaceCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("shelvesetCount") ) {
                this.shelvesetCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("fileCount") ) {
                this.fileCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("folderCount") ) {
                this.folderCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("maxChangesetID") ) {
                this.maxChangesetID = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("pendingChangeCount") ) {
                this.pendingChangeCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("shelvesetDeletedCount") ) {
                this.shelvesetDeletedCount = XMLStreamReaderHelper.intFromXMLAttribute( reader.getAttributeValue(i) );
            }
        }

        // The local name is taken while the reader still sits on the start element and handed to
        // the helper, which is given the job of advancing to that element's end.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    /**
     * Holds the object currently being compared while equals runs, and null otherwise; a non-null
     * value signals a reentrant call on this instance.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Returns false for any argument that is not an AdminRepositoryInfo, null included because
     * instanceof is false for null, and true for the same reference. Otherwise all nine counters
     * must match exactly. Synchronization plus the __equalsCalc marker means a nested call on this
     * instance during a comparison answers by reference identity instead of comparing again.
     */
    @SuppressWarnings("unchecked")
    public synchronized boolean equals(Object o) {
        if ( !(o instanceof AdminRepositoryInfo) ) {
            return false;
        }
        AdminRepositoryInfo other = (AdminRepositoryInfo) o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == o);
        }
        // Set before the field comparison and cleared right after it, so the marker is non-null
        // only during this one call.
        __equalsCalc = o;
        boolean _equals;
        // The leading true only anchors the chain; && short-circuits, so comparison stops at the
        // first counter that differs, e.g. userCount 5 against 6 returns false without reading the
        // rest.
        _equals = true && 
            this.userCount == other.getUserCount() &&
            this.groupCount == other.getGroupCount() &&
            this.workspaceCount == other.getWorkspaceCount() &&
            this.shelvesetCount == other.getShelvesetCount() &&
            this.fileCount == other.getFileCount() &&
            this.folderCount == other.getFolderCount() &&
            this.maxChangesetID == other.getMaxChangesetID() &&
            this.pendingChangeCount == other.getPendingChangeCount() &&
            this.shelvesetDeletedCount == other.getShelvesetDeletedCount();
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance; a reentrant call sees it and returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts from 1 and adds each counter, so objects equal under equals get equal hashes.
     * Example: userCount 3, fileCount 10, maxChangesetID 42 and all else 0 give 1 + 3 + 10 + 42 =
     * 56. Int addition wraps on overflow, which still yields a usable hash.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int hashCode = 1;
        hashCode += getUserCount();
        hashCode += getGroupCount();
        hashCode += getWorkspaceCount();
        hashCode += getShelvesetCount();
        hashCode += getFileCount();
        hashCode += getFolderCount();
        hashCode += getMaxChangesetID();
        hashCode += getPendingChangeCount();
        hashCode += getShelvesetDeletedCount();
        // Reset before returning so the next call computes the sum again; no hash is cached.
        __hashCodeCalc = false;
        return hashCode;
    }
}
