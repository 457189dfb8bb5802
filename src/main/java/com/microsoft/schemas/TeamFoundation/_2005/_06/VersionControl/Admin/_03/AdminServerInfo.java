/*
 * Describes an administration server's state: start and state-change times, uptime text, server
 * and logging state enums, comments and repository identity, all as mutable bean properties. toXML
 * writes each as an attribute of one element, with Calendar and enum fields sent through dedicated
 * helper calls, and fromXML parses them back by case-insensitive attribute name, turning enum text
 * into values via fromValue and dates via the calendar helper. equals and hashCode treat every
 * field as nullable, are synchronized, and use per-instance flags to stop reentrant calls on the
 * same object.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.util.Calendar;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class AdminServerInfo implements java.io.Serializable {
    /**
     * Every field is a reference and may be null; fromXML keeps the current value of any field
     * whose attribute is missing, which for a fresh instance is null.
     */
    private Calendar startTime;
    /**
     * Kept as raw attribute text; fromXML stores it without parsing, unlike the Calendar fields.
     */
    private String uptime;
    private AdminServerState serverState;
    private String comment;
    private Calendar dateLastStateChange;
    private TeamFoundationLoggingLevel serverLogState;
    private String logComment;
    private Calendar logDateLastStateChange;
    private String repositoryName;
    private String repositoryId;

    public AdminServerInfo() {
    }

    /**
     * Stores each argument by reference; the Calendar objects are not copied, so later changes to
     * a passed Calendar show through this object.
     */
    public AdminServerInfo(
                           Calendar startTime,
                           String uptime,
                           AdminServerState serverState,
                           String comment,
                           Calendar dateLastStateChange,
                           TeamFoundationLoggingLevel serverLogState,
                           String logComment,
                           Calendar logDateLastStateChange,
                           String repositoryName,
                           String repositoryId) {
           this.startTime = startTime;
           this.uptime = uptime;
           this.serverState = serverState;
           this.comment = comment;
           this.dateLastStateChange = dateLastStateChange;
           this.serverLogState = serverLogState;
           this.logComment = logComment;
           this.logDateLastStateChange = logDateLastStateChange;
           this.repositoryName = repositoryName;
           this.repositoryId = repositoryId;
    }


    /**
     * Gets the startTime value for this AdminServerInfo.
     * 
     * @return startTime
     */
    public Calendar getStartTime() {
        // Returns the stored Calendar itself, so a caller mutating it changes this object and its
        // hash.
        return startTime;
    }


    /**
     * Sets the startTime value for this AdminServerInfo.
     * 
     * @param startTime
     */
    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }


    /**
     * Gets the uptime value for this AdminServerInfo.
     * 
     * @return uptime
     */
    public String getUptime() {
        return uptime;
    }


    /**
     * Sets the uptime value for this AdminServerInfo.
     * 
     * @param uptime
     */
    public void setUptime(String uptime) {
        this.uptime = uptime;
    }


    /**
     * Gets the serverState value for this AdminServerInfo.
     * 
     * @return serverState
     */
    public AdminServerState getServerState() {
        return serverState;
    }


    /**
     * Sets the serverState value for this AdminServerInfo.
     * 
     * @param serverState
     */
    public void setServerState(AdminServerState serverState) {
        this.serverState = serverState;
    }


    /**
     * Gets the comment value for this AdminServerInfo.
     * 
     * @return comment
     */
    public String getComment() {
        return comment;
    }


    /**
     * Sets the comment value for this AdminServerInfo.
     * 
     * @param comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }


    /**
     * Gets the dateLastStateChange value for this AdminServerInfo.
     * 
     * @return dateLastStateChange
     */
    public Calendar getDateLastStateChange() {
        return dateLastStateChange;
    }


    /**
     * Sets the dateLastStateChange value for this AdminServerInfo.
     * 
     * @param dateLastStateChange
     */
    public void setDateLastStateChange(Calendar dateLastStateChange) {
        this.dateLastStateChange = dateLastStateChange;
    }


    /**
     * Gets the serverLogState value for this AdminServerInfo.
     * 
     * @return serverLogState
     */
    public TeamFoundationLoggingLevel getServerLogState() {
        return serverLogState;
    }


    /**
     * Sets the serverLogState value for this AdminServerInfo.
     * 
     * @param serverLogState
     */
    public void setServerLogState(TeamFoundationLoggingLevel serverLogState) {
        this.serverLogState = serverLogState;
    }


    /**
     * Gets the logComment value for this AdminServerInfo.
     * 
     * @return logComment
     */
    public String getLogComment() {
        return logComment;
    }


    /**
     * Sets the logComment value for this AdminServerInfo.
     * 
     * @param logComment
     */
    public void setLogComment(String logComment) {
        this.logComment = logComment;
    }


    /**
     * Gets the logDateLastStateChange value for this AdminServerInfo.
     * 
     * @return logDateLastStateChange
     */
    public Calendar getLogDateLastStateChange() {
        return logDateLastStateChange;
    }


    /**
     * Sets the logDateLastStateChange value for this AdminServerInfo.
     * 
     * @param logDateLastStateChange
     */
    public void setLogDateLastStateChange(Calendar logDateLastStateChange) {
        this.logDateLastStateChange = logDateLastStateChange;
    }


    /**
     * Gets the repositoryName value for this AdminServerInfo.
     * 
     * @return repositoryName
     */
    public String getRepositoryName() {
        return repositoryName;
    }


    /**
     * Sets the repositoryName value for this AdminServerInfo.
     * 
     * @param repositoryName
     */
    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }


    /**
     * Gets the repositoryId value for this AdminServerInfo.
     * 
     * @return repositoryId
     */
    public String getRepositoryId() {
        return repositoryId;
    }


    /**
     * Sets the repositoryId value for this AdminServerInfo.
     * 
     * @param repositoryId
     */
    public void setRepositoryId(String repositoryId) {
        this.repositoryId = repositoryId;
    }

    /**
     * Writes one element whose ten attributes appear in field order, all right after the start tag
     * as StAX requires. String and Calendar values go through toXMLAttribute and the two enums
     * through enumToXMLAttribute; what is written for a null field is decided by those helpers, so
     * callers should not assume null fields are omitted.
     */
    public void toXML(XMLStreamWriter writer, String elementName) throws XMLStreamException {
        writer.writeStartElement(elementName);
        XMLStreamWriterHelper.toXMLAttribute(writer, "StartTime", startTime);
        XMLStreamWriterHelper.toXMLAttribute(writer, "Uptime", uptime);
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "ServerState", serverState);
        XMLStreamWriterHelper.toXMLAttribute(writer, "Comment", comment);
        XMLStreamWriterHelper.toXMLAttribute(writer, "DateLastStateChange", dateLastStateChange);
        XMLStreamWriterHelper.enumToXMLAttribute(writer, "ServerLogState", serverLogState);
        XMLStreamWriterHelper.toXMLAttribute(writer, "LogComment", logComment);
        XMLStreamWriterHelper.toXMLAttribute(writer, "LogDateLastStateChange", logDateLastStateChange);
        XMLStreamWriterHelper.toXMLAttribute(writer, "RepositoryName", repositoryName);
        XMLStreamWriterHelper.toXMLAttribute(writer, "RepositoryId", repositoryId);
        writer.writeEndElement();
    }

    /**
     * Must be called with the reader on this element's START_ELEMENT event. Attribute names are
     * matched ignoring case, so the capitalized names toXML writes map back to the same fields.
     * Plain strings are stored as given, dates pass through calendarFromXMLAttribute, and the two
     * enum fields are resolved with fromValue on AdminServerState and TeamFoundationLoggingLevel;
     * unknown attributes are ignored.
     */
    public void fromXML(XMLStreamReader reader)  throws XMLStreamException {
        for ( int i=0; i<reader.getAttributeCount(); i++ ) {
            String attributeLocalName = reader.getAttributeLocalName(i);
            if ( attributeLocalName.equalsIgnoreCase("startTime") ) {
                this.startTime = XMLStreamReaderHelper.calendarFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("uptime") ) {
                this.uptime = reader.getAttributeValue(i);
            } else if ( attributeLocalName.equalsIgnoreCase("serverState") ) {
                // Handling of text that names no enum constant is left to fromValue; if it throws,
                // fields already set earlier in this loop stay changed.
                this.serverState = AdminServerState.fromValue( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("comment") ) {
                this.comment = reader.getAttributeValue(i);
            } else if ( attributeLocalName.equalsIgnoreCase("dateLastStateChange") ) {
                this.dateLastStateChange = XMLStreamReaderHelper.calendarFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("serverLogState") ) {
                this.serverLogState = TeamFoundationLoggingLevel.fromValue( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("logComment") ) {
                this.logComment = reader.getAttributeValue(i);
            } else if ( attributeLocalName.equalsIgnoreCase("logDateLastStateChange") ) {
                this.logDateLastStateChange = XMLStreamReaderHelper.calendarFromXMLAttribute( reader.getAttributeValue(i) );
            } else if ( attributeLocalName.equalsIgnoreCase("repositoryName") ) {
                this.repositoryName = reader.getAttributeValue(i);
            } else if ( attributeLocalName.equalsIgnoreCase("repositoryId") ) {
                this.repositoryId = reader.getAttributeValue(i);
            }
        }

        // The local name is read while the reader is still on the start element and passed on so
        // the helper can advance to that element's end.
        XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

    /**
     * Non-null only during an equals call on this instance, holding the object being compared.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Arguments that are not AdminServerInfo, null among them, give false, and the same reference
     * gives true. Otherwise each of the ten fields must be null on both sides or equal by equals.
     * Calendars compare by Calendar.equals, which also checks time zone and calendar settings, so
     * the same instant in two zones counts as unequal. A reentrant call during a comparison
     * answers by reference identity.
     */
    @SuppressWarnings("unchecked")
    public synchronized boolean equals(java.lang.Object o) {
        if ( !(o instanceof AdminServerInfo) ) {
            return false;
        }
        AdminServerInfo other = (AdminServerInfo) o;
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == o);
        }
        __equalsCalc = o;
        boolean _equals;
        // Each clause reads: both null, or this side non-null and equal to the other; e.g. comment
        // null against "x" fails both halves and gives false. Evaluation stops at the first
        // mismatch.
        _equals = true && 
            ((this.startTime==null && other.getStartTime()==null) || 
             (this.startTime!=null &&
              this.startTime.equals(other.getStartTime()))) &&
            ((this.uptime==null && other.getUptime()==null) || 
             (this.uptime!=null &&
              this.uptime.equals(other.getUptime()))) &&
            ((this.serverState==null && other.getServerState()==null) || 
             (this.serverState!=null &&
              this.serverState.equals(other.getServerState()))) &&
            ((this.comment==null && other.getComment()==null) || 
             (this.comment!=null &&
              this.comment.equals(other.getComment()))) &&
            ((this.dateLastStateChange==null && other.getDateLastStateChange()==null) || 
             (this.dateLastStateChange!=null &&
              this.dateLastStateChange.equals(other.getDateLastStateChange()))) &&
            ((this.serverLogState==null && other.getServerLogState()==null) || 
             (this.serverLogState!=null &&
              this.serverLogState.equals(other.getServerLogState()))) &&
            ((this.logComment==null && other.getLogComment()==null) || 
             (this.logComment!=null &&
              this.logComment.equals(other.getLogComment()))) &&
            ((this.logDateLastStateChange==null && other.getLogDateLastStateChange()==null) || 
             (this.logDateLastStateChange!=null &&
              this.logDateLastStateChange.equals(other.getLogDateLastStateChange()))) &&
            ((this.repositoryName==null && other.getRepositoryName()==null) || 
             (this.repositoryName!=null &&
              this.repositoryName.equals(other.getRepositoryName()))) &&
            ((this.repositoryId==null && other.getRepositoryId()==null) || 
             (this.repositoryId!=null &&
              this.repositoryId.equals(other.getRepositoryId())));
        // Cleared so later calls compare afresh; the marker only guards the span of one
        // comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs so a reentrant call on this instance returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds the hashCode of each non-null field, skipping nulls, so an instance
     * with every field null hashes to 1. Fields that equals treats as equal give equal hashes,
     * keeping the two consistent. Because the Calendar getters hand out the stored objects,
     * mutating one after the instance is placed in a hash-based collection changes its hash. Int
     * overflow wraps.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Example: uptime "a" with every other field null gives 1 + "a".hashCode() = 1 + 97 = 98.
        if (getStartTime() != null) {
            _hashCode += getStartTime().hashCode();
        }
        if (getUptime() != null) {
            _hashCode += getUptime().hashCode();
        }
        if (getServerState() != null) {
            _hashCode += getServerState().hashCode();
        }
        if (getComment() != null) {
            _hashCode += getComment().hashCode();
        }
        if (getDateLastStateChange() != null) {
            _hashCode += getDateLastStateChange().hashCode();
        }
        if (getServerLogState() != null) {
            _hashCode += getServerLogState().hashCode();
        }
        if (getLogComment() != null) {
            _hashCode += getLogComment().hashCode();
        }
        if (getLogDateLastStateChange() != null) {
            _hashCode += getLogDateLastStateChange().hashCode();
        }
        if (getRepositoryName() != null) {
            _hashCode += getRepositoryName().hashCode();
        }
        if (getRepositoryId() != null) {
            _hashCode += getRepositoryId().hashCode();
        }
        // Reset before returning so the guard is active only during this computation; no hash is
        // cached.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
