/*
 * Client-side stub that turns each BuildServiceSoap call into one SOAP 1.2 exchange through the
 * Stub12 base class. Each method builds a request with createSOAPRequest from an operation name
 * and an anonymous writer that streams the arguments as XML child elements. It then passes that
 * request, with an anonymous reader, to executeSOAPRequest. The reader walks the response with
 * StAX, looks for the element named after the operation plus "Result" (case ignored), and stores
 * what it parses in a final ObjectHolder that the method casts and returns afterwards. The stub
 * declares no fields, so calls share only what Stub12 itself holds.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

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
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Each operation runs the same three steps in order: build the request, build the reader, then
 * execute. The reader has to exist before executeSOAPRequest runs because it is passed into that
 * call. Operations with a void result still install a reader, which only walks the response
 * without storing anything.
 */
public class BuildServiceSoap12Stub extends Stub12 implements BuildServiceSoap
{

  /**
   * Constructor
   * @param url
   */
  public BuildServiceSoap12Stub(URL url, QName serviceQName)
  {
    super(url, serviceQName);

  }


  /**
   * Constructor
   * @param httpClient
   * @param url
   */
  public BuildServiceSoap12Stub(HttpClient httpClient, URL url, QName serviceQName)
  {
    super(httpClient, url, serviceQName);
  }


  /**
   * Sends the agents to add and returns the BuildAgent objects parsed from AddBuildAgentsResult.
   * It returns null if that element never appears in the response, and a zero-length array if it
   * appears with no children.
   */
  @Override
  public BuildAgent[] addBuildAgents(final BuildAgent[] agents) throws TransportException, SOAPFault
  {

    // The operation name given here pairs with the "AddBuildAgentsResult" tag the reader looks for
    // below. Renaming one without the other leaves the holder unset, and the method then returns
    // null.
    SOAPRequest request = createSOAPRequest("AddBuildAgents", new SOAPRequestStreamWriter()
      {

        // Called with the StAX writer for the request body. The raw OutputStream is not used;
        // every argument goes through l_writer.
        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // A null or empty array writes no "agents" wrapper at all. Null entries are skipped, so
          // [a, null, b] becomes one agents element with two BuildAgent children, and the server
          // never sees the gap.
          if (agents != null && agents.length > 0)
          {
            l_writer.writeStartElement("agents");
            {
              for (int i = 0; i < agents.length; i++)
              {
                if (agents[i] != null)
                  agents[i].toXML(l_writer, "BuildAgent");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      // Anonymous classes cannot assign to the method's local variables, so the parsed array is
      // passed out through this final holder. Its value starts as null.
      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          // Reads events one at a time until it reaches an end tag itself. Elements parsed by the
          // inner loop are consumed there, so their end tags do not stop this loop.
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              // The match ignores case, so "addbuildagentsresult" would also be accepted. Other
              // start tags, such as wrapper elements, are passed over.
              if (l_name.equalsIgnoreCase("AddBuildAgentsResult"))
              {
                // A raw List is used and converted with toArray(new BuildAgent[0]) below. The cast
                // there is safe only because nothing but BuildAgent objects is added.
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  // nextTag skips whitespace and comments and stops on the next start or end tag.
                  // It throws XMLStreamException if it meets non-whitespace text. An END_ELEMENT
                  // here is the result element's own closing tag, which ends the loop.
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildAgent element = new BuildAgent();
                    // The reader sits on the child's start tag. The following nextTag must land on
                    // the next sibling or on the result's end tag, so fromXML has to read the
                    // child through its closing tag.
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // An empty <AddBuildAgentsResult/> reaches this line with an empty list and yields
                // a zero-length array, which differs from the null returned when the element is
                // absent.
                returnValueListHolder.value = (BuildAgent[])returnValueList.toArray(new BuildAgent[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      // The reader fills the holder while this call runs. A TransportException or SOAPFault raised
      // here propagates to the caller, and the return line is then never reached.
      executeSOAPRequest(request, reader);

      // Casts back from Object. The value is null if no AddBuildAgentsResult start tag was seen.
      return (BuildAgent[])returnValueListHolder.value;
  }



  /**
   * Sends new build definitions and returns the definitions parsed from AddBuildDefinitionsResult,
   * in response order. It returns null when that element is missing.
   */
  @Override
  public BuildDefinition[] addBuildDefinitions(final BuildDefinition[] definitions) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("AddBuildDefinitions", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // A null or empty array omits the "definitions" wrapper. Each non-null entry is written
          // as one BuildDefinition child, so [d1, null] writes a single child.
          if (definitions != null && definitions.length > 0)
          {
            l_writer.writeStartElement("definitions");
            {
              for (int i = 0; i < definitions.length; i++)
              {
                if (definitions[i] != null)
                  definitions[i].toXML(l_writer, "BuildDefinition");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              // The element name must match the "AddBuildDefinitions" operation name above, apart
              // from case.
              if (l_name.equalsIgnoreCase("AddBuildDefinitionsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  // Each start tag under the result becomes one BuildDefinition, whatever its tag
                  // name. Three children give an array of length three.
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildDefinition element = new BuildDefinition();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // A result element with no children gives a zero-length array rather than null.
                returnValueListHolder.value = (BuildDefinition[])returnValueList.toArray(new BuildDefinition[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildDefinition[])returnValueListHolder.value;
  }



  /**
   * Sends a team project name and a list of quality names. The response carries no result, so the
   * method returns nothing and fails only by exception.
   */
  @Override
  public void addBuildQualities(final String teamProject, final String[] qualities) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("AddBuildQualities", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The project is written before the list. The order of these helper calls sets the order
          // of the child elements in the request body.
          XMLStreamWriterHelper.toXML(l_writer, "teamProject", teamProject);

          // String.class tells the helper which element type the array holds, so it writes each
          // entry as a string under the "qualities" name.
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "qualities", java.lang.String.class, qualities);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        // Nothing is returned, so this reader only advances through events until the first end tag
        // it meets. No response content is kept.
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      // Run only for its side effect on the server. Errors surface as TransportException or
      // SOAPFault.
      executeSOAPRequest(request, reader);

  }



  /**
   * Sends the ids of the builds to cancel. No result is read from the response.
   */
  @Override
  public void cancelBuilds(final int[] ids) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("CancelBuilds", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // int.class matches the primitive int[] argument, so the helper writes each id as an
          // integer under "ids".
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "ids", int.class, ids);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        // Walks the response without storing anything, stopping at the first end tag it reaches.
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Sends the URIs of the build agents to delete. No result is read from the response.
   */
  @Override
  public void deleteBuildAgents(final String[] uris) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("DeleteBuildAgents", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The URIs are written as a string array under "uris", just as deleteBuildDefinitions,
          // deleteBuilds and stopBuilds do.
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Sends the URIs of the build definitions to delete. The response is walked but not stored.
   */
  @Override
  public void deleteBuildDefinitions(final String[] uris) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("DeleteBuildDefinitions", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Same "uris" layout as deleteBuildAgents; only the operation name differs.
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Mirror of addBuildQualities with the "DeleteBuildQualities" operation. It writes the project
   * first and the quality names second.
   */
  @Override
  public void deleteBuildQualities(final String teamProject, final String[] qualities) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("DeleteBuildQualities", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The project element precedes the qualities array, keeping the same order as in
          // addBuildQualities.
          XMLStreamWriterHelper.toXML(l_writer, "teamProject", teamProject);

          XMLStreamWriterHelper.baseArrayToXML(l_writer, "qualities", java.lang.String.class, qualities);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Sends build URIs and returns one BuildDeletionResult per child of DeleteBuildsResult. It
   * returns null if that element is missing.
   */
  @Override
  public BuildDeletionResult[] deleteBuilds(final String[] uris) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("DeleteBuilds", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The URIs go out as a plain string array, unlike the agent and definition lists, which
          // use per-object toXML.
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              // Only this tag starts collection. Any earlier start tags in the response are passed
              // over by the outer loop.
              if (l_name.equalsIgnoreCase("DeleteBuildsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    // A fresh object is made for each child, so the array never holds the same
                    // instance twice.
                    BuildDeletionResult element = new BuildDeletionResult();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // Zero children give a zero-length array; a missing element leaves null in the
                // holder.
                returnValueListHolder.value = (BuildDeletionResult[])returnValueList.toArray(new BuildDeletionResult[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildDeletionResult[])returnValueListHolder.value;
  }



  /**
   * Operation with neither arguments nor result. Only the operation name identifies the call.
   */
  @Override
  public void evaluateSchedules() throws TransportException, SOAPFault
  {

    // No writer is supplied because there are no arguments to stream. The request is fully
    // described by its name.
    SOAPRequest request = createSOAPRequest("EvaluateSchedules", null);

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        // Walks the response to its first end tag and keeps nothing.
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Sends server item paths and returns the BuildDefinition objects parsed from
   * GetAffectedBuildDefinitionsResult, or null when that element is absent.
   */
  @Override
  public BuildDefinition[] getAffectedBuildDefinitions(final String[] serverItems) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("GetAffectedBuildDefinitions", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The paths are written as a string array under "serverItems".
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "serverItems", java.lang.String.class, serverItems);

        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              // The name check is case-insensitive and must stay in step with the operation string
              // given to createSOAPRequest.
              if (l_name.equalsIgnoreCase("GetAffectedBuildDefinitionsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildDefinition element = new BuildDefinition();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // Result order follows the order of the children in the response.
                returnValueListHolder.value = (BuildDefinition[])returnValueList.toArray(new BuildDefinition[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildDefinition[])returnValueListHolder.value;
  }



  /**
   * Sends a team project name and returns the quality names found under GetBuildQualitiesResult.
   * It returns null if that element is absent.
   */
  @Override
  public String[] getBuildQualities(final String teamProject) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("GetBuildQualities", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // A single string argument is written with the scalar toXML helper, not baseArrayToXML.
          XMLStreamWriterHelper.toXML(l_writer, "teamProject", teamProject);

        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("GetBuildQualitiesResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    // The child's tag name is read but not checked, so every child element counts
                    // as one quality.
                    l_name = l_reader.getLocalName();
                    // getElementText reads the child's text and leaves the reader on its end tag,
                    // so the next nextTag moves on. For example, two children with texts "A" and
                    // "B" give ["A", "B"]. A child containing nested elements makes getElementText
                    // throw.
                    returnValueList.add(XMLStreamReaderHelper.stringFromXML(l_reader.getElementText()));
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // Converts to String[]. An empty result element gives a zero-length array.
                returnValueListHolder.value = (String[])returnValueList.toArray(new String[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (String[])returnValueListHolder.value;
  }



  /**
   * Sends one changeset id and reads no result from the response.
   */
  @Override
  public void processChangeset(final int changesetId) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("ProcessChangeset", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The int overload of toXML writes the id as a single "changesetId" element.
          XMLStreamWriterHelper.toXML(l_writer, "changesetId", changesetId);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        // Walks the response to its first end tag without storing anything.
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Sends agent URIs and returns the matching agents. Unlike the other list readers, it keeps nil
   * entries as null array slots.
   */
  @Override
  public BuildAgent[] queryBuildAgentsByUri(final String[] uris) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuildAgentsByUri", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Written as a string array under "uris".
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildAgentsByUriResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildAgent element = new BuildAgent();
                    // The nil check runs before fromXML because fromXML moves the reader past the
                    // start tag and its attributes. Checking afterwards would read the wrong
                    // position.
                    boolean nil = QueryResult.isNil(l_reader);
                    // fromXML still runs on a nil entry so that the reader advances past it; only
                    // the object it filled is thrown away.
                    element.fromXML(l_reader);
                    // A response with a normal agent, a nil entry and another agent gives [agent,
                    // null, agent], so index positions follow the response order.
                    returnValueList.add(nil ? null : element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                returnValueListHolder.value = (BuildAgent[])returnValueList.toArray(new BuildAgent[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildAgent[])returnValueListHolder.value;
  }



  /**
   * Sends definition URIs and returns a single BuildGroupQueryResult rather than an array. It
   * returns null if the result element is missing.
   */
  @Override
  public BuildGroupQueryResult queryBuildDefinitionsByUri(final String[] uris) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuildDefinitionsByUri", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

        }
      });


      // Holds one object, not a list, because the result element is parsed as a whole.
      final ObjectHolder returnValueHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildDefinitionsByUriResult"))
              {
                BuildGroupQueryResult returnValue = new BuildGroupQueryResult();
                // Unlike the list readers, fromXML is called while the reader is on the result
                // element itself, so that element's children are parsed by BuildGroupQueryResult.
                returnValue.fromXML(l_reader);
                returnValueHolder.value = returnValue;
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildGroupQueryResult)returnValueHolder.value;
  }



  /**
   * Sends group item specs and returns one BuildGroupQueryResult per child of
   * QueryBuildGroupsResult, or null when that element is missing.
   */
  @Override
  public BuildGroupQueryResult[] queryBuildGroups(final BuildGroupItemSpec[] specs) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuildGroups", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Null or empty specs omit the "specs" wrapper entirely. Null entries inside the array
          // are skipped.
          if (specs != null && specs.length > 0)
          {
            l_writer.writeStartElement("specs");
            {
              for (int i = 0; i < specs.length; i++)
              {
                if (specs[i] != null)
                  specs[i].toXML(l_writer, "BuildGroupItemSpec");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildGroupsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    // Each child start tag under the result becomes its own BuildGroupQueryResult.
                    BuildGroupQueryResult element = new BuildGroupQueryResult();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                returnValueListHolder.value = (BuildGroupQueryResult[])returnValueList.toArray(new BuildGroupQueryResult[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildGroupQueryResult[])returnValueListHolder.value;
  }



  /**
   * Sends detail specs and returns one BuildQueryResult per child of QueryBuildsResult, or null
   * when that element is absent.
   */
  @Override
  public BuildQueryResult[] queryBuilds(final BuildDetailSpec[] specs) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuilds", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Same wrapper rules as queryBuildGroups: there is no "specs" element for a null or
          // empty array, and null entries are dropped.
          if (specs != null && specs.length > 0)
          {
            l_writer.writeStartElement("specs");
            {
              for (int i = 0; i < specs.length; i++)
              {
                if (specs[i] != null)
                  specs[i].toXML(l_writer, "BuildDetailSpec");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildQueryResult element = new BuildQueryResult();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // An empty result element gives a zero-length array.
                returnValueListHolder.value = (BuildQueryResult[])returnValueList.toArray(new BuildQueryResult[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildQueryResult[])returnValueListHolder.value;
  }



  /**
   * Sends build URIs, information type names and an options bit set, and returns a single
   * BuildQueryResult.
   */
  @Override
  public BuildQueryResult queryBuildsByUri(final String[] uris, final String[] informationTypes, final int options) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuildsByUri", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The order of these calls fixes the order of the request's children: "uris", then
          // "informationTypes", then "options".
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

          XMLStreamWriterHelper.baseArrayToXML(l_writer, "informationTypes", java.lang.String.class, informationTypes);

          // The int bit set is turned into string values by QueryOptionsNull.toStringValues before
          // the helper writes them as one "options" element.
          XMLStreamWriterHelper.bitfieldEnumToXML(l_writer, "options", QueryOptionsNull.toStringValues(options));

        }
      });


      final ObjectHolder returnValueHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildsByUriResult"))
              {
                // One object parsed from the result element, as in queryBuildDefinitionsByUri. It
                // stays null if the element never appears.
                BuildQueryResult returnValue = new BuildQueryResult();
                returnValue.fromXML(l_reader);
                returnValueHolder.value = returnValue;
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildQueryResult)returnValueHolder.value;
  }



  /**
   * Sends queue specs and returns one BuildQueueQueryResult per child of QueryBuildQueueResult, or
   * null if that element is missing.
   */
  @Override
  public BuildQueueQueryResult[] queryBuildQueue(final BuildQueueSpec[] specs) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuildQueue", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The "specs" wrapper is written only for a non-empty array, and each non-null spec
          // becomes a BuildQueueSpec child.
          if (specs != null && specs.length > 0)
          {
            l_writer.writeStartElement("specs");
            {
              for (int i = 0; i < specs.length; i++)
              {
                if (specs[i] != null)
                  specs[i].toXML(l_writer, "BuildQueueSpec");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildQueueResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildQueueQueryResult element = new BuildQueueQueryResult();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // A result element with no children gives a zero-length array.
                returnValueListHolder.value = (BuildQueueQueryResult[])returnValueList.toArray(new BuildQueueQueryResult[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildQueueQueryResult[])returnValueListHolder.value;
  }



  /**
   * Sends queue ids and an options bit set, and returns a single BuildQueueQueryResult.
   */
  @Override
  public BuildQueueQueryResult queryBuildQueueById(final int[] ids, final int options) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueryBuildQueueById", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The ids are written as integers under "ids", before the options element.
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "ids", int.class, ids);

          // Uses the same QueryOptionsNull conversion as queryBuildsByUri, so both operations
          // encode options the same way.
          XMLStreamWriterHelper.bitfieldEnumToXML(l_writer, "options", QueryOptionsNull.toStringValues(options));

        }
      });


      final ObjectHolder returnValueHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueryBuildQueueByIdResult"))
              {
                // Parsed from the result element itself; the method returns null if the element is
                // absent.
                BuildQueueQueryResult returnValue = new BuildQueueQueryResult();
                returnValue.fromXML(l_reader);
                returnValueHolder.value = returnValue;
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildQueueQueryResult)returnValueHolder.value;
  }



  /**
   * Sends one build request with a queue options bit set and returns the QueuedBuild parsed from
   * QueueBuildResult.
   */
  @Override
  public QueuedBuild queueBuild(final BuildRequest buildRequest, final int options) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("QueueBuild", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // A null request writes no "buildRequest" element, but the options element below is
          // still written.
          if (buildRequest != null)
            buildRequest.toXML(l_writer, "buildRequest");

          // Queue options are converted by QueueOptionsNull rather than QueryOptionsNull, since
          // this operation encodes its own option set.
          XMLStreamWriterHelper.bitfieldEnumToXML(l_writer, "options", QueueOptionsNull.toStringValues(options));

        }
      });


      final ObjectHolder returnValueHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("QueueBuildResult"))
              {
                // Holds a single object; the method returns null if QueueBuildResult never
                // appears.
                QueuedBuild returnValue = new QueuedBuild();
                returnValue.fromXML(l_reader);
                returnValueHolder.value = returnValue;
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (QueuedBuild)returnValueHolder.value;
  }



  /**
   * Sends the URIs of the builds to stop. No result is read from the response.
   */
  @Override
  public void stopBuilds(final String[] uris) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("StopBuilds", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Same "uris" string array layout as the delete operations.
          XMLStreamWriterHelper.baseArrayToXML(l_writer, "uris", java.lang.String.class, uris);

        }
      });

      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        // Walks the response to its first end tag and keeps nothing.
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

  }



  /**
   * Sends changed agents and returns the agents parsed from UpdateBuildAgentsResult. It returns
   * null if that element is missing.
   */
  @Override
  public BuildAgent[] updateBuildAgents(final BuildAgent[] updates) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("UpdateBuildAgents", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The wrapper is named "updates" while each child is still named "BuildAgent". A null or
          // empty array writes neither.
          if (updates != null && updates.length > 0)
          {
            l_writer.writeStartElement("updates");
            {
              for (int i = 0; i < updates.length; i++)
              {
                if (updates[i] != null)
                  updates[i].toXML(l_writer, "BuildAgent");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("UpdateBuildAgentsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildAgent element = new BuildAgent();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // An empty result element gives a zero-length array, distinct from the null
                // returned when the element is missing.
                returnValueListHolder.value = (BuildAgent[])returnValueList.toArray(new BuildAgent[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildAgent[])returnValueListHolder.value;
  }



  /**
   * Sends changed definitions and returns the definitions parsed from
   * UpdateBuildDefinitionsResult, or null if that element is absent.
   */
  @Override
  public BuildDefinition[] updateBuildDefinitions(final BuildDefinition[] updates) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("UpdateBuildDefinitions", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Uses the "updates" wrapper with "BuildDefinition" children, skipping null entries.
          if (updates != null && updates.length > 0)
          {
            l_writer.writeStartElement("updates");
            {
              for (int i = 0; i < updates.length; i++)
              {
                if (updates[i] != null)
                  updates[i].toXML(l_writer, "BuildDefinition");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("UpdateBuildDefinitionsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildDefinition element = new BuildDefinition();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                returnValueListHolder.value = (BuildDefinition[])returnValueList.toArray(new BuildDefinition[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildDefinition[])returnValueListHolder.value;
  }



  /**
   * Sends information change requests and returns BuildInformationNode objects, a different type
   * from the input.
   */
  @Override
  public BuildInformationNode[] updateBuildInformation(final InformationChangeRequest[] changes) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("UpdateBuildInformation", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Null or empty changes omit the "changes" wrapper. Each non-null change becomes an
          // InformationChangeRequest child.
          if (changes != null && changes.length > 0)
          {
            l_writer.writeStartElement("changes");
            {
              for (int i = 0; i < changes.length; i++)
              {
                if (changes[i] != null)
                  changes[i].toXML(l_writer, "InformationChangeRequest");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("UpdateBuildInformationResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    // Each child under UpdateBuildInformationResult becomes one node, in response
                    // order.
                    BuildInformationNode element = new BuildInformationNode();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                returnValueListHolder.value = (BuildInformationNode[])returnValueList.toArray(new BuildInformationNode[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildInformationNode[])returnValueListHolder.value;
  }



  /**
   * Sends per-build update options and returns the BuildDetail objects parsed from
   * UpdateBuildsResult, or null if that element is absent.
   */
  @Override
  public BuildDetail[] updateBuilds(final BuildUpdateOptions[] updateOptions) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("UpdateBuilds", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // The wrapper and the parameter share the name "updateOptions"; children are named
          // "BuildUpdateOptions".
          if (updateOptions != null && updateOptions.length > 0)
          {
            l_writer.writeStartElement("updateOptions");
            {
              for (int i = 0; i < updateOptions.length; i++)
              {
                if (updateOptions[i] != null)
                  updateOptions[i].toXML(l_writer, "BuildUpdateOptions");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("UpdateBuildsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    BuildDetail element = new BuildDetail();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // Zero children give a zero-length array.
                returnValueListHolder.value = (BuildDetail[])returnValueList.toArray(new BuildDetail[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (BuildDetail[])returnValueListHolder.value;
  }



  /**
   * Sends queued-build update options and returns the QueuedBuild objects parsed from
   * UpdateQueuedBuildsResult, or null when that element is missing.
   */
  @Override
  public QueuedBuild[] updateQueuedBuilds(final QueuedBuildUpdateOptions[] updateOptions) throws TransportException, SOAPFault
  {

    SOAPRequest request = createSOAPRequest("UpdateQueuedBuilds", new SOAPRequestStreamWriter()
      {

        public void writeSOAPRequest(XMLStreamWriter l_writer, @SuppressWarnings("unused") OutputStream l_output) throws XMLStreamException, IOException
        {

          // Same "updateOptions" wrapper name as updateBuilds, but the children are named
          // "QueuedBuildUpdateOptions".
          if (updateOptions != null && updateOptions.length > 0)
          {
            l_writer.writeStartElement("updateOptions");
            {
              for (int i = 0; i < updateOptions.length; i++)
              {
                if (updateOptions[i] != null)
                  updateOptions[i].toXML(l_writer, "QueuedBuildUpdateOptions");
              }
            }
            l_writer.writeEndElement();
          }
        }
      });


      final ObjectHolder returnValueListHolder = new ObjectHolder();
      SOAPResponseStreamReader reader = new SOAPResponseStreamReader()
      {
        public void readSOAPResponse(XMLStreamReader l_reader, @SuppressWarnings("unused") InputStream l_input) throws XMLStreamException, IOException
        {
          int l_event;
          do
          {
            l_event = l_reader.next();
            if (l_event == XMLStreamReader.START_ELEMENT)
            {
              String l_name = l_reader.getLocalName();
              if (l_name.equalsIgnoreCase("UpdateQueuedBuildsResult"))
              {
                List returnValueList = new ArrayList();
                int l_tagEvent;
                do
                {
                  l_tagEvent = l_reader.nextTag();
                  if (l_tagEvent == XMLStreamReader.START_ELEMENT)
                  {
                    QueuedBuild element = new QueuedBuild();
                    element.fromXML(l_reader);
                    returnValueList.add(element);
                  }
                } while (l_tagEvent != XMLStreamReader.END_ELEMENT);
                // The last list conversion in the stub. As in the others, an empty result element
                // yields a zero-length array.
                returnValueListHolder.value = (QueuedBuild[])returnValueList.toArray(new QueuedBuild[0]);
              }
            }
          } while (l_event != XMLStreamReader.END_ELEMENT);

        }
      };

      executeSOAPRequest(request, reader);

      return (QueuedBuild[])returnValueListHolder.value;
  }
}
