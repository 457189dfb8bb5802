package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfWarningHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleExpirationHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.TimeExpirationHolder;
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
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

// SOAP operations for cache options, snapshots, jobs, data sources and their prompts, and report
// history. Each operation builds a request writer and a response reader and passes any failure
// on through rethrow$.
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap
{
	/**
	 * Sends the cache settings for one report. Either expiration may be null, and that element is
	 * then left out of the request rather than written empty.
	 */
	public void setCacheOptions(final String report, final boolean cacheReport, final ScheduleExpiration scheduleExpiration, final TimeExpiration timeExpiration) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetCacheOptions", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
					XMLStreamWriterHelper.toXML(writer, "CacheReport", cacheReport);
					if (scheduleExpiration != null) scheduleExpiration.toXML(writer, "ScheduleExpiration");
					if (timeExpiration != null) timeExpiration.toXML(writer, "TimeExpiration");
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					// The first END_ELEMENT (event 2) ends the read. Nothing in the reply is kept,
					// so any element content is only stepped over.
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Fills the three holders from the reply. A holder whose element is absent keeps whatever
	 * value the caller put in it, so callers should clear the holders first if they need to tell
	 * "absent" from a stale value.
	 */
	public void getCacheOptions(final String report, final BooleanHolder cacheReport, final ScheduleExpirationHolder scheduleExpiration, final TimeExpirationHolder timeExpiration) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetCacheOptions", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							String tagName = reader.getLocalName();
							// Names are matched case-insensitively, so "cachereport" and
							// "CacheReport" both fill the same holder.
							if (tagName.equalsIgnoreCase("CacheReport")) {
								// getElementText leaves the reader on this element's END_ELEMENT,
								// but event still holds 1. The return check below therefore does
								// not fire here, and the outer end tag is what stops the loop.
								cacheReport.value = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
							} else if (tagName.equalsIgnoreCase("ScheduleExpiration")) {
								ScheduleExpiration value = new ScheduleExpiration();
								value.fromXML(reader);
								scheduleExpiration.value = value;
							} else if (tagName.equalsIgnoreCase("TimeExpiration")) {
								TimeExpiration value = new TimeExpiration();
								value.fromXML(reader);
								timeExpiration.value = value;
							}
						}

						// Checked after the START_ELEMENT branch, so a nested end tag already
						// consumed by getElementText or fromXML does not end the read early.
						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void updateReportExecutionSnapshot(final String report) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("UpdateReportExecutionSnapshot", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void flushCache(final String report) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("FlushCache", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Returns null, not an empty array, when the reply has no Jobs element. An empty Jobs element
	 * gives a zero-length array.
	 */
	public Job[] listJobs() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ListJobs", null);
			// The holder is needed because the anonymous reader can only capture final locals, so
			// the result is stored in it rather than assigned to a variable.
			final ObjectHolder returnValue = new ObjectHolder();
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("Jobs")) {
							ArrayList value = new ArrayList();

							while (true) {
								// nextTag skips whitespace and comments between items and yields
								// only START_ELEMENT (1) or END_ELEMENT (2). Any other content
								// makes it throw, and that failure ends up in the catch below.
								int tag = reader.nextTag();
								if (tag == 1) {
									Job valueItem = new Job();
									valueItem.fromXML(reader);
									value.add(valueItem);
								}

								// This END_ELEMENT closes the Jobs wrapper. After the break, event
								// is still 1, so the outer loop goes on to the enclosing end tag.
								if (tag == 2) break;
							}

							// If Jobs appears more than once, only the last list is kept.
							returnValue.value = ((Job[])value.toArray(new Job[0]));
						}

						if (event == 2) return;
					}
				}
			});

			return ((Job[])returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Yields the boolean from CancelJobResult.
	 */
	public boolean cancelJob(final String jobID) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CancelJob", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "JobID", jobID);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("CancelJobResult")) {
							returnValue.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader.getElementText()));
						}

						if (event == 2) return;
					}
				}
			});
			// Without a CancelJobResult element the holder is null. Unboxing then throws
			// NullPointerException, which goes through the same rethrow$ path as transport and
			// SOAP failures.
			return ((Boolean)returnValue.value).booleanValue();
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Definition is written only when non-null. The Properties wrapper is written only for a
	 * non-empty array.
	 */
	public void createDataSource(final String dataSource, final String parent, final boolean overwrite, final DataSourceDefinition definition, final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateDataSource", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
					XMLStreamWriterHelper.toXML(writer, "Parent", parent);
					XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
					if (definition != null) definition.toXML(writer, "Definition");
					if ((properties != null) && (properties.length > 0)) {
						writer.writeStartElement("Properties");
						for (int i = 0; i < properties.length; i++) {
							// Null entries are skipped, so an array holding only nulls still
							// writes an empty Properties wrapper.
							if (properties[i] != null) properties[i].toXML(writer, "Property");
						}
						writer.writeEndElement();
					}
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public DataSourceDefinition getDataSourceContents(final String dataSource) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetDataSourceContents", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("Definition")) {
							DataSourceDefinition value = new DataSourceDefinition();
							value.fromXML(reader);
							returnValue.value = value;
						}

						if (event == 2) return;
					}
				}
			});
			// Null when the reply carries no Definition element.
			return ((DataSourceDefinition)returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void setDataSourceContents(final String dataSource, final DataSourceDefinition definition) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetDataSourceContents", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
					if (definition != null) definition.toXML(writer, "Definition");
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void enableDataSource(final String dataSource) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("EnableDataSource", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void disableDataSource(final String dataSource) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("DisableDataSource", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	public void setItemDataSources(final String item, final DataSource[] dataSources) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetItemDataSources", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Item", item);
					// A null or zero-length array sends no DataSources element at all, the same as
					// leaving the argument out.
					if ((dataSources != null) && (dataSources.length > 0)) {
						writer.writeStartElement("DataSources");
						for (int i = 0; i < dataSources.length; i++) {
							if (dataSources[i] != null) dataSources[i].toXML(writer, "DataSource");
						}
						writer.writeEndElement();
					}
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							reader.getLocalName();
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Like listJobs, returns null when DataSources is missing and a zero-length array when it is
	 * present but empty.
	 */
	public DataSource[] getItemDataSources(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetItemDataSources", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Item", item);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("DataSources")) {
							ArrayList value = new ArrayList();

							while (true) {
								int tag = reader.nextTag();
								if (tag == 1) {
									DataSource valueItem = new DataSource();
									valueItem.fromXML(reader);
									value.add(valueItem);
								}

								if (tag == 2) break;
							}

							returnValue.value = ((DataSource[])value.toArray(new DataSource[0]));
						}

						if (event == 2) return;
					}
				}
			});
			return ((DataSource[])returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Returns null when DataSourcePrompts is missing and a zero-length array when it is empty.
	 */
	public DataSourcePrompt[] getItemDataSourcePrompts(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetItemDataSourcePrompts", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Item", item);
				}
			});
			final ObjectHolder returnValue = new ObjectHolder();

			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if ((event == 1) && reader.getLocalName().equalsIgnoreCase("DataSourcePrompts")) {
							ArrayList value = new ArrayList();

							while (true) {
								int tag = reader.nextTag();
								if (tag == 1) {
									DataSourcePrompt valueItem = new DataSourcePrompt();
									valueItem.fromXML(reader);
									value.add(valueItem);
								}

								if (tag == 2) break;
							}

							returnValue.value = ((DataSourcePrompt[])value.toArray(new DataSourcePrompt[0]));
						}

						if (event == 2) return;
					}
				}
			});
			return ((DataSourcePrompt[])returnValue.value);
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Returns both outputs through the holders. Either holder is left unchanged when its element
	 * is missing from the reply.
	 */
	public void createReportHistorySnapshot(final String report, final StringHolder historyID, final ArrayOfWarningHolder warnings) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateReportHistorySnapshot", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(writer, "Report", report);
				}
			});
			executeSOAPRequest(request, new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader reader, InputStream input) throws XMLStreamException, IOException {
					while (true) {
						int event = reader.next();
						if (event == 1) {
							String tagName = reader.getLocalName();
							if (tagName.equalsIgnoreCase("HistoryID")) {
								// getElementText needs text-only content. A HistoryID with child
								// elements makes it throw instead of returning partial text.
								historyID.value = reader.getElementText();
							} else if (tagName.equalsIgnoreCase("Warnings")) {
								ArrayList value = new ArrayList();

								while (true) {
									int tag = reader.nextTag();

									if (tag == 1) {
										Warning valueItem = new Warning();

										valueItem.fromXML(reader);
										value.add(valueItem);
									}

									if (tag == 2) break;
								}

								// An empty Warnings element sets a zero-length array. A missing
								// one leaves warnings.value as the caller set it.
								warnings.value = ((Warning[])value.toArray(new Warning[0]));
							}
						}

						if (event == 2) return;
					}
				}
			});
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	}
}
