/*
 * Sends the Lists operations over SOAP 1.1 through the Stub11 base class: each method builds a
 * request with createSOAPRequest, passing a writer for the parameters when there are any, then
 * runs it with executeSOAPRequest and a reader made by resultReader. The reader puts the parsed
 * result into an ObjectHolder, which is the only channel between the reply parsing and the calling
 * method, so the result is read only after executeSOAPRequest returns. writeElement wraps DOM
 * arguments in named elements.
 */
package com.microsoft.schemas.sharepoint.soap;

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

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;
import org.w3c.dom.Element;

/**
 * SOAP 1.1 client of the Lists service. Each operation returns the first child of the reply's
 * result element as a DOM element, or null when the reply has no result or an empty one.
 */
public class ListsSoapStub extends Stub11
  implements ListsSoap
{
  /**
   * Both constructors only forward to Stub11; the stub has no fields of its own, so calls share no
   * state here.
   */
  public ListsSoapStub(URL endpointURL, QName serviceName)
  {
    super(endpointURL, serviceName);
  }

  public ListsSoapStub(HttpClient httpClient, URL endpointURL, QName serviceName)
  {
    super(httpClient, endpointURL, serviceName);
  }

  public Element getListCollection()
    throws TransportException, SOAPFault
  {
    // The operation takes no parameters, so null is passed in place of a body writer.
    SOAPRequest soapRequest = createSOAPRequest("GetListCollection", null);

    // Filled by the reader during executeSOAPRequest; still null afterwards if the reply had no
    // GetListCollectionResult child or that child held no element.
    final ObjectHolder responseHolder = new ObjectHolder();
    executeSOAPRequest(soapRequest, resultReader("GetListCollectionResult", responseHolder));

    // The cast holds because the reader stores only an Element or null.
    return (Element)responseHolder.value;
  }

  /**
   * The parameters are final because the anonymous writer below captures them.
   */
  public Element getListItems(final String listName, final String viewName, final Element query, final Element viewFields, final String rowLimit, final Element queryOptions, final String webID)
    throws TransportException, SOAPFault
  {
    SOAPRequest soapRequest = createSOAPRequest("GetListItems", new SOAPRequestStreamWriter()
    {
      public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
      {
        // Written in parameter order. Null strings and null elements are left out.
        XMLStreamWriterHelper.toXML(writer, "listName", listName);
        XMLStreamWriterHelper.toXML(writer, "viewName", viewName);
        // query, viewFields and queryOptions go through writeElement, so each DOM argument ends up
        // nested inside its own named wrapper.
        writeElement(writer, "query", query);
        writeElement(writer, "viewFields", viewFields);
        // rowLimit is a String, so the caller supplies the number already formatted as text.
        XMLStreamWriterHelper.toXML(writer, "rowLimit", rowLimit);
        writeElement(writer, "queryOptions", queryOptions);
        XMLStreamWriterHelper.toXML(writer, "webID", webID);
      }
    });

    final ObjectHolder responseHolder = new ObjectHolder();
    // Same reader as getListCollection, matching the GetListItemsResult child instead.
    executeSOAPRequest(soapRequest, resultReader("GetListItemsResult", responseHolder));

    return (Element)responseHolder.value;
  }

  /**
   * Writes content inside a wrapper element called name; writes nothing for null content.
   */
  private static void writeElement(XMLStreamWriter writer, String name, Element content) throws XMLStreamException
  {
    if (content != null) {
      writer.writeStartElement(name);
      // The element is handed to the helper as a one-element array, so it is written nested inside
      // the wrapper opened just above.
      XMLStreamWriterHelper.writeElements(writer, new Element[] { content });
      // Closes the wrapper only after the content, so the argument stays inside it.
      writer.writeEndElement();
    }
  }

  /**
   * Reads the response element: the child called resultName becomes DOM, and its first element is
   * put into the holder. The holder stays null if that child is missing or empty.
   */
  private static SOAPResponseStreamReader resultReader(final String resultName, final ObjectHolder holder)
  {
    // A fresh reader is built per call and bound to that call's holder, so concurrent calls do not
    // write into each other's results.
    return new SOAPResponseStreamReader()
    {
      public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException
      {
        // The loop's exit means the reader is positioned inside the response element when this
        // method is called and stops on that element's end tag.
        int event;
        // Stops at the first END_ELEMENT at the starting level; readElements consumes the result
        // element through its own end tag.
        while ((event = reader.next()) != XMLStreamReader.END_ELEMENT)
        {
          // Text, whitespace and comments between children are ignored; only start tags are acted
          // on.
          if (event == XMLStreamReader.START_ELEMENT) {
            String name = reader.getLocalName();
            // The match ignores case, so getlistitemsresult is also taken; if the result element
            // appears twice, the later one overwrites the holder.
            if (name.equalsIgnoreCase(resultName)) {
              Element[] result = XMLStreamReaderHelper.readElements(reader);
              // An empty result element gives a zero-length array and leaves null; with several
              // child elements only the first is kept.
              holder.value = (result.length > 0) ? result[0] : null;
            }
            else {
              // Any other child is skipped through its end tag, so its own END_ELEMENT does not
              // end the loop early.
              XMLStreamReaderHelper.readUntilElementEnd(reader, name);
            }
          }
        }
      }
    };
  }
}
