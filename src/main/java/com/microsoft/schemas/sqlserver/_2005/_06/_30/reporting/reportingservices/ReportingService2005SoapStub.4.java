package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.NoScheduleHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleReferenceHolder;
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
import java.util.ArrayList;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Client stub for the ReportingService2005 SOAP operations, built on Stub11. Each method creates a
 * request named after one operation and writes its parameters as child elements in a fixed order.
 * It then sends the request and reads the named output elements back into holders or a return
 * value.
 */
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

	/**
	 * Sends SetReportHistoryOptions. The two booleans are always written. Each of the three
	 * schedule arguments is written only when non-null, so a call may send none, one or several of
	 * them.
	 */
	@Override
	public void setReportHistoryOptions(final String report,
			final boolean enableManualSnapshotCreation,
			final boolean keepExecutionSnapshots, final NoSchedule noSchedule,
			final ScheduleReference scheduleReference,
			final ScheduleDefinition scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"SetReportHistoryOptions", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
							XMLStreamWriterHelper.toXML(writer,
									"EnableManualSnapshotCreation",
									enableManualSnapshotCreation);
							XMLStreamWriterHelper.toXML(writer,
									"KeepExecutionSnapshots",
									keepExecutionSnapshots);
							// Nulls are omitted rather than written as empty elements, so the
							// request holds only the schedule forms the caller supplied.
							if (noSchedule != null) {
								noSchedule.toXML(writer, "NoSchedule");
							}
							if (scheduleReference != null) {
								scheduleReference.toXML(writer,
										"ScheduleReference");
							}
							if (scheduleDefinition != null) {
								scheduleDefinition.toXML(writer,
										"ScheduleDefinition");
							}
						}
					});
			// The response carries no output, so child names are read and discarded. The loop only
			// advances the reader to the first end tag it meets.
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			// All failures, including XML errors raised inside the callbacks, are caught here and
			// passed to rethrow$. Its result is thrown so the compiler sees that the method cannot
			// fall through.
			throw rethrow$(e);
		}
	}

	/**
	 * Sends GetReportHistoryOptions and fills the holders from the response. A holder whose
	 * element is absent keeps the value it had before the call, so callers should not rely on
	 * stale contents.
	 */
	@Override
	public void getReportHistoryOptions(final String report,
			final BooleanHolder enableManualSnapshotCreation,
			final BooleanHolder keepExecutionSnapshots,
			final NoScheduleHolder noSchedule,
			final ScheduleReferenceHolder scheduleReference,
			final ScheduleDefinitionHolder scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"GetReportHistoryOptions", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					// getElementText leaves the reader on that element's own end tag, and the next
					// call to next() steps past it. The END_ELEMENT test therefore fires on a
					// later end tag, not on the one just consumed. Only the names tested below are
					// consumed this way. Any other child with no children of its own ends the loop
					// at its end tag, and later siblings are not read.
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							// Names are matched case-insensitively on the local name only, so a
							// namespace prefix has no effect on matching.
							if (elementName.equalsIgnoreCase("EnableManualSnapshotCreation")) {
								enableManualSnapshotCreation.value = XMLStreamReaderHelper
										.booleanFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("KeepExecutionSnapshots")) {
								keepExecutionSnapshots.value = XMLStreamReaderHelper
										.booleanFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("NoSchedule")) {
								// fromXML reads the nested structure. This loop relies on it
								// returning with the reader on the element's end tag, as
								// getElementText does.
								NoSchedule holder = new NoSchedule();
								holder.fromXML(reader);
								noSchedule.value = holder;
							} else if (elementName.equalsIgnoreCase("ScheduleReference")) {
								ScheduleReference holder = new ScheduleReference();
								holder.fromXML(reader);
								scheduleReference.value = holder;
							} else if (elementName.equalsIgnoreCase("ScheduleDefinition")) {
								ScheduleDefinition holder = new ScheduleDefinition();
								holder.fromXML(reader);
								scheduleDefinition.value = holder;
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends SetReportHistoryLimit. useSystem and historyLimit are primitives, so both are always
	 * written, even when the server may ignore the limit.
	 */
	@Override
	public void setReportHistoryLimit(final String report,
			final boolean useSystem, final int historyLimit)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"SetReportHistoryLimit", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
							XMLStreamWriterHelper.toXML(writer, "UseSystem",
									useSystem);
							XMLStreamWriterHelper.toXML(writer, "HistoryLimit",
									historyLimit);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends GetReportHistoryLimit. As with the options call, an IntHolder or BooleanHolder whose
	 * element is missing keeps its earlier value.
	 */
	@Override
	public void getReportHistoryLimit(final String report,
			final IntHolder historyLimit, final BooleanHolder isSystem,
			final IntHolder systemLimit)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"GetReportHistoryLimit", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("HistoryLimit")) {
								historyLimit.value = XMLStreamReaderHelper
										.intFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("IsSystem")) {
								isSystem.value = XMLStreamReaderHelper
										.booleanFromXML(reader.getElementText());
							} else if (elementName.equalsIgnoreCase("SystemLimit")) {
								systemLimit.value = XMLStreamReaderHelper
										.intFromXML(reader.getElementText());
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Returns null when the response has no ReportHistory element. Returns a zero-length array
	 * when the element is present but empty.
	 */
	@Override
	public ReportHistorySnapshot[] listReportHistory(final String report)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"ListReportHistory", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
						}
					});
			// An anonymous class can capture only final locals, so the result is passed out
			// through this holder instead of a plain variable.
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("ReportHistory")) {
								// nextTag skips whitespace and comments between snapshots but
								// throws on other text. It stops either on the next snapshot's
								// start tag or on the end tag of ReportHistory, which ends this
								// inner loop.
								ArrayList list = new ArrayList();
								int nextTag;
								do {
									nextTag = reader.nextTag();
									if (nextTag == XMLStreamReader.START_ELEMENT) {
										// Every child start tag is parsed as a snapshot, whatever
										// its name.
										ReportHistorySnapshot holder = new ReportHistorySnapshot();
										holder.fromXML(reader);
										list.add(holder);
									}
								} while (nextTag != XMLStreamReader.END_ELEMENT);
								// The typed zero-length array makes toArray return a
								// ReportHistorySnapshot[], so the cast cannot fail.
								_ret.value = (ReportHistorySnapshot[]) list
										.toArray(new ReportHistorySnapshot[0]);
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (ReportHistorySnapshot[]) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	@Override
	public void deleteReportHistorySnapshot(final String report,
			final String historyID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"DeleteReportHistorySnapshot",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Report", report);
							XMLStreamWriterHelper.toXML(writer, "HistoryID",
									historyID);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends FindItems. A null conditions array and an empty one produce the same request, with no
	 * Conditions element.
	 */
	@Override
	public CatalogItem[] findItems(final String folder,
			final BooleanOperatorEnum booleanOperator,
			final SearchCondition[] conditions)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest("FindItems",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Folder", folder);
							XMLStreamWriterHelper.enumToXML(writer, "BooleanOperator",
									booleanOperator);
							// The Conditions wrapper is written only when there is at least one
							// entry, so a call never sends an empty wrapper.
							if (conditions != null && conditions.length > 0) {
								writer.writeStartElement("Conditions");
								for (int j = 0; j < conditions.length; j++) {
									// Null entries are skipped, so the number of SearchCondition
									// elements sent can be smaller than conditions.length. For
									// example, three entries with one null send two.
									if (conditions[j] != null) {
										conditions[j].toXML(writer, "SearchCondition");
									}
								}
								writer.writeEndElement();
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							// The same list parsing as in listReportHistory applies. The result is
							// null if Items is absent and a zero-length array if Items is present
							// but empty.
							if (elementName.equalsIgnoreCase("Items")) {
								ArrayList list = new ArrayList();
								int nextTag;
								do {
									nextTag = reader.nextTag();
									if (nextTag == XMLStreamReader.START_ELEMENT) {
										CatalogItem holder = new CatalogItem();
										holder.fromXML(reader);
										list.add(holder);
									}
								} while (nextTag != XMLStreamReader.END_ELEMENT);
								_ret.value = (CatalogItem[]) list
										.toArray(new CatalogItem[0]);
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (CatalogItem[]) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends CreateSchedule and returns the ScheduleID text, or null if the response has no
	 * ScheduleID. The definition is written only when non-null.
	 */
	@Override
	public String createSchedule(final String name,
			final ScheduleDefinition scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest("CreateSchedule",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Name", name);
							if (scheduleDefinition != null) {
								scheduleDefinition.toXML(writer,
										"ScheduleDefinition");
							}
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("ScheduleID")) {
								_ret.value = reader.getElementText();
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (String) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	@Override
	public void deleteSchedule(final String scheduleID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest("DeleteSchedule",
					new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Sends SetScheduleProperties. Name and ScheduleID are always written, and the definition only
	 * when non-null.
	 */
	@Override
	public void setScheduleProperties(final String name,
			final String scheduleID,
			final ScheduleDefinition scheduleDefinition)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"SetScheduleProperties", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "Name", name);
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
							if (scheduleDefinition != null) {
								scheduleDefinition.toXML(writer,
										"ScheduleDefinition");
							}
						}
					});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							reader.getLocalName();
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Returns null when the response contains no Schedule element.
	 */
	@Override
	public Schedule getScheduleProperties(final String scheduleID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"GetScheduleProperties", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Schedule")) {
								Schedule holder = new Schedule();
								holder.fromXML(reader);
								_ret.value = holder;
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (Schedule) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Returns the reports tied to a schedule. The result is null if Reports is absent and a
	 * zero-length array if Reports is present but empty.
	 */
	@Override
	public CatalogItem[] listScheduledReports(final String scheduleID)
			throws TransportException, SOAPFault {
		try {
			final SOAPRequest request = createSOAPRequest(
					"ListScheduledReports", new SOAPRequestStreamWriter() {
						@Override
						public void writeSOAPRequest(XMLStreamWriter writer,
								OutputStream attachmentsOutStream)
								throws XMLStreamException, IOException {
							XMLStreamWriterHelper.toXML(writer, "ScheduleID",
									scheduleID);
						}
					});
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				@Override
				public void readSOAPResponse(XMLStreamReader reader,
						InputStream attachmentsInStream)
						throws XMLStreamException, IOException {
					int event_type;
					do {
						event_type = reader.next();
						if (event_type == XMLStreamReader.START_ELEMENT) {
							String elementName = reader.getLocalName();
							if (elementName.equalsIgnoreCase("Reports")) {
								ArrayList list = new ArrayList();
								int nextTag;
								do {
									nextTag = reader.nextTag();
									if (nextTag == XMLStreamReader.START_ELEMENT) {
										CatalogItem holder = new CatalogItem();
										holder.fromXML(reader);
										list.add(holder);
									}
								} while (nextTag != XMLStreamReader.END_ELEMENT);
								_ret.value = (CatalogItem[]) list
										.toArray(new CatalogItem[0]);
							}
						}
					} while (event_type != XMLStreamReader.END_ELEMENT);
				}
			});
			return (CatalogItem[]) _ret.value;
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

}
