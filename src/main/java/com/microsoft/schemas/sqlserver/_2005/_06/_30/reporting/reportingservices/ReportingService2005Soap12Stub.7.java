package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfTaskHolder;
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
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/*
 * SOAP 1.2 stub for the ReportingService2005 web service. Each operation
 * method builds a SOAP request and reads the elements of its response.
 */
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap {

    /**
     * Gets the properties of a role.
     *
     * @param name
     *            Identifies the role to be returned.
     * @param tasks
     *            Receives the tasks defined for the role.
     * @param description
     *            Receives the description of the role.
     */
    @Override
    public void getRoleProperties(final String name, final ArrayOfTaskHolder tasks,
            final StringHolder description) throws TransportException, SOAPFault {
        // The holders are left unchanged if the response lacks the matching element. A Tasks
        // element with no children sets tasks to an empty array, not null.
        try {
            executeSOAPRequest(createSOAPRequest("GetRoleProperties", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Name", name);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    // This loop reads events until next() returns the first END_ELEMENT. Each
                    // recognised element is consumed up to its own end tag inside its branch, so
                    // that end tag never reaches this check and the loop moves on to the next
                    // sibling.
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // Elements are matched by local name, ignoring case, so a prefixed or
                            // lower-case "tasks" still selects this branch.
                            if (localName.equalsIgnoreCase("Tasks")) {
                                ArrayList<Task> array = new ArrayList<Task>();
                                int elementEventType;
                                do {
                                    // nextTag skips whitespace between items. An END_ELEMENT here
                                    // is the closing Tasks tag and ends the list. The loop depends
                                    // on each item's fromXML leaving the reader on that item's end
                                    // tag; otherwise it would stop at the wrong end tag.
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        // Every child of Tasks becomes a Task, whatever its
                                        // element name.
                                        Task item = new Task();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                // Passing a typed empty array makes toArray return Task[] to match
                                // the holder. Two child elements give a Task[2].
                                tasks.value = array.toArray(new Task[0]);

                            } else if (localName.equalsIgnoreCase("Description")) {
                                // getElementText leaves the reader on the Description end tag
                                // while eventType still holds START_ELEMENT, so the outer loop
                                // does not end here.
                                description.value = reader.getElementText();
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            // Every Throwable, checked or not, including failures raised inside the writer and
            // reader callbacks, is passed to rethrow$, and whatever that returns is thrown.
            throw rethrow$(e);
        }

    }

    /**
     * Sets properties on an existing role.
     *
     * @param name
     *            Identifies the role to be updated.
     * @param description
     *            A new role description.
     * @param tasks
     *            An array of Task items for the role. Null entries are skipped, and a null or empty array writes no
     *            Tasks element.
     */
    @Override
    public void setRoleProperties(final String name, final String description, final Task[] tasks)
            throws TransportException, SOAPFault {
        // The request body carries Name, then Description, then Tasks, in the order written below.
        try {
            executeSOAPRequest(createSOAPRequest("SetRoleProperties", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Name", name);
                    XMLStreamWriterHelper.toXML(writer, "Description", description);
                    // A null or empty array writes no Tasks element. An array holding only nulls,
                    // such as {null, null}, still writes an empty Tasks element with no Task
                    // children.
                    if (tasks != null && tasks.length > 0) {
                        writer.writeStartElement("Tasks");
                        for (int i = 0; i < tasks.length; i++) {
                            if (tasks[i] != null) {
                                tasks[i].toXML(writer, "Task");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    // Nothing is read back. Events are consumed up to the first END_ELEMENT and
                    // discarded.
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets server-wide security policies.
     *
     * @return The security policies on the report server.
     */
    @Override
    public Policy[] getSystemPolicies() throws TransportException, SOAPFault {
        try {
            // GetSystemPolicies takes no parameters, so no request writer is supplied.
            SOAPRequest request = createSOAPRequest("GetSystemPolicies", null);
            // The anonymous reader can only capture final locals, so the parsed array leaves it
            // through this holder's mutable value.
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Policies")) {
                                ArrayList<Policy> array = new ArrayList<Policy>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Policy item = new Policy();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                // The typed array lets the cast on return succeed. A plain
                                // Object[] would fail that cast with a ClassCastException.
                                result.value = array.toArray(new Policy[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null if the response has no Policies element. An empty Policies element
            // returns a zero-length array.
            return (Policy[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Sets server-wide security policies.
     *
     * @param policies
     *            Defines server-wide security policies.
     */
    @Override
    public void setSystemPolicies(final Policy[] policies) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetSystemPolicies", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    // A null or empty array sends the request with no Policies element. Null
                    // entries are skipped, so an array of only nulls writes an empty Policies
                    // element.
                    if (policies != null && policies.length > 0) {
                        writer.writeStartElement("Policies");
                        for (int i = 0; i < policies.length; i++) {
                            if (policies[i] != null) {
                                policies[i].toXML(writer, "Policy");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    // The response carries no values. Events up to the first END_ELEMENT are read
                    // and dropped.
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets the security policies on the specified item.
     *
     * @param item
     *            Identifies the item for which to return the policies.
     * @param policies
     *            Receives the Policy objects describing permissions on the specified item.
     * @param inheritParent
     *            Receives whether the security policies on the item are inherited from the parent item.
     */
    @Override
    public void getPolicies(final String item, final ArrayOfPolicyHolder policies,
            final BooleanHolder inheritParent) throws TransportException, SOAPFault {
        // The policies and inheritParent holders are each set only when their element appears in
        // the response. A missing element leaves the caller's previous value.
        try {
            executeSOAPRequest(createSOAPRequest("GetPolicies", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("Policies")) {
                                ArrayList<Policy> array = new ArrayList<Policy>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        // Inside this block, item names the Policy being read and
                                        // shadows the item parameter.
                                        Policy item = new Policy();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                policies.value = array.toArray(new Policy[0]);

                            } else if (localName.equalsIgnoreCase("InheritParent")) {
                                // The text is converted by the reader helper. If no InheritParent
                                // element arrives, inheritParent keeps its prior value.
                                inheritParent.value = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Sets the security policies on an item.
     *
     * @param item
     *            Identifies the item on which to set the policies.
     * @param policies
     *            One or more security policies to apply to the item.
     */
    @Override
    public void setPolicies(final String item, final Policy[] policies) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetPolicies", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                    // Item is always written. Policies is written only for a non-null array with
                    // at least one entry, and null entries inside it are skipped.
                    if (policies != null && policies.length > 0) {
                        writer.writeStartElement("Policies");
                        for (int i = 0; i < policies.length; i++) {
                            if (policies[i] != null) {
                                policies[i].toXML(writer, "Policy");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Restores inherited parent security policies on a specified item.
     *
     * @param item
     *            Identifies the item to set policies on.
     */
    @Override
    public void inheritParentSecurity(final String item) throws TransportException, SOAPFault {
        try {
            // Only the item path is sent; the response body is drained without keeping any value.
            executeSOAPRequest(createSOAPRequest("InheritParentSecurity", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets a list of available system permissions.
     *
     * @return The available system-wide permissions.
     */
    @Override
    public String[] getSystemPermissions() throws TransportException, SOAPFault {
        try {
            // GetSystemPermissions has no parameters, so the request has no body writer.
            SOAPRequest request = createSOAPRequest("GetSystemPermissions", null);
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Permissions")) {
                                ArrayList<String> array = new ArrayList<String>();
                                int elementEventType;
                                do {
                                    // Each child of Permissions is taken as one string from its
                                    // text, whatever the child's element name. An empty
                                    // Permissions element gives a zero-length array.
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        reader.getLocalName();
                                        String item = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new String[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null if no Permissions element is present in the response.
            return (String[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets a list of applicable permissions on an item.
     *
     * @param item
     *            Identifies the item to return the permissions for.
     * @return The available permissions for the specified item.
     */
    @Override
    public String[] getPermissions(final String item) throws TransportException, SOAPFault {
        try {
            // The request is built before the holder exists. Only the reader below writes to
            // result.
            SOAPRequest request = createSOAPRequest("GetPermissions", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Permissions")) {
                                ArrayList<String> array = new ArrayList<String>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        reader.getLocalName();
                                        // getElementText moves the reader to this child's end tag,
                                        // so the next nextTag reaches the following sibling or the
                                        // closing Permissions tag.
                                        String permission = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                                        array.add(permission);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new String[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null if no Permissions element arrived, and a zero-length array for an empty
            // one.
            return (String[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Logs a user on to the report server.
     *
     * @param userName
     *            The user name.
     * @param password
     *            Password for the user specified in userName.
     * @param authority
     *            Authority for the user specified in userName.
     */
    @Override
    public void logonUser(final String userName, final String password, final String authority)
            throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("LogonUser", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    // These element names begin in lower case, unlike the other operations here,
                    // and go on the wire exactly as written.
                    XMLStreamWriterHelper.toXML(writer, "userName", userName);
                    XMLStreamWriterHelper.toXML(writer, "password", password);
                    XMLStreamWriterHelper.toXML(writer, "authority", authority);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Logs off from the report server.
     */
    @Override
    public void logoff() throws TransportException, SOAPFault {
        try {
            // Logoff sends no parameters; its response is read only to consume it.
            SOAPRequest request = createSOAPRequest("Logoff", null);
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Creates a new shared model.
     *
     * @param model
     *            Name of the model to be added.
     * @param parent
     *            Path to the folder in which the model is to be stored.
     * @param definition
     *            Model content to be stored.
     * @param properties
     *            An array of Property items, each of which specifies a property to be set on the new model.
     * @return Warnings pertaining to the model definition.
     */
    @Override
    public Warning[] createModel(final String model, final String parent, final byte[] definition,
            final Property[] properties) throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("CreateModel", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                    XMLStreamWriterHelper.toXML(writer, "Parent", parent);
                    // The model content goes through the helper's byte array overload. The
                    // Properties element follows it and appears only when at least one entry is
                    // given.
                    XMLStreamWriterHelper.toXML(writer, "Definition", definition);
                    // A null or empty properties array writes no Properties element. Null entries
                    // are skipped, so an array of only nulls still writes an empty Properties
                    // element.
                    if (properties != null && properties.length > 0) {
                        writer.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(writer, "Property");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            // Only the Warnings element is read. Any other element in the response
                            // is passed over by name without keeping its content.
                            if (reader.getLocalName().equalsIgnoreCase("Warnings")) {
                                ArrayList<Warning> array = new ArrayList<Warning>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Warning item = new Warning();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new Warning[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null when the response has no Warnings element, and a zero-length array for
            // an empty one.
            return (Warning[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets the definition of an existing model.
     *
     * @param model
     *            Path to the model to be returned.
     * @return The model definition.
     */
    @Override
    public byte[] getModelDefinition(final String model) throws TransportException, SOAPFault {
        try {
            // Only the model path is sent. The response is scanned for a Definition element.
            SOAPRequest request = createSOAPRequest("GetModelDefinition", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Definition")) {
                                // The element's text is converted to bytes by the reader helper.
                                // getElementText leaves the reader on the Definition end tag, so
                                // the outer loop continues.
                                result.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null if the response holds no Definition element.
            return (byte[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Updates the definition of an existing model.
     *
     * @param model
     *            Path to the model to be updated.
     * @param definition
     *            The updated definition for the model.
     * @return Warnings pertaining to the model definition.
     */
    @Override
    public Warning[] setModelDefinition(final String model, final byte[] definition) throws TransportException,
            SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("SetModelDefinition", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    // Model is written before Definition, matching the order of the method's
                    // parameters.
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                    XMLStreamWriterHelper.toXML(writer, "Definition", definition);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Warnings")) {
                                ArrayList<Warning> array = new ArrayList<Warning>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Warning item = new Warning();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new Warning[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null when no Warnings element is present. Each child of Warnings, whatever
            // its name, becomes one Warning.
            return (Warning[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Returns the perspectives of a model.
     *
     * @param model
     *            Path to the model for which perspectives are returned.
     * @return The catalog items of the model's perspectives.
     */
    @Override
    public ModelCatalogItem[] listModelPerspectives(final String model) throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("ListModelPerspectives", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            // The list element is ModelCatalogItems. Each of its children is read
                            // as a ModelCatalogItem regardless of element name.
                            if (reader.getLocalName().equalsIgnoreCase("ModelCatalogItems")) {
                                ArrayList<ModelCatalogItem> array = new ArrayList<ModelCatalogItem>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        ModelCatalogItem item = new ModelCatalogItem();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new ModelCatalogItem[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            // Returns null if ModelCatalogItems is absent, and a zero-length array if it is
            // present but empty.
            return (ModelCatalogItem[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

}
