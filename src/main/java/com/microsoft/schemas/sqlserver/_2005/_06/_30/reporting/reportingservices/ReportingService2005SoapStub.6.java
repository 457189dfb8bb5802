package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfStringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataSetDefinitionHolder;
import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;

/**
 * Client stub for the ReportingService2005Soap operations. Every method follows the same pattern:
 * it builds a request from an anonymous writer, executes it with an anonymous reader, and passes
 * any Throwable to rethrow$. Because the declared throws clause lists only TransportException and
 * SOAPFault, whatever rethrow$ returns must be one of those or an unchecked exception.
 */
public class ReportingService2005SoapStub extends Stub11 implements com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005Soap
{
    public void deleteSubscription(
        String subscriptionID
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("DeleteSubscription", 
                new SOAPRequestStreamWriter()
                {
                    // The writer runs later, inside executeSOAPRequest, so this field keeps the
                    // reference as it was when the writer was built. subscriptionID is not
                    // declared final, so this capture compiles only while the method never
                    // reassigns it.
                    private final String capturedSubscriptionID=subscriptionID;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "SubscriptionID", capturedSubscriptionID); // string
                    }
                }
            );
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // The loop stops at the first END_ELEMENT it reads itself, whatever its
                        // depth. Nothing is read from the response, so the loop only advances the
                        // reader until an element closes.
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            // The throw keyword makes the compiler treat this path as ending here. rethrow$ only
            // supplies the exception object to throw.
            throw rethrow$(t);
        }
    }
    
    /**
     * The holders act as out-parameters. Each one is set only if its element appears in the
     * response; otherwise it keeps whatever value the caller put in it.
     */
    public void prepareQuery(
        DataSource dataSource,
        DataSetDefinition dataSet,
        DataSetDefinitionHolder dataSettings,
        BooleanHolder changed,
        ArrayOfStringHolder parameterNames
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("PrepareQuery", 
                new SOAPRequestStreamWriter()
                {
                    private final DataSource capturedDataSource=dataSource;
                    private final DataSetDefinition capturedDataSet=dataSet;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // A null DataSource or DataSetDefinition produces no element at all, so
                        // the server sees the parameter as absent rather than empty.
                        if (capturedDataSource!=null) 
                            capturedDataSource.toXML(writer,"DataSource");
                        if (capturedDataSet!=null)
                            capturedDataSet.toXML(writer,"DataSet");
                    }
                }
            );
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    // These holders are dereferenced only when their element arrives. If one is
                    // null and its element is present, the reader throws NullPointerException,
                    // which reaches rethrow$ like any other failure.
                    private final DataSetDefinitionHolder capturedDataSettings=dataSettings;
                    private final BooleanHolder capturedChanged=changed;
                    private final ArrayOfStringHolder capturedParameterNames=parameterNames;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        String localName;
                        
                        // Each branch below must consume its element through to that element's own
                        // end tag. An unmatched child with text content is not skipped: its end
                        // tag is the first END_ELEMENT this loop sees, so reading stops there and
                        // any later elements are left unread.
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                localName=reader.getLocalName();
                                
                                // Matching uses the local name only and ignores case. Namespace
                                // prefixes and the letter case of the response do not affect which
                                // branch is taken.
                                if (localName.equalsIgnoreCase("DataSettings"))                        
                                {
                                    DataSetDefinition definition=new DataSetDefinition();
                                    // The outer loop resumes from wherever fromXML leaves the
                                    // reader. Anything fromXML does not consume is examined by
                                    // this loop, and its first END_ELEMENT ends the read.
                                    definition.fromXML(reader);
                                    capturedDataSettings.value=definition;
                                }
                                else if (localName.equalsIgnoreCase("Changed"))
                                {
                                    // getElementText requires text-only content and leaves the
                                    // reader on this element's end tag. Because current still
                                    // holds START_ELEMENT, the outer loop does not stop on that
                                    // end tag.
                                    capturedChanged.value=XMLStreamReaderHelper.booleanFromXML(reader.getElementText());                                    
                                }
                                else if (localName.equalsIgnoreCase("ParameterNames"))
                                {
                                    java.util.List nameList=new java.util.ArrayList();
                                    int tag;
                                    
                                    // nextTag skips whitespace and throws on any other text. The
                                    // loop stops when it reaches the wrapper's end tag. An empty
                                    // wrapper therefore yields a zero-length array, not null.
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        localName=reader.getLocalName();
                                        
                                        nameList.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                                    }
                                    
                                    // Passing a zero-length String array gives the result the
                                    // correct runtime type. For example, two names produce a
                                    // String[2].
                                    capturedParameterNames.value=(String[])nameList.toArray(new String[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }        
    
    public ExtensionParameter[] getExtensionSettings(
        String extension
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("GetExtensionSettings", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedExtension=extension;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Extension", capturedExtension); // string
                    }
                }
            );
            
            // An anonymous class cannot assign to a local variable, so the reader stores its
            // result in this holder and the method reads it back after the call.
            ObjectHolder _ret=new ObjectHolder();
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                // If ExtensionParameters never appears, capturedRet.value stays
                                // null and the method returns null instead of an empty array.
                                if (localName.equalsIgnoreCase("ExtensionParameters"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    // Every child of the wrapper is treated as one
                                    // ExtensionParameter, whatever its element name. Each child is
                                    // handed to fromXML in document order.
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        ExtensionParameter parameter=new ExtensionParameter();
                                        
                                        parameter.fromXML(reader);
                                        
                                        list.add(parameter);
                                    }
                                    
                                    capturedRet.value=(ExtensionParameter[])list.toArray(new ExtensionParameter[0]);
                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            // The cast is unchecked by the compiler. The value is either null or the array
            // assigned by the reader above.
            return (ExtensionParameter[])_ret.value;            
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Returns the entries found under ParameterErrors, each parsed as an ExtensionParameter. The
     * result is null if that element is missing from the response.
     */
    public ExtensionParameter[] validateExtensionSettings(
        String extension,
        ParameterValueOrFieldReference[] parameterValues
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ValidateExtensionSettings", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedExtension=extension;
                    private final ParameterValueOrFieldReference[] capturedParameterValues=parameterValues;
                                        
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        XMLStreamWriterHelper.toXML(writer, "Extension", capturedExtension); // string
                        // A null or empty array writes no ParameterValues element at all. Null
                        // entries are skipped, so an array of three with a null in the middle
                        // sends two items, and the positions the server sees shift accordingly.
                        if (capturedParameterValues!=null && capturedParameterValues.length>0)
                        {
                            writer.writeStartElement("ParameterValues");
        
                            for (int i=0;i<capturedParameterValues.length;i++)
                                if (capturedParameterValues[i]!=null)
                                    capturedParameterValues[i].toXML(writer,"ParameterValueOrFieldReference");
        
                            writer.writeEndElement();
                        }
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder(); 
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {            
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                // The response wrapper here is ParameterErrors, not
                                // ExtensionParameters. It is still read with the same
                                // ExtensionParameter parser.
                                if (localName.equalsIgnoreCase("ParameterErrors"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        ExtensionParameter parameter=new ExtensionParameter();
                                        
                                        parameter.fromXML(reader);
                                        
                                        list.add(parameter);
                                    }
                                    
                                    capturedRet.value=(ExtensionParameter[])list.toArray(new ExtensionParameter[0]);
                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (ExtensionParameter[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
    
    /**
     * Report and Owner are written in that order by the writer below. Neither value is checked for
     * null here.
     */
    public Subscription[] listSubscriptions(
        final String report, 
        final String owner
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListSubscriptions", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedReport=report;
                    private final String capturedOwner=owner;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Report", capturedReport); // string
                        XMLStreamWriterHelper.toXML(writer, "Owner", capturedOwner); // string
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                // Both subscription listing operations read the same
                                // SubscriptionItems wrapper. If it is absent, the method returns
                                // null.
                                if (localName.equalsIgnoreCase("SubscriptionItems"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Subscription subscription=new Subscription();
                                        
                                        subscription.fromXML(reader);
                                        
                                        list.add(subscription);
                                    }
                                    
                                    capturedRet.value=(Subscription[])list.toArray(new Subscription[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );        
            
            return (Subscription[])_ret.value;            
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
            
    /**
     * Same response handling as listSubscriptions; only the request differs, sending a single
     * DataSource string.
     */
    public Subscription[] listSubscriptionsUsingDataSource(
        final String dataSource
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListSubscriptionsUsingDataSource", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedDataSource=dataSource;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "DataSource", capturedDataSource); // string
                    }
                }
            );
                    
            ObjectHolder _ret=new ObjectHolder();
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("SubscriptionItems"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Subscription subscription=new Subscription();
                                        
                                        subscription.fromXML(reader);
                                        
                                        list.add(subscription);
                                    }
                                    
                                    capturedRet.value=(Subscription[])list.toArray(new Subscription[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );        
                        
            return (Subscription[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
    
    /**
     * The enum is written with enumToXML, not the string overload. A missing Extensions element
     * gives a null result.
     */
    public Extension[] listExtensions(
        ExtensionTypeEnum extensionType
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListExtensions", 
                new SOAPRequestStreamWriter()
                {
                    private final ExtensionTypeEnum capturedExtensionType=extensionType;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.enumToXML(writer, "ExtensionType", capturedExtensionType); // enum
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
            
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Extensions"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                                                        
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Extension extension=new Extension();
                                        
                                        extension.fromXML(reader);
                                        
                                        list.add(extension);
                                    }
                                    
                                    capturedRet.value=(Extension[])list.toArray(new Extension[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Extension[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Returns the entries under Events, or null if that element is missing from the response.
     */
    public Event[] listEvents() throws TransportException,SOAPFault
    {
        try
        {
            // ListEvents takes no parameters, so no request writer is supplied.
            SOAPRequest request=createSOAPRequest("ListEvents", 
                null
            );
            
            ObjectHolder _ret=new ObjectHolder();
            
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Events"))
                                {
                                    java.util.List list=new java.util.ArrayList();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Event event=new Event();
                                        
                                        event.fromXML(reader);
                                        
                                        list.add(event);
                                    }
                                    
                                    capturedRet.value=(Event[])list.toArray(new Event[0]);
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Event[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Sends both strings, EventType first, then EventData. Nothing is read from the response apart
     * from advancing to the first closing tag.
     */
    public void fireEvent(
        String eventType,
        String eventData
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("FireEvent", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedEventType=eventType;
                    private final String capturedEventData=eventData;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "EventType", capturedEventType); // string
                        
                        
                        XMLStreamWriterHelper.toXML(writer,"EventData",capturedEventData); //string
                    }
                }
            );
                    
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }            
    
    /**
     * Returns null when no Tasks element is present. An empty Tasks element gives a zero-length
     * array.
     */
    public Task[] listTasks(
        final SecurityScopeEnum securityScope
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListTasks", 
                new SOAPRequestStreamWriter()
                {
                    private final SecurityScopeEnum capturedSecurityScope=securityScope;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", capturedSecurityScope); // enum
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
    
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Tasks"))
                                {
                                    // This list is typed, so toArray needs no unchecked
                                    // conversion. The explicit cast on the next assignment is
                                    // redundant but harmless.
                                    java.util.List<Task> list=new java.util.ArrayList<Task>();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Task task=new Task();
                                        task.fromXML(reader);
                                        
                                        list.add(task);
                                    }
                                    
                                    capturedRet.value=(Task[])list.toArray(new Task[0]);                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Task[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Same shape as listTasks, reading the entries under Roles instead of Tasks.
     */
    public Role[] listRoles(
        final SecurityScopeEnum securityScope
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("ListRoles", 
                new SOAPRequestStreamWriter()
                {
                    private final SecurityScopeEnum capturedSecurityScope=securityScope;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", capturedSecurityScope); // enum
                    }
                }
            );
            
            ObjectHolder _ret=new ObjectHolder();
    
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    private final ObjectHolder capturedRet=_ret;
                    
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                                
                                if (localName.equalsIgnoreCase("Roles"))
                                {
                                    java.util.List<Role> list=new java.util.ArrayList<Role>();
                                    int tag;
                                    
                                    while((tag=reader.nextTag())==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                                    {
                                        Role role=new Role();                                        
                                        role.fromXML(reader);
                                        
                                        list.add(role);
                                    }
                                    
                                    capturedRet.value=(Role[])list.toArray(new Role[0]);                                    
                                }
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
            
            return (Role[])_ret.value;
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }                    
    
    /**
     * Name and Description are always written. Tasks is written only when the array is non-null
     * and non-empty.
     */
    public void createRole(
        String name,
        String description,
        Task[] tasks
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("CreateRole", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedName=name;
                    private final String capturedDescription=description;
                    private final Task[] capturedTasks=tasks;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Name", capturedName); // string
                        XMLStreamWriterHelper.toXML(writer, "Description", capturedDescription); // string
                        
                        // Null Task entries are skipped. For example, an array of four with two
                        // nulls sends two Task elements.
                        if (capturedTasks!=null && capturedTasks.length>0)
                        {
                            writer.writeStartElement("Tasks");
        
                            for (int i=0;i<capturedTasks.length;i++)
                                if (capturedTasks[i]!=null)
                                    capturedTasks[i].toXML(writer, "Task"); // ArrayOfTask
        
                            writer.writeEndElement();
                        }
                    }
                }
            );
        
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    @SuppressWarnings("unused")
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }
    
    /**
     * Sends only the role name. The response is drained up to its first closing tag and otherwise
     * ignored.
     */
    public void deleteRole(
        final String name
    ) throws TransportException,SOAPFault
    {
        try
        {
            SOAPRequest request=createSOAPRequest("DeleteRole", 
                new SOAPRequestStreamWriter()
                {
                    private final String capturedName=name;
                    
                    public void writeSOAPRequest(
                        javax.xml.stream.XMLStreamWriter writer,
                        java.io.OutputStream os
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        // serialize operation's parameters
                        XMLStreamWriterHelper.toXML(writer, "Name", capturedName);
                    }
                }
            );
                
            // A failure while reading the response still ends in rethrow$, because the catch below
            // covers executeSOAPRequest too.
            executeSOAPRequest(request, 
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(
                        javax.xml.stream.XMLStreamReader reader,
                        java.io.InputStream is
                    )
                    throws javax.xml.stream.XMLStreamException,
                           java.io.IOException
                    {
                        int current;
                        
                        do
                        {
                            current=reader.next();
                            
                            if (current==javax.xml.stream.XMLStreamConstants.START_ELEMENT)
                            {
                                String localName=reader.getLocalName();
                            }
                        }
                        while(current!=javax.xml.stream.XMLStreamConstants.END_ELEMENT);
                    }
                }
            );
        }
        catch(Throwable t)
        {
            throw rethrow$(t);
        }
    }    
}
