/*
 * Turns calls on the BuildServiceSoap interface into SOAP operations against a build service
 * endpoint, with one public method per operation. Each method first builds a request with
 * createSOAPRequest, passing the operation name and an anonymous writer that streams the
 * parameters as XML elements. It then runs that request with executeSOAPRequest and an anonymous
 * reader that walks the response with StAX. Array results are gathered child by child into an
 * ArrayList and converted to a typed array, single results are parsed from the result element
 * itself, and void operations only read up to the first end tag. Parsed values pass from the
 * reader callback back to the method through a final ObjectHolder, and each operation method sends
 * whatever it catches through the private rethrow helper without wrapping it.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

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
 * Inherits request creation and execution from Stub11. The methods here supply only operation
 * names, element names, and the serialization and parsing for each operation.
 */
public class BuildServiceSoapStub extends Stub11 implements BuildServiceSoap {
	/**
	 * Passes the endpoint URL and proxyQName straight to Stub11. This class declares no fields of
	 * its own.
	 */
	public BuildServiceSoapStub(URL url, QName proxyQName) {
		super(url, proxyQName);
	}

	/**
	 * Same as the URL-only constructor, but it hands a caller-supplied HttpClient to Stub11, so
	 * several stubs can be given one client instance.
	 */
	public BuildServiceSoapStub(HttpClient httpClient, URL url,
			QName proxyQName) {
		super(httpClient, url, proxyQName);
	}

	/**
	 * Sends AddBuildAgents and returns the BuildAgent array parsed from AddBuildAgentsResult. It
	 * returns null when no element of that name is seen before the reader loop stops.
	 */
	public BuildAgent[] addBuildAgents(BuildAgent[] agents)
			throws TransportException, SOAPFault {
		try {
			// The anonymous writer reads the agents parameter directly, so that parameter must
			// stay effectively final. Reassigning it anywhere in this method would stop the class
			// from compiling.
			SOAPRequest _soapRequest = createSOAPRequest("AddBuildAgents",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// A null or zero-length array writes no agents element at all. Null
							// slots are skipped, so {a, null, b} yields two BuildAgent children, a
							// then b, in their original order.
							if (agents != null && agents.length > 0) {
								_writer.writeStartElement("agents");
								for (int i = 0; i < agents.length; i++) {
									if (agents[i] != null) {
										agents[i]
												.toXML(_writer, "BuildAgent");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			// The reader callback cannot assign a local variable of this method, so it stores the
			// parsed array in this final holder's value field. The method reads that field after
			// executeSOAPRequest returns.
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					// The loop ends at the first END_ELEMENT event that next() itself returns. End
					// tags consumed by the nested do-while below do not count, because _event
					// still holds the START_ELEMENT that entered that branch.
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							// Matching uses the local name only and ignores both case and
							// namespace.
							if (_reader.getLocalName().equalsIgnoreCase("AddBuildAgentsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								// nextTag skips whitespace and stops on the next child start tag
								// or on the result's own end tag. An empty AddBuildAgentsResult
								// returns END_ELEMENT on the first call and yields a zero-length
								// array. Each fromXML call has to leave the reader on its child's
								// end tag for the next nextTag to land on a sibling.
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildAgent val = new BuildAgent();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								// toArray with a zero-length BuildAgent array returns an array of
								// that runtime type, which is why the cast succeeds. The list is
								// raw, so the compiler checks no element types.
								_ret.value = (BuildAgent[])collection.toArray(new BuildAgent[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			// Returns null, not an empty array, if the reader never met AddBuildAgentsResult.
			return (BuildAgent[]) _ret.value;
		} catch (Throwable $t) {
			// Whatever reaches this catch is rethrown as the same object, without wrapping. A
			// checked type not named in the throws clause, such as XMLStreamException, can
			// therefore still reach the caller.
			throw rethrow($t);
		}
	}

	/**
	 * Follows the addBuildAgents shape, but the wrapper element is definitions and each item is
	 * written as BuildDefinition. The result list comes from AddBuildDefinitionsResult.
	 */
	public BuildDefinition[] addBuildDefinitions(
			BuildDefinition[] buildDefinitions) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"AddBuildDefinitions", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// A null array and a zero-length array both leave the definitions
							// wrapper out of the request body.
							if (buildDefinitions != null
									&& buildDefinitions.length > 0) {
								_writer.writeStartElement("definitions");
								for (int i = 0; i < buildDefinitions.length; i++) {
									if (buildDefinitions[i] != null) {
										buildDefinitions[i]
												.toXML(_writer,
														"BuildDefinition");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			// Holds the parsed BuildDefinition array. It stays null if the result element never
			// appears.
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							// For example, a result with three children gives a three-element
							// array in document order. The child element names are not checked;
							// every child start tag is parsed as a BuildDefinition.
							if (_reader.getLocalName().equalsIgnoreCase("AddBuildDefinitionsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildDefinition val = new BuildDefinition();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildDefinition[])collection.toArray(new BuildDefinition[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			// The cast is applied to null as well, so a missing result element reaches the caller
			// as a null array.
			return (BuildDefinition[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * A void operation that writes teamProject and then the qualities array, and keeps nothing
	 * from the reply.
	 */
	public void addBuildQualities(String teamProject, String[] qualities)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"AddBuildQualities", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// Element order in the body follows the call order here, teamProject
							// before qualities. Swapping the two calls changes the request the
							// server receives.
							XMLStreamWriterHelper.toXML(_writer, "teamProject",
									teamProject);
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"qualities", String.class, qualities);
						}
					});
			// With no return value, the reader only drains events. Start tags are passed over, and
			// the loop stops at the first end tag in document order: the response element's own
			// end tag if it is empty, or otherwise the end tag of its first element that has no
			// child elements.
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends CancelBuilds with the ids written through baseArrayToXML alongside int.class. Nothing
	 * from the reply is stored, so no holder is created.
	 */
	public void cancelBuilds(int[] ids) throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("CancelBuilds",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"ids", int.class, ids);
						}
					});
			// Stops at the first end tag the reader reaches, so any later content in the reply is
			// left unread by this callback.
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends DeleteBuildAgents with the agent uris as a single string array, and has no result to
	 * parse.
	 */
	public void deleteBuildAgents(String[] uris) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"DeleteBuildAgents", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
						}
					});
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends DeleteBuildDefinitions with the same body shape as deleteBuildAgents: one uris string
	 * array.
	 */
	public void deleteBuildDefinitions(String[] uris)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"DeleteBuildDefinitions", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
						}
					});
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Counterpart of addBuildQualities with the same body, teamProject then qualities, sent as
	 * DeleteBuildQualities.
	 */
	public void deleteBuildQualities(String teamProject, String[] qualities)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"DeleteBuildQualities", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(_writer, "teamProject",
									teamProject);
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"qualities", String.class, qualities);
						}
					});
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends DeleteBuilds with the uris and collects one BuildDeletionResult per child of
	 * DeleteBuildsResult.
	 */
	public BuildDeletionResult[] deleteBuilds(String[] uris)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("DeleteBuilds",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							// Only this result element starts collection. Any other start tag
							// falls through to the END_ELEMENT test, which it fails, so the loop
							// reads on.
							if (_reader.getLocalName().equalsIgnoreCase("DeleteBuildsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildDeletionResult val = new BuildDeletionResult();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								// Two deletion children give a two-element array. An empty
								// DeleteBuildsResult gives a zero-length array rather than null.
								_ret.value = (BuildDeletionResult[])collection.toArray(new BuildDeletionResult[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildDeletionResult[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * The only operation without parameters, so null is passed in place of a request writer.
	 */
	public void evaluateSchedules() throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"EvaluateSchedules", null);
			// The reply carries nothing that is kept. The reader stops at its first end tag.
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends the serverItems strings and returns the BuildDefinition objects listed under
	 * GetAffectedBuildDefinitionsResult.
	 */
	public BuildDefinition[] getAffectedBuildDefinitions(String[] serverItems)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"GetAffectedBuildDefinitions",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"serverItems", String.class, serverItems);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							// Because matching ignores case, a result element spelled in different
							// letter case is still recognised.
							if (_reader.getLocalName().equalsIgnoreCase("GetAffectedBuildDefinitionsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildDefinition val = new BuildDefinition();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildDefinition[])collection.toArray(new BuildDefinition[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildDefinition[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Returns the quality names as plain strings rather than as objects filled by fromXML.
	 */
	public String[] getBuildQualities(String teamProject)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("GetBuildQualities",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(_writer, "teamProject",
									teamProject);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("GetBuildQualitiesResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										_reader.getLocalName();
										// getElementText reads the child's text and leaves the
										// reader on that child's end tag, which lets the next
										// nextTag move to the following sibling. It throws if the
										// child contains nested elements. For example, three text
										// children give a three-element String array.
										String val = XMLStreamReaderHelper
												.stringFromXML(_reader
														.getElementText());
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								// The String[0] argument fixes the runtime type of the returned
								// array so the cast holds.
								_ret.value = (String[])collection.toArray(new String[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (String[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends the single int changesetId and drains the reply without storing anything.
	 */
	public void processChangeset(int changesetId) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"ProcessChangeset", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(_writer, "changesetId",
									changesetId);
						}
					});
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Works like the other array reads, except that a child flagged nil by QueryResult.isNil
	 * becomes a null slot instead of a BuildAgent.
	 */
	public BuildAgent[] queryBuildAgentsByUri(String[] uris)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"QueryBuildAgentsByUri", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildAgentsByUriResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildAgent val = new BuildAgent();
										// isNil is evaluated before fromXML is called, while the
										// reader sits on the child's start tag. fromXML then runs
										// for every child, whether it is nil or not.
										boolean nil = QueryResult.isNil(_reader);
										val.fromXML(_reader);
										// For example, children [agent, nil, agent] give an array
										// of length three with null at index 1, one slot per child
										// element in response order.
										collection.add(nil ? null : val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildAgent[])collection.toArray(new BuildAgent[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildAgent[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends the uris and returns a single BuildGroupQueryResult instead of an array.
	 */
	public BuildGroupQueryResult queryBuildDefinitionsByUri(String[] uris)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"QueryBuildDefinitionsByUri",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildDefinitionsByUriResult")) {
								// fromXML starts with the reader on
								// QueryBuildDefinitionsByUriResult itself, so that element, not
								// one of its children, is parsed as the result object.
								BuildGroupQueryResult val = new BuildGroupQueryResult();
								val.fromXML(_reader);
								_ret.value = val;
							}
						}
						// After fromXML returns, _event is still START_ELEMENT, so the loop
						// carries on and stops at the next end tag that next() returns.
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildGroupQueryResult) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends BuildGroupItemSpec objects under a specs wrapper and returns one BuildGroupQueryResult
	 * per child of QueryBuildGroupsResult.
	 */
	public BuildGroupQueryResult[] queryBuildGroups(BuildGroupItemSpec[] specs)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"QueryBuildGroups", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// Null slots are skipped, so with specs {s1, null, s2} only two specs
							// are written. The returned array follows the reply's children and
							// need not match the length of specs.
							if (specs != null && specs.length > 0) {
								_writer.writeStartElement("specs");
								for (int i = 0; i < specs.length; i++) {
									if (specs[i] != null) {
										specs[i].toXML(_writer,
												"BuildGroupItemSpec");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildGroupsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildGroupQueryResult val = new BuildGroupQueryResult();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildGroupQueryResult[])collection.toArray(new BuildGroupQueryResult[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildGroupQueryResult[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Uses the same wrapper name, specs, as queryBuildGroups, but writes each item as
	 * BuildDetailSpec and reads the reply into BuildQueryResult objects.
	 */
	public BuildQueryResult[] queryBuilds(BuildDetailSpec[] specs)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("QueryBuilds",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							if (specs != null && specs.length > 0) {
								_writer.writeStartElement("specs");
								for (int i = 0; i < specs.length; i++) {
									if (specs[i] != null) {
										specs[i].toXML(_writer,
												"BuildDetailSpec");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildQueryResult val = new BuildQueryResult();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								// An empty QueryBuildsResult gives a zero-length BuildQueryResult
								// array.
								_ret.value = (BuildQueryResult[])collection.toArray(new BuildQueryResult[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildQueryResult[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Writes uris, informationTypes and the options bit field in that order, then parses one
	 * BuildQueryResult.
	 */
	public BuildQueryResult queryBuildsByUri(String[] uris,
			String[] informationTypes, int options) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("QueryBuildsByUri",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"informationTypes", String.class,
									informationTypes);
							// QueryOptionsNull.toStringValues converts the int options before
							// bitfieldEnumToXML writes it. This element is written on every call,
							// whatever the value of options.
							XMLStreamWriterHelper.bitfieldEnumToXML(_writer,
									"options",
									QueryOptionsNull.toStringValues(options));
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							// The result element itself is parsed by BuildQueryResult.fromXML. If
							// it is absent, the method returns null.
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildsByUriResult")) {
								BuildQueryResult val = new BuildQueryResult();
								val.fromXML(_reader);
								_ret.value = val;
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildQueryResult) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends BuildQueueSpec objects under specs and returns one BuildQueueQueryResult per child of
	 * QueryBuildQueueResult.
	 */
	public BuildQueueQueryResult[] queryBuildQueue(BuildQueueSpec[] specs)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"QueryBuildQueue", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							if (specs != null && specs.length > 0) {
								_writer.writeStartElement("specs");
								for (int i = 0; i < specs.length; i++) {
									if (specs[i] != null) {
										specs[i].toXML(_writer,
												"BuildQueueSpec");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildQueueResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildQueueQueryResult val = new BuildQueueQueryResult();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								// Keeps the children in document order. No child is dropped and no
								// nil marker is checked here, unlike queryBuildAgentsByUri.
								_ret.value = (BuildQueueQueryResult[])collection.toArray(new BuildQueueQueryResult[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildQueueQueryResult[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Writes the queue ids as ints and the options bit field, converted by the same
	 * QueryOptionsNull helper that queryBuildsByUri uses, then parses one BuildQueueQueryResult.
	 */
	public BuildQueueQueryResult queryBuildQueueById(int[] ids, int options)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"QueryBuildQueueById", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"ids", int.class, ids);
							XMLStreamWriterHelper.bitfieldEnumToXML(_writer,
									"options",
									QueryOptionsNull.toStringValues(options));
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							// A single object is built from the result element, so any children it
							// has are handled inside BuildQueueQueryResult.fromXML.
							if (_reader.getLocalName().equalsIgnoreCase("QueryBuildQueueByIdResult")) {
								BuildQueueQueryResult val = new BuildQueueQueryResult();
								val.fromXML(_reader);
								_ret.value = val;
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildQueueQueryResult) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Writes the build request and the queue options, then returns the single QueuedBuild parsed
	 * from QueueBuildResult.
	 */
	public QueuedBuild queueBuild(BuildRequest buildRequest, int options)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("QueueBuild",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// A null buildRequest omits the buildRequest element, but options is
							// still written, so the request goes out with options alone.
							if (buildRequest != null) {
								buildRequest.toXML(_writer, "buildRequest");
							}
							// options is converted by QueueOptionsNull here, not by the
							// QueryOptionsNull used in the query methods.
							XMLStreamWriterHelper.bitfieldEnumToXML(_writer,
									"options",
									QueueOptionsNull.toStringValues(options));
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("QueueBuildResult")) {
								QueuedBuild val = new QueuedBuild();
								val.fromXML(_reader);
								_ret.value = val;
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (QueuedBuild) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends StopBuilds with the build uris. Like cancelBuilds it returns nothing, but it names
	 * builds by uri strings rather than int ids.
	 */
	public void stopBuilds(String[] uris) throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("StopBuilds",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.baseArrayToXML(_writer,
									"uris", String.class, uris);
						}
					});
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							_reader.getLocalName();
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends BuildAgent objects under an updates wrapper and returns the BuildAgent array from
	 * UpdateBuildAgentsResult.
	 */
	public BuildAgent[] updateBuildAgents(BuildAgent[] updates)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"UpdateBuildAgents", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// Same null and empty rule as addBuildAgents, but the wrapper is named
							// updates. The child name BuildAgent is shared with that method.
							if (updates != null && updates.length > 0) {
								_writer.writeStartElement("updates");
								for (int i = 0; i < updates.length; i++) {
									if (updates[i] != null) {
										updates[i]
												.toXML(_writer, "BuildAgent");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("UpdateBuildAgentsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildAgent val = new BuildAgent();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildAgent[])collection.toArray(new BuildAgent[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildAgent[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Writes BuildDefinition objects under updates and reads BuildDefinition objects back. These
	 * are the same types as addBuildDefinitions, with different wrapper and result names.
	 */
	public BuildDefinition[] updateBuildDefinitions(
			BuildDefinition[] updates) throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"UpdateBuildDefinitions", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							if (updates != null && updates.length > 0) {
								_writer.writeStartElement("updates");
								for (int i = 0; i < updates.length; i++) {
									if (updates[i] != null) {
										updates[i].toXML(_writer,
												"BuildDefinition");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("UpdateBuildDefinitionsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildDefinition val = new BuildDefinition();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildDefinition[])collection.toArray(new BuildDefinition[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildDefinition[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends InformationChangeRequest objects under changes and returns BuildInformationNode
	 * objects from UpdateBuildInformationResult, so the input and output element types differ.
	 */
	public BuildInformationNode[] updateBuildInformation(
			InformationChangeRequest[] changes) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"UpdateBuildInformation", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							// The length test comes before the per-slot null test. With changes =
							// {null, null}, an empty changes element is still written, with no
							// children.
							if (changes != null && changes.length > 0) {
								_writer.writeStartElement("changes");
								for (int i = 0; i < changes.length; i++) {
									if (changes[i] != null) {
										changes[i].toXML(_writer,
												"InformationChangeRequest");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("UpdateBuildInformationResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildInformationNode val = new BuildInformationNode();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildInformationNode[])collection.toArray(new BuildInformationNode[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildInformationNode[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends BuildUpdateOptions under updateOptions and returns BuildDetail objects from
	 * UpdateBuildsResult.
	 */
	public BuildDetail[] updateBuilds(BuildUpdateOptions[] updateOptions)
			throws TransportException, SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest("UpdateBuilds",
					new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							if (updateOptions != null && updateOptions.length > 0) {
								_writer.writeStartElement("updateOptions");
								for (int i = 0; i < updateOptions.length; i++) {
									if (updateOptions[i] != null) {
										updateOptions[i].toXML(_writer,
												"BuildUpdateOptions");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("UpdateBuildsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										BuildDetail val = new BuildDetail();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								_ret.value = (BuildDetail[])collection.toArray(new BuildDetail[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (BuildDetail[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	/**
	 * Sends QueuedBuildUpdateOptions under an updateOptions wrapper, the same wrapper name
	 * updateBuilds uses, and returns QueuedBuild objects.
	 */
	public QueuedBuild[] updateQueuedBuilds(
			QueuedBuildUpdateOptions[] updateOptions) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest _soapRequest = createSOAPRequest(
					"UpdateQueuedBuilds", new SOAPRequestStreamWriter() {
						public void writeSOAPRequest(
								XMLStreamWriter _writer, OutputStream _out)
								throws XMLStreamException, IOException {
							if (updateOptions != null && updateOptions.length > 0) {
								_writer.writeStartElement("updateOptions");
								for (int i = 0; i < updateOptions.length; i++) {
									if (updateOptions[i] != null) {
										updateOptions[i]
												.toXML(_writer,
														"QueuedBuildUpdateOptions");
									}
								}
								_writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(_soapRequest, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader _reader, InputStream _in)
						throws XMLStreamException, IOException {
					while (true) {
						int _event = _reader.next();
						if (_event == XMLStreamConstants.START_ELEMENT) {
							if (_reader.getLocalName().equalsIgnoreCase("UpdateQueuedBuildsResult")) {
								ArrayList collection = new ArrayList();
								int _tag;
								do {
									_tag = _reader.nextTag();
									if (_tag == XMLStreamConstants.START_ELEMENT) {
										QueuedBuild val = new QueuedBuild();
										val.fromXML(_reader);
										collection.add(val);
									}
								}
								while (_tag != XMLStreamConstants.END_ELEMENT);
								// An empty UpdateQueuedBuildsResult gives a zero-length array. A
								// missing one leaves the holder null, and the method returns null.
								_ret.value = (QueuedBuild[])collection.toArray(new QueuedBuild[0]);
							}
						}
						if (_event == XMLStreamConstants.END_ELEMENT) {
							break;
						}
					}
				}
			});
			return (QueuedBuild[]) _ret.value;
		} catch (Throwable $t) {
			throw rethrow($t);
		}
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so nothing is checked at run time and the
		// original throwable is thrown as it is. At each throw rethrow($t) site, T is inferred as
		// RuntimeException, so callers need not declare checked types. The RuntimeException return
		// type only lets callers write throw, so the compiler sees that the catch block ends
		// there.
		throw (T) thrown;
	}
}
