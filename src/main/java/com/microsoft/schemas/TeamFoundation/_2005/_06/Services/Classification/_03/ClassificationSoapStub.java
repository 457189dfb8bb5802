/*
 * Client-side proxy that turns each classification-service operation into one SOAP call: an
 * anonymous request writer streams the method arguments as XML child elements, and an anonymous
 * response reader pulls the reply with StAX and stores the decoded value. Every method takes the
 * same two steps, createSOAPRequest with the operation name and a writer, then executeSOAPRequest
 * with a reader, both inherited from Stub11. Results travel from the reader back to the method
 * through a final ObjectHolder or the caller's own holders, because anonymous classes can only
 * capture final locals. Each reader loop stops at the first end tag it reads itself, so the result
 * element has to appear before that. The static stringClass cache is the only state shared between
 * calls.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.holders.ArrayOfProjectPropertyHolder;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class ClassificationSoapStub extends Stub11 implements ClassificationSoap {
    /**
     * Lazily filled cache of the String Class, used as the element type when string arrays are
     * written. getNodesXml and deleteBranches both fill it on first use through classForName. It
     * is not synchronized, so two first calls at once may each look it up, and each stores the
     * same class.
     */
    static Class stringClass;

    /**
     * Builds the stub for the service endpoint at url with the given service name, passing both
     * straight to Stub11.
     */
    public ClassificationSoapStub(URL url, QName serviceName) {
        super(url, serviceName);
    }

    /**
     * Variant that also passes a caller-supplied HttpClient through to Stub11, along with the
     * endpoint and service name.
     */
    public ClassificationSoapStub(HttpClient httpClient, URL url, QName serviceName) {
        super(httpClient, url, serviceName);
    }

    /**
     * Sends CreateProject with the name and, when given, the structure. Returns the ProjectInfo
     * parsed from CreateProjectResult, or null if the reply lacks that element before the loop's
     * first end tag.
     */
    public ProjectInfo createProject(final String projectName, final CreateProjectStructure structure) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("CreateProject", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectName", projectName);
                // A null structure is left out of the request entirely rather than written as an
                // empty element.
                if (structure != null)
                    structure.toXML(writer, "structure");
            }
        });
        // Anonymous reader classes cannot assign to the method's locals, so the parsed result
        // comes back through this final holder. It stays null unless the result element is found.
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                // Pulls events until the loop itself sees an END_ELEMENT. Whatever fromXML reads
                // does not end the loop in that pass, because eventType still holds the
                // START_ELEMENT that was read here.
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        // Names match case-insensitively, so any spelling of CreateProjectResult
                        // is accepted; other start elements are passed over.
                        if (reader.getLocalName().equalsIgnoreCase("CreateProjectResult")) {
                            ProjectInfo _ret2 = new ProjectInfo();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    // The first end tag this loop reads stops it. For example, an unmatched
                    // element holding text yields CHARACTERS and then its own END_ELEMENT, which
                    // ends reading at that point.
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        // The cast cannot fail, since only a ProjectInfo or null is ever stored in the holder.
        return (ProjectInfo)_ret.value;
    }

    /**
     * Sends DeleteProject with the project URI. No value is returned, so failures reach the caller
     * only as the declared TransportException or SOAPFault.
     */
    public void deleteProject(final String projectUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("DeleteProject", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                // Reads and discards events up to the first END_ELEMENT; nothing from the reply is
                // kept.
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends GetProjectProperties and returns four values through the caller's holders instead of a
     * return value. A holder whose element is absent from the reply keeps whatever value it had
     * before the call.
     */
    public void getProjectProperties(final String projectUri, final StringHolder name, final StringHolder state, final IntHolder templateId, final ArrayOfProjectPropertyHolder properties) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetProjectProperties", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                        // getElementText leaves the reader on this element's end tag, but the loop
                        // does not break, because eventType is still START_ELEMENT; the next
                        // reader.next() moves past it.
                        if (localName.equalsIgnoreCase("name")) {
                            name.value = reader.getElementText();
                        } else if (localName.equalsIgnoreCase("state")) {
                            state.value = reader.getElementText();
                        } else if (localName.equalsIgnoreCase("templateId")) {
                            // The text is turned into an int by the helper before it is stored in
                            // the IntHolder.
                            String text = reader.getElementText();
                            templateId.value = XMLStreamReaderHelper.intFromXML(text);
                        } else if (localName.equalsIgnoreCase("properties")) {
                            // Collects the children of properties into a list. Each START_ELEMENT
                            // returned by nextTag is parsed as one ProjectProperty, whatever its
                            // name, and the first END_ELEMENT ends the loop. nextTag skips
                            // whitespace and comments, and throws if other text appears between
                            // children.
                            List list = new ArrayList();
                            int t;
                            do {
                                t = reader.nextTag();
                                if (t == XMLStreamReader.START_ELEMENT) {
                                    ProjectProperty item0 = new ProjectProperty();
                                    item0.fromXML(reader);
                                    list.add(item0);
                                }
                            } while (t != XMLStreamReader.END_ELEMENT);
                            // toArray with a zero-length typed array allocates a ProjectProperty[]
                            // of the list's size, so the cast succeeds: three parsed items give a
                            // length-3 array. An empty properties element gives a zero-length
                            // array, not null.
                            properties.value = (ProjectProperty[])list.toArray(new ProjectProperty[0]);
                        }
                    }
                    // Same stopping rule as the other readers: only an end tag read by this loop's
                    // own next() call ends it.
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends UpdateProjectProperties with the URI, state and an optional properties list; nothing
     * from the reply is kept.
     */
    public void updateProjectProperties(final String projectUri, final String state, final ProjectProperty[] properties) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("UpdateProjectProperties", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
                XMLStreamWriterHelper.toXML(writer, "state", state);
                // The properties wrapper is written only for a non-empty array, so null and a
                // zero-length array produce the same request, with no properties element.
                if (properties != null && properties.length > 0) {
                    writer.writeStartElement("properties");
                    for (int i = 0; i < properties.length; i++) {
                        // Null entries are skipped, so {p1, null, p2} writes two ProjectProperty
                        // children. An array holding only nulls still writes an empty properties
                        // element.
                        if (properties[i] != null)
                            properties[i].toXML(writer, "ProjectProperty");
                    }
                    writer.writeEndElement();
                }
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    // Reads and discards events until the first END_ELEMENT.
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends GetProject for one URI. Returns the ProjectInfo parsed from GetProjectResult, or null
     * when that element does not appear before the loop's first end tag.
     */
    public ProjectInfo getProject(final String projectUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetProject", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetProjectResult")) {
                            ProjectInfo _ret2 = new ProjectInfo();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (ProjectInfo)_ret.value;
    }

    /**
     * Same flow as getProject, but looks the project up by name and reads
     * GetProjectFromNameResult.
     */
    public ProjectInfo getProjectFromName(final String projectName) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetProjectFromName", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectName", projectName);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetProjectFromNameResult")) {
                            ProjectInfo _ret2 = new ProjectInfo();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (ProjectInfo)_ret.value;
    }

    /**
     * Lists projects. No request writer is passed, because the method has no arguments to write.
     */
    public ProjectInfo[] listProjects() throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("ListProjects", null);
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("ListProjectsResult")) {
                            List list = new ArrayList();
                            int t;
                            do {
                                // Every START_ELEMENT that nextTag returns inside
                                // ListProjectsResult becomes one ProjectInfo, regardless of its
                                // name. The first END_ELEMENT ends the loop.
                                t = reader.nextTag();
                                if (t == XMLStreamReader.START_ELEMENT) {
                                    ProjectInfo item0 = new ProjectInfo();
                                    item0.fromXML(reader);
                                    list.add(item0);
                                }
                            } while (t != XMLStreamReader.END_ELEMENT);
                            // The method returns null if ListProjectsResult never appears, and a
                            // zero-length array if it appears with no children, so callers see two
                            // distinct empty cases.
                            _ret.value = (ProjectInfo[])list.toArray(new ProjectInfo[0]);
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (ProjectInfo[])_ret.value;
    }

    /**
     * Same flow as listProjects, using the ListAllProjects operation and result element; the stub
     * treats both replies identically.
     */
    public ProjectInfo[] listAllProjects() throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("ListAllProjects", null);
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("ListAllProjectsResult")) {
                            List list = new ArrayList();
                            int t;
                            do {
                                t = reader.nextTag();
                                if (t == XMLStreamReader.START_ELEMENT) {
                                    ProjectInfo item0 = new ProjectInfo();
                                    item0.fromXML(reader);
                                    list.add(item0);
                                }
                            } while (t != XMLStreamReader.END_ELEMENT);
                            _ret.value = (ProjectInfo[])list.toArray(new ProjectInfo[0]);
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (ProjectInfo[])_ret.value;
    }

    /**
     * Sends ListStructures for a project URI and decodes each child of ListStructuresResult as a
     * NodeInfo. Returns null if the result element is missing, and an empty array if it has no
     * children.
     */
    public NodeInfo[] listStructures(final String projectUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("ListStructures", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("ListStructuresResult")) {
                            List list = new ArrayList();
                            int t;
                            do {
                                t = reader.nextTag();
                                if (t == XMLStreamReader.START_ELEMENT) {
                                    NodeInfo item0 = new NodeInfo();
                                    item0.fromXML(reader);
                                    list.add(item0);
                                }
                            } while (t != XMLStreamReader.END_ELEMENT);
                            _ret.value = (NodeInfo[])list.toArray(new NodeInfo[0]);
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (NodeInfo[])_ret.value;
    }

    /**
     * Sends GetNodesXml with a string array of node URIs and the childNodes flag. Returns the
     * GetNodesXmlResult element as parsed by that type's own fromXML, or null if it is absent.
     */
    public GetNodesXmlResponseGetNodesXmlResult getNodesXml(final String[] nodeUris, final boolean childNodes) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetNodesXml", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                // The conditional assigns the cache and uses it in one expression, so calls after
                // the first skip classForName. baseArrayToXML receives that class as the element
                // type of nodeUris.
                XMLStreamWriterHelper.baseArrayToXML(writer, "nodeUris", stringClass == null ? stringClass = ClassificationSoapStub.classForName("java.lang.String") : stringClass, nodeUris);
                XMLStreamWriterHelper.toXML(writer, "childNodes", childNodes);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetNodesXmlResult")) {
                            GetNodesXmlResponseGetNodesXmlResult _ret2 = new GetNodesXmlResponseGetNodesXmlResult();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (GetNodesXmlResponseGetNodesXmlResult)_ret.value;
    }

    /**
     * Sends CreateNode with the new node's name and its parent's URI. Returns the text of
     * CreateNodeResult as a plain string, or null if that element is absent.
     */
    public String createNode(final String nodeName, final String parentNodeUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("CreateNode", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "nodeName", nodeName);
                XMLStreamWriterHelper.toXML(writer, "parentNodeUri", parentNodeUri);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        // getElementText reads the element's whole text and leaves the reader on
                        // its end tag. It throws if the element contains child elements.
                        if (reader.getLocalName().equalsIgnoreCase("CreateNodeResult"))
                            _ret.value = reader.getElementText();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (String)_ret.value;
    }

    /**
     * Sends RenameNode with the node URI and its new name; the reply is read through and nothing
     * is returned.
     */
    public void renameNode(final String nodeUri, final String newNodeName) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("RenameNode", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
                XMLStreamWriterHelper.toXML(writer, "newNodeName", newNodeName);
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends MoveBranch with the node and its new parent URI; as with renameNode, the reply content
     * is discarded.
     */
    public void moveBranch(final String nodeUri, final String newParentNodeUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("MoveBranch", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
                XMLStreamWriterHelper.toXML(writer, "newParentNodeUri", newParentNodeUri);
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends ReorderNode. The stub passes moveBy through unchanged, negative values included, and
     * performs no range check.
     */
    public void reorderNode(final String nodeUri, final int moveBy) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("ReorderNode", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
                XMLStreamWriterHelper.toXML(writer, "moveBy", moveBy);
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends DeleteBranches with the URIs to remove and reclassifyUri. The array is written with
     * the same cached String class that getNodesXml uses.
     */
    public void deleteBranches(final String[] nodeUris, final String reclassifyUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("DeleteBranches", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.baseArrayToXML(writer, "nodeUris", stringClass == null ? stringClass = ClassificationSoapStub.classForName("java.lang.String") : stringClass, nodeUris);
                XMLStreamWriterHelper.toXML(writer, "reclassifyUri", reclassifyUri);
            }
        });
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        String localName = reader.getLocalName();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    /**
     * Sends GetDeletedNodesXml with a project URI and a Calendar cutoff, which is written through
     * the helper's Calendar overload. Returns the parsed GetDeletedNodesXmlResult, or null.
     */
    public GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getDeletedNodesXml(final String projectUri, final Calendar since) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetDeletedNodesXml", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
                XMLStreamWriterHelper.toXML(writer, "since", since);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetDeletedNodesXmlResult")) {
                            GetDeletedNodesXmlResponseGetDeletedNodesXmlResult _ret2 = new GetDeletedNodesXmlResponseGetDeletedNodesXmlResult();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (GetDeletedNodesXmlResponseGetDeletedNodesXmlResult)_ret.value;
    }

    /**
     * Sends GetNode for one URI and returns the NodeInfo from GetNodeResult, or null if that
     * element is missing.
     */
    public NodeInfo getNode(final String nodeUri) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetNode", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetNodeResult")) {
                            NodeInfo _ret2 = new NodeInfo();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (NodeInfo)_ret.value;
    }

    /**
     * Same flow as getNode, but identifies the node by its path and reads GetNodeFromPathResult.
     */
    public NodeInfo getNodeFromPath(final String nodePath) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetNodeFromPath", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "nodePath", nodePath);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        if (reader.getLocalName().equalsIgnoreCase("GetNodeFromPathResult")) {
                            NodeInfo _ret2 = new NodeInfo();
                            _ret2.fromXML(reader);
                            _ret.value = _ret2;
                        }
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (NodeInfo)_ret.value;
    }

    /**
     * Sends GetChangedNodes with the starting sequence id. Returns the result element's text
     * unparsed, as one string, or null when the element is absent.
     */
    public String getChangedNodes(final int firstSequenceId) throws TransportException, SOAPFault {
        SOAPRequest soapRequest = createSOAPRequest("GetChangedNodes", new SOAPRequestStreamWriter() {
            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "firstSequenceId", firstSequenceId);
            }
        });
        final ObjectHolder _ret = new ObjectHolder();
        executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
            public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
                while (true) {
                    int eventType = reader.next();
                    if (eventType == XMLStreamReader.START_ELEMENT) {
                        // As in createNode, the text is read in one call, and the reader ends up
                        // on the result's end tag without breaking the loop.
                        if (reader.getLocalName().equalsIgnoreCase("GetChangedNodesResult"))
                            _ret.value = reader.getElementText();
                    }
                    if (eventType == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
        return (String)_ret.value;
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError, keeping the original as its cause, so the method can be called inside
     * an expression without a try block. java.lang.String, the only name passed here, is always
     * loadable.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, hence the cast back to NoClassDefFoundError before
            // throwing.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
