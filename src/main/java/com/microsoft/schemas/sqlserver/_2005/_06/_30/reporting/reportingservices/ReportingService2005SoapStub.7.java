package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfTaskHolder;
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
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

// SOAP client stub for the ReportingService2005 web service.
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

    /**
     * Fetches a role's tasks and description by role name. Results come back only through the
     * holders, and each holder is set only when its element is in the response.
     */
    public void getRoleProperties(
    final String name,
    final ArrayOfTaskHolder tasks,
    final StringHolder description
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetRoleProperties", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Name", name);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    // This loop stops at the first END_ELEMENT that next() itself returns, which
                    // is taken as the close of the response wrapper. Each recognised child must be
                    // consumed up to its own end tag inside its branch so the loop never sees that
                    // end tag. A new child handler that stops short would end parsing before later
                    // children are read.
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            // Matching uses the local name only and ignores case, so the
                            // response's namespace prefixes and letter casing make no difference
                            // here.
                            if(_name.equalsIgnoreCase("Tasks")){
                                final java.util.ArrayList _tasks = new java.util.ArrayList();
                                // nextTag skips whitespace and comments. It moves to the first
                                // child's start tag, or to the closing Tasks tag when the list is
                                // empty, which yields an empty array rather than null.
                                // Non-whitespace text between children makes nextTag throw.
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    // Child tag names are not checked, so every child of Tasks
                                    // becomes one Task, in document order.
                                    final Task val = new Task();
                                    // The loop needs fromXML to leave the reader on this child's
                                    // end tag. The next nextTag then lands on the following
                                    // sibling or on the closing Tasks tag.
                                    val.fromXML(_reader);
                                    _tasks.add(val);
                                    _state = _reader.nextTag();
                                }
                                // When the response has no Tasks element this line never runs, and
                                // tasks.value keeps whatever the caller put there. The same holds
                                // for description.value below.
                                tasks.value = (Task[])_tasks.toArray(new Task[0]);
                            }
                             else if(_name.equalsIgnoreCase("Description")){
                                // getElementText leaves the reader on the Description end tag.
                                // That end tag is never returned by the outer next(), so the loop
                                // goes on to later children.
                                description.value = _reader.getElementText();
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            // Every Throwable goes to rethrow$, including runtime errors raised inside the writer
            // and reader callbacks, and its result is thrown. No failure leaves this method by any
            // other path.
            throw rethrow$(_thrown);
        }
    }

    /**
     * Replaces a role's description and task list. toXML is called for Name and Description even
     * when they are null. Tasks is written only when the array has at least one entry.
     */
    public void setRoleProperties(
    final String name,
    final String description,
    final Task[] tasks
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("SetRoleProperties", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Name", name);

                    XMLStreamWriterHelper.toXML(_writer, "Description", description);

                    // A null or empty array leaves out the Tasks element entirely instead of
                    // writing an empty one. Null entries are skipped, so for {a, null, b} only two
                    // Task elements are written.
                    if(tasks != null && tasks.length > 0){
                        _writer.writeStartElement("Tasks");
                        for(int c=0; c<tasks.length; c++){
                            Task val = tasks[c];
                            if(val != null) val.toXML(_writer, "Task");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    // Nothing is taken from this response. The loop only walks events until the
                    // first end tag.
                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Returns the system-level policies. The result is null when the response lacks a Policies
     * element.
     */
    public Policy[] getSystemPolicies(
    ) throws TransportException, SOAPFault {
        try {
            // The operation takes no parameters, so null is passed in place of a request writer.
            final SOAPRequest _request = createSOAPRequest("GetSystemPolicies", null);

            // The anonymous reader can capture only final locals, so the parsed result comes back
            // through this holder. With no Policies element in the response the method returns
            // null. An empty Policies element gives an empty array.
            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Policies")){
                                final java.util.ArrayList _policies = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Policy val = new Policy();
                                    val.fromXML(_reader);
                                    _policies.add(val);
                                    _state = _reader.nextTag();
                                }
                                // toArray with a zero-length Policy array returns a Policy[] sized
                                // to the list, and the cast at the return relies on that.
                                _return_holder.value = (Policy[])_policies.toArray(new Policy[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (Policy[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends the system-level policy list. A null or empty array sends no Policies element at all.
     */
    public void setSystemPolicies(
    final Policy[] policies
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("SetSystemPolicies", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    if(policies != null && policies.length > 0){
                        _writer.writeStartElement("Policies");
                        for(int c=0; c<policies.length; c++){
                            Policy val = policies[c];
                            if(val != null) val.toXML(_writer, "Policy");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                 public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Reads the policies on an item and whether it inherits from its parent. Both come back
     * through holders, and each is left unchanged when its element is absent.
     */
    public void getPolicies(
    final String item,
    final ArrayOfPolicyHolder policies,
    final BooleanHolder inheritParent
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetPolicies", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Policies")){
                                final java.util.ArrayList _policies = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Policy val = new Policy();
                                    val.fromXML(_reader);
                                    _policies.add(val);
                                    _state = _reader.nextTag();
                                }
                                policies.value = (Policy[])_policies.toArray(new Policy[0]);
                            }
                             else if(_name.equalsIgnoreCase("InheritParent")){
                                // booleanFromXML is given the element's text. If InheritParent is
                                // missing, inheritParent.value keeps the caller's value.
                                inheritParent.value = XMLStreamReaderHelper.booleanFromXML(_reader.getElementText());
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends the item path, then its policies under the same rules as setSystemPolicies. A null or
     * empty array omits Policies, and null entries are skipped.
     */
    public void setPolicies(
    final String item,
    final Policy[] policies
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("SetPolicies", new SOAPRequestStreamWriter(){
                public  void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);

                    if(policies != null && policies.length > 0){
                        _writer.writeStartElement("Policies");
                        for(int c=0; c<policies.length; c++){
                            Policy val = policies[c];
                            if(val != null) val.toXML(_writer, "Policy");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends only the item path, and nothing is read back from the response.
     */
    public void inheritParentSecurity(
    final String item
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("InheritParentSecurity", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Returns the system permissions as strings. The result is null when Permissions is absent and
     * an empty array when it has no children.
     */
    public String[] getSystemPermissions(
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetSystemPermissions", null);

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Permissions")){
                                final java.util.ArrayList _permissions = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    // Child tag names are not checked. The text of each child is
                                    // taken as one permission, in document order. getElementText
                                    // throws if a child contains nested elements.
                                    _reader.getLocalName();
                                    _permissions.add(XMLStreamReaderHelper.stringFromXML(_reader.getElementText()));
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (String[])_permissions.toArray(new String[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (String[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Returns the permissions on one item under the same null and empty rules as
     * getSystemPermissions.
     */
    public String[] getPermissions(
    final String item
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("GetPermissions", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Item", item);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Permissions")){
                                final java.util.ArrayList _permissions = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    _reader.getLocalName();
                                    _permissions.add(XMLStreamReaderHelper.stringFromXML(_reader.getElementText()));
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (String[])_permissions.toArray(new String[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (String[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     * Sends the three credential fields in the order the writer lists them, and reads nothing from
     * the response.
     */
    public void logonUser(
    final String userName,
    final String password,
    final String authority
    ) throws TransportException, SOAPFault {
        try {
            final SOAPRequest _request = createSOAPRequest("LogonUser", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    // These element names start lower-case, unlike those of the other operations,
                    // and go into the request exactly as written. Only names in responses are
                    // matched without regard to case.
                    XMLStreamWriterHelper.toXML(_writer, "userName", userName);

                    XMLStreamWriterHelper.toXML(_writer, "password", password);

                    XMLStreamWriterHelper.toXML(_writer, "authority", authority);
                }
            });

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    public void logoff(
    ) throws TransportException, SOAPFault {
        try {
            // Logoff takes no parameters, so null stands in for the request writer.
            final SOAPRequest _request = createSOAPRequest("Logoff", null);

            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            _reader.getLocalName();
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Create new model
    */
    public Warning[] createModel(
    final String model,
    final String parent,
    final byte[] definition,
    final Property[] properties
    ) throws TransportException, SOAPFault {
        // Sends model, parent and definition, followed by the properties only when the array is
        // non-empty. Returns null when the response has no Warnings element.
        try {
            final SOAPRequest _request = createSOAPRequest("CreateModel", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);

                    XMLStreamWriterHelper.toXML(_writer, "Parent", parent);

                    // The definition bytes are written by XMLStreamWriterHelper.toXML, and
                    // getModelDefinition reads them back with byteArrayFromXML. The two helpers
                    // must keep the same text form.
                    XMLStreamWriterHelper.toXML(_writer, "Definition", definition);

                    if(properties != null && properties.length > 0){
                        _writer.writeStartElement("Properties");
                        for(int c=0; c<properties.length; c++){
                            Property val = properties[c];
                            if(val != null) val.toXML(_writer, "Property");
                        }
                        _writer.writeEndElement();
                    }
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Warnings")){
                                final java.util.ArrayList _warnings = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Warning val = new Warning();
                                    val.fromXML(_reader);
                                    _warnings.add(val);
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (Warning[])_warnings.toArray(new Warning[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (Warning[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Get model definition
    */
    public byte[] getModelDefinition(
    final String model
    ) throws TransportException, SOAPFault {
        // Returns the model definition as bytes decoded from the Definition element's text.
        try {
            final SOAPRequest _request = createSOAPRequest("GetModelDefinition", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Definition")){
                                // When the response has no Definition element, the method returns
                                // null rather than an empty array.
                                final  byte[] tmp_bytes = XMLStreamReaderHelper.byteArrayFromXML(_reader.getElementText());
                                _return_holder.value = tmp_bytes;
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (byte[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Update model with given definition
    */
    public Warning[] setModelDefinition(
    final String model,
    final byte[] definition
    ) throws TransportException, SOAPFault {
        // Sends the model path and its new definition. The warnings result follows the same null
        // and empty rules as createModel.
        try {
            final SOAPRequest _request = createSOAPRequest("SetModelDefinition", new SOAPRequestStreamWriter(){
                public  void writeSOAPRequest(final XMLStreamWriter _writer,final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);

                    XMLStreamWriterHelper.toXML(_writer, "Definition", definition);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public  void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            if(_name.equalsIgnoreCase("Warnings")){
                                final java.util.ArrayList _warnings = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final Warning val = new Warning();
                                    val.fromXML(_reader);
                                    _warnings.add(val);
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (Warning[])_warnings.toArray(new Warning[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (Warning[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }

    /**
     Get a list of perspectives of a model
    */
    public ModelCatalogItem[] listModelPerspectives(
    final String model
    ) throws TransportException, SOAPFault {
        // Returns the perspectives of a model. The result is null when ModelCatalogItems is absent
        // and an empty array when it has no children.
        try {
            final SOAPRequest _request = createSOAPRequest("ListModelPerspectives", new SOAPRequestStreamWriter(){
                public void writeSOAPRequest(final XMLStreamWriter _writer, final OutputStream _out_stream) throws XMLStreamException, IOException {

                    XMLStreamWriterHelper.toXML(_writer, "Model", model);
                }
            });

            final ObjectHolder _return_holder = new ObjectHolder();
            executeSOAPRequest(_request, new SOAPResponseStreamReader(){
                public void readSOAPResponse(final XMLStreamReader _reader, final InputStream _in_stream) throws XMLStreamException, IOException {

                    int _event;
                    do{
                        _event = _reader.next();
                        if(_event == XMLStreamConstants.START_ELEMENT){
                            final String _name = _reader.getLocalName();
                            // Every child of ModelCatalogItems becomes one ModelCatalogItem,
                            // whatever its tag name.
                            if(_name.equalsIgnoreCase("ModelCatalogItems")){
                                final java.util.ArrayList _modelCatalogItems = new java.util.ArrayList();
                                int _state = _reader.nextTag();
                                while(_state == XMLStreamConstants.START_ELEMENT){
                                    final ModelCatalogItem val = new ModelCatalogItem();
                                    val.fromXML(_reader);
                                    _modelCatalogItems.add(val);
                                    _state = _reader.nextTag();
                                }
                                _return_holder.value = (ModelCatalogItem[])_modelCatalogItems.toArray(new ModelCatalogItem[0]);
                            }
                        }
                    } while(_event != XMLStreamConstants.END_ELEMENT);
                }
            });

            return (ModelCatalogItem[])_return_holder.value;
        } catch (Throwable _thrown) {
            throw rethrow$(_thrown);
        }
    }
}
