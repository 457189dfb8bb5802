/*
 * Client stub that turns each operation of a results-publishing SOAP 1.2 service into a plain Java
 * method call. Every operation method follows one pattern: createSOAPRequest names the operation
 * and, when there are arguments, gets an anonymous writer that emits one child element per
 * argument in a fixed order. executeSOAPRequest then sends the request and hands the response to
 * an anonymous reader. The reader walks StAX events, picks out result elements by case-insensitive
 * local name, and stores them in an ObjectHolder or in caller-supplied holders. Some operations
 * report a ServiceError along with extra outputs, and those outputs are written into holder
 * arguments instead of being returned.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03;

import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders.ArrayOfRunInformationHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders.ServiceErrorHolder;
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
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * All transport and envelope work goes through the inherited createSOAPRequest and
 * executeSOAPRequest. This class supplies only operation names, parameter elements and response
 * parsing, and it has no fields of its own.
 */
public class Service2Soap12Stub extends Stub12 implements Service2Soap {

	/**
	 * Passes the endpoint url and serviceName to Stub12 unchanged.
	 */
	public Service2Soap12Stub(URL url, QName serviceName) {
		super(url, serviceName);
	}

	/**
	 * Same as the other constructor, but also passes a caller-supplied HttpClient to Stub12.
	 */
	public Service2Soap12Stub(HttpClient client, URL url, QName serviceName) {
		super(client, url, serviceName);
	}

	public String getVersion() throws TransportException, SOAPFault {
		// GetVersion takes no arguments, so no request writer is passed.
		SOAPRequest soapRequest = createSOAPRequest("GetVersion", null);
		// A holder is needed because the anonymous reader below cannot assign a local variable of
		// this method. It stays null if no GetVersionResult element is read, and then this method
		// returns null.
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				// Whitespace and other events from next() fall through both checks. The loop ends
				// at the first END_ELEMENT that next() returns. getElementText consumes a matched
				// element through its own end tag, so that closing tag never comes back from
				// next() and does not stop the loop early.
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						// Only the local name is compared, and case is ignored. A GetVersionResult
						// element in any namespace, or one spelled getversionresult, is accepted.
						// getElementText throws XMLStreamException if the element contains child
						// elements.
						if (localName.equalsIgnoreCase("GetVersionResult")) {
							result.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// The cast is safe only because the holder holds either null or the String from
		// getElementText.
		return (String) result.value;
	}

	public ServiceError cancelPublishing2(final String buildId, final String runId)
			throws TransportException, SOAPFault {
		// Arguments are written in the order buildId, then runId, and each becomes one element
		// named after its parameter.
		SOAPRequest soapRequest = createSOAPRequest("CancelPublishing2", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("CancelPublishing2Result")) {
							// A fresh ServiceError is created for each match, and fromXML fills it
							// from the element under the cursor.
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							result.value = r;
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// Returns null when no CancelPublishing2Result element was read before the loop stopped.
		return (ServiceError) result.value;
	}

	/**
	 * Returns nothing directly. The ServiceError goes into getRunPath2Result and the path text
	 * goes into runPath. A holder whose element never appears keeps whatever value the caller left
	 * in it.
	 */
	public void getRunPath2(final String runId, final ServiceErrorHolder getRunPath2Result, final StringHolder runPath)
			throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetRunPath2", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
			}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						// The two result names are matched independently, in the same pass. The
						// runPath branch is reached only if the loop is still running when that
						// element starts, which depends on where ServiceError.fromXML leaves the
						// parser.
						if (localName.equalsIgnoreCase("GetRunPath2Result")) {
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							getRunPath2Result.value = r;
						} else if (localName.equalsIgnoreCase("runPath")) {
							runPath.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
	}

	/**
	 * Sends buildId, platform and flavor in that order. It fills getRunInformation2Result with a
	 * ServiceError and runInformation with an array parsed child by child.
	 */
	public void getRunInformation2(final String buildId, final String platform, final String flavor,
			final ServiceErrorHolder getRunInformation2Result, final ArrayOfRunInformationHolder runInformation)
			throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetRunInformation2", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "platform", platform);
				XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
			}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						// Handled exactly like the ServiceError results of the other holder-based
						// operations.
						if (localName.equalsIgnoreCase("GetRunInformation2Result")) {
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							getRunInformation2Result.value = r;
						} else if (localName.equalsIgnoreCase("runInformation")) {
							// The runInformation element is a wrapper, and each of its child
							// elements is one RunInformation.
							List<Object> result = new ArrayList<Object>();
							do {
								// nextTag skips whitespace and comments and returns only
								// START_ELEMENT or END_ELEMENT, throwing XMLStreamException on
								// other content. The END_ELEMENT that stops this inner loop is the
								// wrapper's own end tag, provided fromXML leaves the cursor on
								// each child's end tag. For example, a wrapper with three children
								// gives an array of length 3, and an empty wrapper gives a
								// zero-length array, not null.
								int elemState = parser.nextTag();
								if (elemState == XMLStreamReader.START_ELEMENT) {
									RunInformation elem = new RunInformation();
									elem.fromXML(parser);
									result.add(elem);
								}
								if (elemState == XMLStreamReader.END_ELEMENT) {
									break;
								}
							} while (true);
							// Runs only when the wrapper is present, so a missing runInformation
							// element leaves the holder unchanged.
							runInformation.value = (RunInformation[]) result.toArray(new RunInformation[0]);
						}
					}
					// state is the outer event read before the inner loop ran, so the inner loop's
					// closing END_ELEMENT does not end this outer loop by itself.
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
	}

	/**
	 * Looks up a run id by execId. The ServiceError goes into getRunIdFromExecId2Result and the id
	 * text goes into runId.
	 */
	public void getRunIdFromExecId2(final String execId, final ServiceErrorHolder getRunIdFromExecId2Result,
			final StringHolder runId) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetRunIdFromExecId2", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "execId", execId);
			}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("GetRunIdFromExecId2Result")) {
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							getRunIdFromExecId2Result.value = r;
						} else if (localName.equalsIgnoreCase("runId")) {
							// Matches case-insensitively, so an element named RunId or RUNID would
							// also fill the holder.
							runId.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
	}

	/**
	 * overwrite goes through the boolean overload of toXML. The output is a ServiceError in
	 * prepareToPublishResult and the directory text in resultsDirectory.
	 */
	public void prepareToPublish(final String buildId, final String runId, final boolean overwrite,
			final ServiceErrorHolder prepareToPublishResult, final StringHolder resultsDirectory)
			throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("PrepareToPublish", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
				// Written last, after buildId and runId.
				XMLStreamWriterHelper.toXML(writer, "overwrite", overwrite);
			}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("PrepareToPublishResult")) {
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							prepareToPublishResult.value = r;
						} else if (localName.equalsIgnoreCase("resultsDirectory")) {
							resultsDirectory.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
	}

	/**
	 * The request carries buildId, resultsFile and runId in the same order as the Java parameters.
	 * The reply is a single ServiceError.
	 */
	public ServiceError publishRun(final String buildId, final String resultsFile, final String runId)
			throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("PublishRun", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "resultsFile", resultsFile);
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("PublishRunResult")) {
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							result.value = r;
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// Null when no PublishRunResult element was read.
		return (ServiceError) result.value;
	}

	/**
	 * The response is read only to move past it. No value is captured, and the method returns
	 * normally unless the inherited request execution throws.
	 */
	public void cancelPublishing(final String buildId, final String runId) throws TransportException,
			SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("CancelPublishing", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
			}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
	}

	/**
	 * Same shape as cancelPublishing2, but for the RemoveRun operation.
	 */
	public ServiceError removeRun(final String buildId, final String runId) throws TransportException,
			SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("RemoveRun", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("RemoveRunResult")) {
							ServiceError r = new ServiceError();
							r.fromXML(parser);
							result.value = r;
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// Null when no RemoveRunResult element was read.
		return (ServiceError) result.value;
	}

	/**
	 * Sends projectUri and returns the strings listed inside GetBuildUrisResult.
	 */
	public String[] getBuildUris(final String projectUri) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetBuildUris", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("GetBuildUrisResult")) {
							List<Object> r = new ArrayList<Object>();
							do {
								int elemState = parser.nextTag();
								if (elemState == XMLStreamReader.START_ELEMENT) {
									localName = parser.getLocalName();
									// Each child's text, passed through
									// XMLStreamReaderHelper.stringFromXML, becomes one entry in
									// order. Child names are not checked, so every child element
									// counts. getElementText leaves the cursor on the child's end
									// tag, and the next nextTag call then moves to the following
									// child or to the wrapper's end tag.
									r.add(XMLStreamReaderHelper.stringFromXML(parser.getElementText()));
								}
								if (elemState == XMLStreamReader.END_ELEMENT) {
									break;
								}
							} while (true);
							// If GetBuildUrisResult is present but empty, this is a zero-length
							// array. If it is absent, the method returns null.
							result.value = (String[]) r.toArray(new String[0]);
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		return (String[]) result.value;
	}

	/**
	 * Single-value form of getRunPath2, with no ServiceError.
	 */
	public String getRunPath(final String runId) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetRunPath", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "runId", runId);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("GetRunPathResult")) {
							result.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// Null when no GetRunPathResult element was read.
		return (String) result.value;
	}

	/**
	 * Uses the same child-by-child parsing as getRunInformation2, but returns the array instead of
	 * filling a holder.
	 */
	public RunInformation[] getRunInformation(final String buildId, final String platform, final String flavor)
			throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetRunInformation", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
				XMLStreamWriterHelper.toXML(writer, "platform", platform);
				XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("GetRunInformationResult")) {
							List<Object> r = new ArrayList<Object>();
							do {
								int elemState = parser.nextTag();
								if (elemState == XMLStreamReader.START_ELEMENT) {
									RunInformation elem = new RunInformation();
									elem.fromXML(parser);
									r.add(elem);
								}
								if (elemState == XMLStreamReader.END_ELEMENT) {
									break;
								}
							} while (true);
							// The zero-length array passed to toArray only fixes the element type.
							// The list's size decides the result's length.
							result.value = (RunInformation[]) r.toArray(new RunInformation[0]);
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// Null when GetRunInformationResult is absent, and a zero-length array when it has no
		// children.
		return (RunInformation[]) result.value;
	}

	/**
	 * buildId is a long here and is written through the long overload of toXML.
	 */
	public String buildUriFromBuildId(final long buildId) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("BuildUriFromBuildId", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("BuildUriFromBuildIdResult")) {
							result.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// Null when no BuildUriFromBuildIdResult element was read.
		return (String) result.value;
	}

	/**
	 * Returns a primitive long, so unlike the String-returning methods it cannot report a missing
	 * result as null.
	 */
	public long buildIdFromBuildUri(final String buildUri) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("BuildIdFromBuildUri", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("BuildIdFromBuildUriResult")) {
							// The text is converted with XMLStreamReaderHelper.longFromXML and
							// boxed so it fits in the Object holder.
							result.value = new Long(XMLStreamReaderHelper.longFromXML(parser.getElementText()));
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		// If no BuildIdFromBuildUriResult element was read, the holder is still null and this
		// unboxing throws NullPointerException.
		return ((Long) result.value).longValue();
	}

	/**
	 * Sends buildUri and returns the text of BuildNameFromBuildUriResult, or null if that element
	 * is not read.
	 */
	public String buildNameFromBuildUri(final String buildUri) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("BuildNameFromBuildUri", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("BuildNameFromBuildUriResult")) {
							result.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		return (String) result.value;
	}

	/**
	 * Single-value form of getRunIdFromExecId2, with no ServiceError. It returns the text of
	 * GetRunIdFromExecIdResult, or null if that element is not read.
	 */
	public String getRunIdFromExecId(final String execId) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GetRunIdFromExecId", new SOAPRequestStreamWriter() {
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream outputStream)
					throws XMLStreamException, IOException {
				XMLStreamWriterHelper.toXML(writer, "execId", execId);
			}
		});
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
			public void readSOAPResponse(XMLStreamReader parser, InputStream inputStream)
					throws XMLStreamException, IOException {
				do {
					int state = parser.next();
					if (state == XMLStreamReader.START_ELEMENT) {
						String localName = parser.getLocalName();
						if (localName.equalsIgnoreCase("GetRunIdFromExecIdResult")) {
							result.value = parser.getElementText();
						}
					}
					if (state == XMLStreamReader.END_ELEMENT) {
						break;
					}
				} while (true);
			}
		});
		return (String) result.value;
	}

}
