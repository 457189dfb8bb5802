package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.holders.ArrayOfPolicyHolder;
import com.elrotix.soap.client.SOAPRequest;
import com.elrotix.soap.client.SOAPRequestStreamWriter;
import com.elrotix.soap.client.SOAPResponseStreamReader;
import com.elrotix.soap.client.Stub12;
import com.elrotix.soap.exceptions.SOAPFault;
import com.elrotix.soap.exceptions.TransportException;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.InputStream;
import java.io.OutputStream;
import javax.xml.rpc.holders.BooleanHolder;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamWriter;

// SOAP 1.2 client operations for the reporting service's model management calls.
// Each operation builds its request, reads its response, and rethrows failures unchanged.
public class ReportingService2005Soap12Stub extends Stub12 implements ReportingService2005Soap {

	/**
	 * Returns the decoded Definition bytes, or null when the response has no Definition element.
	 */
	public byte[] getUserModel(final String model, final String perspective) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("GetUserModel", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Perspective", perspective); //$NON-NLS-1$
				}
			});
			
			final ObjectHolder result = new ObjectHolder();
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					// The scan stops at the first end tag that next() returns. getElementText
					// leaves the reader on Definition's own end tag, so that tag is never returned
					// here, and the loop ends at the end tag after it.
					do {
						int code = reader.next();
						if (code == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
							// Elements are matched by local name, ignoring case, so the namespace
							// is not checked.
							if (reader.getLocalName().equalsIgnoreCase("Definition")) { //$NON-NLS-1$
								result.value = XMLStreamReaderHelper.byteArrayFromXML(reader.getElementText());
							}
						}
						if (code == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
					} while (true);
				}
			});
			
			return (byte[]) result.value;
			
		} catch (Throwable e) {
			// rethrow$ never returns normally. Writing throw here only tells the compiler this
			// path ends, so no return is needed after the catch.
			throw rethrow$(e);
		}
	}

	/**
	 * Returns null when the response lacks ModelItems, and a zero-length array when ModelItems has
	 * no children.
	 */
	public ModelItem[] listModelItemChildren(final String model, final String modelItemID, final boolean recursive) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("ListModelItemChildren", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
					// Recursive is always sent, because a primitive boolean cannot be left out.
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
								// nextTag skips whitespace between children, and this loop ends at
								// the first end tag it meets. That end tag is ModelItems' own only
								// if each fromXML call leaves the reader on its child's end tag;
								// anything else ends the list early.
								do {
									int c = reader.nextTag();
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										ModelItem val = new ModelItem();
										val.fromXML(reader);
										items.add(val);
									}
									if (c == javax.xml.stream.XMLStreamConstants.END_ELEMENT) break;
								} while (true);
								// An empty ModelItems element gives a zero-length array, not null.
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
	 * Returns null when Permissions is missing, and a zero-length array when it is empty.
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
									// Every child contributes its text, whatever the child element
									// is named.
									if (c == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
										reader.getLocalName();
										String val = null;
										// getElementText leaves the reader on the child's end tag,
										// so the next nextTag moves to the following child or to
										// Permissions' end tag.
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
	 * Results come back only through the caller's holders. A holder whose element is missing from
	 * the response keeps whatever value it had before. A holder must be non-null whenever its
	 * element is present.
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
								// This replaces the holder's array outright. An empty Policies
								// element gives a zero-length array.
								policies.value = (Policy[])policyList.toArray(new Policy[0]);
							} else if (localName.equalsIgnoreCase("InheritParent")) { //$NON-NLS-1$
								boolean val;
								// A later InheritParent element would overwrite this value.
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

	public void setModelItemPolicies(final String model, final String modelItemID, final Policy[] policies) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("SetModelItemPolicies", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
					// A null array and an empty array both leave out Policies, so they send the
					// same request. Null entries are skipped, so an array holding only nulls sends
					// an empty Policies element.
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
					// No value is read from this response. The loop only drains the body up to the
					// first end tag.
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
					// As in setModelItemPolicies, the body is drained up to the first end tag and
					// nothing is read.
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

	public void removeAllModelItemPolicies(final String model) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("RemoveAllModelItemPolicies", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
				}
			});
			
			executeSOAPRequest(req, new SOAPResponseStreamReader() {
				public void readSOAPResponse(javax.xml.stream.XMLStreamReader reader, InputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					// As in setModelItemPolicies, the body is drained up to the first end tag and
					// nothing is read.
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

	public void setModelDrillthroughReports(final String model, final String modelItemID, final ModelDrillthroughReport[] reports) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("SetModelDrillthroughReports", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "ModelItemID", modelItemID); //$NON-NLS-1$
					// A null array and an empty array both send no Reports element. Null entries
					// are dropped, so an array holding only nulls sends an empty Reports element.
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
					// As in setModelItemPolicies, the body is drained up to the first end tag and
					// nothing is read.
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
	 * Returns null when Reports is absent, and a zero-length array when Reports is empty.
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
	 * Returns null when the response has no Warnings element, and a zero-length array when
	 * Warnings is empty.
	 */
	public Warning[] generateModel(final String dataSource, final String model, final String parent, final Property[] properties) throws TransportException, SOAPFault {
		try {
			SOAPRequest req = createSOAPRequest("GenerateModel", new SOAPRequestStreamWriter() {
				public void writeSOAPRequest(XMLStreamWriter writer, OutputStream buffer) throws javax.xml.stream.XMLStreamException, java.io.IOException {
					XMLStreamWriterHelper.toXML(writer, "DataSource", dataSource); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Model", model); //$NON-NLS-1$
					XMLStreamWriterHelper.toXML(writer, "Parent", parent); //$NON-NLS-1$
					// A null array and an empty array both leave out Properties. Null entries are
					// skipped, so an array holding only nulls sends an empty Properties element.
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
	 * Parses Warnings the same way as generateModel: null when the element is absent, a
	 * zero-length array when it is empty.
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
		// The cast to T is unchecked and erased, so it never throws ClassCastException. Checked
		// exceptions such as SOAPFault and TransportException, and any other throwable, pass
		// through unwrapped.
		throw (T) thrown;
	}
}
