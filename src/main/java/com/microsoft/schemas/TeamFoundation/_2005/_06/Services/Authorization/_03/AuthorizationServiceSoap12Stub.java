/*
 * Client stub that turns each authorization operation into a SOAP call through the Stub12 base
 * class, with one public method per operation. Each method builds a request with
 * createSOAPRequest, giving the operation name and an anonymous writer that emits one child
 * element per argument. It then passes that request to executeSOAPRequest with an anonymous reader
 * that pulls the response with StAX. Readers that produce a value store it in a final
 * ObjectHolder, because the anonymous classes cannot assign the method's locals, and the method
 * casts the holder's value back after the call. Every reader stops at the first END_ELEMENT its
 * outer loop meets, and a result element that never appears leaves the holder null.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Authorization._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.util.PrimitiveArrayHelpers;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * 
 * The Team Foundation Server Authorization Service implements the Team Foundation
 * Server Authorization model as a web service. It provides a full-featured
 * interface to main functionality of the security mechanisms.
 */
public class AuthorizationServiceSoap12Stub extends Stub12 implements AuthorizationServiceSoap {

    /**
     * Hands the endpoint URL and service name to Stub12, through which every request in this class
     * is sent.
     */
    public AuthorizationServiceSoap12Stub(java.net.URL endpointURL, QName serviceName) {
        super(endpointURL, serviceName);
    }

    /**
     * Same as the two-argument constructor, but also hands a Commons HttpClient to Stub12, for
     * callers that supply their own HTTP client.
     */
    public AuthorizationServiceSoap12Stub(org.apache.commons.httpclient.HttpClient httpClient, java.net.URL endpointURL, QName serviceName) {
        super(httpClient, endpointURL, serviceName);
    }

    
	/**
	 * 
	 * The RegisterObject method registers a security object with the Team Foundation
	 * Server security model.
	 */
    public void registerObject(final String objectId, final String objectClassId, final String projectUri, final String parentObjectId) 
	throws TransportException, SOAPFault
	{
		// Arguments are written in the order the writer lists them: objectId, objectClassId,
		// projectUri, then parentObjectId, each as a child element of the RegisterObject request
		// named after the parameter.
		executeSOAPRequest(
			createSOAPRequest(
				"RegisterObject",
				new SOAPRequestStreamWriter() {
				// Runs when the request body is serialized; the anonymous class reads the
				// enclosing method's parameters, which is why they are declared final.
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					XMLStreamWriterHelper.toXML(writer, "objectClassId", objectClassId);
					XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
					XMLStreamWriterHelper.toXML(writer, "parentObjectId", parentObjectId);
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						// No result is expected, so events are consumed until the first
						// END_ELEMENT, whatever element it closes, and start tags met before it
						// are passed over without reading their content.
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
	
	/**
	 * 
	 * The UnregisterObject method unregisters a security object with the Team
	 * Foundation Server security model.
	 */
    public void unregisterObject(final String objectId) 
	throws TransportException, SOAPFault
	{
		// Sends only objectId; the response is drained the same way as in registerObject.
		executeSOAPRequest(
			createSOAPRequest(
				"UnregisterObject",
				new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
	
	/**
	 * 
	 * The ResetInheritance method resets the access control list for the specified
	 * object with the Team Foundation Server security model. The access control
	 * list is set to inherit from the specified parent object.
	 */
    public void resetInheritance(final String objectId, final String parentObejctId) 
	throws TransportException, SOAPFault
	{
		// The element names are string literals independent of the Java parameter names, so they
		// must be kept matching the names the service expects when editing.
		executeSOAPRequest(
			createSOAPRequest(
				"ResetInheritance",
				new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					XMLStreamWriterHelper.toXML(writer, "parentObejctId", parentObejctId);
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
	
	/**
	 * 
	 * The GetObjectClass method returns the security object class of an object
	 * registered with Team Foundation Server.
	 */
    public String getObjectClass(final String objectId) 
	throws TransportException, SOAPFault
	{
		// Value-returning operations build the request first and then run it with a reader that
		// captures the result.
		SOAPRequest req = createSOAPRequest(
			"GetObjectClass",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					
			}
		}
		);

		// ObjectHolder gives the anonymous reader somewhere to put the result, since it cannot
		// assign a local of this method; value stays null until a matching result element is read.
		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							// Only the local name is compared, ignoring case and namespace; any
							// other start tag before the result is passed over.
							if (localname.equalsIgnoreCase("GetObjectClassResult")) {
								
								// getElementText returns the element's text and leaves the reader
								// on its end tag, but state still holds START_ELEMENT, so the
								// check below does not break here; the next call to next() moves
								// past that end tag.
								ret.value = reader.getElementText();
								
							}
							
						}
						
						// The first end tag reached by next() after the result stops the loop; if
						// an end tag comes before GetObjectClassResult, the method returns null.
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		// The value is the String from getElementText, or null when no result element was seen.
		return (String) ret.value;
	}
	
	/**
	 * 
	 * The ListObjectClasses method returns a list of all object classes that can be
	 * applied to objects within the security model.
	 */
    public String[] listObjectClasses() 
	throws TransportException, SOAPFault
	{
		// No arguments are written for this operation; null is passed in place of a request
		// writer.
		SOAPRequest req = createSOAPRequest(
			"ListObjectClasses", 
			null
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							if (localname.equalsIgnoreCase("ListObjectClassesResult")) {
								
								// Items are collected into a list because their count is not known
								// until the closing tag of the result is reached.
								java.util.List list = new java.util.ArrayList();
								String item = null;
								while (true) {
									// nextTag skips whitespace between items and lands on the next
									// item's start tag or on the result's end tag; non-whitespace
									// text between items makes it throw XMLStreamException.
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										localname = reader.getLocalName();
										// Each item's text goes through stringFromXML, unlike
										// GetObjectClass, which returns the raw element text; any
										// child element name is accepted as an item.
										item = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
										list.add(item);
									}
									// After getElementText the reader sits on the item's end tag
									// while istate is still START_ELEMENT, so only the result's
									// own end tag, reached by a later nextTag, ends the loop.
									// Example: a result holding string children "a" and "b" gives
									// {"a","b"}.
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								// An empty result element gives a zero-length array rather than
								// null; null is returned only when the result element is absent.
								ret.value = list.toArray(new String[0]);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (String[]) ret.value;
	}
	
	/**
	 * 
	 * The ListObjectClassActions method lists all permissions that can be applied to
	 * the specified object class.
	 */
    public String[] listObjectClassActions(final String objectClassId) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"ListObjectClassActions",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				// The class id is the only argument; the response is parsed the same way as in
				// listObjectClasses.
				XMLStreamWriterHelper.toXML(writer, "objectClassId", objectClassId);
					
			}
		}
		);

		// The holder is local to this call, so each call gets its own result slot.
		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							// The expected result name is the operation name with Result appended;
							// a response whose result is named otherwise makes the method return
							// null.
							if (localname.equalsIgnoreCase("ListObjectClassActionsResult")) {
								
								java.util.List list = new java.util.ArrayList();
								String item = null;
								while (true) {
									// Same item loop as listObjectClasses: each child's text
									// becomes one array entry, in document order.
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										localname = reader.getLocalName();
										item = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								ret.value = list.toArray(new String[0]);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (String[]) ret.value;
	}
	
	/**
	 * 
	 * The ListLocalizedActionNames method returns the localized display names of an
	 * action name cast to the localized language.
	 */
    public String[] listLocalizedActionNames(final String objectClassId, final String[] actionId) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"ListLocalizedActionNames",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				XMLStreamWriterHelper.toXML(writer, "objectClassId", objectClassId);
				// baseArrayToXML writes the whole actionId array under the name actionId after the
				// single objectClassId element.
				XMLStreamWriterHelper.baseArrayToXML(writer, "actionId", String.class, actionId);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							// Names are returned in the order the service sends them; this code
							// does no pairing with the actionId entries it sent.
							if (localname.equalsIgnoreCase("ListLocalizedActionNamesResult")) {
								
								java.util.List list = new java.util.ArrayList();
								String item = null;
								while (true) {
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										localname = reader.getLocalName();
										item = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								ret.value = list.toArray(new String[0]);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (String[]) ret.value;
	}
	
	/**
	 * 
	 * The AddAccessControlEntry method adds an access control entry to the access
	 * control list for the specified object with the Team Foundation Server
	 * security model.
	 */
    public void addAccessControlEntry(final String objectId, final AccessControlEntry ace) 
	throws TransportException, SOAPFault
	{
		// Sends objectId followed by the serialized entry, then drains the empty response.
		executeSOAPRequest(
			createSOAPRequest(
				"AddAccessControlEntry",
				new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					// A null ace writes no ace element at all rather than an empty one, so the
					// request then carries only objectId.
					if (ace != null)
						ace.toXML(writer, "ace");
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						// Drained like the other void operations: reading stops at the first end
						// tag.
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
	
	/**
	 * 
	 * The RemoveAccessControlEntry method removes an access control entry from the
	 * access control list for the specified object with the Team Foundation Server
	 * security model.
	 */
    public void removeAccessControlEntry(final String objectId, final AccessControlEntry ace) 
	throws TransportException, SOAPFault
	{
		executeSOAPRequest(
			createSOAPRequest(
				"RemoveAccessControlEntry",
				new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					// Same rule as addAccessControlEntry: a null entry is left out of the request
					// entirely.
					if (ace != null)
						ace.toXML(writer, "ace");
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
	
	/**
	 * 
	 * The GetChangedAccessControlEntries method lists the updates made to access
	 * control entries as an XML string.
	 */
    public String getChangedAccessControlEntries(final int sequence_id) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"GetChangedAccessControlEntries",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				// sequence_id is an int and is written through the int overload of toXML, so there
				// is no null case for it.
				XMLStreamWriterHelper.toXML(writer, "sequence_id", sequence_id);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							if (localname.equalsIgnoreCase("GetChangedAccessControlEntriesResult")) {
								
								// The result is returned as raw element text without further
								// parsing; getElementText throws XMLStreamException if the result
								// element contains child elements, so any XML it carries must
								// arrive as escaped text.
								ret.value = reader.getElementText();
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (String) ret.value;
	}
	
	/**
	 * 
	 * The ReplaceAccessControlList method replaces the access control list for the
	 * specified object with the Team Foundation Server security model.
	 */
    public void replaceAccessControlList(final String objectId, final AccessControlEntry[] acl) 
	throws TransportException, SOAPFault
	{
		executeSOAPRequest(
			createSOAPRequest(
				"ReplaceAccessControlList",
				new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					// A null or empty array writes no acl element at all, so no empty wrapper is
					// sent.
					if (acl != null && acl.length > 0) {
						// The start and end calls must stay paired around the loop, or every
						// element written after this one would end up nested inside acl.
						writer.writeStartElement("acl");
						for (int i = 0; i < acl.length; i++) {
							// Null slots are skipped, so {a, null, b} writes two
							// AccessControlEntry children and the service receives a list of two.
							if (acl[i] != null)
								acl[i].toXML(writer, "AccessControlEntry");
						}
						writer.writeEndElement();
					}
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
	
	/**
	 * 
	 * The ReadAccessControlLists method reads the access control lists for multiple
	 * security objects, returned in the form of a two-dimensional array.
	 */
    public AccessControlEntry[][] readAccessControlLists(final String[] objectId) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"ReadAccessControlLists",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				// All object ids go in one request; the reply holds one nested list per object.
				XMLStreamWriterHelper.baseArrayToXML(writer, "objectId", String.class, objectId);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							if (localname.equalsIgnoreCase("ReadAccessControlListsResult")) {
								
								// Two nested loops: the outer one walks one child per object, the
								// inner one walks the entries inside that child.
								java.util.List list = new java.util.ArrayList();
								AccessControlEntry[] item = null;
								while (true) {
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										
												// A fresh list per object keeps each object's
												// entries apart; an object with no entries gives a
												// zero-length row, not null.
												java.util.List list1 = new java.util.ArrayList();
												AccessControlEntry item1 = null;
												while (true) {
													// Each start tag met here is parsed as one
													// AccessControlEntry; for the next nextTag to reach
													// the following entry or the row's end tag, fromXML
													// must consume the entry through its end tag.
													int istate1 = reader.nextTag();
													if (istate1 == XMLStreamConstants.START_ELEMENT) {
														item1 = new AccessControlEntry();
														item1.fromXML(reader);
														list1.add(item1);
													}
													// This end tag closes the current row, not the whole
													// result; the outer nextTag then moves to the next
													// row or to the result's end tag.
													if (istate1 == XMLStreamConstants.END_ELEMENT)
														break;
												}
												item = (AccessControlEntry[]) list1.toArray(new AccessControlEntry[0]);
											
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								// Example: a result with rows [e1, e2] and [] gives an array of
								// length 2 whose second element has length 0.
								ret.value = list.toArray(new AccessControlEntry[0][]);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (AccessControlEntry[][]) ret.value;
	}
	
	/**
	 * 
	 * The ReadAccessControlList method reads the access control list for a single
	 * security object.
	 */
    public AccessControlEntry[] readAccessControlList(final String objectId) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"ReadAccessControlList",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				// Single-object form of readAccessControlLists: the result is one flat list of
				// entries rather than one row per object.
				XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							if (localname.equalsIgnoreCase("ReadAccessControlListResult")) {
								
								java.util.List list = new java.util.ArrayList();
								AccessControlEntry item = null;
								while (true) {
									int istate = reader.nextTag();
									// Each child of the result is parsed as one entry through
									// fromXML, with the same need for fromXML to leave the reader
									// at the entry's end tag.
									if (istate == XMLStreamConstants.START_ELEMENT) {
										item = new AccessControlEntry();
										item.fromXML(reader);
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								ret.value = (AccessControlEntry[]) list.toArray(new AccessControlEntry[0]);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (AccessControlEntry[]) ret.value;
	}
	
	/**
	 * 
	 * The IsPermittedByObjectList method checks if an arbitrary security object is
	 * allowed access by a provided action with the user in the provided permission
	 * set.
	 */
    public boolean[] isPermittedByObjectList(final String[] objectId, final String actionId, final String userSid) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"IsPermittedByObjectList",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				// The object ids are sent as an array while actionId and userSid are single
				// values, so one answer is expected per object id.
				XMLStreamWriterHelper.baseArrayToXML(writer, "objectId", String.class, objectId);
				XMLStreamWriterHelper.toXML(writer, "actionId", actionId);
				XMLStreamWriterHelper.toXML(writer, "userSid", userSid);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							// Matched by local name only, ignoring case, as with the other list
							// results.
							if (localname.equalsIgnoreCase("IsPermittedByObjectListResult")) {
								
								java.util.List list = new java.util.ArrayList();
								Boolean item = null;
								while (true) {
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										localname = reader.getLocalName();
										// Each item's text is parsed by booleanFromXML and boxed,
										// because the list holds objects until the final
										// conversion.
										item = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								// PrimitiveArrayHelpers turns the list of Boolean into a primitive
								// array; the cast expects it to return boolean[] when given
								// boolean.class. An empty result gives a zero-length array, a
								// missing one leaves null.
								ret.value = (boolean[]) PrimitiveArrayHelpers.toArray(list, boolean.class);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (boolean[]) ret.value;
	}
	
	/**
	 * 
	 * The IsPermittedByActionList method checks if an arbitrary security object is
	 * allowed access by arbitrary actions with the user in the provided permission
	 * set.
	 */
    public boolean[] isPermittedByActionList(final String objectId, final String[] actionId, final String userSid) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"IsPermittedByActionList",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
				// Here the action ids form the array; the reply is kept in the order received,
				// with no pairing against actionId done by this code.
				XMLStreamWriterHelper.baseArrayToXML(writer, "actionId", String.class, actionId);
				XMLStreamWriterHelper.toXML(writer, "userSid", userSid);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							if (localname.equalsIgnoreCase("IsPermittedByActionListResult")) {
								
								java.util.List list = new java.util.ArrayList();
								Boolean item = null;
								while (true) {
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										localname = reader.getLocalName();
										item = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								// Same conversion as in isPermittedByObjectList: boxed values
								// become a boolean[] in response order.
								ret.value = (boolean[]) PrimitiveArrayHelpers.toArray(list, boolean.class);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (boolean[]) ret.value;
	}
	
	/**
	 * 
	 * The IsPermittedBySidList method checks if an arbitrary security object is
	 * allowed access by various users by an arbitrary action.
	 */
    public boolean[] isPermittedBySidList(final String objectId, final String actionId, final String[] userSid) 
	throws TransportException, SOAPFault
	{
		SOAPRequest req = createSOAPRequest(
			"IsPermittedBySidList",
			new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
				throws XMLStreamException, java.io.IOException {
					
				XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
				XMLStreamWriterHelper.toXML(writer, "actionId", actionId);
				// The array argument is userSid here; the reply is parsed exactly as in the other
				// two isPermitted methods.
				XMLStreamWriterHelper.baseArrayToXML(writer, "userSid", String.class, userSid);
					
			}
		}
		);

		final ObjectHolder ret = new ObjectHolder();		
		executeSOAPRequest(req,
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
									
					while (true) {
						int state = reader.next();
														
						if (state == XMLStreamConstants.START_ELEMENT) {
							String localname = reader.getLocalName();
							if (localname.equalsIgnoreCase("IsPermittedBySidListResult")) {
								
								java.util.List list = new java.util.ArrayList();
								Boolean item = null;
								while (true) {
									int istate = reader.nextTag();
									if (istate == XMLStreamConstants.START_ELEMENT) {
										localname = reader.getLocalName();
										item = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
										list.add(item);
									}
									if (istate == XMLStreamConstants.END_ELEMENT)
										break;
								}
								ret.value = (boolean[]) PrimitiveArrayHelpers.toArray(list, boolean.class);
								
							}
							
						}
						
						if (state == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			
		return (boolean[]) ret.value;
	}
	
	/**
	 * 
	 * The CheckPermission method throws an exception if an access is denied for
	 * the provided security object and action.
	 */
    public void checkPermission(final String objectId, final String actionId) 
	throws TransportException, SOAPFault
	{
		executeSOAPRequest(
			createSOAPRequest(
				"CheckPermission",
				new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outs)
					throws XMLStreamException, java.io.IOException {
						
					// Only objectId and actionId are sent; unlike the isPermitted methods, no user
					// sid is written.
					XMLStreamWriterHelper.toXML(writer, "objectId", objectId);
					XMLStreamWriterHelper.toXML(writer, "actionId", actionId);
						
				}
			}
			),
			new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream ins)
					throws XMLStreamException, java.io.IOException {
						// This reader never inspects content and the method returns nothing, so a
						// denial can reach the caller only as an exception raised outside this
						// reader, such as the declared SOAPFault.
						while (true) {
							int state = reader.next();
							if (state == XMLStreamConstants.START_ELEMENT) {
								String localname = reader.getLocalName();
									
							}
								
							if (state == XMLStreamConstants.END_ELEMENT) {						
								break;
							}
						}
						
				}
			}
			);
	}
}
