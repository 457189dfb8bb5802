package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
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
import java.util.List;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Each operation builds its request body with a writer callback, then parses the reply with a
 * reader callback. Readers stop at the first end tag they meet at their own level.
 */
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

    public byte[] getUserModel(final String model, final String perspective)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetUserModel", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                    throws XMLStreamException, IOException {
                // Child elements are written in the order of these calls, which is the order they
                // appear in the request body.
                XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                XMLStreamWriterHelper.toXML(xmlWriter, "Perspective", perspective);
            }
        });

        // The anonymous reader cannot assign to a local variable, so the result is passed out
        // through this holder. If no Definition element is read, the method returns null.
        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                // The loop ends at the first END_ELEMENT that next() returns. A matched child must
                // therefore be read through to its own end tag before the loop goes on. Here
                // getElementText does that, so the end tag that stops the loop is the response
                // wrapper's.
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Definition")) {
                            // The element text is turned into bytes by the helper. The whole value
                            // is read into memory in one piece.
                            byte[] val = XMLStreamReaderHelper.byteArrayFromXML(xmlReader
                                    .getElementText());
                            holder.value = val;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (byte[]) holder.value;
    }

    public ModelItem[] listModelItemChildren(final String model, final String modelItemID,
            final boolean recursive) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("ListModelItemChildren",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                        // The boolean is written through the helper's boolean overload, not as an
                        // object.
                        XMLStreamWriterHelper.toXML(xmlWriter, "Recursive", recursive);
                    }
                });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("ModelItems")) {
                            // nextTag skips whitespace between items. Each ModelItem.fromXML call
                            // must leave the reader on that item's end tag, so that the next
                            // END_ELEMENT seen here is the closing ModelItems tag.
                            List<ModelItem> itemList = new ArrayList<ModelItem>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    ModelItem item = new ModelItem();
                                    item.fromXML(xmlReader);
                                    itemList.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            }
                            // An empty ModelItems element gives a zero-length array. A missing
                            // element leaves holder.value null, and the method returns null.
                            ModelItem[] result = (ModelItem[]) itemList
                                    .toArray(new ModelItem[0]);
                            holder.value = result;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (ModelItem[]) holder.value;
    }

    public String[] getModelItemPermissions(final String model, final String modelItemID)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetModelItemPermissions",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        // If no Permissions element arrives, holder.value stays null and the
                        // method returns null rather than an empty array.
                        if (name.equalsIgnoreCase("Permissions")) {
                            List<String> list = new ArrayList<String>();
                            // Each child element's text becomes one entry whatever the child is
                            // called, because its name is never compared. Children come back in
                            // document order. An empty Permissions element yields a zero-length
                            // array.
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    xmlReader.getLocalName();
                                    String item = XMLStreamReaderHelper.stringFromXML(xmlReader
                                            .getElementText());
                                    list.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            }
                            String[] result = (String[]) list.toArray(new String[0]);
                            holder.value = result;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (String[]) holder.value;
    }

    public void getModelItemPolicies(final String model, final String modelItemID,
            final ArrayOfPolicyHolder policies, final BooleanHolder inheritParent)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GetModelItemPolicies",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        // Results go into the caller's holders, which must be non-null whenever
                        // these elements are present. If an element is absent, the matching holder
                        // keeps whatever value the caller put in it, so callers should clear both
                        // holders before calling.
                        if (name.equalsIgnoreCase("Policies")) {
                            // The loop stops at the first END_ELEMENT from nextTag. Each
                            // Policy.fromXML call must therefore finish on its own end tag, or the
                            // list is cut short.
                            List<Policy> arr = new ArrayList<Policy>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    Policy item = new Policy();
                                    item.fromXML(xmlReader);
                                    arr.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT)
                                    break;
                            }
                            // The array replaces the caller's previous value. An empty Policies
                            // element gives a zero-length array, not null.
                            Policy[] instance = (Policy[]) arr.toArray(new Policy[0]);
                            policies.value = instance;
                        } else if (name.equalsIgnoreCase("InheritParent")) {
                            inheritParent.value = XMLStreamReaderHelper.
                                    booleanFromXML(xmlReader.getElementText());
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    public void setModelItemPolicies(final String model, final String modelItemID,
            final Policy[] policies) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("SetModelItemPolicies",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                        // A null or empty array omits the Policies element entirely. Null entries
                        // are skipped, so three slots with one null write two Policy elements.
                        if (policies != null && policies.length > 0) {
                            xmlWriter.writeStartElement("Policies");
                            for (int i = 0; i < policies.length; i++) {
                                if (policies[i] != null) {
                                    policies[i].toXML(xmlWriter, "Policy");
                                }
                            }
                            xmlWriter.writeEndElement();
                        }
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            // The response carries no value to return. The body is only read up to the first end
            // tag, so that the call completes after the server has replied.
            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    public void inheritModelItemParentSecurity(final String model, final String modelItemID)
            throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("InheritModelItemParentSecurity",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            // There is no result to collect, so elements are passed over until the first end tag.
            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    public void removeAllModelItemPolicies(final String model) throws TransportException,
            SOAPFault {
        SOAPRequest request = createSOAPRequest("RemoveAllModelItemPolicies",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                    }
                });

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            // There is no result to collect, so events are consumed up to the first end tag and
            // nothing is stored.
            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    public void setModelDrillthroughReports(final String model, final String modelItemID,
            final ModelDrillthroughReport[] reports) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("SetModelDrillthroughReports",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                        // A null or empty array omits the Reports element. Null entries are
                        // skipped, so the server may receive fewer reports than the array's
                        // length.
                        if (reports != null && reports.length > 0) {
                            xmlWriter.writeStartElement("Reports");
                            for (int i = 0; i < reports.length; i++) {
                                if (reports[i] != null) {
                                    reports[i].toXML(xmlWriter, "ModelDrillthroughReport");
                                }
                            }
                            xmlWriter.writeEndElement();
                        }
                    }
                });

        // This reader only drains the reply. Setting drillthrough reports returns nothing to the
        // caller.
        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        xmlReader.getLocalName();
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });
    }

    public ModelDrillthroughReport[] listModelDrillthroughReports(final String model,
            final String modelItemID) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("ListModelDrillthroughReports",
                new SOAPRequestStreamWriter() {

                    public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                            throws XMLStreamException, IOException {
                        XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                        XMLStreamWriterHelper.toXML(xmlWriter, "ModelItemID", modelItemID);
                    }
                });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        if (name.equalsIgnoreCase("Reports")) {
                            // nextTag skips whitespace between reports. Each fromXML call must end
                            // on its report's end tag for the closing Reports tag to stop this
                            // loop.
                            List<ModelDrillthroughReport> arr = new ArrayList<ModelDrillthroughReport>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    ModelDrillthroughReport item = new ModelDrillthroughReport();
                                    item.fromXML(xmlReader);
                                    arr.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT)
                                    break;
                            }
                            // An empty Reports element gives a zero-length array. A missing
                            // element makes the method return null.
                            ModelDrillthroughReport[] instance = (ModelDrillthroughReport[]) arr.
                                    toArray(new ModelDrillthroughReport[0]);
                            holder.value = instance;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (ModelDrillthroughReport[]) holder.value;
    }

    public Warning[] generateModel(final String dataSource, final String model,
            final String parent, final Property[] properties) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("GenerateModel", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                    throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(xmlWriter, "DataSource", dataSource);
                XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
                XMLStreamWriterHelper.toXML(xmlWriter, "Parent", parent);
                // A null or empty array omits the Properties element, and null entries are
                // skipped. DataSource, Model and Parent are always written, even when null,
                // because they are passed straight to the helper.
                if (properties != null && properties.length > 0) {
                    xmlWriter.writeStartElement("Properties");
                    for (int i = 0; i < properties.length; i++) {
                        if (properties[i] != null) {
                            properties[i].toXML(xmlWriter, "Property");
                        }
                    }
                    xmlWriter.writeEndElement();
                }
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        // Only the Warnings element is read. If the reply has none, the method
                        // returns null, not an empty array.
                        if (name.equalsIgnoreCase("Warnings")) {
                            List<Warning> warnings = new ArrayList<Warning>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    Warning warning = new Warning();
                                    warning.fromXML(xmlReader);
                                    warnings.add(warning);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT) {
                                    break;
                                }
                            }
                            // The array keeps the server's order of warnings. An empty Warnings
                            // element gives a zero-length array.
                            Warning[] result = (Warning[]) warnings
                                    .toArray(new Warning[0]);
                            holder.value = result;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (Warning[]) holder.value;
    }

    public Warning[] regenerateModel(final String model) throws TransportException, SOAPFault {
        SOAPRequest request = createSOAPRequest("RegenerateModel", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter xmlWriter, OutputStream os)
                    throws XMLStreamException, IOException {
                // Only the model is sent. The reply is parsed for warnings exactly as in
                // generateModel.
                XMLStreamWriterHelper.toXML(xmlWriter, "Model", model);
            }
        });

        final ObjectHolder holder = new ObjectHolder();

        executeSOAPRequest(request, new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader xmlReader, InputStream is)
                    throws XMLStreamException, IOException {
                int event = 0;
                for (;;) {
                    event = xmlReader.next();
                    if (event == XMLStreamReader.START_ELEMENT) {
                        String name = xmlReader.getLocalName();
                        // This is the same parse as in generateModel. A missing Warnings element
                        // means a null return, and an empty one means a zero-length array.
                        if (name.equalsIgnoreCase("Warnings")) {
                            List<Warning> arr = new ArrayList<Warning>();
                            for (;;) {
                                int tag = xmlReader.nextTag();
                                if (tag == XMLStreamReader.START_ELEMENT) {
                                    Warning item = new Warning();
                                    item.fromXML(xmlReader);
                                    arr.add(item);
                                }
                                if (tag == XMLStreamReader.END_ELEMENT)
                                    break;
                            }
                            Warning[] instance = (Warning[]) arr.toArray(new Warning[0]);
                            holder.value = instance;
                        }
                    }
                    if (event == XMLStreamReader.END_ELEMENT)
                        break;
                }
            }
        });

        return (Warning[]) holder.value;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so it is never checked at run time and no
        // ClassCastException can occur. Any checked exception passes out undeclared. The
        // RuntimeException return type is never produced; it exists so callers can write "throw
        // rethrow$(e)" and satisfy flow analysis.
        throw (T) thrown;
    }
}
