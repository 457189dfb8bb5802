package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildController._03;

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

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Stub.
 * BuildControllerSoap12Stub - this class is used for the SOAP 1.2 protocol
 */
public class BuildControllerSoap12Stub extends Stub12 implements BuildControllerSoap {

    //------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------

    public BuildControllerSoap12Stub(URL endpointPath, QName serviceName) {
        super(endpointPath,serviceName);
    }

    public BuildControllerSoap12Stub(HttpClient httpClient, URL endpointPath, QName serviceName) {
        super(httpClient,endpointPath,serviceName);
    }

    //------------------------------------------------------------
    // Operation: StartBuild
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.StartBuild
     * @param buildParameters complex type
     * @return string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public String startBuild(final BuildParameters buildParameters) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("StartBuild", new SOAPRequestStreamWriter() {
                private final BuildParameters buildParameterValue = buildParameters;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    // A null buildParameters writes no buildParameters element at all, rather than
                    // an empty or nil one.
                    if (buildParameterValue != null)
                         buildParameterValue.toXML(_writer, "buildParameters");
                }
            });
            // The response reader runs inside executeSOAPRequest. The holder carries its result
            // out, so _ret is read only after that call returns.
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                private final ObjectHolder retHolder = _ret;
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we find the result, or reach an end element
                    do {
                        // getElementText leaves the reader on the result element's own end tag,
                        // while _event still holds START_ELEMENT. That end tag therefore never
                        // stops the loop. The loop ends at the next END_ELEMENT that next()
                        // returns after it.
                        _event = _reader.next();
                        // we need an element type
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            // look for the name "StartBuildResult". We ignore the namespace.
                            if (_reader.getLocalName().equalsIgnoreCase("StartBuildResult")) {
                                // Matching uses the local name only and ignores case, so
                                // "startbuildresult" in any namespace also matches. A later
                                // element with the same name overwrites the earlier value.
                                retHolder.value = _reader.getElementText();
                            }
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
            // This is null when the response held no StartBuildResult element.
            return (String) _ret.value;
        } catch (Throwable t) {
            // Whatever escapes building or executing the request is rethrown unchanged, never
            // wrapped. So a checked exception that is not in the throws clause can still reach the
            // caller.
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: RemoveRun
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.RemoveRun
     * @param buildUri string
     * @param runId string
     * @return boolean
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public boolean removeRun(final String buildUri, final String runId) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("RemoveRun", new SOAPRequestStreamWriter() {
                private final String buildUriValue = buildUri;
                private final String runIdValue = runId;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "buildUri", buildUriValue);
                    XMLStreamWriterHelper.toXML(_writer, "runId", runIdValue);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                private final ObjectHolder retHolder = _ret;
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we find the result, or reach an end element
                    do {
                        _event = _reader.next();
                        // we need an element type
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            // look for the name "RemoveRunResult". We ignore the namespace.
                            if (_reader.getLocalName().equalsIgnoreCase("RemoveRunResult")) {
                                // The text is converted by booleanFromXML and boxed, because
                                // ObjectHolder holds only objects. It is unboxed again after
                                // executeSOAPRequest returns.
                                retHolder.value = Boolean.valueOf(XMLStreamReaderHelper.booleanFromXML(_reader.getElementText()));
                            }
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
            // The response must contain RemoveRunResult. If it does not, _ret.value is still null,
            // unboxing throws NullPointerException, and the catch passes it on unchanged.
            return ((Boolean) _ret.value).booleanValue();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: DeleteBuild
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.DeleteBuild
     * @param buildUri string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void deleteBuild(final String buildUri,final BooleanHolder deleteBuildResult,final StringHolder failureMessage) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("DeleteBuild", new SOAPRequestStreamWriter() {
                private final String buildUriValue = buildUri;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "buildUri", buildUriValue);
                }
            });
            // The caller's holders are filled inside this call. Their values are meaningful only
            // after it returns without throwing.
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                private final BooleanHolder deleteBuildResultHolder = deleteBuildResult;
                private final StringHolder failureMessageHolder = failureMessage;
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we find the results, or reach an end element
                    do {
                        // Both out values are read in one pass. After getElementText on
                        // DeleteBuildResult, the reader sits on that element's end tag but _event
                        // is still START_ELEMENT, so the loop goes on to failureMessage. The two
                        // elements may arrive in either order.
                        _event = _reader.next();
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            String name = _reader.getLocalName();
                            if (name.equalsIgnoreCase("DeleteBuildResult")) {
                                // Each holder is set only when its element appears, so an absent
                                // element leaves the caller's earlier value in place. The holders
                                // must be non-null whenever their element occurs.
                                deleteBuildResultHolder.value = XMLStreamReaderHelper.booleanFromXML(_reader.getElementText());
                            } else if (name.equalsIgnoreCase("failureMessage")) {
                                // The message text is stored as read, with no trimming. An empty
                                // failureMessage element yields an empty string, not null.
                                failureMessageHolder.value = _reader.getElementText();
                            }
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: ValidateBuildStart
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.ValidateBuildStart
     * @param teamProject string
     * @param buildType string
     * @param buildMachine string
     * @return boolean
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public boolean validateBuildStart(final String teamProject, final String buildType, final String buildMachine) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("ValidateBuildStart", new SOAPRequestStreamWriter() {
                private final String teamProjectValue = teamProject;
                private final String buildTypeValue = buildType;
                private final String buildMachineValue = buildMachine;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "teamProject", teamProjectValue);
                    XMLStreamWriterHelper.toXML(_writer, "buildType", buildTypeValue);
                    XMLStreamWriterHelper.toXML(_writer, "buildMachine", buildMachineValue);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                private final ObjectHolder retHolder = _ret;
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we find the result, or reach an end element
                    do {
                        _event = _reader.next();
                        // we need an element type
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            // look for the name "ValidateBuildStartResult". We ignore the namespace.
                            if (_reader.getLocalName().equalsIgnoreCase("ValidateBuildStartResult")) {
                                // The result is boxed for the ObjectHolder and unboxed after
                                // executeSOAPRequest returns.
                                retHolder.value = Boolean.valueOf(XMLStreamReaderHelper.booleanFromXML(_reader.getElementText()));
                            }
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
            // As in removeRun, a missing ValidateBuildStartResult leaves _ret.value null, and
            // unboxing then throws NullPointerException.
            return ((Boolean) _ret.value).booleanValue();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: StopBuild
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.StopBuild
     * @param buildUri string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void stopBuild(final String buildUri,final BooleanHolder stopBuildResult,final StringHolder failureMessage) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("StopBuild", new SOAPRequestStreamWriter() {
                private final String buildUriValue = buildUri;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "buildUri", buildUriValue);
                }
            });
            // The caller's holders are filled inside this call. Read them only after it returns
            // normally.
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                private final BooleanHolder stopBuildResultHolder = stopBuildResult;
                private final StringHolder failureMessageHolder = failureMessage;
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we find the results, or reach an end element
                    do {
                        // Same single pass as deleteBuild: StopBuildResult and failureMessage are
                        // both picked up, in either order. An absent element leaves that holder
                        // untouched.
                        _event = _reader.next();
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            String name = _reader.getLocalName();
                            if (name.equalsIgnoreCase("StopBuildResult")) {
                                stopBuildResultHolder.value = XMLStreamReaderHelper.booleanFromXML(_reader.getElementText());
                            } else if (name.equalsIgnoreCase("failureMessage")) {
                                // The message is stored as read. An empty element gives an empty
                                // string, not null.
                                failureMessageHolder.value = _reader.getElementText();
                            }
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: BuildCompleted
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.BuildCompleted
     * @param buildUri string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void buildCompleted(final String buildUri) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("BuildCompleted", new SOAPRequestStreamWriter() {
                private final String buildUriValue = buildUri;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "buildUri", buildUriValue);
                }
            });
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we reach an end element
                    do {
                        // No result value is read for this operation. The loop only consumes
                        // events up to the first END_ELEMENT that next() returns.
                        _event = _reader.next();
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            _reader.getLocalName();
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: ReportBuildError
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.ReportBuildError
     * @param buildUri string
     * @param exitCode int
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void reportBuildError(final String buildUri, final int exitCode) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("ReportBuildError", new SOAPRequestStreamWriter() {
                private final String buildUriValue = buildUri;
                private final int exitCodeValue = exitCode;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "buildUri", buildUriValue);
                    // exitCode is an int and is written through the helper's int overload, not as
                    // a String.
                    XMLStreamWriterHelper.toXML(_writer, "exitCode", exitCodeValue);
                }
            });
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we reach an end element
                    do {
                        // No result value is read. Events are consumed up to the first END_ELEMENT
                        // that next() returns.
                        _event = _reader.next();
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            _reader.getLocalName();
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: InsertBuildQuality
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.InsertBuildQuality
     * @param teamProject string
     * @param buildQuality string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void insertBuildQuality(final String teamProject, final String buildQuality) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("InsertBuildQuality", new SOAPRequestStreamWriter() {
                private final String teamProjectValue = teamProject;
                private final String buildQualityValue = buildQuality;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "teamProject", teamProjectValue);
                    XMLStreamWriterHelper.toXML(_writer, "buildQuality", buildQualityValue);
                }
            });
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we reach an end element
                    do {
                        // No result value is read. Events are consumed up to the first END_ELEMENT
                        // that next() returns.
                        _event = _reader.next();
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            _reader.getLocalName();
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    //------------------------------------------------------------
    // Operation: RemoveBuildQuality
    //------------------------------------------------------------
    /**
     * Stub.BuildControllerSoap12Stub.RemoveBuildQuality
     * @param teamProject string
     * @param buildQuality string
     * @throws TransportException on transport-related error such as a timeout
     * @throws SOAPFault on SOAP-related error reported by the server
     */
    public void removeBuildQuality(final String teamProject, final String buildQuality) throws TransportException, SOAPFault {
        try {
            SOAPRequest _req = createSOAPRequest("RemoveBuildQuality", new SOAPRequestStreamWriter() {
                private final String teamProjectValue = teamProject;
                private final String buildQualityValue = buildQuality;
                public void writeSOAPRequest(XMLStreamWriter _writer, OutputStream _os) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(_writer, "teamProject", teamProjectValue);
                    XMLStreamWriterHelper.toXML(_writer, "buildQuality", buildQualityValue);
                }
            });
            executeSOAPRequest(_req, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader _reader, InputStream _is) throws XMLStreamException, IOException {
                    int _event;
                    // read events until we reach an end element
                    do {
                        // No result value is read. Events are consumed up to the first END_ELEMENT
                        // that next() returns.
                        _event = _reader.next();
                        if (_event == XMLStreamConstants.START_ELEMENT) {
                            _reader.getLocalName();
                        }
                    } while (_event != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    //------------------------------------------------------------
    // Utility Methods
    //------------------------------------------------------------

    // This method fools the compiler into treating every Throwable as unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates as itself. A TransportException or SOAPFault reaches the caller unwrapped,
        // and so does any Error or RuntimeException. The method never returns. Its
        // RuntimeException return type only lets callers write "throw rethrow(t)", so the compiler
        // sees the catch block end in a throw.
        throw (T)throwable;
    }

}
