package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Client stub for the BuildStore service, built on the Stub12 base. Each method names its
 * operation, writes its arguments as child elements, sends the request with executeSOAPRequest and
 * reads the reply as a StAX stream. Results missing from the reply come back as null rather than
 * as an error. Every failure leaves unchanged through rethrow.
 */
public class BuildStoreSoap12Stub extends Stub12 implements BuildStoreSoap
{
    public BuildStoreSoap12Stub(URL url, QName serviceName)
    {
        super(url, serviceName);
    }
    
    /**
     * Hands a caller-supplied HttpClient to Stub12. The other constructor leaves that choice to
     * Stub12.
     */
    public BuildStoreSoap12Stub(HttpClient client, URL url, QName serviceName)
    {
        super(client, url, serviceName);
    }
    
    /**
     * Returns the URI of the build with the given number in a team project.
     * 
     * @param teamProject The team project name.
     * @param buildNumber The build number.
     * @return  Returns the build URI
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public String getBuildUri(final String teamProject, final String buildNumber) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetBuildUri", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    // These element names and this order are what the request carries. Renaming
                    // the Java parameters does not change them.
                    XMLStreamWriterHelper.toXML(wr, "teamProject", teamProject);
                    XMLStreamWriterHelper.toXML(wr, "buildNumber", buildNumber);
                }
            });
            
            // The anonymous reader can only capture final locals, so it hands its result back
            // through this holder instead of a plain variable.
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    // The loop stops at the first END_ELEMENT that next() itself returns.
                    // getElementText() below consumes the result's own end tag, so that tag never
                    // stops the loop; the stop comes from the next end tag after it. An empty or
                    // unrecognised element such as <x/> that appears before the result yields its
                    // own END_ELEMENT and ends parsing before the result is read. There is no
                    // END_DOCUMENT check, so the loop depends on an end tag arriving.
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                // Only the local name is compared, ignoring case and namespace, so
                                // an element of this name at any nesting depth qualifies. If
                                // several appear before the loop stops, the last one read wins.
                                if (name.equalsIgnoreCase("GetBuildUriResult"))
                                {
                                    // getElementText() accepts text-only content and leaves the
                                    // reader on this element's end tag. A nested element inside
                                    // the result makes it throw XMLStreamException.
                                    _ret.value = reader.getElementText();
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when the response held no GetBuildUriResult element before the loop stopped.
            return (String)_ret.value;
        }
        catch (Throwable t)
        {
            // Anything thrown while building, sending or reading the request reaches this catch,
            // including Errors, and leaves unchanged through rethrow. A caller can therefore see
            // checked exceptions other than the two declared, or unchecked ones such as
            // ClassCastException, with no wrapping into SOAPFault.
            throw rethrow(t);
        }
    }
    
    /**
     * Retrieves the list of builds of given builddefinition name
     * 
     * @param buildType The build definition name.
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public BuildData[] getListOfBuilds(final String teamProject, final String buildType) throws TransportException, SOAPFault
    {
        // Returns a zero-length array for an empty result element, and null when the element is
        // missing altogether.
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetListOfBuilds", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "teamProject", teamProject);
                    XMLStreamWriterHelper.toXML(wr, "buildType", buildType);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetListOfBuildsResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Every child element of the result becomes one item, whatever
                                    // its name. nextTag() skips whitespace and comments but throws
                                    // XMLStreamException on any other text. The loop relies on
                                    // fromXML consuming the whole child, so that the next
                                    // nextTag() lands on a sibling's start tag or on the result's
                                    // own end tag. That end tag ends this loop, so an empty result
                                    // element gives a zero-length array.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            BuildData objData = new BuildData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    // toArray with a sized array keeps the BuildData element type,
                                    // so the cast on return succeeds. For example, three children
                                    // give a BuildData[3] in document order.
                                    _ret.value = array.toArray(new BuildData[array.size()]);
                                }
                                
                                // The reader now sits on the result's end tag, but event still
                                // holds START_ELEMENT, so the check below does not stop the loop
                                // here. The following next() call moves past that tag.
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null, not an empty array, when no GetListOfBuildsResult element was read.
            return (BuildData[])_ret.value;
        }
        catch (Throwable t)
        {
            // Passed on unchanged, so undeclared checked exceptions can reach the caller.
            throw rethrow(t);
        }
    }
    
    /**
     * Returns all the buid data for the given build
     * 
     * @param buildUri a URI to the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public BuildData getBuildDetails(final String buildUri) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetBuildDetails", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetBuildDetailsResult"))
                                {
                                    // The reader is still on the result element's start tag, so
                                    // fromXML reads the result element itself as the BuildData,
                                    // not a child of it.
                                    BuildData objData = new BuildData();
                                    objData.fromXML(reader);
                                    _ret.value = objData;
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when the reply held no GetBuildDetailsResult element.
            return (BuildData)_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the build qualities that are currently available
     * 
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public String[] getBuildQualities() throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetBuildQualities", null);
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetBuildQualitiesResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            name = reader.getLocalName();
                                            // getElementText() leaves the reader on this child's
                                            // end tag, which lets the next nextTag() reach the
                                            // following sibling or the result's end tag. A child
                                            // holding nested elements makes it throw.
                                            String objData = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    // Each child's text becomes one entry in document order. An
                                    // empty result element gives a zero-length array.
                                    _ret.value = array.toArray(new String[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null, not an empty array, when no GetBuildQualitiesResult element was read.
            return (String[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the platform flavor details for a given build
     * 
     * @param buildUri a URI to the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public PlatformFlavorData[] getPlatformFlavorsForBuild(final String buildUri) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetPlatformFlavorsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetPlatformFlavorsForBuildResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Same walk as in getListOfBuilds: each child of the result is
                                    // read by fromXML, and the result's end tag ends the loop.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            PlatformFlavorData objData = new PlatformFlavorData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    // An empty result element gives a zero-length array here.
                                    _ret.value = array.toArray(new PlatformFlavorData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetPlatformFlavorsForBuildResult was missing.
            return (PlatformFlavorData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the changeset details for a given build
     * 
     * @param buildUri a URI to the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public ChangeSetData[] getChangeSetsForBuild(final String buildUri) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetChangeSetsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetChangeSetsForBuildResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Each child is read as a ChangeSetData whatever its element
                                    // name. The loop depends on fromXML leaving the reader past
                                    // that child.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            ChangeSetData objData = new ChangeSetData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    _ret.value = array.toArray(new ChangeSetData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetChangeSetsForBuildResult was missing; empty when it had no children.
            return (ChangeSetData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the workitem details for a given build
     * 
     * @param buildUri a URI to the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public WorkItemData[] getWorkItemsForBuild(final String buildUri) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetWorkItemsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetWorkItemsForBuildResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Each child is read as a WorkItemData whatever its element
                                    // name. The result's end tag ends the walk.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            WorkItemData objData = new WorkItemData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    _ret.value = array.toArray(new WorkItemData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetWorkItemsForBuildResult was missing; empty when it had no children.
            return (WorkItemData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the work items that are opened during the given build construction.
     * 
     * @param buildUri a URI to the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public WorkItemData[] getOpenedWorkItemsForBuild(final String buildUri) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetOpenedWorkItemsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetOpenedWorkItemsForBuildResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Same walk as getWorkItemsForBuild, keyed on a different
                                    // result element name.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            WorkItemData objData = new WorkItemData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    _ret.value = array.toArray(new WorkItemData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetOpenedWorkItemsForBuildResult was missing; empty when it had no
            // children.
            return (WorkItemData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the test result details for a given build
     * 
     * @param buildUri a URI to the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public TestResultData[] getTestResultsForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetTestResultsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "platform", platform);
                    XMLStreamWriterHelper.toXML(wr, "flavor", flavor);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetTestResultsForBuildResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Each child becomes one TestResultData, in document order.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            TestResultData objData = new TestResultData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    _ret.value = array.toArray(new TestResultData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetTestResultsForBuildResult was missing; empty when it had no children.
            return (TestResultData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the code coverage details for a given build of given platform&flavor
     * 
     * @param buildUri a URI to the build
     * @param platform A platform name (i.e. Win32)
     * @param flavor A flavor (i.e. debug, release)
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public CodeCoverageData[] getCodeCoverageForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetCodeCoverageForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "platform", platform);
                    XMLStreamWriterHelper.toXML(wr, "flavor", flavor);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetCodeCoverageForBuildResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Each child becomes one CodeCoverageData, in document order.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            CodeCoverageData objData = new CodeCoverageData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    _ret.value = array.toArray(new CodeCoverageData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetCodeCoverageForBuildResult was missing; empty when it had no children.
            return (CodeCoverageData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the build code coverage status of a given build 
     * 
     * @param buildUri a URI to the build
     * @param platform A platform name (i.e. Win32)
     * @param flavor A flavor (i.e. debug, release)
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public CodeCoverageStatus getCodeCoverageStatusForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetCodeCoverageStatusForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "platform", platform);
                    XMLStreamWriterHelper.toXML(wr, "flavor", flavor);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetCodeCoverageStatusForBuildResult"))
                                {
                                    // As in getBuildDetails, the result element itself is read as
                                    // the CodeCoverageStatus.
                                    CodeCoverageStatus objData = new CodeCoverageStatus();
                                    objData.fromXML(reader);
                                    _ret.value = objData;
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when no GetCodeCoverageStatusForBuildResult element was read.
            return (CodeCoverageStatus)_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Update the build quality value
     *
     * @param buildUri a URI to the build
     * @param buildQuality A build quality value
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildQuality(final String buildUri, final String buildQuality) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildQuality", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "buildQuality", buildQuality);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is read only up to its first END_ELEMENT and its
                                // content is discarded, so nothing from it reaches the caller.
                                // This case has no break, but as the last case it falls straight
                                // to the check below.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the build steps that performs when building the givedn buildUri.
     * 
     * @param buildUri uri of build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public BuildStepData[] getBuildSteps(final String buildUri) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetBuildSteps", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetBuildStepsResult"))
                                {
                                    // Load all the objects
                                    List array = new ArrayList();
                                    // Each child becomes one BuildStepData, in document order.
                                    while (true)
                                    {
                                        // Get the next XML tag event
                                        int tagEvent = reader.nextTag();
                                        if (tagEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            // Load this object
                                            BuildStepData objData = new BuildStepData();
                                            objData.fromXML(reader);
                                            array.add(objData);
                                        }
                                        
                                        // If we're at the end of the array then stop
                                        if (tagEvent == XMLStreamReader.END_ELEMENT)
                                        {
                                            break;
                                        }
                                    }
                                    _ret.value = array.toArray(new BuildStepData[array.size()]);
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when GetBuildStepsResult was missing; empty when it had no children.
            return (BuildStepData[])_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Adds a build&build definition to build store for a given team project
     *
     * @param teamProject Name of the team project which with build and build defn is associated with
     * @param buildData Details about the build and build definition
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public String addBuild(final String teamProject, final BuildData buildData) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "teamProject", teamProject);
                    // A null buildData sends no buildData element at all, rather than an empty
                    // one.
                    if (buildData != null)
                    {
                        buildData.toXML(wr, "buildData");
                    }
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("AddBuildResult"))
                                {
                                    // Same text-only read as in getBuildUri. If AddBuildResult is
                                    // absent, the method returns null.
                                    _ret.value = reader.getElementText();
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            return (String)_ret.value;
        }
        catch (Throwable t)
        {
            // Passed on unchanged, so undeclared checked exceptions can reach the caller.
            throw rethrow(t);
        }
    }
    
    /**
     * Adds the changesets that are associated with the given build to the buildStore.
     *
     * @param buildUri A full URI to a build in the database
     * @param changesets A list of changesets that are associated with the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void addChangeSetsForBuild(final String buildUri, final ChangeSetData[] changesets) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddChangeSetsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    // A null or empty array leaves out the changesets element entirely. Null
                    // entries are skipped, so fewer items can be sent than the array holds: three
                    // entries with one null send two ChangeSetData elements.
                    if (changesets != null && changesets.length > 0)
                    {
                        wr.writeStartElement("changesets");
                        for (int i = 0; i < changesets.length; i++)
                        {
                            if (changesets[i] != null)
                            {
                                changesets[i].toXML(wr, "ChangeSetData");
                            }
                        }
                        wr.writeEndElement();
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored; only
                                // exceptions carry anything back.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Adds a list of opened workitems that are associated with the given build.
     *
     * @param buildUri A full URI to a build in the database
     * @param workItems A list of workitems that are associated with the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void addOpenedWorkItemsForBuild(final String buildUri, final WorkItemData[] workItems) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddOpenedWorkItemsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    // A null or empty array leaves out the workItems element entirely. Null
                    // entries are skipped, so the count sent can be below workItems.length.
                    if (workItems != null && workItems.length > 0)
                    {
                        wr.writeStartElement("workItems");
                        for (int i = 0; i < workItems.length; i++)
                        {
                            if (workItems[i] != null)
                            {
                                workItems[i].toXML(wr, "WorkItemData");
                            }
                        }
                        wr.writeEndElement();
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Adds a list of workitems that are associated with the given build.
     * 
     * @param buildUri A full URI to a build in the database
     * @param workItems A list of workitems that are associated with the build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void addWorkItemsForBuild(final String buildUri, final WorkItemData[] workItems) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddWorkItemsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    // Same rule as in addOpenedWorkItemsForBuild: no workItems element for a null
                    // or empty array, and null entries are dropped.
                    if (workItems != null && workItems.length > 0)
                    {
                        wr.writeStartElement("workItems");
                        for (int i = 0; i < workItems.length; i++)
                        {
                            if (workItems[i] != null)
                            {
                                workItems[i].toXML(wr, "WorkItemData");
                            }
                        }
                        wr.writeEndElement();
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Updates the build number and the drop location of a build already in buildStore.
     *
     * @param buildUri A full URI to a build in the database
     * @param buildNumber new build#
     * @param dropLocation new build drop location
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildNumberAndDropLocation(final String buildUri, final String buildNumber, final String dropLocation) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildNumberAndDropLocation", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "buildNumber", buildNumber);
                    XMLStreamWriterHelper.toXML(wr, "dropLocation", dropLocation);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Updates the value of IsGoodBuild field of a build in the build store
     *
     * @param buildUri A full URI to a build in the database
     * @param isGoodBuild If true, its a good build; otherwise a bad build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildFlag(final String buildUri, final boolean isGoodBuild) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildFlag", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "isGoodBuild", isGoodBuild);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Updates the location of the build log of a build in the build store
     *
     * @param buildUri A full URI to a build in the database
     * @param logLocation Location of the build log
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildLogLocation(final String buildUri, final String logLocation) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildLogLocation", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "logLocation", logLocation);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Updates finishTime of the given build the buildStore
     *
     * @param buildUri A full URI to a build in the database
     * @param finishTime Build finish time
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildFinishTime(final String buildUri, final Calendar finishTime) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildFinishTime", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "finishTime", finishTime);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Updates build status of the given build in the buildStore
     *
     * @param buildUri A full URI to a build in the database
     * @param buildStatus build status
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildStatus(final String buildUri, final String buildStatus) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildStatus", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "buildStatus", buildStatus);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Add the list of projects&ProjectMetaData for given buildUri
     *
     * @param buildUri A full URI to a build in the database
     * @param project project info data for build
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void addProjectDetailsForBuild(final String buildUri, final ProjectData project) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddProjectDetailsForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    // A null project sends no project element at all.
                    if (project != null)
                    {
                        project.toXML(wr, "project");
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Add a build step to the buildStore
     *
     * @param buildUri A full URI to a build in the database
     * @param buildStepName The build step name
     * @param stepMessage Build step message
     * @param startTime start time of the build step
     * @param parentBuildStepId parent build step id
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public long addBuildStep(final String buildUri, final String buildStepName, final String stepMessage, final Calendar startTime, final long parentBuildStepId) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddBuildStep", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "buildStepName", buildStepName);
                    XMLStreamWriterHelper.toXML(wr, "stepMessage", stepMessage);
                    XMLStreamWriterHelper.toXML(wr, "startTime", startTime);
                    // Primitive arguments are always written, since they cannot be null.
                    XMLStreamWriterHelper.toXML(wr, "parentBuildStepId", parentBuildStepId);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                // Unlike the other reads in this class, this one matches an
                                // element named buildStepId rather than one ending in Result. As
                                // elsewhere, the match ignores case and namespace and accepts that
                                // name at any depth reached before the loop stops.
                                if (name.equalsIgnoreCase("buildStepId"))
                                {
                                    // The holder only stores objects, so the parsed long is boxed
                                    // here and unboxed on return.
                                    _ret.value = new Long(XMLStreamReaderHelper.longFromXML(reader.getElementText()));
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // If no buildStepId element was seen before the read loop stopped, the holder is still
            // null. This unboxing then throws NullPointerException, and the catch below passes it
            // on as is rather than as a SOAPFault.
            return ((Long)_ret.value).longValue();
        }
        catch (Throwable t)
        {
            // This also carries the NullPointerException from a missing buildStepId out unchanged.
            throw rethrow(t);
        }
    }
    
    /**
     * Update a build step in the buildStore
     *
     * @param buildUri A full URI to a build in the database
     * @param buildStepName The build step name
     * @param finishTime finish time of the build step
     * @param status build step status
     * @param buildStepId id of the build step
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void updateBuildStep(final String buildUri, final String buildStepName, final Calendar finishTime, final BuildStepStatus status, final long buildStepId) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("UpdateBuildStep", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "buildStepName", buildStepName);
                    XMLStreamWriterHelper.toXML(wr, "finishTime", finishTime);
                    XMLStreamWriterHelper.enumToXML(wr, "status", status);
                    XMLStreamWriterHelper.toXML(wr, "buildStepId", buildStepId);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * 	Returns the compilation summary for given build
     *
     * @param buildUri a URI to the build
     * @param platform A platform name (i.e. Win32)
     * @param flavor A flavor (i.e. debug, release)
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public CompilationSummaryData getCompilationSummaryForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("GetCompilationSummaryForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "platform", platform);
                    XMLStreamWriterHelper.toXML(wr, "flavor", flavor);
                }
            });
            
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // If this is the result element, keep its value
                                String name = reader.getLocalName();
                                if (name.equalsIgnoreCase("GetCompilationSummaryForBuildResult"))
                                {
                                    // The result element itself, not a child, is read as the
                                    // summary.
                                    CompilationSummaryData objData = new CompilationSummaryData();
                                    objData.fromXML(reader);
                                    _ret.value = objData;
                                }
                                
                                break;
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
            // Null when no GetCompilationSummaryForBuildResult element was read.
            return (CompilationSummaryData)_ret.value;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Add a platform flavor log for the given build
     *
     * @param buildUri A full URI to a build in the database
     * @param platform A platform name (i.e. Win32)
     * @param flavor A flavor (i.e. debug, release)
     * @param logFileName The name of the log file
     * @throws TransportException When transport error occurs.
     * @throws SOAPFault When a failure occurs performing the action
     */
    public void addPlatformFlavorLogForBuild(final String buildUri, final String platform, final String flavor, final String logFileName) throws TransportException, SOAPFault
    {
        try
        {
            // Create a SOAP request
            SOAPRequest soapRequest = createSOAPRequest("AddPlatformFlavorLogForBuild", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter wr, OutputStream osWriter) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(wr, "buildUri", buildUri);
                    XMLStreamWriterHelper.toXML(wr, "platform", platform);
                    XMLStreamWriterHelper.toXML(wr, "flavor", flavor);
                    XMLStreamWriterHelper.toXML(wr, "logFileName", logFileName);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream isReader) throws XMLStreamException, IOException
                {
                    while (true)
                    {
                        // Get the next XML Parse event
                        int event = reader.next();
                        
                        switch (event)
                        {
                            case XMLStreamReader.START_ELEMENT:
                            {
                                // The reply is drained to its first END_ELEMENT and ignored.
                                String name = reader.getLocalName();
                            }
                        }
                        
                        // If we're at the end of the element then stop
                        if (event == XMLStreamReader.END_ELEMENT)
                        {
                            break;
                        }
                    }
                }
            });
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    /**
     * Rethrows the given throwable unchanged, also when it is a checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so nothing is converted and the original
        // throwable leaves exactly as it came in, checked or not. T is not tied to the argument,
        // so each call site infers it as RuntimeException. That is why callers can write "throw
        // rethrow(t)" while declaring only TransportException and SOAPFault. No RuntimeException
        // is ever returned; the return type only lets the call site end the path with a throw
        // statement.
        throw (T)thrown;
    }
    
}
