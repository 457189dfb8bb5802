package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExecutionSettingEnumHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.NoScheduleHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleReferenceHolder;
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
import java.util.ArrayList;
import java.util.List;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Client stub for ReportingService2005Soap. Each method sends a request named after the operation
 * with its arguments as child elements, then reads back only the response elements it recognises
 * by local name.
 */
public class ReportingService2005SoapStub extends Stub11 implements ReportingService2005Soap {

    /**
     * Sends the report path and definition bytes. Returns the server's warnings, or null when the
     * reply has none.
     */
    public Warning[] setReportDefinition(final String report, final byte[] definition) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetReportDefinition", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    // Child order in the request body follows the order of these calls.
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "Definition", definition);
                }
            });
            
            // Anonymous classes can only capture final locals, so the parsed result is passed out
            // through this holder's field.
            final ObjectHolder holder = new ObjectHolder();
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    // Scans the children of the response element. getElementText and the nested
                    // list loop each leave the reader on the end tag of the element they read, and
                    // next() then steps past it. The first END_ELEMENT this loop sees is therefore
                    // normally the close of the response element. A child that no branch handles
                    // ends the loop at its own end tag, and any siblings after it are not read.
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // Matching uses the local name only and ignores case, so the namespace
                            // prefix and letter case of the reply do not matter.
                            if (cName.equalsIgnoreCase("Warnings")) {
                                List<Warning> list = new ArrayList<Warning>();
                                // nextTag skips whitespace and comments between items and throws
                                // on any other text. The loop relies on fromXML leaving the reader
                                // on each item's own end tag, so the END_ELEMENT seen here is the
                                // closing Warnings tag.
                                while (true) {
                                    int ev = xreader.nextTag();
                                    if (ev == XMLStreamReader.START_ELEMENT) {
                                        Warning warning = new Warning();
                                        warning.fromXML(xreader);    
                                        list.add(warning);
                                    }
                                    if (ev == XMLStreamReader.END_ELEMENT) {
                                        break;
                                    }
                                }
                                // An empty Warnings element gives a zero-length array rather than
                                // null.
                                holder.value =  list.toArray(new Warning[]{});
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
                            
            // Null when the response carried no Warnings element at all, so callers must handle
            // null as well as an empty array.
            return (Warning[])holder.value;        
        } catch (Throwable thrown) {
            // Every failure goes through rethrow$, including SOAP faults, transport errors and
            // parse errors from the reader callbacks. Throwing its result tells the compiler there
            // is no path that falls through without a return value.
            throw rethrow$(thrown);
        }
    }

    /**
     * Overwrite is always sent, true or false; Properties is sent only when at least one is given.
     */
    public void createResource(final String resource, final String parent, final boolean overwrite, final byte[] contents, final String mimeType,
    		final Property[] properties) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("CreateResource", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Resource", resource);
                    XMLStreamWriterHelper.toXML(xwriter, "Parent", parent);
                    XMLStreamWriterHelper.toXML(xwriter, "Overwrite", overwrite);
                    XMLStreamWriterHelper.toXML(xwriter, "Contents", contents);
                    XMLStreamWriterHelper.toXML(xwriter, "MimeType", mimeType);
                    // A null or empty array omits the Properties element entirely. Null entries
                    // are skipped, so {a, null, b} writes two Property children.
                    if (properties != null && properties.length > 0) {
                        xwriter.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                        	final Property p = properties[i];
                        	if (p != null) {
                        		p.toXML(xwriter, "Property");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    // Nothing from the response is kept here; the loop only advances the reader to
                    // the first end tag it meets.
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
    
    public void setResourceContents(final String resource, final byte[] contents, final String mimeType) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetResourceContents", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Resource", resource);
                    XMLStreamWriterHelper.toXML(xwriter, "Contents", contents);
                    XMLStreamWriterHelper.toXML(xwriter, "MimeType", mimeType);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
        
    /**
     * Results come back through the holders; the method itself returns nothing.
     */
    public void getResourceContents(final String resource, final ByteArrayHolder contents, final StringHolder mimeType) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetResourceContents", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Resource", resource);
                }
            });
               
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // Contents and MimeType may arrive in either order. Each holder is set
                            // only when its element appears, so an absent element leaves the
                            // caller's prior value in place.
                            if (cName.equalsIgnoreCase("Contents")) {
                            	// The element text is decoded to bytes by byteArrayFromXML;
                            	// getElementText leaves the reader on this element's end tag.
                            	contents.value = XMLStreamReaderHelper.byteArrayFromXML(xreader.getElementText());
                            }
                            else
                            if (cName.equalsIgnoreCase("MimeType")) {
                            	mimeType.value = xreader.getElementText();                        
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
                
    /**
     * HistoryID and ForRendering are always written; Values and Credentials only when non-empty.
     */
    public ReportParameter[] getReportParameters(final String report, final String historyID, final boolean forRendering, final ParameterValue[] values, final DataSourceCredentials[] credentials) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetReportParameters", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "HistoryID", historyID);
                    XMLStreamWriterHelper.toXML(xwriter, "ForRendering", forRendering);
                    // Same rule as for properties: a null or empty array omits Values, and null
                    // entries are skipped.
                    if (values != null && values.length > 0) {
                        xwriter.writeStartElement("Values");
                        for (int i = 0; i < values.length; i++) {
                        	final ParameterValue v = values[i];
                        	if (v != null) {
                        		v.toXML(xwriter, "ParameterValue");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                    // Credentials follow the same omission rule and are written after Values.
                    if (credentials != null && credentials.length > 0) {
                        xwriter.writeStartElement("Credentials");
                        for (int i = 0; i < credentials.length; i++) {
                        	final DataSourceCredentials c = credentials[i];
                        	if (c != null) {
                        		c.toXML(xwriter, "DataSourceCredentials");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            final ObjectHolder holder = new ObjectHolder();
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            if (cName.equalsIgnoreCase("Parameters")) {
                                List<ReportParameter> list = new ArrayList<ReportParameter>();
                                while (true) {
                                    int ev = xreader.nextTag();
                                    if (ev == XMLStreamReader.START_ELEMENT) {
                                        ReportParameter parameter = new ReportParameter();
                                        parameter.fromXML(xreader);    
                                        list.add(parameter);
                                    }
                                    if (ev == XMLStreamReader.END_ELEMENT) {
                                        break;
                                    }
                                }
                                // An empty Parameters element gives a zero-length array.
                                holder.value = list.toArray(new ReportParameter[]{});
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
                            
            // Null when no Parameters element came back.
            return (ReportParameter[])holder.value;        
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }    
    
    public void setReportParameters(final String report, final ReportParameter[] parameters) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetReportParameters", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    // A null or empty array sends no Parameters element; null entries are skipped.
                    if (parameters != null && parameters.length > 0) {
                        xwriter.writeStartElement("Parameters");
                        for (int i = 0; i < parameters.length; i++) {
                        	final ReportParameter p = parameters[i];
                        	if (p != null) {
                        		p.toXML(xwriter, "ReportParameter");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void createLinkedReport(final String report, final String parent, final String link, final Property[] properties) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("CreateLinkedReport", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "Parent", parent);
                    XMLStreamWriterHelper.toXML(xwriter, "Link", link);
                    // A null or empty array sends no Properties element; null entries are skipped.
                    if (properties != null && properties.length > 0) {
                        xwriter.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                        	final Property p = properties[i];
                        	if (p != null) {
                        		p.toXML(xwriter, "Property");
                        	}
        				}                
                        xwriter.writeEndElement();  
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public String getReportLink(final String report) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetReportLink", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                }
            });
            
            final ObjectHolder holder = new ObjectHolder();
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            if (cName.equalsIgnoreCase("Link")) {
                            	// If more than one Link element were present, the last one read
                            	// wins.
                            	holder.value = xreader.getElementText();
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
                            
            // Null when the response carries no Link element.
            return (String)holder.value;        
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void setReportLink(final String report, final String link) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetReportLink", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    XMLStreamWriterHelper.toXML(xwriter, "Link", link);
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void getRenderResource(final String format, final String deviceInfo, final ByteArrayHolder result, final StringHolder mimeType) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetRenderResource", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Format", format);
                    XMLStreamWriterHelper.toXML(xwriter, "DeviceInfo", deviceInfo);
                }
            });
               
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // Result is decoded to bytes from the element text. As with MimeType,
                            // it is set only when present and may come before or after it.
                            if (cName.equalsIgnoreCase("Result")) {
                            	result.value = XMLStreamReaderHelper.byteArrayFromXML(xreader.getElementText());
                            }
                            else
                            if (cName.equalsIgnoreCase("MimeType")) {
                            	mimeType.value = xreader.getElementText();                        
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void setExecutionOptions(final String report, final ExecutionSettingEnum executionSetting, final ScheduleDefinition scheduleDefinition, final NoSchedule noSchedule, final ScheduleReference scheduleReference) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("SetExecutionOptions", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                    // The enum goes through enumToXML rather than the plain toXML overloads used
                    // for strings and booleans.
                    XMLStreamWriterHelper.enumToXML(xwriter, "ExecutionSetting", executionSetting);
                    // Each schedule object is written only when non-null. Nothing here limits how
                    // many are set, so any non-null ones are sent together in the order
                    // ScheduleDefinition, NoSchedule, ScheduleReference.
                    if (scheduleDefinition != null) {
                    	scheduleDefinition.toXML(xwriter, "ScheduleDefinition");
                    }
                    if (noSchedule != null) {
                    	noSchedule.toXML(xwriter, "NoSchedule");
                    }
                    if (scheduleReference != null) {
                    	scheduleReference.toXML(xwriter, "ScheduleReference");
                    }
                }
            });
            
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Fills whichever holders match elements in the reply; a holder whose element is absent is
     * left untouched.
     */
    public void getExecutionOptions(final String report, final ExecutionSettingEnumHolder executionSetting, final NoScheduleHolder noSchedule, final ScheduleReferenceHolder scheduleReference, final ScheduleDefinitionHolder scheduleDefinition) throws TransportException, SOAPFault {
        try {
            SOAPRequest soapRequest = createSOAPRequest("GetExecutionOptions", new SOAPRequestStreamWriter() {                                                                            
                @Override
                public void writeSOAPRequest(XMLStreamWriter xwriter, OutputStream out) throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(xwriter, "Report", report);
                }
            });
               
            executeSOAPRequest(soapRequest, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader xreader, InputStream in) throws XMLStreamException, IOException {
                    while (true) {
                        int e = xreader.next();
                        if (e == XMLStreamReader.START_ELEMENT) {
                            String cName = xreader.getLocalName();
                            // Holders are filled only for elements that appear; the others keep
                            // their prior value. Matching is by name, so the branch order need not
                            // follow the parameter order. A null holder fails only if its element
                            // actually arrives, and that NullPointerException then goes through
                            // rethrow$ like any other failure.
                            if (cName.equalsIgnoreCase("ExecutionSetting")) {
                                executionSetting.value = ExecutionSettingEnum.fromValue(xreader.getElementText());
                            }
                            else if (cName.equalsIgnoreCase("NoSchedule")) {
                                // A fresh instance is built per element, so a holder never shares
                                // an object left in it by the caller.
                                NoSchedule schedule = new NoSchedule();
                                schedule.fromXML(xreader);
                                noSchedule.value = schedule;
                            }
                            else if (cName.equalsIgnoreCase("ScheduleReference")) {
                                ScheduleReference sr = new ScheduleReference();
                                sr.fromXML(xreader);
                                scheduleReference.value = sr;                        
                            }
                            else if (cName.equalsIgnoreCase("ScheduleDefinition")) {
                                ScheduleDefinition sd = new ScheduleDefinition();
                                sd.fromXML(xreader);
                                scheduleDefinition.value = sd;           
                            }
                        }
                        if (e == XMLStreamReader.END_ELEMENT) {
                            break;
                        }
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
