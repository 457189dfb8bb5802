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

/**
 * SOAP 1.2 client stub for the Reporting Services 2005 web service.
 */
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap {
	/**
	 * The second constructor takes a caller-supplied HttpClient. This one leaves the client to
	 * Stub12.
	 */
	public ReportingService2005Soap12Stub(URL targetEndpoint, QName serviceName) {
		super(targetEndpoint, serviceName);
	}

	public ReportingService2005Soap12Stub(HttpClient httpClient, URL targetEndpoint, QName serviceName) {
		super(httpClient, targetEndpoint, serviceName);
	}

	/**
	 * Returns null if the response has no ListSecureMethodsResult element, and an empty array if
	 * that element has no children.
	 */
	public String[] listSecureMethods() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ListSecureMethods",null);
			// The anonymous reader cannot assign to a local variable, so it hands the result out
			// through this holder.
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					// The loop stops at the first END_ELEMENT that next() returns. After a matched
					// element is consumed, event still holds START_ELEMENT, so reading goes on and
					// normally ends at the response wrapper's closing tag. An unmatched leaf
					// element placed before the result would end the loop at its own closing tag,
					// and the result would stay null.
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							// Elements are matched by local name only, so namespace prefix and
							// letter case are ignored.
							if (localName.equalsIgnoreCase("ListSecureMethodsResult")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								// nextTag skips whitespace and throws on any other text. The loop
								// ends on the wrapper's END_ELEMENT, so each item read must leave
								// the reader on that item's own end tag, as getElementText does.
								do {
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										// The returned name is discarded, so every child element
										// becomes a string whatever it is called.
										streamReader.getLocalName();
										list.add(XMLStreamReaderHelper.stringFromXML(streamReader.getElementText()));
									}
								} while (tagEvent != XMLStreamReader.END_ELEMENT);
								_ret.value = (String[])list.toArray(new String[0]);
							}
						}
					} while (event != XMLStreamReader.END_ELEMENT);
				}
			}
			);
			return (String[])_ret.value;
		}
		catch (Throwable t) {
			// Every Throwable, unchecked exceptions and errors included, goes through rethrow$,
			// and whatever it returns is thrown to the caller.
			throw rethrow$(t);
		}
	}

	/**
	 * Returns the text of the BatchID element, or null if the response has none.
	 */
	public String createBatch() throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateBatch",null);
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							if (localName.equalsIgnoreCase("BatchID")) {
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
	 * No result is read. The reader only advances to the first closing tag so the response is
	 * consumed.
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
							// The name is fetched and discarded, and no element is inspected.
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
	 * A null or empty properties array omits the Properties element entirely. Null entries are
	 * skipped, so {p, null} writes one Property and {null} writes an empty Properties element.
	 */
	public Property[] getSystemProperties(final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetSystemProperties",new SOAPRequestStreamWriter() {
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
			final ObjectHolder _ret = new ObjectHolder();
			executeSOAPRequest(request,new SOAPResponseStreamReader() {
				public void readSOAPResponse(XMLStreamReader streamReader,InputStream stream) throws XMLStreamException, IOException {
					int event;
					do {
						event = streamReader.next();
						if (event == XMLStreamReader.START_ELEMENT) {
							String localName = streamReader.getLocalName();
							// As with ListSecureMethods, the result is null if there is no Values
							// element and an empty array for an empty one.
							if (localName.equalsIgnoreCase("Values")) {
								ArrayList list = new ArrayList();
								int tagEvent;
								do {
									tagEvent = streamReader.nextTag();
									if (tagEvent == XMLStreamReader.START_ELEMENT) {
										com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property val = new Property();
										// fromXML must leave the reader on this Property's end
										// tag. Otherwise the enclosing nextTag loop would lose its
										// place in the sequence.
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
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * The properties rule matches getSystemProperties: null or empty sends no Properties element,
	 * and null entries are skipped.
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
	 * The item string goes to XMLStreamWriterHelper as given, and no check is made here.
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

	public void moveItem(final String item,final String target) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("MoveItem",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					// Child elements appear in call order, so swapping these calls swaps Item and
					// Target in the request body.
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
	 * Recursive is a primitive and is always written, whether true or false.
	 */
	public CatalogItem[] listChildren(final String item,final boolean recursive) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("ListChildren",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Item",item);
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
							// The result is null if CatalogItems is absent and an empty array if
							// it has no children. Each CatalogItem.fromXML must end on its own end
							// tag.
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
							// This shares the CatalogItems wrapper name and parsing with
							// listChildren, so a change to one parser likely belongs in both.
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
	 * Item is always written before the optional Properties element. Properties follow the same
	 * null and empty rules as getSystemProperties.
	 */
	public Property[] getProperties(final String item,final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("GetProperties",new SOAPRequestStreamWriter() {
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
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Property[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * No result is read. Properties follow the same null and empty rules as getSystemProperties.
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
	 * Returns null if no Type element is present, and otherwise whatever ItemTypeEnum.fromValue
	 * gives for its text.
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
	 * Folder and Parent are always written in that order. Properties stay optional as in
	 * getSystemProperties.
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
	 * Overwrite is always written, and the definition bytes go to the helper unchanged. Properties
	 * are optional and skip null entries.
	 */
	public Warning[] createReport(final String report,final String parent,final boolean overwrite,final byte[] definition,final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest request = createSOAPRequest("CreateReport",new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter streamWriter,OutputStream stream) throws XMLStreamException, IOException {
					XMLStreamWriterHelper.toXML(streamWriter,"Report",report);
					XMLStreamWriterHelper.toXML(streamWriter,"Parent",parent);
					XMLStreamWriterHelper.toXML(streamWriter,"Overwrite",overwrite);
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
							// The result is null if the response has no Warnings element and an
							// empty array if it has no Warning children.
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
			return (com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.Warning[])_ret.value;
		}
		catch (Throwable t) {
			throw rethrow$(t);
		}
	}

	/**
	 * Returns null if no Definition element is present, and otherwise the bytes byteArrayFromXML
	 * yields from its text.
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
								// getElementText leaves the reader on Definition's end tag, so the
								// outer loop's next read reaches the wrapper's closing tag.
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

}
