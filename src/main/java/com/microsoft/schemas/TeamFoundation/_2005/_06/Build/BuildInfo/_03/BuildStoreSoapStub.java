/*
 * Client proxy for a SOAP service that records builds and their change sets, work items, test
 * results, code coverage, steps and logs. Each public method sends one named operation and turns
 * the reply into Java values. Every method takes the same two steps through the inherited Stub11
 * helpers. First, createSOAPRequest receives the operation name and an anonymous
 * SOAPRequestStreamWriter that writes each argument as a child element. Then executeSOAPRequest
 * runs that request with an anonymous SOAPResponseStreamReader that pulls StAX events from the
 * reply. Results pass from the reader callback back to the method through an ObjectHolder created
 * for each call, and the class declares no fields of its own.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildInfo._03;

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
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ObjectHolder;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.httpclient.HttpClient;

/**
 * Implements BuildStoreSoap on top of Stub11. It has no instance fields, so all per-call data
 * lives in method locals and in the anonymous callbacks that capture them.
 */
public class BuildStoreSoapStub extends Stub11 implements BuildStoreSoap {
   /**
    * Passes only the endpoint URL and the service QName to Stub11; no HttpClient is supplied by
    * this constructor.
    */
   public BuildStoreSoapStub(URL url, QName name) {
      super(url, name);
   }

   /**
    * Passes a caller-supplied Apache Commons HttpClient to Stub11 together with the endpoint URL
    * and QName.
    */
   public BuildStoreSoapStub(HttpClient httpClient, URL url, QName name) {
      super(httpClient, url, name);
   }

   /**
    * Sends GetBuildUri with the project and build number and returns the text of the
    * GetBuildUriResult element. If that element does not appear before the first end tag of the
    * reply, the holder stays empty and null is returned.
    */
   public String getBuildUri(final String teamProject, final String buildNumber) throws TransportException, SOAPFault {
      // The anonymous writer captures the final parameters and emits one child element per
      // argument: teamProject first, then buildNumber.
      SOAPRequest request = this.createSOAPRequest("GetBuildUri", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "teamProject", teamProject);
            XMLStreamWriterHelper.toXML(writer, "buildNumber", buildNumber);
         }
      });
      // An anonymous class cannot assign a local variable of the enclosing method. The reader
      // therefore stores its result in this mutable holder, and the method reads the holder after
      // executeSOAPRequest returns.
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            // Event codes follow XMLStreamConstants: 1 is START_ELEMENT and 2 is END_ELEMENT. The
            // loop stops at the first END_ELEMENT that next() returns, so any element it matches
            // must be consumed whole first. Here getElementText reads the result's text and leaves
            // the reader on the result's end tag, so the next event is the enclosing element's
            // end.
            do {
               next = reader.next();
               // The match compares only the local name, ignoring case and namespace, so a result
               // element in any namespace and any letter case is accepted.
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetBuildUriResult")) {
                  _ret.value = reader.getElementText();
               }
            } while(next != 2);

         }
      });
      // The reader can only ever store a String or nothing in the holder, so this cast yields
      // either the text or null.
      return (String)_ret.value;
   }

   /**
    * Returns one BuildData per child of GetListOfBuildsResult, in document order. An empty result
    * element yields a zero-length array, while a missing one yields null.
    */
   public BuildData[] getListOfBuilds(final String teamProject, final String buildType) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetListOfBuilds", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "teamProject", teamProject);
            XMLStreamWriterHelper.toXML(writer, "buildType", buildType);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetListOfBuildsResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  // nextTag skips whitespace and comments, returns only START_ELEMENT or
                  // END_ELEMENT, and throws XMLStreamException on other text. Each start tag is
                  // treated as a child and handed to fromXML. The loop ends at the first end tag
                  // nextTag returns; that is the result's own end tag only if fromXML leaves the
                  // reader on each child's end tag. Example: a result with three children gives
                  // three objects, and then the closing tag stops the loop.
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        // Child element names are not checked, so any start tag directly under the
                        // result becomes a BuildData.
                        BuildData obj = new BuildData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  // toArray with a zero-length typed array returns a BuildData[] sized to the
                  // list, so the cast always matches the array's runtime type.
                  _ret.value = (BuildData[])arr.toArray(new BuildData[0]);
               }
            } while(next != 2);

         }
      });
      return (BuildData[])_ret.value;
   }

   /**
    * Fetches a single BuildData for a build URI. fromXML is called while the reader sits on the
    * GetBuildDetailsResult start tag, and null is returned when that element never appears.
    */
   public BuildData getBuildDetails(final String buildUri) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetBuildDetails", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetBuildDetailsResult")) {
                  // For the outer loop to end at the wrapper's end tag rather than inside the
                  // result, fromXML must leave the reader on the result's closing tag. Otherwise a
                  // nested end tag would stop the loop early.
                  BuildData obj = new BuildData();
                  obj.fromXML(reader);
                  _ret.value = obj;
               }
            } while(next != 2);

         }
      });
      return (BuildData)_ret.value;
   }

   /**
    * The operation takes no arguments, so null is passed where the request writer would go. The
    * result element is read as a list of plain strings.
    */
   public String[] getBuildQualities() throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetBuildQualities", (SOAPRequestStreamWriter)null);
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetBuildQualitiesResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        // The child's local name is fetched and then discarded; a child element of
                        // any name is accepted.
                        reader.getLocalName();
                        // getElementText returns the child's text and leaves the reader on the
                        // child's end tag, which lets the next nextTag move to the following
                        // sibling or to the result's end tag. A child that contains nested
                        // elements would make getElementText throw.
                        arr.add(XMLStreamReaderHelper.stringFromXML(reader.getElementText()));
                     }
                  } while(next1 != 2);

                  // Example: two children inside the result give a two-element array, each entry
                  // being that child's text passed through stringFromXML. An empty result gives a
                  // zero-length array rather than null.
                  _ret.value = (String[])arr.toArray(new String[0]);
               }
            } while(next != 2);

         }
      });
      return (String[])_ret.value;
   }

   /**
    * Uses the same nested list loop as getListOfBuilds and produces one PlatformFlavorData per
    * child of the result element for a single build URI.
    */
   public PlatformFlavorData[] getPlatformFlavorsForBuild(final String buildUri) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetPlatformFlavorsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetPlatformFlavorsForBuildResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        PlatformFlavorData obj = new PlatformFlavorData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (PlatformFlavorData[])arr.toArray(new PlatformFlavorData[0]);
               }
            } while(next != 2);

         }
      });
      return (PlatformFlavorData[])_ret.value;
   }

   /**
    * Same list pattern, parsing each child of GetChangeSetsForBuildResult with
    * ChangeSetData.fromXML. The return is null if the result element is absent.
    */
   public ChangeSetData[] getChangeSetsForBuild(final String buildUri) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetChangeSetsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetChangeSetsForBuildResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        ChangeSetData obj = new ChangeSetData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (ChangeSetData[])arr.toArray(new ChangeSetData[0]);
               }
            } while(next != 2);

         }
      });
      return (ChangeSetData[])_ret.value;
   }

   /**
    * Same list pattern for work items. The WorkItemData parsing is shared with
    * getOpenedWorkItemsForBuild, and the two methods differ only in the operation name and the
    * result element name.
    */
   public WorkItemData[] getWorkItemsForBuild(final String buildUri) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetWorkItemsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetWorkItemsForBuildResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        WorkItemData obj = new WorkItemData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (WorkItemData[])arr.toArray(new WorkItemData[0]);
               }
            } while(next != 2);

         }
      });
      return (WorkItemData[])_ret.value;
   }

   /**
    * Identical to getWorkItemsForBuild apart from the operation name and the
    * GetOpenedWorkItemsForBuildResult element it waits for.
    */
   public WorkItemData[] getOpenedWorkItemsForBuild(final String buildUri) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetOpenedWorkItemsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetOpenedWorkItemsForBuildResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        WorkItemData obj = new WorkItemData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (WorkItemData[])arr.toArray(new WorkItemData[0]);
               }
            } while(next != 2);

         }
      });
      return (WorkItemData[])_ret.value;
   }

   /**
    * Sends buildUri, platform and flavor as three child elements and collects TestResultData
    * children of the result. The code coverage and compilation summary queries build their
    * requests the same way.
    */
   public TestResultData[] getTestResultsForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetTestResultsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "platform", platform);
            XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetTestResultsForBuildResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        TestResultData obj = new TestResultData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (TestResultData[])arr.toArray(new TestResultData[0]);
               }
            } while(next != 2);

         }
      });
      return (TestResultData[])_ret.value;
   }

   /**
    * Uses the same three-argument request as getTestResultsForBuild. Each result child becomes a
    * CodeCoverageData, and an empty result gives a zero-length array.
    */
   public CodeCoverageData[] getCodeCoverageForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetCodeCoverageForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "platform", platform);
            XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetCodeCoverageForBuildResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        CodeCoverageData obj = new CodeCoverageData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (CodeCoverageData[])arr.toArray(new CodeCoverageData[0]);
               }
            } while(next != 2);

         }
      });
      return (CodeCoverageData[])_ret.value;
   }

   /**
    * Single-object reply: fromXML fills the CodeCoverageStatus starting at the result start tag,
    * and null is returned when that element is absent.
    */
   public CodeCoverageStatus getCodeCoverageStatusForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetCodeCoverageStatusForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "platform", platform);
            XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetCodeCoverageStatusForBuildResult")) {
                  CodeCoverageStatus obj = new CodeCoverageStatus();
                  obj.fromXML(reader);
                  _ret.value = obj;
               }
            } while(next != 2);

         }
      });
      return (CodeCoverageStatus)_ret.value;
   }

   /**
    * Void operation: the reply is only read through to the end, and nothing from it reaches the
    * caller.
    */
   public void updateBuildQuality(final String buildUri, final String buildQuality) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildQuality", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "buildQuality", buildQuality);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            // This loop stores nothing and stops at the first end tag next() returns. For an empty
            // response wrapper that is the wrapper's own end tag; if the wrapper held a child
            // element with text, the loop would stop at that child's end tag instead. The value
            // from getLocalName is discarded.
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Returns the BuildStepData list for a build, using the same nested nextTag loop as the other
    * list queries.
    */
   public BuildStepData[] getBuildSteps(final String buildUri) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetBuildSteps", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetBuildStepsResult")) {
                  ArrayList arr = new ArrayList();

                  int next1;
                  do {
                     next1 = reader.nextTag();
                     if (next1 == 1) {
                        BuildStepData obj = new BuildStepData();
                        obj.fromXML(reader);
                        arr.add(obj);
                     }
                  } while(next1 != 2);

                  _ret.value = (BuildStepData[])arr.toArray(new BuildStepData[0]);
               }
            } while(next != 2);

         }
      });
      return (BuildStepData[])_ret.value;
   }

   /**
    * Registers a build under a team project and returns the text of AddBuildResult, or null if
    * that element does not appear before the first end tag.
    */
   public String addBuild(final String teamProject, final BuildData buildData) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "teamProject", teamProject);
            // A null buildData writes no element at all rather than an empty one, so the request
            // then carries only teamProject.
            if (buildData != null) {
               buildData.toXML(writer, "buildData");
            }

         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("AddBuildResult")) {
                  _ret.value = reader.getElementText();
               }
            } while(next != 2);

         }
      });
      return (String)_ret.value;
   }

   /**
    * Sends a build URI plus a wrapped list of change sets; the reply is read through to its first
    * end tag and discarded.
    */
   public void addChangeSetsForBuild(final String buildUri, final ChangeSetData[] changesets) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddChangeSetsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            // A null or empty array writes no changesets wrapper, so the service sees the same
            // request body for an empty list as for a missing one.
            if (changesets != null && changesets.length > 0) {
               writer.writeStartElement("changesets");
               ChangeSetData[] source = changesets;
               int length = changesets.length;

               // Null entries are skipped, so the wrapper can hold fewer children than the array
               // has slots: {a, null, b} writes two ChangeSetData elements. An array containing
               // only nulls still writes an empty changesets wrapper, because the length check
               // above passed.
               for(int i = 0; i < length; ++i) {
                  if (source[i] != null) {
                     source[i].toXML(writer, "ChangeSetData");
                  }
               }

               // Closes the changesets wrapper. It must pair with the writeStartElement above, or
               // anything written after it would be nested inside the wrapper.
               writer.writeEndElement();
            }

         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Writes buildUri and then, when the array is non-empty, a workItems wrapper with one
    * WorkItemData element per non-null entry. The body matches addWorkItemsForBuild, and only the
    * operation name differs.
    */
   public void addOpenedWorkItemsForBuild(final String buildUri, final WorkItemData[] workItems) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddOpenedWorkItemsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            // Same null and empty handling as addChangeSetsForBuild: no wrapper for null or length
            // 0, and null entries skipped inside the wrapper.
            if (workItems != null && workItems.length > 0) {
               writer.writeStartElement("workItems");
               WorkItemData[] source = workItems;
               int length = workItems.length;

               for(int i = 0; i < length; ++i) {
                  if (source[i] != null) {
                     source[i].toXML(writer, "WorkItemData");
                  }
               }

               writer.writeEndElement();
            }

         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Sends the same request body as addOpenedWorkItemsForBuild under the AddWorkItemsForBuild
    * operation; the reply is read through and discarded.
    */
   public void addWorkItemsForBuild(final String buildUri, final WorkItemData[] workItems) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddWorkItemsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            if (workItems != null && workItems.length > 0) {
               writer.writeStartElement("workItems");
               WorkItemData[] source = workItems;
               int length = workItems.length;

               for(int i = 0; i < length; ++i) {
                  if (source[i] != null) {
                     source[i].toXML(writer, "WorkItemData");
                  }
               }

               writer.writeEndElement();
            }

         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Sends three string parameters in the order buildUri, buildNumber, dropLocation. Any reply
    * content before the first end tag is ignored.
    */
   public void updateBuildNumberAndDropLocation(final String buildUri, final String buildNumber, final String dropLocation) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildNumberAndDropLocation", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "buildNumber", buildNumber);
            XMLStreamWriterHelper.toXML(writer, "dropLocation", dropLocation);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * A primitive boolean has no null case, so isGoodBuild is passed to its own toXML overload on
    * every call.
    */
   public void updateBuildFlag(final String buildUri, final boolean isGoodBuild) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildFlag", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "isGoodBuild", isGoodBuild);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Sets the log location for a build. The method returns nothing, so a caller learns of a
    * failure only through the declared exceptions.
    */
   public void updateBuildLogLocation(final String buildUri, final String logLocation) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildLogLocation", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "logLocation", logLocation);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * finishTime is written through the Calendar overload of XMLStreamWriterHelper.toXML, which
    * decides how the value is formatted.
    */
   public void updateBuildFinishTime(final String buildUri, final Calendar finishTime) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildFinishTime", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "finishTime", finishTime);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Build status travels as a plain string here, whereas updateBuildStep sends its status through
    * enumToXML.
    */
   public void updateBuildStatus(final String buildUri, final String buildStatus) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildStatus", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "buildStatus", buildStatus);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * As in addBuild, a null project leaves out the project element entirely, so the body holds
    * only buildUri.
    */
   public void addProjectDetailsForBuild(final String buildUri, final ProjectData project) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddProjectDetailsForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            if (project != null) {
               project.toXML(writer, "project");
            }

         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Creates a build step and returns the id read from the reply. Unlike the other queries, the
    * reader looks for an element named buildStepId instead of a ...Result element, and that
    * element must appear before the first end tag in the reply.
    */
   public long addBuildStep(final String buildUri, final String buildStepName, final String stepMessage, final Calendar startTime, final long parentBuildStepId) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddBuildStep", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "buildStepName", buildStepName);
            XMLStreamWriterHelper.toXML(writer, "stepMessage", stepMessage);
            XMLStreamWriterHelper.toXML(writer, "startTime", startTime);
            // parentBuildStepId is a primitive long, so it has no null case and is passed on every
            // call; the code attaches no special meaning to any value.
            XMLStreamWriterHelper.toXML(writer, "parentBuildStepId", parentBuildStepId);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("buildStepId")) {
                  // The text is parsed by longFromXML and boxed into a Long so that it can be
                  // stored in the ObjectHolder.
                  _ret.value = new Long(XMLStreamReaderHelper.longFromXML(reader.getElementText()));
               }
            } while(next != 2);

         }
      });
      // If no buildStepId element was read, the holder is still null and unboxing here throws
      // NullPointerException. This method therefore never returns a default id.
      return ((Long)_ret.value).longValue();
   }

   /**
    * Updates a step identified by buildStepId, sending five parameters in the order written.
    * status goes through enumToXML because it is a BuildStepStatus rather than a string.
    */
   public void updateBuildStep(final String buildUri, final String buildStepName, final Calendar finishTime, final BuildStepStatus status, final long buildStepId) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("UpdateBuildStep", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "buildStepName", buildStepName);
            XMLStreamWriterHelper.toXML(writer, "finishTime", finishTime);
            XMLStreamWriterHelper.enumToXML(writer, "status", status);
            XMLStreamWriterHelper.toXML(writer, "buildStepId", buildStepId);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }

   /**
    * Returns one CompilationSummaryData for the build, platform and flavor, filled by fromXML from
    * the result element, or null when that element is not found.
    */
   public CompilationSummaryData getCompilationSummaryForBuild(final String buildUri, final String platform, final String flavor) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("GetCompilationSummaryForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "platform", platform);
            XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
         }
      });
      final ObjectHolder _ret = new ObjectHolder();
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1 && reader.getLocalName().equalsIgnoreCase("GetCompilationSummaryForBuildResult")) {
                  CompilationSummaryData obj = new CompilationSummaryData();
                  obj.fromXML(reader);
                  _ret.value = obj;
               }
            } while(next != 2);

         }
      });
      return (CompilationSummaryData)_ret.value;
   }

   /**
    * Sends four strings: the buildUri, platform and flavor used by the per-platform queries, plus
    * logFileName. The reply is read through without storing anything.
    */
   public void addPlatformFlavorLogForBuild(final String buildUri, final String platform, final String flavor, final String logFileName) throws TransportException, SOAPFault {
      SOAPRequest request = this.createSOAPRequest("AddPlatformFlavorLogForBuild", new SOAPRequestStreamWriter() {
         public void writeSOAPRequest(XMLStreamWriter writer, OutputStream os) throws XMLStreamException, IOException {
            XMLStreamWriterHelper.toXML(writer, "buildUri", buildUri);
            XMLStreamWriterHelper.toXML(writer, "platform", platform);
            XMLStreamWriterHelper.toXML(writer, "flavor", flavor);
            XMLStreamWriterHelper.toXML(writer, "logFileName", logFileName);
         }
      });
      this.executeSOAPRequest(request, new SOAPResponseStreamReader() {
         public void readSOAPResponse(XMLStreamReader reader, InputStream is) throws XMLStreamException, IOException {
            int next;
            do {
               next = reader.next();
               if (next == 1) {
                  reader.getLocalName();
               }
            } while(next != 2);

         }
      });
   }
}
