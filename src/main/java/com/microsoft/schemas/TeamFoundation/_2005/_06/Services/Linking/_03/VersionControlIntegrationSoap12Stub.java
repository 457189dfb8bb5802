/*
 * Client stub that calls the version-control integration service over SOAP 1.2 through the Stub12
 * base class. Each operation first passes createSOAPRequest a callback that writes its arguments
 * as child elements. It then hands executeSOAPRequest a second callback that pulls the result out
 * of the response stream. Because anonymous classes can only capture final locals, the result
 * travels back to the caller through an ObjectHolder.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;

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

public class VersionControlIntegrationSoap12Stub extends Stub12 implements VersionControlIntegrationSoap {
    
    public VersionControlIntegrationSoap12Stub(URL endpoint, QName port) {
        super(endpoint, port);
    }
	
    public VersionControlIntegrationSoap12Stub(HttpClient httpClient, URL endpoint, QName port) {
        super(httpClient, endpoint, port);
    }
			
  /**
   * Sends users and serverItemUris as String arrays and returns the PathRestriction array parsed
   * from the response. The result is null if the response callback never reaches a restrictions
   * element.
   */
  public PathRestriction[] filterPaths(final java.lang.String[] users, final java.lang.String[] serverItemUris) throws TransportException, SOAPFault {
        SOAPRequest req = createSOAPRequest("FilterPaths", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter _xmlsw, OutputStream _os) throws XMLStreamException, IOException {
                // Both arrays use the cached stringClass, which is resolved on the first call.
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.baseArrayToXML(_xmlsw, "users", stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass, users);
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.baseArrayToXML(_xmlsw, "serverItemUris", stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass, serverItemUris);
            }
        });
        
        // The response callback cannot assign a local of this method, so it stores the parsed
        // array in this holder, which the method reads after executeSOAPRequest.
        final ObjectHolder _ret = new ObjectHolder();
        SOAPResponseStreamReader sr = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader _xmlsr, InputStream _is) throws XMLStreamException, IOException {
                // Steps into nested elements and ignores start tags with other names. It returns
                // at the first end tag that next() reports.
                while( true )
                {
                    int event = _xmlsr.next();
                    switch (event) {
                         case XMLStreamReader.START_ELEMENT: {
                             String localName = _xmlsr.getLocalName();
                             // The element name is matched without regard to case.
                             if ( localName.equalsIgnoreCase("restrictions")) {
                                 List<PathRestriction> list = new ArrayList<PathRestriction>();
		                         while( true )
		                         {
		                             // Each child start tag is one PathRestriction. Its fromXML
		                             // reads the child through its own end tag, so the next
		                             // nextTag yields either a sibling or the restrictions end
		                             // tag. An empty restrictions element gives a zero-length
		                             // array.
		                             event = _xmlsr.nextTag();
		                             if ( event == XMLStreamReader.START_ELEMENT ) {
		                                 PathRestriction o = new PathRestriction();
		                                 o.fromXML(_xmlsr);
		                                 list.add(o);
		                             }
                                     if( event == XMLStreamReader.END_ELEMENT )
                                         break;
		                         }
                                 // The cursor is now on the restrictions end tag, and the outer
                                 // next() moves past it before any return.
                                 _ret.value = (PathRestriction[]) list.toArray(new PathRestriction[0]);
                             }
                             break;
                         }
                         case XMLStreamReader.END_ELEMENT:
                             return;
                    }
                }
            }
        };
    executeSOAPRequest(req, sr);
    return (PathRestriction[]) _ret.value;
  }
  /**
   * Sends artifactUris as a String array and returns the Artifact array parsed from
   * GetArtifactsResult, or null if that element is never reached.
   */
  public Artifact[] getArtifacts(final java.lang.String[] artifactUris) throws TransportException, SOAPFault {
        SOAPRequest req = createSOAPRequest("GetArtifacts", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter _xmlsw, OutputStream _os) throws XMLStreamException, IOException {
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.baseArrayToXML(_xmlsw, "artifactUris", stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass, artifactUris);
            }
        });
        
        final ObjectHolder _ret = new ObjectHolder();
        SOAPResponseStreamReader sr = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader _xmlsr, InputStream _is) throws XMLStreamException, IOException {
                while( true )
                {
                    int event = _xmlsr.next();
                    switch (event) {
                         case XMLStreamReader.START_ELEMENT: {
                             String localName = _xmlsr.getLocalName();
                             if ( localName.equalsIgnoreCase("GetArtifactsResult")) {
                                 List<Artifact> list = new ArrayList<Artifact>();
		                         while( true )
		                         {
		                             // Uses the same loop as filterPaths, one child at a time,
		                             // with each child parsed by Artifact.fromXML.
		                             event = _xmlsr.nextTag();
		                             if ( event == XMLStreamReader.START_ELEMENT ) {
		                                 Artifact o = new Artifact();
		                                 o.fromXML(_xmlsr);
		                                 list.add(o);
		                             }
                                     if( event == XMLStreamReader.END_ELEMENT )
                                         break;
		                         }
                                 _ret.value = (Artifact[]) list.toArray(new Artifact[0]);
                             }
                             break;
                         }
                         case XMLStreamReader.END_ELEMENT:
                             return;
                    }
                }
            }
        };
    executeSOAPRequest(req, sr);
    return (Artifact[]) _ret.value;
  }
  /**
   * Sends the two XML strings as text elements and returns nothing. The response is read only to
   * move the stream to its first end tag.
   */
  public void notify(final java.lang.String eventXml, final java.lang.String tfsIdentityXml) throws TransportException, SOAPFault {
        SOAPRequest req = createSOAPRequest("Notify", new SOAPRequestStreamWriter() {

            public void writeSOAPRequest(XMLStreamWriter _xmlsw, OutputStream _os) throws XMLStreamException, IOException {
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(_xmlsw, "eventXml", eventXml);
                com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(_xmlsw, "tfsIdentityXml", tfsIdentityXml);
            }
        });
        
        SOAPResponseStreamReader sr = new SOAPResponseStreamReader() {

            public void readSOAPResponse(XMLStreamReader _xmlsr, InputStream _is) throws XMLStreamException, IOException {
                while( true )
                {
                    int event = _xmlsr.next();
                    switch (event) {
                         // Start tags are passed over without reading any values.
                         case XMLStreamReader.START_ELEMENT: {
                             String localName = _xmlsr.getLocalName();
                             break;
                         }
                         case XMLStreamReader.END_ELEMENT:
                             return;
                    }
                }
            }
        };
    executeSOAPRequest(req, sr);
    return;
  }
    /**
     * String class cached for every request writer in this stub and filled on first use. An
     * unsynchronised race only repeats the same lookup.
     */
    static java.lang.Class stringClass;
    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */
    static java.lang.Class classForName(java.lang.String string) {
        try {
            return java.lang.Class.forName(string);
        } catch (java.lang.ClassNotFoundException ex) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
