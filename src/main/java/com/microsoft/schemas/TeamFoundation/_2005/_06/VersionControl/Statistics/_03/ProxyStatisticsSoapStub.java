/*
 * Runs QueryProxyStatistics through the Stub11 base and converts the reply into an array of
 * ProxyStatisticsInfo. The parsing callback passed to executeSOAPRequest fills a holder, and the
 * method returns that holder's value after the call completes.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Statistics._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.httpclient.HttpClient;

@SuppressWarnings({
		"unused", 
		"serial"})
public class ProxyStatisticsSoapStub
	extends Stub11
	implements ProxyStatisticsSoap
{
	public ProxyStatisticsSoapStub(
			final URL endpoint,
			final QName port)
	{
		super(endpoint, port);
	}

	public ProxyStatisticsSoapStub(
			final HttpClient httpClient,
			final URL endpoint,
			final QName port)
	{
		super(httpClient, endpoint, port);
	}

	public ProxyStatisticsInfo[] queryProxyStatistics()
		throws
			TransportException,
			SOAPFault
	{
		SOAPRequest soapRequest = createSOAPRequest("QueryProxyStatistics", null);

		// The holder carries the parsed array out of the anonymous class, which cannot write to a
		// local variable.
		final ObjectHolder response = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader()
		{

			public void readSOAPResponse(
					XMLStreamReader reader,
					InputStream body)
				throws
					XMLStreamException,
					IOException
			{
				// The loop ends at the first end tag it reads. Only the QueryProxyStatisticsResult
				// start element is parsed, and every other element is ignored.
				int eventType;
				do
				{
					eventType = reader.next();
					if ((eventType == XMLStreamConstants.START_ELEMENT))
					{
						final String methodName = reader.getLocalName();
						if (methodName.equalsIgnoreCase("QueryProxyStatisticsResult"))
						{
							// Each child element is parsed into one item by fromXML, which stops
							// on that child's end tag, so nextTag finds the next child or the
							// result's end. An empty result gives a zero-length array, and an
							// absent one leaves null.
							ArrayList items = new ArrayList();
							do
							{
								int tagType = reader.nextTag();
								if (tagType == XMLStreamConstants.START_ELEMENT)
								{
									ProxyStatisticsInfo item = new ProxyStatisticsInfo();
									item.fromXML(reader);
									items.add(item);
								}
								else if (tagType == XMLStreamConstants.END_ELEMENT)
									break;
							}
							while (true);
							response.value = ((ProxyStatisticsInfo[]) (items.toArray(new ProxyStatisticsInfo[0])));
							// Goes to the loop test while eventType is still START_ELEMENT, so
							// scanning carries on after the result.
							continue;
						}
					}
				}
				while (!(eventType == XMLStreamConstants.END_ELEMENT));
			}
		});
		return (ProxyStatisticsInfo[]) response.value;
	}
}
