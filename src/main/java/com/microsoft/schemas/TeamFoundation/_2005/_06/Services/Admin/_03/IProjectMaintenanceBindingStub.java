/*
 * Implements the delete-project remote call on top of Stub11 using streaming XML. The request
 * callback writes the projectUri argument, and executeSOAPRequest sends it and drives the response
 * callback. That callback leaves the parsed boolean in a shared ObjectHolder, which the method
 * reads once execution finishes. Declared TransportException and SOAPFault propagate directly,
 * while any other throwable escapes through rethrow without being wrapped.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Admin._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class IProjectMaintenanceBindingStub extends Stub11 implements IProjectMaintenanceBinding {
    public IProjectMaintenanceBindingStub(URL wsdlLocation, QName servicename) {
        super(wsdlLocation, servicename);
    }

    public IProjectMaintenanceBindingStub(HttpClient httpClient, URL wsdlLocation, QName servicename) {
        super(httpClient, wsdlLocation, servicename);
    }

    public boolean deleteProject(final String projectUri) throws TransportException, SOAPFault {
        try {
            SOAPRequest soaprequest = this.createSOAPRequest("DeleteProject", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter xmlstreamwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xmlstreamwriter, "projectUri", projectUri);
                }
            });

            final ObjectHolder holder = new ObjectHolder();
            SOAPResponseStreamReader soapresponse = new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                    int parseState;
                    do {
                        // Stops at the first END_ELEMENT. getElementText consumes the result
                        // element's end tag, so that event is normally the end of the enclosing
                        // response element.
                        parseState = reader.next();
                        if (parseState == XMLStreamReader.START_ELEMENT) {
                            String elementName = reader.getLocalName();

                            if (elementName.equalsIgnoreCase("DeleteProjectResult"))
                                holder.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
                        }
                    } while (parseState != XMLStreamReader.END_ELEMENT);
                }
            };

            this.executeSOAPRequest(soaprequest, soapresponse);
            // Relies on executeSOAPRequest having run the reader. A missing result element leaves
            // null here, and the unboxing then fails with NullPointerException.
            return ((java.lang.Boolean) holder.value).booleanValue();
        } catch (TransportException e) {
            throw e;
        } catch (SOAPFault e) {
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so the original throwable leaves unwrapped, even a
     * checked IOException or XMLStreamException. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
