package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ActiveStateHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueOrFieldReferenceHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataRetrievalPlanHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExtensionSettingsHolder;
import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * SOAP 1.2 stub class for the ReportingService2005
 * web service.
 *
 * @see ReportingService2005Soap
 */
public class ReportingService2005Soap12Stub
extends Stub12 implements ReportingService2005Soap {
    /**
     * ListSchedules carries no arguments, so no request writer is given. Returns null if the
     * response has no Schedules element, and an empty array if that element has no children.
     */
    public Schedule[] listSchedules() throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("ListSchedules", null);
        final ObjectHolder result = new ObjectHolder();
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    // The anonymous reader cannot assign to a local variable, so the result goes
                    // out through this holder and is read after executeSOAPRequest returns.
                    private final ObjectHolder resultValue = result;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        // Scans events until the first end tag returned by next(). Child elements
                        // that a branch below reads through to their end do not stop it. Any other
                        // element that next() steps into ends the loop at its own end tag.
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    // Matched ignoring case, so "schedules" is accepted as well.
                                    if (reader.getLocalName().equalsIgnoreCase("Schedules")) {
                                        final ArrayList list = new ArrayList();
                                        int tagEvent;

                                        // nextTag() skips whitespace between items. Each
                                        // START_ELEMENT is one Schedule, and the first END_ELEMENT
                                        // it returns ends the list. So fromXML must leave the
                                        // reader on or past the item's own end tag, or the list
                                        // stops after one item.
                                        do {
                                            tagEvent = reader.nextTag();

                                            switch (tagEvent) {
                                                case XMLStreamReader.START_ELEMENT:
                                                    final Schedule newObject = new Schedule();
                                                    newObject.fromXML(reader);
                                                    list.add(newObject);
                                                    break;
                                            }
                                        } while (tagEvent != XMLStreamReader.END_ELEMENT);

                                        // Three Schedule children give a length-3 array, and an
                                        // empty Schedules element gives length 0. The array's
                                        // runtime type is Schedule[], which lets the cast on
                                        // return succeed.
                                        resultValue.value = list.toArray(new Schedule[0]);
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
        // Null when no Schedules element arrived.
        return (Schedule[])result.value;
    }

    /**
     * Sends ScheduleID only. The response carries no values, so its elements are read past and
     * discarded.
     */
    public void pauseSchedule(final String scheduleID) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("PauseSchedule", new SOAPRequestStreamWriter() {
            private final String scheduleIDValue = scheduleID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        // Nothing is stored; the loop only advances the reader to the first end
                        // tag.
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    // The name is read and dropped; no element changes the
                                    // outcome.
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Same shape as pauseSchedule, using the ResumeSchedule operation.
     */
    public void resumeSchedule(final String scheduleID) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("ResumeSchedule", new SOAPRequestStreamWriter() {
            private final String scheduleIDValue = scheduleID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Returns the SubscriptionID text from the response, or null if the response holds no such
     * element. A null extensionSettings and a null or empty parameters array are left out of the
     * request.
     */
    public String createSubscription(final String report, final ExtensionSettings extensionSettings, final String description, final String eventType, final String matchData, final ParameterValue[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("CreateSubscription", new SOAPRequestStreamWriter() {
            private final String reportValue = report;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValue[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "Report", reportValue);

                // Omitted entirely when null rather than written empty.
                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                // No Parameters element is written for a null or zero-length array, so the request
                // then has no wrapper at all rather than an empty one.
                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        // Null entries are skipped: {p1, null, p2} writes two ParameterValue
                        // children.
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValue");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });
        // Carries the subscription ID out of the anonymous reader, as in listSchedules.
        final ObjectHolder result = new ObjectHolder();
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final ObjectHolder resultValue = result;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    if (reader.getLocalName().equalsIgnoreCase("SubscriptionID")) {
                                        // getElementText leaves the reader on this element's end
                                        // tag while event still holds START_ELEMENT, so the loop
                                        // goes on. A repeated SubscriptionID overwrites the
                                        // earlier one.
                                        resultValue.value = reader.getElementText();
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
        // Null if the response held no SubscriptionID.
        return (String)result.value;
    }

    /**
     * Like createSubscription, plus an optional DataRetrievalPlan written after ExtensionSettings.
     * Parameters go out as ParameterValueOrFieldReference children.
     */
    public String createDataDrivenSubscription(final String report, final ExtensionSettings extensionSettings, final DataRetrievalPlan dataRetrievalPlan, final String description, final String eventType, final String matchData, final ParameterValueOrFieldReference[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("CreateDataDrivenSubscription", new SOAPRequestStreamWriter() {
            private final String reportValue = report;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final DataRetrievalPlan dataRetrievalPlanValue = dataRetrievalPlan;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValueOrFieldReference[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "Report", reportValue);

                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                // Left out when null, like ExtensionSettings.
                if (dataRetrievalPlanValue != null) {
                    dataRetrievalPlanValue.toXML(writer, "DataRetrievalPlan");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                // Null or empty arrays write no Parameters element, and null entries inside are
                // skipped.
                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValueOrFieldReference");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });
        final ObjectHolder result = new ObjectHolder();
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final ObjectHolder resultValue = result;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    if (reader.getLocalName().equalsIgnoreCase("SubscriptionID")) {
                                        resultValue.value = reader.getElementText();
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
        return (String)result.value;
    }

    /**
     * Updates an existing subscription. The body follows createSubscription with SubscriptionID in
     * place of Report, and nothing is taken from the response.
     */
    public void setSubscriptionProperties(final String subscriptionID, final ExtensionSettings extensionSettings, final String description, final String eventType, final String matchData, final ParameterValue[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("SetSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String subscriptionIDValue = subscriptionID;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValue[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionIDValue);

                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValue");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Data-driven counterpart of setSubscriptionProperties. Null settings, a null plan and null or
     * empty parameters are omitted from the request.
     */
    public void setDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID, final ExtensionSettings extensionSettings, final DataRetrievalPlan dataRetrievalPlan, final String description, final String eventType, final String matchData, final ParameterValueOrFieldReference[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("SetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String dataDrivenSubscriptionIDValue = dataDrivenSubscriptionID;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final DataRetrievalPlan dataRetrievalPlanValue = dataRetrievalPlan;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValueOrFieldReference[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionIDValue);

                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                if (dataRetrievalPlanValue != null) {
                    dataRetrievalPlanValue.toXML(writer, "DataRetrievalPlan");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValueOrFieldReference");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Fills the given holders from the response. Each holder must be non-null if its element
     * appears, or the assignment throws NullPointerException. A holder whose element is absent
     * keeps whatever value it had before the call.
     */
    public void getSubscriptionProperties(final String subscriptionID, final StringHolder owner, final ExtensionSettingsHolder extensionSettings, final StringHolder description, final ActiveStateHolder active, final StringHolder status, final StringHolder eventType, final StringHolder matchData, final ArrayOfParameterValueHolder parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("GetSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String subscriptionIDValue = subscriptionID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionIDValue);
            }
        });

        // The reader keeps references to the caller's holders, so parsed values land directly in
        // the objects passed in.
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final StringHolder ownerValue = owner;
                    private final ExtensionSettingsHolder extensionSettingsValue = extensionSettings;
                    private final StringHolder descriptionValue = description;
                    private final ActiveStateHolder activeValue = active;
                    private final StringHolder statusValue = status;
                    private final StringHolder eventTypeValue = eventType;
                    private final StringHolder matchDataValue = matchData;
                    private final ArrayOfParameterValueHolder parametersValue = parameters;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    // Names are compared ignoring case. An element with none of
                                    // these names is not skipped, so the next() loop steps into
                                    // it.
                                    final String localName = reader.getLocalName();

                                    if (localName.equalsIgnoreCase("Owner")) {
                                        ownerValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("ExtensionSettings")) {
                                        // ExtensionSettings and ActiveState parse their own
                                        // subtree. The holder gets a new object each time, never a
                                        // merge into its old value.
                                        final ExtensionSettings newObject = new ExtensionSettings();
                                        newObject.fromXML(reader);
                                        extensionSettingsValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Description")) {
                                        descriptionValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Active")) {
                                        final ActiveState newObject = new ActiveState();
                                        newObject.fromXML(reader);
                                        activeValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Status")) {
                                        statusValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("EventType")) {
                                        eventTypeValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("MatchData")) {
                                        matchDataValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Parameters")) {
                                        // Same list pattern as listSchedules. An empty Parameters
                                        // element yields a zero-length array, not null.
                                        final ArrayList list = new ArrayList();
                                        int tagEvent;

                                        do {
                                            tagEvent = reader.nextTag();

                                            switch (tagEvent) {
                                                case XMLStreamReader.START_ELEMENT:
                                                    final ParameterValue newObject = new ParameterValue();
                                                    newObject.fromXML(reader);
                                                    list.add(newObject);
                                                    break;
                                            }
                                        } while (tagEvent != XMLStreamReader.END_ELEMENT);

                                        // The cast holds because toArray was given a
                                        // ParameterValue[] to take its type from.
                                        parametersValue.value = (ParameterValue[])list.toArray(new ParameterValue[0]);
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Like getSubscriptionProperties, with a DataRetrievalPlan holder and
     * ParameterValueOrFieldReference items. The same rule applies: each holder must be non-null if
     * its element appears.
     */
    public void getDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID, final StringHolder owner, final ExtensionSettingsHolder extensionSettings, final DataRetrievalPlanHolder dataRetrievalPlan, final StringHolder description, final ActiveStateHolder active, final StringHolder status, final StringHolder eventType, final StringHolder matchData, final ArrayOfParameterValueOrFieldReferenceHolder parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("GetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String dataDrivenSubscriptionIDValue = dataDrivenSubscriptionID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final StringHolder ownerValue = owner;
                    private final ExtensionSettingsHolder extensionSettingsValue = extensionSettings;
                    private final DataRetrievalPlanHolder dataRetrievalPlanValue = dataRetrievalPlan;
                    private final StringHolder descriptionValue = description;
                    private final ActiveStateHolder activeValue = active;
                    private final StringHolder statusValue = status;
                    private final StringHolder eventTypeValue = eventType;
                    private final StringHolder matchDataValue = matchData;
                    private final ArrayOfParameterValueOrFieldReferenceHolder parametersValue = parameters;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    final String localName = reader.getLocalName();

                                    if (localName.equalsIgnoreCase("Owner")) {
                                        ownerValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("ExtensionSettings")) {
                                        final ExtensionSettings newObject = new ExtensionSettings();
                                        newObject.fromXML(reader);
                                        extensionSettingsValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("DataRetrievalPlan")) {
                                        final DataRetrievalPlan newObject = new DataRetrievalPlan();
                                        newObject.fromXML(reader);
                                        // Set only when the element is present; otherwise the
                                        // holder keeps its earlier value.
                                        dataRetrievalPlanValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Description")) {
                                        descriptionValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Active")) {
                                        final ActiveState newObject = new ActiveState();
                                        newObject.fromXML(reader);
                                        activeValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Status")) {
                                        statusValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("EventType")) {
                                        eventTypeValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("MatchData")) {
                                        matchDataValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Parameters")) {
                                        // An empty Parameters element gives a zero-length array.
                                        // If fromXML stops short of an item's end tag, that end
                                        // tag ends the list early.
                                        final ArrayList list = new ArrayList();
                                        int tagEvent;

                                        do {
                                            tagEvent = reader.nextTag();

                                            switch (tagEvent) {
                                                case XMLStreamReader.START_ELEMENT:
                                                    final ParameterValueOrFieldReference newObject = new ParameterValueOrFieldReference();
                                                    newObject.fromXML(reader);
                                                    list.add(newObject);
                                                    break;
                                            }
                                        } while (tagEvent != XMLStreamReader.END_ELEMENT);

                                        // The cast holds because the target array passed to
                                        // toArray fixes the runtime type.
                                        parametersValue.value = (ParameterValueOrFieldReference[])list.toArray(new ParameterValueOrFieldReference[0]);
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

}
