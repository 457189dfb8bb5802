/*
 * Holds one server request record of eleven data fields and converts it to and from XML with StAX.
 * toXML writes the scalar fields as attributes of one element, with the name/value pairs as
 * NameValuePair elements inside a RequestDetails child, and fromXML reads that shape back. fromXML
 * takes its attributes from the reader's current start tag and then reads child events until it
 * meets an end tag at its own level; the stub's response loops rely on this to read several
 * records in a row. equals and hashCode cover every data field, and each has a per-instance flag
 * that stops a nested call on the same thread from recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class AdminServerRequest implements Serializable
{
    /**
     * Null and zero-length arrays both make toXML omit the RequestDetails element. fromXML sets
     * this field only when that element is present, so an empty array that is written out reads
     * back as null.
     */
    private NameValuePair [] requestDetails;
    private String user;
    /**
     * Primitive, so a record built by the no-argument constructor and read from XML without this
     * attribute keeps 0; inProgress likewise stays false.
     */
    private long serverProcessID;
    private Calendar startTime;
    private Calendar stopTime;
    private boolean inProgress;
    /**
     * Kept as raw attribute text: fromXML copies it without parsing, unlike the long, Calendar and
     * boolean fields.
     */
    private String executionTime;
    private String webMethod;
    private String remoteComputerName;
    private String remoteComputer;
    private String remotePort;
    
    
    /**
     * Leaves every field at its default (null, 0 or false) so fromXML fills in only the attributes
     * that are present.
     */
    public AdminServerRequest()
    {
    }
    
    /**
     * Stores each argument as given, including the array and Calendar references, so later changes
     * the caller makes to those objects show up in this instance's equals, hashCode and toXML.
     */
    public AdminServerRequest(NameValuePair[] requestDetails, String user,
                              long serverProcessID, Calendar startTime, Calendar stopTime, boolean inProgress,
                              String executionTime, String webMethod, String remoteComputerName,
                              String remoteComputer, String remotePort)
    {
        this.requestDetails = requestDetails;
        this.user = user;
        this.serverProcessID = serverProcessID;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.inProgress = inProgress;
        this.executionTime = executionTime;
        this.webMethod = webMethod;
        this.remoteComputerName = remoteComputerName;
        this.remoteComputer = remoteComputer;
        this.remotePort = remotePort;
    }


    /**
     * Gets the requestDetails value for this AdminServerRequest.
     * 
     * @return requestDetails
     */
    public NameValuePair[] getRequestDetails()
    {
        return requestDetails;
    }


    /**
     * Sets the requestDetails value for this AdminServerRequest.
     * 
     * @param requestDetails
     */
    public void setRequestDetails(NameValuePair[] requestDetails)
    {
        this.requestDetails = requestDetails;
    }


    /**
     * Gets the user value for this AdminServerRequest.
     * 
     * @return user
     */
    public String getUser()
    {
        return user;
    }


    /**
     * Sets the user value for this AdminServerRequest.
     * 
     * @param user
     */
    public void setUser(String user)
    {
        this.user = user;
    }


    /**
     * Gets the serverProcessID value for this AdminServerRequest.
     * 
     * @return serverProcessID
     */
    public long getServerProcessID()
    {
        return serverProcessID;
    }


    /**
     * Sets the serverProcessID value for this AdminServerRequest.
     * 
     * @param serverProcessID
     */
    public void setServerProcessID(long serverProcessID)
    {
        this.serverProcessID = serverProcessID;
    }


    /**
     * Gets the startTime value for this AdminServerRequest.
     * 
     * @return startTime
     */
    public Calendar getStartTime()
    {
        return startTime;
    }


    /**
     * Sets the startTime value for this AdminServerRequest.
     * 
     * @param startTime
     */
    public void setStartTime(Calendar startTime)
    {
        this.startTime = startTime;
    }


    /**
     * Gets the stopTime value for this AdminServerRequest.
     * 
     * @return stopTime
     */
    public Calendar getStopTime()
    {
        return stopTime;
    }


    /**
     * Sets the stopTime value for this AdminServerRequest.
     * 
     * @param stopTime
     */
    public void setStopTime(Calendar stopTime)
    {
        this.stopTime = stopTime;
    }


    /**
     * Gets the inProgress value for this AdminServerRequest.
     * 
     * @return inProgress
     */
    public boolean isInProgress()
    {
        return inProgress;
    }


    /**
     * Sets the inProgress value for this AdminServerRequest.
     * 
     * @param inProgress
     */
    public void setInProgress(boolean inProgress)
    {
        this.inProgress = inProgress;
    }


    /**
     * Gets the executionTime value for this AdminServerRequest.
     * 
     * @return executionTime
     */
    public String getExecutionTime()
    {
        return executionTime;
    }


    /**
     * Sets the executionTime value for this AdminServerRequest.
     * 
     * @param executionTime
     */
    public void setExecutionTime(String executionTime)
    {
        this.executionTime = executionTime;
    }


    /**
     * Gets the webMethod value for this AdminServerRequest.
     * 
     * @return webMethod
     */
    public String getWebMethod()
    {
        return webMethod;
    }


    /**
     * Sets the webMethod value for this AdminServerRequest.
     * 
     * @param webMethod
     */
    public void setWebMethod(String webMethod)
    {
        this.webMethod = webMethod;
    }


    /**
     * Gets the remoteComputerName value for this AdminServerRequest.
     * 
     * @return remoteComputerName
     */
    public String getRemoteComputerName()
    {
        return remoteComputerName;
    }


    /**
     * Sets the remoteComputerName value for this AdminServerRequest.
     * 
     * @param remoteComputerName
     */
    public void setRemoteComputerName(String remoteComputerName)
    {
        this.remoteComputerName = remoteComputerName;
    }


    /**
     * Gets the remoteComputer value for this AdminServerRequest.
     * 
     * @return remoteComputer
     */
    public String getRemoteComputer()
    {
        return remoteComputer;
    }


    /**
     * Sets the remoteComputer value for this AdminServerRequest.
     * 
     * @param remoteComputer
     */
    public void setRemoteComputer(String remoteComputer)
    {
        this.remoteComputer = remoteComputer;
    }


    /**
     * Gets the remotePort value for this AdminServerRequest.
     * 
     * @return remotePort
     */
    public String getRemotePort()
    {
        return remotePort;
    }


    /**
     * Sets the remotePort value for this AdminServerRequest.
     * 
     * @param remotePort
     */
    public void setRemotePort(String remotePort)
    {
        this.remotePort = remotePort;
    }
    
    /**
     * The caller picks the outer element name, while nested elements are always named
     * RequestDetails and NameValuePair.
     */
    public void toXML(XMLStreamWriter writer, String tag) throws XMLStreamException
    {
        // A StAX writer accepts attributes only before any child content of the open start tag, so
        // all ten attribute calls must come before the RequestDetails block.
        writer.writeStartElement(tag);

        XMLStreamWriterHelper.toXMLAttribute(writer, "User", user);
        XMLStreamWriterHelper.toXMLAttribute(writer, "ServerProcessID", serverProcessID);
        XMLStreamWriterHelper.toXMLAttribute(writer, "StartTime", startTime);
        XMLStreamWriterHelper.toXMLAttribute(writer, "StopTime", stopTime);
        XMLStreamWriterHelper.toXMLAttribute(writer, "InProgress", inProgress);
        XMLStreamWriterHelper.toXMLAttribute(writer, "ExecutionTime", executionTime);
        XMLStreamWriterHelper.toXMLAttribute(writer, "WebMethod", webMethod);
        XMLStreamWriterHelper.toXMLAttribute(writer, "RemoteComputerName", remoteComputerName);
        XMLStreamWriterHelper.toXMLAttribute(writer, "RemoteComputer", remoteComputer);
        XMLStreamWriterHelper.toXMLAttribute(writer, "RemotePort", remotePort);
        
        // A null or zero-length array writes no RequestDetails element at all; reading the output
        // back leaves requestDetails null.
        if (requestDetails != null && requestDetails.length > 0)
        {
            writer.writeStartElement("RequestDetails");
            
            for (int i = 0; i < requestDetails.length; i++)
            {
                // Null entries are skipped rather than written, so an array {a, null, b} reads
                // back as the two-element {a, b}.
                if (requestDetails[i] != null)
                {
                    requestDetails[i].toXML(writer, "NameValuePair");
                }
            }
            
            writer.writeEndElement();
        }
        
        writer.writeEndElement();
    }

    /**
     * The reader must sit on this record's start tag, since the attributes are taken from the
     * current event before the reader moves.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException
    {
        for (int i = 0; i < reader.getAttributeCount(); i++)
        {
            String attrName = reader.getAttributeLocalName(i);
            // Names match regardless of case, so StartTime and startTime both fill startTime.
            // Unknown attributes are ignored, and fields with no attribute keep their current
            // values.
            if (attrName.equalsIgnoreCase("user"))
            {
                user = reader.getAttributeValue(i);
            }
            else if (attrName.equalsIgnoreCase("serverProcessID"))
            {
                serverProcessID = XMLStreamReaderHelper.longFromXMLAttribute(reader.getAttributeValue(i));
            }
            else if (attrName.equalsIgnoreCase("startTime"))
            {
                startTime = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            }
            else if (attrName.equalsIgnoreCase("stopTime"))
            {
                stopTime = XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            }
            else if (attrName.equalsIgnoreCase("inProgress"))
            {
                inProgress = XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            }
            else if (attrName.equalsIgnoreCase("executionTime"))
            {
                executionTime = reader.getAttributeValue(i);
            }
            else if (attrName.equalsIgnoreCase("webMethod"))
            {
                webMethod = reader.getAttributeValue(i);
            }
            else if (attrName.equalsIgnoreCase("remoteComputerName"))
            {
                remoteComputerName = reader.getAttributeValue(i);
            }
            else if (attrName.equalsIgnoreCase("remoteComputer"))
            {
                remoteComputer = reader.getAttributeValue(i);
            }
            else if (attrName.equalsIgnoreCase("remotePort"))
            {
                remotePort = reader.getAttributeValue(i);
            }
        }
        
        int type;
        // Walks child events with next(), which passes over text and whitespace, until the first
        // end tag at this level. That end tag is the record's own only if every child element is
        // consumed through its end tag inside the loop.
        do
        {
            type = reader.next();
            if (type == XMLStreamConstants.START_ELEMENT)
            {
                String name = reader.getLocalName();
                if (name.equalsIgnoreCase("RequestDetails"))
                {
                    ArrayList requestDetailList = new ArrayList();
                    
                    int elemType;
                    // nextTag skips whitespace between pairs, and every child start tag becomes a
                    // NameValuePair whatever its name. The loop stops at the first end tag, which
                    // is the RequestDetails end tag only if each pair's fromXML stops on its own
                    // end tag.
                    do
                    {
                        elemType = reader.nextTag();
                        if (elemType == XMLStreamConstants.START_ELEMENT)
                        {
                            NameValuePair nvp = new NameValuePair();
                            // The list keeps document order, and equals depends on that order
                            // through Arrays.equals.
                            requestDetailList.add(nvp);
                            nvp.fromXML(reader);
                        }
                    } while (elemType != XMLStreamConstants.END_ELEMENT);
                    
                    // A RequestDetails element with no children gives a zero-length array here,
                    // not null. A second RequestDetails element would replace the array built from
                    // the first.
                    this.requestDetails = (NameValuePair[]) requestDetailList.toArray(new NameValuePair[0]);
                }
                else
                {
                    // Any other child element is passed with its name to
                    // XMLStreamReaderHelper.readUntilElementEnd, so only RequestDetails becomes
                    // data.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, name);
                }
            }
        } while (type != XMLStreamConstants.END_ELEMENT);
    }
    
    /**
     * Holds the object under comparison while equals runs and is null otherwise. A nested equals
     * call on the same thread, reached through a cycle in the compared objects, is then answered
     * by identity instead of recursing.
     */
    private Object __equalsCalc = null;
    
    /**
     * Synchronized so that one thread at a time sets and clears the guard field.
     */
    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof AdminServerRequest)) return false;
        
        AdminServerRequest other = (AdminServerRequest) obj;
        
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) { return (__equalsCalc == obj); }

        __equalsCalc = obj;
        
        boolean _equals;
        // Every field must match. Array elements are compared by equals and in order, strings and
        // Calendars by equals, and the long and boolean by value. A null field matches only a null
        // field, so user null against user "" gives false.
        _equals = 
            ((this.requestDetails==null && other.getRequestDetails()==null) || 
             (this.requestDetails!=null &&
              Arrays.equals(this.requestDetails, other.getRequestDetails()))) &&
            ((this.user==null && other.getUser()==null) || 
             (this.user!=null &&
              this.user.equals(other.getUser()))) &&
            this.serverProcessID == other.getServerProcessID() &&
            ((this.startTime==null && other.getStartTime()==null) || 
             (this.startTime!=null &&
              this.startTime.equals(other.getStartTime()))) &&
            ((this.stopTime==null && other.getStopTime()==null) || 
             (this.stopTime!=null &&
              this.stopTime.equals(other.getStopTime()))) &&
            this.inProgress == other.isInProgress() &&
            ((this.executionTime==null && other.getExecutionTime()==null) || 
             (this.executionTime!=null &&
              this.executionTime.equals(other.getExecutionTime()))) &&
            ((this.webMethod==null && other.getWebMethod()==null) || 
             (this.webMethod!=null &&
              this.webMethod.equals(other.getWebMethod()))) &&
            ((this.remoteComputerName==null && other.getRemoteComputerName()==null) || 
             (this.remoteComputerName!=null &&
              this.remoteComputerName.equals(other.getRemoteComputerName()))) &&
            ((this.remoteComputer==null && other.getRemoteComputer()==null) || 
             (this.remoteComputer!=null &&
              this.remoteComputer.equals(other.getRemoteComputer()))) &&
            ((this.remotePort==null && other.getRemotePort()==null) || 
             (this.remotePort!=null &&
              this.remotePort.equals(other.getRemotePort())));
        // Cleared after the comparison so that the next call is not answered by the re-entry
        // check.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running, so a nested call on the same thread returns 0 instead
     * of recursing.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode()
    {
        if (__hashCodeCalc)
        {
            return 0;
        }
        
        __hashCodeCalc = true;
        
        // Sums the field hashes, with int overflow wrapping. Because addition ignores order,
        // arrays holding the same pairs in a different order hash alike even though equals treats
        // them as different. Example: serverProcessID 5, inProgress true and every other field
        // null give 1 + 5 + 1231 = 1237.
        int _hashCode = 1;
        
        if (getRequestDetails() != null)
        {
            for (int i = 0;
                 i < Array.getLength(getRequestDetails());
                 i++)
            {
                Object obj = Array.get(getRequestDetails(), i);
                
                // Null entries, and entries that are themselves arrays, add nothing.
                if (obj != null &&
                    !obj.getClass().isArray())
                {
                    _hashCode += obj.hashCode();
                }
            }
        }
        
        if (getUser() != null)
        {
            _hashCode += getUser().hashCode();
        }
        
        // Long.hashCode XORs the high 32 bits into the low 32 bits, so a non-negative id below
        // 2^31 contributes its own value.
        _hashCode += new Long(getServerProcessID()).hashCode();
        
        if (getStartTime() != null)
        {
            _hashCode += getStartTime().hashCode();
        }
        
        if (getStopTime() != null)
        {
            _hashCode += getStopTime().hashCode();
        }
        
        // Boolean hashes are 1231 for true and 1237 for false.
        _hashCode += (isInProgress() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        
        if (getExecutionTime() != null)
        {
            _hashCode += getExecutionTime().hashCode();
        }
        
        if (getWebMethod() != null)
        {
            _hashCode += getWebMethod().hashCode();
        }
        
        if (getRemoteComputerName() != null)
        {
            _hashCode += getRemoteComputerName().hashCode();
        }
        
        if (getRemoteComputer() != null)
        {
            _hashCode += getRemoteComputer().hashCode();
        }
        
        if (getRemotePort() != null)
        {
            _hashCode += getRemotePort().hashCode();
        }
        
        // Reset so that later calls compute the hash again instead of returning 0.
        __hashCodeCalc = false;
        
        return _hashCode;
    }
}
