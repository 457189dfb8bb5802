package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.NoScheduleHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleReferenceHolder;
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
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * SOAP 1.2 client stub for ReportingService2005Soap. Each operation hands createSOAPRequest the
 * operation name and a writer that emits the parameter elements. It then hands executeSOAPRequest
 * a reader that pulls results out of the response. Arguments are final so that these anonymous
 * callbacks can capture them.
 */
public class ReportingService2005Soap12Stub
    extends Stub12 implements ReportingService2005Soap
{
    /**
     * Sends SetReportHistoryOptions. Report and the two flags are always written in this order,
     * followed by whichever schedule arguments are non-null. The response body is read but
     * produces no result.
     */
    public void setReportHistoryOptions(final String report, final boolean enableManualSnapshotCreation,
        final boolean keepExecutionSnapshots, final NoSchedule noSchedule,
        final ScheduleReference scheduleReference, final ScheduleDefinition scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "SetReportHistoryOptions",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                            XMLStreamWriterHelper.toXML(
                                _xmlWriter, "EnableManualSnapshotCreation",
                                enableManualSnapshotCreation);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "KeepExecutionSnapshots", keepExecutionSnapshots);
                            // Each of the three schedule elements is optional. A null argument
                            // leaves its element out of the request rather than writing an empty
                            // one.
                            if (noSchedule != null)
                            {
                                noSchedule.toXML(_xmlWriter, "NoSchedule");
                            }
                            if (scheduleReference != null)
                            {
                                scheduleReference.toXML(_xmlWriter, "ScheduleReference");
                            }
                            if (scheduleDefinition != null)
                            {
                                scheduleDefinition.toXML(_xmlWriter, "ScheduleDefinition");
                            }
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        // The loop ends on the first END_ELEMENT event of any kind. Start tags are
                        // only looked up by name and never read, so nothing from this response
                        // reaches the caller.
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            // Every Throwable passes through rethrow$, whose result is thrown. This includes the
            // checked XMLStreamException and IOException raised inside the callbacks. The throws
            // clause names only TransportException and SOAPFault.
            throw rethrow$(t);
        }
    }

    /**
     * Sends GetReportHistoryOptions for one report and returns its results through the five
     * holders. A holder whose element is missing from the response is left unchanged.
     */
    public void getReportHistoryOptions(final String report, final BooleanHolder enableManualSnapshotCreation,
        final BooleanHolder keepExecutionSnapshots, final NoScheduleHolder noSchedule,
        final ScheduleReferenceHolder scheduleReference, final ScheduleDefinitionHolder scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "GetReportHistoryOptions",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        // The loop reads until the first END_ELEMENT event. getElementText leaves
                        // the reader on the child's own end tag, and the next call to next() moves
                        // past it, so a text child does not stop the loop. Element names are
                        // matched ignoring case. A holder is written only when its element
                        // appears; otherwise it keeps whatever value the caller put in it.
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                final String name = _xmlReader.getLocalName();
                                // Each holder must be non-null whenever its element is present in
                                // the response, or the assignment throws NullPointerException.
                                if (name.equalsIgnoreCase("EnableManualSnapshotCreation"))
                                {
                                    enableManualSnapshotCreation.value =
                                        XMLStreamReaderHelper.booleanFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("KeepExecutionSnapshots"))
                                {
                                    keepExecutionSnapshots.value =
                                        XMLStreamReaderHelper.booleanFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("NoSchedule"))
                                {
                                    // A fresh object is built for each element and assigned only
                                    // after fromXML returns. If parsing throws, the holder keeps
                                    // its previous value.
                                    final NoSchedule _value = new NoSchedule();
                                    _value.fromXML(_xmlReader);
                                    noSchedule.value = _value;
                                }
                                else if (name.equalsIgnoreCase("ScheduleReference"))
                                {
                                    final ScheduleReference _value = new ScheduleReference();
                                    _value.fromXML(_xmlReader);
                                    scheduleReference.value = _value;
                                }
                                else if (name.equalsIgnoreCase("ScheduleDefinition"))
                                {
                                    final ScheduleDefinition _value = new ScheduleDefinition();
                                    _value.fromXML(_xmlReader);
                                    scheduleDefinition.value = _value;
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends SetReportHistoryLimit with the report, the UseSystem flag and the limit. The int and
     * boolean are written as given, with no range check here.
     */
    public void setReportHistoryLimit(final String report, final boolean useSystem, final int historyLimit)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "SetReportHistoryLimit",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "UseSystem", useSystem);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "HistoryLimit", historyLimit);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends GetReportHistoryLimit and fills historyLimit, isSystem and systemLimit from same-named
     * response elements. Any of the three missing from the response leaves that holder untouched.
     */
    public void getReportHistoryLimit(final String report, final IntHolder historyLimit, final BooleanHolder isSystem,
        final IntHolder systemLimit)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "GetReportHistoryLimit",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                final String name = _xmlReader.getLocalName();
                                if (name.equalsIgnoreCase("HistoryLimit"))
                                {
                                    // intFromXML converts the element text into the holder's int.
                                    historyLimit.value = XMLStreamReaderHelper.intFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("IsSystem"))
                                {
                                    isSystem.value = XMLStreamReaderHelper.booleanFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("SystemLimit"))
                                {
                                    systemLimit.value = XMLStreamReaderHelper.intFromXML(_xmlReader.getElementText());
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends ListReportHistory for one report. It returns the parsed snapshots, or null if the
     * response has no ReportHistory element.
     */
    public ReportHistorySnapshot[] listReportHistory(final String report)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "ListReportHistory",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                    }
                });
            // The anonymous reader cannot assign a local variable of this method, so the result is
            // passed out through this holder. Its value stays null if the response has no
            // ReportHistory element, so the caller gets null in that case rather than an empty
            // array.
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("ReportHistory"))
                                {
                                    final ArrayList array = new ArrayList();
                                    int _itemEvent;
                                    do
                                    {
                                        // nextTag skips whitespace and comments between items, and
                                        // the reader throws if it meets other text here. Every
                                        // child start tag is parsed as a snapshot, whatever its
                                        // name. An empty ReportHistory element makes nextTag
                                        // return its END_ELEMENT at once, which gives a
                                        // zero-length array.
                                        _itemEvent = _xmlReader.nextTag();
                                        if (_itemEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            final ReportHistorySnapshot _value = new ReportHistorySnapshot();
                                            _value.fromXML(_xmlReader);
                                            array.add(_value);
                                        }
                                    }
                                    while (_itemEvent != XMLStreamReader.END_ELEMENT);
                                    // toArray with a typed empty array yields a real
                                    // ReportHistorySnapshot[]. The no-argument toArray returns
                                    // Object[], and the cast here and the one at the return would
                                    // then throw ClassCastException.
                                    _ret.value = (ReportHistorySnapshot[]) array.toArray(new ReportHistorySnapshot[0]);
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            // The cast succeeds because the holder holds either null or the typed array built
            // above.
            return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportHistorySnapshot[]) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends DeleteReportHistorySnapshot with the report and the history ID. Nothing is returned; a
     * failure surfaces only as an exception.
     */
    public void deleteReportHistorySnapshot(final String report, final String historyID)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "DeleteReportHistorySnapshot",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "HistoryID", historyID);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends FindItems. It returns the parsed CatalogItem array, or null if the response holds no
     * Items element.
     */
    public CatalogItem[] findItems(final String folder, final BooleanOperatorEnum booleanOperator,
        final SearchCondition[] conditions)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "FindItems",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "Folder", folder);
                        XMLStreamWriterHelper.enumToXML(_xmlWriter, "BooleanOperator", booleanOperator);
                        // A null or zero-length array omits Conditions entirely. Null entries are
                        // skipped, so {a, null, b} writes two SearchCondition elements and {null}
                        // writes an empty Conditions element.
                        if (conditions != null && conditions.length > 0)
                        {
                            _xmlWriter.writeStartElement("Conditions");
                            for (int i = 0; i < conditions.length; i++)
                            {
                                if (conditions[i] != null)
                                {
                                    conditions[i].toXML(_xmlWriter, "SearchCondition");
                                }
                            }
                            _xmlWriter.writeEndElement();
                        }
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("Items"))
                                {
                                    final ArrayList array = new ArrayList();
                                    int _itemEvent;
                                    do
                                    {
                                        _itemEvent = _xmlReader.nextTag();
                                        if (_itemEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            final CatalogItem _value = new CatalogItem();
                                            _value.fromXML(_xmlReader);
                                            array.add(_value);
                                        }
                                    }
                                    while (_itemEvent != XMLStreamReader.END_ELEMENT);
                                    // The typed toArray is needed for the same reason as in
                                    // listReportHistory. The holder stays null, and the method
                                    // returns null, when no Items element arrives.
                                    _ret.value = (CatalogItem[]) array.toArray(new CatalogItem[0]);
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[]) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends CreateSchedule and returns the text of the ScheduleID element. A null
     * scheduleDefinition omits that element from the request.
     */
    public String createSchedule(final String name, final ScheduleDefinition scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "CreateSchedule",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "Name", name);
                        if (scheduleDefinition != null)
                        {
                            scheduleDefinition.toXML(_xmlWriter, "ScheduleDefinition");
                        }
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("ScheduleID"))
                                {
                                    // getElementText returns the element's text content. If
                                    // ScheduleID never appears, the method returns null.
                                    _ret.value = _xmlReader.getElementText();
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (String) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends DeleteSchedule for one schedule ID. Nothing is returned.
     */
    public void deleteSchedule(final String scheduleID)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "DeleteSchedule",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends SetScheduleProperties. Name and ScheduleID are always written; ScheduleDefinition is
     * written only when non-null.
     */
    public void setScheduleProperties(final String name, final String scheduleID,
        final ScheduleDefinition scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "SetScheduleProperties",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Name", name);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                            if (scheduleDefinition != null)
                            {
                                scheduleDefinition.toXML(_xmlWriter, "ScheduleDefinition");
                            }
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends GetScheduleProperties. It returns the parsed Schedule, or null when the response has
     * no Schedule element.
     */
    public Schedule getScheduleProperties(final String scheduleID)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "GetScheduleProperties",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("Schedule"))
                                {
                                    final Schedule _value = new Schedule();
                                    _value.fromXML(_xmlReader);
                                    // If the element occurs more than once, the last parsed
                                    // Schedule wins.
                                    _ret.value = _value;
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (Schedule) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Sends ListScheduledReports for one schedule ID and returns the CatalogItem entries found
     * under Reports.
     */
    public CatalogItem[] listScheduledReports(final String scheduleID)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "ListScheduledReports",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                // Every child start tag inside Reports is parsed as a CatalogItem,
                                // whatever its name.
                                if (_xmlReader.getLocalName().equalsIgnoreCase("Reports"))
                                {
                                    final ArrayList array = new ArrayList();
                                    int _itemEvent;
                                    do
                                    {
                                        _itemEvent = _xmlReader.nextTag();
                                        if (_itemEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            final CatalogItem _value = new CatalogItem();
                                            _value.fromXML(_xmlReader);
                                            array.add(_value);
                                        }
                                    }
                                    while (_itemEvent != XMLStreamReader.END_ELEMENT);
                                    // If no Reports element arrives, null is returned rather than
                                    // an empty array. An empty Reports element gives a zero-length
                                    // array.
                                    _ret.value = (CatalogItem[]) array.toArray(new CatalogItem[0]);
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[]) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

}
