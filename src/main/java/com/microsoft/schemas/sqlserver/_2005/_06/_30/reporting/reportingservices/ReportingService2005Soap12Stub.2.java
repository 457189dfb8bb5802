package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExecutionSettingEnumHolder;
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
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * SOAP 1.2 stub for the Reporting Services 2005 web service.
 */
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap {

  /**
   * Sends the definition bytes for report and returns the Warnings array from the reply, or null
   * when the reply carries none.
   */
  public Warning[] setReportDefinition(final java.lang.String report, final byte[] definition)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetReportDefinition", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          // The request's child elements appear in exactly the order of these calls.
          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "Definition", definition);
        }
      });

      // An anonymous class can only capture final locals, so the result leaves the reader callback
      // through this holder's mutable value field.
      final ObjectHolder ret = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          // The loop ends on the first END_ELEMENT that next() itself returns, normally the close
          // of the response wrapper. End tags consumed inside nextTag(), getElementText() or
          // fromXML() do not end it, because event still holds START_ELEMENT from the iteration
          // that began them.
          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // Matching uses the local name and ignores case, so neither the namespace nor the
              // letter case of Warnings affects it.
              if (elementLocalName.equalsIgnoreCase("Warnings")) {
                ArrayList<Warning> value = new ArrayList<Warning>();
                int tag;
                // nextTag() skips whitespace and comments and throws on any other text, so every
                // child of Warnings must be an element. The loop stops on the END_ELEMENT of
                // Warnings only if each fromXML() call leaves the reader on its own item's end
                // tag.
                while ((tag = reader.nextTag()) == START_ELEMENT) {
                  Warning item = new Warning();
                  item.fromXML(reader);
                  value.add(item);
                }
                // An empty Warnings element yields a zero-length array. If Warnings never appears,
                // ret.value stays null and the method returns null. A repeated Warnings element
                // replaces the earlier array.
                ret.value = (Warning[]) value.toArray(new Warning[0]);
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return (Warning[]) ret.value;
    } catch (Throwable undeclared$) {
      // Every failure, checked or unchecked, goes through rethrow$. The throw keyword lets the
      // compiler treat this as the end of the method whatever rethrow$ returns.
      throw rethrow$(undeclared$);
    }
  }

  public void createResource(final java.lang.String resource, final java.lang.String parent,
      final boolean overwrite, final byte[] contents, final java.lang.String mimeType,
      final Property[] properties) throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("CreateResource", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Resource", resource);
          XMLStreamWriterHelper.toXML(writer, "Parent", parent);
          XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
          XMLStreamWriterHelper.toXML(writer, "Contents", contents);
          XMLStreamWriterHelper.toXML(writer, "MimeType", mimeType);

          // A null or empty array omits the Properties wrapper altogether. Null entries are
          // skipped, so fewer Property elements than properties.length may be written.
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

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          // The reply carries no result. This loop only advances the reader to the first end tag
          // and ignores what it passes.
          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public void setResourceContents(final java.lang.String resource, final byte[] contents,
      final java.lang.String mimeType) throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetResourceContents", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Resource", resource);
          XMLStreamWriterHelper.toXML(writer, "Contents", contents);
          XMLStreamWriterHelper.toXML(writer, "MimeType", mimeType);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Results come back through the holders rather than a return value.
   */
  public void getResourceContents(final java.lang.String resource,
      final ByteArrayHolder contents, final StringHolder mimeType)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetResourceContents", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Resource", resource);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // A holder is written only when its element arrives. If Contents or MimeType is
              // absent, the caller's holder keeps whatever value it had. A null holder fails only
              // when its element is present.
              if (elementLocalName.equalsIgnoreCase("Contents")) {
                contents.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
              }
              else if (elementLocalName.equalsIgnoreCase("MimeType")) {
                mimeType.value = reader.getElementText();
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public ReportParameter[] getReportParameters(final java.lang.String report,
      final java.lang.String historyID, final boolean forRendering,
      final ParameterValue[] values, final DataSourceCredentials[] credentials)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetReportParameters", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "HistoryID", historyID);
          XMLStreamWriterHelper.toXML(writer, "ForRendering", forRendering);

          // Values and Credentials follow the same rule as Properties: null or empty omits the
          // wrapper, and null entries are skipped.
          if (values != null && values.length > 0) {
            writer.writeStartElement("Values");
            for (int i = 0; i < values.length; i++) {
              if (values[i] != null) {
                values[i].toXML(writer, "ParameterValue");
              }
            }
            writer.writeEndElement();
          }

          if (credentials != null && credentials.length > 0) {
            writer.writeStartElement("Credentials");
            for (int i = 0; i < credentials.length; i++) {
              if (credentials[i] != null) {
                credentials[i].toXML(writer, "DataSourceCredentials");
              }
            }
            writer.writeEndElement();
          }
        }
      });

      final ObjectHolder ret = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // This uses the same child-by-child read as in setReportDefinition. An empty
              // Parameters element yields a zero-length array, and an absent one makes the method
              // return null.
              if (elementLocalName.equalsIgnoreCase("Parameters")) {
                ArrayList<ReportParameter> value = new ArrayList<ReportParameter>();
                int tag;
                while ((tag = reader.nextTag()) == START_ELEMENT) {
                  ReportParameter item = new ReportParameter();
                  item.fromXML(reader);
                  value.add(item);
                }
                ret.value = (ReportParameter[]) value.toArray(new ReportParameter[0]);
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return (ReportParameter[]) ret.value;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public void setReportParameters(final java.lang.String report, final ReportParameter[] parameters)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetReportParameters", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);

          if (parameters != null && parameters.length > 0) {
            writer.writeStartElement("Parameters");
            for (int i = 0; i < parameters.length; i++) {
              if (parameters[i] != null) {
                parameters[i].toXML(writer, "ReportParameter");
              }
            }
            writer.writeEndElement();
          }
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public void createLinkedReport(final java.lang.String report, final java.lang.String parent,
      final java.lang.String link, final Property[] properties)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("CreateLinkedReport", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "Parent", parent);
          XMLStreamWriterHelper.toXML(writer, "Link", link);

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

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public java.lang.String getReportLink(final java.lang.String report)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetReportLink", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
        }
      });

      final ObjectHolder ret = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // If Link is absent the method returns null. getElementText() requires Link to hold
              // text only and leaves the reader on its end tag, so the outer loop does not stop
              // there.
              if (elementLocalName.equalsIgnoreCase("Link")) {
                ret.value = reader.getElementText();
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return (java.lang.String) ret.value;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public void setReportLink(final java.lang.String report, final java.lang.String link)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetReportLink", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "Link", link);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Result and MimeType are returned through the holders. Either one stays unchanged when its
   * element is missing from the reply.
   */
  public void getRenderResource(final java.lang.String format, final java.lang.String deviceInfo,
      final ByteArrayHolder result, final StringHolder mimeType)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetRenderResource", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Format", format);
          XMLStreamWriterHelper.toXML(writer, "DeviceInfo", deviceInfo);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // Result arrives as element text and is turned into bytes by byteArrayFromXML. A
              // second Result element would overwrite the first.
              if (elementLocalName.equalsIgnoreCase("Result")) {
                result.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
              }
              else if (elementLocalName.equalsIgnoreCase("MimeType")) {
                mimeType.value = reader.getElementText();
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public void setExecutionOptions(final java.lang.String report,
      final ExecutionSettingEnum executionSetting,
      final ScheduleDefinition scheduleDefinition, final NoSchedule noSchedule,
      final ScheduleReference scheduleReference) throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetExecutionOptions", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.enumToXML(writer, "ExecutionSetting", executionSetting);

          // Each schedule argument is optional, and null ones are left out of the request. Every
          // non-null one is written in the order ScheduleDefinition, NoSchedule,
          // ScheduleReference. Nothing here checks how many are given.
          if (scheduleDefinition != null) {
            scheduleDefinition.toXML(writer, "ScheduleDefinition");
          }

          if (noSchedule != null) {
            noSchedule.toXML(writer, "NoSchedule");
          }

          if (scheduleReference != null) {
            scheduleReference.toXML(writer, "ScheduleReference");
          }
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Four holders receive the reply, and any of them may be left untouched.
   */
  public void getExecutionOptions(final java.lang.String report,
      final ExecutionSettingEnumHolder executionSetting, final NoScheduleHolder noSchedule,
      final ScheduleReferenceHolder scheduleReference,
      final ScheduleDefinitionHolder scheduleDefinition)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetExecutionOptions", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // Each holder is set only if its element appears in the reply. Holders for absent
              // elements keep their earlier values, so callers that reuse holders must reset them
              // first.
              if (elementLocalName.equalsIgnoreCase("ExecutionSetting")) {
                executionSetting.value = ExecutionSettingEnum.fromValue(reader.getElementText());
              }
              else if (elementLocalName.equalsIgnoreCase("NoSchedule")) {
                // A fresh object is built for each element, so nothing from an earlier value in
                // the holder carries over.
                NoSchedule value = new NoSchedule();
                value.fromXML(reader);
                noSchedule.value = value;
              }
              else if (elementLocalName.equalsIgnoreCase("ScheduleReference")) {
                ScheduleReference value = new ScheduleReference();
                value.fromXML(reader);
                scheduleReference.value = value;
              }
              else if (elementLocalName.equalsIgnoreCase("ScheduleDefinition")) {
                ScheduleDefinition value = new ScheduleDefinition();
                value.fromXML(reader);
                scheduleDefinition.value = value;
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
}
