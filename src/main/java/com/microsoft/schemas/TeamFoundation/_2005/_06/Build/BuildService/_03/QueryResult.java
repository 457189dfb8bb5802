/*
 * Reads a build query result from a StAX stream into three arrays, failures, agents and
 * definitions, and compares and hashes them. fromXML walks the result's children, fills each array
 * from its wrapper element and passes every other child to the readElement hook, so a subclass
 * adds a list by overriding only that hook. equals and hashCode are synchronized and use
 * per-instance flags so that a call looping back to the same object returns early instead of
 * recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Base of the build query results: the failures of the query and the agents and definitions the
 * results refer to. Subclasses add their own list through readElement.
 */
public abstract class QueryResult implements Serializable {
  private Failure[] failures;
  private BuildAgent[] agents;
  private BuildDefinition[] definitions;

  public QueryResult() {
  }

  public QueryResult(Failure[] failures, BuildAgent[] agents, BuildDefinition[] definitions) {
    this.failures = failures;
    this.agents = agents;
    this.definitions = definitions;
  }

  public Failure[] getFailures() {
    return failures;
  }

  public void setFailures(Failure[] failures) {
    this.failures = failures;
  }

  public BuildAgent[] getAgents() {
    return agents;
  }

  public void setAgents(BuildAgent[] agents) {
    this.agents = agents;
  }

  public BuildDefinition[] getDefinitions() {
    return definitions;
  }

  public void setDefinitions(BuildDefinition[] definitions) {
    this.definitions = definitions;
  }

  /**
   * Expects the reader on the result's start element and leaves it on the matching end tag.
   * Failures, Agents and Definitions are read here; any other child goes to readElement, and is
   * skipped whole if that returns false. Every child of a list wrapper is read as an item,
   * whatever its name, and an empty wrapper gives an empty array.
   */
  public void fromXML(XMLStreamReader reader) throws XMLStreamException {
    int event;
    do {
      // The loop stops on the first END_ELEMENT returned here. Every child's end tag is consumed
      // inside its own branch, so this END_ELEMENT is the result's own end tag.
      event = reader.next();
      if (event == XMLStreamReader.START_ELEMENT) {
        String name = reader.getLocalName();
        if (name.equalsIgnoreCase("Failures")) {
          ArrayList list = new ArrayList();
          int tag;
          do {
            // nextTag passes over whitespace and comments and lands on the next item's start tag
            // or on the wrapper's end tag. Non-whitespace text makes it throw. Each item's fromXML
            // must leave the reader on that item's end tag, or this loop loses its place.
            tag = reader.nextTag();
            if (tag == XMLStreamReader.START_ELEMENT) {
              Failure item = new Failure();
              item.fromXML(reader);
              list.add(item);
            }
          } while (tag != XMLStreamReader.END_ELEMENT);
          // The array is built only after the wrapper's end tag is reached, so an error inside an
          // item leaves the previous failures untouched.
          failures = (Failure[]) list.toArray(new Failure[0]);
        } else if (name.equalsIgnoreCase("Agents")) {
          ArrayList list = new ArrayList();
          int tag;
          do {
            tag = reader.nextTag();
            if (tag == XMLStreamReader.START_ELEMENT) {
              BuildAgent item = new BuildAgent();
              item.fromXML(reader);
              list.add(item);
            }
          } while (tag != XMLStreamReader.END_ELEMENT);
          agents = (BuildAgent[]) list.toArray(new BuildAgent[0]);
        } else if (name.equalsIgnoreCase("Definitions")) {
          ArrayList list = new ArrayList();
          int tag;
          do {
            tag = reader.nextTag();
            if (tag == XMLStreamReader.START_ELEMENT) {
              BuildDefinition item = new BuildDefinition();
              // The nil flag is read before fromXML because attributes are only available while
              // the reader is on the start tag. The item is still parsed, so the reader ends on
              // its end tag, and is then replaced by null in the list.
              boolean nil = isNil(reader);
              item.fromXML(reader);
              list.add(nil ? null : item);
            }
          } while (tag != XMLStreamReader.END_ELEMENT);
          definitions = (BuildDefinition[]) list.toArray(new BuildDefinition[0]);
        } else if (!readElement(reader, name)) {
          // The unknown child is consumed through its end tag so that its descendants are not
          // taken for children of the result.
          XMLStreamReaderHelper.readUntilElementEnd(reader, name);
        }
      }
    } while (event != XMLStreamReader.END_ELEMENT);
  }

  /**
   * Whether the element the reader is on is xsi:nil: the entry of a URI asked for that names no
   * item, kept as null in its place.
   */
  static boolean isNil(XMLStreamReader reader) {
    return "true".equals(reader.getAttributeValue(null, "xsi:nil"));
  }

  /**
   * Called with the reader on the start tag of a child this class does not know. A subclass that
   * reads it must leave the reader on its end tag and return true.
   */
  protected boolean readElement(XMLStreamReader reader, String name) throws XMLStreamException {
    return false;
  }

  /**
   * Guards against re-entrant comparison of the same pair; subclasses call this for the three
   * lists here. Arrays are compared item by item, in order.
   */
  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof QueryResult)) return false;
    QueryResult other = (QueryResult) obj;
    if (this == obj) return true;
    // This is non-null only while a comparison is running. If the same object comes back through
    // an item's own equals, the answer is identity rather than a second recursion.
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Only the three lists held here are compared, in order, so [a, b] and [b, a] differ. A null
    // list equals only a null list, so null and an empty array are unequal.
    _equals = ((this.failures==null && other.getFailures()==null) ||
         (this.failures!=null && Arrays.equals(this.failures, other.getFailures()))) &&
        ((this.agents==null && other.getAgents()==null) ||
         (this.agents!=null && Arrays.equals(this.agents, other.getAgents()))) &&
        ((this.definitions==null && other.getDefinitions()==null) ||
         (this.definitions!=null && Arrays.equals(this.definitions, other.getDefinitions())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  /**
   * 1 plus the hashes of all non-null items; a re-entrant call returns 0.
   */
  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    // Because the hashes are summed, item order does not matter, and null and empty lists both add
    // nothing. This stays consistent with equals. The int sum wraps on overflow.
    Object[][] lists = { failures, agents, definitions };
    for (int l = 0; l < lists.length; l++) {
      if (lists[l] != null) {
        for (int i = 0; i < lists[l].length; i++) {
          if (lists[l][i] != null) {
            _hashCode += lists[l][i].hashCode();
          }
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
