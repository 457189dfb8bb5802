/*
 * Calls the configuration settings service over SOAP 1.1 through the Stub11 base class, with the
 * same request and response flow as the 1.2 stub. createSOAPRequest builds a request named after
 * each operation, and a body writer is supplied only for setMaxAttachmentSize. executeSOAPRequest
 * then runs an anonymous StAX reader that copies any result into a method-local ObjectHolder. The
 * method reads that holder after the call returns.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.configurationSettingsService._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Keeps no fields; every constructor argument is forwarded to Stub11 unchanged.
 */
public class ConfigurationSettingsServiceSoapStub extends Stub11 implements ConfigurationSettingsServiceSoap {
    public ConfigurationSettingsServiceSoapStub(java.net.URL endpoint, QName qname) {
        super(endpoint, qname);
    }

    public ConfigurationSettingsServiceSoapStub(HttpClient httpClient, java.net.URL endpoint, QName qname) {
        super(httpClient, endpoint, qname);
    }

    /**
     * Returns the work item tracking version.
     */
    public String getWorkitemTrackingVersion() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {

        // The writer argument is null because this operation takes no arguments.
        SOAPRequest rootRequest = createSOAPRequest("GetWorkitemTrackingVersion", null);

        // The holder is final so that the reader can fill it, and it stays null when no result
        // element arrives.
        final javax.xml.rpc.holders.ObjectHolder __resultHolder = new javax.xml.rpc.holders.ObjectHolder();

        SOAPResponseStreamReader responseReader = new SOAPResponseStreamReader()
        {
            public void readSOAPResponse(XMLStreamReader r, InputStream attachments) throws XMLStreamException, IOException
            {
                String __localName = null;
                int eventType = -1;

                while(true)
                {
                    // One event per pass; the first END_ELEMENT returned by next() stops the loop.
                    eventType = r.next();

                    if(eventType == XMLStreamConstants.START_ELEMENT)
                    {
                        __localName = r.getLocalName();

                        // The name is compared ignoring case. getElementText consumes through the
                        // result's end tag, so the next END_ELEMENT seen here belongs to the
                        // enclosing element. Any other child ends the read at its own end tag.
                        if (__localName.equalsIgnoreCase("GetWorkitemTrackingVersionResult"))
                        {
                            __resultHolder.value = r.getElementText();
                        }
                    }

                    if(eventType == XMLStreamConstants.END_ELEMENT)
                    {
                        break;
                    }
                }
            }
        };

        executeSOAPRequest(rootRequest, responseReader);

        // Yields null when the response held no GetWorkitemTrackingVersionResult.
        return (String) __resultHolder.value;
    }
    
    /**
     * Returns the maximum attachment size.
     */
    public long getMaxAttachmentSize() throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {

        SOAPRequest rootRequest = createSOAPRequest("GetMaxAttachmentSize", null);

        final javax.xml.rpc.holders.ObjectHolder __resultHolder = new javax.xml.rpc.holders.ObjectHolder();

        SOAPResponseStreamReader responseReader = new SOAPResponseStreamReader()
        {
            public void readSOAPResponse(XMLStreamReader r, InputStream attachments) throws XMLStreamException, IOException
            {
                String __localName = null;
                int eventType = -1;

                while(true)
                {
                    eventType = r.next();

                    if(eventType == XMLStreamConstants.START_ELEMENT)
                    {
                        __localName = r.getLocalName();

                        if (__localName.equalsIgnoreCase("GetMaxAttachmentSizeResult"))
                        {
                            // The element text is parsed by longFromXML and boxed into a Long for
                            // the Object holder.
                            __resultHolder.value = new Long(com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.longFromXML(r.getElementText()));
                        }
                    }

                    if(eventType == XMLStreamConstants.END_ELEMENT)
                    {
                        break;
                    }
                }
            }
        };

        executeSOAPRequest(rootRequest, responseReader);

        // Unboxing a null holder value throws NullPointerException, which happens when
        // GetMaxAttachmentSizeResult was missing from the response.
        return (Long) __resultHolder.value;
    }
    
    /**
     * Sets the maximum attachment size.
     */
    public void setMaxAttachmentSize(final long maxSize) throws com.elrotix.soap.exceptions.TransportException, com.elrotix.soap.exceptions.SOAPFault
    {

        // The final parameter lets this anonymous writer capture maxSize and pass it to
        // XMLStreamWriterHelper as the maxSize element.
        SOAPRequestStreamWriter writer = new SOAPRequestStreamWriter()
        {
            public void writeSOAPRequest(XMLStreamWriter w, OutputStream attachments) throws XMLStreamException, IOException
            {
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(w, "maxSize", maxSize);
            }
        };

        SOAPRequest rootRequest = createSOAPRequest("SetMaxAttachmentSize", writer);



        SOAPResponseStreamReader responseReader = new SOAPResponseStreamReader()
        {
            // Nothing is returned, so the reader just advances to the first END_ELEMENT without
            // storing anything.
            public void readSOAPResponse(XMLStreamReader r, InputStream attachments) throws XMLStreamException, IOException
            {
                String __localName = null;
                int eventType = -1;

                while(true)
                {
                    eventType = r.next();

                    if(eventType == XMLStreamConstants.START_ELEMENT)
                    {
                        __localName = r.getLocalName();

                    }

                    if(eventType == XMLStreamConstants.END_ELEMENT)
                    {
                        break;
                    }
                }
            }
        };

        // Success is shown only by returning without TransportException or SOAPFault.
        executeSOAPRequest(rootRequest, responseReader);
    }
    

}
