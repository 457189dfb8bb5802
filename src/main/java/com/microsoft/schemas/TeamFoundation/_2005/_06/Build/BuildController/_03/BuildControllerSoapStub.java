/*
 * Client for a SOAP build-control service: each public method sends one named operation and maps
 * the reply back to Java values. Every method follows the same two-step path: createSOAPRequest
 * takes an operation name and a writer callback that emits the parameter elements, then
 * executeSOAPRequest sends the request and hands the response stream to a reader callback that
 * scans for the result elements. The callbacks are anonymous classes, so results leave them only
 * through holder objects captured as final locals, either a local ObjectHolder or the caller's own
 * holders. Any throwable raised while building, sending or parsing goes to rethrow and reaches the
 * caller unchanged.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03;

import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub11;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;

import org.apache.commons.httpclient.HttpClient;

/** <p>SOAP client stub of the build controller service</p>
*/
public class BuildControllerSoapStub extends Stub11 implements BuildControllerSoap {

	/**
	 * Passes the endpoint URL and service QName to the superclass, which sets up the HTTP client
	 * for this form.
	 */
	public BuildControllerSoapStub(URL baseUrl, QName serviceName) {
		super(baseUrl, serviceName);
	}
	
	/**
	 * Same as the two-argument form, but hands a caller-supplied Apache Commons HttpClient to the
	 * superclass so that the caller controls the HTTP client the stub uses.
	 */
	public BuildControllerSoapStub(HttpClient httpClient, URL baseUrl, QName serviceName) {
		super(httpClient, baseUrl, serviceName);
	}
	
	/**
	 * Sends StartBuild with the parameters serialized as one buildParameters element and returns
	 * the text of the StartBuildResult element. When the reply has no such element it returns
	 * null, because the holder starts out null and casting null succeeds.
	 */
	public String startBuild(final BuildParameters buildParameters) throws TransportException, SOAPFault {
            
        try 
        {
            SOAPRequest soapRequest = createSOAPRequest("StartBuild", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
					// With null parameters no element is written, so the request carries no
					// parameter element at all.
					if (buildParameters != null) {
						buildParameters.toXML(xmlStreamWriter, "buildParameters");
					}
                }
            });

            // A final holder is needed because the anonymous reader can hand a value out only
            // through an object held in a captured final variable; its value starts as null.
            final ObjectHolder _ret = new ObjectHolder();

            this.executeSOAPRequest(soapRequest, new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    // Scans events until the first END_ELEMENT that next() returns. getElementText
                    // leaves the reader on the end tag of the element it read, and the check below
                    // still sees START_ELEMENT in nextStream, so that end tag never stops the
                    // loop. The loop stops at the next closing tag after it, such as that of the
                    // enclosing response element.
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								// Only the local name is compared, and case is ignored, so a
								// result element matches whatever namespace prefix or letter case
								// the server uses.
								if ( xmlStreamReader.getLocalName().equalsIgnoreCase("StartBuildResult") )
								{
                                _ret.value = xmlStreamReader.getElementText();
								}
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return (java.lang.String)_ret.value;
        } 
        catch (Throwable throwable) 
        {
            // rethrow never returns normally; the throw keyword is there so the compiler treats
            // this branch as ending the method.
            throw rethrow(throwable);
        }
	}
	
	/**
	 * Sends RemoveRun with the build URI and run id and returns the parsed RemoveRunResult flag.
	 */
	public boolean removeRun(final String buildUri, final String runId) throws TransportException, SOAPFault {
            
        try 
        {
            SOAPRequest soapRequest = this.createSOAPRequest("RemoveRun", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildUri", buildUri);
					XMLStreamWriterHelper.toXML(xmlStreamWriter, "runId", runId);
                }
            });

            final ObjectHolder _ret = new ObjectHolder();

            this.executeSOAPRequest(soapRequest, new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								if ( xmlStreamReader.getLocalName().equalsIgnoreCase("RemoveRunResult") )
								{
                                // The text is converted by booleanFromXML and boxed so that it can
                                // be stored in the ObjectHolder.
                                _ret.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(xmlStreamReader.getElementText()));
								}
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            // If the reply had no RemoveRunResult element, the holder is still null and unboxing
            // throws NullPointerException, which the catch passes on through rethrow.
            return ((Boolean)_ret.value).booleanValue();
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Returns its two results through caller-supplied holders instead of a return value:
	 * deleteBuildResult receives the parsed DeleteBuildResult flag and failureMessage receives the
	 * failureMessage text. A holder is dereferenced only when its element appears in the reply,
	 * and a holder whose element is absent keeps whatever value the caller put in it.
	 */
	public void deleteBuild(final String buildUri, final BooleanHolder deleteBuildResult, final javax.xml.rpc.holders.StringHolder failureMessage) throws TransportException, SOAPFault {
            
        try 
        {
            // The request is built inline and passed straight to executeSOAPRequest, and no local
            // result holder is needed because the caller's holders play that role.
            this.executeSOAPRequest(this.createSOAPRequest("DeleteBuild", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildUri", buildUri);
                }
            }), new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								// Both result elements are handled in one loop, in either order,
								// because getElementText consumes each one's end tag before the
								// END_ELEMENT check runs.
								String localName = xmlStreamReader.getLocalName();
								if (localName.equalsIgnoreCase("DeleteBuildResult"))
								{
                                deleteBuildResult.value = XMLStreamReaderHelper.booleanFromXML(xmlStreamReader.getElementText());
								}
								else if (localName.equalsIgnoreCase("failureMessage"))
								{
                                failureMessage.value = xmlStreamReader.getElementText();
								}
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return;
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Sends ValidateBuildStart with project, build type and machine and returns the
	 * ValidateBuildStartResult flag. As in removeRun, a reply without that element ends in a
	 * NullPointerException on unboxing.
	 */
	public boolean validateBuildStart(final String teamProject, final String buildType, final String buildMachine) throws TransportException, SOAPFault {
            
        try 
        {
            SOAPRequest soapRequest = this.createSOAPRequest("ValidateBuildStart", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "teamProject", teamProject);
					XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildType", buildType);
					XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildMachine", buildMachine);
                }
            });

            final ObjectHolder _ret = new ObjectHolder();

            this.executeSOAPRequest(soapRequest, new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								if ( xmlStreamReader.getLocalName().equalsIgnoreCase("ValidateBuildStartResult") )
								{
                                _ret.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(xmlStreamReader.getElementText()));
								}
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return ((Boolean)_ret.value).booleanValue();
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Mirrors deleteBuild for StopBuild: the StopBuildResult flag and the failureMessage text go
	 * into the caller's holders, and a holder is left untouched when its element is missing.
	 */
	public void stopBuild(final String buildUri, final BooleanHolder stopBuildResult, final javax.xml.rpc.holders.StringHolder failureMessage) throws TransportException, SOAPFault {
            
        try 
        {
            this.executeSOAPRequest(this.createSOAPRequest("StopBuild", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildUri", buildUri);
                }
            }), new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								String localName = xmlStreamReader.getLocalName();
								if (localName.equalsIgnoreCase("StopBuildResult"))
								{
                                stopBuildResult.value = XMLStreamReaderHelper.booleanFromXML(xmlStreamReader.getElementText());
								}
								else if (localName.equalsIgnoreCase("failureMessage"))
								{
                                failureMessage.value = xmlStreamReader.getElementText();
								}
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return;
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Sends BuildCompleted for one build URI. The reader stores nothing and only advances to the
	 * first END_ELEMENT, so the method's whole outcome is returning normally or throwing.
	 */
	public void buildCompleted(final String buildUri) throws TransportException, SOAPFault {
            
        try 
        {
            this.executeSOAPRequest(this.createSOAPRequest("BuildCompleted", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildUri", buildUri);
                }
            }), new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								xmlStreamReader.getLocalName();
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return;
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Reports a build failure together with its exit code, which is passed to the int overload of
	 * the helper. The reply is walked and ignored, as in buildCompleted.
	 */
	public void reportBuildError(final String buildUri, final int exitCode) throws TransportException, SOAPFault {
            
        try 
        {
            this.executeSOAPRequest(this.createSOAPRequest("ReportBuildError", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildUri", buildUri);
					XMLStreamWriterHelper.toXML(xmlStreamWriter, "exitCode", exitCode);
                }
            }), new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								xmlStreamReader.getLocalName();
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return;
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Sends InsertBuildQuality with a team project and a quality name and reads no value from the
	 * reply; success shows only as returning without an exception.
	 */
	public void insertBuildQuality(final String teamProject, final String buildQuality) throws TransportException, SOAPFault {
            
        try 
        {
            this.executeSOAPRequest(this.createSOAPRequest("InsertBuildQuality", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "teamProject", teamProject);
					XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildQuality", buildQuality);
                }
            }), new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    while(true)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								xmlStreamReader.getLocalName();
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            break;
                    }
                }
            });

            return;
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

	/**
	 * Takes the same two parameters as insertBuildQuality and handles the reply the same way,
	 * under the RemoveBuildQuality operation.
	 */
	public void removeBuildQuality(final String teamProject, final String buildQuality) throws TransportException, SOAPFault {
            
        try 
        {
            this.executeSOAPRequest(this.createSOAPRequest("RemoveBuildQuality", new SOAPRequestStreamWriter() {

                public void writeSOAPRequest(javax.xml.stream.XMLStreamWriter xmlStreamWriter,
                                             java.io.OutputStream outputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                    XMLStreamWriterHelper.toXML(xmlStreamWriter, "teamProject", teamProject);
					XMLStreamWriterHelper.toXML(xmlStreamWriter, "buildQuality", buildQuality);
                }
            }), new SOAPResponseStreamReader(){
                
                public void readSOAPResponse(javax.xml.stream.XMLStreamReader xmlStreamReader,
                                             java.io.InputStream       inputStream)
                        throws javax.xml.stream.XMLStreamException, java.io.IOException {
                            
                    // The hasNext flag ends the loop at the first END_ELEMENT, just as the break
                    // does in the other readers.
                    boolean hasNext = true;
                    while(hasNext)
                    {
                        int nextStream = xmlStreamReader.next();
                        if ( nextStream == javax.xml.stream.XMLStreamConstants.START_ELEMENT )
                        {
								xmlStreamReader.getLocalName();
                        }
                            
                        if (nextStream== javax.xml.stream.XMLStreamConstants.END_ELEMENT)
                            hasNext = false;
                    }
                }
            });

            return;
        } 
        catch (Throwable throwable) 
        {
            throw rethrow(throwable);
        }
	}

    	// rethrows any throwable unchanged, without declaring or wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so no conversion happens at run time and the
        // original throwable, checked or not, propagates as it is. At each call site T is inferred
        // as RuntimeException, so callers need no throws clause beyond their own.
        throw (T)throwable; 
	}    
}
