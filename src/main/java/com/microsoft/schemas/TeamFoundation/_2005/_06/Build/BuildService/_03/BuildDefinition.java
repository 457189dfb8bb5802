/*
 * Serializable data object for one build definition exchanged with the build service, together
 * with its XML mapping. toXML writes it as an element typed BuildDefinition and lets the
 * workspace, retention policies and schedules write themselves. fromXML mirrors this with a
 * streaming reader, handing nested elements to their own fromXML and skipping unknown children
 * whole. equals and hashCode cover every field, including those the base class compares. Both use
 * per-instance flags to stop endless recursion through objects that refer back, and both are
 * synchronized because those flags are shared state.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A build definition: its default agent, continuous-integration trigger, workspace template,
 * retention policies and schedules. FullPath and Uri come from BuildGroupItem.
 */
public class BuildDefinition
  extends BuildGroupItem
  implements Serializable {
  /**
   * Travels as the DefaultBuildAgentUri attribute.
   */
  private String defaultBuildAgentUri;
  /**
   * Written with enumToXMLAttribute and parsed back with ContinuousIntegrationType.fromValue.
   */
  private ContinuousIntegrationType continuousIntegrationType;
  private WorkspaceTemplate workspace;
  /**
   * The setters store and the getters return the caller's arrays as they are, so later edits to an
   * array show through in this object.
   */
  private RetentionPolicy[] retentionPolicies;
  private Schedule[] schedules;

  /**
   * Leaves every field null, ready for fromXML to fill in.
   */
  public BuildDefinition() {
  }

  public BuildDefinition(String fullPath, String uri, String defaultBuildAgentUri,
      ContinuousIntegrationType continuousIntegrationType, WorkspaceTemplate workspace,
      RetentionPolicy[] retentionPolicies, Schedule[] schedules) {
    // Hands fullPath and uri to BuildGroupItem; toXML reads them back through getFullPath and
    // getUri.
    super(fullPath, uri);
    this.defaultBuildAgentUri = defaultBuildAgentUri;
    this.continuousIntegrationType = continuousIntegrationType;
    this.workspace = workspace;
    this.retentionPolicies = retentionPolicies;
    this.schedules = schedules;
  }

  public String getDefaultBuildAgentUri() {
    return defaultBuildAgentUri;
  }

  public void setDefaultBuildAgentUri(String defaultBuildAgentUri) {
    this.defaultBuildAgentUri = defaultBuildAgentUri;
  }

  public ContinuousIntegrationType getContinuousIntegrationType() {
    return continuousIntegrationType;
  }

  public void setContinuousIntegrationType(ContinuousIntegrationType continuousIntegrationType) {
    this.continuousIntegrationType = continuousIntegrationType;
  }

  public WorkspaceTemplate getWorkspace() {
    return workspace;
  }

  public void setWorkspace(WorkspaceTemplate workspace) {
    this.workspace = workspace;
  }

  public RetentionPolicy[] getRetentionPolicies() {
    return retentionPolicies;
  }

  public void setRetentionPolicies(RetentionPolicy[] retentionPolicies) {
    this.retentionPolicies = retentionPolicies;
  }

  public Schedule[] getSchedules() {
    return schedules;
  }

  public void setSchedules(Schedule[] schedules) {
    this.schedules = schedules;
  }

  /**
   * Scalars go out as attributes, the workspace and the two lists as child elements. A null or
   * empty list writes no wrapper, and null items are skipped.
   */
  public void toXML(XMLStreamWriter writer, String parentElementName) throws XMLStreamException {

    // The element name comes from the caller; only the xsi:type is fixed.
    writer.writeStartElement(parentElementName);
    // Writes xsi:type so the element names this subtype rather than its base type.
    writer.writeAttribute("xsi", null, "type", "BuildDefinition");

    // All attributes must come before the first child element, because a stream writer accepts
    // attributes only while the start tag is still open.
    XMLStreamWriterHelper.toXMLAttribute(writer, "FullPath", getFullPath());
    XMLStreamWriterHelper.toXMLAttribute(writer, "Uri", getUri());
    XMLStreamWriterHelper.toXMLAttribute(writer, "DefaultBuildAgentUri", defaultBuildAgentUri);
    XMLStreamWriterHelper.enumToXMLAttribute(writer, "ContinuousIntegrationType", continuousIntegrationType);

    if (workspace != null) {
      workspace.toXML(writer, "Workspace");
    }
    if (retentionPolicies != null && retentionPolicies.length > 0) {
      writer.writeStartElement("RetentionPolicies");
      for (int i = 0; i < retentionPolicies.length; i++) {
        if (retentionPolicies[i] != null) {
          // For example, an array of two policies whose second entry is null writes one
          // RetentionPolicy inside RetentionPolicies.
          retentionPolicies[i].toXML(writer, "RetentionPolicy");
        }
      }
      writer.writeEndElement();
    }
    if (schedules != null && schedules.length > 0) {
      writer.writeStartElement("Schedules");
      for (int i = 0; i < schedules.length; i++) {
        if (schedules[i] != null) {
          schedules[i].toXML(writer, "Schedule");
        }
      }
      writer.writeEndElement();
    }

    // Closes the element opened at the top; each branch above closes whatever it opens.
    writer.writeEndElement();
  }

  /**
   * Expects the reader on this definition's start element and leaves it on the matching end tag.
   * Names match case-insensitively; absent attributes and children leave their fields unchanged.
   * Every child of a list wrapper is read as an item, whatever its name.
   */
  public void fromXML(XMLStreamReader reader) throws XMLStreamException {

    // read attributes
    int attributeCount = reader.getAttributeCount();
    // Unknown attributes, including xsi:type, whose local name is type, fall through every branch
    // and are ignored.
    for (int i = 0; i < attributeCount; i++) {
      String attributeName = reader.getAttributeLocalName(i);
      if (attributeName.equalsIgnoreCase("fullPath")) {
        setFullPath(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("uri")) {
        setUri(reader.getAttributeValue(i));
      } else if (attributeName.equalsIgnoreCase("defaultBuildAgentUri")) {
        defaultBuildAgentUri = reader.getAttributeValue(i);
      } else if (attributeName.equalsIgnoreCase("continuousIntegrationType")) {
        continuousIntegrationType = ContinuousIntegrationType.fromValue(reader.getAttributeValue(i));
      }
    }

    // read elements; each child ends on its own end tag, so the first END_ELEMENT seen here is
    // this definition's closing tag.
    int event;
    // The loop tests the event that next() returned before any child was read. A nested read that
    // leaves the reader on a child's end tag therefore does not stop the loop; only an END_ELEMENT
    // returned directly by next() does. For example, in a BuildDefinition element holding one
    // Workspace, next() gives the Workspace start tag, WorkspaceTemplate reads up to its own end
    // tag, and next() then gives the BuildDefinition end tag, which stops the loop.
    do {
      // Text and comment events match neither test and are passed over.
      event = reader.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String name = reader.getLocalName();
        if (name.equalsIgnoreCase("Workspace")) {
          // A repeated Workspace child replaces the earlier one.
          workspace = new WorkspaceTemplate();
          workspace.fromXML(reader);
        } else if (name.equalsIgnoreCase("RetentionPolicies")) {
          ArrayList list = new ArrayList();
          int tag;
          do {
            // nextTag skips whitespace and stops on the next start or end tag, and it throws if
            // non-whitespace text sits between items. After an item's fromXML leaves the reader on
            // that item's end tag, the next end tag reached here belongs to the wrapper and ends
            // the loop.
            tag = reader.nextTag();
            if (tag == XMLStreamReader.START_ELEMENT) {
              RetentionPolicy item = new RetentionPolicy();
              item.fromXML(reader);
              list.add(item);
            }
          } while (tag != XMLStreamReader.END_ELEMENT);
          // A wrapper with no items yields an empty array, not null.
          retentionPolicies = (RetentionPolicy[]) list.toArray(new RetentionPolicy[0]);
        } else if (name.equalsIgnoreCase("Schedules")) {
          ArrayList list = new ArrayList();
          int tag;
          do {
            tag = reader.nextTag();
            if (tag == XMLStreamReader.START_ELEMENT) {
              Schedule item = new Schedule();
              item.fromXML(reader);
              list.add(item);
            }
          } while (tag != XMLStreamReader.END_ELEMENT);
          schedules = (Schedule[]) list.toArray(new Schedule[0]);
        } else {
          // Skips the unknown child and everything inside it, so its end tag cannot be taken for
          // this element's end.
          XMLStreamReaderHelper.readUntilElementEnd(reader, name);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  /**
   * Guards against re-entrant comparison of the same pair, as in BuildAgent.
   */
  private Object equalsCalc = null;

  /**
   * synchronized so that two threads comparing this object cannot overwrite each other's
   * equalsCalc.
   */
  public synchronized boolean equals(Object obj) {
    // instanceof also turns a null argument into false.
    if (!(obj instanceof BuildDefinition))
      return false;
    BuildDefinition other = (BuildDefinition) obj;
    if (this == obj)
      return true;
    // On re-entry during a comparison, only the same partner counts as equal, so a cycle back to
    // this pair ends instead of recursing forever.
    if (equalsCalc != null) {
      return (equalsCalc == obj);
    }
    equalsCalc = obj;
    // Each field matches when both sides are null or equals holds. Arrays go through
    // Arrays.equals, which needs the same length and equal items in the same order.
    boolean equals = super.equals(obj)
        && ((defaultBuildAgentUri == null && other.getDefaultBuildAgentUri() == null)
            || (defaultBuildAgentUri != null && defaultBuildAgentUri.equals(other.getDefaultBuildAgentUri())))
        && ((continuousIntegrationType == null && other.getContinuousIntegrationType() == null)
            || (continuousIntegrationType != null && continuousIntegrationType.equals(other.getContinuousIntegrationType())))
        && ((workspace == null && other.getWorkspace() == null)
            || (workspace != null && workspace.equals(other.getWorkspace())))
        && ((retentionPolicies == null && other.getRetentionPolicies() == null)
            || (retentionPolicies != null && Arrays.equals(retentionPolicies, other.getRetentionPolicies())))
        && ((schedules == null && other.getSchedules() == null)
            || (schedules != null && Arrays.equals(schedules, other.getSchedules())));
    // Cleared so that the next comparison starts fresh.
    equalsCalc = null;
    return equals;
  }

  /**
   * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
   */
  private boolean hashCodeCalc = false;

  /**
   * The base hash plus the field hashes; list items are summed, so their order does not count.
   */
  public synchronized int hashCode() {
    if (hashCodeCalc) {
      return 0;
    }
    hashCodeCalc = true;
    // Starts from the base class's hash, so the inherited fields count too.
    int hashCode = super.hashCode();
    if (getDefaultBuildAgentUri() != null) {
      hashCode += getDefaultBuildAgentUri().hashCode();
    }
    if (getContinuousIntegrationType() != null) {
      hashCode += getContinuousIntegrationType().hashCode();
    }
    if (getWorkspace() != null) {
      hashCode += getWorkspace().hashCode();
    }
    // For example, schedules hashing to 5 and 7 add 12 in either order, so arrays that
    // Arrays.equals accepts always hash alike. The int sum wraps silently on overflow, which
    // hashing tolerates.
    if (getRetentionPolicies() != null) {
      for (int i = 0; i < retentionPolicies.length; i++) {
        if (retentionPolicies[i] != null) {
          hashCode += retentionPolicies[i].hashCode();
        }
      }
    }
    if (getSchedules() != null) {
      for (int i = 0; i < schedules.length; i++) {
        if (schedules[i] != null) {
          hashCode += schedules[i].hashCode();
        }
      }
    }
    // Reset so that later calls compute a real hash again.
    hashCodeCalc = false;
    return hashCode;
  }

}
