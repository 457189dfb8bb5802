/*
 * Implements the RepositorySoap operations as a client stub over SOAP. Each public method calls
 * createSOAPRequest with an operation name and an anonymous writer that streams the arguments as
 * child elements, then passes that request to executeSOAPRequest with an anonymous reader that
 * pulls result elements out of the response. Single results travel out of the reader callback
 * through an ObjectHolder and are returned. Operations with several outputs instead fill the
 * caller's typed holders. Result elements are found by local name, compared without regard to
 * case, and lists are built by reading child start tags until the enclosing end tag. Every method
 * builds its request before executing it, and the only static state declared here is the lazily
 * cached String class used when writing string arrays.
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
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class RepositorySoap12Stub extends Stub12 implements RepositorySoap {

	/**
	 * Caches the Class object for java.lang.String, filled on first use by the ternary expressions
	 * that pass it to baseArrayToXML. Class.forName for this name always resolves to the one
	 * String class, so two threads that both find the field null just store the same object twice.
	 */
	static Class class$java$lang$String;

	/**
	 * Loads a class by name through Class.forName. A ClassNotFoundException is rethrown as an
	 * unchecked NoClassDefFoundError with the original exception attached as its cause, so the
	 * writer callbacks that call this need not declare a checked exception. The cast is needed
	 * because initCause is declared to return Throwable.
	 */
	static Class class$(String className)

	{
		Class foundClass;
		try {
			foundClass = Class.forName(className);
		} catch (ClassNotFoundException cnf) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnf);
		}
		return foundClass;
	}

	/**
	 * Passes the endpoint URL and service QName to Stub12 unchanged. No request is sent until an
	 * operation method runs.
	 */
	public RepositorySoap12Stub(URL endpoint, QName qname) {
		super(endpoint, qname);
	}

	/**
	 * Same as the two-argument constructor, but also hands Stub12 an HttpClient supplied by the
	 * caller.
	 */
	public RepositorySoap12Stub(HttpClient httpClient, URL endpoint, QName qname) {
		super(httpClient, endpoint, qname);
	}

	/**
	 * Sends AddConflict with nine scalar arguments and returns nothing. conflictType goes through
	 * enumToXML, while the int and String fields use the plain toXML overloads. The elements
	 * appear in the request body in the order of these calls, so reordering the calls reorders the
	 * body.
	 */
	@Override
	public void addConflict(final String workspaceName, final String ownerName, final ConflictType conflictType,
			final int itemId, final int versionFrom, final int pendingChangeId, final String sourceLocalItem,
			final String targetLocalItem, final int reason) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("AddConflict", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "conflictType", conflictType);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "itemId", itemId);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "versionFrom", versionFrom);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "pendingChangeId", pendingChangeId);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "sourceLocalItem", sourceLocalItem);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "targetLocalItem", targetLocalItem);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "reason", reason);
			}
		});
		// The reader keeps calling next() until the first end-element event and keeps nothing it
		// sees. The method therefore hands back no data: it returns normally or throws one of its
		// declared exceptions.
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				// Trace: if the reader starts before an empty response wrapper, next() yields that
				// wrapper's start tag and then its end tag, and the loop stops on the end tag.
				// Text or whitespace events in between are passed over because they are not
				// END_ELEMENT.
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends CheckAuthentication with an empty body, which is why a null writer is passed. It
	 * returns the text of the CheckAuthenticationResult element, or null if the loop stops before
	 * meeting that element.
	 */
	@Override
	public String checkAuthentication() throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CheckAuthentication", null);
		// The anonymous reader cannot assign a local variable of this method, so the result leaves
		// the callback through the public value field of this final holder. The holder starts with
		// a null value.
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					// getLocalName drops any namespace prefix, and equalsIgnoreCase also accepts
					// other letter cases of the result name.
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("CheckAuthenticationResult"))) {
						// getElementText leaves the reader on the result's end tag, but event
						// still holds START_ELEMENT, so the loop runs again. Trace for
						// <r><CheckAuthenticationResult>x</CheckAuthenticationResult></r>,
						// starting before r: start r (no match), start result (x is stored), end r
						// (loop stops). Under standard StAX, getElementText throws an
						// XMLStreamException if the result element holds child elements rather
						// than text.
						holder.value = (String) xmlStreamReader.getElementText();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		// Returns null when no CheckAuthenticationResult was read, because the holder value is
		// never set in that case.
		return (String) holder.value;
	}

	/**
	 * Sends CheckIn and reports through two holders supplied by the caller instead of a return
	 * value. checkInResult is set from the CheckInResult element, and failures is set from the
	 * failures list. A holder whose element does not appear keeps whatever value it had before the
	 * call. A holder whose element does appear must be non-null, because its value field is
	 * assigned directly.
	 */
	@Override
	public void checkIn(final String workspaceName, final String ownerName, final String[] serverItems,
			final Changeset info, final CheckinNotificationInfo checkinNotificationInfo, final int checkinOptions,
			final CheckinResultHolder checkInResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CheckIn", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				// String arrays go through baseArrayToXML with the element class. The ternary
				// fills class$java$lang$String on its first evaluation and reuses the cached value
				// afterwards.
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "serverItems",
						class$java$lang$String == null
								? (class$java$lang$String = RepositorySoap12Stub.class$("java.lang.String"))
								: class$java$lang$String,
						serverItems);
				// Complex arguments write their own element through toXML under the given name. A
				// null argument is left out of the body entirely instead of being sent as an empty
				// element.
				if (info != null) {
					info.toXML(xmlStreamWriter, "info");
				}
				if (checkinNotificationInfo != null) {
					checkinNotificationInfo.toXML(xmlStreamWriter, "checkinNotificationInfo");
				}
				// The int flag set is turned into its string values by
				// CheckinOptionsNull.toStringValues, then written under checkinOptions by
				// bitfieldEnumToXML.
				XMLStreamWriterHelper.bitfieldEnumToXML(xmlStreamWriter, "checkinOptions",
						CheckinOptionsNull.toStringValues(checkinOptions));
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					// Each start tag is checked by name, so CheckInResult and failures may come in
					// either order. After one of them is consumed, event still reads
					// START_ELEMENT, so the outer loop moves on to the next sibling and stops only
					// at an end tag reached by next().
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("CheckInResult")) {
							CheckinResult checkInResultTemp = new CheckinResult();
							// fromXML receives the reader on the CheckInResult start tag. The
							// outer loop can continue correctly only if fromXML leaves the reader
							// on the matching end tag.
							checkInResultTemp.fromXML(xmlStreamReader);
							checkInResult.value = checkInResultTemp;
						} else if (startElement.equalsIgnoreCase("failures")) {
							// nextTag skips whitespace and comments and returns only start or end
							// tags. Each start tag is read as one Failure. The first end tag this
							// loop meets is taken to be the end of failures, which holds provided
							// each Failure.fromXML stops on that Failure's own end tag.
							int event2;
							List<Failure> failuresList = new ArrayList<Failure>();
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresTemp = new Failure();
									failuresTemp.fromXML(xmlStreamReader);
									failuresList.add(failuresTemp);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							// An empty <failures/> makes nextTag return its end tag at once, so
							// failures.value becomes a zero-length array rather than null. Three
							// Failure children give an array of length 3, in response order.
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends CheckPendingChanges for the given server items and returns the Failure entries listed
	 * under CheckPendingChangesResult. The result is a zero-length array when that element has no
	 * children, and null when the element is missing.
	 */
	@Override
	public Failure[] checkPendingChanges(final String workspaceName, final String ownerName, final String[] serverItems)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CheckPendingChanges", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				// serverItems is written the same way as in checkIn, using the cached String
				// class.
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "serverItems",
						class$java$lang$String == null
								? (class$java$lang$String = RepositorySoap12Stub.class$("java.lang.String"))
								: class$java$lang$String,
						serverItems);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT && xmlStreamReader.getLocalName()
							.equalsIgnoreCase("CheckPendingChangesResult")) {
						// Each child start tag becomes one Failure. The inner loop exits on the
						// end tag of CheckPendingChangesResult itself, and the outer loop then
						// reads on to the wrapper's end tag.
						List<Failure> failuresList = new ArrayList<Failure>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Failure failuresTemp = new Failure();
								failuresTemp.fromXML(xmlStreamReader);
								failuresList.add(failuresTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						// toArray with a zero-length Failure array allocates a Failure[] of the
						// list's size, which is what lets the cast on return succeed.
						holder.value = (Failure[]) failuresList.toArray(new Failure[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Failure[]) holder.value;
	}

	/**
	 * Sends CreateAnnotation with six scalar fields and reads no result. The element names begin
	 * with a capital letter and are sent exactly as written, so changing their case changes the
	 * element names the server receives.
	 */
	@Override
	public void createAnnotation(final String annotationName, final String annotatedItem, final int version,
			final String annotationValue, final String comment, final boolean overwrite)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CreateAnnotation", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "AnnotationName", annotationName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "AnnotatedItem", annotatedItem);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "Version", version);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "AnnotationValue", annotationValue);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "Comment", comment);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "Overwrite", overwrite);
			}
		});
		// The response is stepped through up to the first end-element event, and nothing from it
		// is stored.
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends CreateBranch from sourcePath to targetPath at the given version. It returns the
	 * CheckinResult parsed from CreateBranchResult, or null if that element is absent. A null
	 * version leaves out the version element.
	 */
	@Override
	public CheckinResult createBranch(final String sourcePath, final String targetPath, final VersionSpec version)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CreateBranch", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "sourcePath", sourcePath);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "targetPath", targetPath);
				if (version != null) {
					version.toXML(xmlStreamWriter, "version");
				}
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("CreateBranchResult")) {
						// A fresh, empty CheckinResult is filled by fromXML from the reader, which
						// is positioned on the CreateBranchResult start tag.
						CheckinResult ret = new CheckinResult();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (CheckinResult) holder.value;
	}

	/**
	 * Sends CreateCheckinNoteDefinition for one server item together with its field definitions,
	 * and reads nothing back from the response.
	 */
	@Override
	public void createCheckinNoteDefinition(final String associatedServerItem,
			final CheckinNoteFieldDefinition[] checkinNoteFields) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CreateCheckinNoteDefinition", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "associatedServerItem", associatedServerItem);
				// The checkinNoteFields wrapper is written only for a non-null, non-empty array,
				// so null and zero-length arrays both send no such element. Null entries are
				// skipped: an array of three entries with one null sends two
				// CheckinNoteFieldDefinition children.
				if (checkinNoteFields != null && checkinNoteFields.length > 0) {
					xmlStreamWriter.writeStartElement("checkinNoteFields");
					for (int i = 0; i < checkinNoteFields.length; i++) {
						if (checkinNoteFields[i] != null) {
							checkinNoteFields[i].toXML(xmlStreamWriter, "CheckinNoteFieldDefinition");
						}
					}
					// Closes checkinNoteFields. This end must pair with the start written above,
					// or any later element would nest inside it.
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends a Workspace under the element workspace. It returns the Workspace parsed from
	 * CreateWorkspaceResult, which is a new object separate from the argument, or null if that
	 * element is absent.
	 */
	@Override
	public Workspace createWorkspace(final Workspace workspace) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CreateWorkspace", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// A null workspace produces an empty request body.
				if (workspace != null) {
					workspace.toXML(xmlStreamWriter, "workspace");
				}
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("CreateWorkspaceResult"))) {
						Workspace ret = new Workspace();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Workspace) holder.value;
	}

	/**
	 * Sends DeleteAnnotation with the same capitalised element names as createAnnotation, but
	 * without Comment and Overwrite. Nothing is read back.
	 */
	@Override
	public void deleteAnnotation(final String annotationName, final String annotatedItem, final int version,
			final String annotationValue) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("DeleteAnnotation", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "AnnotationName", annotationName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "AnnotatedItem", annotatedItem);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "Version", version);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "AnnotationValue", annotationValue);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends DeleteLabel for a label name and scope and returns the LabelResult entries read from
	 * DeleteLabelResult. The result is null if that element is missing.
	 */
	@Override
	public LabelResult[] deleteLabel(final String labelName, final String labelScope)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("DeleteLabel", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "labelName", labelName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "labelScope", labelScope);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("DeleteLabelResult"))) {
						// Example: a DeleteLabelResult with two children gives two LabelResult
						// objects, in response order. An empty one gives a zero-length array.
						List<LabelResult> retList = new ArrayList<LabelResult>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								LabelResult retTemp = new LabelResult();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new LabelResult[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (LabelResult[]) holder.value;
	}

	/**
	 * Sends DeleteShelveset naming the shelveset and its owner. The response is read only up to
	 * the first end-element event, and nothing is stored.
	 */
	@Override
	public void deleteShelveset(final String shelvesetName, final String ownerName)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("DeleteShelveset", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "shelvesetName", shelvesetName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends DeleteWorkspace with the workspace name and owner, and keeps nothing from the
	 * response.
	 */
	@Override
	public void deleteWorkspace(final String workspaceName, final String ownerName)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("DeleteWorkspace", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends Destroy and spreads the response over four holders. DestroyResult fills destroyResult
	 * as Item objects, failures fills failures, and pendingChanges and shelvedChanges each fill
	 * their own holder with PendingSet objects. Each holder is set only when its element appears,
	 * and it must be non-null in that case.
	 */
	@Override
	public void destroy(final ItemSpec item, final VersionSpec versionSpec, final VersionSpec stopAtSpec,
			final int flags, final ArrayOfItemHolder destroyResult, final ArrayOfFailureHolder failures,
			final ArrayOfPendingSetHolder pendingChanges, final ArrayOfPendingSetHolder shelvedChanges)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("Destroy", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// item, versionSpec and stopAtSpec are each left out when null. flags is always
				// sent as a plain int.
				if (item != null) {
					item.toXML(xmlStreamWriter, "item");
				}
				if (versionSpec != null) {
					versionSpec.toXML(xmlStreamWriter, "versionSpec");
				}
				if (stopAtSpec != null) {
					stopAtSpec.toXML(xmlStreamWriter, "stopAtSpec");
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "flags", flags);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						// All four branches follow one pattern: start a list, read child start
						// tags with nextTag until the list's end tag, then convert the list to a
						// typed array for the holder. Because event keeps START_ELEMENT after each
						// branch, the outer loop reaches every sibling list.
						if (startElement.equalsIgnoreCase("DestroyResult")) {
							List<Item> retList = new ArrayList<Item>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Item retElement = new Item();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							destroyResult.value = (Item[]) retList.toArray(new Item[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							int event2;
							List<Failure> failuresList = new ArrayList<Failure>();
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						} else if (startElement.equalsIgnoreCase("pendingChanges")) {
							int event2;
							List<PendingSet> pendingChangesList = new ArrayList<PendingSet>();
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									PendingSet pendingChangesElement = new PendingSet();
									pendingChangesElement.fromXML(xmlStreamReader);
									pendingChangesList.add(pendingChangesElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							pendingChanges.value = (PendingSet[]) pendingChangesList.toArray(new PendingSet[0]);
						} else if (startElement.equalsIgnoreCase("shelvedChanges")) {
							int event2;
							List<PendingSet> shelvedChangesList = new ArrayList<PendingSet>();
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									PendingSet shelvedChangesElement = new PendingSet();
									shelvedChangesElement.fromXML(xmlStreamReader);
									shelvedChangesList.add(shelvedChangesElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							shelvedChanges.value = (PendingSet[]) shelvedChangesList.toArray(new PendingSet[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends Get and returns a two-level GetOperation array. Each child of GetResult is an inner
	 * list, and each inner list holds GetOperation elements. Returns null if GetResult does not
	 * appear.
	 */
	@Override
	public GetOperation[][] get(final String workspaceName, final String ownerName, final GetRequest[] requests,
			final boolean force, final boolean noGet, final int maxResults, final int options)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("Get", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				// requests are written as GetRequest children, skipping null entries. A null or
				// empty array leaves out the requests element.
				if (requests != null && requests.length > 0) {
					xmlStreamWriter.writeStartElement("requests");
					for (int i = 0; i < requests.length; i++) {
						if (requests[i] != null) {
							requests[i].toXML(xmlStreamWriter, "GetRequest");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				// force, noGet, maxResults and options follow the requests element in this order
				// and are always sent, even when maxResults or options is zero.
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "force", force);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "noGet", noGet);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "maxResults", maxResults);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "options", options);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("GetResult"))) {
						int event2;
						List<GetOperation[]> returnList = new ArrayList<GetOperation[]>();
						// Outer loop: each start tag under GetResult opens one inner array. The
						// inner loop gathers that array's GetOperation children until its end tag.
						// After that, event2 still reads START_ELEMENT, so nextTag moves to the
						// next inner array or to the end of GetResult.
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								List<GetOperation> getOperations = new ArrayList<GetOperation>(); // GetOperation[]
								int event3;
								do {
									event3 = xmlStreamReader.nextTag();
									if (event3 == XMLStreamReader.START_ELEMENT) {
										GetOperation getOperation = new GetOperation(); // GetOperation
										getOperation.fromXML(xmlStreamReader);
										getOperations.add(getOperation);
									}
								} while (event3 != XMLStreamReader.END_ELEMENT);
								// Example: GetResult holding two inner arrays with 2 and 0
								// operations gives returnList entries of length 2 and 0, kept in
								// response order. An empty inner array still adds an entry.
								GetOperation getOperationsTmp[] = (GetOperation[]) getOperations.toArray(new GetOperation[0]);
								returnList.add(getOperationsTmp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						// new GetOperation[0][] gives toArray the element type GetOperation[], so
						// the result is a real GetOperation[][] and the later cast succeeds.
						GetOperation returnTmp[][] = (GetOperation[][]) returnList.toArray(new GetOperation[0][]);
						holder.value = returnTmp;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (GetOperation[][]) holder.value;
	}

	/**
	 * Sends GetRepositoryProperties with no body and returns the RepositoryProperties parsed from
	 * GetRepositoryPropertiesResult, or null if that element is absent.
	 */
	@Override
	public RepositoryProperties getRepositoryProperties() throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("GetRepositoryProperties", null);
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("GetRepositoryPropertiesResult"))) {
						RepositoryProperties ret = new RepositoryProperties();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (RepositoryProperties) holder.value;
	}

	/**
	 * Sends LabelItem with the workspace, the label, the labelSpecs array and the children option.
	 * It fills labelItemResult with LabelResult entries and failures with Failure entries. Each
	 * holder is changed only when its element appears in the response.
	 */
	@Override
	public void labelItem(final String workspaceName, final String workspaceOwner, final VersionControlLabel label,
			final LabelItemSpec[] labelSpecs, final LabelChildOption children,
			final ArrayOfLabelResultHolder labelItemResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("LabelItem", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (label != null) {
					label.toXML(xmlStreamWriter, "label");
				}
				// labelSpecs entries are written as LabelItemSpec children. Null entries are
				// dropped, and a null or empty array sends no labelSpecs element.
				if (labelSpecs != null && labelSpecs.length > 0) {
					xmlStreamWriter.writeStartElement("labelSpecs");
					for (int i = 0; i < labelSpecs.length; i++) {
						if (labelSpecs[i] != null) {
							labelSpecs[i].toXML(xmlStreamWriter, "LabelItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				// children is written last, through enumToXML, like the other enum arguments in
				// this class.
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "children", children);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("LabelItemResult")) {
							List<LabelResult> retList = new ArrayList<LabelResult>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									LabelResult retElement = new LabelResult();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							labelItemResult.value = (LabelResult[]) retList.toArray(new LabelResult[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends Merge for source and target over the from-to version range and fills three holders:
	 * mergeResult with GetOperation entries, failures with Failure entries, and conflicts with
	 * Conflict entries.
	 */
	@Override
	public void merge(final String workspaceName, final String workspaceOwner, final ItemSpec source,
			final ItemSpec target, final VersionSpec from, final VersionSpec to, final int options,
			final LockLevel lockLevel, final int optionsEx, final ArrayOfGetOperationHolder mergeResult,
			final ArrayOfFailureHolder failures, final ArrayOfConflictHolder conflicts)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("Merge", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (source != null) {
					source.toXML(xmlStreamWriter, "source");
				}
				if (target != null) {
					target.toXML(xmlStreamWriter, "target");
				}
				if (from != null) {
					from.toXML(xmlStreamWriter, "from");
				}
				if (to != null) {
					to.toXML(xmlStreamWriter, "to");
				}
				// options is an int flag set that passes through MergeOptionsNull.toStringValues
				// and bitfieldEnumToXML, while optionsEx is sent as a plain int. The two option
				// arguments are therefore encoded differently.
				XMLStreamWriterHelper.bitfieldEnumToXML(xmlStreamWriter, "options",
						MergeOptionsNull.toStringValues(options));
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "lockLevel", lockLevel);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "optionsEx", optionsEx);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("MergeResult")) {
							List<GetOperation> retList = new ArrayList<GetOperation>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									GetOperation retElement = new GetOperation();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							mergeResult.value = (GetOperation[]) retList.toArray(new GetOperation[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						} else if (startElement.equalsIgnoreCase("conflicts")) {
							List<Conflict> conflictsList = new ArrayList<Conflict>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Conflict conflictsElement = new Conflict();
									conflictsElement.fromXML(xmlStreamReader);
									conflictsList.add(conflictsElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							conflicts.value = (Conflict[]) conflictsList.toArray(new Conflict[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends PendChanges for the workspace and fills pendChangesResult with GetOperation entries
	 * and failures with Failure entries, each only when the matching element appears.
	 */
	@Override
	public void pendChanges(final String workspaceName, final String ownerName, final ChangeRequest[] changes,
			final int pendChangesOptions, final int supportedFeatures,
			final ArrayOfGetOperationHolder pendChangesResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("PendChanges", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				// changes entries are written as ChangeRequest children. Null entries are skipped,
				// and an empty array leaves out the changes element.
				if (changes != null && changes.length > 0) {
					xmlStreamWriter.writeStartElement("changes");
					for (int i = 0; i < changes.length; i++) {
						if (changes[i] != null) {
							changes[i].toXML(xmlStreamWriter, "ChangeRequest");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				// pendChangesOptions and supportedFeatures are sent as plain ints, unlike
				// checkIn's option flags, which pass through a bitfield encoder.
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "pendChangesOptions", pendChangesOptions);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "supportedFeatures", supportedFeatures);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("PendChangesResult")) {
							List<GetOperation> retList = new ArrayList<GetOperation>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									GetOperation retElement = new GetOperation();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							pendChangesResult.value = (GetOperation[]) retList.toArray(new GetOperation[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends QueryAnnotation with lower-case element names and returns the Annotation list from
	 * QueryAnnotationResult. The result is a zero-length array when the list is empty and null
	 * when the element is missing.
	 */
	@Override
	public Annotation[] queryAnnotation(final String annotationName, final String annotatedItem, final int version)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryAnnotation", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "annotationName", annotationName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "annotatedItem", annotatedItem);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "version", version);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryAnnotationResult"))) {
						// Each start tag under the result becomes one Annotation. The list ends at
						// the result's own end tag, provided each fromXML stops on its child's end
						// tag.
						List<Annotation> retList = new ArrayList<Annotation>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Annotation retTemp = new Annotation();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new Annotation[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Annotation[]) holder.value;
	}

	/**
	 * Sends QueryBranches and returns a BranchRelative[][] built from QueryBranchesResult. Each
	 * child of the result is an inner list of BranchRelative elements, and the array is null when
	 * the result element is missing.
	 */
	@Override
	public BranchRelative[][] queryBranches(final String workspaceName, final String workspaceOwner,
			final ItemSpec[] items, final VersionSpec version) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryBranches", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				// items are written as ItemSpec children with null entries skipped. An empty or
				// null array leaves out the items element.
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				if (version != null) {
					version.toXML(xmlStreamWriter, "version");
				}
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryBranchesResult"))) {
						int event2;
						List<BranchRelative[]> returnList = new ArrayList<BranchRelative[]>();
						// Two nested loops: the outer one opens an inner list at each start tag,
						// and the inner one fills it until that list's end tag. Example: two inner
						// lists of 3 and 1 elements give a result of length 2, with rows of length
						// 3 and 1.
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								List<BranchRelative> branchRelativeList = new ArrayList<BranchRelative>(); // BranchRelative[]
								int event3;
								do {
									event3 = xmlStreamReader.nextTag();
									if (event3 == XMLStreamReader.START_ELEMENT) {
										BranchRelative branchRelative = new BranchRelative();
										branchRelative.fromXML(xmlStreamReader);
										branchRelativeList.add(branchRelative);
									}
								} while (event3 != XMLStreamReader.END_ELEMENT);
								BranchRelative branchRelativeTmp[] = (BranchRelative[]) branchRelativeList.toArray(new BranchRelative[0]);
								returnList.add(branchRelativeTmp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						// The zero-length BranchRelative[0][] prototype makes toArray produce a
						// BranchRelative[][] whose rows keep the order of the response.
						BranchRelative returnTmp[][] = (BranchRelative[][]) returnList.toArray(new BranchRelative[0][]);
						holder.value = returnTmp;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (BranchRelative[][]) holder.value;
	}

	/**
	 * Sends QueryChangeset for one changeset id and returns the Changeset parsed from
	 * QueryChangesetResult, or null if that element is absent. The two boolean flags are sent as
	 * given.
	 */
	@Override
	public Changeset queryChangeset(final int changesetId, final boolean includeChanges,
			final boolean generateDownloadUrls) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryChangeset", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "changesetId", changesetId);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "includeChanges", includeChanges);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryChangesetResult"))) {
						Changeset ret = new Changeset();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Changeset) holder.value;
	}

	/**
	 * Sends QueryChangesForChangeset and returns the Change entries from
	 * QueryChangesForChangesetResult. Each call makes a single request, and the paging values
	 * pageSize and lastItem are passed through as given.
	 */
	@Override
	public Change[] queryChangesForChangeset(final int changesetId, final boolean generateDownloadUrls,
			final int pageSize, final ItemSpec lastItem) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryChangesForChangeset", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "changesetId", changesetId);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "pageSize", pageSize);
				// lastItem is left out when null. The other three arguments are always written.
				if (lastItem != null) {
					lastItem.toXML(xmlStreamWriter, "lastItem");
				}
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryChangesForChangesetResult"))) {
						List<Change> retList = new ArrayList<Change>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Change retTemp = new Change();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new Change[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Change[]) holder.value;
	}

	/**
	 * Sends QueryCheckinNoteDefinition for a list of server items and returns the
	 * CheckinNoteFieldDefinition entries from the result, or null if the result element is
	 * missing.
	 */
	@Override
	public CheckinNoteFieldDefinition[] queryCheckinNoteDefinition(final String[] associatedServerItem)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryCheckinNoteDefinition", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// The associatedServerItem array goes through baseArrayToXML with the cached
				// String class, like the other string arrays in this class.
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "associatedServerItem",
						class$java$lang$String == null
								? (class$java$lang$String = RepositorySoap12Stub.class$("java.lang.String"))
								: class$java$lang$String,
						associatedServerItem);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("QueryCheckinNoteDefinitionResult"))) {
						List<CheckinNoteFieldDefinition> retList = new ArrayList<CheckinNoteFieldDefinition>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								CheckinNoteFieldDefinition retTemp = new CheckinNoteFieldDefinition();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new CheckinNoteFieldDefinition[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (CheckinNoteFieldDefinition[]) holder.value;
	}

	/**
	 * Sends QueryCheckinNoteFieldNames with no body and returns the field names as a String array
	 * built from the text of each child of the result element.
	 */
	@Override
	public String[] queryCheckinNoteFieldNames() throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryCheckinNoteFieldNames", null);
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("QueryCheckinNoteFieldNamesResult"))) {
						List<String> retList = new ArrayList<String>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								String returnType = xmlStreamReader.getLocalName();
								// getElementText returns the child's text and leaves the reader on
								// the child's end tag, so the next nextTag lands on the following
								// child or on the result's end tag. stringFromXML is applied to
								// that text before it is stored. Under standard StAX,
								// getElementText throws if a child holds nested elements.
								String retVal = XMLStreamReaderHelper.stringFromXML(xmlStreamReader.getElementText());
								retList.add(retVal);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						// A result with children a and b gives an array of length 2 in that order.
						// An empty result gives a zero-length array.
						holder.value = retList.toArray(new String[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (String[]) holder.value;
	}

	/**
	 * Sends QueryConflicts for the workspace and items and returns the Conflict entries from
	 * QueryConflictsResult. The result is a zero-length array when there are none and null when
	 * the element is missing.
	 */
	@Override
	public Conflict[] queryConflicts(final String workspaceName, final String ownerName, final ItemSpec[] items)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryConflicts", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryConflictsResult"))) {
						int event2;
						List<Conflict> conflictList = new ArrayList<Conflict>();
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Conflict conflictTmp = new Conflict();
								conflictTmp.fromXML(xmlStreamReader);
								conflictList.add(conflictTmp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						Conflict returnTmp[] = (Conflict[]) conflictList.toArray(new Conflict[0]);
						holder.value = returnTmp;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Conflict[]) holder.value;
	}

	/**
	 * Sends QueryEffectiveGlobalPermissions for one identity name and returns the permission
	 * strings read from the text of each child of the result.
	 */
	@Override
	public String[] queryEffectiveGlobalPermissions(final String identityName) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryEffectiveGlobalPermissions",
				new SOAPRequestStreamWriter() {
					@Override
					public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
							throws XMLStreamException, IOException {
						XMLStreamWriterHelper.toXML(xmlStreamWriter, "identityName", identityName);
					}
				});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("QueryEffectiveGlobalPermissionsResult"))) {
						List<String> retList = new ArrayList<String>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								String returnType = xmlStreamReader.getLocalName();
								// Each child's text is read with getElementText, which also moves
								// the reader to the child's end tag so the loop can continue.
								String retVal = XMLStreamReaderHelper.stringFromXML(xmlStreamReader.getElementText());
								retList.add(retVal);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new String[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (String[]) holder.value;
	}

	/**
	 * Sends QueryEffectiveItemPermissions for one item and identity within a workspace and returns
	 * the strings under QueryEffectiveItemPermissionsResult, built the same way as
	 * queryEffectiveGlobalPermissions.
	 */
	@Override
	public String[] queryEffectiveItemPermissions(final String workspaceName, final String workspaceOwner,
			final String item, final String identityName) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryEffectiveItemPermissions",
				new SOAPRequestStreamWriter() {
					@Override
					public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
							throws XMLStreamException, IOException {
						XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
						XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
						XMLStreamWriterHelper.toXML(xmlStreamWriter, "item", item);
						XMLStreamWriterHelper.toXML(xmlStreamWriter, "identityName", identityName);
					}
				});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryEffectiveItemPermissionsResult"))) {
						List<String> retList = new ArrayList<String>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								String returnType = xmlStreamReader.getLocalName();
								String retVal = XMLStreamReaderHelper.stringFromXML(xmlStreamReader.getElementText());
								retList.add(retVal);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new String[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (String[]) holder.value;
	}

	/**
	 * Sends QueryFileTypes with an empty body and returns the FileType entries from
	 * QueryFileTypesResult, or null if that element is absent.
	 */
	@Override
	public FileType[] queryFileTypes() throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryFileTypes", null);
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryFileTypesResult")) {
						List<FileType> retList = new ArrayList<FileType>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								FileType retTemp = new FileType();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new FileType[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (FileType[]) holder.value;
	}

	/**
	 * Sends QueryGlobalPermissions for a list of identity names and returns a single
	 * GlobalSecurity parsed from QueryGlobalPermissionsResult, or null if that element is missing.
	 */
	@Override
	public GlobalSecurity queryGlobalPermissions(final String[] identityNames) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryGlobalPermissions", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "identityNames",
						class$java$lang$String == null
								? (class$java$lang$String = RepositorySoap12Stub.class$("java.lang.String"))
								: class$java$lang$String,
						identityNames);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryGlobalPermissionsResult")) {
						GlobalSecurity retTemp = new GlobalSecurity();
						retTemp.fromXML(xmlStreamReader);
						holder.value = retTemp;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (GlobalSecurity) holder.value;
	}

	/**
	 * Sends QueryHistory and returns the Changeset entries from QueryHistoryResult. It writes
	 * eleven arguments, and the four ItemSpec or VersionSpec arguments are left out when null.
	 */
	@Override
	public Changeset[] queryHistory(final String workspaceName, final String workspaceOwner, final ItemSpec itemSpec,
			final VersionSpec versionItem, final String user, final VersionSpec versionFrom,
			final VersionSpec versionTo, final int maxCount, final boolean includeFiles,
			final boolean generateDownloadUrls, final boolean slotMode) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryHistory", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (itemSpec != null) {
					itemSpec.toXML(xmlStreamWriter, "itemSpec");
				}
				if (versionItem != null) {
					versionItem.toXML(xmlStreamWriter, "versionItem");
				}
				// user is a plain string element placed between versionItem and versionFrom. The
				// write order here sets the element order in the body.
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "user", user);
				if (versionFrom != null) {
					versionFrom.toXML(xmlStreamWriter, "versionFrom");
				}
				if (versionTo != null) {
					versionTo.toXML(xmlStreamWriter, "versionTo");
				}
				// maxCount and the three boolean flags are always written, whatever their values.
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "maxCount", maxCount);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "includeFiles", includeFiles);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "slotMode", slotMode);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryHistoryResult")) {
						List<Changeset> retList = new ArrayList<Changeset>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Changeset retTemp = new Changeset();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new Changeset[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Changeset[]) holder.value;
	}

	/**
	 * Sends QueryItems and returns one ItemSet per child of QueryItemsResult, or null if that
	 * element is absent. deletedState and itemType are written through enumToXML.
	 */
	@Override
	public ItemSet[] queryItems(final String workspaceName, final String workspaceOwner, final ItemSpec[] items,
			final VersionSpec version, final DeletedState deletedState, final ItemType itemType,
			final boolean generateDownloadUrls) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryItems", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				// items entries are written as ItemSpec children with nulls skipped. A null or
				// empty array omits the items element.
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				if (version != null) {
					version.toXML(xmlStreamWriter, "version");
				}
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "deletedState", deletedState);
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "itemType", itemType);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryItemsResult")) {
						List<ItemSet> retList = new ArrayList<ItemSet>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								ItemSet retTemp = new ItemSet();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = (ItemSet[]) retList.toArray(new ItemSet[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (ItemSet[]) holder.value;
	}

	/**
	 * Sends QueryItemsExtended and returns an ExtendedItem[][]: one row per child of
	 * QueryItemsExtendedResult, each row holding that child's ExtendedItem elements.
	 */
	@Override
	public ExtendedItem[][] queryItemsExtended(final String workspaceName, final String workspaceOwner,
			final ItemSpec[] items, final DeletedState deletedState, final ItemType itemType)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryItemsExtended", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "deletedState", deletedState);
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "itemType", itemType);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryItemsExtendedResult"))) {
						// Nested read: nextTag at this level opens each row, and the inner loop
						// fills the row until the row's end tag. Example: rows of 0 and 2 elements
						// give a result of length 2 with row lengths 0 and 2.
						int event2;
						List<ExtendedItem[]> returnList = new ArrayList<ExtendedItem[]>();
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								List<ExtendedItem> ExtendedItemList = new ArrayList<ExtendedItem>(); // ExtendedItem[]
								int event3;
								do {
									event3 = xmlStreamReader.nextTag();
									if (event3 == XMLStreamReader.START_ELEMENT) {
										ExtendedItem extendedItem = new ExtendedItem(); // ExtendedItem
										extendedItem.fromXML(xmlStreamReader);
										ExtendedItemList.add(extendedItem);
									}
								} while (event3 != XMLStreamReader.END_ELEMENT);
								ExtendedItem ExtendedItemListTmp[] = (ExtendedItem[]) ExtendedItemList.toArray(new ExtendedItem[0]);
								returnList.add(ExtendedItemListTmp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						// The zero-length ExtendedItem[0][] prototype makes toArray return a real
						// ExtendedItem[][] for the cast on return.
						ExtendedItem returnTmp[][] = (ExtendedItem[][]) returnList.toArray(new ExtendedItem[0][]);
						holder.value = returnTmp;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (ExtendedItem[][]) holder.value;
	}

	/**
	 * Sends QueryItemPermissions for item specs and identity names and fills
	 * queryItemPermissionsResult with ItemSecurity entries and failures with Failure entries, each
	 * only when the matching element appears.
	 */
	@Override
	public void queryItemPermissions(final String workspaceName, final String workspaceOwner,
			final ItemSpec[] itemSpecs, final String[] identityNames,
			final ArrayOfItemSecurityHolder queryItemPermissionsResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryItemPermissions", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (itemSpecs != null && itemSpecs.length > 0) {
					xmlStreamWriter.writeStartElement("itemSpecs");
					for (int i = 0; i < itemSpecs.length; i++) {
						if (itemSpecs[i] != null) {
							itemSpecs[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				// identityNames is written after itemSpecs, through baseArrayToXML with the cached
				// String class.
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "identityNames",
						class$java$lang$String == null
								? (class$java$lang$String = RepositorySoap12Stub.class$("java.lang.String"))
								: class$java$lang$String,
						identityNames);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("QueryItemPermissionsResult")) {
							List<ItemSecurity> retList = new ArrayList<ItemSecurity>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									ItemSecurity retElement = new ItemSecurity();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							queryItemPermissionsResult.value = (ItemSecurity[]) retList.toArray(new ItemSecurity[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends QueryLabels with six string filters, an optional version filter and two flags, and
	 * returns the VersionControlLabel entries from QueryLabelsResult.
	 */
	@Override
	public VersionControlLabel[] queryLabels(final String workspaceName, final String workspaceOwner,
			final String labelName, final String labelScope, final String owner, final String filterItem,
			final VersionSpec versionFilterItem, final boolean includeItems, final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryLabels", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "labelName", labelName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "labelScope", labelScope);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "owner", owner);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "filterItem", filterItem);
				// versionFilterItem is the only argument here that is left out when null. The
				// string arguments are always passed to toXML.
				if (versionFilterItem != null) {
					versionFilterItem.toXML(xmlStreamWriter, "versionFilterItem");
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "includeItems", includeItems);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryLabelsResult")) {
						List<VersionControlLabel> retList = new ArrayList<VersionControlLabel>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								VersionControlLabel retTemp = new VersionControlLabel();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = (VersionControlLabel[]) retList.toArray(new VersionControlLabel[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (VersionControlLabel[]) holder.value;
	}

	/**
	 * Sends QueryMergeCandidates for a source and target and returns the MergeCandidate entries
	 * from QueryMergeCandidatesResult, or null if that element is missing.
	 */
	@Override
	public MergeCandidate[] queryMergeCandidates(final String workspaceName, final String workspaceOwner,
			final ItemSpec source, final ItemSpec target) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryMergeCandidates", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (source != null) {
					source.toXML(xmlStreamWriter, "source");
				}
				if (target != null) {
					target.toXML(xmlStreamWriter, "target");
				}
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryMergeCandidatesResult")) {
						List<MergeCandidate> retList = new ArrayList<MergeCandidate>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								MergeCandidate retTemp = new MergeCandidate();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = (MergeCandidate[]) retList.toArray(new MergeCandidate[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (MergeCandidate[]) holder.value;
	}

	/**
	 * Sends QueryMerges and fills queryMergesResult with ChangesetMerge entries and changesets
	 * with Changeset entries. Either holder keeps its previous value when its element is absent.
	 */
	@Override
	public void queryMerges(final String workspaceName, final String workspaceOwner, final ItemSpec source,
			final VersionSpec versionSource, final ItemSpec target, final VersionSpec versionTarget,
			final VersionSpec versionFrom, final VersionSpec versionTo, final int maxChangesets,
			final ArrayOfChangesetMergeHolder queryMergesResult, final ArrayOfChangesetHolder changesets)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryMerges", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				// Each of the six ItemSpec and VersionSpec arguments is written only when
				// non-null, in this order. maxChangesets is always sent.
				if (source != null) {
					source.toXML(xmlStreamWriter, "source");
				}
				if (versionSource != null) {
					versionSource.toXML(xmlStreamWriter, "versionSource");
				}
				if (target != null) {
					target.toXML(xmlStreamWriter, "target");
				}
				if (versionTarget != null) {
					versionTarget.toXML(xmlStreamWriter, "versionTarget");
				}
				if (versionFrom != null) {
					versionFrom.toXML(xmlStreamWriter, "versionFrom");
				}
				if (versionTo != null) {
					versionTo.toXML(xmlStreamWriter, "versionTo");
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "maxChangesets", maxChangesets);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("QueryMergesResult")) {
							List<ChangesetMerge> retList = new ArrayList<ChangesetMerge>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									ChangesetMerge retElement = new ChangesetMerge();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							queryMergesResult.value = (ChangesetMerge[]) retList.toArray(new ChangesetMerge[0]);
						} else if (startElement.equalsIgnoreCase("changesets")) {
							List<Changeset> changesetsList = new ArrayList<Changeset>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Changeset changesetsElement = new Changeset();
									changesetsElement.fromXML(xmlStreamReader);
									changesetsList.add(changesetsElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							changesets.value = (Changeset[]) changesetsList.toArray(new Changeset[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends QueryMergesWithDetails with the same body as queryMerges. The only difference is that
	 * it returns a single ChangesetMergeDetails parsed from QueryMergesWithDetailsResult, or null
	 * if that element is absent.
	 */
	@Override
	public ChangesetMergeDetails queryMergesWithDetails(final String workspaceName, final String workspaceOwner,
			final ItemSpec source, final VersionSpec versionSource, final ItemSpec target,
			final VersionSpec versionTarget, final VersionSpec versionFrom, final VersionSpec versionTo,
			final int maxChangesets) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryMergesWithDetails", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (source != null) {
					source.toXML(xmlStreamWriter, "source");
				}
				if (versionSource != null) {
					versionSource.toXML(xmlStreamWriter, "versionSource");
				}
				if (target != null) {
					target.toXML(xmlStreamWriter, "target");
				}
				if (versionTarget != null) {
					versionTarget.toXML(xmlStreamWriter, "versionTarget");
				}
				if (versionFrom != null) {
					versionFrom.toXML(xmlStreamWriter, "versionFrom");
				}
				if (versionTo != null) {
					versionTo.toXML(xmlStreamWriter, "versionTo");
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "maxChangesets", maxChangesets);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT && xmlStreamReader.getLocalName()
							.equalsIgnoreCase("QueryMergesWithDetailsResult")) {
						ChangesetMergeDetails ret = new ChangesetMergeDetails();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (ChangesetMergeDetails) holder.value;
	}

	/**
	 * Sends QueryPendingSets and fills queryPendingSetsResult with PendingSet entries and failures
	 * with Failure entries. Both holders must be non-null if their elements can appear, since
	 * their value fields are assigned directly.
	 */
	@Override
	public void queryPendingSets(final String localWorkspaceName, final String localWorkspaceOwner,
			final String queryWorkspaceName, final String ownerName, final ItemSpec[] itemSpecs,
			final boolean generateDownloadUrls, final ArrayOfPendingSetHolder queryPendingSetsResult,
			final ArrayOfFailureHolder failures) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryPendingSets", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// The local workspace name and owner are sent separately from queryWorkspaceName
				// and ownerName, which are written after them.
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "localWorkspaceName", localWorkspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "localWorkspaceOwner", localWorkspaceOwner);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "queryWorkspaceName", queryWorkspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				if (itemSpecs != null && itemSpecs.length > 0) {
					xmlStreamWriter.writeStartElement("itemSpecs");
					for (int i = 0; i < itemSpecs.length; i++) {
						if (itemSpecs[i] != null) {
							itemSpecs[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("QueryPendingSetsResult")) {
							List<PendingSet> setList = new ArrayList<PendingSet>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									PendingSet setTemp = new PendingSet();
									setTemp.fromXML(xmlStreamReader);
									setList.add(setTemp);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							queryPendingSetsResult.value = (PendingSet[]) setList.toArray(new PendingSet[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends QueryShelvedChanges and fills queryShelvedChangesResult with PendingSet entries and
	 * failures with Failure entries, in the same way as queryPendingSets.
	 */
	@Override
	public void queryShelvedChanges(final String localWorkspaceName, final String localWorkspaceOwner,
			final String shelvesetName, final String ownerName, final ItemSpec[] itemSpecs,
			final boolean generateDownloadUrls, final ArrayOfPendingSetHolder queryShelvedChangesResult,
			final ArrayOfFailureHolder failures) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryShelvedChanges", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "localWorkspaceName", localWorkspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "localWorkspaceOwner", localWorkspaceOwner);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "shelvesetName", shelvesetName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				if (itemSpecs != null && itemSpecs.length > 0) {
					xmlStreamWriter.writeStartElement("itemSpecs");
					for (int i = 0; i < itemSpecs.length; i++) {
						if (itemSpecs[i] != null) {
							itemSpecs[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("QueryShelvedChangesResult")) {
							List<PendingSet> setList = new ArrayList<PendingSet>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									PendingSet setTemp = new PendingSet();
									setTemp.fromXML(xmlStreamReader);
									setList.add(setTemp);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							queryShelvedChangesResult.value = (PendingSet[]) setList.toArray(new PendingSet[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends QueryShelvesets with a shelveset name and owner and returns the Shelveset entries from
	 * QueryShelvesetsResult, or null if that element is missing.
	 */
	@Override
	public Shelveset[] queryShelvesets(final String shelvesetName, final String ownerName)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryShelvesets", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "shelvesetName", shelvesetName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryShelvesetsResult"))) {
						List<Shelveset> retList = new ArrayList<Shelveset>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Shelveset retTemp = new Shelveset();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new Shelveset[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Shelveset[]) holder.value;
	}

	/**
	 * Sends QueryWorkspace for a name and owner and returns the Workspace parsed from
	 * QueryWorkspaceResult, or null when that element is absent.
	 */
	@Override
	public Workspace queryWorkspace(final String workspaceName, final String ownerName)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryWorkspace", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT) && (xmlStreamReader.getLocalName()
							.equalsIgnoreCase("QueryWorkspaceResult"))) {
						Workspace ret = new Workspace();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Workspace) holder.value;
	}

	/**
	 * Sends QueryWorkspaces for an owner and computer and returns one Workspace per child of
	 * QueryWorkspacesResult. An empty result gives a zero-length array.
	 */
	@Override
	public Workspace[] queryWorkspaces(final String ownerName, final String computer)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryWorkspaces", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "computer", computer);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT
							&& xmlStreamReader.getLocalName().equalsIgnoreCase("QueryWorkspacesResult")) {
						List<Workspace> retList = new ArrayList<Workspace>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Workspace retTemp = new Workspace();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = (Workspace[]) retList.toArray(new Workspace[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Workspace[]) holder.value;
	}

	/**
	 * Sends RefreshIdentityDisplayName with no body and reads the response only up to the first
	 * end-element event, storing nothing.
	 */
	@Override
	public void refreshIdentityDisplayName() throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("RefreshIdentityDisplayName", null);
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends RemoveLocalConflict with the workspace, owner and conflict id, and reads no result.
	 */
	@Override
	public void removeLocalConflict(final String workspaceName, final String ownerName, final int conflictId)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("RemoveLocalConflict", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "conflictId", conflictId);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends Resolve for one conflict id and fills three holders: resolveResult and undoOperations
	 * with GetOperation arrays, and resolvedConflicts with Conflict entries. resolveResult and
	 * undoOperations share an element type, so only the element name decides which holder is
	 * filled.
	 */
	@Override
	public void resolve(final String workspaceName, final String ownerName, final int conflictId,
			final Resolution resolution, final String newPath, final int encoding, final LockLevel lockLevel,
			final ArrayOfGetOperationHolder resolveResult, final ArrayOfGetOperationHolder undoOperations,
			final ArrayOfConflictHolder resolvedConflicts) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("Resolve", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "conflictId", conflictId);
				// resolution and lockLevel go through enumToXML. newPath and encoding are written
				// as a plain string and a plain int.
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "resolution", resolution);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "newPath", newPath);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "encoding", encoding);
				XMLStreamWriterHelper.enumToXML(xmlStreamWriter, "lockLevel", lockLevel);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("ResolveResult")) {
							List<GetOperation> retList = new ArrayList<GetOperation>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									GetOperation retElement = new GetOperation();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							resolveResult.value = (GetOperation[]) retList.toArray(new GetOperation[0]);
						} else if (startElement.equalsIgnoreCase("undoOperations")) {
							List<GetOperation> retList = new ArrayList<GetOperation>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									GetOperation retElement = new GetOperation();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							undoOperations.value = (GetOperation[]) retList.toArray(new GetOperation[0]);
						} else if (startElement.equalsIgnoreCase("resolvedConflicts")) {
							List<Conflict> conflictsList = new ArrayList<Conflict>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Conflict conflictsElement = new Conflict();
									conflictsElement.fromXML(xmlStreamReader);
									conflictsList.add(conflictsElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							resolvedConflicts.value = (Conflict[]) conflictsList.toArray(new Conflict[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends SetFileTypes with the given FileType entries and keeps nothing from the response.
	 */
	@Override
	public void setFileTypes(final FileType[] fileTypes) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("SetFileTypes", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// A null or empty fileTypes array sends an empty body. Otherwise each non-null
				// entry becomes a FileType child of fileTypes.
				if (fileTypes != null && fileTypes.length > 0) {
					xmlStreamWriter.writeStartElement("fileTypes");
					for (int i = 0; i < fileTypes.length; i++) {
						if (fileTypes[i] != null) {
							fileTypes[i].toXML(xmlStreamWriter, "FileType");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends Shelve for the given server items and shelveset and returns the Failure entries from
	 * ShelveResult. The result is a zero-length array when nothing failed and null when
	 * ShelveResult is missing.
	 */
	@Override
	public Failure[] shelve(final String workspaceName, final String workspaceOwner, final String[] serverItems,
			final Shelveset shelveset, final boolean replace) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("Shelve", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "serverItems",
						class$java$lang$String == null
								? (class$java$lang$String = RepositorySoap12Stub.class$("java.lang.String"))
								: class$java$lang$String,
						serverItems);
				// shelveset is left out when null. replace is always written, after it.
				if (shelveset != null) {
					shelveset.toXML(xmlStreamWriter, "shelveset");
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "replace", replace);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("ShelveResult"))) {
						List<Failure> retList = new ArrayList<Failure>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Failure retTemp = new Failure();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new Failure[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Failure[]) holder.value;
	}

	/**
	 * Sends UndoPendingChanges for the given items and fills undoPendingChangesResult with
	 * GetOperation entries and failures with Failure entries.
	 */
	@Override
	public void undoPendingChanges(final String workspaceName, final String ownerName, final ItemSpec[] items,
			final ArrayOfGetOperationHolder undoPendingChangesResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UndoPendingChanges", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("UndoPendingChangesResult")) {
							List<GetOperation> retList = new ArrayList<GetOperation>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									GetOperation retElement = new GetOperation();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							undoPendingChangesResult.value = (GetOperation[]) retList.toArray(new GetOperation[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UnlabelItem for a label name and scope over the given items and version, and fills
	 * unlabelItemResult with LabelResult entries and failures with Failure entries.
	 */
	@Override
	public void unlabelItem(final String workspaceName, final String workspaceOwner, final String labelName,
			final String labelScope, final ItemSpec[] items, final VersionSpec version,
			final ArrayOfLabelResultHolder unlabelItemResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UnlabelItem", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "labelName", labelName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "labelScope", labelScope);
				// items entries become ItemSpec children, skipping nulls. The optional version
				// follows them and is left out when null.
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
				if (version != null) {
					version.toXML(xmlStreamWriter, "version");
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("UnlabelItemResult")) {
							List<LabelResult> retList = new ArrayList<LabelResult>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									LabelResult retElement = new LabelResult();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							unlabelItemResult.value = (LabelResult[]) retList.toArray(new LabelResult[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends Unshelve and fills three holders: unshelveResult with one Shelveset, failures with
	 * Failure entries and getOperations with GetOperation entries. Each is set only when its
	 * element appears.
	 */
	@Override
	public void unshelve(final String shelvesetName, final String shelvesetOwner, final String workspaceName,
			final String workspaceOwner, final ItemSpec[] items, final ShelvesetHolder unshelveResult,
			final ArrayOfFailureHolder failures, final ArrayOfGetOperationHolder getOperations)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("Unshelve", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "shelvesetName", shelvesetName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "shelvesetOwner", shelvesetOwner);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (items != null && items.length > 0) {
					xmlStreamWriter.writeStartElement("items");
					for (int i = 0; i < items.length; i++) {
						if (items[i] != null) {
							items[i].toXML(xmlStreamWriter, "ItemSpec");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("UnshelveResult")) {
							// UnshelveResult is a single object, not a list, so fromXML reads it
							// straight from its start tag with no inner loop.
							Shelveset retElement = new Shelveset();
							retElement.fromXML(xmlStreamReader);
							unshelveResult.value = retElement;
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						} else if (startElement.equalsIgnoreCase("getOperations")) {
							List<GetOperation> retList = new ArrayList<GetOperation>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									GetOperation retElement = new GetOperation();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							getOperations.value = (GetOperation[]) retList.toArray(new GetOperation[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdateChangeset with a changeset number, a comment and an optional checkin note, and
	 * reads nothing back.
	 */
	@Override
	public void updateChangeset(final int changeset, final String comment, final CheckinNote checkinNote)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdateChangeset", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "changeset", changeset);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "comment", comment);
				if (checkinNote != null) {
					checkinNote.toXML(xmlStreamWriter, "checkinNote");
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdateCheckinNoteFieldName with a path and the old and new field names, and discards
	 * the response.
	 */
	@Override
	public void updateCheckinNoteFieldName(final String path, final String existingFieldName,
			final String newFieldName) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdateCheckinNoteFieldName", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "path", path);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "existingFieldName", existingFieldName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "newFieldName", newFieldName);
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdateGlobalSecurity with PermissionChange entries and fills
	 * updateGlobalSecurityResult with the PermissionChange entries read back, and failures with
	 * Failure entries.
	 */
	@Override
	public void updateGlobalSecurity(final PermissionChange[] changes,
			final ArrayOfPermissionChangeHolder updateGlobalSecurityResult, final ArrayOfFailureHolder failures)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdateGlobalSecurity", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// A null or empty changes array sends an empty body. Null entries are skipped when
				// writing PermissionChange children.
				if (changes != null && changes.length > 0) {
					xmlStreamWriter.writeStartElement("changes");
					for (int i = 0; i < changes.length; i++) {
						if (changes[i] != null) {
							changes[i].toXML(xmlStreamWriter, "PermissionChange");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("UpdateGlobalSecurityResult")) {
							List<PermissionChange> retList = new ArrayList<PermissionChange>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									PermissionChange retElement = new PermissionChange();
									retElement.fromXML(xmlStreamReader);
									retList.add(retElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							updateGlobalSecurityResult.value = (PermissionChange[]) retList
									.toArray(new PermissionChange[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdateItemSecurity for a workspace with SecurityChange entries. It fills
	 * updateItemSecurityResult with the changes read back, built per entry as either
	 * PermissionChange or InheritanceChange, and fills failures with Failure entries.
	 */
	@Override
	public void updateItemSecurity(final String workspaceName, final String workspaceOwner,
			final SecurityChange[] changes, final ArrayOfSecurityChangeHolder updateItemSecurityResult,
			final ArrayOfFailureHolder failures) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdateItemSecurity", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (changes != null && changes.length > 0) {
					xmlStreamWriter.writeStartElement("changes");
					for (int i = 0; i < changes.length; i++) {
						if (changes[i] != null) {
							changes[i].toXML(xmlStreamWriter, "SecurityChange");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
						if (startElement.equalsIgnoreCase("UpdateItemSecurityResult")) {
							List<SecurityChange> retList = new ArrayList<SecurityChange>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									// Entries are parsed and added to the result list.
									String type = xmlStreamReader.getAttributeValue(null, "xsi:type");
									// The xsi:type value read above chooses the concrete class.
									// Both kinds are added to the same SecurityChange list, so the
									// resulting array can mix them in response order.
									if (type.equalsIgnoreCase("PermissionChange")) {
										PermissionChange retElement = new PermissionChange();
										retElement.fromXML(xmlStreamReader);
										retList.add(retElement);
									} else if (type.equalsIgnoreCase("InheritanceChange")) {
										InheritanceChange retElement = new InheritanceChange();
										retElement.fromXML(xmlStreamReader);
										retList.add(retElement);
									}
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							// The array's type is SecurityChange[], so callers tell the two kinds
							// apart by each element's runtime class.
							updateItemSecurityResult.value = (SecurityChange[]) retList.toArray(new SecurityChange[0]);
						} else if (startElement.equalsIgnoreCase("failures")) {
							List<Failure> failuresList = new ArrayList<Failure>();
							int event2;
							do {
								event2 = xmlStreamReader.nextTag();
								if (event2 == XMLStreamReader.START_ELEMENT) {
									Failure failuresElement = new Failure();
									failuresElement.fromXML(xmlStreamReader);
									failuresList.add(failuresElement);
								}
							} while (event2 != XMLStreamReader.END_ELEMENT);
							failures.value = (Failure[]) failuresList.toArray(new Failure[0]);
						}
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdateLocalVersion with a list of LocalVersionUpdate entries for the workspace and
	 * owner, and reads no result.
	 */
	@Override
	public void updateLocalVersion(final String workspaceName, final String ownerName,
			final LocalVersionUpdate[] updates) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdateLocalVersion", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				if (updates != null && updates.length > 0) {
					xmlStreamWriter.writeStartElement("updates");
					for (int i = 0; i < updates.length; i++) {
						if (updates[i] != null) {
							updates[i].toXML(xmlStreamWriter, "LocalVersionUpdate");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdatePendingState with PendingState entries for the workspace and owner. A null or
	 * empty array leaves out the updates element, and nothing is read back.
	 */
	@Override
	public void updatePendingState(final String workspaceName, final String workspaceOwner,
			final PendingState[] updates) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdatePendingState", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceName", workspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "workspaceOwner", workspaceOwner);
				if (updates != null && updates.length > 0) {
					xmlStreamWriter.writeStartElement("updates");
					for (int i = 0; i < updates.length; i++) {
						if (updates[i] != null) {
							updates[i].toXML(xmlStreamWriter, "PendingState");
						}
					}
					xmlStreamWriter.writeEndElement();
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

	/**
	 * Sends UpdateWorkspace with the old name, the owner, the new Workspace and supportedFeatures,
	 * and returns the Workspace parsed from UpdateWorkspaceResult, or null if that element is
	 * absent.
	 */
	@Override
	public Workspace updateWorkspace(final String oldWorkspaceName, final String ownerName,
			final Workspace newWorkspace, final int supportedFeatures) throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("UpdateWorkspace", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "oldWorkspaceName", oldWorkspaceName);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "ownerName", ownerName);
				if (newWorkspace != null) {
					newWorkspace.toXML(xmlStreamWriter, "newWorkspace");
				}
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "supportedFeatures", supportedFeatures);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("UpdateWorkspaceResult"))) {
						Workspace ret = new Workspace();
						ret.fromXML(xmlStreamReader);
						holder.value = ret;
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Workspace) holder.value;
	}

	/**
	 * Sends QueryPendingChangesById for an int array of ids and returns the PendingChange entries
	 * from QueryPendingChangesByIdResult.
	 */
	@Override
	public PendingChange[] queryPendingChangesById(final int[] pendingChangeIds, final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryPendingChangesById", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				// Integer.TYPE, the primitive int class, is passed here instead of the cached
				// String class, because the ids are a primitive int array.
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "pendingChangeIds", Integer.TYPE,
						pendingChangeIds);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryPendingChangesByIdResult"))) {
						List<PendingChange> retList = new ArrayList<PendingChange>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								PendingChange retTemp = new PendingChange();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = (PendingChange[]) retList.toArray(new PendingChange[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (PendingChange[]) holder.value;
	}

	/**
	 * Sends QueryItemsById with item ids, a changeset number and a flag, and returns the Item
	 * entries from QueryItemsByIdResult, or null if that element is missing.
	 */
	@Override
	public Item[] queryItemsById(final int[] itemIds, final int changeSet, final boolean generateDownloadUrls)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("QueryItemsById", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.baseArrayToXML(xmlStreamWriter, "itemIds", Integer.TYPE, itemIds);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "changeSet", changeSet);
				XMLStreamWriterHelper.toXML(xmlStreamWriter, "generateDownloadUrls", generateDownloadUrls);
			}
		});
		final ObjectHolder holder = new ObjectHolder();
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if ((event == XMLStreamReader.START_ELEMENT)
							&& (xmlStreamReader.getLocalName().equalsIgnoreCase("QueryItemsByIdResult"))) {
						List<Item> retList = new ArrayList<Item>();
						int event2;
						do {
							event2 = xmlStreamReader.nextTag();
							if (event2 == XMLStreamReader.START_ELEMENT) {
								Item retTemp = new Item();
								retTemp.fromXML(xmlStreamReader);
								retList.add(retTemp);
							}
						} while (event2 != XMLStreamReader.END_ELEMENT);
						holder.value = retList.toArray(new Item[0]);
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
		return (Item[]) holder.value;
	}

	/**
	 * Sends CreateTeamProjectFolder with the given options, which are left out when null, and
	 * keeps nothing from the response.
	 */
	@Override
	public void createTeamProjectFolder(final TeamProjectFolderOptions teamProjectOptions)
			throws TransportException, SOAPFault {
		SOAPRequest restClientRequest = createSOAPRequest("CreateTeamProjectFolder", new SOAPRequestStreamWriter() {
			@Override
			public void writeSOAPRequest(XMLStreamWriter xmlStreamWriter, OutputStream restClientRequest)
					throws XMLStreamException, IOException {
				if (teamProjectOptions != null) {
					teamProjectOptions.toXML(xmlStreamWriter, "teamProjectOptions");
				}
			}
		});
		executeSOAPRequest(restClientRequest, new SOAPResponseStreamReader() {
			@Override
			public void readSOAPResponse(XMLStreamReader xmlStreamReader, InputStream restClientResponse)
					throws XMLStreamException, IOException {
				int event;
				do {
					event = xmlStreamReader.next();
					if (event == XMLStreamReader.START_ELEMENT) {
						String startElement = xmlStreamReader.getLocalName();
					}
				} while (event != XMLStreamReader.END_ELEMENT);
			}
		});
	}

}
