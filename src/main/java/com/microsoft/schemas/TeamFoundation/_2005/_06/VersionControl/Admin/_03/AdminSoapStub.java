/*
 * Client proxy for a set of administrative SOAP operations. Each public method builds a named
 * request with createSOAPRequest and, where the operation has parameters, streams them through an
 * anonymous SOAPRequestStreamWriter. It then hands the request to executeSOAPRequest along with an
 * anonymous SOAPResponseStreamReader that pulls the reply with StAX. Query methods look for a
 * result element named after the operation plus "Result", build the matching data object from it
 * and pass it out through an ObjectHolder; command methods only consume the reply. Event codes 1
 * and 2 in the readers are XMLStreamConstants.START_ELEMENT and END_ELEMENT.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.Admin._03;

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

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Every method relies on the inherited createSOAPRequest and executeSOAPRequest; the class adds no
 * fields of its own.
 */
public class AdminSoapStub extends Stub11 implements AdminSoap {
	public AdminSoapStub(URL serviceURL, QName serviceQname) {
		super(serviceURL, serviceQname);
	}
	
	/**
	 * Variant that passes a caller-supplied Commons HttpClient to the base class along with the
	 * endpoint.
	 */
	public AdminSoapStub(HttpClient client, URL serviceURL, QName serviceQname) {
		super(client, serviceURL, serviceQname);
	}

	public AdminRepositoryInfo queryRepositoryInformation() throws TransportException, SOAPFault {
		// A null writer is passed because this operation takes no parameters.
		SOAPRequest soapRequest = createSOAPRequest("QueryRepositoryInformation", null);	
		// The anonymous reader can only capture final locals, so the parsed result is handed back
		// through this mutable holder.
		final ObjectHolder ret = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			// Scans events until the first END_ELEMENT that next() returns. On a START_ELEMENT
			// whose local name matches QueryRepositoryInformationResult, ignoring case, the object
			// parses itself from that position. If no such element is seen before the loop stops,
			// ret.value stays null and the method returns null.
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { if (reader.getLocalName().equalsIgnoreCase("QueryRepositoryInformationResult")) { AdminRepositoryInfo obj = new AdminRepositoryInfo(); obj.fromXML(reader); ret.value = obj; } } } while (type != 2);}
		});
		return (AdminRepositoryInfo)ret.value;	}
	public AdminServerRequest[] queryServerRequests() throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("QueryServerRequests", null);	
		final ObjectHolder ret = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			// The inner loop uses nextTag(), which skips whitespace and comments, and parses each
			// child START_ELEMENT as one AdminServerRequest until it meets an END_ELEMENT. An
			// empty QueryServerRequestsResult element therefore yields a zero-length array, while
			// a reply without that element leaves the result null.
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { if (reader.getLocalName().equalsIgnoreCase("QueryServerRequestsResult")) { ArrayList arr = new ArrayList(); int type2; do { type2 = reader.nextTag(); if (type2 == 1) { AdminServerRequest obj; obj = new AdminServerRequest(); obj.fromXML(reader); arr.add(obj); } } while (type2 != 2 /*END_ELEMENT*/); ret.value = (AdminServerRequest[])arr.toArray(new AdminServerRequest[0]); } } } while (type != 2);}
		});
		return (AdminServerRequest[])ret.value;	}
	/**
	 * Same request shape and parsing as queryServerRequests; only the operation name and the
	 * matched result element differ.
	 */
	public AdminServerRequest[] queryServerRequestsWithDetails() throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("QueryServerRequestsWithDetails", null);	
		final ObjectHolder ret = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { if (reader.getLocalName().equalsIgnoreCase("QueryServerRequestsWithDetailsResult")) { ArrayList arr = new ArrayList(); int type2; do { type2 = reader.nextTag(); if (type2 == 1) { AdminServerRequest obj; obj = new AdminServerRequest(); obj.fromXML(reader); arr.add(obj); } } while (type2 != 2 /*END_ELEMENT*/); ret.value = (AdminServerRequest[])arr.toArray(new AdminServerRequest[0]); } } } while (type != 2);}
		});
		return (AdminServerRequest[])ret.value;	}
	public AdminServerInfo queryServerInformation() throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("QueryServerInformation", null);	
		final ObjectHolder ret = new ObjectHolder();
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			// Parses the same way as queryRepositoryInformation, returning null when
			// QueryServerInformationResult is absent.
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { if (reader.getLocalName().equalsIgnoreCase("QueryServerInformationResult")) { AdminServerInfo obj = new AdminServerInfo(); obj.fromXML(reader); ret.value = obj; } } } while (type != 2);}
		});
		return (AdminServerInfo)ret.value;	}
	public void changeServerState(final AdminServerState newServerState, final String comment) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("ChangeServerState", new SOAPRequestStreamWriter() { 
			// The elements are emitted in this order and under these names: newServerState through
			// the enum helper, then comment.
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {XMLStreamWriterHelper.enumToXML(writer, "newServerState", newServerState); XMLStreamWriterHelper.toXML(writer, "comment", comment);}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			// The reply carries no data to keep: the loop only advances the reader to the first
			// END_ELEMENT, and the getLocalName() result is discarded.
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { reader.getLocalName(); } } while (type != 2);}
		});
	}
	public void changeServerLogState(final TeamFoundationLoggingLevel newLogLevel, final String comment) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("ChangeServerLogState", new SOAPRequestStreamWriter() { 
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {XMLStreamWriterHelper.enumToXML(writer, "newLogLevel", newLogLevel); XMLStreamWriterHelper.toXML(writer, "comment", comment);}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { reader.getLocalName(); } } while (type != 2);}
		});
	}
	public void killProcess(final long serverProcessID, final String comment) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("KillProcess", new SOAPRequestStreamWriter() { 
			// serverProcessID is a long written through the helper's toXML overload, followed by
			// comment.
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {XMLStreamWriterHelper.toXML(writer, "serverProcessID", serverProcessID); XMLStreamWriterHelper.toXML(writer, "comment", comment);}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { reader.getLocalName(); } } while (type != 2);}
		});
	}
	public void optimizeDatabase(final int optimizationFlags) throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("OptimizeDatabase", new SOAPRequestStreamWriter() { 
			// The int is passed through unchanged as the only parameter.
			public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {XMLStreamWriterHelper.toXML(writer, "optimizationFlags", optimizationFlags);}
		});
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { reader.getLocalName(); } } while (type != 2);}
		});
	}
	/**
	 * Takes no parameters and returns nothing, so a normal return only means executeSOAPRequest
	 * completed without throwing.
	 */
	public void generateRepositoryKey() throws TransportException, SOAPFault {
		SOAPRequest soapRequest = createSOAPRequest("GenerateRepositoryKey", null);	
		executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() { 
			public void readSOAPResponse(XMLStreamReader reader, InputStream attachments) throws XMLStreamException, IOException { int type;; do { type = reader.next(); if (type == 1) { reader.getLocalName(); } } while (type != 2);}
		});
	}
	
}
