package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfWarningHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleExpirationHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.TimeExpirationHolder;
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
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Implements ReportingService2005Soap over the createSOAPRequest and executeSOAPRequest calls
 * inherited from Stub12. Each method writes its parameters as child elements in a request writer,
 * then reads the reply with a StAX pull loop that stops at the first end tag that reader.next()
 * returns.
 */
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap {

    /**
     * A null scheduleExpiration or timeExpiration is left out of the request entirely, so the
     * server never sees an empty element for it. No values are read back from the reply.
     */
    public void setCacheOptions(final String report, final boolean cacheReport,
            final ScheduleExpiration scheduleExpiration, final TimeExpiration timeExpiration)
                    throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetCacheOptions", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    // The parameters are written in this order, and that is the order they appear
                    // in the request.
                    XMLStreamWriterHelper.toXML(writer, "Report", report);
                    XMLStreamWriterHelper.toXML(writer, "CacheReport", cacheReport);
                    if (scheduleExpiration != null)
                        scheduleExpiration.toXML(writer, "ScheduleExpiration");
                    if (timeExpiration != null)
                        timeExpiration.toXML(writer, "TimeExpiration");
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    // StAX defines END_ELEMENT as 2, so this loop ends at the first end tag that
                    // next() returns. Every start tag is passed over, because this operation takes
                    // nothing from the reply.
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            // Every throwable, checked or not, is handed to rethrow$, and its result is thrown. No
            // path leaves this catch block normally.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The three holders are outputs. Each one is set only when its element appears in the reply,
     * so a holder whose element is absent keeps whatever value the caller put in it.
     */
    public void getCacheOptions(final String report, final BooleanHolder cacheReport,
            final ScheduleExpirationHolder scheduleExpiration, final TimeExpirationHolder timeExpiration)
                    throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("GetCacheOptions", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Report", report);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    // This loop tests only the state returned by next(). The reader may already
                    // sit on an end tag after getElementText() or fromXML, but that does not stop
                    // the loop, because the next call to next() moves past it.
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // getLocalName() drops any namespace prefix, and equalsIgnoreCase
                            // ignores case, so "cachereport" and "ns:CacheReport" both match.
                            if (localName.equalsIgnoreCase("CacheReport")) {
                                // getElementText() reads the element up to its end tag. It throws
                                // if the element has child elements instead of plain text.
                                cacheReport.value = XMLStreamReaderHelper.booleanFromXML(reader
                                        .getElementText());
                            } else if (localName.equalsIgnoreCase("ScheduleExpiration")) {
                                ScheduleExpiration sobj = new ScheduleExpiration();
                                sobj.fromXML(reader);
                                scheduleExpiration.value = sobj;
                            } else if (localName.equalsIgnoreCase("TimeExpiration")) {
                                TimeExpiration sobj = new TimeExpiration();
                                sobj.fromXML(reader);
                                timeExpiration.value = sobj;
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void updateReportExecutionSnapshot(final String report) throws TransportException,
            SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("UpdateReportExecutionSnapshot",
                    new SOAPRequestStreamWriter() {
                        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                                throws XMLStreamException, IOException {
                            XMLStreamWriterHelper.toXML(writer, "Report", report);
                        }
                    }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void flushCache(final String report) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("FlushCache", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Report", report);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Job[] listJobs() throws TransportException, SOAPFault {
        try {
            // ListJobs takes no parameters, so no request writer is given.
            SOAPRequest request = createSOAPRequest("ListJobs", null);
            // The anonymous reader can only capture final locals. The holder lets it hand the
            // parsed array back to this method.
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // A Jobs element with no children yields a zero-length array. A reply
                            // without any Jobs element leaves the holder at null, and null is
                            // returned.
                            if (localName.equalsIgnoreCase("Jobs")) {
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    // nextTag() skips whitespace, comments and processing
                                    // instructions between items. It throws XMLStreamException on
                                    // any other text.
                                    tagState = reader.nextTag();
                                    // Each child start tag becomes one Job, whatever the child's
                                    // name. The loop ends at the first end tag that nextTag()
                                    // returns.
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Job sobj = new Job();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // For example, three child elements give an array of length 3, in
                                // document order.
                                _ret.value = (Job[]) array.toArray(new Job[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
            // This is null when the reply held no Jobs element.
            return (Job[]) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public boolean cancelJob(final String jobID) throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("CancelJob", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "JobID", jobID);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("CancelJobResult")) {
                                // The result is boxed because ObjectHolder stores an Object.
                                _ret.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader
                                        .getElementText()));
                            }
                        }
                    } while (state != 2);
                }
            });
            // If the reply has no CancelJobResult element, the holder is still null and unboxing
            // it throws. That throwable goes through rethrow$ like any other.
            return ((Boolean) _ret.value).booleanValue();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void createDataSource(final String dataSource, final String parent,
            final boolean overwrite, final DataSourceDefinition definition,
            final Property[] properties) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("CreateDataSource", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                    XMLStreamWriterHelper.toXML(writer, "Parent", parent);
                    // A primitive boolean is always written. Unlike the object parameters, it is
                    // never left out.
                    XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
                    if (definition != null)
                        definition.toXML(writer, "Definition");
                    // A null or zero-length array writes no Properties wrapper at all. A non-empty
                    // array always writes the wrapper, even when every entry is null.
                    if ((properties != null) && (properties.length > 0)) {
                        writer.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                            // Null entries are skipped, so {p1, null, p2} sends two Property
                            // elements. The server cannot tell where a gap was.
                            if (properties[i] != null)
                                properties[i].toXML(writer, "Property");
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public DataSourceDefinition getDataSourceContents(final String dataSource)
            throws TransportException, SOAPFault {
        try {
            // The request is built before the holder is created. Only executeSOAPRequest sends it.
            SOAPRequest request = createSOAPRequest("GetDataSourceContents", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // If no Definition element arrives, null is returned rather than an
                            // empty DataSourceDefinition.
                            if (localName.equalsIgnoreCase("Definition")) {
                                DataSourceDefinition sobj = new DataSourceDefinition();
                                sobj.fromXML(reader);
                                _ret.value = sobj;
                            }
                        }
                    } while (state != 2);
                }
            });
            return (DataSourceDefinition) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void setDataSourceContents(final String dataSource, final DataSourceDefinition definition)
            throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetDataSourceContents", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                    // A null definition sends only the DataSource name.
                    if (definition != null)
                        definition.toXML(writer, "Definition");
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void enableDataSource(final String dataSource) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("EnableDataSource", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void disableDataSource(final String dataSource) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("DisableDataSource", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void setItemDataSources(final String item, final DataSource[] dataSources)
            throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetItemDataSources", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                    // The rules match Properties in createDataSource. A null or empty array omits
                    // the DataSources wrapper, and null entries inside it are dropped.
                    if ((dataSources != null) && (dataSources.length > 0)) {
                        writer.writeStartElement("DataSources");
                        for (int i = 0; i < dataSources.length; i++) {
                            if (dataSources[i] != null)
                                dataSources[i].toXML(writer, "DataSource");
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public DataSource[] getItemDataSources(final String item) throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("GetItemDataSources", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // An empty DataSources element returns a zero-length array. A missing
                            // one returns null.
                            if (localName.equalsIgnoreCase("DataSources")) {
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    // The child element names are not checked. Any start tag under
                                    // DataSources is parsed as a DataSource.
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        DataSource sobj = new DataSource();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                _ret.value = (DataSource[]) array.toArray(new DataSource[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
            return (DataSource[]) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public DataSourcePrompt[] getItemDataSourcePrompts(final String item)
            throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("GetItemDataSourcePrompts",
                    new SOAPRequestStreamWriter() {
                        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                                throws XMLStreamException, IOException {
                            XMLStreamWriterHelper.toXML(writer, "Item", item);
                        }
                    });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // The results follow the same pattern as the other list replies. An
                            // empty wrapper gives a zero-length array, and a missing wrapper gives
                            // null.
                            if (localName.equalsIgnoreCase("DataSourcePrompts")) {
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        DataSourcePrompt sobj = new DataSourcePrompt();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                _ret.value = (DataSourcePrompt[]) array.toArray(new DataSourcePrompt[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
            return (DataSourcePrompt[]) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * historyID and warnings are output holders. Each one is assigned only when its element is
     * present in the reply.
     */
    public void createReportHistorySnapshot(final String report, final StringHolder historyID,
            final ArrayOfWarningHolder warnings) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("CreateReportHistorySnapshot",
                    new SOAPRequestStreamWriter() {
                        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                                throws XMLStreamException, IOException {
                            XMLStreamWriterHelper.toXML(writer, "Report", report);
                        }
                    }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("HistoryID")) {
                                // The ID is taken as raw element text, without trimming or
                                // conversion.
                                historyID.value = reader.getElementText();
                            } else if (localName.equalsIgnoreCase("Warnings")) {
                                // An empty Warnings element sets warnings to a zero-length array.
                                // A missing one leaves the holder untouched.
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Warning sobj = new Warning();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                // The toArray argument only fixes the element type. A list of two
                                // warnings yields a new Warning[2].
                                warnings.value = (Warning[]) array.toArray(new Warning[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
