package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ActiveStateHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueOrFieldReferenceHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataRetrievalPlanHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExtensionSettingsHolder;
import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * SOAP client stub for the report server's schedule and subscription operations. Each method
 * builds its request body with a writer callback, runs it with executeSOAPRequest and reads the
 * reply with a streaming reader callback.
 */
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

	public Schedule[] listSchedules() throws TransportException, SOAPFault {
		try {
			// create the request, which has no body
			final SOAPRequest r = createSOAPRequest("ListSchedules", null);

			// holds the returned schedules
			final ObjectHolder result = new ObjectHolder();

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {
					// while we still have elements to read in the response
					int e;
					// The loop stops at the first END_ELEMENT that next() returns. Children that
					// are handled are read through their own end tag, so that end tag never
					// reaches this check. Any child added here must be consumed the same way, or
					// the loop will stop at that child's end tag.
					do {
						e = reader.next();
						// Elements are matched by local name, ignoring namespace and case.
						if (e == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equalsIgnoreCase("Schedules")) {
							ArrayList<Schedule> list = new ArrayList<Schedule>();
							int tag;
							// nextTag() skips whitespace and throws on non-whitespace text. Each
							// START_ELEMENT is one schedule. The loop ends on the Schedules end
							// tag, so three children give a three-element array.
							do {
								tag = reader.nextTag();
								if (tag == XMLStreamConstants.START_ELEMENT) {
									Schedule s = new Schedule();
									// fromXML must leave the reader on this child's end tag.
									// Otherwise the next nextTag() would return that end tag and
									// end the list early.
									s.fromXML(reader);
									list.add(s);
								}
							} while (tag != XMLStreamConstants.END_ELEMENT);
							// An empty Schedules element gives a zero-length array, not null.
							result.value = list.toArray(new Schedule[0]);
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});

			// This is null when the response had no Schedules element. The holder exists because
			// the anonymous callback can only assign through a final local.
			return (Schedule[]) result.value;
		} catch (Throwable t) {
			// rethrow$ returns the exception to throw. Using throw here ends this path for the
			// compiler, and failures raised inside either callback arrive here too.
			throw rethrow$(t);
		}
	}

	public void pauseSchedule(final String scheduleID) throws TransportException, SOAPFault {
		try {
			// create the request
			final SOAPRequest r = createSOAPRequest("PauseSchedule", // name of the request
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleID);
						}
					});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {
					// while we still have elements to read in the response
					int e;
					// Nothing from this response is kept. The loop only advances the reader to the
					// first end tag.
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void resumeSchedule(final String scheduleID) throws TransportException, SOAPFault {
		try {
			// create the request
			final SOAPRequest r = createSOAPRequest("ResumeSchedule", // name of the request
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleID);
						}
					});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {
					// while we still have elements to read in the response
					int e;
					// Same as pauseSchedule: nothing is kept, and the loop stops at the first end
					// tag.
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public String createSubscription(final String report, final ExtensionSettings extensionSettings, final String description,
			final String eventType, final String matchData, final ParameterValue[] parameters) throws TransportException, SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("CreateSubscription", // the name of the request
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException,
								IOException {
							// build the XML request body

							XMLStreamWriterHelper.toXML(writer, "Report", report);
							// A null extensionSettings leaves the ExtensionSettings element out
							// entirely.
							if (extensionSettings != null) {
								extensionSettings.toXML(writer, "ExtensionSettings");
							}
							// The request body follows the order of these calls, so moving one
							// changes the element order.
							XMLStreamWriterHelper.toXML(writer, "Description", description);
							XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
							XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
							// A null or empty array omits the whole Parameters element. Null
							// entries are skipped, so {a, null, b} writes two ParameterValue
							// children.
							if (parameters != null && parameters.length > 0) {
								writer.writeStartElement("Parameters");
								for (int i = 0; i < parameters.length; i++) {
									if (parameters[i] != null) {
										parameters[i].toXML(writer, "ParameterValue");
									}
								}
								writer.writeEndElement(); // end
							}
						}
					});

			// holds the returned subscription id
			final javax.xml.rpc.holders.ObjectHolder result = new javax.xml.rpc.holders.ObjectHolder();

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see if the return parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("SubscriptionID")) {
								// getElementText() leaves the reader on the SubscriptionID end
								// tag. The next next() call then moves past it, so the loop keeps
								// going.
								result.value = reader.getElementText();
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});

			// This is null if the response carried no SubscriptionID element.
			return (String) result.value;
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public String createDataDrivenSubscription(final String report, final ExtensionSettings extensionSettings,
			final DataRetrievalPlan dataRetrievalPlan, final String description, final String eventType, final String matchData,
			final ParameterValueOrFieldReference[] parameters) throws TransportException, SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("CreateDataDrivenSubscription", // the name of the request
					new SOAPRequestStreamWriter() {
						// Same rules as createSubscription. DataRetrievalPlan follows
						// ExtensionSettings and is left out when null, and each parameter is
						// written as ParameterValueOrFieldReference.
						public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException,
								IOException {
							// build the XML request body

							XMLStreamWriterHelper.toXML(writer, "Report", report);
							if (extensionSettings != null) {
								extensionSettings.toXML(writer, "ExtensionSettings");
							}
							if (dataRetrievalPlan != null) {
								dataRetrievalPlan.toXML(writer, "DataRetrievalPlan");
							}
							XMLStreamWriterHelper.toXML(writer, "Description", description);
							XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
							XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
							if (parameters != null && parameters.length > 0) {
								writer.writeStartElement("Parameters");
								for (int i = 0; i < parameters.length; i++) {
									if (parameters[i] != null) {
										parameters[i].toXML(writer, "ParameterValueOrFieldReference");
									}
								}
								writer.writeEndElement(); // end
							}
						}
					});

			// holds the returned subscription id
			final javax.xml.rpc.holders.ObjectHolder result = new javax.xml.rpc.holders.ObjectHolder();

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see if the return parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("SubscriptionID")) {
								result.value = reader.getElementText();
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});

			return (String) result.value;
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void setSubscriptionProperties(final String subscriptionID, final ExtensionSettings extensionSettings,
			final String description, final String eventType, final String matchData, final ParameterValue[] parameters)
			throws TransportException, SOAPFault {
		try {
			// Optional parts follow the createSubscription rules: null settings and null or empty
			// parameters are left out. Null entries in the array are skipped.
			SOAPRequest r = createSOAPRequest("SetSubscriptionProperties", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionID);
					if (extensionSettings != null) {
						extensionSettings.toXML(writer, "ExtensionSettings");
					}
					XMLStreamWriterHelper.toXML(writer, "Description", description);
					XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
					XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
					if (parameters != null && parameters.length > 0) {
						writer.writeStartElement("Parameters");
						for (int i = 0; i < parameters.length; i++) {
							if (parameters[i] != null) {
								parameters[i].toXML(writer, "ParameterValue");
							}
						}
						writer.writeEndElement(); // end
					}
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					// The response is only drained up to its first end tag.
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	public void setDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID,
			final ExtensionSettings extensionSettings, final DataRetrievalPlan dataRetrievalPlan, final String description,
			final String eventType, final String matchData, final ParameterValueOrFieldReference[] parameters) throws TransportException,
			SOAPFault {
		try {
			// Same request layout as createDataDrivenSubscription, with DataDrivenSubscriptionID
			// in place of Report.
			SOAPRequest r = createSOAPRequest("SetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionID);
					if (extensionSettings != null) {
						extensionSettings.toXML(writer, "ExtensionSettings");
					}
					if (dataRetrievalPlan != null) {
						dataRetrievalPlan.toXML(writer, "DataRetrievalPlan");
					}
					XMLStreamWriterHelper.toXML(writer, "Description", description);
					XMLStreamWriterHelper.toXML(writer, "EventType", eventType);
					XMLStreamWriterHelper.toXML(writer, "MatchData", matchData);
					if (parameters != null && parameters.length > 0) {
						writer.writeStartElement("Parameters");
						for (int i = 0; i < parameters.length; i++) {
							if (parameters[i] != null) {
								parameters[i].toXML(writer, "ParameterValueOrFieldReference");
							}
						}
						writer.writeEndElement(); // end
					}
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					// The response is only drained up to its first end tag.
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							String elementName = reader.getLocalName();
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Results come back through the holders. Only holders whose element appears in the response
	 * are assigned; the others keep whatever value they had. Every holder must be non-null, since
	 * a matching element on a null holder throws inside the callback.
	 */
	public void getSubscriptionProperties(final String subscriptionID, final StringHolder owner,
			final ExtensionSettingsHolder extensionSettings, final StringHolder description, final ActiveStateHolder active,
			final StringHolder status, final StringHolder eventType, final StringHolder matchData,
			final ArrayOfParameterValueHolder parameters) throws TransportException, SOAPFault {
		try {
			final SOAPRequest r = createSOAPRequest("GetSubscriptionProperties", new SOAPRequestStreamWriter() {
				@Override
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionID);
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						// Element order in the response does not matter; each child is dispatched
						// by its local name, ignoring case.
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see which output parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Owner")) {
								owner.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("ExtensionSettings")) {
								ExtensionSettings result = new ExtensionSettings();
								// fromXML must stop on the ExtensionSettings end tag so the outer
								// loop's END_ELEMENT check is not triggered early.
								result.fromXML(reader);
								extensionSettings.value = result;
							} else if (elementName.equalsIgnoreCase("Description")) {
								description.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Active")) {
								ActiveState result = new ActiveState();
								result.fromXML(reader);
								active.value = result;
							} else if (elementName.equalsIgnoreCase("Status")) {
								// getElementText() requires text-only content and throws if Status
								// has child elements.
								status.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("EventType")) {
								eventType.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("MatchData")) {
								matchData.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Parameters")) {
								// Each START_ELEMENT under Parameters becomes one ParameterValue.
								// The loop ends on the Parameters end tag, and an empty Parameters
								// element yields a zero-length array.
								ArrayList<ParameterValue> list = new ArrayList<ParameterValue>();
								int tag;
								do {
									tag = reader.nextTag();
									if (tag == XMLStreamConstants.START_ELEMENT) {
										ParameterValue s = new ParameterValue();
										// This must end on the child's end tag, or the next
										// nextTag() returns it and the list is cut short.
										s.fromXML(reader);
										list.add(s);
									}
								} while (tag != XMLStreamConstants.END_ELEMENT);
								parameters.value = list.toArray(new ParameterValue[0]);
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

	/**
	 * Same holder rules as getSubscriptionProperties, plus DataRetrievalPlan. Each parameter is
	 * parsed as ParameterValueOrFieldReference.
	 */
	public void getDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID, final StringHolder owner,
			final ExtensionSettingsHolder extensionSettings, final DataRetrievalPlanHolder dataRetrievalPlan,
			final StringHolder description, final ActiveStateHolder active, final StringHolder status, final StringHolder eventType,
			final StringHolder matchData, final ArrayOfParameterValueOrFieldReferenceHolder parameters) throws TransportException,
			SOAPFault {
		try {
			SOAPRequest r = createSOAPRequest("GetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachmentStream) throws XMLStreamException, IOException {
					// build the XML request body

					XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionID);
				}
			});

			// execute the request
			executeSOAPRequest(r, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream attachmentStream) throws XMLStreamException, IOException {

					// while we still have elements to read in the response
					int e;
					do {
						e = reader.next();
						if (e == XMLStreamConstants.START_ELEMENT) {
							// see which output parameter was returned
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Owner")) {
								owner.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("ExtensionSettings")) {
								ExtensionSettings result = new ExtensionSettings();
								result.fromXML(reader);
								extensionSettings.value = result;
							} else if (elementName.equalsIgnoreCase("DataRetrievalPlan")) {
								DataRetrievalPlan result = new DataRetrievalPlan();
								result.fromXML(reader);
								dataRetrievalPlan.value = result;
							} else if (elementName.equalsIgnoreCase("Description")) {
								description.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Active")) {
								ActiveState result = new ActiveState();
								result.fromXML(reader);
								active.value = result;
							} else if (elementName.equalsIgnoreCase("Status")) {
								status.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("EventType")) {
								eventType.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("MatchData")) {
								matchData.value = reader.getElementText();
							} else if (elementName.equalsIgnoreCase("Parameters")) {
								// Same loop as the ParameterValue list. An empty Parameters
								// element gives a zero-length array, and an absent one leaves the
								// holder unchanged.
								ArrayList<ParameterValueOrFieldReference> list = new ArrayList<ParameterValueOrFieldReference>();
								int tag;
								do {
									tag = reader.nextTag();
									if (tag == XMLStreamConstants.START_ELEMENT) {
										ParameterValueOrFieldReference s = new ParameterValueOrFieldReference();
										s.fromXML(reader);
										list.add(s);
									}
								} while (tag != XMLStreamConstants.END_ELEMENT);
								parameters.value = list.toArray(new ParameterValueOrFieldReference[0]);
							}
						}
					} while (e != XMLStreamConstants.END_ELEMENT);

				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}

	}

}
