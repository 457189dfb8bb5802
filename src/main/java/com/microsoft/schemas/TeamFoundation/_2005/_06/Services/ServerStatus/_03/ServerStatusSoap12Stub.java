/*
 * Calls the server status web service over SOAP 1.2 through the Stub12 base class. Each method
 * builds a request for one operation name and passes executeSOAPRequest a callback that scans the
 * response for that operation's result element. It then returns whatever the callback stored in an
 * ObjectHolder, which is null when the response has no such element.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.ServerStatus._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.httpclient.HttpClient;

public class ServerStatusSoap12Stub extends Stub12
  implements ServerStatusSoap
{
  public ServerStatusSoap12Stub(URL endpointURL, QName serviceName)
  {
    super(endpointURL, serviceName);
  }

  public ServerStatusSoap12Stub(HttpClient httpClient, URL endpointURL, QName serviceName)
  {
    super(httpClient, endpointURL, serviceName);
  }

  /**
   * Collects every child element of GetServerStatusResult as a DataChanged, in document order. Two
   * children give an array of length 2, and an empty result element gives a zero-length array.
   */
  public DataChanged[] getServerStatus()
    throws TransportException, SOAPFault
  {
    SOAPRequest soapRequest = null;

    soapRequest = createSOAPRequest("GetServerStatus", null);

    // The anonymous reader can only capture final locals, so the result leaves the callback
    // through this holder and is read once executeSOAPRequest returns.
    final ObjectHolder responseHolder = new ObjectHolder();

    SOAPResponseStreamReader responseStreamReader = null;
    responseStreamReader = new SOAPResponseStreamReader()
    {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException
      {
        // 1 = START_ELEMENT, 2 = END_ELEMENT
        int event;
        // Stops at the first END_ELEMENT this loop reads itself. The end tags of the result
        // element and its children are consumed by the inner reads, so they do not end the scan
        // early.
        while ((event = reader.next()) != 2)
        {
          if (event == 1) {
            String name = reader.getLocalName();
            if (name.equalsIgnoreCase("GetServerStatusResult")) {
              List list = new ArrayList();
              int e = 0;
              do {
                // nextTag skips whitespace between children. Each START_ELEMENT is parsed by
                // DataChanged.fromXML, which reads through that child's end tag, so the next
                // END_ELEMENT here closes GetServerStatusResult.
                e = reader.nextTag();
                if (e == 1) {
                  DataChanged res = new DataChanged();
                  res.fromXML(reader);
                  list.add(res);
                }
              }while (e != 2);

              responseHolder.value = ((DataChanged[])list.toArray(new DataChanged[0]));
            }
          }
        }
      }
    };
    executeSOAPRequest(soapRequest, responseStreamReader);

    return (DataChanged[])responseHolder.value;
  }

  /**
   * Returns the text of CheckAuthenticationResult. If that element appears more than once, the
   * last text wins.
   */
  public String checkAuthentication()
    throws TransportException, SOAPFault
  {
    SOAPRequest soapRequest = null;

    soapRequest = createSOAPRequest("CheckAuthentication", null);

    final ObjectHolder responseHolder = new ObjectHolder();

    SOAPResponseStreamReader responseStreamReader = null;
    responseStreamReader = new SOAPResponseStreamReader()
    {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException
      {
        int event;
        // getElementText leaves the reader on the result's end tag, so the following next call
        // moves past it instead of ending the loop there.
        while ((event = reader.next()) != 2)
        {
          if (event == 1) {
            String name = reader.getLocalName();
            if (name.equalsIgnoreCase("CheckAuthenticationResult")) {
              responseHolder.value = reader.getElementText();
            }

          }

        }

      }

    };
    executeSOAPRequest(soapRequest, responseStreamReader);

    return (String)responseHolder.value;
  }

  /**
   * Follows the same pattern as checkAuthentication and returns the text of
   * GetSupportedContractVersionResult, or null when that element is absent.
   */
  public String getSupportedContractVersion()
    throws TransportException, SOAPFault
  {
    SOAPRequest soapRequest = null;

    soapRequest = createSOAPRequest("GetSupportedContractVersion", null);

    final ObjectHolder responseHolder = new ObjectHolder();

    SOAPResponseStreamReader responseStreamReader = null;
    responseStreamReader = new SOAPResponseStreamReader()
    {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException
      {
        int event;
        while ((event = reader.next()) != 2)
        {
          if (event == 1) {
            String name = reader.getLocalName();
            if (name.equalsIgnoreCase("GetSupportedContractVersionResult")) {
              responseHolder.value = reader.getElementText();
            }

          }

        }

      }

    };
    executeSOAPRequest(soapRequest, responseStreamReader);

    return (String)responseHolder.value;
  }
}
