package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfStringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataSetDefinitionHolder;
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
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

// SOAP 1.2 stub for the reporting service. Each operation is built from a request writer and a
// response reader; any exception is passed on unchanged through rethrow$.
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap
{
  public void deleteSubscription(String subscriptionID) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("DeleteSubscription", new SOAPRequestStreamWriter() {
        private final String capturedsubscriptionID = subscriptionID;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        { 
          XMLStreamWriterHelper.toXML(writer, "SubscriptionID", this.capturedsubscriptionID);
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          // The response carries no result. Child elements are not read, so the loop ends at the
          // first closing tag it meets, whether that belongs to the wrapper or to a child.
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      // Runtime exceptions raised while parsing, such as a NullPointerException from an unset
      // holder, also pass through this catch.
      throw rethrow$(t);
    }
  }

  public void prepareQuery(DataSource dataSource, DataSetDefinition dataSet, DataSetDefinitionHolder dataSettings, BooleanHolder changed, ArrayOfStringHolder parameterNames) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("PrepareQuery", new SOAPRequestStreamWriter() {
        private final DataSource capturedDataSource = dataSource;
        private final DataSetDefinition capturedDataset = dataSet;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          // A null data source or data set leaves its element out of the request rather than
          // writing an empty one.
          if (this.capturedDataSource != null) {
            this.capturedDataSource.toXML(writer, "DataSource");
          }
          if (this.capturedDataset != null) {
            this.capturedDataset.toXML(writer, "DataSet");
          }
        }

      }), new SOAPResponseStreamReader() {
        private final DataSetDefinitionHolder capturedDataSettings = dataSettings;
        private final BooleanHolder capturedChanged = changed;
        private final ArrayOfStringHolder capturedParameterNames = parameterNames;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          // The loop stops at the first END_ELEMENT it meets. Each handled child must therefore be
          // read through its own closing tag, so that the END_ELEMENT finally reached belongs to
          // the response wrapper. Children with other names are not consumed, and the loop would
          // end at their closing tag instead.
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              String localName = reader.getLocalName();
              // Names are matched case-insensitively on the local part only, so namespace prefixes
              // play no part. Each holder is assigned only when its element appears. A holder
              // passed as null therefore raises a NullPointerException only if the server returns
              // that element.
              if (localName.equalsIgnoreCase("DataSettings")) {
                DataSetDefinition _ret = new DataSetDefinition();
                // The outer loop relies on fromXML leaving the reader on the DataSettings closing
                // tag. Stopping before or after it would make the next call to next() end the loop
                // at the wrong element.
                _ret.fromXML(reader);
                this.capturedDataSettings.value = _ret;
              }
              else if (localName.equalsIgnoreCase("Changed")) {
                // getElementText consumes the text and the Changed closing tag, which keeps the
                // outer loop from ending on this element.
                this.capturedChanged.value = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
              }
              else if (localName.equalsIgnoreCase("ParameterNames")) {
                ArrayList _retArrayList = new ArrayList();
                // nextTag skips whitespace and returns only start or end tags. getElementText
                // below leaves the reader on each item's closing tag, so the next nextTag reaches
                // the following item or the ParameterNames closing tag, which ends this loop.
                while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                  if (event != XMLStreamConstants.START_ELEMENT) {
                    continue;
                  }
                  reader.getLocalName();
                  // Item element names are not checked, so every child of ParameterNames is taken
                  // as a string.
                  String _arrayItem = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                  _retArrayList.add(_arrayItem);
                }
                // Three items give a String[3], and an empty ParameterNames element gives a
                // String[0]. If the element is absent, the holder keeps whatever value it had
                // before the call.
                this.capturedParameterNames.value = ((String[]) _retArrayList.toArray(new String[0]));
              }

            }

          }

        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public ExtensionParameter[] getExtensionSettings(String extension) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("GetExtensionSettings", new SOAPRequestStreamWriter() {
        private final String capturedExtension = extension;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Extension", this.capturedExtension);
        }

      });
      // The anonymous reader cannot assign a local variable, so the result is carried out through
      // this holder's value field.
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("ExtensionParameters"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                // Each item's fromXML must finish on that item's closing tag. The following
                // nextTag then reaches the next item or the ExtensionParameters closing tag.
                ExtensionParameter _arrayItem = new ExtensionParameter();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((ExtensionParameter[]) _retArrayList.toArray(new ExtensionParameter[0]));
            }

          }

        }

      });
      // The result is null when the response has no ExtensionParameters element. It is an empty
      // array when the element is present but has no children.
      return (ExtensionParameter[]) (ExtensionParameter[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public ExtensionParameter[] validateExtensionSettings(String extension, ParameterValueOrFieldReference[] parameterValues) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ValidateExtensionSettings", new SOAPRequestStreamWriter() {
        private final String capturedExtension = extension;
        private final ParameterValueOrFieldReference[] capturedParameterValues = parameterValues;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Extension", this.capturedExtension);
          // A null or zero-length array writes no ParameterValues element at all. Null entries are
          // skipped inside it, so an array such as {null, null} writes an empty ParameterValues
          // element.
          if ((this.capturedParameterValues != null) && (this.capturedParameterValues.length > 0)) {
            writer.writeStartElement("ParameterValues");
            for (int _paramIndex = 0; _paramIndex < this.capturedParameterValues.length; _paramIndex++) {
              if (this.capturedParameterValues[_paramIndex] == null) {
                continue;
              }
              this.capturedParameterValues[_paramIndex].toXML(writer, "ParameterValueOrFieldReference");
            }

            writer.writeEndElement();
          }
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("ParameterErrors"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                ExtensionParameter _arrayItem = new ExtensionParameter();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((ExtensionParameter[]) _retArrayList.toArray(new ExtensionParameter[0]));
            }

          }

        }

      });
      // The result is null when no ParameterErrors element is returned, and an empty array when
      // the element has no children.
      return (ExtensionParameter[]) (ExtensionParameter[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public Subscription[] listSubscriptions(String report, String owner) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListSubscriptions", new SOAPRequestStreamWriter() {
        private final String capturedReport = report;
        private final String capturedOwner = owner;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Report", this.capturedReport);
          XMLStreamWriterHelper.toXML(writer, "Owner", this.capturedOwner);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("SubscriptionItems"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Subscription _arrayItem = new Subscription();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Subscription[]) _retArrayList.toArray(new Subscription[0]));
            }

          }

        }

      });
      // The result is null when SubscriptionItems is absent, and an empty array when it is present
      // but empty.
      return (Subscription[]) (Subscription[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public Subscription[] listSubscriptionsUsingDataSource(String dataSource) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListSubscriptionsUsingDataSource", new SOAPRequestStreamWriter() {
        private final String capturedDataSource = dataSource;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "DataSource", this.capturedDataSource);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("SubscriptionItems"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Subscription _arrayItem = new Subscription();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Subscription[]) _retArrayList.toArray(new Subscription[0]));
            }

          }

        }

      });
      // This follows the same null-versus-empty rule as listSubscriptions.
      return (Subscription[]) (Subscription[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public Extension[] listExtensions(ExtensionTypeEnum extensionType) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListExtensions", new SOAPRequestStreamWriter() {
        private final ExtensionTypeEnum capturedExtensionType = extensionType;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.enumToXML(writer, "ExtensionType", this.capturedExtensionType);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Extensions"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Extension _arrayItem = new Extension();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Extension[]) _retArrayList.toArray(new Extension[0]));
            }

          }

        }

      });
      // The result is null when Extensions is absent, and an empty array when it is present but
      // empty.
      return (Extension[]) (Extension[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public Event[] listEvents() throws TransportException, SOAPFault
  {
    try {
      // ListEvents takes no parameters, so no request writer is passed.
      SOAPRequest _request = createSOAPRequest("ListEvents", null);
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Events"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Event _arrayItem = new Event();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Event[]) _retArrayList.toArray(new Event[0]));
            }

          }

        }

      });
      // The result is null when Events is absent, and an empty array when it is present but empty.
      return (Event[]) (Event[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public void fireEvent(String eventType, String eventData) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("FireEvent", new SOAPRequestStreamWriter() {
        private final String capturedEventType = eventType;
        private final String capturedEventData = eventData;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "EventType", this.capturedEventType);
          XMLStreamWriterHelper.toXML(writer, "EventData", this.capturedEventData);
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          // As in deleteSubscription, no result is read, and the loop ends at the first closing
          // tag it meets.
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public Task[] listTasks(SecurityScopeEnum securityScope) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListTasks", new SOAPRequestStreamWriter() {
        private final SecurityScopeEnum capturedSecurityScope = securityScope;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", this.capturedSecurityScope);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Tasks"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Task _arrayItem = new Task();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Task[]) _retArrayList.toArray(new Task[0]));
            }

          }

        }

      });
      // The result is null when Tasks is absent, and an empty array when it is present but empty.
      return (Task[]) (Task[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public Role[] listRoles(SecurityScopeEnum securityScope) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListRoles", new SOAPRequestStreamWriter() {
        private final SecurityScopeEnum capturedSecurityScope = securityScope;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", this.capturedSecurityScope);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Roles"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Role _arrayItem = new Role();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Role[]) _retArrayList.toArray(new Role[0]));
            }

          }

        }

      });
      // The result is null when Roles is absent, and an empty array when it is present but empty.
      return (Role[]) (Role[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public void createRole(String name, String description, Task[] tasks) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("CreateRole", new SOAPRequestStreamWriter() {
        private final String capturedName = name;
        private final String capturedDescription = description;
        private final Task[] capturedTasks = tasks;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Name", this.capturedName);
          XMLStreamWriterHelper.toXML(writer, "Description", this.capturedDescription);
          // The same rule applies to Tasks: a null or empty array omits the element, and null
          // entries are dropped. For example, {t, null} writes a Tasks element holding one Task.
          if ((this.capturedTasks != null) && (this.capturedTasks.length > 0)) {
            writer.writeStartElement("Tasks");
            for (int _paramIndex = 0; _paramIndex < this.capturedTasks.length; _paramIndex++) {
              if (this.capturedTasks[_paramIndex] == null) {
                continue;
              }
              this.capturedTasks[_paramIndex].toXML(writer, "Task");
            }

            writer.writeEndElement();
          }
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          // As in deleteSubscription, no result is read, and the loop ends at the first closing
          // tag it meets.
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public void deleteRole(String name) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("DeleteRole", new SOAPRequestStreamWriter() {
        private final String capturedName = name;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Name", this.capturedName);
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          // As in deleteSubscription, no result is read, and the loop ends at the first closing
          // tag it meets.
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }
}
