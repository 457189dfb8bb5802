/*
 * Describes a work item linked to a build by numeric id, URI string, title, status and assignee,
 * and moves it to and from XML through StAX. toXML writes five children under a caller-named
 * element, the id first, and fromXML reads them back, parsing the id with intFromXML. equals and
 * hashCode both cover all five fields, each with a per-instance flag that lets a re-entrant call
 * on the same object return without recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/** Information on a work item associated with a build. */
public class WorkItemData implements Serializable {
    
    public WorkItemData() {
    }
    
    /**
     * Stores the values unchecked; the id and the URI are kept separately, and nothing here keeps
     * them in step.
     */
    public WorkItemData(
           int workItemId,
           java.lang.String workItemUri,
           java.lang.String title,
           java.lang.String status,
           java.lang.String assignedTo) {
           this.workItemId = workItemId;
           this.workItemUri = workItemUri;
           this.title = title;
           this.status = status;
           this.assignedTo = assignedTo;
    }


    /**  The ID of the work item. */
    private int workItemId;
    
    /**  The Uri of the work item. */
    private java.lang.String workItemUri;
    
    /**  The title of the work item. */
    private java.lang.String title;
    
    /**  The current status of the work item. */
    private java.lang.String status;
    
    /**  The owner of the work item. */
    private java.lang.String assignedTo;
    
    
    public int getWorkItemId() {
        return workItemId;
    }
    
    public void setWorkItemId(int workItemId) {
        this.workItemId = workItemId;
    }
    
    public java.lang.String getWorkItemUri() {
        return workItemUri;
    }
    
    public void setWorkItemUri(java.lang.String workItemUri) {
        this.workItemUri = workItemUri;
    }
    
    public java.lang.String getTitle() {
        return title;
    }
    
    public void setTitle(java.lang.String title) {
        this.title = title;
    }
    
    public java.lang.String getStatus() {
        return status;
    }
    
    public void setStatus(java.lang.String status) {
        this.status = status;
    }
    
    public java.lang.String getAssignedTo() {
        return assignedTo;
    }
    
    public void setAssignedTo(java.lang.String assignedTo) {
        this.assignedTo = assignedTo;
    }
 
    /**
     * Writes WorkItemId, WorkItemUri, Title, Status and AssignedTo in that order inside an element
     * named by operationName.
     */
    public void toXML(XMLStreamWriter writer, String operationName)
           throws XMLStreamException
    {      
        writer.writeStartElement(operationName);
        
        XMLStreamWriterHelper.toXML(writer, "WorkItemId", this.workItemId);
        XMLStreamWriterHelper.toXML(writer, "WorkItemUri", this.workItemUri);
        XMLStreamWriterHelper.toXML(writer, "Title", this.title);
        XMLStreamWriterHelper.toXML(writer, "Status", this.status);
        XMLStreamWriterHelper.toXML(writer, "AssignedTo", this.assignedTo);
        
        writer.writeEndElement();
    }
    
    /**
     * Expects the reader on this object's start tag and stops at the first END_ELEMENT from
     * next(), which is the wrapper's, because getElementText consumes each child up to its own end
     * tag. Names match ignoring case, any other child goes to readUntilElementEnd, and a child not
     * present leaves its field unchanged, so workItemId stays 0 on a new instance.
     */
    public void fromXML(XMLStreamReader reader)
           throws XMLStreamException
    {
        int eventType;
             
        // StAX event codes are positive, so the while test never fails; the loop ends on the break
        // or when the reader throws.
        do {
            eventType = reader.next();
            if(eventType == XMLStreamReader.END_ELEMENT)
            {
                break;
            }
            else if(eventType == XMLStreamReader.START_ELEMENT)
            {
                String localName = reader.getLocalName();
                
                if(localName.equalsIgnoreCase("WorkItemId"))
                    this.workItemId = XMLStreamReaderHelper.intFromXML(reader.getElementText());
                else if(localName.equalsIgnoreCase("WorkItemUri"))
                    this.workItemUri = reader.getElementText();
                else if(localName.equalsIgnoreCase("Title"))
                    this.title = reader.getElementText();
                else if(localName.equalsIgnoreCase("Status"))
                    this.status = reader.getElementText();
                else if(localName.equalsIgnoreCase("AssignedTo"))
                    this.assignedTo = reader.getElementText();
                else
                    XMLStreamReaderHelper.readUntilElementEnd(reader, localName);
            }
        } while (eventType >= 0);
    }
    
    private Object __equalsCalc = null;
    
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof WorkItemData)) return false;
        WorkItemData other = (WorkItemData) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        // During a comparison __equalsCalc holds the argument, so a re-entrant call returns true
        // only for that same object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The int id is compared first, so items with different ids are unequal without the
        // strings being looked at. Strings match when both are null or equal by String.equals.
        _equals =
                this.workItemId == other.getWorkItemId() &&
                ((this.workItemUri == null && other.getWorkItemUri() == null) || 
                                (this.workItemUri != null &&
                                this.workItemUri.equals(other.getWorkItemUri()))) &&
                ((this.title == null && other.getTitle() == null) || 
                                (this.title != null &&
                                this.title.equals(other.getTitle()))) &&
                ((this.status == null && other.getStatus() == null) || 
                                (this.status != null &&
                                this.status.equals(other.getStatus()))) &&
                ((this.assignedTo == null && other.getAssignedTo() == null) || 
                                (this.assignedTo != null &&
                                this.assignedTo.equals(other.getAssignedTo())));
        __equalsCalc = null;
        return _equals;
    }
    
    private boolean __hashCodeCalc = false;
    
    public synchronized int hashCode() {
        // Returns 0 for a call that re-enters while this instance is hashing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the id and each non-null string's hash, wrapping on overflow; an
        // item with id 42 and all strings null hashes to 43.
        int _hashCode = 1;
        _hashCode += getWorkItemId();
        if (getWorkItemUri() != null) {
            _hashCode += getWorkItemUri().hashCode();
        }
        if (getTitle() != null) {
            _hashCode += getTitle().hashCode();
        }
        if (getStatus() != null) {
            _hashCode += getStatus().hashCode();
        }
        if (getAssignedTo() != null) {
            _hashCode += getAssignedTo().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
