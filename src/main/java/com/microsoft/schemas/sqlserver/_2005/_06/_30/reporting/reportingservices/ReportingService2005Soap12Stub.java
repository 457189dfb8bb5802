/*
 * Maps each operation of the report server's SOAP interface onto one request and response exchange
 * run by the inherited Stub12 methods. Each method passes the operation name to createSOAPRequest
 * together with an optional SOAPRequestStreamWriter, which streams the arguments as child
 * elements. It then gives the request and a SOAPResponseStreamReader to executeSOAPRequest. Each
 * reader pulls StAX events until next() returns an END_ELEMENT, matching element local names
 * without regard to case or namespace. Results leave the anonymous reader through an ObjectHolder
 * or the caller's typed holders, and stay null or untouched when their element is absent. The
 * class declares no fields, and every failure reaches the caller unchanged.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;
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

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;
import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExecutionSettingEnumHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.NoScheduleHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleDefinitionHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleReferenceHolder;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.StringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfWarningHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ScheduleExpirationHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.TimeExpirationHolder;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.IntHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ActiveStateHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfParameterValueOrFieldReferenceHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataRetrievalPlanHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ExtensionSettingsHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfStringHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.DataSetDefinitionHolder;
import javax.xml.stream.XMLStreamConstants;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfTaskHolder;

/**
 * SOAP 1.2 client stub for the Reporting Services 2005 web service.
 */
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap {
	/**
	 * Hands the endpoint URL and service QName to Stub12 without checking them. This class
	 * declares no fields, so whatever connection state the operations below use is kept by the
	 * base class.
	 */
	public ReportingService2005Soap12Stub(URL targetEndpoint, QName serviceName) {
		super(targetEndpoint, serviceName);
	}

	/**
	 * Same as the two-argument form, but the caller also supplies the Apache Commons HttpClient
	 * instance given to Stub12, so that client's configuration is decided outside this class. The
	 * arguments are forwarded in the order HttpClient, URL, QName.
	 */
	public ReportingService2005Soap12Stub(HttpClient httpClient, URL targetEndpoint, QName serviceName) {
		super(httpClient, targetEndpoint, serviceName);
	}

	/**
	 * Sends ListSecureMethods without arguments and returns the strings found inside a
	 * ListSecureMethodsResult element. It returns null, not an empty array, when that element
	 * never appears in the response.
	 */
	public String[] listSecureMethods() throws TransportException, SOAPFault {
		try {
			// A null writer supplies no argument-writing callback; every argument-less operation
			// in this class, such as CreateBatch, ListJobs or Logoff, builds its request this way.
			SOAPRequest request = createSOAPRequest("ListSecureMethods",null);
			// The anonymous reader below cannot assign a local variable of this method, so it
			// stores the result in this holder's public value field. That field stays null until a
			// ListSecureMethodsResult element is parsed.
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						// The loop ends at the first END_ELEMENT that next() itself returns.
						// Closing tags consumed inside getElementText or the nextTag loop never
						// reach the while test, because event still holds the START_ELEMENT it was
						// given, so parsing the result does not end the read early.
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							// Names are compared ignoring case and without any namespace check, so
							// an element spelled listsecuremethodsresult in any namespace matches
							// just as well.
							if (localName.equalsIgnoreCase("ListSecureMethodsResult")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									// nextTag skips whitespace, comments and processing
									// instructions and returns only START_ELEMENT or END_ELEMENT.
									// Each turn therefore either reads one item or meets the
									// wrapper's own closing tag, and an empty wrapper gives a
									// zero-length array rather than null.
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										streamReader.getLocalName();
										// getElementText consumes the item's text and leaves the
										// reader on the item's end tag, so the next nextTag call
										// lands on the following sibling. The child's name is
										// never compared, so any element inside the wrapper is
										// taken as an item.
										list.add(XMLStreamReaderHelper.stringFromXML(streamReader.getElementText()));
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								// Passing a zero-length String array makes toArray return a real
								// String[], so the cast cannot fail. For example, three child
								// elements give an array of length three in document order.
								_ret.value = (String[])list.toArray(new String[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			// A present but empty wrapper returns length 0, while a response without the wrapper
			// returns null, so callers must handle both cases.
			return (String[])_ret.value;
		}
		catch (Throwable t) {
			// Whatever was thrown, checked or not, leaves unchanged through rethrow$. Writing
			// throw in front of the call lets the compiler treat this as the end of the method, so
			// no return is needed after it.
			throw rethrow$(t);
		}
	}

	/**
	 * Sends CreateBatch without arguments and returns the text of the BatchID element, or null if
	 * the response carries no such element.
	 */
	public String createBatch() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateBatch",null);
			final ObjectHolder _ret = new ObjectHolder();
			// Once executeSOAPRequest returns, _ret.value holds the BatchID text if the reader met
			// that element, and null otherwise.
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("BatchID")) {
								// The raw element text is returned without a helper such as
								// stringFromXML, so an empty BatchID element yields an empty
								// string while a missing one yields null.
								_ret.value = streamReader.getElementText();
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			return (String)_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends CancelBatch without arguments and reads no value back. Returning normally is the only
	 * success signal, since the reader records nothing from the response.
	 */
	public void cancelBatch() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CancelBatch",null);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Same request and response handling as cancelBatch with only the operation name changed. Any
	 * failure can reach the caller only as an exception from createSOAPRequest or
	 * executeSOAPRequest, because the reader records nothing.
	 */
	public void executeBatch() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ExecuteBatch",null);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends the Property descriptors to query and returns the Property objects parsed from a
	 * Values element, or null if none appears. setSystemProperties, getProperties and
	 * setProperties write the same Properties shape.
	 */
	public Property[] getSystemProperties(final Property[] properties) throws TransportException, SOAPFault {
		try {
			// The writer captures the final properties parameter itself, so it writes the caller's
			// array object, including any change made to it before the writer runs.
			SOAPRequest request = createSOAPRequest("GetSystemProperties",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					// Both a null and a zero-length array skip the wrapper, so the request then
					// carries no Properties element at all rather than an empty one.
					if ((properties != null) && (properties.length > 0)) {
						streamWriter.writeStartElement("Properties");
						for (int idx = 0; idx < properties.length; idx++) {
							// Null entries are skipped without leaving a gap: an array {a, null,
							// b} writes two Property children. Each object writes its own content
							// under the element name passed here.
							if (properties[idx] != null) { properties[idx].toXML(streamWriter,"Property"); }
						}
						// Closes the Properties wrapper opened above. It must stay inside the same
						// if, or an end tag would be written with no matching start.
						streamWriter.writeEndElement();
					}
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							// The response wrapper is Values even though the request wrapper is
							// Properties, so the name matched here cannot be changed to agree with
							// the writer.
							if (localName.equalsIgnoreCase("Values")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									// Each child of Values becomes a fresh Property filled by
									// fromXML. The loop relies on fromXML leaving the reader on
									// that child's end tag, so the next nextTag call finds either
									// the next sibling or the closing Values tag.
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property val = new Property();
										val.fromXML(streamReader);
										list.add(val);
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								// The zero-length Property array fixes the runtime type of the
								// result, so this cast and the cast on return both hold.
								_ret.value = (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property[])list.toArray(new Property[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			// Null when no Values element was seen; an empty Values element gives a zero-length
			// array.
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes the same optional Properties wrapper as getSystemProperties and reads no value back,
	 * so a null or empty array sends a request with no argument elements at all.
	 */
	public void setSystemProperties(final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetSystemProperties",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					if ((properties != null) && (properties.length > 0)) {
						streamWriter.writeStartElement("Properties");
						for (int idx = 0; idx < properties.length; idx++) {
							if (properties[idx] != null) { properties[idx].toXML(streamWriter,"Property"); }
						}
						streamWriter.writeEndElement();
					}
				}
			}
			);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Sends the item path as an Item element and reads nothing back. The value is passed through
	 * as received, so XMLStreamWriterHelper decides how a null path is written.
	 */
	public void deleteItem(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("DeleteItem",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
				}
			}
			);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Item before Target, and that call order is the element order in the request body;
	 * swapping the two calls would swap the elements.
	 */
	public void moveItem(final String item,final String target) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("MoveItem",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
					XMLStreamWriterHelper.toXML(streamWriter,"Target",target);
				}
			}
			);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Item and the Recursive flag and returns the CatalogItem objects listed under
	 * CatalogItems. The result is null when that element is missing and zero-length when it is
	 * empty.
	 */
	public CatalogItem[] listChildren(final String item,final boolean recursive) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ListChildren",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
					// Recursive is a primitive, so it is always written, false included, unlike
					// object arguments that some operations leave out when null.
					XMLStreamWriterHelper.toXML(streamWriter,"Recursive",recursive);
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("CatalogItems")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem val = new CatalogItem();
										// fromXML receives the reader on the item's start tag. The
										// loop relies on it returning on that item's end tag,
										// otherwise nextTag would resume inside the item.
										val.fromXML(streamReader);
										list.add(val);
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								_ret.value = (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[])list.toArray(new CatalogItem[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Uses the same CatalogItems parsing as listChildren but sends only Item, so both methods
	 * return CatalogItem arrays with the same null and empty rules.
	 */
	public CatalogItem[] listDependentItems(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ListDependentItems",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("CatalogItems")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem val = new CatalogItem();
										val.fromXML(streamReader);
										list.add(val);
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								_ret.value = (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[])list.toArray(new CatalogItem[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Item and then the optional Properties wrapper, and returns the Property objects under
	 * Values. A null or empty properties array writes Item alone.
	 */
	public Property[] getProperties(final String item,final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetProperties",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
					// Item is written unconditionally before the wrapper, so the element order in
					// the request is fixed as Item then Properties.
					if ((properties != null) && (properties.length > 0)) {
						streamWriter.writeStartElement("Properties");
						for (int idx = 0; idx < properties.length; idx++) {
							if (properties[idx] != null) { properties[idx].toXML(streamWriter,"Property"); }
						}
						streamWriter.writeEndElement();
					}
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("Values")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property val = new Property();
										val.fromXML(streamReader);
										list.add(val);
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								_ret.value = (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property[])list.toArray(new Property[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			// Null when the response has no Values element, zero-length when Values is present but
			// has no children.
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Same request body as getProperties, Item then optional Properties, but the response is only
	 * drained and no value is returned.
	 */
	public void setProperties(final String item,final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("SetProperties",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
					if ((properties != null) && (properties.length > 0)) {
						streamWriter.writeStartElement("Properties");
						for (int idx = 0; idx < properties.length; idx++) {
							if (properties[idx] != null) { properties[idx].toXML(streamWriter,"Property"); }
						}
						streamWriter.writeEndElement();
					}
				}
			}
			);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Returns the ItemTypeEnum that ItemTypeEnum.fromValue gives for the Type element's text, or
	 * null if no Type element arrives. How an unrecognised string is treated is up to fromValue.
	 */
	public ItemTypeEnum getItemType(final String item) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetItemType",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("Type")) {
								// The text is handed to fromValue exactly as read, so surrounding
								// whitespace or a different letter case reaches fromValue
								// unchanged.
								_ret.value = ItemTypeEnum.fromValue(streamReader.getElementText());
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ItemTypeEnum)_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Folder, Parent and the optional Properties wrapper in that order and reads nothing
	 * back.
	 */
	public void createFolder(final String folder,final String parent,final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateFolder",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Folder",folder);
					XMLStreamWriterHelper.toXML(streamWriter,"Parent",parent);
					if ((properties != null) && (properties.length > 0)) {
						streamWriter.writeStartElement("Properties");
						for (int idx = 0; idx < properties.length; idx++) {
							if (properties[idx] != null) { properties[idx].toXML(streamWriter,"Property"); }
						}
						streamWriter.writeEndElement();
					}
				}
			}
			);
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							streamReader.getLocalName();
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Writes Report, Parent, Overwrite, Definition and optional Properties, then returns the
	 * Warning objects under Warnings. A response without Warnings gives null rather than an empty
	 * array.
	 */
	public Warning[] createReport(final String report,final String parent,final boolean overwrite,final byte[] definition,final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateReport",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Report",report);
					XMLStreamWriterHelper.toXML(streamWriter,"Parent",parent);
					// Overwrite is primitive and always sent, so false is transmitted explicitly
					// rather than left out.
					XMLStreamWriterHelper.toXML(streamWriter,"Overwrite",overwrite);
					// The byte array goes through XMLStreamWriterHelper's byte[] overload;
					// getReportDefinition reads such content back through
					// XMLStreamReaderHelper.byteArrayFromXML.
					XMLStreamWriterHelper.toXML(streamWriter,"Definition",definition);
					if ((properties != null) && (properties.length > 0)) {
						streamWriter.writeStartElement("Properties");
						for (int idx = 0; idx < properties.length; idx++) {
							if (properties[idx] != null) { properties[idx].toXML(streamWriter,"Property"); }
						}
						streamWriter.writeEndElement();
					}
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("Warnings")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Warning val = new Warning();
										val.fromXML(streamReader);
										list.add(val);
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								_ret.value = (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Warning[])list.toArray(new Warning[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			// Null when the response has no Warnings element; zero-length when the element is
			// present but empty.
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Warning[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Returns the bytes that byteArrayFromXML produces from the Definition element's text, or null
	 * if that element does not appear.
	 */
	public byte[] getReportDefinition(final String report) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetReportDefinition",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Report",report);
				}
			}
			);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("Definition")) {
								// getElementText requires a text-only element and leaves the
								// reader on Definition's end tag, so the whole content is read in
								// one call before conversion.
								_ret.value = XMLStreamReaderHelper.byteArrayFromXML(streamReader.getElementText());
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			return (byte[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}



  /**
   * Writes Report and Definition and returns the Warning objects under Warnings. From here on the
   * readers compare against the statically imported START_ELEMENT and END_ELEMENT, which are the
   * same XMLStreamConstants values that XMLStreamReader inherits.
   */
  public Warning[] setReportDefinition(final java.lang.String report, final byte[] definition)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetReportDefinition", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "Definition", definition);
        }
      });

      final ObjectHolder ret = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              if (elementLocalName.equalsIgnoreCase("Warnings")) {
                ArrayList<Warning> value = new ArrayList<Warning>();
                int tag;
                // Reading only while nextTag returns START_ELEMENT is equivalent to the do-while
                // loops above, because nextTag yields nothing but START_ELEMENT or END_ELEMENT.
                // The loop ends on the Warnings end tag.
                while ((tag = reader.nextTag()) == START_ELEMENT) {
                  Warning item = new Warning();
                  item.fromXML(reader);
                  value.add(item);
                }
                // toArray with a zero-length Warning array returns Warning[]. For example, two
                // Warning children give a length-2 result in document order.
                ret.value = (Warning[]) value.toArray(new Warning[0]);
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      // Null if no Warnings element appeared in the response.
      return (Warning[]) ret.value;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Resource, Parent, Overwrite, Contents, MimeType and the optional Properties wrapper in
   * that order, and reads nothing back.
   */
  public void createResource(final java.lang.String resource, final java.lang.String parent,
      final boolean overwrite, final byte[] contents, final java.lang.String mimeType,
      final Property[] properties) throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("CreateResource", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Resource", resource);
          XMLStreamWriterHelper.toXML(writer, "Parent", parent);
          XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
          // Contents goes through the byte[] overload; getResourceContents reads such bytes back
          // with byteArrayFromXML.
          XMLStreamWriterHelper.toXML(writer, "Contents", contents);
          XMLStreamWriterHelper.toXML(writer, "MimeType", mimeType);

          if (properties != null && properties.length > 0) {
            writer.writeStartElement("Properties");
            for (int i = 0; i < properties.length; i++) {
              if (properties[i] != null) {
                properties[i].toXML(writer, "Property");
              }
            }
            writer.writeEndElement();
          }
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Sends Resource, Contents and MimeType for SetResourceContents. Unlike createResource it
   * carries no Parent, Overwrite or Properties, and nothing is read back.
   */
  public void setResourceContents(final java.lang.String resource, final byte[] contents,
      final java.lang.String mimeType) throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetResourceContents", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Resource", resource);
          XMLStreamWriterHelper.toXML(writer, "Contents", contents);
          XMLStreamWriterHelper.toXML(writer, "MimeType", mimeType);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns two values through holders: contents receives the bytes of the Contents element and
   * mimeType the text of MimeType. Each holder is written only when its element arrives, so a
   * missing element leaves the caller's previous value in place.
   */
  public void getResourceContents(final java.lang.String resource,
      final ByteArrayHolder contents, final StringHolder mimeType)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetResourceContents", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Resource", resource);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              // The else-if chain lets a START_ELEMENT feed at most one holder, and the order of
              // Contents and MimeType in the response does not matter.
              String elementLocalName = reader.getLocalName();

              if (elementLocalName.equalsIgnoreCase("Contents")) {
                // A null holder fails with NullPointerException only when its element is actually
                // present, and that exception passes through the catch unchanged.
                contents.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
              }
              else if (elementLocalName.equalsIgnoreCase("MimeType")) {
                mimeType.value = reader.getElementText();
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Report, HistoryID and ForRendering, then the optional Values of ParameterValue and
   * Credentials of DataSourceCredentials. Returns the ReportParameter objects found under
   * Parameters, or null.
   */
  public ReportParameter[] getReportParameters(final java.lang.String report,
      final java.lang.String historyID, final boolean forRendering,
      final ParameterValue[] values, final DataSourceCredentials[] credentials)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetReportParameters", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "HistoryID", historyID);
          XMLStreamWriterHelper.toXML(writer, "ForRendering", forRendering);

          // Values and Credentials each follow the array rule used throughout: null or empty
          // writes no wrapper, and null entries are dropped. For example, {v, null} yields one
          // ParameterValue.
          if (values != null && values.length > 0) {
            writer.writeStartElement("Values");
            for (int i = 0; i < values.length; i++) {
              if (values[i] != null) {
                values[i].toXML(writer, "ParameterValue");
              }
            }
            writer.writeEndElement();
          }

          // Credentials is written after Values, so when both arrays are non-empty the request
          // carries them in that order.
          if (credentials != null && credentials.length > 0) {
            writer.writeStartElement("Credentials");
            for (int i = 0; i < credentials.length; i++) {
              if (credentials[i] != null) {
                credentials[i].toXML(writer, "DataSourceCredentials");
              }
            }
            writer.writeEndElement();
          }
        }
      });

      final ObjectHolder ret = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              if (elementLocalName.equalsIgnoreCase("Parameters")) {
                ArrayList<ReportParameter> value = new ArrayList<ReportParameter>();
                int tag;
                // Same item loop as setReportDefinition: each START_ELEMENT child of Parameters
                // becomes one ReportParameter, and the Parameters end tag stops the loop.
                while ((tag = reader.nextTag()) == START_ELEMENT) {
                  ReportParameter item = new ReportParameter();
                  item.fromXML(reader);
                  value.add(item);
                }
                ret.value = (ReportParameter[]) value.toArray(new ReportParameter[0]);
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      // Null when no Parameters element arrives; an empty Parameters element gives length 0.
      return (ReportParameter[]) ret.value;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Report and the optional Parameters wrapper of ReportParameter elements, and reads
   * nothing back. The array rule matches the Properties writers, so a null or empty array sends
   * only Report.
   */
  public void setReportParameters(final java.lang.String report, final ReportParameter[] parameters)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetReportParameters", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);

          if (parameters != null && parameters.length > 0) {
            writer.writeStartElement("Parameters");
            for (int i = 0; i < parameters.length; i++) {
              if (parameters[i] != null) {
                parameters[i].toXML(writer, "ReportParameter");
              }
            }
            writer.writeEndElement();
          }
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Report, Parent, Link and optional Properties in that order and reads nothing back.
   */
  public void createLinkedReport(final java.lang.String report, final java.lang.String parent,
      final java.lang.String link, final Property[] properties)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("CreateLinkedReport", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "Parent", parent);
          XMLStreamWriterHelper.toXML(writer, "Link", link);

          if (properties != null && properties.length > 0) {
            writer.writeStartElement("Properties");
            for (int i = 0; i < properties.length; i++) {
              if (properties[i] != null) {
                properties[i].toXML(writer, "Property");
              }
            }
            writer.writeEndElement();
          }
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the raw text of the Link element, or null when the response has none; no conversion
   * helper is applied.
   */
  public java.lang.String getReportLink(final java.lang.String report)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetReportLink", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
        }
      });

      final ObjectHolder ret = new ObjectHolder();

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              if (elementLocalName.equalsIgnoreCase("Link")) {
                ret.value = reader.getElementText();
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return (java.lang.String) ret.value;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Report then Link and reads nothing back, using the same two element names that
   * getReportLink sends and reads.
   */
  public void setReportLink(final java.lang.String report, final java.lang.String link)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetReportLink", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.toXML(writer, "Link", link);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Format and DeviceInfo, then fills result with the bytes from Result and mimeType with
   * the text of MimeType. Each holder changes only if its element arrives.
   */
  public void getRenderResource(final java.lang.String format, final java.lang.String deviceInfo,
      final ByteArrayHolder result, final StringHolder mimeType)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetRenderResource", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Format", format);
          XMLStreamWriterHelper.toXML(writer, "DeviceInfo", deviceInfo);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // Result is converted with byteArrayFromXML whereas MimeType is kept as raw text,
              // the same split as in getResourceContents.
              if (elementLocalName.equalsIgnoreCase("Result")) {
                result.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
              }
              else if (elementLocalName.equalsIgnoreCase("MimeType")) {
                mimeType.value = reader.getElementText();
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Report, the ExecutionSetting enum through enumToXML, then each schedule object that is
   * not null, in the order ScheduleDefinition, NoSchedule, ScheduleReference. Nothing here stops
   * the caller from passing more than one.
   */
  public void setExecutionOptions(final java.lang.String report,
      final ExecutionSettingEnum executionSetting,
      final ScheduleDefinition scheduleDefinition, final NoSchedule noSchedule,
      final ScheduleReference scheduleReference) throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("SetExecutionOptions", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
          XMLStreamWriterHelper.enumToXML(writer, "ExecutionSetting", executionSetting);

          // Each schedule argument is left out entirely when null rather than written as an empty
          // element. Passing only scheduleReference therefore sends Report, ExecutionSetting and
          // ScheduleReference.
          if (scheduleDefinition != null) {
            scheduleDefinition.toXML(writer, "ScheduleDefinition");
          }

          if (noSchedule != null) {
            noSchedule.toXML(writer, "NoSchedule");
          }

          if (scheduleReference != null) {
            scheduleReference.toXML(writer, "ScheduleReference");
          }
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              reader.getLocalName();
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Writes Report and spreads the response over four holders: ExecutionSetting goes through
   * ExecutionSettingEnum.fromValue and the three schedule elements through their own fromXML. Any
   * holder whose element is absent keeps its previous value.
   */
  public void getExecutionOptions(final java.lang.String report,
      final ExecutionSettingEnumHolder executionSetting, final NoScheduleHolder noSchedule,
      final ScheduleReferenceHolder scheduleReference,
      final ScheduleDefinitionHolder scheduleDefinition)
      throws TransportException, SOAPFault {
    try {

      SOAPRequest request = createSOAPRequest("GetExecutionOptions", new SOAPRequestStreamWriter() {
        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream output)
            throws XMLStreamException, IOException {

          XMLStreamWriterHelper.toXML(writer, "Report", report);
        }
      });

      executeSOAPRequest(request, new SOAPResponseStreamReader() {
        public void readSOAPResponse(XMLStreamReader reader, InputStream input)
            throws XMLStreamException, IOException {

          int event;
          do {
            event = reader.next();
            if (event == START_ELEMENT) {
              String elementLocalName = reader.getLocalName();

              // Matching is by local name only, so the order in which these elements arrive does
              // not matter, and a repeated element overwrites the earlier value.
              if (elementLocalName.equalsIgnoreCase("ExecutionSetting")) {
                executionSetting.value = ExecutionSettingEnum.fromValue(reader.getElementText());
              }
              else if (elementLocalName.equalsIgnoreCase("NoSchedule")) {
                // A new object is built for each match and assigned only after fromXML returns, so
                // a holder never points at a half-filled object if parsing throws.
                NoSchedule value = new NoSchedule();
                value.fromXML(reader);
                noSchedule.value = value;
              }
              else if (elementLocalName.equalsIgnoreCase("ScheduleReference")) {
                ScheduleReference value = new ScheduleReference();
                value.fromXML(reader);
                scheduleReference.value = value;
              }
              else if (elementLocalName.equalsIgnoreCase("ScheduleDefinition")) {
                ScheduleDefinition value = new ScheduleDefinition();
                value.fromXML(reader);
                scheduleDefinition.value = value;
              }
            }
          } while (event != END_ELEMENT);
        }
      });

      return;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }


    /**
     * Writes Report, the always-present CacheReport flag and each expiration object that is not
     * null, ScheduleExpiration before TimeExpiration, and reads nothing back.
     */
    public void setCacheOptions(final String report, final boolean cacheReport,
            final ScheduleExpiration scheduleExpiration, final TimeExpiration timeExpiration)
                    throws TransportException, SOAPFault {
        try {
            // createSOAPRequest is called inline as the first argument, so the request is still
            // fully built before executeSOAPRequest runs, exactly as in the methods that keep it
            // in a local.
            executeSOAPRequest(createSOAPRequest("SetCacheOptions", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Report", report);
                    XMLStreamWriterHelper.toXML(writer, "CacheReport", cacheReport);
                    if (scheduleExpiration != null)
                        scheduleExpiration.toXML(writer, "ScheduleExpiration");
                    if (timeExpiration != null)
                        timeExpiration.toXML(writer, "TimeExpiration");
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    // The exit test compares with 2, the value StAX gives
                    // XMLStreamConstants.END_ELEMENT, so this loop behaves like those that name
                    // the constant.
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes Report and fills three holders from CacheReport, ScheduleExpiration and
     * TimeExpiration. BooleanHolder has a primitive field, so if CacheReport is absent a freshly
     * created holder still reads false.
     */
    public void getCacheOptions(final String report, final BooleanHolder cacheReport,
            final ScheduleExpirationHolder scheduleExpiration, final TimeExpirationHolder timeExpiration)
                    throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("GetCacheOptions", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Report", report);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("CacheReport")) {
                                // The parsed boolean is stored straight into the primitive field,
                                // so unlike ObjectHolder results there is no null case for the
                                // caller to check.
                                cacheReport.value = XMLStreamReaderHelper.booleanFromXML(reader
                                        .getElementText());
                            } else if (localName.equalsIgnoreCase("ScheduleExpiration")) {
                                // Built and filled before being stored, so a parsing failure
                                // leaves the holder's earlier value intact.
                                ScheduleExpiration sobj = new ScheduleExpiration();
                                sobj.fromXML(reader);
                                scheduleExpiration.value = sobj;
                            } else if (localName.equalsIgnoreCase("TimeExpiration")) {
                                TimeExpiration sobj = new TimeExpiration();
                                sobj.fromXML(reader);
                                timeExpiration.value = sobj;
                            }
                        }
                    } while (state != XMLStreamReader.END_ELEMENT);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends Report for UpdateReportExecutionSnapshot and reads nothing back, so any failure
     * reaches the caller only as an exception.
     */
    public void updateReportExecutionSnapshot(final String report) throws TransportException,
            SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("UpdateReportExecutionSnapshot",
                    new SOAPRequestStreamWriter() {
                        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                                throws XMLStreamException, IOException {
                            XMLStreamWriterHelper.toXML(writer, "Report", report);
                        }
                    }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same shape as updateReportExecutionSnapshot, with only the operation name changed to
     * FlushCache.
     */
    public void flushCache(final String report) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("FlushCache", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Report", report);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends ListJobs without arguments and returns the Job objects under Jobs, or null when that
     * element is absent.
     */
    public Job[] listJobs() throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("ListJobs", null);
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("Jobs")) {
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    // The inner loop exits on the Jobs end tag. The outer test
                                    // never sees that tag, because its own state variable still
                                    // holds the START_ELEMENT of Jobs.
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Job sobj = new Job();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                _ret.value = (Job[]) array.toArray(new Job[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
            return (Job[]) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes JobID and returns the boolean parsed from CancelJobResult, which is boxed into the
     * Object holder and unboxed on return.
     */
    public boolean cancelJob(final String jobID) throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("CancelJob", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "JobID", jobID);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("CancelJobResult")) {
                                // The parsed primitive is boxed so it fits in ObjectHolder's
                                // Object-typed field.
                                _ret.value = new Boolean(XMLStreamReaderHelper.booleanFromXML(reader
                                        .getElementText()));
                            }
                        }
                    } while (state != 2);
                }
            });
            // If the response has no CancelJobResult element, the holder is still null and
            // unboxing throws NullPointerException, which the catch below passes on unchanged.
            return ((Boolean) _ret.value).booleanValue();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes DataSource, Parent, Overwrite, the Definition object when not null and the optional
     * Properties wrapper, in that order, and reads nothing back.
     */
    public void createDataSource(final String dataSource, final String parent,
            final boolean overwrite, final DataSourceDefinition definition,
            final Property[] properties) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("CreateDataSource", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                    XMLStreamWriterHelper.toXML(writer, "Parent", parent);
                    XMLStreamWriterHelper.toXML(writer, "Overwrite", overwrite);
                    // A null definition is left out entirely instead of being written as an empty
                    // element, so the request then goes straight from Overwrite to Properties.
                    if (definition != null)
                        definition.toXML(writer, "Definition");
                    if ((properties != null) && (properties.length > 0)) {
                        writer.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                            if (properties[i] != null)
                                properties[i].toXML(writer, "Property");
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes DataSource and returns the DataSourceDefinition that fromXML builds from the
     * Definition element, or null when the response has no Definition.
     */
    public DataSourceDefinition getDataSourceContents(final String dataSource)
            throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("GetDataSourceContents", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            // Definition here is a structured element parsed by fromXML, whereas
                            // the report and model methods read an element of the same name as
                            // bytes. The method, not the element name, decides how it is read.
                            if (localName.equalsIgnoreCase("Definition")) {
                                DataSourceDefinition sobj = new DataSourceDefinition();
                                sobj.fromXML(reader);
                                _ret.value = sobj;
                            }
                        }
                    } while (state != 2);
                }
            });
            return (DataSourceDefinition) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes DataSource and, when not null, Definition; nothing is read back.
     */
    public void setDataSourceContents(final String dataSource, final DataSourceDefinition definition)
            throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetDataSourceContents", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                    if (definition != null)
                        definition.toXML(writer, "Definition");
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sends DataSource for EnableDataSource; disableDataSource sends the identical body under its
     * own operation name.
     */
    public void enableDataSource(final String dataSource) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("EnableDataSource", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Mirror of enableDataSource with the operation name DisableDataSource, and likewise reads
     * nothing back.
     */
    public void disableDataSource(final String dataSource) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("DisableDataSource", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource);
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes Item and the optional DataSources wrapper of DataSource elements, and reads nothing
     * back. A null or empty array sends Item alone, and null entries are skipped.
     */
    public void setItemDataSources(final String item, final DataSource[] dataSources)
            throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("SetItemDataSources", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                    if ((dataSources != null) && (dataSources.length > 0)) {
                        writer.writeStartElement("DataSources");
                        for (int i = 0; i < dataSources.length; i++) {
                            if (dataSources[i] != null)
                                dataSources[i].toXML(writer, "DataSource");
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes Item and returns DataSource objects from DataSources, the same element names
     * setItemDataSources writes, or null if absent.
     */
    public DataSource[] getItemDataSources(final String item) throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("GetItemDataSources", new SOAPRequestStreamWriter() {
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("DataSources")) {
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        DataSource sobj = new DataSource();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                _ret.value = (DataSource[]) array.toArray(new DataSource[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
            return (DataSource[]) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes Item and returns DataSourcePrompt objects from DataSourcePrompts, or null if the
     * response lacks that element.
     */
    public DataSourcePrompt[] getItemDataSourcePrompts(final String item)
            throws TransportException, SOAPFault {
        try {
            SOAPRequest request = createSOAPRequest("GetItemDataSourcePrompts",
                    new SOAPRequestStreamWriter() {
                        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                                throws XMLStreamException, IOException {
                            XMLStreamWriterHelper.toXML(writer, "Item", item);
                        }
                    });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("DataSourcePrompts")) {
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        DataSourcePrompt sobj = new DataSourcePrompt();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                _ret.value = (DataSourcePrompt[]) array.toArray(new DataSourcePrompt[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
            return (DataSourcePrompt[]) _ret.value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes Report and returns two values through holders: historyID gets the raw HistoryID text
     * and warnings the Warning array from Warnings. Each holder is assigned only if its element is
     * present.
     */
    public void createReportHistorySnapshot(final String report, final StringHolder historyID,
            final ArrayOfWarningHolder warnings) throws TransportException, SOAPFault {
        try {
            executeSOAPRequest(createSOAPRequest("CreateReportHistorySnapshot",
                    new SOAPRequestStreamWriter() {
                        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os)
                                throws XMLStreamException, IOException {
                            XMLStreamWriterHelper.toXML(writer, "Report", report);
                        }
                    }), new SOAPResponseStreamReader() {
                public void readSOAPResponse(XMLStreamReader reader, InputStream is)
                        throws XMLStreamException, IOException {
                    int state;
                    do {
                        state = reader.next();
                        if (state == XMLStreamReader.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("HistoryID")) {
                                historyID.value = reader.getElementText();
                            } else if (localName.equalsIgnoreCase("Warnings")) {
                                // The Warnings list is built completely before being stored, so
                                // warnings.value changes only once the whole wrapper has been
                                // read.
                                ArrayList array = new ArrayList();
                                int tagState;
                                do {
                                    tagState = reader.nextTag();
                                    if (tagState == XMLStreamReader.START_ELEMENT) {
                                        Warning sobj = new Warning();
                                        sobj.fromXML(reader);
                                        array.add(sobj);
                                    }
                                } while (tagState != XMLStreamReader.END_ELEMENT);
                                warnings.value = (Warning[]) array.toArray(new Warning[0]);
                            }
                        }
                    } while (state != 2);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    /**
     * Writes Report, both always-present flags, then NoSchedule, ScheduleReference and
     * ScheduleDefinition when not null. This order differs from setExecutionOptions, which writes
     * ScheduleDefinition first.
     */
    public void setReportHistoryOptions(final String report, final boolean enableManualSnapshotCreation,
        final boolean keepExecutionSnapshots, final NoSchedule noSchedule,
        final ScheduleReference scheduleReference, final ScheduleDefinition scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "SetReportHistoryOptions",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                            // EnableManualSnapshotCreation is written before
                            // KeepExecutionSnapshots, and as primitives both are sent even when
                            // false.
                            XMLStreamWriterHelper.toXML(
                                _xmlWriter, "EnableManualSnapshotCreation",
                                enableManualSnapshotCreation);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "KeepExecutionSnapshots", keepExecutionSnapshots);
                            if (noSchedule != null)
                            {
                                noSchedule.toXML(_xmlWriter, "NoSchedule");
                            }
                            if (scheduleReference != null)
                            {
                                scheduleReference.toXML(_xmlWriter, "ScheduleReference");
                            }
                            if (scheduleDefinition != null)
                            {
                                scheduleDefinition.toXML(_xmlWriter, "ScheduleDefinition");
                            }
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Report and fills five holders from the matching response elements. The two
     * BooleanHolders keep their earlier primitive values and the three object holders keep theirs
     * when an element is absent.
     */
    public void getReportHistoryOptions(final String report, final BooleanHolder enableManualSnapshotCreation,
        final BooleanHolder keepExecutionSnapshots, final NoScheduleHolder noSchedule,
        final ScheduleReferenceHolder scheduleReference, final ScheduleDefinitionHolder scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "GetReportHistoryOptions",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                final String name = _xmlReader.getLocalName();
                                if (name.equalsIgnoreCase("EnableManualSnapshotCreation"))
                                {
                                    enableManualSnapshotCreation.value =
                                        XMLStreamReaderHelper.booleanFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("KeepExecutionSnapshots"))
                                {
                                    keepExecutionSnapshots.value =
                                        XMLStreamReaderHelper.booleanFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("NoSchedule"))
                                {
                                    // As in getExecutionOptions, the object is filled before
                                    // assignment, so a failed parse leaves noSchedule untouched.
                                    final NoSchedule _value = new NoSchedule();
                                    _value.fromXML(_xmlReader);
                                    noSchedule.value = _value;
                                }
                                else if (name.equalsIgnoreCase("ScheduleReference"))
                                {
                                    final ScheduleReference _value = new ScheduleReference();
                                    _value.fromXML(_xmlReader);
                                    scheduleReference.value = _value;
                                }
                                else if (name.equalsIgnoreCase("ScheduleDefinition"))
                                {
                                    final ScheduleDefinition _value = new ScheduleDefinition();
                                    _value.fromXML(_xmlReader);
                                    scheduleDefinition.value = _value;
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Report, UseSystem and HistoryLimit, all three always, and reads nothing back.
     * historyLimit is sent even when useSystem is true, since the stub does not link the two
     * values.
     */
    public void setReportHistoryLimit(final String report, final boolean useSystem, final int historyLimit)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "SetReportHistoryLimit",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "UseSystem", useSystem);
                            // HistoryLimit uses the int overload of XMLStreamWriterHelper.toXML,
                            // and no range check happens in this stub.
                            XMLStreamWriterHelper.toXML(_xmlWriter, "HistoryLimit", historyLimit);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Report and fills historyLimit, isSystem and systemLimit from HistoryLimit, IsSystem
     * and SystemLimit. These holders hold primitives, so an absent element leaves 0 or false in a
     * fresh holder.
     */
    public void getReportHistoryLimit(final String report, final IntHolder historyLimit, final BooleanHolder isSystem,
        final IntHolder systemLimit)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "GetReportHistoryLimit",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                final String name = _xmlReader.getLocalName();
                                if (name.equalsIgnoreCase("HistoryLimit"))
                                {
                                    // Any exception from intFromXML on malformed text is raised
                                    // before the assignment, so the holder keeps its value and the
                                    // exception passes through the catch as is.
                                    historyLimit.value = XMLStreamReaderHelper.intFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("IsSystem"))
                                {
                                    isSystem.value = XMLStreamReaderHelper.booleanFromXML(_xmlReader.getElementText());
                                }
                                else if (name.equalsIgnoreCase("SystemLimit"))
                                {
                                    systemLimit.value = XMLStreamReaderHelper.intFromXML(_xmlReader.getElementText());
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Report and returns the ReportHistorySnapshot objects under ReportHistory, or null if
     * that element is missing.
     */
    public ReportHistorySnapshot[] listReportHistory(final String report)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "ListReportHistory",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                // getLocalName is called only inside the START_ELEMENT branch,
                                // where StAX permits it; on a character event it would throw
                                // IllegalStateException.
                                if (_xmlReader.getLocalName().equalsIgnoreCase("ReportHistory"))
                                {
                                    final ArrayList array = new ArrayList();
                                    int _itemEvent;
                                    do
                                    {
                                        _itemEvent = _xmlReader.nextTag();
                                        if (_itemEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            final ReportHistorySnapshot _value = new ReportHistorySnapshot();
                                            _value.fromXML(_xmlReader);
                                            array.add(_value);
                                        }
                                    }
                                    while (_itemEvent != XMLStreamReader.END_ELEMENT);
                                    _ret.value = (ReportHistorySnapshot[]) array.toArray(new ReportHistorySnapshot[0]);
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportHistorySnapshot[]) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Report then HistoryID and reads nothing back.
     */
    public void deleteReportHistorySnapshot(final String report, final String historyID)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "DeleteReportHistorySnapshot",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Report", report);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "HistoryID", historyID);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Folder, BooleanOperator through enumToXML and the optional Conditions wrapper of
     * SearchCondition elements, then returns CatalogItem objects from Items, or null.
     */
    public CatalogItem[] findItems(final String folder, final BooleanOperatorEnum booleanOperator,
        final SearchCondition[] conditions)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "FindItems",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "Folder", folder);
                        XMLStreamWriterHelper.enumToXML(_xmlWriter, "BooleanOperator", booleanOperator);
                        // With no conditions the request carries only Folder and BooleanOperator.
                        // Null entries are skipped, so {c1, null} writes one SearchCondition.
                        if (conditions != null && conditions.length > 0)
                        {
                            _xmlWriter.writeStartElement("Conditions");
                            for (int i = 0; i < conditions.length; i++)
                            {
                                if (conditions[i] != null)
                                {
                                    conditions[i].toXML(_xmlWriter, "SearchCondition");
                                }
                            }
                            _xmlWriter.writeEndElement();
                        }
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("Items"))
                                {
                                    final ArrayList array = new ArrayList();
                                    int _itemEvent;
                                    do
                                    {
                                        _itemEvent = _xmlReader.nextTag();
                                        if (_itemEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            final CatalogItem _value = new CatalogItem();
                                            _value.fromXML(_xmlReader);
                                            array.add(_value);
                                        }
                                    }
                                    while (_itemEvent != XMLStreamReader.END_ELEMENT);
                                    _ret.value = (CatalogItem[]) array.toArray(new CatalogItem[0]);
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[]) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Name and, when not null, ScheduleDefinition, and returns the raw ScheduleID text, or
     * null when the response has no ScheduleID.
     */
    public String createSchedule(final String name, final ScheduleDefinition scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "CreateSchedule",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "Name", name);
                        if (scheduleDefinition != null)
                        {
                            scheduleDefinition.toXML(_xmlWriter, "ScheduleDefinition");
                        }
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("ScheduleID"))
                                {
                                    _ret.value = _xmlReader.getElementText();
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (String) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes ScheduleID and reads nothing back.
     */
    public void deleteSchedule(final String scheduleID)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "DeleteSchedule",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes Name, ScheduleID and, if not null, ScheduleDefinition, and reads nothing back. A null
     * definition simply leaves that element out.
     */
    public void setScheduleProperties(final String name, final String scheduleID,
        final ScheduleDefinition scheduleDefinition)
        throws TransportException, SOAPFault
    {
        try
        {
            executeSOAPRequest(
                createSOAPRequest(
                    "SetScheduleProperties",
                    new SOAPRequestStreamWriter()
                    {
                        public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                            throws XMLStreamException, IOException
                        {
                            XMLStreamWriterHelper.toXML(_xmlWriter, "Name", name);
                            XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                            if (scheduleDefinition != null)
                            {
                                scheduleDefinition.toXML(_xmlWriter, "ScheduleDefinition");
                            }
                        }
                    }),
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                _xmlReader.getLocalName();
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes ScheduleID and returns the Schedule parsed from the Schedule element, or null if
     * absent.
     */
    public Schedule getScheduleProperties(final String scheduleID)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "GetScheduleProperties",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                // Schedule is parsed as a single object, not an array, so a second
                                // Schedule element at the same level would replace the first in
                                // _ret.value.
                                if (_xmlReader.getLocalName().equalsIgnoreCase("Schedule"))
                                {
                                    final Schedule _value = new Schedule();
                                    _value.fromXML(_xmlReader);
                                    _ret.value = _value;
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (Schedule) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }

    /**
     * Writes ScheduleID and returns CatalogItem objects from the Reports element, or null if
     * absent.
     */
    public CatalogItem[] listScheduledReports(final String scheduleID)
        throws TransportException, SOAPFault
    {
        try
        {
            final SOAPRequest _request = createSOAPRequest(
                "ListScheduledReports",
                new SOAPRequestStreamWriter()
                {
                    public void writeSOAPRequest(final XMLStreamWriter _xmlWriter, final OutputStream _outputStream)
                        throws XMLStreamException, IOException
                    {
                        XMLStreamWriterHelper.toXML(_xmlWriter, "ScheduleID", scheduleID);
                    }
                });
            final ObjectHolder _ret = new ObjectHolder();
            executeSOAPRequest(
                _request,
                new SOAPResponseStreamReader()
                {
                    public void readSOAPResponse(final XMLStreamReader _xmlReader, final InputStream _inputStream)
                        throws XMLStreamException, IOException
                    {
                        int _xmlEvent;
                        do
                        {
                            _xmlEvent = _xmlReader.next();
                            if (_xmlEvent == XMLStreamReader.START_ELEMENT)
                            {
                                if (_xmlReader.getLocalName().equalsIgnoreCase("Reports"))
                                {
                                    final ArrayList array = new ArrayList();
                                    int _itemEvent;
                                    do
                                    {
                                        _itemEvent = _xmlReader.nextTag();
                                        if (_itemEvent == XMLStreamReader.START_ELEMENT)
                                        {
                                            final CatalogItem _value = new CatalogItem();
                                            _value.fromXML(_xmlReader);
                                            array.add(_value);
                                        }
                                    }
                                    while (_itemEvent != XMLStreamReader.END_ELEMENT);
                                    _ret.value = (CatalogItem[]) array.toArray(new CatalogItem[0]);
                                }
                            }
                        }
                        while (_xmlEvent != XMLStreamReader.END_ELEMENT);
                    }
                });
            return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem[]) _ret.value;
        }
        catch (final Throwable t)
        {
            throw rethrow$(t);
        }
    }


    /**
     * Sends ListSchedules without arguments and returns the Schedule objects under Schedules, or
     * null. Unlike the methods above there is no try block, so any exception from
     * createSOAPRequest or executeSOAPRequest reaches the caller directly.
     */
    public Schedule[] listSchedules() throws TransportException, SOAPFault {
        // This compiles without a catch while declaring only TransportException and SOAPFault, so
        // neither createSOAPRequest nor executeSOAPRequest can declare a checked exception outside
        // those two types.
        final SOAPRequest soapRequest = this.createSOAPRequest("ListSchedules", null);
        final ObjectHolder result = new ObjectHolder();
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    // Copies the reference of the final local holder into a field. It is the same
                    // object, so a value stored here is what the method returns.
                    private final ObjectHolder resultValue = result;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            // A switch with a single case acts as an if; events other than
                            // START_ELEMENT go straight to the loop test.
                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    if (reader.getLocalName().equalsIgnoreCase("Schedules")) {
                                        final ArrayList list = new ArrayList();
                                        int tagEvent;

                                        do {
                                            tagEvent = reader.nextTag();

                                            switch (tagEvent) {
                                                case XMLStreamReader.START_ELEMENT:
                                                    final Schedule newObject = new Schedule();
                                                    newObject.fromXML(reader);
                                                    list.add(newObject);
                                                    break;
                                            }
                                        } while (tagEvent != XMLStreamReader.END_ELEMENT);

                                        // The array is stored without a cast because the holder's
                                        // field is Object; the cast happens on return.
                                        resultValue.value = list.toArray(new Schedule[0]);
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
        return (Schedule[])result.value;
    }

    /**
     * Writes ScheduleID and reads nothing back; as in listSchedules, exceptions propagate without
     * a catch.
     */
    public void pauseSchedule(final String scheduleID) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("PauseSchedule", new SOAPRequestStreamWriter() {
            // The field is set when the writer object is constructed, so the value written is the
            // argument as it stood at call time.
            private final String scheduleIDValue = scheduleID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Identical to pauseSchedule apart from the operation name ResumeSchedule.
     */
    public void resumeSchedule(final String scheduleID) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("ResumeSchedule", new SOAPRequestStreamWriter() {
            private final String scheduleIDValue = scheduleID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "ScheduleID", scheduleIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Writes Report, ExtensionSettings when not null, Description, EventType, MatchData and the
     * optional Parameters wrapper of ParameterValue elements. Returns the SubscriptionID text, or
     * null.
     */
    public String createSubscription(final String report, final ExtensionSettings extensionSettings, final String description, final String eventType, final String matchData, final ParameterValue[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("CreateSubscription", new SOAPRequestStreamWriter() {
            private final String reportValue = report;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            // Only the array reference is copied, so changes the caller makes to its elements
            // before the writer runs would show in the request.
            private final ParameterValue[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "Report", reportValue);

                // A null extensionSettings leaves its element out, while the three strings that
                // follow are always passed to the helper, null or not.
                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValue");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });
        final ObjectHolder result = new ObjectHolder();
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final ObjectHolder resultValue = result;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    // Only SubscriptionID is kept. Its text is returned raw, so an
                                    // empty element gives an empty string and a missing one null.
                                    if (reader.getLocalName().equalsIgnoreCase("SubscriptionID")) {
                                        resultValue.value = reader.getElementText();
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
        return (String)result.value;
    }

    /**
     * Like createSubscription, but adds DataRetrievalPlan after ExtensionSettings and writes
     * Parameters as ParameterValueOrFieldReference elements. Returns the SubscriptionID text or
     * null.
     */
    public String createDataDrivenSubscription(final String report, final ExtensionSettings extensionSettings, final DataRetrievalPlan dataRetrievalPlan, final String description, final String eventType, final String matchData, final ParameterValueOrFieldReference[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("CreateDataDrivenSubscription", new SOAPRequestStreamWriter() {
            private final String reportValue = report;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final DataRetrievalPlan dataRetrievalPlanValue = dataRetrievalPlan;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValueOrFieldReference[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "Report", reportValue);

                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                if (dataRetrievalPlanValue != null) {
                    dataRetrievalPlanValue.toXML(writer, "DataRetrievalPlan");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValueOrFieldReference");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });
        final ObjectHolder result = new ObjectHolder();
        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final ObjectHolder resultValue = result;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    if (reader.getLocalName().equalsIgnoreCase("SubscriptionID")) {
                                        resultValue.value = reader.getElementText();
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
        return (String)result.value;
    }

    /**
     * Writes SubscriptionID followed by the same optional ExtensionSettings, Description,
     * EventType, MatchData and Parameters sequence as createSubscription, and reads nothing back.
     */
    public void setSubscriptionProperties(final String subscriptionID, final ExtensionSettings extensionSettings, final String description, final String eventType, final String matchData, final ParameterValue[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("SetSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String subscriptionIDValue = subscriptionID;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValue[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionIDValue);

                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValue");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Data-driven counterpart of setSubscriptionProperties: DataDrivenSubscriptionID, optional
     * ExtensionSettings and DataRetrievalPlan, the three strings and Parameters of
     * ParameterValueOrFieldReference. Nothing is read back.
     */
    public void setDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID, final ExtensionSettings extensionSettings, final DataRetrievalPlan dataRetrievalPlan, final String description, final String eventType, final String matchData, final ParameterValueOrFieldReference[] parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("SetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String dataDrivenSubscriptionIDValue = dataDrivenSubscriptionID;
            private final ExtensionSettings extensionSettingsValue = extensionSettings;
            private final DataRetrievalPlan dataRetrievalPlanValue = dataRetrievalPlan;
            private final String descriptionValue = description;
            private final String eventTypeValue = eventType;
            private final String matchDataValue = matchData;
            private final ParameterValueOrFieldReference[] parametersValue = parameters;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionIDValue);

                if (extensionSettingsValue != null) {
                    extensionSettingsValue.toXML(writer, "ExtensionSettings");
                }

                if (dataRetrievalPlanValue != null) {
                    dataRetrievalPlanValue.toXML(writer, "DataRetrievalPlan");
                }

                XMLStreamWriterHelper.toXML(writer, "Description", descriptionValue);
                XMLStreamWriterHelper.toXML(writer, "EventType", eventTypeValue);
                XMLStreamWriterHelper.toXML(writer, "MatchData", matchDataValue);

                if (parametersValue != null && parametersValue.length > 0) {
                    writer.writeStartElement("Parameters");

                    for (int i = 0; i < parametersValue.length; i++) {
                        if (parametersValue[i] != null) {
                            parametersValue[i].toXML(writer, "ParameterValueOrFieldReference");
                        }
                    }

                    writer.writeEndElement();
                }
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    reader.getLocalName();
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Writes SubscriptionID and spreads the response over eight holders, matched by element name.
     * Each holder is written only when its element arrives, so absent elements leave the caller's
     * values in place.
     */
    public void getSubscriptionProperties(final String subscriptionID, final StringHolder owner, final ExtensionSettingsHolder extensionSettings, final StringHolder description, final ActiveStateHolder active, final StringHolder status, final StringHolder eventType, final StringHolder matchData, final ArrayOfParameterValueHolder parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("GetSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String subscriptionIDValue = subscriptionID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "SubscriptionID", subscriptionIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    // The holders are copied into fields of the reader, but they are the caller's
                    // own objects, so assignments made here are what the caller sees after return.
                    private final StringHolder ownerValue = owner;
                    private final ExtensionSettingsHolder extensionSettingsValue = extensionSettings;
                    private final StringHolder descriptionValue = description;
                    private final ActiveStateHolder activeValue = active;
                    private final StringHolder statusValue = status;
                    private final StringHolder eventTypeValue = eventType;
                    private final StringHolder matchDataValue = matchData;
                    private final ArrayOfParameterValueHolder parametersValue = parameters;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    final String localName = reader.getLocalName();

                                    // String holders take raw element text, ExtensionSettings and
                                    // Active are rebuilt with fromXML, and Parameters collects
                                    // ParameterValue items until its end tag.
                                    if (localName.equalsIgnoreCase("Owner")) {
                                        ownerValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("ExtensionSettings")) {
                                        final ExtensionSettings newObject = new ExtensionSettings();
                                        newObject.fromXML(reader);
                                        extensionSettingsValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Description")) {
                                        descriptionValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Active")) {
                                        final ActiveState newObject = new ActiveState();
                                        newObject.fromXML(reader);
                                        activeValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Status")) {
                                        statusValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("EventType")) {
                                        eventTypeValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("MatchData")) {
                                        matchDataValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Parameters")) {
                                        final ArrayList list = new ArrayList();
                                        int tagEvent;

                                        do {
                                            tagEvent = reader.nextTag();

                                            switch (tagEvent) {
                                                case XMLStreamReader.START_ELEMENT:
                                                    final ParameterValue newObject = new ParameterValue();
                                                    newObject.fromXML(reader);
                                                    list.add(newObject);
                                                    break;
                                            }
                                        } while (tagEvent != XMLStreamReader.END_ELEMENT);

                                        // The whole Parameters array is assigned at once after its
                                        // end tag, so the holder never holds a partial list.
                                        parametersValue.value = (ParameterValue[])list.toArray(new ParameterValue[0]);
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }

    /**
     * Same as getSubscriptionProperties with one more holder, dataRetrievalPlan, filled from a
     * DataRetrievalPlan element, and with parameters typed as ParameterValueOrFieldReference.
     */
    public void getDataDrivenSubscriptionProperties(final String dataDrivenSubscriptionID, final StringHolder owner, final ExtensionSettingsHolder extensionSettings, final DataRetrievalPlanHolder dataRetrievalPlan, final StringHolder description, final ActiveStateHolder active, final StringHolder status, final StringHolder eventType, final StringHolder matchData, final ArrayOfParameterValueOrFieldReferenceHolder parameters) throws TransportException, SOAPFault {
        final SOAPRequest soapRequest = this.createSOAPRequest("GetDataDrivenSubscriptionProperties", new SOAPRequestStreamWriter() {
            private final String dataDrivenSubscriptionIDValue = dataDrivenSubscriptionID;

            public void writeSOAPRequest(XMLStreamWriter writer, OutputStream attachments) throws XMLStreamException, IOException {
                XMLStreamWriterHelper.toXML(writer, "DataDrivenSubscriptionID", dataDrivenSubscriptionIDValue);
            }
        });

        this.executeSOAPRequest(
                soapRequest,
                new SOAPResponseStreamReader() {
                    private final StringHolder ownerValue = owner;
                    private final ExtensionSettingsHolder extensionSettingsValue = extensionSettings;
                    private final DataRetrievalPlanHolder dataRetrievalPlanValue = dataRetrievalPlan;
                    private final StringHolder descriptionValue = description;
                    private final ActiveStateHolder activeValue = active;
                    private final StringHolder statusValue = status;
                    private final StringHolder eventTypeValue = eventType;
                    private final StringHolder matchDataValue = matchData;
                    private final ArrayOfParameterValueOrFieldReferenceHolder parametersValue = parameters;

                    public void readSOAPResponse(
                        XMLStreamReader reader,
                        InputStream attachments) throws XMLStreamException, IOException {
                        int event;
                        do {
                            event = reader.next();

                            switch (event) {
                                case XMLStreamReader.START_ELEMENT:
                                    final String localName = reader.getLocalName();

                                    if (localName.equalsIgnoreCase("Owner")) {
                                        ownerValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("ExtensionSettings")) {
                                        final ExtensionSettings newObject = new ExtensionSettings();
                                        newObject.fromXML(reader);
                                        extensionSettingsValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("DataRetrievalPlan")) {
                                        final DataRetrievalPlan newObject = new DataRetrievalPlan();
                                        newObject.fromXML(reader);
                                        dataRetrievalPlanValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Description")) {
                                        descriptionValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Active")) {
                                        final ActiveState newObject = new ActiveState();
                                        newObject.fromXML(reader);
                                        activeValue.value = newObject;
                                    } else if (localName.equalsIgnoreCase("Status")) {
                                        statusValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("EventType")) {
                                        eventTypeValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("MatchData")) {
                                        matchDataValue.value = reader.getElementText();
                                    } else if (localName.equalsIgnoreCase("Parameters")) {
                                        final ArrayList list = new ArrayList();
                                        int tagEvent;

                                        do {
                                            tagEvent = reader.nextTag();

                                            switch (tagEvent) {
                                                case XMLStreamReader.START_ELEMENT:
                                                    final ParameterValueOrFieldReference newObject = new ParameterValueOrFieldReference();
                                                    newObject.fromXML(reader);
                                                    list.add(newObject);
                                                    break;
                                            }
                                        } while (tagEvent != XMLStreamReader.END_ELEMENT);

                                        parametersValue.value = (ParameterValueOrFieldReference[])list.toArray(new ParameterValueOrFieldReference[0]);
                                    }
                                    break;
                            }
                        } while (event != XMLStreamReader.END_ELEMENT);
                    }
                });
    }


  /**
   * Writes SubscriptionID and reads nothing back. The parameter is not declared final, so the
   * anonymous class compiles only because it is effectively final; assigning to it anywhere in the
   * method would break that capture.
   */
  public void deleteSubscription(String subscriptionID) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("DeleteSubscription", new SOAPRequestStreamWriter() {
        private final String capturedsubscriptionID = subscriptionID;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        { 
          XMLStreamWriterHelper.toXML(writer, "SubscriptionID", this.capturedsubscriptionID);
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          // Testing the event in the while header ends the loop on the closing END_ELEMENT before
          // the body runs, so this behaves the same as the do-while readers above.
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes DataSource and DataSet when not null and fills three holders: dataSettings with a
   * DataSetDefinition, changed with a boolean and parameterNames with the strings under
   * ParameterNames.
   */
  public void prepareQuery(DataSource dataSource, DataSetDefinition dataSet, DataSetDefinitionHolder dataSettings, BooleanHolder changed, ArrayOfStringHolder parameterNames) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("PrepareQuery", new SOAPRequestStreamWriter() {
        private final DataSource capturedDataSource = dataSource;
        private final DataSetDefinition capturedDataset = dataSet;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          // Either argument may be null and is then left out, so a call with both null sends no
          // argument elements at all.
          if (this.capturedDataSource != null) {
            this.capturedDataSource.toXML(writer, "DataSource");
          }
          if (this.capturedDataset != null) {
            this.capturedDataset.toXML(writer, "DataSet");
          }
        }

      }), new SOAPResponseStreamReader() {
        private final DataSetDefinitionHolder capturedDataSettings = dataSettings;
        private final BooleanHolder capturedChanged = changed;
        private final ArrayOfStringHolder capturedParameterNames = parameterNames;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              String localName = reader.getLocalName();
              // DataSettings is parsed as a DataSetDefinition and handed to the holder only after
              // fromXML returns.
              if (localName.equalsIgnoreCase("DataSettings")) {
                DataSetDefinition _ret = new DataSetDefinition();
                _ret.fromXML(reader);
                this.capturedDataSettings.value = _ret;
              }
              else if (localName.equalsIgnoreCase("Changed")) {
                this.capturedChanged.value = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
              }
              else if (localName.equalsIgnoreCase("ParameterNames")) {
                ArrayList _retArrayList = new ArrayList();
                // The inner loop reuses event and leaves it at END_ELEMENT, but the outer while
                // header assigns a fresh next() result before testing, so the outer loop does not
                // stop here.
                while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                  if (event != XMLStreamConstants.START_ELEMENT) {
                    continue;
                  }
                  reader.getLocalName();
                  // Only the item text is kept, never its element name; three child elements give
                  // a three-element array in document order.
                  String _arrayItem = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                  _retArrayList.add(_arrayItem);
                }
                // Assigned once the ParameterNames end tag is reached, so an empty ParameterNames
                // stores a zero-length array and a missing one leaves the holder as it was.
                this.capturedParameterNames.value = ((String[]) _retArrayList.toArray(new String[0]));
              }

            }

          }

        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes Extension and returns ExtensionParameter objects from ExtensionParameters, or null when
   * that element is absent.
   */
  public ExtensionParameter[] getExtensionSettings(String extension) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("GetExtensionSettings", new SOAPRequestStreamWriter() {
        private final String capturedExtension = extension;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Extension", this.capturedExtension);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            // The && short-circuits, so getLocalName is only asked on START_ELEMENT events; on
            // character events StAX would throw IllegalStateException.
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("ExtensionParameters"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                ExtensionParameter _arrayItem = new ExtensionParameter();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((ExtensionParameter[]) _retArrayList.toArray(new ExtensionParameter[0]));
            }

          }

        }

      });
      return (ExtensionParameter[]) (ExtensionParameter[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes Extension and the optional ParameterValues wrapper of ParameterValueOrFieldReference
   * elements, and returns the ExtensionParameter objects under ParameterErrors, or null.
   */
  public ExtensionParameter[] validateExtensionSettings(String extension, ParameterValueOrFieldReference[] parameterValues) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ValidateExtensionSettings", new SOAPRequestStreamWriter() {
        private final String capturedExtension = extension;
        private final ParameterValueOrFieldReference[] capturedParameterValues = parameterValues;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Extension", this.capturedExtension);
          // A null or empty array skips the wrapper, and the continue drops null entries, so {a,
          // null, b} writes two children.
          if ((this.capturedParameterValues != null) && (this.capturedParameterValues.length > 0)) {
            writer.writeStartElement("ParameterValues");
            for (int _paramIndex = 0; _paramIndex < this.capturedParameterValues.length; _paramIndex++) {
              if (this.capturedParameterValues[_paramIndex] == null) {
                continue;
              }
              this.capturedParameterValues[_paramIndex].toXML(writer, "ParameterValueOrFieldReference");
            }

            writer.writeEndElement();
          }
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("ParameterErrors"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                ExtensionParameter _arrayItem = new ExtensionParameter();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              // An empty ParameterErrors element yields a zero-length array, distinct from the
              // null returned when the element is absent.
              this.capturedRet.value = ((ExtensionParameter[]) _retArrayList.toArray(new ExtensionParameter[0]));
            }

          }

        }

      });
      return (ExtensionParameter[]) (ExtensionParameter[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes Report then Owner and returns Subscription objects from SubscriptionItems, or null if
   * absent.
   */
  public Subscription[] listSubscriptions(String report, String owner) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListSubscriptions", new SOAPRequestStreamWriter() {
        private final String capturedReport = report;
        private final String capturedOwner = owner;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Report", this.capturedReport);
          XMLStreamWriterHelper.toXML(writer, "Owner", this.capturedOwner);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("SubscriptionItems"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Subscription _arrayItem = new Subscription();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Subscription[]) _retArrayList.toArray(new Subscription[0]));
            }

          }

        }

      });
      return (Subscription[]) (Subscription[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes DataSource and returns Subscription objects from the same SubscriptionItems element
   * that listSubscriptions reads.
   */
  public Subscription[] listSubscriptionsUsingDataSource(String dataSource) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListSubscriptionsUsingDataSource", new SOAPRequestStreamWriter() {
        private final String capturedDataSource = dataSource;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "DataSource", this.capturedDataSource);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("SubscriptionItems"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Subscription _arrayItem = new Subscription();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Subscription[]) _retArrayList.toArray(new Subscription[0]));
            }

          }

        }

      });
      return (Subscription[]) (Subscription[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes ExtensionType through enumToXML and returns Extension objects from Extensions, or null.
   */
  public Extension[] listExtensions(ExtensionTypeEnum extensionType) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListExtensions", new SOAPRequestStreamWriter() {
        private final ExtensionTypeEnum capturedExtensionType = extensionType;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          // How a null extensionType is written is left to enumToXML, since this writer passes it
          // on without a check.
          XMLStreamWriterHelper.enumToXML(writer, "ExtensionType", this.capturedExtensionType);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Extensions"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Extension _arrayItem = new Extension();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Extension[]) _retArrayList.toArray(new Extension[0]));
            }

          }

        }

      });
      return (Extension[]) (Extension[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Sends ListEvents without arguments and returns Event objects from Events, or null.
   */
  public Event[] listEvents() throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListEvents", null);
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Events"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Event _arrayItem = new Event();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Event[]) _retArrayList.toArray(new Event[0]));
            }

          }

        }

      });
      return (Event[]) (Event[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes EventType then EventData and reads nothing back.
   */
  public void fireEvent(String eventType, String eventData) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("FireEvent", new SOAPRequestStreamWriter() {
        private final String capturedEventType = eventType;
        private final String capturedEventData = eventData;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "EventType", this.capturedEventType);
          XMLStreamWriterHelper.toXML(writer, "EventData", this.capturedEventData);
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes SecurityScope through enumToXML and returns Task objects from Tasks, or null.
   */
  public Task[] listTasks(SecurityScopeEnum securityScope) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListTasks", new SOAPRequestStreamWriter() {
        private final SecurityScopeEnum capturedSecurityScope = securityScope;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", this.capturedSecurityScope);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Tasks"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Task _arrayItem = new Task();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Task[]) _retArrayList.toArray(new Task[0]));
            }

          }

        }

      });
      return (Task[]) (Task[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Same request shape as listTasks under the ListRoles operation; returns Role objects from
   * Roles, or null.
   */
  public Role[] listRoles(SecurityScopeEnum securityScope) throws TransportException, SOAPFault
  {
    try {
      SOAPRequest _request = createSOAPRequest("ListRoles", new SOAPRequestStreamWriter() {
        private final SecurityScopeEnum capturedSecurityScope = securityScope;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.enumToXML(writer, "SecurityScope", this.capturedSecurityScope);
        }

      });
      final ObjectHolder _ret = new ObjectHolder();
      executeSOAPRequest(_request, new SOAPResponseStreamReader() {
        private final ObjectHolder capturedRet = _ret;

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if ((event == XMLStreamConstants.START_ELEMENT) && 
              (reader.getLocalName().equalsIgnoreCase("Roles"))) {
              ArrayList _retArrayList = new ArrayList();
              while ((event = reader.nextTag()) != XMLStreamConstants.END_ELEMENT) {
                if (event != XMLStreamConstants.START_ELEMENT) {
                  continue;
                }
                Role _arrayItem = new Role();
                _arrayItem.fromXML(reader);
                _retArrayList.add(_arrayItem);
              }
              this.capturedRet.value = ((Role[]) _retArrayList.toArray(new Role[0]));
            }

          }

        }

      });
      return (Role[]) (Role[]) _ret.value;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes Name, Description and the optional Tasks wrapper of Task elements, skipping null
   * entries, and reads nothing back.
   */
  public void createRole(String name, String description, Task[] tasks) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("CreateRole", new SOAPRequestStreamWriter() {
        private final String capturedName = name;
        private final String capturedDescription = description;
        private final Task[] capturedTasks = tasks;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Name", this.capturedName);
          XMLStreamWriterHelper.toXML(writer, "Description", this.capturedDescription);
          if ((this.capturedTasks != null) && (this.capturedTasks.length > 0)) {
            writer.writeStartElement("Tasks");
            for (int _paramIndex = 0; _paramIndex < this.capturedTasks.length; _paramIndex++) {
              if (this.capturedTasks[_paramIndex] == null) {
                continue;
              }
              this.capturedTasks[_paramIndex].toXML(writer, "Task");
            }

            writer.writeEndElement();
          }
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  /**
   * Writes Name and reads nothing back.
   */
  public void deleteRole(String name) throws TransportException, SOAPFault
  {
    try {
      executeSOAPRequest(createSOAPRequest("DeleteRole", new SOAPRequestStreamWriter() {
        private final String capturedName = name;

        public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException
        {
          XMLStreamWriterHelper.toXML(writer, "Name", this.capturedName);
        }

      }), new SOAPResponseStreamReader() {

        public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException
        {
          int event;
          while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
            if (event == XMLStreamConstants.START_ELEMENT) {
              reader.getLocalName();
            }
          } 
        }

      });
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }


    /**
     * Gets the properties of a role.
     *
     * @param name
     *            Identifies the role to be returned.
     * @param tasks
     *            Receives the tasks defined for the role.
     * @param description
     *            Receives the description of the role.
     */
    @Override
    public void getRoleProperties(final String name, final ArrayOfTaskHolder tasks,
            final StringHolder description) throws TransportException, SOAPFault {
        // Both holders are assigned only when their elements arrive, in whatever order the
        // response lists them. A Tasks element with no children stores a zero-length array.
        try {
            executeSOAPRequest(createSOAPRequest("GetRoleProperties", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Name", name);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("Tasks")) {
                                ArrayList<Task> array = new ArrayList<Task>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Task item = new Task();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                // array.toArray(new Task[0]) already returns Task[], so it can be
                                // stored in the typed holder without a cast.
                                tasks.value = array.toArray(new Task[0]);

                            } else if (localName.equalsIgnoreCase("Description")) {
                                description.value = reader.getElementText();
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Sets properties on an existing role.
     *
     * @param name
     *            Identifies the role to be updated.
     * @param description
     *            A new role description.
     * @param tasks
     *            An array of Task items for the role. Null entries are skipped, and a null or empty array writes no
     *            Tasks element.
     */
    @Override
    public void setRoleProperties(final String name, final String description, final Task[] tasks)
            throws TransportException, SOAPFault {
        // Name and Description are always passed to the helper before Tasks, even when null, and
        // the response is drained without reading a value.
        try {
            executeSOAPRequest(createSOAPRequest("SetRoleProperties", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Name", name);
                    XMLStreamWriterHelper.toXML(writer, "Description", description);
                    if (tasks != null && tasks.length > 0) {
                        writer.writeStartElement("Tasks");
                        for (int i = 0; i < tasks.length; i++) {
                            if (tasks[i] != null) {
                                tasks[i].toXML(writer, "Task");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets server-wide security policies.
     *
     * @return The security policies on the report server.
     */
    @Override
    public Policy[] getSystemPolicies() throws TransportException, SOAPFault {
        // Null is returned when the response lacks a Policies element; an empty one yields length
        // 0.
        try {
            SOAPRequest request = createSOAPRequest("GetSystemPolicies", null);
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Policies")) {
                                ArrayList<Policy> array = new ArrayList<Policy>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Policy item = new Policy();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new Policy[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (Policy[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Sets server-wide security policies.
     *
     * @param policies
     *            Defines server-wide security policies.
     */
    @Override
    public void setSystemPolicies(final Policy[] policies) throws TransportException, SOAPFault {
        // Policies is the only argument, so a null or empty array produces a request with no
        // argument elements at all.
        try {
            executeSOAPRequest(createSOAPRequest("SetSystemPolicies", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    if (policies != null && policies.length > 0) {
                        writer.writeStartElement("Policies");
                        for (int i = 0; i < policies.length; i++) {
                            if (policies[i] != null) {
                                policies[i].toXML(writer, "Policy");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets the security policies on the specified item.
     *
     * @param item
     *            Identifies the item for which to return the policies.
     * @param policies
     *            Receives the Policy objects describing permissions on the specified item.
     * @param inheritParent
     *            Receives whether the security policies on the item are inherited from the parent item.
     */
    @Override
    public void getPolicies(final String item, final ArrayOfPolicyHolder policies,
            final BooleanHolder inheritParent) throws TransportException, SOAPFault {
        // Both holders change only when their elements appear, and policies gets the full array at
        // once after the Policies end tag.
        try {
            executeSOAPRequest(createSOAPRequest("GetPolicies", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            String localName = reader.getLocalName();
                            if (localName.equalsIgnoreCase("Policies")) {
                                ArrayList<Policy> array = new ArrayList<Policy>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Policy item = new Policy();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                policies.value = array.toArray(new Policy[0]);

                            } else if (localName.equalsIgnoreCase("InheritParent")) {
                                // InheritParent goes into a primitive field, so a missing element
                                // leaves false in a freshly created holder.
                                inheritParent.value = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Sets the security policies on an item.
     *
     * @param item
     *            Identifies the item on which to set the policies.
     * @param policies
     *            One or more security policies to apply to the item.
     */
    @Override
    public void setPolicies(final String item, final Policy[] policies) throws TransportException, SOAPFault {
        // Item is always written; the Policies wrapper only for a non-empty array, so an empty
        // array sends just Item.
        try {
            executeSOAPRequest(createSOAPRequest("SetPolicies", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                    if (policies != null && policies.length > 0) {
                        writer.writeStartElement("Policies");
                        for (int i = 0; i < policies.length; i++) {
                            if (policies[i] != null) {
                                policies[i].toXML(writer, "Policy");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Restores inherited parent security policies on a specified item.
     *
     * @param item
     *            Identifies the item to set policies on.
     */
    @Override
    public void inheritParentSecurity(final String item) throws TransportException, SOAPFault {
        // Sends Item only and reads nothing back, so success shows only as the absence of an
        // exception.
        try {
            executeSOAPRequest(createSOAPRequest("InheritParentSecurity", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets a list of available system permissions.
     *
     * @return The available system-wide permissions.
     */
    @Override
    public String[] getSystemPermissions() throws TransportException, SOAPFault {
        // Each Permissions child's text passes through stringFromXML while its name is never
        // checked; returns null when no Permissions element arrives.
        try {
            SOAPRequest request = createSOAPRequest("GetSystemPermissions", null);
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Permissions")) {
                                ArrayList<String> array = new ArrayList<String>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        reader.getLocalName();
                                        String item = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new String[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (String[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets a list of applicable permissions on an item.
     *
     * @param item
     *            Identifies the item to return the permissions for.
     * @return The available permissions for the specified item.
     */
    @Override
    public String[] getPermissions(final String item) throws TransportException, SOAPFault {
        // Same parsing as getSystemPermissions, with Item sent first; the result is null if
        // Permissions is missing.
        try {
            SOAPRequest request = createSOAPRequest("GetPermissions", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Item", item);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Permissions")) {
                                ArrayList<String> array = new ArrayList<String>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        reader.getLocalName();
                                        String permission = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
                                        array.add(permission);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new String[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (String[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Logs a user on to the report server.
     *
     * @param userName
     *            The user name.
     * @param password
     *            Password for the user specified in userName.
     * @param authority
     *            Authority for the user specified in userName.
     */
    @Override
    public void logonUser(final String userName, final String password, final String authority)
            throws TransportException, SOAPFault {
        // The element names userName, password and authority are lower-case, unlike the other
        // operations, and are written exactly as given.
        try {
            executeSOAPRequest(createSOAPRequest("LogonUser", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "userName", userName);
                    XMLStreamWriterHelper.toXML(writer, "password", password);
                    XMLStreamWriterHelper.toXML(writer, "authority", authority);
                }
            }), new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Logs off from the report server.
     */
    @Override
    public void logoff() throws TransportException, SOAPFault {
        // The argument-less request is built with a null writer, and the response is drained
        // without reading any value.
        try {
            SOAPRequest request = createSOAPRequest("Logoff", null);
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            reader.getLocalName();
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Creates a new shared model.
     *
     * @param model
     *            Name of the model to be added.
     * @param parent
     *            Path to the folder in which the model is to be stored.
     * @param definition
     *            Model content to be stored.
     * @param properties
     *            An array of Property items, each of which specifies a property to be set on the new model.
     * @return Warnings pertaining to the model definition.
     */
    @Override
    public Warning[] createModel(final String model, final String parent, final byte[] definition,
            final Property[] properties) throws TransportException, SOAPFault {
        // Model, Parent and Definition are written before the optional Properties wrapper. The
        // returned Warning array is null if no Warnings element arrives.
        try {
            SOAPRequest request = createSOAPRequest("CreateModel", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                    XMLStreamWriterHelper.toXML(writer, "Parent", parent);
                    XMLStreamWriterHelper.toXML(writer, "Definition", definition);
                    if (properties != null && properties.length > 0) {
                        writer.writeStartElement("Properties");
                        for (int i = 0; i < properties.length; i++) {
                            if (properties[i] != null) {
                                properties[i].toXML(writer, "Property");
                            }
                        }
                        writer.writeEndElement();
                    }
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Warnings")) {
                                ArrayList<Warning> array = new ArrayList<Warning>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Warning item = new Warning();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new Warning[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (Warning[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Gets the definition of an existing model.
     *
     * @param model
     *            Path to the model to be returned.
     * @return The model definition.
     */
    @Override
    public byte[] getModelDefinition(final String model) throws TransportException, SOAPFault {
        // Definition text is converted with byteArrayFromXML, and null is returned if no
        // Definition element appears.
        try {
            SOAPRequest request = createSOAPRequest("GetModelDefinition", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Definition")) {
                                result.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (byte[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Updates the definition of an existing model.
     *
     * @param model
     *            Path to the model to be updated.
     * @param definition
     *            The updated definition for the model.
     * @return Warnings pertaining to the model definition.
     */
    @Override
    public Warning[] setModelDefinition(final String model, final byte[] definition) throws TransportException,
            SOAPFault {
        // Writes Model then Definition and reads the same Warnings shape as createModel.
        try {
            SOAPRequest request = createSOAPRequest("SetModelDefinition", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                    XMLStreamWriterHelper.toXML(writer, "Definition", definition);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("Warnings")) {
                                ArrayList<Warning> array = new ArrayList<Warning>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        Warning item = new Warning();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new Warning[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (Warning[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }

    /**
     * Returns the perspectives of a model.
     *
     * @param model
     *            Path to the model for which perspectives are returned.
     * @return The catalog items of the model's perspectives.
     */
    @Override
    public ModelCatalogItem[] listModelPerspectives(final String model) throws TransportException, SOAPFault {
        // Returns ModelCatalogItem objects from ModelCatalogItems, or null if that element is
        // missing.
        try {
            SOAPRequest request = createSOAPRequest("ListModelPerspectives", new SOAPRequestStreamWriter() {
                @Override
                public void writeSOAPRequest(XMLStreamWriter writer, OutputStream requestContent)
                        throws XMLStreamException, IOException {
                    XMLStreamWriterHelper.toXML(writer, "Model", model);
                }
            });
            final ObjectHolder result = new ObjectHolder();
            executeSOAPRequest(request, new SOAPResponseStreamReader() {
                @Override
                public void readSOAPResponse(XMLStreamReader reader, InputStream responseContent)
                        throws XMLStreamException, IOException {
                    int eventType;
                    do {
                        eventType = reader.next();
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (reader.getLocalName().equalsIgnoreCase("ModelCatalogItems")) {
                                ArrayList<ModelCatalogItem> array = new ArrayList<ModelCatalogItem>();
                                int elementEventType;
                                do {
                                    elementEventType = reader.nextTag();
                                    if (elementEventType == XMLStreamConstants.START_ELEMENT) {
                                        ModelCatalogItem item = new ModelCatalogItem();
                                        item.fromXML(reader);
                                        array.add(item);
                                    }
                                } while (elementEventType != XMLStreamConstants.END_ELEMENT);
                                result.value = array.toArray(new ModelCatalogItem[0]);
                            }
                        }
                    } while (eventType != XMLStreamConstants.END_ELEMENT);
                }
            });
            return (ModelCatalogItem[])result.value;
        } catch (final Throwable e) {
            throw rethrow$(e);
        }

    }



	/**
	 * Writes Model and Perspective and returns the bytes from Definition, or null. The reader uses
	 * an endless loop with explicit breaks instead of a while condition.
	 */
	public byte[] getUserModel(final String model, final String perspective) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("GetUserModel", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					// The trailing $NON-NLS-1$ markers only tell string-externalisation tooling to
					// leave the literal alone and have no effect at run time.
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Perspective", perspective); //$NON-NLS-1$
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						// code is declared inside the loop body, so the exit test has to be a
						// break at the end of the body; the loop still stops at the first
						// END_ELEMENT from next().
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							if (reader.getLocalName().equalsIgnoreCase("Definition")) { //$NON-NLS-1$
								result.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
							}
						}
						// Checked after the START_ELEMENT branch, which cannot fire on the same
						// event, so the order of the two ifs does not matter.
						if (code == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (byte[]) result.value;
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model, ModelItemID and Recursive and returns ModelItem objects from ModelItems, or
	 * null.
	 */
	public ModelItem[] listModelItemChildren(final String model, final String modelItemID, final boolean recursive) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("ListModelItemChildren", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Recursive", recursive); //$NON-NLS-1$
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							if (reader.getLocalName().equalsIgnoreCase("ModelItems")) { //$NON-NLS-1$
								java.util.ArrayList items = new java.util.ArrayList();
								do {
									// The inner break fires on the ModelItems end tag. c is local
									// to each turn, so code stays START_ELEMENT and the outer loop
									// continues.
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										ModelItem val = new ModelItem();
										val.fromXML(reader);
										items.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								result.value = (ModelItem[]) items.toArray(new ModelItem[0]);
							}
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (ModelItem[]) result.value;
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model and ModelItemID and returns the strings under Permissions converted by
	 * stringFromXML, or null.
	 */
	public String[] getModelItemPermissions(final String model, final String modelItemID) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("GetModelItemPermissions", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							if (reader.getLocalName().equalsIgnoreCase("Permissions")) { //$NON-NLS-1$
								java.util.ArrayList permissions = new java.util.ArrayList();
								do {
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										reader.getLocalName();
										String val = null;
										val = XMLStreamReaderHelper.stringFromXML(reader.getElementText());
										permissions.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								result.value = (String[]) permissions.toArray(new String[0]);
							}
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (String[]) result.value;
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Fills policies from Policies and inheritParent from InheritParent, each only when its
	 * element arrives.
	 */
	public void getModelItemPolicies(final String model, final String modelItemID, final ArrayOfPolicyHolder policies, final BooleanHolder inheritParent) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("GetModelItemPolicies", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
				}
			});
			
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							String localName = reader.getLocalName();
							if (localName.equalsIgnoreCase("Policies")) { //$NON-NLS-1$
								java.util.ArrayList policyList = new java.util.ArrayList();
								do {
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										Policy val = new Policy();
										val.fromXML(reader);
										policyList.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								policies.value = (Policy[])policyList.toArray(new Policy[0]);
							} else if (localName.equalsIgnoreCase("InheritParent")) { //$NON-NLS-1$
								boolean val;
								val = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
								inheritParent.value = val;
							}
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model, ModelItemID and the optional Policies wrapper. The unbraced for covers only
	 * the null check and its write, so writeEndElement runs once after the loop.
	 */
	public void setModelItemPolicies(final String model, final String modelItemID, final Policy[] policies) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("SetModelItemPolicies", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
					if (policies != null && policies.length > 0) {
						writer.writeStartElement("Policies");
						for (int i = 0; i < policies.length; ++i)
							if (policies[i] != null)
								policies[i].toXML(writer, "Policy");
						writer.writeEndElement();
					}
				}
			});
			
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							reader.getLocalName();
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model and ModelItemID and reads nothing back.
	 */
	public void inheritModelItemParentSecurity(final String model, final String modelItemID) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("InheritModelItemParentSecurity", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
				}
			});
			
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							reader.getLocalName();
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model only and reads nothing back.
	 */
	public void removeAllModelItemPolicies(final String model) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("RemoveAllModelItemPolicies", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
				}
			});
			
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							reader.getLocalName();
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model, ModelItemID and the optional Reports wrapper of ModelDrillthroughReport
	 * elements. As in setModelItemPolicies, the unbraced for covers only the null check and its
	 * write.
	 */
	public void setModelDrillthroughReports(final String model, final String modelItemID, final ModelDrillthroughReport[] reports) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("SetModelDrillthroughReports", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
					if (reports != null && reports.length > 0) {
						writer.writeStartElement("Reports");
						for (int i = 0; i < reports.length; ++i)
							if (reports[i] != null)
								reports[i].toXML(writer, "ModelDrillthroughReport"); //$NON-NLS-1$
						writer.writeEndElement();
					}
				}
			});
			
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							reader.getLocalName();
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model and ModelItemID and returns ModelDrillthroughReport objects from Reports, or
	 * null.
	 */
	public ModelDrillthroughReport[] listModelDrillthroughReports(final String model, final String modelItemID) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("ListModelDrillthroughReports", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							if (reader.getLocalName().equalsIgnoreCase("Reports")) { //$NON-NLS-1$
								java.util.ArrayList reportList = new java.util.ArrayList();
								do {
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										ModelDrillthroughReport val = new ModelDrillthroughReport();
										val.fromXML(reader);
										reportList.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								result.value = (ModelDrillthroughReport[]) reportList.toArray(new ModelDrillthroughReport[0]);
							}
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (ModelDrillthroughReport[]) result.value;
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes DataSource, Model, Parent and optional Properties in that order and returns the
	 * Warning array under Warnings, or null.
	 */
	public Warning[] generateModel(final String dataSource, final String model, final String parent, final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("GenerateModel", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Parent", parent); //$NON-NLS-1$
					if (properties != null && properties.length > 0) {
						writer.writeStartElement("Properties");
						for (int i = 0; i < properties.length; ++i)
							if (properties[i] != null)
								properties[i].toXML(writer, "Property");
						writer.writeEndElement();
					}
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							if (reader.getLocalName().equalsIgnoreCase("Warnings")) { //$NON-NLS-1$
								java.util.ArrayList warnings = new java.util.ArrayList();
								do {
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										Warning val = new Warning();
										val.fromXML(reader);
										warnings.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								result.value = (Warning[]) warnings.toArray(new Warning[0]);
							}
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (Warning[]) result.value;
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	/**
	 * Writes Model only and reads Warnings in the same way as generateModel.
	 */
	public Warning[] regenerateModel(final String model) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("RegenerateModel", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							if (reader.getLocalName().equalsIgnoreCase("Warnings")) { //$NON-NLS-1$
								java.util.ArrayList warnings = new java.util.ArrayList();
								do {
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										Warning val = new Warning();
										val.fromXML(reader);
										warnings.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								result.value = (Warning[]) warnings.toArray(new Warning[0]);
							}
						}
						if (code == XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (Warning[]) result.value;
			
		} catch (Throwable e) {
			throw rethrow$(e);
		}
	}

	// Rethrows any throwable unchanged without the compiler requiring it to be declared.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is erased to Throwable, so it never fails at run time and the original
		// object is thrown. T is inferred as an unchecked type at each call, which is why callers
		// need not declare it.
		throw (T) thrown;
	}
}
