/*
 * Provides a client for a remote classification service, with one method per operation that sends
 * a request and returns the parsed reply. Each method first builds a request with
 * createSOAPRequest, giving an operation name and an anonymous writer that streams the parameters
 * as XML elements. It then calls executeSOAPRequest with an anonymous reader that pulls StAX
 * events from the reply and copies matching elements into a holder or into the caller's
 * out-parameters. The anonymous classes can only capture final locals, so results leave them
 * through a mutable ObjectHolder or through the caller's own holders. Parsing matches local names
 * only, ignoring case and namespace, and a missing result element leaves the return value null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.holders.ArrayOfProjectPropertyHolder;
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

public class ClassificationSoap12Stub extends Stub12 implements ClassificationSoap {
   
    /**
     * Builds a stub bound to the given endpoint and service name, leaving the transport set-up to
     * the base class.
     */
    public ClassificationSoap12Stub(java.net.URL endpointURL, QName  serviceName){
		super(endpointURL, serviceName);    
    }

    /**
     * Same as the other constructor, but hands the caller's HttpClient to the base class so
     * connections can be configured or shared outside this stub.
     */
    public ClassificationSoap12Stub(org.apache.commons.httpclient.HttpClient client, java.net.URL endpointURL, QName  serviceName){
		super(client, endpointURL, serviceName);    
    }
    
	/**
	 * Sends projectName and, when present, structure, then returns the ProjectInfo parsed from the
	 * CreateProjectResult element, or null if the reply has no such element.
	 */
	public ProjectInfo createProject(final java.lang.String projectName, final CreateProjectStructure structure) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("CreateProject",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectName", projectName);
					// The structure element is left out entirely when structure is null, rather
					// than being written as an empty element.
					if (structure != null) structure.toXML(writer, "structure");
				}
			});
			
		// The anonymous reader below cannot assign to a local variable of this method, so the
		// parsed result is passed out through this holder and cast on return.
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		// Reads events until the first END_ELEMENT that this loop itself receives from
	        		// next(). Content consumed inside a branch, such as by fromXML, is never
	        		// tested here, so the break normally fires on the end tag of the element that
	        		// encloses the result.
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				// The match ignores case and namespace, so for example a reply element
	        				// named createprojectresult in any namespace is still parsed as the
	        				// result.
	        				if (localName.equalsIgnoreCase("CreateProjectResult")) {
	        					ProjectInfo val = new ProjectInfo();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			// Uses the event type saved before the branch above, not the reader's
	        			// current position. If fromXML ends on the result's own end tag, that does
	        			// not stop the loop; the next call to next() moves past it.
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    // Null when no CreateProjectResult element was found, so callers must handle a null
	    // project.
	    return (ProjectInfo) _ret.value;
    }


	/**
	 * Sends projectUri and returns nothing. The reply is read only to move the stream past its
	 * content; no element in it is used.
	 */
	public void deleteProject(final java.lang.String projectUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("DeleteProject",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		// The reply body is skipped event by event until the first end tag. An empty
	        		// response element ends the loop on the first END_ELEMENT event that follows
	        		// its start.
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
	 * Returns its results through the four holders the caller passes in, not through a return
	 * value. A holder whose element is absent from the reply keeps whatever value the caller
	 * placed in it beforehand.
	 */
	public void getProjectProperties(final java.lang.String projectUri, final StringHolder name, final StringHolder state, final IntHolder templateId, final ArrayOfProjectPropertyHolder properties) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetProjectProperties",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		// The branches below consume each child element completely. For name, state
	        		// and templateId, getElementText leaves the reader on that child's end tag.
	        		// The saved eventType is still START_ELEMENT, so the loop does not break
	        		// there. It ends only when next() reaches the end tag of the enclosing
	        		// element.
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				// templateId text is converted by XMLStreamReaderHelper.intFromXML.
	        				// The other scalar fields are stored as raw element text.
	        				if (localName.equalsIgnoreCase("name")) 
	        					name.value = reader.getElementText();
	        				else if (localName.equalsIgnoreCase("state")) 
	        					state.value = reader.getElementText();
	        				else if (localName.equalsIgnoreCase("templateId")) 
	        					templateId.value = XMLStreamReaderHelper.intFromXML(reader.getElementText());
	        				else if (localName.equalsIgnoreCase("properties")) {
	        					// Collects ProjectProperty entries in order. An empty properties
	        					// element yields a zero-length array, not null.
	        					List array = new ArrayList();
			                    while (true) {
			                    	// nextTag skips whitespace and comments between entries, and
			                    	// throws if it meets other text, so mixed content inside
			                    	// properties fails the call with an XMLStreamException.
			                    	int arrayEventType = reader.nextTag();
			                            
			                        if (arrayEventType == XMLStreamReader.START_ELEMENT) {
			                        	ProjectProperty val = new ProjectProperty();
										val.fromXML(reader);
										array.add(val);
			                        }
			                            
			                        // Expects each fromXML call to consume its element through its
			                        // end tag. The first END_ELEMENT returned here is then the
			                        // properties closing tag. For example, a list of three entries
			                        // gives three START_ELEMENT events and then this break.
			                        if (arrayEventType == XMLStreamReader.END_ELEMENT)
			                        	break;
			                    }
			                    // The typed empty array argument makes toArray return a
			                    // ProjectProperty[] sized to the list, for example length 3 for
			                    // three entries.
			                    properties.value = (ProjectProperty[]) array.toArray(new ProjectProperty[0]);
			                }
	        			} 
			                
	        			// Reached only on end tags returned by the outer next() call. End tags
	        			// consumed inside the properties loop never trigger this check.
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    
	}


	/**
	 * Sends projectUri, state and an optional list of properties. Any reply content is skipped
	 * without being read into a result.
	 */
	public void updateProjectProperties(final java.lang.String projectUri, final java.lang.String state, final ProjectProperty[] properties) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("UpdateProjectProperties",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
					XMLStreamWriterHelper.toXML(writer, "state", state);
					// A null or empty properties array writes no properties element at all, so the
					// request cannot distinguish "no change" from "empty list".
					if (properties != null && properties.length > 0) {
						writer.writeStartElement("properties");
						for (int count1 = 0; count1 < properties.length; ++count1) {
							// Null entries are skipped silently. For example, [a, null, b] writes
							// two ProjectProperty children.
							if (properties[count1] != null)
								properties[count1].toXML(writer, "ProjectProperty");
						}
						writer.writeEndElement();
					}
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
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
	 * Looks a project up by URI and returns the ProjectInfo from GetProjectResult, parsed the same
	 * way as in createProject.
	 */
	public ProjectInfo getProject(final java.lang.String projectUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetProject",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("GetProjectResult")) {
	        					ProjectInfo val = new ProjectInfo();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    // Null if the reply carried no GetProjectResult element.
	    return (ProjectInfo) _ret.value;
    }


	/**
	 * Looks a project up by name instead of URI. The reply is parsed exactly as in getProject, but
	 * from the GetProjectFromNameResult element.
	 */
	public ProjectInfo getProjectFromName(final java.lang.String projectName) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetProjectFromName",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectName", projectName);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("GetProjectFromNameResult")) {
	        					ProjectInfo val = new ProjectInfo();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (ProjectInfo) _ret.value;
    }


	/**
	 * Returns every project listed in ListProjectsResult as an array, in the order the reply lists
	 * them.
	 */
	public ProjectInfo[] listProjects() throws TransportException, SOAPFault {
        
		// No request writer is supplied, so this class writes no parameter elements for this
		// operation.
		SOAPRequest _request = createSOAPRequest("ListProjects", null);
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				// The whole array is built inside this branch, so _ret only receives a
	        				// value when the result element exists. With no result element the
	        				// method returns null, while an empty result element gives a
	        				// zero-length array.
	        				if (localName.equalsIgnoreCase("ListProjectsResult")) {
	        					List array = new ArrayList();
			                    while (true) {
			                    	// Walks the child elements of the result. Each START_ELEMENT
			                    	// is parsed as one ProjectInfo whatever its name, and the
			                    	// result's closing tag ends the walk.
			                    	int arrayEventType = reader.nextTag();
			                            
			                        if (arrayEventType == XMLStreamReader.START_ELEMENT) {
			                        	ProjectInfo val = new ProjectInfo();
										val.fromXML(reader);
										array.add(val);
			                        }
			                            
			                        if (arrayEventType == XMLStreamReader.END_ELEMENT)
			                        	break;
			                    }
			                    // For example, a result holding two project elements produces a
			                    // ProjectInfo[] of length 2.
			                    _ret.value = (ProjectInfo[]) array.toArray(new ProjectInfo[0]);
			                }
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    // The cast is to the array type set above, or to null when nothing was set.
	    return (ProjectInfo[]) _ret.value;
    }


	/**
	 * Mirrors listProjects but for the ListAllProjects operation, reading ProjectInfo entries from
	 * ListAllProjectsResult. It has the same rule: null when the result element is missing, empty
	 * when it has no children.
	 */
	public ProjectInfo[] listAllProjects() throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("ListAllProjects", null);
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("ListAllProjectsResult")) {
	        					List array = new ArrayList();
			                    while (true) {
			                    	int arrayEventType = reader.nextTag();
			                            
			                        if (arrayEventType == XMLStreamReader.START_ELEMENT) {
			                        	ProjectInfo val = new ProjectInfo();
										val.fromXML(reader);
										array.add(val);
			                        }
			                            
			                        if (arrayEventType == XMLStreamReader.END_ELEMENT)
			                        	break;
			                    }
			                    _ret.value = (ProjectInfo[]) array.toArray(new ProjectInfo[0]);
			                }
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (ProjectInfo[]) _ret.value;
    }


	/**
	 * Sends projectUri and returns the NodeInfo entries of ListStructuresResult, using the same
	 * array-collecting loop as listProjects.
	 */
	public NodeInfo[] listStructures(final java.lang.String projectUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("ListStructures",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("ListStructuresResult")) {
	        					List array = new ArrayList();
			                    while (true) {
			                    	int arrayEventType = reader.nextTag();
			                            
			                        if (arrayEventType == XMLStreamReader.START_ELEMENT) {
			                        	NodeInfo val = new NodeInfo();
										val.fromXML(reader);
										array.add(val);
			                        }
			                            
			                        if (arrayEventType == XMLStreamReader.END_ELEMENT)
			                        	break;
			                    }
			                    _ret.value = (NodeInfo[]) array.toArray(new NodeInfo[0]);
			                }
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (NodeInfo[]) _ret.value;
    }


	/**
	 * Sends a list of node URIs and a childNodes flag, and returns the GetNodesXmlResult element
	 * parsed into its wrapper type.
	 */
	public GetNodesXmlResponseGetNodesXmlResult getNodesXml(final java.lang.String[] nodeUris, final boolean childNodes) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetNodesXml",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					// The element class passed to baseArrayToXML is looked up once and then kept
					// in the static stringClass field, so later requests skip the Class.forName
					// call.
					XMLStreamWriterHelper.baseArrayToXML(writer, "nodeUris", (stringClass == null) ? stringClass = classForName("java.lang.String") : stringClass, nodeUris);
					XMLStreamWriterHelper.toXML(writer, "childNodes", childNodes);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("GetNodesXmlResult")) {
	        					GetNodesXmlResponseGetNodesXmlResult val = new GetNodesXmlResponseGetNodesXmlResult();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (GetNodesXmlResponseGetNodesXmlResult) _ret.value;
    }


	/**
	 * Sends a node name and its parent URI, and returns the text content of CreateNodeResult.
	 */
	public java.lang.String createNode(final java.lang.String nodeName, final java.lang.String parentNodeUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("CreateNode",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "nodeName", nodeName);
					XMLStreamWriterHelper.toXML(writer, "parentNodeUri", parentNodeUri);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("CreateNodeResult")) {
	        					// getElementText returns the element's full text and leaves the
	        					// reader on its end tag. An empty element therefore gives an empty
	        					// string, while a missing element leaves the result null.
	        					String val = null;
								val = reader.getElementText();
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (java.lang.String) _ret.value;
    }


	/**
	 * Sends nodeUri and newNodeName. Any reply content is skipped without producing a result.
	 */
	public void renameNode(final java.lang.String nodeUri, final java.lang.String newNodeName) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("RenameNode",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
					XMLStreamWriterHelper.toXML(writer, "newNodeName", newNodeName);
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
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
	 * Sends nodeUri and newParentNodeUri. The reply body is skipped up to its first end tag.
	 */
	public void moveBranch(final java.lang.String nodeUri, final java.lang.String newParentNodeUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("MoveBranch",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
					XMLStreamWriterHelper.toXML(writer, "newParentNodeUri", newParentNodeUri);
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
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
	 * Sends nodeUri and the signed int moveBy, and reads no result from the reply.
	 */
	public void reorderNode(final java.lang.String nodeUri, final int moveBy) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("ReorderNode",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
					// Written through the int overload of XMLStreamWriterHelper.toXML, which
					// handles converting the number to text.
					XMLStreamWriterHelper.toXML(writer, "moveBy", moveBy);
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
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
	 * Sends an array of node URIs and reclassifyUri, and discards any reply content.
	 */
	public void deleteBranches(final java.lang.String[] nodeUris, final java.lang.String reclassifyUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("DeleteBranches",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					// Serialises nodeUris the same way as getNodesXml, sharing the cached
					// stringClass.
					XMLStreamWriterHelper.baseArrayToXML(writer, "nodeUris", (stringClass == null) ? stringClass = classForName("java.lang.String") : stringClass, nodeUris);
					XMLStreamWriterHelper.toXML(writer, "reclassifyUri", reclassifyUri);
				}
			});
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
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
	 * Sends projectUri and the since Calendar, and returns the GetDeletedNodesXmlResult element
	 * parsed into its wrapper type, or null if that element is absent.
	 */
	public GetDeletedNodesXmlResponseGetDeletedNodesXmlResult getDeletedNodesXml(final java.lang.String projectUri, final Calendar since) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetDeletedNodesXml",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
					// The Calendar goes through the Calendar overload of the helper, which decides
					// its text form.
					XMLStreamWriterHelper.toXML(writer, "since", since);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("GetDeletedNodesXmlResult")) {
	        					GetDeletedNodesXmlResponseGetDeletedNodesXmlResult val = new GetDeletedNodesXmlResponseGetDeletedNodesXmlResult();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (GetDeletedNodesXmlResponseGetDeletedNodesXmlResult) _ret.value;
    }


	/**
	 * Sends nodeUri and returns the NodeInfo parsed from GetNodeResult, or null if that element is
	 * absent.
	 */
	public NodeInfo getNode(final java.lang.String nodeUri) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetNode",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "nodeUri", nodeUri);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("GetNodeResult")) {
	        					NodeInfo val = new NodeInfo();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (NodeInfo) _ret.value;
    }


	/**
	 * Looks a node up by path instead of URI. The reply is parsed as in getNode, but from
	 * GetNodeFromPathResult.
	 */
	public NodeInfo getNodeFromPath(final java.lang.String nodePath) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetNodeFromPath",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "nodePath", nodePath);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				if (localName.equalsIgnoreCase("GetNodeFromPathResult")) {
	        					NodeInfo val = new NodeInfo();
								val.fromXML(reader);
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (NodeInfo) _ret.value;
    }


	/**
	 * Sends the int firstSequenceId and returns the raw text of GetChangedNodesResult as a single
	 * string, without parsing it further.
	 */
	public java.lang.String getChangedNodes(final int firstSequenceId) throws TransportException, SOAPFault {
        
		SOAPRequest _request = createSOAPRequest("GetChangedNodes",
			new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream out) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "firstSequenceId", firstSequenceId);
				}
			});
			
		final ObjectHolder _ret = new ObjectHolder();
		
	    executeSOAPRequest(_request,
        	new SOAPResponseStreamReader() {
	        	public void readSOAPResponse(XMLStreamReader reader, InputStream in) throws XMLStreamException, IOException {
	        		while (true) {
	        			int eventType = reader.next();
			                
	        			if (eventType == XMLStreamReader.START_ELEMENT) {
	        				String localName = reader.getLocalName();
	        				// As in createNode, the value is the element's text, so any structure
	        				// inside it comes back unparsed. A missing element makes the method
	        				// return null.
	        				if (localName.equalsIgnoreCase("GetChangedNodesResult")) {
	        					String val = null;
								val = reader.getElementText();
								_ret.value = val;
	        				}
	        			} 
			                
	        			if (eventType == XMLStreamReader.END_ELEMENT)
	        				break;
					}
				}
			});
	    return (java.lang.String) _ret.value;
    }


    /**
     * Cache for the element class used when serialising string arrays. It starts null and is
     * filled on first use by getNodesXml or deleteBranches.
     */
    static Class stringClass;

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into an unchecked
     * error, so the call can sit inside an expression within the writers.
     */
    static Class classForName(String name) {
    	try {
			return Class.forName(name);
		}
    	catch (ClassNotFoundException e) {
			// initCause attaches the original exception, so its message and stack trace are kept
			// as the cause of the thrown NoClassDefFoundError.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
    }
}
