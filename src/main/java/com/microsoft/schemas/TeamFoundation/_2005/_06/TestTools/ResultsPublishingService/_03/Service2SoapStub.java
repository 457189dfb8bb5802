/*
 * Implements Service2Soap as a SOAP client stub on top of Stub11. Each public method first builds
 * a named request with createSOAPRequest, whose anonymous writer emits the arguments as child
 * elements in a fixed order. It then runs executeSOAPRequest with an anonymous reader that pulls
 * the reply through a StAX XMLStreamReader. The readers match result elements by local name
 * without regard to case or namespace, and stop at the first END_ELEMENT event that next()
 * returns. Values leave the anonymous classes through an ObjectHolder or the caller's holder
 * parameters. The class declares no fields of its own, and no method depends on another having
 * been called first.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03;

import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders.ArrayOfRunInformationHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.TestTools.ResultsPublishingService._03.holders.ServiceErrorHolder;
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
import java.net.URL;
import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Every operation has the same two-step shape, so an operation is added by copying one method and
 * changing the operation name, the argument element names and the result element names. Result
 * names are compared with equalsIgnoreCase, so only their spelling has to match the reply.
 * TransportException and SOAPFault are not caught anywhere here and reach the caller as declared.
 */
public class Service2SoapStub extends Stub11 implements Service2Soap {

  /**
   * Hands the endpoint and service name unchanged to the matching Stub11 constructor.
   */
  public Service2SoapStub(URL endpoint, QName serviceName) {
    super(endpoint, serviceName);
  }

  /**
   * Same as the two-argument constructor but also passes a caller-supplied HttpClient to Stub11,
   * so the caller picks the client instead of leaving that choice to the superclass.
   */
  public Service2SoapStub(HttpClient httpClient, URL endpoint, QName serviceName) {
    super(httpClient, endpoint, serviceName);
  }

  public String getVersion() throws TransportException, SOAPFault {
    // No writer is passed because this operation takes no arguments; what the request body then
    // holds is decided by createSOAPRequest.
    SOAPRequest request = createSOAPRequest("GetVersion", null);
    // ObjectHolder gives the anonymous reader a field it can assign, since Java does not let an
    // inner class write to a captured local variable; the value is read back only after
    // executeSOAPRequest returns.
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        // Each next() call moves one event forward, and the loop ends at the first END_ELEMENT it
        // returns, so anything after that point is never read. getElementText leaves the cursor on
        // its own element's end tag, which the following next() steps past, so that tag does not
        // end the loop.
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("GetVersionResult")) {
                // getElementText accepts only text content; per StAX it throws XMLStreamException
                // if the element holds child elements.
                result.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // Null when no GetVersionResult start tag was seen before the loop stopped.
    return (String)result.value;
  }

  public ServiceError cancelPublishing2(String buildId, String runId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("CancelPublishing2", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        // buildId and runId are captured by the anonymous writer, so they must stay effectively
        // final; the order of the toXML calls is the order of the child elements in the request.
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              // ServiceError is filled from the reader while it sits on this start tag; the new
              // object becomes the method's return value.
              if (reader.getLocalName().equalsIgnoreCase("CancelPublishing2Result")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                result.value = value;
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // Null when the reply held no CancelPublishing2Result element before the loop ended.
    return (ServiceError)result.value;
  }

  /**
   * Out-parameter form: results go into the caller's holders instead of a return value. A holder
   * whose element never arrives keeps whatever value it had before the call, so a reused holder
   * can still show a value from an earlier call.
   */
  public void getRunPath2(String runId, final ServiceErrorHolder getRunPath2Result, final StringHolder runPath) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetRunPath2", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
      }
    });
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              // The local name is read once and tested against both expected elements, so
              // GetRunPath2Result and runPath are each picked up whichever comes first.
              String name = reader.getLocalName();
              if (name.equalsIgnoreCase("GetRunPath2Result")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                getRunPath2Result.value = value;
              }
              else if (name.equalsIgnoreCase("runPath")) {
                // Plain text, so the runPath end tag is consumed here and does not stop the outer
                // loop.
                runPath.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
  }

  /**
   * Holder form of getRunInformation: the ServiceError and the RunInformation array come back
   * through the two holders, and the three string arguments are written as buildId, platform,
   * flavor.
   */
  public void getRunInformation2(String buildId, String platform, String flavor, final ServiceErrorHolder getRunInformation2Result, final ArrayOfRunInformationHolder runInformation) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetRunInformation2", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "platform", platform);
        XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
      }
    });
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              String name = reader.getLocalName();
              if (name.equalsIgnoreCase("GetRunInformation2Result")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                getRunInformation2Result.value = value;
              }
              else if (name.equalsIgnoreCase("runInformation")) {
                // Collects one RunInformation per child element. nextTag skips whitespace and
                // comments and returns either a START_ELEMENT for the next item or the END_ELEMENT
                // closing runInformation, which ends this inner loop. For example, a
                // runInformation with two children yields a two-element array, and an empty
                // runInformation yields a zero-length array rather than null.
                ArrayList list = new ArrayList();
                // Kept separate from event, so the array's closing tag ends only this inner loop;
                // event still holds START_ELEMENT when control returns to the outer loop, which
                // therefore continues.
                int tag;
                do {
                  tag = reader.nextTag();
                  if (tag == XMLStreamConstants.START_ELEMENT) {
                    RunInformation item = new RunInformation();
                    item.fromXML(reader);
                    list.add(item);
                  }
                } while (tag != XMLStreamConstants.END_ELEMENT);
                // toArray with a zero-length RunInformation[] allocates an array of the list's
                // size with that runtime type; the cast is needed because the raw ArrayList's
                // toArray is typed as Object[].
                runInformation.value = (RunInformation[])list.toArray(new RunInformation[0]);
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
  }

  /**
   * Same holder pattern as getRunPath2, sending a single execId argument and filling the
   * ServiceError holder and the runId string holder.
   */
  public void getRunIdFromExecId2(String execId, final ServiceErrorHolder getRunIdFromExecId2Result, final StringHolder runId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetRunIdFromExecId2", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "execId", execId);
      }
    });
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              String name = reader.getLocalName();
              if (name.equalsIgnoreCase("GetRunIdFromExecId2Result")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                getRunIdFromExecId2Result.value = value;
              }
              else if (name.equalsIgnoreCase("runId")) {
                // Any element named runId in the reply, in any letter case, is taken as the out
                // value.
                runId.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
  }

  public void prepareToPublish(String buildId, String runId, boolean overwrite, final ServiceErrorHolder prepareToPublishResult, final StringHolder resultsDirectory) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("PrepareToPublish", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
        // overwrite goes through the boolean overload of toXML, so its text form in the request is
        // whatever that helper writes for a boolean.
        XMLStreamWriterHelper.toXML(writer, "overwrite", overwrite);
      }
    });
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              String name = reader.getLocalName();
              if (name.equalsIgnoreCase("PrepareToPublishResult")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                prepareToPublishResult.value = value;
              }
              else if (name.equalsIgnoreCase("resultsDirectory")) {
                // resultsDirectory stays unchanged if the reply has no resultsDirectory element,
                // even when a ServiceError was read.
                resultsDirectory.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
  }

  /**
   * Sends three string arguments in buildId, resultsFile, runId order; the reply is read the same
   * way as in cancelPublishing2 and removeRun.
   */
  public ServiceError publishRun(String buildId, String resultsFile, String runId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("PublishRun", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "resultsFile", resultsFile);
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("PublishRunResult")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                result.value = value;
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // Null when no PublishRunResult element came back before the first END_ELEMENT.
    return (ServiceError)result.value;
  }

  /**
   * Returns nothing, but the reply is still walked up to its first END_ELEMENT, so XML errors in
   * that part of the response still surface as exceptions.
   */
  public void cancelPublishing(String buildId, String runId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("CancelPublishing", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
      }
    });
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              reader.getLocalName();
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
  }

  /**
   * Same request shape as cancelPublishing, but the reply's RemoveRunResult is decoded into a
   * ServiceError and returned.
   */
  public ServiceError removeRun(String buildId, String runId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("RemoveRun", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("RemoveRunResult")) {
                ServiceError value = new ServiceError();
                value.fromXML(reader);
                result.value = value;
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    return (ServiceError)result.value;
  }

  /**
   * Returns the build URIs as strings; the single projectUri argument is the only request child.
   */
  public String[] getBuildUris(String projectUri) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetBuildUris", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "projectUri", projectUri);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("GetBuildUrisResult")) {
                // Each child's text becomes one array entry, in document order. Child names are
                // not compared, so every element directly inside GetBuildUrisResult counts.
                // getElementText leaves the cursor on the child's end tag, so the next nextTag
                // call lands on the following child or on the closing GetBuildUrisResult tag.
                ArrayList list = new ArrayList();
                int tag;
                do {
                  tag = reader.nextTag();
                  if (tag == XMLStreamConstants.START_ELEMENT) {
                    reader.getLocalName();
                    // The raw element text goes through XMLStreamReaderHelper.stringFromXML before
                    // it is stored.
                    list.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                  }
                } while (tag != XMLStreamConstants.END_ELEMENT);
                result.value = (String[])list.toArray(new String[0]);
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // An empty GetBuildUrisResult gives a zero-length array; a missing one gives null.
    return (String[])result.value;
  }

  /**
   * Single-value counterpart of getRunPath2: only GetRunPathResult is read, and there is no
   * ServiceError in this reply handling.
   */
  public String getRunPath(String runId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetRunPath", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "runId", runId);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("GetRunPathResult")) {
                result.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    return (String)result.value;
  }

  /**
   * Same item loop as getRunInformation2, but under GetRunInformationResult, and the array is
   * returned directly.
   */
  public RunInformation[] getRunInformation(String buildId, String platform, String flavor) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetRunInformation", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
        XMLStreamWriterHelper.toXML(writer, "platform", platform);
        XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("GetRunInformationResult")) {
                ArrayList list = new ArrayList();
                int tag;
                do {
                  tag = reader.nextTag();
                  if (tag == XMLStreamConstants.START_ELEMENT) {
                    RunInformation item = new RunInformation();
                    item.fromXML(reader);
                    list.add(item);
                  }
                } while (tag != XMLStreamConstants.END_ELEMENT);
                result.value = (RunInformation[])list.toArray(new RunInformation[0]);
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // Null if GetRunInformationResult never appeared; a zero-length array if it appeared with no
    // children.
    return (RunInformation[])result.value;
  }

  public String buildUriFromBuildId(long buildId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("BuildUriFromBuildId", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        // buildId is a long here, so the long overload of toXML writes it, unlike the string
        // buildId used by the other operations.
        XMLStreamWriterHelper.toXML(writer, "buildId", buildId);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("BuildUriFromBuildIdResult")) {
                result.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // The build URI comes back as raw element text, or null if the result element is absent.
    return (String)result.value;
  }

  public long buildIdFromBuildUri(String buildUri) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("BuildIdFromBuildUri", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("BuildIdFromBuildUriResult")) {
                // longFromXML converts the element text to a long, which is boxed so it can be
                // stored in the ObjectHolder.
                result.value = new Long(XMLStreamReaderHelper.longFromXML(reader.getElementText()));
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // Unboxing assumes the result element arrived; if it did not, result.value is null and this
    // line throws NullPointerException instead of returning a number.
    return ((Long)result.value).longValue();
  }

  /**
   * Same request shape as buildIdFromBuildUri, but the name is returned as raw element text with
   * no conversion.
   */
  public String buildNameFromBuildUri(String buildUri) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("BuildNameFromBuildUri", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("BuildNameFromBuildUriResult")) {
                result.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    return (String)result.value;
  }

  /**
   * Non-holder form of getRunIdFromExecId2: returns the run id text from GetRunIdFromExecIdResult
   * without reading any ServiceError.
   */
  public String getRunIdFromExecId(String execId) throws TransportException, SOAPFault {
    SOAPRequest request = createSOAPRequest("GetRunIdFromExecId", new SOAPRequestStreamWriter() {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachment) throws XMLStreamException, IOException {
        XMLStreamWriterHelper.toXML(writer, "execId", execId);
      }
    });
    final ObjectHolder result = new ObjectHolder();
    executeSOAPRequest(request, new SOAPResponseStreamReader() {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachment) throws XMLStreamException, IOException {
        int event;
        do {
          event = reader.next();
          switch (event) {
            case XMLStreamConstants.START_ELEMENT:
              if (reader.getLocalName().equalsIgnoreCase("GetRunIdFromExecIdResult")) {
                result.value = reader.getElementText();
              }
          }
        } while (event != XMLStreamConstants.END_ELEMENT);
      }
    });
    // Null when no GetRunIdFromExecIdResult element was seen before the reader loop stopped.
    return (String)result.value;
  }
}
