/*
 * Client for GetRegistrationEntries built on the Stub12 base class. It writes toolId into the
 * request body, runs the request, and parses the GetRegistrationEntriesResult element of the
 * response into RegistrationEntry objects. The request body and the response parsing are anonymous
 * callbacks handed to the base class.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03;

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
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class RegistrationSoap12Stub extends Stub12 implements RegistrationSoap {

  public RegistrationSoap12Stub(URL endpoint, QName serviceName) {
    super(endpoint, serviceName);
  }

  public RegistrationSoap12Stub(HttpClient httpClient, URL endpoint, QName serviceName) {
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
      // The anonymous reader cannot assign a local variable, so it stores the array in this
      // holder. If no result element is read, value stays null and the method returns null.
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
                  // Each child start tag becomes one entry, which RegistrationEntry.fromXML reads
                  // up to its own end tag. The result's end tag stops this loop, and an empty
                  // result gives a zero-length array.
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
      // Every Throwable, checked or not, is rethrown unchanged rather than wrapped. The throw
      // keyword only tells the compiler that this statement does not complete.
      throw rethrow(t);
    }
  }

  //// Throw checked exceptions without declaring them ////
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is unchecked and erased, so the original exception object is thrown as it is.
    // At the call site T is inferred as RuntimeException.
    throw (T) t;
  }
}
