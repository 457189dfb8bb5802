/*
 * Client for GetRegistrationEntries built on the Stub11 base class. It sends toolId as the only
 * request child and turns the children of the GetRegistrationEntriesResult response element into
 * an array of RegistrationEntry. Writing and reading happen in anonymous callbacks that the base
 * class receives through createSOAPRequest and executeSOAPRequest.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class RegistrationSoapStub extends Stub11 implements RegistrationSoap {

  public RegistrationSoapStub(URL endpoint, QName serviceName) {
    super(endpoint, serviceName);
  }

  public RegistrationSoapStub(HttpClient httpClient, URL endpoint, QName serviceName) {
    super(httpClient, endpoint, serviceName);
  }

  public RegistrationEntry[] getRegistrationEntries(final String toolId)
      throws TransportException, SOAPFault {
    try {
      SOAPRequest request = createSOAPRequest("GetRegistrationEntries", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter w, OutputStream attachmentsOut)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(w, "toolId", toolId);
        }

      });
      // This holder carries the parsed array out of the response callback. It stays null when the
      // response has no result element, and null is then what the method returns.
      final ObjectHolder result = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader r, InputStream attachmentsIn)
            throws XMLStreamException, IOException {
          int event;

          do {
            event = r.next();
            if (event == XMLStreamReader.START_ELEMENT) {
              String localName = r.getLocalName();
              if (localName.equalsIgnoreCase("GetRegistrationEntriesResult")) {
                List<RegistrationEntry> list = new ArrayList<RegistrationEntry>();
                int childEvent;
                do {
                  // Each START_ELEMENT starts one entry, and its fromXML consumes it through its
                  // end tag. The END_ELEMENT of the result ends the loop, so a result with no
                  // children yields an empty array rather than null.
                  childEvent = r.nextTag();
                  if (childEvent == XMLStreamReader.START_ELEMENT) {
                    RegistrationEntry i = new RegistrationEntry();
                    i.fromXML(r);
                    list.add(i);
                  }
                } while (childEvent != XMLStreamReader.END_ELEMENT);
                result.value = list.toArray(new RegistrationEntry[0]);
              }
            }
          } while (event != XMLStreamReader.END_ELEMENT);
        }

      });
      return ((RegistrationEntry[]) result.value);
    } catch (Throwable t) {
      // Catches any Throwable and rethrows the same object without wrapping it, so callers see the
      // original XMLStreamException, IOException, SOAPFault or TransportException.
      throw rethrow(t);
    }
  }

  //// Throw checked exceptions without declaring them ////
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Because the cast is erased, the exception escapes as it is. The compiler infers T as
    // RuntimeException at the caller, so no throws clause is needed there.
    throw (T) t;
  }
}
