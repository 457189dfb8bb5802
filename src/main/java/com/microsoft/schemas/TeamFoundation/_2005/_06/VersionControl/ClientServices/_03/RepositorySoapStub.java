/*
 * Sends each repository operation of the RepositorySoap interface as a SOAP call and turns the
 * reply back into the interface's value types. Every public method takes the same two steps.
 * First, createSOAPRequest gets the operation name and an anonymous SOAPRequestStreamWriter that
 * writes the parameters as child elements. Then executeSOAPRequest runs that request with an
 * anonymous SOAPResponseStreamReader that walks the reply as StAX events. A single result leaves
 * the reader callback through a final ObjectHolder and is cast on return, while several results
 * are written into the caller's holder arguments. The only shared state is the lazily cached
 * String class used for string arrays.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfChangesetHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfChangesetMergeHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfConflictHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfFailureHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfGetOperationHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfItemHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfItemSecurityHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfLabelResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfPendingSetHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfPermissionChangeHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ArrayOfSecurityChangeHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.CheckinResultHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.holders.ShelvesetHolder;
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

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Every method below calls the inherited createSOAPRequest once and executeSOAPRequest once, so
 * one interface call maps to one SOAP operation. The class keeps no per-call fields, and its only
 * static field is the cached String class, so calls do not pass data to each other through this
 * object.
 */
public class RepositorySoapStub extends Stub11 implements RepositorySoap {

	/**
	 * Hands the endpoint and service name straight to Stub11. Because no HttpClient is passed, the
	 * superclass decides which client carries the calls.
	 */
	public RepositorySoapStub(URL endpoint, QName serviceName) {
		super(endpoint, serviceName);
	}
	
	/**
	 * Same as the two-argument constructor, but passes a caller-supplied HttpClient to Stub11. Any
	 * settings the caller placed on that client apply to the calls made through this stub.
	 */
	public RepositorySoapStub(HttpClient client, URL endpoint, QName serviceName) {
		super(client, endpoint, serviceName);
	}

	/**
	 * Adds a conflict to the given workspace.
	 * 
	 * @param workspaceName Workspace name.
	 * @param ownerName Name of the workspace owner.
	 * @param conflictType Type of conflict to add.
	 * @param itemId Item identifier.
	 * @param versionFrom Version of the changeset
	 * @param pendingChangeId Identifier of the pending change.
	 * @param sourceLocalItem Source local item of the conflict.
	 * @param targetLocalItem Target local item of the conflict.
	 * @param reason Reason code for the conflict.
	 */
	@Override
	public void addConflict(
			final String workspaceName,
			final String ownerName,
			final ConflictType conflictType,
			final int itemId,
			final int versionFrom,
			final int pendingChangeId,
			final String sourceLocalItem,
			final String targetLocalItem,
			final int reason)
			throws TransportException, SOAPFault {

        // createSOAPRequest only receives the writer object here, and the writer's body reads the
        // method parameters from inside the anonymous class. This is why every parameter of these
        // methods is declared final: Java requires that for locals captured by an anonymous class.
        SOAPRequest soapRequest = createSOAPRequest(
        		"AddConflict", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	// The order of these calls is the order in which the stream writer emits
				    	// the parameter elements, so reordering them changes the request body the
				    	// service receives.
				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	// conflictType is the only enum argument and goes through enumToXML. The
				    	// ints and Strings around it use the overloaded toXML, which the compiler
				    	// picks by argument type.
				    	XMLStreamWriterHelper.enumToXML(writer, "conflictType", conflictType);
				    	XMLStreamWriterHelper.toXML(writer, "itemId", itemId);
				    	XMLStreamWriterHelper.toXML(writer, "versionFrom", versionFrom);
				    	XMLStreamWriterHelper.toXML(writer, "pendingChangeId", pendingChangeId);
				    	XMLStreamWriterHelper.toXML(writer, "sourceLocalItem", sourceLocalItem);
				    	XMLStreamWriterHelper.toXML(writer, "targetLocalItem", targetLocalItem);
				    	XMLStreamWriterHelper.toXML(writer, "reason", reason);
				    }
				}
        );    

        // AddConflict returns nothing, so this reader only moves the stream forward. It takes
        // events with next(), ignores every start tag and stops at the first END_ELEMENT. For an
        // empty response element, the start tag is skipped and its own end tag ends the loop.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            // A do-while is used so that at least one event is consumed. Events that are
	            // neither start nor end tags, such as whitespace returned by next() as CHARACTERS,
	            // fall through and do not end the loop.
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        // Nothing here catches TransportException or SOAPFault, so both reach the caller as
        // declared. For this void operation, a normal return is the only sign of success.
        executeSOAPRequest(soapRequest, soapResponseHandler);
	}
	
	/**
	 * Checks to see if the current user is authenticated.
	 */
	@Override
	public String checkAuthentication() throws TransportException, SOAPFault {
		
		// Passes null as the writer because the operation takes no parameters.
		// GetRepositoryProperties, QueryCheckinNoteFieldNames, QueryFileTypes and
		// RefreshIdentityDisplayName do the same.
		SOAPRequest soapRequest = createSOAPRequest(
				"CheckAuthentication", 
    			null
    	);

		// The reader callback cannot assign to a local of this method, because captured locals
		// must be final. It therefore stores its result in this holder's mutable value field, and
		// the method reads that field after executeSOAPRequest returns.
		final ObjectHolder value = new ObjectHolder();

		SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream in) 
				throws XMLStreamException, IOException {
				int event;
				do {
					event = reader.next();
					if (event == XMLStreamConstants.START_ELEMENT) {
						String qname = reader.getLocalName();
			            // Matching uses only the local name, so a namespace prefix on the element
			            // makes no difference, and it ignores case. getElementText returns the
			            // text and leaves the reader on this element's END_ELEMENT. Because event
			            // still holds START_ELEMENT, the loop does not stop there: it ends at the
			            // next end tag next() meets, which is that of the enclosing element.
			            if (qname.equalsIgnoreCase("CheckAuthenticationResult")) {
						    value.value = reader.getElementText();
			            }
				    }
				} while (event != XMLStreamConstants.END_ELEMENT);
			}
		};

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // value.value stays null when no CheckAuthenticationResult element was seen, so the caller
        // then gets null rather than an exception. The cast always succeeds on a value that came
        // from getElementText.
        return (String)value.value;
	}

	@Override
	public void checkIn(
			final String workspaceName,
			final String ownerName,
			final String[] serverItems,
			final Changeset info, 
			final CheckinNotificationInfo checkinNotificationInfo,
			final int checkinOptions,
			final CheckinResultHolder checkInResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // The request body carries workspaceName, ownerName, the serverItems string array, the
        // optional info changeset, the optional notification info and finally the options, in that
        // order.
        SOAPRequest soapRequest = createSOAPRequest(
        		"CheckIn", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	// stringClass is looked up through classForName only on first use and kept
				    	// in the static field after that. The field is not synchronized, so two
				    	// threads may both do the lookup, and each then stores the same Class
				    	// object for String.
				    	XMLStreamWriterHelper.baseArrayToXML(writer, "serverItems", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, serverItems);

				    	// A null info or checkinNotificationInfo leaves its element out entirely
				    	// rather than writing an empty one. Each nested object writes itself under
				    	// the element name passed to its toXML.
				    	if (info != null) {
				    		info.toXML(writer, "info");
				    	}
				    	if (checkinNotificationInfo != null) {
					    	checkinNotificationInfo.toXML(writer, "checkinNotificationInfo");
				    	}
				    	// checkinOptions is not written as a number.
				    	// CheckinOptionsNull.toStringValues first turns the int into string
				    	// values, and bitfieldEnumToXML writes those. By contrast,
				    	// pendChangesOptions in pendChanges goes out as a plain int.
				    	XMLStreamWriterHelper.bitfieldEnumToXML(writer, "checkinOptions", CheckinOptionsNull.toStringValues(checkinOptions));
				    }
				}
        );    

        // Two outputs come back, and they go into the caller's holders rather than a return value.
        // A holder is written only when its element appears, so a holder whose element is missing
        // keeps whatever value the caller had put in it.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // CheckInResult is a single object, so fromXML reads it starting at this
			            // start tag. Because matching ignores case, a reply spelling it
			            // checkinresult is accepted too.
			            if (qname.equalsIgnoreCase("CheckInResult")) {
			            	CheckinResult result = new CheckinResult();
			            	result.fromXML(reader);
							checkInResult.value = result;
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		// Collects the children of failures. nextTag skips whitespace between
				    		// elements and returns each child's START_ELEMENT, and the wrapper's
				    		// END_ELEMENT ends the loop. For a failures element with two children
				    		// the sequence is start, fromXML, start, fromXML, end, which gives
				    		// Failure[2]. An empty failures element gives Failure[0], not null.
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    // Any child start tag is read as a Failure, and its element name
			                    // is not checked. The loop relies on each fromXML leaving the
			                    // reader at the end of its own element. Otherwise the next nextTag
			                    // would land inside that child, and its inner tags would be taken
			                    // as further entries.
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							// toArray with a zero-length Failure[] returns an array whose runtime
							// type is Failure[], so this cast holds. An array from the no-argument
							// toArray() would be Object[] and would fail the cast.
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        // The holders are filled while this call runs, so the caller should read them only after
        // it returns.
        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public Failure[] checkPendingChanges(
			final String workspaceName,
			final String ownerName,
			final String[] serverItems)
			throws TransportException, SOAPFault {

        // Sends the workspace and the server paths to check. Unlike checkIn, the failures found
        // come back as the return value rather than through a holder.
        SOAPRequest soapRequest = createSOAPRequest(
        		"CheckPendingChanges", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	XMLStreamWriterHelper.baseArrayToXML(writer, "serverItems", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, serverItems);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				            // This operation's failure list arrives under
				            // CheckPendingChangesResult, not under a failures element. It is read
				            // with the same child loop as in checkIn.
				            if (qname.equalsIgnoreCase("CheckPendingChangesResult")) {
					    		ArrayList l = new ArrayList();
					    		int tag;
				                do {
				                    tag = reader.nextTag();
				                    if (tag == XMLStreamConstants.START_ELEMENT) {
			                    		Failure f = new Failure();
										f.fromXML(reader);
					        			l.add(f);
				                    }
				                } while (tag != XMLStreamConstants.END_ELEMENT);
								// Stored as Object in the holder. The typed toArray keeps the
								// runtime type Failure[], so the cast on return works.
								value.value = l.toArray(new Failure[]{});
				            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // Returns null when CheckPendingChangesResult was missing from the reply. Returns an empty
        // array when the element was present but had no children.
        return (Failure[])value.value;
	}

	@Override
	public void createAnnotation(
			final String annotationName,
			final String annotatedItem,
			final int version,
			final String annotationValue,
			final String comment,
			final boolean overwrite)
			throws TransportException, SOAPFault {

        // The request carries six values, all written with toXML. None of them is checked for null
        // here, so a null String is passed to toXML as it is.
        SOAPRequest soapRequest = createSOAPRequest(
        		"CreateAnnotation", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	// These element names start with a capital letter, while QueryAnnotation
				    	// writes annotationName, annotatedItem and version in lower case. The
				    	// service matches on these names, so each must stay exactly as written.
				    	XMLStreamWriterHelper.toXML(writer, "AnnotationName", annotationName);
				    	XMLStreamWriterHelper.toXML(writer, "AnnotatedItem", annotatedItem);
				    	XMLStreamWriterHelper.toXML(writer, "Version", version);
				    	XMLStreamWriterHelper.toXML(writer, "AnnotationValue", annotationValue);
				    	XMLStreamWriterHelper.toXML(writer, "Comment", comment);
				    	XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
				    }
				}
        );    

        // No result is read. As in addConflict, the loop only advances to the first END_ELEMENT,
        // and a normal return means success.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public CheckinResult createBranch(
			final String sourcePath,
			final String targetPath,
			final VersionSpec version)
			throws TransportException, SOAPFault {

        // version is the only optional argument. When it is null, the request holds only
        // sourcePath and targetPath.
        SOAPRequest soapRequest = createSOAPRequest(
        		"CreateBranch", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "sourcePath", sourcePath);
				    	XMLStreamWriterHelper.toXML(writer, "targetPath", targetPath);
				    	if (version != null) {
				    		version.toXML(writer, "version");
				    	}
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				            // The branch reply is parsed with the same CheckinResult type that
				            // checkIn fills, so both operations share one result shape and one
				            // parser.
				            if (qname.equalsIgnoreCase("CreateBranchResult")) {
				            	CheckinResult result = new CheckinResult();
				            	result.fromXML(reader);
								value.value = result;
				            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // Returns null if CreateBranchResult was absent from the reply.
        return (CheckinResult)value.value;
	}

	@Override
	public void createCheckinNoteDefinition(
			final String associatedServerItem,
			final CheckinNoteFieldDefinition[] checkinNoteFields)
			throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest(
        		"CreateCheckinNoteDefinition", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "associatedServerItem", associatedServerItem);
				    	// The fields go out inside a checkinNoteFields wrapper, with one
				    	// CheckinNoteFieldDefinition child per non-null entry. For example, {a,
				    	// null, b} gives a wrapper with two children. A null or empty array writes
				    	// no wrapper at all, so the service cannot tell those two cases apart.
				    	if (checkinNoteFields != null && checkinNoteFields.length > 0) {
				    		writer.writeStartElement("checkinNoteFields");
				    		for (int i = 0; i < checkinNoteFields.length; i ++) {
				    			if (checkinNoteFields[i] != null) {
				    				checkinNoteFields[i].toXML(writer, "CheckinNoteFieldDefinition");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public Workspace createWorkspace(final Workspace workspace)
			throws TransportException, SOAPFault {

        // The whole workspace travels as one nested element. The reply returns a new Workspace
        // parsed from CreateWorkspaceResult, not the object that was passed in.
        SOAPRequest soapRequest = createSOAPRequest(
        		"CreateWorkspace", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

			        	// With a null workspace, the request body contains no parameter elements
			        	// at all.
			        	if (workspace != null) {
			        		workspace.toXML(writer, "workspace");
			        	}
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				            if (qname.equalsIgnoreCase("CreateWorkspaceResult")) {
				            	Workspace item = new Workspace();
				            	item.fromXML(reader);
								value.value = item;
				            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // Returns null if the reply lacks CreateWorkspaceResult.
        return (Workspace)value.value;
	}

	@Override
	public void deleteAnnotation(
			final String annotationName,
			final String annotatedItem,
			final int version,
			final String annotationValue)
			throws TransportException, SOAPFault {

        // Uses the same capitalised element names as CreateAnnotation, without Comment and
        // Overwrite.
        SOAPRequest soapRequest = createSOAPRequest(
        		"DeleteAnnotation", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "AnnotationName", annotationName);
				    	XMLStreamWriterHelper.toXML(writer, "AnnotatedItem", annotatedItem);
				    	XMLStreamWriterHelper.toXML(writer, "Version", version);
				    	XMLStreamWriterHelper.toXML(writer, "AnnotationValue", annotationValue);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public LabelResult[] deleteLabel(
			final String labelName,
			final String labelScope)
			throws TransportException, SOAPFault {

        // labelName and labelScope make up the whole request. The LabelResult entries come back as
        // the return value.
        SOAPRequest soapRequest = createSOAPRequest(
        		"DeleteLabel", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "labelName", labelName);
				    	XMLStreamWriterHelper.toXML(writer, "labelScope", labelScope);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Each child of DeleteLabelResult is read as a LabelResult, whatever its
			            // element name, and fromXML must consume each child fully before the next
			            // nextTag.
			            if (qname.equalsIgnoreCase("DeleteLabelResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		LabelResult f = new LabelResult();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new LabelResult[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // Returns null when DeleteLabelResult is absent, and an empty array when the element has
        // no children.
        return (LabelResult[])value.value;
	}

	@Override
	public void deleteShelveset(
			final String shelvesetName,
			final String ownerName)
			throws TransportException, SOAPFault {

        // Sends only the two strings. The reply is just stepped through, and success is a normal
        // return.
        SOAPRequest soapRequest = createSOAPRequest(
        		"DeleteShelveset", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "shelvesetName", shelvesetName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void deleteWorkspace(
			final String workspaceName,
			final String ownerName)
			throws TransportException, SOAPFault {

        // Same request shape as deleteShelveset, with workspaceName in place of shelvesetName. The
        // reply is likewise only stepped through.
        SOAPRequest soapRequest = createSOAPRequest(
        		"DeleteWorkspace", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void destroy(
			final ItemSpec item,
			final VersionSpec versionSpec,
			final VersionSpec stopAtSpec,
			final int flags,
			final ArrayOfItemHolder destroyResult,
			final ArrayOfFailureHolder failures,
			final ArrayOfPendingSetHolder pendingChanges,
			final ArrayOfPendingSetHolder shelvedChanges)
			throws TransportException, SOAPFault {

        // item, versionSpec and stopAtSpec are each optional and left out when null. flags is
        // written as a plain int, with no conversion of its bits.
        SOAPRequest soapRequest = createSOAPRequest(
        		"Destroy", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	if (item != null) {
				    		item.toXML(writer, "item");
				    	}
				    	if (versionSpec != null) {
				    		versionSpec.toXML(writer, "versionSpec");
				    	}
				    	if (stopAtSpec != null) {
				    		stopAtSpec.toXML(writer, "stopAtSpec");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "flags", flags);
				    }
				}
        );    

        // Four outputs are matched by name in an else-if chain. They may arrive in any order, and
        // each is handled when its start tag is met. If a name appears twice, the holder is
        // overwritten with the later list.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            if (qname.equalsIgnoreCase("DestroyResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		// Destroyed entries are parsed as Item objects and end up in
		                    		// destroyResult as an Item[].
		                    		Item item = new Item();
									item.fromXML(reader);
				        			l.add(item);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							destroyResult.value = (Item[])l.toArray(new Item[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
			            else if (qname.equalsIgnoreCase("pendingChanges")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		PendingSet item = new PendingSet();
									item.fromXML(reader);
				        			l.add(item);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							pendingChanges.value = (PendingSet[])l.toArray(new PendingSet[]{});
			            }
			            else if (qname.equalsIgnoreCase("shelvedChanges")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		PendingSet item = new PendingSet();
									item.fromXML(reader);
				        			l.add(item);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							shelvedChanges.value = (PendingSet[])l.toArray(new PendingSet[]{});
			            }
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        // If the reply carries none of the four elements, all four holders are left exactly as the
        // caller passed them.
        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public GetOperation[][] get(
			final String workspaceName,
			final String ownerName,
			final GetRequest[] requests,
			final boolean force,
			final boolean noGet,
			final int maxResults,
			final int options)
			throws TransportException, SOAPFault {

        // Get writes the requests wrapper followed by force, noGet, maxResults and options. The
        // last two go out as plain ints.
        SOAPRequest soapRequest = createSOAPRequest(
        		"Get", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	// requests becomes a requests wrapper with one GetRequest child per
				    	// non-null entry. Null entries are skipped, so when some slots are null
				    	// the server sees fewer requests than the array has slots.
				    	if (requests != null && requests.length > 0) {
				    		writer.writeStartElement("requests");
				    		for (int i = 0; i < requests.length; i ++) {
				    			if (requests[i] != null) {
				    				requests[i].toXML(writer, "GetRequest");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "force", force);
				    	XMLStreamWriterHelper.toXML(writer, "noGet", noGet);
				    	XMLStreamWriterHelper.toXML(writer, "maxResults", maxResults);
				    	XMLStreamWriterHelper.toXML(writer, "options", options);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // GetResult holds a list of lists. Each child is a row, and the row's own
			            // children are GetOperation entries. Element names are not checked at
			            // either level.
			            if (qname.equalsIgnoreCase("GetResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
			                    	// This inner loop reads one row. nextTag steps through the
			                    	// row's GetOperation children, and the row's END_ELEMENT ends
			                    	// the loop. The outer nextTag then moves to the next row or to
			                    	// GetResult's end tag. For example, two rows, one with two
			                    	// operations and one empty, give a GetOperation[2][] whose
			                    	// rows have lengths 2 and 0.
			                    	ArrayList m = new ArrayList();
			                    	int childTag;
					                do {
					                    childTag = reader.nextTag();
					                    if (childTag == XMLStreamConstants.START_ELEMENT) {
											GetOperation f = new GetOperation();
											f.fromXML(reader);
											m.add(f);
					                    }
					                } while (childTag != XMLStreamConstants.END_ELEMENT);
				        			// Each row becomes a typed GetOperation[] before it is added,
				        			// so the outer toArray can store it into a GetOperation[][]
				        			// without an ArrayStoreException.
				        			l.add((GetOperation[])m.toArray(new GetOperation[]{}));
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new GetOperation[][]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // Returns null if GetResult is absent. An empty GetResult yields a zero-length outer
        // array.
        return (GetOperation[][])value.value;
	}

	@Override
	public RepositoryProperties getRepositoryProperties() throws TransportException, SOAPFault {

        // Takes no parameters. The reply carries a single RepositoryProperties object.
        SOAPRequest soapRequest = createSOAPRequest(
        		"GetRepositoryProperties", 
        		null
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
						// fromXML is called on the result element itself. It must consume that
						// element up to its end tag so that the outer loop stops at the enclosing
						// element.
						if (qname.equalsIgnoreCase("GetRepositoryPropertiesResult")) {
		            		RepositoryProperties item = new RepositoryProperties();
							item.fromXML(reader);
							value.value = item;
		                }
	            	}
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (RepositoryProperties)value.value;
	}

	@Override
	public void labelItem(
			final String workspaceName,
			final String workspaceOwner,
			final VersionControlLabel label,
			final LabelItemSpec[] labelSpecs,
			final LabelChildOption children,
			final ArrayOfLabelResultHolder labelItemResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // Writes the workspace, an optional label, the labelSpecs wrapper and the children option.
        // children is an enum and is written through enumToXML.
        SOAPRequest soapRequest = createSOAPRequest(
        		"LabelItem", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (label != null) {
				    		label.toXML(writer, "label");
				    	}
				    	// Each non-null LabelItemSpec becomes one child of labelSpecs. A null or
				    	// empty array leaves the wrapper out entirely.
				    	if (labelSpecs != null && labelSpecs.length > 0) {
				    		writer.writeStartElement("labelSpecs");
				    		for (int i = 0; i < labelSpecs.length; i ++) {
				    			if (labelSpecs[i] != null) {
				    				labelSpecs[i].toXML(writer, "LabelItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	XMLStreamWriterHelper.enumToXML(writer, "children", children);
				    }
				}
        );    

        // Labelling reports per-item results and failures separately, each into its own holder.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            if (qname.equalsIgnoreCase("LabelItemResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		LabelResult f = new LabelResult();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							labelItemResult.value = (LabelResult[])l.toArray(new LabelResult[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void merge(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec source,
			final ItemSpec target,
			final VersionSpec from,
			final VersionSpec to,
			final int options,
			final LockLevel lockLevel,
			final int optionsEx,
			final ArrayOfGetOperationHolder mergeResult,
			final ArrayOfFailureHolder failures,
			final ArrayOfConflictHolder conflicts)
			throws TransportException, SOAPFault {

        // Merge writes the source and target item specs and the from and to version specs, each
        // optional, then the option values.
        SOAPRequest soapRequest = createSOAPRequest(
        		"Merge", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (source != null) {
				    		source.toXML(writer, "source");
				    	}
				    	if (target != null) {
				    		target.toXML(writer, "target");
				    	}
				    	if (from != null) {
				    		from.toXML(writer, "from");
				    	}
				    	if (to != null) {
				    		to.toXML(writer, "to");
				    	}
				    	// options passes through MergeOptionsNull.toStringValues and is written as
				    	// strings by bitfieldEnumToXML. optionsEx, two lines down, is written as a
				    	// plain int, so the two encodings are not interchangeable.
				    	XMLStreamWriterHelper.bitfieldEnumToXML(writer, "options", MergeOptionsNull.toStringValues(options));
				    	XMLStreamWriterHelper.enumToXML(writer, "lockLevel", lockLevel);
				    	XMLStreamWriterHelper.toXML(writer, "optionsEx", optionsEx);
				    }
				}
        );    

        // Three outputs: the GetOperation list under MergeResult, failures, and conflicts. Each is
        // written to its holder only when its element appears.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            if (qname.equalsIgnoreCase("MergeResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		GetOperation f = new GetOperation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							mergeResult.value = (GetOperation[])l.toArray(new GetOperation[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
			            else if (qname.equalsIgnoreCase("conflicts")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Conflict f = new Conflict();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							conflicts.value = (Conflict[])l.toArray(new Conflict[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void pendChanges(
			final String workspaceName,
			final String ownerName,
			final ChangeRequest[] changes,
			final int pendChangesOptions,
			final int supportedFeatures,
			final ArrayOfGetOperationHolder pendChangesResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // changes becomes a changes wrapper of ChangeRequest elements, and the two int options
        // follow it.
        SOAPRequest soapRequest = createSOAPRequest(
        		"PendChanges", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (changes != null && changes.length > 0) {
				    		writer.writeStartElement("changes");
				    		for (int i = 0; i < changes.length; i ++) {
				    			if (changes[i] != null) {
				    				changes[i].toXML(writer, "ChangeRequest");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	// Both ints are written as numbers, without the string conversion applied
				    	// to checkinOptions and to merge's options.
				    	XMLStreamWriterHelper.toXML(writer, "pendChangesOptions", pendChangesOptions);
				    	XMLStreamWriterHelper.toXML(writer, "supportedFeatures", supportedFeatures);
				    }
				}
        );    

        // The pended operations come back as GetOperation entries under PendChangesResult, next to
        // a separate failures list.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            if (qname.equalsIgnoreCase("PendChangesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		GetOperation f = new GetOperation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							pendChangesResult.value = (GetOperation[])l.toArray(new GetOperation[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public Annotation[] queryAnnotation(
			final String annotationName,
			final String annotatedItem,
			final int version)
			throws TransportException, SOAPFault {

        // Uses lower-case element names, unlike CreateAnnotation and DeleteAnnotation.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryAnnotation", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "annotationName", annotationName);
				    	XMLStreamWriterHelper.toXML(writer, "annotatedItem", annotatedItem);
				    	XMLStreamWriterHelper.toXML(writer, "version", version);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Every child of QueryAnnotationResult becomes an Annotation, in document
			            // order.
			            if (qname.equalsIgnoreCase("QueryAnnotationResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Annotation f = new Annotation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Annotation[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        // Returns null when QueryAnnotationResult is missing.
        return (Annotation[])value.value;
	}

	@Override
	public BranchRelative[][] queryBranches(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec[] items,
			final VersionSpec version)
			throws TransportException, SOAPFault {

        // items is wrapped like the other ItemSpec arrays, and version is optional.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryBranches", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	if (version != null) {
				    		version.toXML(writer, "version");
				    	}
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Nested like GetResult: each child of QueryBranchesResult is a row of
			            // BranchRelative entries, read in document order. A row with no children
			            // gives a zero-length BranchRelative[] in that slot.
			            if (qname.equalsIgnoreCase("QueryBranchesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
			                    	ArrayList m = new ArrayList();
			                    	int childTag;
					                do {
					                    childTag = reader.nextTag();
					                    if (childTag == XMLStreamConstants.START_ELEMENT) {
											BranchRelative f = new BranchRelative();
											f.fromXML(reader);
											m.add(f);
					                    }
					                } while (childTag != XMLStreamConstants.END_ELEMENT);
				        			l.add((BranchRelative[])m.toArray(new BranchRelative[]{}));
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new BranchRelative[][]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (BranchRelative[][])value.value;
	}

	@Override
	public Changeset queryChangeset(
			final int changesetId, 
			final boolean includeChanges, 
			final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {

        // Sends only three scalars: the changeset number and two booleans, in this order.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryChangeset", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "changesetId", changesetId);
				    	XMLStreamWriterHelper.toXML(writer, "includeChanges", includeChanges);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // A single Changeset object is parsed from the result element.
			            if (qname.equalsIgnoreCase("QueryChangesetResult")) {
			            	Changeset result = new Changeset();
			            	result.fromXML(reader);
							value.value = result;
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Changeset)value.value;
	}

	@Override
	public Change[] queryChangesForChangeset(
			final int changesetId, 
			final boolean generateDownloadUrls, 
			final int pageSize, 
			final ItemSpec lastItem)
			throws TransportException, SOAPFault {

        // pageSize is written as a plain int, and lastItem only when it is non-null.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryChangesForChangeset", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "changesetId", changesetId);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    	XMLStreamWriterHelper.toXML(writer, "pageSize", pageSize);
				    	if (lastItem != null) {
				    		lastItem.toXML(writer, "lastItem");
				    	}
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Change entries for the requested changeset. Returns null if the result
			            // element is missing and an empty array if it has no children.
			            if (qname.equalsIgnoreCase("QueryChangesForChangesetResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Change f = new Change();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Change[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Change[])value.value;
	}

	@Override
	public CheckinNoteFieldDefinition[] queryCheckinNoteDefinition(final String[] associatedServerItem)
			throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryCheckinNoteDefinition", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	// associatedServerItem is a String array, not a single path. It is written
				    	// through baseArrayToXML with the cached String class.
				    	XMLStreamWriterHelper.baseArrayToXML(writer, "associatedServerItem", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, associatedServerItem);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // The definitions come back as a flat list, one CheckinNoteFieldDefinition
			            // per child.
			            if (qname.equalsIgnoreCase("QueryCheckinNoteDefinitionResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		CheckinNoteFieldDefinition f = new CheckinNoteFieldDefinition();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new CheckinNoteFieldDefinition[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (CheckinNoteFieldDefinition[])value.value;
	}

	@Override
	public String[] queryCheckinNoteFieldNames() throws TransportException, SOAPFault {

        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryCheckinNoteFieldNames", 
        		null
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
						// String results are read differently from object results: there is no
						// fromXML, only the text of each child.
						if (qname.equalsIgnoreCase("QueryCheckinNoteFieldNamesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		// getElementText returns the child's text and leaves the
		                    		// reader on that child's END_ELEMENT, so the next nextTag
		                    		// reaches the following sibling. A result with children
		                    		// holding texts a and b gives a two-element array of what
		                    		// stringFromXML makes of a and b. A child that itself contains
		                    		// elements makes getElementText throw.
		                    		String s = reader.getLocalName();
		                    		String v = reader.getElementText();
				        			l.add(XMLStreamReaderHelper.stringFromXML(v));
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							// The list holds only String values and the array is built as
							// String[], so the cast holds.
							value.value = (String[])l.toArray(new String[]{});
		                }
	            	}
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (String[])value.value;
	}

	@Override
	public Conflict[] queryConflicts(
			final String workspaceName,
			final String ownerName,
			final ItemSpec[] items)
			throws TransportException, SOAPFault {

        // Sends the workspace and owner plus an optional items wrapper. A null or empty items
        // array writes no wrapper.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryConflicts", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Each child of QueryConflictsResult is read as a Conflict.
			            if (qname.equalsIgnoreCase("QueryConflictsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Conflict f = new Conflict();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Conflict[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Conflict[])value.value;
	}

	@Override
	public String[] queryEffectiveGlobalPermissions(final String identityName)
			throws TransportException, SOAPFault {

        // identityName is the only parameter. The effective permissions come back as strings.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryEffectiveGlobalPermissions", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "identityName", identityName);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
						// Read with the same getElementText loop as queryCheckinNoteFieldNames.
						if (qname.equalsIgnoreCase("QueryEffectiveGlobalPermissionsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		String s = reader.getLocalName();
		                    		String v = reader.getElementText();
				        			l.add(XMLStreamReaderHelper.stringFromXML(v));
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = (String[])l.toArray(new String[]{});
		                }
	            	}
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (String[])value.value;
	}

	@Override
	public String[] queryEffectiveItemPermissions(
			final String workspaceName,
			final String workspaceOwner,
			final String item,
			final String identityName)
			throws TransportException, SOAPFault {

        // Adds a workspace and an item path alongside the identity, all written as plain strings.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryEffectiveItemPermissions", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	XMLStreamWriterHelper.toXML(writer, "item", item);
				    	XMLStreamWriterHelper.toXML(writer, "identityName", identityName);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Returns null if the element is missing, or an empty array for an empty
			            // element.
			            if (qname.equalsIgnoreCase("QueryEffectiveItemPermissionsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		String s = reader.getLocalName();
		                    		String v = reader.getElementText();
				        			l.add(XMLStreamReaderHelper.stringFromXML(v));
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = (String[])l.toArray(new String[]{});
		                }
	            	}
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (String[])value.value;
	}

	@Override
	public FileType[] queryFileTypes() throws TransportException, SOAPFault {

        // Takes no parameters. The FileType list is the whole reply.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryFileTypes", 
        		null
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Each child becomes a FileType in document order.
			            if (qname.equalsIgnoreCase("QueryFileTypesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		FileType f = new FileType();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new FileType[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (FileType[])value.value;
	}

	@Override
	public GlobalSecurity queryGlobalPermissions(final String[] identityNames)
			throws TransportException, SOAPFault {

        // identityNames is a String array. The result is one GlobalSecurity object rather than a
        // list.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryGlobalPermissions", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.baseArrayToXML(writer, "identityNames", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, identityNames);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // fromXML reads the whole GlobalSecurity from this start tag.
			            if (qname.equalsIgnoreCase("QueryGlobalPermissionsResult")) {
			            	GlobalSecurity result = new GlobalSecurity();
			            	result.fromXML(reader);
							value.value = result;
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (GlobalSecurity)value.value;
	}

	@Override
	public Changeset[] queryHistory(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec itemSpec,
			final VersionSpec versionItem,
			final String user,
			final VersionSpec versionFrom,
			final VersionSpec versionTo,
			final int maxCount,
			final boolean includeFiles,
			final boolean generateDownloadUrls,
			final boolean slotMode)
			throws TransportException, SOAPFault {

        // Writes eleven parameters in a fixed order. The four ItemSpec and VersionSpec values are
        // left out when null, while user, a String, always goes through toXML.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryHistory", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (itemSpec != null) {
				    		itemSpec.toXML(writer, "itemSpec");
				    	}
				    	if (versionItem != null) {
				    		versionItem.toXML(writer, "versionItem");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "user", user);
				    	if (versionFrom != null) {
				    		versionFrom.toXML(writer, "versionFrom");
				    	}
				    	if (versionTo != null) {
				    		versionTo.toXML(writer, "versionTo");
				    	}
				    	// maxCount and the three boolean flags are plain values written last.
				    	XMLStreamWriterHelper.toXML(writer, "maxCount", maxCount);
				    	XMLStreamWriterHelper.toXML(writer, "includeFiles", includeFiles);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    	XMLStreamWriterHelper.toXML(writer, "slotMode", slotMode);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Each child becomes one Changeset, in the order the server sent them.
			            if (qname.equalsIgnoreCase("QueryHistoryResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Changeset f = new Changeset();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Changeset[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Changeset[])value.value;
	}

	@Override
	public ItemSet[] queryItems(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec[] items,
			final VersionSpec version,
			final DeletedState deletedState,
			final ItemType itemType,
			final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {

        // The items go in an items wrapper and version is optional. deletedState and itemType are
        // enums written by enumToXML.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryItems", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	if (version != null) {
				    		version.toXML(writer, "version");
				    	}
				    	XMLStreamWriterHelper.enumToXML(writer, "deletedState", deletedState);
				    	XMLStreamWriterHelper.enumToXML(writer, "itemType", itemType);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // One ItemSet per child of the result.
			            if (qname.equalsIgnoreCase("QueryItemsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		ItemSet f = new ItemSet();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new ItemSet[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (ItemSet[])value.value;
	}

	@Override
	public ExtendedItem[][] queryItemsExtended(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec[] items,
			final DeletedState deletedState,
			final ItemType itemType)
			throws TransportException, SOAPFault {

        // Same request as QueryItems, without version and generateDownloadUrls.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryItemsExtended", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	XMLStreamWriterHelper.enumToXML(writer, "deletedState", deletedState);
				    	XMLStreamWriterHelper.enumToXML(writer, "itemType", itemType);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Rows of ExtendedItem, parsed with the same nested loop used by get and
			            // queryBranches.
			            if (qname.equalsIgnoreCase("QueryItemsExtendedResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
			                    	ArrayList m = new ArrayList();
			                    	int childTag;
					                do {
					                    childTag = reader.nextTag();
					                    if (childTag == XMLStreamConstants.START_ELEMENT) {
											ExtendedItem f = new ExtendedItem();
											f.fromXML(reader);
											m.add(f);
					                    }
					                } while (childTag != XMLStreamConstants.END_ELEMENT);
				        			l.add((ExtendedItem[])m.toArray(new ExtendedItem[]{}));
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new ExtendedItem[][]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (ExtendedItem[][])value.value;
	}

	@Override
	public void queryItemPermissions(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec[] itemSpecs,
			final String[] identityNames,
			final ArrayOfItemSecurityHolder queryItemPermissionsResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // The ItemSpecs are wrapped element by element, while identityNames is a String array
        // written through baseArrayToXML.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryItemPermissions", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (itemSpecs != null && itemSpecs.length > 0) {
				    		writer.writeStartElement("itemSpecs");
				    		for (int i = 0; i < itemSpecs.length; i ++) {
				    			if (itemSpecs[i] != null) {
				    				itemSpecs[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	XMLStreamWriterHelper.baseArrayToXML(writer, "identityNames", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, identityNames);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // ItemSecurity entries go to the first holder and failures to the second.
			            if (qname.equalsIgnoreCase("QueryItemPermissionsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		ItemSecurity f = new ItemSecurity();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							queryItemPermissionsResult.value = (ItemSecurity[])l.toArray(new ItemSecurity[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public VersionControlLabel[] queryLabels(
			final String workspaceName,
			final String workspaceOwner,
			final String labelName,
			final String labelScope,
			final String owner, 
			final String filterItem, 
			final VersionSpec versionFilterItem,
			final boolean includeItems, 
			final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {

        // Nine values are sent, and only versionFilterItem is left out when null. The String
        // parameters always pass through toXML.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryLabels", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	XMLStreamWriterHelper.toXML(writer, "labelName", labelName);
				    	XMLStreamWriterHelper.toXML(writer, "labelScope", labelScope);
				    	XMLStreamWriterHelper.toXML(writer, "owner", owner);
				    	XMLStreamWriterHelper.toXML(writer, "filterItem", filterItem);
				    	if (versionFilterItem != null) {
				    		versionFilterItem.toXML(writer, "versionFilterItem");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "includeItems", includeItems);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Each child is read as a VersionControlLabel.
			            if (qname.equalsIgnoreCase("QueryLabelsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		VersionControlLabel f = new VersionControlLabel();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new VersionControlLabel[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (VersionControlLabel[])value.value;
	}

	@Override
	public MergeCandidate[] queryMergeCandidates(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec source,
			final ItemSpec target)
			throws TransportException, SOAPFault {

        // source and target are each optional and left out when null.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryMergeCandidates", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (source != null) {
				    		source.toXML(writer, "source");
				    	}
				    	if (target != null) {
				    		target.toXML(writer, "target");
				    	}
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // One MergeCandidate per child of the result.
			            if (qname.equalsIgnoreCase("QueryMergeCandidatesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		MergeCandidate f = new MergeCandidate();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new MergeCandidate[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (MergeCandidate[])value.value;
	}

	@Override
	public void queryMerges(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec source,
			final VersionSpec versionSource,
			final ItemSpec target,
			final VersionSpec versionTarget,
			final VersionSpec versionFrom,
			final VersionSpec versionTo,
			final int maxChangesets,
			final ArrayOfChangesetMergeHolder queryMergesResult,
			final ArrayOfChangesetHolder changesets)
			throws TransportException, SOAPFault {

        // Six optional item and version specs, each left out when null, followed by maxChangesets
        // as an int.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryMerges", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (source != null) {
				    		source.toXML(writer, "source");
				    	}
				    	if (versionSource != null) {
				    		versionSource.toXML(writer, "versionSource");
				    	}
				    	if (target != null) {
				    		target.toXML(writer, "target");
				    	}
				    	if (versionTarget != null) {
				    		versionTarget.toXML(writer, "versionTarget");
				    	}
				    	if (versionFrom != null) {
				    		versionFrom.toXML(writer, "versionFrom");
				    	}
				    	if (versionTo != null) {
				    		versionTo.toXML(writer, "versionTo");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "maxChangesets", maxChangesets);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // ChangesetMerge entries fill the first holder, and the changesets element
			            // fills the second with Changeset objects.
			            if (qname.equalsIgnoreCase("QueryMergesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		ChangesetMerge f = new ChangesetMerge();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							queryMergesResult.value = (ChangesetMerge[])l.toArray(new ChangesetMerge[]{});
			            }
			            else if (qname.equalsIgnoreCase("changesets")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Changeset f = new Changeset();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							changesets.value = (Changeset[])l.toArray(new Changeset[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public ChangesetMergeDetails queryMergesWithDetails(
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec source,
			final VersionSpec versionSource,
			final ItemSpec target,
			final VersionSpec versionTarget,
			final VersionSpec versionFrom,
			final VersionSpec versionTo,
			final int maxChangesets)
			throws TransportException, SOAPFault {

        // Sends exactly the same parameters as queryMerges, but gets back a single
        // ChangesetMergeDetails as the return value.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryMergesWithDetails", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (source != null) {
				    		source.toXML(writer, "source");
				    	}
				    	if (versionSource != null) {
				    		versionSource.toXML(writer, "versionSource");
				    	}
				    	if (target != null) {
				    		target.toXML(writer, "target");
				    	}
				    	if (versionTarget != null) {
				    		versionTarget.toXML(writer, "versionTarget");
				    	}
				    	if (versionFrom != null) {
				    		versionFrom.toXML(writer, "versionFrom");
				    	}
				    	if (versionTo != null) {
				    		versionTo.toXML(writer, "versionTo");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "maxChangesets", maxChangesets);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // fromXML reads the whole details object from this start tag.
			            if (qname.equalsIgnoreCase("QueryMergesWithDetailsResult")) {
			            	ChangesetMergeDetails result = new ChangesetMergeDetails();
			            	result.fromXML(reader);
							value.value = result;
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (ChangesetMergeDetails)value.value;
	}

	@Override
	public void queryPendingSets(
			final String localWorkspaceName,
			final String localWorkspaceOwner,
			final String queryWorkspaceName,
			final String ownerName,
			final ItemSpec[] itemSpecs,
			final boolean generateDownloadUrls,
			final ArrayOfPendingSetHolder queryPendingSetsResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // The local workspace name and owner come first, then the workspace and owner being
        // queried, then the item specs wrapper and the download flag.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryPendingSets", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "localWorkspaceName", localWorkspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "localWorkspaceOwner", localWorkspaceOwner);
				    	XMLStreamWriterHelper.toXML(writer, "queryWorkspaceName", queryWorkspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (itemSpecs != null && itemSpecs.length > 0) {
				    		writer.writeStartElement("itemSpecs");
				    		for (int i = 0; i < itemSpecs.length; i ++) {
				    			if (itemSpecs[i] != null) {
				    				itemSpecs[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // PendingSet entries go to the first holder and failures to the second.
			            if (qname.equalsIgnoreCase("QueryPendingSetsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		PendingSet f = new PendingSet();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							queryPendingSetsResult.value = (PendingSet[])l.toArray(new PendingSet[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void queryShelvedChanges(
			final String localWorkspaceName,
			final String localWorkspaceOwner,
			final String shelvesetName,
			final String ownerName,
			final ItemSpec[] itemSpecs,
			final boolean generateDownloadUrls,
			final ArrayOfPendingSetHolder queryShelvedChangesResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // Same request shape as queryPendingSets, with shelvesetName in the third slot.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryShelvedChanges", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "localWorkspaceName", localWorkspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "localWorkspaceOwner", localWorkspaceOwner);
				    	XMLStreamWriterHelper.toXML(writer, "shelvesetName", shelvesetName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (itemSpecs != null && itemSpecs.length > 0) {
				    		writer.writeStartElement("itemSpecs");
				    		for (int i = 0; i < itemSpecs.length; i ++) {
				    			if (itemSpecs[i] != null) {
				    				itemSpecs[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Shelved changes are parsed as PendingSet entries, just like pending
			            // changes.
			            if (qname.equalsIgnoreCase("QueryShelvedChangesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		PendingSet f = new PendingSet();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							queryShelvedChangesResult.value = (PendingSet[])l.toArray(new PendingSet[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public Shelveset[] queryShelvesets(
			final String shelvesetName,
			final String ownerName)
			throws TransportException, SOAPFault {

        // Sends the two strings. The matching shelvesets come back as the return value.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryShelvesets", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "shelvesetName", shelvesetName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Each child becomes one Shelveset.
			            if (qname.equalsIgnoreCase("QueryShelvesetsResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Shelveset f = new Shelveset();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Shelveset[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Shelveset[])value.value;
	}

	@Override
	public Workspace queryWorkspace(
			final String workspaceName,
			final String ownerName)
			throws TransportException, SOAPFault {

        // Sends the workspace name and owner only.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryWorkspace", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Returns a new Workspace parsed from the reply, or null if
			            // QueryWorkspaceResult is absent.
			            if (qname.equalsIgnoreCase("QueryWorkspaceResult")) {
			            	Workspace item = new Workspace();
			            	item.fromXML(reader);
							value.value = item;
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Workspace)value.value;
	}

	@Override
	public Workspace[] queryWorkspaces(
			final String ownerName,
			final String computer)
			throws TransportException, SOAPFault {

        // ownerName and computer are both written with toXML, whatever their values.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryWorkspaces", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	XMLStreamWriterHelper.toXML(writer, "computer", computer);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // One Workspace per child of the result.
			            if (qname.equalsIgnoreCase("QueryWorkspacesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Workspace f = new Workspace();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Workspace[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Workspace[])value.value;
	}

	@Override
	public void refreshIdentityDisplayName() throws TransportException, SOAPFault {

        // Takes no parameters and returns no result, so only a normal return marks success.
        SOAPRequest soapRequest = createSOAPRequest(
        		"RefreshIdentityDisplayName", 
        		null
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void removeLocalConflict(
			final String workspaceName,
			final String ownerName,
			final int conflictId)
			throws TransportException, SOAPFault {

        // Sends the workspace, owner and the int conflict id.
        SOAPRequest soapRequest = createSOAPRequest(
        		"RemoveLocalConflict", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	XMLStreamWriterHelper.toXML(writer, "conflictId", conflictId);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void resolve(
			final String workspaceName,
			final String ownerName,
			final int conflictId,
			final Resolution resolution,
			final String newPath,
			final int encoding,
			final LockLevel lockLevel,
			final ArrayOfGetOperationHolder resolveResult,
			final ArrayOfGetOperationHolder undoOperations,
			final ArrayOfConflictHolder resolvedConflicts)
			throws TransportException, SOAPFault {

        // resolution and lockLevel are enums written through enumToXML, and conflictId and
        // encoding are plain ints. newPath may be null and still goes through toXML.
        SOAPRequest soapRequest = createSOAPRequest(
        		"Resolve", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	XMLStreamWriterHelper.toXML(writer, "conflictId", conflictId);
				    	XMLStreamWriterHelper.enumToXML(writer, "resolution", resolution);
				    	XMLStreamWriterHelper.toXML(writer, "newPath", newPath);
				    	XMLStreamWriterHelper.toXML(writer, "encoding", encoding);
				    	XMLStreamWriterHelper.enumToXML(writer, "lockLevel", lockLevel);
				    }
				}
        );    

        // Three outputs. resolveResult and undoOperations are both GetOperation lists, told apart
        // only by element name, and resolvedConflicts holds Conflict entries.
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            if (qname.equalsIgnoreCase("ResolveResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		GetOperation f = new GetOperation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							resolveResult.value = (GetOperation[])l.toArray(new GetOperation[]{});
			            }
			            else if (qname.equalsIgnoreCase("undoOperations")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		GetOperation f = new GetOperation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							undoOperations.value = (GetOperation[])l.toArray(new GetOperation[]{});
			            }
			            else if (qname.equalsIgnoreCase("resolvedConflicts")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Conflict f = new Conflict();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							resolvedConflicts.value = (Conflict[])l.toArray(new Conflict[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void setFileTypes(final FileType[] fileTypes)
			throws TransportException, SOAPFault {

        // fileTypes is the whole request. A null or empty array sends an empty body.
        SOAPRequest soapRequest = createSOAPRequest(
        		"SetFileTypes", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	if (fileTypes != null && fileTypes.length > 0) {
				    		writer.writeStartElement("fileTypes");
				    		for (int i = 0; i < fileTypes.length; i ++) {
				    			if (fileTypes[i] != null) {
				    				fileTypes[i].toXML(writer, "FileType");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public Failure[] shelve(
			final String workspaceName,
			final String workspaceOwner,
			final String[] serverItems,
			final Shelveset shelveset,
			final boolean replace)
			throws TransportException, SOAPFault {

        // Shelve writes the server items as a String array, then the optional shelveset and the
        // replace flag.
        SOAPRequest soapRequest = createSOAPRequest(
        		"Shelve", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	XMLStreamWriterHelper.baseArrayToXML(writer, "serverItems", stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, serverItems);
				    	if (shelveset != null) {
				    		shelveset.toXML(writer, "shelveset");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "replace", replace);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // Failures come back as the return value, under ShelveResult.
			            if (qname.equalsIgnoreCase("ShelveResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Failure[])value.value;
	}

	@Override
	public void undoPendingChanges(
			final String workspaceName,
			final String ownerName,
			final ItemSpec[] items,
			final ArrayOfGetOperationHolder undoPendingChangesResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // items is the only list in the request. Results and failures go to holders.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UndoPendingChanges", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // GetOperation entries go to the first holder, and failures to the second.
			            if (qname.equalsIgnoreCase("UndoPendingChangesResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		GetOperation f = new GetOperation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							undoPendingChangesResult.value = (GetOperation[])l.toArray(new GetOperation[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void unlabelItem(
			final String workspaceName,
			final String workspaceOwner,
			final String labelName,
			final String labelScope,
			final ItemSpec[] items,
			final VersionSpec version,
			final ArrayOfLabelResultHolder unlabelItemResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // The label name and scope are strings, followed by the items wrapper and the optional
        // version.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UnlabelItem", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	XMLStreamWriterHelper.toXML(writer, "labelName", labelName);
				    	XMLStreamWriterHelper.toXML(writer, "labelScope", labelScope);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    	if (version != null) {
				    		version.toXML(writer, "version");
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // LabelResult entries and failures are filled into separate holders.
			            if (qname.equalsIgnoreCase("UnlabelItemResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		LabelResult f = new LabelResult();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							unlabelItemResult.value = (LabelResult[])l.toArray(new LabelResult[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void unshelve(
			final String shelvesetName,
			final String shelvesetOwner,
			final String workspaceName,
			final String workspaceOwner,
			final ItemSpec[] items,
			final ShelvesetHolder unshelveResult,
			final ArrayOfFailureHolder failures,
			final ArrayOfGetOperationHolder getOperations)
			throws TransportException, SOAPFault {

        // Four strings, then the optional items wrapper.
        SOAPRequest soapRequest = createSOAPRequest(
        		"Unshelve", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "shelvesetName", shelvesetName);
				    	XMLStreamWriterHelper.toXML(writer, "shelvesetOwner", shelvesetOwner);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (items != null && items.length > 0) {
				    		writer.writeStartElement("items");
				    		for (int i = 0; i < items.length; i ++) {
				    			if (items[i] != null) {
				    				items[i].toXML(writer, "ItemSpec");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // UnshelveResult is one Shelveset, read directly without a child loop,
			            // unlike the two list outputs beside it.
			            if (qname.equalsIgnoreCase("UnshelveResult")) {
				    		Shelveset f = new Shelveset();
							f.fromXML(reader);
	        				unshelveResult.value = f;
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
			            else if (qname.equalsIgnoreCase("getOperations")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		GetOperation f = new GetOperation();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							getOperations.value = (GetOperation[])l.toArray(new GetOperation[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void updateChangeset(
			final int changeset, 
			final String comment, 
			final CheckinNote checkinNote)
			throws TransportException, SOAPFault {

        // Sends the changeset number, the comment and an optional checkin note.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdateChangeset", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "changeset", changeset);
				    	XMLStreamWriterHelper.toXML(writer, "comment", comment);
				    	if (checkinNote != null) {
				    		checkinNote.toXML(writer, "checkinNote");
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void updateCheckinNoteFieldName(
			final String path, 
			final String existingFieldName, 
			final String newFieldName)
			throws TransportException, SOAPFault {

        // Sends three strings, and the reply is only stepped through.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdateCheckinNoteFieldName", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "path", path);
				    	XMLStreamWriterHelper.toXML(writer, "existingFieldName", existingFieldName);
				    	XMLStreamWriterHelper.toXML(writer, "newFieldName", newFieldName);
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void updateGlobalSecurity(
			final PermissionChange[] changes,
			final ArrayOfPermissionChangeHolder updateGlobalSecurityResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // changes becomes a changes wrapper of PermissionChange children, and nothing else is
        // sent.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdateGlobalSecurity", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	if (changes != null && changes.length > 0) {
				    		writer.writeStartElement("changes");
				    		for (int i = 0; i < changes.length; i ++) {
				    			if (changes[i] != null) {
				    				changes[i].toXML(writer, "PermissionChange");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            // PermissionChange entries go to the first holder and failures to the
			            // second.
			            if (qname.equalsIgnoreCase("UpdateGlobalSecurityResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		PermissionChange f = new PermissionChange();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							updateGlobalSecurityResult.value = (PermissionChange[])l.toArray(new PermissionChange[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void updateItemSecurity(
			final String workspaceName,
			final String workspaceOwner,
			final SecurityChange[] changes,
			final ArrayOfSecurityChangeHolder updateItemSecurityResult,
			final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {

        // Sends the workspace and owner plus a changes wrapper of SecurityChange children.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdateItemSecurity", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (changes != null && changes.length > 0) {
				    		writer.writeStartElement("changes");
				    		for (int i = 0; i < changes.length; i ++) {
				    			if (changes[i] != null) {
				    				changes[i].toXML(writer, "SecurityChange");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
			            if (qname.equalsIgnoreCase("UpdateItemSecurityResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
			                    	// Each entry's class is chosen from the attribute value read
			                    	// as xsi:type: PermissionChange or InheritanceChange, matched
			                    	// ignoring case. A child whose type matches neither name adds
			                    	// nothing to the list.
			                    	String type = reader.getAttributeValue(null, "xsi:type");
			                    	if (type.equalsIgnoreCase("PermissionChange")) {
			                    		PermissionChange f = new PermissionChange();
			                    		f.fromXML(reader);
			                    		l.add(f);
			                    	}
			                    	else if (type.equalsIgnoreCase("InheritanceChange")) {
			                    		InheritanceChange f = new InheritanceChange();
			                    		f.fromXML(reader);
			                    		l.add(f);
			                    	}
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							// Both entry classes are stored into a SecurityChange[], so both must
							// be assignable to SecurityChange. Otherwise the array store would
							// throw an ArrayStoreException.
							updateItemSecurityResult.value = (SecurityChange[])l.toArray(new SecurityChange[]{});
			            }
			            else if (qname.equalsIgnoreCase("failures")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Failure f = new Failure();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							failures.value = (Failure[])l.toArray(new Failure[]{});
			            }
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void updateLocalVersion(
			final String workspaceName,
			final String ownerName,
			final LocalVersionUpdate[] updates)
			throws TransportException, SOAPFault {

        // Sends the workspace, the owner and an updates wrapper of LocalVersionUpdate children,
        // skipping null entries.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdateLocalVersion", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (updates != null && updates.length > 0) {
				    		writer.writeStartElement("updates");
				    		for (int i = 0; i < updates.length; i ++) {
				    			if (updates[i] != null) {
				    				updates[i].toXML(writer, "LocalVersionUpdate");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public void updatePendingState(
			final String workspaceName,
			final String workspaceOwner,
			final PendingState[] updates)
			throws TransportException, SOAPFault {

        // Same shape as updateLocalVersion, but the children are PendingState elements and the
        // second string is workspaceOwner.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdatePendingState", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "workspaceName", workspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "workspaceOwner", workspaceOwner);
				    	if (updates != null && updates.length > 0) {
				    		writer.writeStartElement("updates");
				    		for (int i = 0; i < updates.length; i ++) {
				    			if (updates[i] != null) {
				    				updates[i].toXML(writer, "PendingState");
				    			}
				    		}
				    		writer.writeEndElement();
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

	@Override
	public Workspace updateWorkspace(
			final String oldWorkspaceName,
			final String ownerName,
			final Workspace newWorkspace,
			final int supportedFeatures)
			throws TransportException, SOAPFault {

        // oldWorkspaceName names the workspace being changed and newWorkspace carries its new
        // state. supportedFeatures is a plain int.
        SOAPRequest soapRequest = createSOAPRequest(
        		"UpdateWorkspace", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.toXML(writer, "oldWorkspaceName", oldWorkspaceName);
				    	XMLStreamWriterHelper.toXML(writer, "ownerName", ownerName);
				    	if (newWorkspace != null) {
				    		newWorkspace.toXML(writer, "newWorkspace");
				    	}
				    	XMLStreamWriterHelper.toXML(writer, "supportedFeatures", supportedFeatures);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
	                	// Returns the Workspace parsed from the reply, not the newWorkspace
	                	// argument.
	                	if (qname.equalsIgnoreCase("UpdateWorkspaceResult")) {
		                	Workspace result = new Workspace();
		    				result.fromXML(reader);
		    				value.value = result;
	                	}
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Workspace)value.value;
	}

	@Override
	public PendingChange[] queryPendingChangesById(
			final int[] pendingChangeIds, 
			final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {

        // pendingChangeIds is an int array written with int.class as the element type, so no
        // cached class lookup is needed.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryPendingChangesById", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.baseArrayToXML(writer, "pendingChangeIds", int.class, pendingChangeIds);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
                		// Each child becomes a PendingChange. Returns null if the element is
                		// absent.
                		if (qname.equalsIgnoreCase("QueryPendingChangesByIdResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		PendingChange f = new PendingChange();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new PendingChange[]{});
                		}
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (PendingChange[])value.value;
	}

	@Override
	public Item[] queryItemsById(
			final int[] itemIds, 
			final int changeSet, 
			final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {

        // itemIds goes out as an int array, followed by the changeset number and the download
        // flag.
        SOAPRequest soapRequest = createSOAPRequest(
        		"QueryItemsById", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	XMLStreamWriterHelper.baseArrayToXML(writer, "itemIds", int.class, itemIds);
				    	XMLStreamWriterHelper.toXML(writer, "changeSet", changeSet);
				    	XMLStreamWriterHelper.toXML(writer, "generateDownloadUrls", generateDownloadUrls);
				    }
				}
        );    

		final ObjectHolder value = new ObjectHolder();
        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
                		// Each child of QueryItemsByIdResult becomes an Item.
                		if (qname.equalsIgnoreCase("QueryItemsByIdResult")) {
				    		ArrayList l = new ArrayList();
				    		int tag;
			                do {
			                    tag = reader.nextTag();
			                    if (tag == XMLStreamConstants.START_ELEMENT) {
		                    		Item f = new Item();
									f.fromXML(reader);
				        			l.add(f);
			                    }
			                } while (tag != XMLStreamConstants.END_ELEMENT);
							value.value = l.toArray(new Item[]{});
				    	}
	                }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
        
        return (Item[])value.value;
	}

	@Override
	public void createTeamProjectFolder(final TeamProjectFolderOptions teamProjectOptions) throws TransportException, SOAPFault {

        // The options object is the whole request, and it is left out when null.
        SOAPRequest soapRequest = createSOAPRequest(
        		"CreateTeamProjectFolder", 
        		new SOAPRequestStreamWriter() {
					public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
				            throws XMLStreamException, IOException {

				    	if (teamProjectOptions != null) {
				    		teamProjectOptions.toXML(writer, "teamProjectOptions");
				    	}
				    }
				}
        );    

        SOAPResponseStreamReader soapResponseHandler = new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader reader, InputStream input)
					throws XMLStreamException, IOException {
				int event;
	            do {
	                event = reader.next();
	                if (event == XMLStreamConstants.START_ELEMENT) {
	                	String qname = reader.getLocalName();
				    }
	            } while (event != XMLStreamConstants.END_ELEMENT);
			}
        };

        executeSOAPRequest(soapRequest, soapResponseHandler);
	}

    /**
     * Loads a class by name. A ClassNotFoundException is wrapped in a NoClassDefFoundError with
     * the original exception as its cause. NoClassDefFoundError is unchecked, so callers inside
     * writeSOAPRequest need no extra throws clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // initCause returns Throwable, so this cast restores the NoClassDefFoundError type.
            // Throwing a bare Throwable would be a checked throw and would not compile here.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Holds the Class for java.lang.String once any string-array request has looked it up, and is
     * null until then.
     */
    static Class stringClass;
}
