/*
 * SOAP 1.2 client for the linking service. getArtifacts writes the URI array into a GetArtifacts
 * request, sends it through the inherited Stub12 machinery, and parses the response into Artifact
 * objects. The anonymous writer and reader are callbacks. The reader hands its result back through
 * an ObjectHolder because anonymous classes can only capture final locals, so the value needs a
 * mutable box.
 */
package com.elrotix.core.linking;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.Artifact;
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
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

public class LinkingSoap12Stub
	extends Stub12
	implements LinkingSoap
{
	public static final String NAMESPACE_URI = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Linking/03";

	public LinkingSoap12Stub(HttpClient httpClient, URL endpoint, QName serviceInfo)
	{
		super(httpClient, endpoint, serviceInfo);
	}
	
	public Artifact[] getArtifacts(final String[] artifactUris)
		throws TransportException, SOAPFault
	{
		SOAPRequest request = createSOAPRequest
		(
			"GetArtifacts",
			new SOAPRequestStreamWriter()
			{
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream sink)
					throws XMLStreamException, IOException
				{
					XMLStreamWriterHelper.baseArrayToXML(writer, "artifactUris", String.class, artifactUris);
				}
			}
		);
		
		final ObjectHolder result = new ObjectHolder();
		executeSOAPRequest
		(
			request,
			new SOAPResponseStreamReader()
			{
				public void readSOAPResponse(XMLStreamReader reader, InputStream source)
					throws XMLStreamException, IOException
				{
					int event;
					// Scans forward for a start element named GetArtifactsResult, matched
					// case-insensitively. The outer loop stops at the first END_ELEMENT event it
					// sees.
					do
					{
						event = reader.next();
						if (event == XMLStreamConstants.START_ELEMENT)
						{
							if (reader.getLocalName().equalsIgnoreCase("GetArtifactsResult"))
							{
								List items = new ArrayList();
								int tag;
								// Each start tag reached by nextTag becomes one Artifact filled in
								// by fromXML. The loop ends at the first END_ELEMENT that nextTag
								// returns.
								do
								{
									tag = reader.nextTag();
									if (tag == XMLStreamConstants.START_ELEMENT)
									{
										Artifact item = new Artifact();
										item.fromXML(reader);
										items.add(item);
									}
								} while (tag != XMLStreamConstants.END_ELEMENT);
								// An empty GetArtifactsResult element yields a zero-length array.
								result.value = items.toArray(new Artifact[0]);
							}
						}
					} while (event != XMLStreamConstants.END_ELEMENT);
				}
			}
		);
		// If no GetArtifactsResult element was found, result.value stays null, so callers can
		// receive null here.
		return (Artifact[])result.value;
	}

}
