/*
 * Implements AdminSoap on top of Stub12. Each method names its operation in createSOAPRequest,
 * supplies an anonymous writer for its arguments when it has any, and passes executeSOAPRequest an
 * anonymous reader that pulls the result out of the response with StAX. Anonymous classes can
 * capture only final locals, so parsed results come back through a final ObjectHolder and the
 * arguments are declared final. Every Throwable raised along the way is thrown on unchanged
 * through rethrow.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class AdminSoap12Stub extends Stub12 implements AdminSoap
{
    public AdminSoap12Stub(URL endpoint, QName serviceName)
    {
        super(endpoint, serviceName);
    }

    public AdminSoap12Stub(HttpClient httpClient, URL endpoint, QName serviceName)
    {
        super(httpClient, endpoint, serviceName);
    }

    public AdminRepositoryInfo queryRepositoryInformation() throws TransportException, SOAPFault
    {
        try
        {
            // There are no arguments to write, so null is passed where the other operations supply
            // a SOAPRequestStreamWriter.
            SOAPRequest request = createSOAPRequest("QueryRepositoryInformation", null);
            
            // The anonymous reader stores the result here. If the result element never appears,
            // the value stays null and the method returns null.
            final ObjectHolder result = new ObjectHolder();
            
            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    // Reads events until the first end tag that no fromXML call has consumed. The
                    // result element, matched by name regardless of case, is parsed in place. Any
                    // other start tag is not consumed, so its end tag ends the loop.
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                            if (name.equalsIgnoreCase("QueryRepositoryInformationResult"))
                            {
                                AdminRepositoryInfo info = new AdminRepositoryInfo();
                                info.fromXML(reader);
                                result.value = info;
                            }
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
            
            return (AdminRepositoryInfo) result.value;
        }
        catch (Throwable th)
        {
            // Written as a throw so the compiler sees the path end, although rethrow itself never
            // returns normally.
            throw rethrow(th);
        }
    }

    public AdminServerRequest[] queryServerRequests() throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("QueryServerRequests", null);
            
            final ObjectHolder result = new ObjectHolder();
            
            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                            if (name.equalsIgnoreCase("QueryServerRequestsResult"))
                            {
                                // Each child start tag becomes one AdminServerRequest, whatever
                                // its name. nextTag skips whitespace, and the inner loop stops at
                                // the result element's end tag provided each fromXML leaves the
                                // reader on its record's end tag. Example: two child records give
                                // a two-element array, and no children give a zero-length array.
                                ArrayList array = new ArrayList();
                                int elemType;
                                do
                                {
                                    elemType = reader.nextTag();
                                    if (elemType == XMLStreamConstants.START_ELEMENT)
                                    {
                                        AdminServerRequest sr = new AdminServerRequest();
                                        sr.fromXML(reader);
                                        array.add(sr);
                                    }
                                } while (elemType != XMLStreamConstants.END_ELEMENT);
                                result.value = (AdminServerRequest[]) array.toArray(new AdminServerRequest[0]);
                            }
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
            
            return (AdminServerRequest[]) result.value;
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Parsed exactly like queryServerRequests; only the operation name and the result element name
     * differ.
     */
    public AdminServerRequest[] queryServerRequestsWithDetails() throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("QueryServerRequestsWithDetails", null);
            
            final ObjectHolder result = new ObjectHolder();
            
            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                            if (name.equalsIgnoreCase("QueryServerRequestsWithDetailsResult"))
                            {
                                ArrayList array = new ArrayList();
                                int elemType;
                                do
                                {
                                    elemType = reader.nextTag();
                                    if (elemType == XMLStreamConstants.START_ELEMENT)
                                    {
                                        AdminServerRequest sr = new AdminServerRequest();
                                        sr.fromXML(reader);
                                        array.add(sr);
                                    }
                                } while (elemType != XMLStreamConstants.END_ELEMENT);
                                result.value = (AdminServerRequest[]) array.toArray(new AdminServerRequest[0]);
                            }
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
            
            return (AdminServerRequest[]) result.value;
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Same single-object pattern as queryRepositoryInformation, filling an AdminServerInfo from
     * the QueryServerInformationResult element.
     */
    public AdminServerInfo queryServerInformation() throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("QueryServerInformation", null);
            
            final ObjectHolder result = new ObjectHolder();
            
            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                            if (name.equalsIgnoreCase("QueryServerInformationResult"))
                            {
                                AdminServerInfo info = new AdminServerInfo();
                                info.fromXML(reader);
                                result.value = info;
                            }
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
            
            return (AdminServerInfo) result.value;
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * The arguments are final so the anonymous writer can read them later, when the request is
     * written.
     */
    public void changeServerState(final AdminServerState newServerState, final String comment) throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("ChangeServerState", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream stream) throws XMLStreamException, IOException
                {
                    // Element names are written exactly as given, which matters because XML names
                    // are case-sensitive, unlike the case-insensitive matching used when reading
                    // responses.
                    XMLStreamWriterHelper.enumToXML(writer, "newServerState", newServerState);
                    XMLStreamWriterHelper.toXML(writer, "comment", comment);
                }
            });

            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    // No result is read: the loop only advances, ignoring any start tag, until the
                    // first end tag. An empty response element therefore ends it at once.
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Same request and response pattern as changeServerState, sending the log level instead of a
     * server state.
     */
    public void changeServerLogState(final TeamFoundationLoggingLevel newLogLevel, final String comment) throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("ChangeServerLogState", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream stream) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.enumToXML(writer, "newLogLevel", newLogLevel);
                    XMLStreamWriterHelper.toXML(writer, "comment", comment);
                }
            });

            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * Sends the id and the comment, in that order, and reads no result, like the other commands.
     */
    public void killProcess(final long serverProcessID, final String comment) throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("KillProcess", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream stream) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(writer, "serverProcessID", serverProcessID);
                    XMLStreamWriterHelper.toXML(writer, "comment", comment);
                }
            });

            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * The only command with no comment argument; the single int is written as the
     * optimizationFlags element.
     */
    public void optimizeDatabase(final int optimizationFlags) throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("OptimizeDatabase", new SOAPRequestStreamWriter()
            {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream stream) throws XMLStreamException, IOException
                {
                    XMLStreamWriterHelper.toXML(writer, "optimizationFlags", optimizationFlags);
                }
            });

            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    /**
     * No arguments and no result. Success means only that executeSOAPRequest returned without
     * throwing.
     */
    public void generateRepositoryKey() throws TransportException, SOAPFault
    {
        try
        {
            SOAPRequest request = createSOAPRequest("GenerateRepositoryKey", null);
            
            executeSOAPRequest(request, new SOAPResponseStreamReader()
            {
                public void readSOAPResponse(XMLStreamReader reader, InputStream stream) throws XMLStreamException, IOException
                {
                    int type;
                    do
                    {
                        type = reader.next();
                        if (type == XMLStreamConstants.START_ELEMENT)
                        {
                            String name = reader.getLocalName();
                        }
                    } while (type != XMLStreamConstants.END_ELEMENT);
                }
            });
        }
        catch (Throwable th)
        {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the same object is thrown whatever its type,
        // including checked exceptions the callers do not declare. At a call site such as throw
        // rethrow(th), T is inferred as RuntimeException, so the compiler demands no handling; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
