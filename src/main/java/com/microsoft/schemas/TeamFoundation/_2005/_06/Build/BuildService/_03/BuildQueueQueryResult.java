/*
 * Works like the build query result but for queued builds: readElement fills builds from the
 * Builds wrapper, while failures, agents and definitions stay with QueryResult. Equality requires
 * the same class, equal inherited lists and a builds array that is equal element by element.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Result of QueryBuildQueue and QueryBuildQueueById: the matching queued builds, with the agents
 * and definitions they refer to and the failures (read by QueryResult).
 */
public class BuildQueueQueryResult
  extends QueryResult
  implements Serializable {
  private QueuedBuild[] builds;

  public BuildQueueQueryResult() {
  }

  public BuildQueueQueryResult(Failure[] failures, BuildAgent[] agents, BuildDefinition[] definitions,
      QueuedBuild[] builds) {
    super(failures, agents, definitions);
    this.builds = builds;
  }

  public QueuedBuild[] getBuilds() {
    return builds;
  }

  public void setBuilds(QueuedBuild[] builds) {
    this.builds = builds;
  }

  /**
   * Reads the Builds list; every child of the wrapper is read as a QueuedBuild, whatever its name.
   */
  protected boolean readElement(XMLStreamReader reader, String name) throws XMLStreamException {
    // The match ignores case, and any other name is left unhandled by returning false.
    if (!name.equalsIgnoreCase("Builds")) {
      return false;
    }
    ArrayList list = new ArrayList();
    int tag;
    do {
      // Each START_ELEMENT is a new item. The loop exits at the first END_ELEMENT, which relies on
      // QueuedBuild.fromXML reading its item through its own end tag.
      tag = reader.nextTag();
      if (tag == XMLStreamReader.START_ELEMENT) {
        QueuedBuild item = new QueuedBuild();
        // Every child, including one marked nil, is stored as a QueuedBuild that has been read, so
        // parsing puts no nulls in the array.
        item.fromXML(reader);
        list.add(item);
      }
    } while (tag != XMLStreamReader.END_ELEMENT);
    builds = (QueuedBuild[]) list.toArray(new QueuedBuild[0]);
    return true;
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof BuildQueueQueryResult)) return false;
    BuildQueueQueryResult other = (BuildQueueQueryResult) obj;
    if (this == obj) return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // A null builds array equals only another null one. Otherwise Arrays.equals compares the
    // arrays element by element through QueuedBuild.equals.
    _equals = super.equals(obj) &&
        ((this.builds==null && other.getBuilds()==null) ||
         (this.builds!=null && Arrays.equals(this.builds, other.getBuilds())));
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;

  public synchronized int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Starts from the inherited hash and adds the hash of each non-null build. The order of the
    // builds does not change the sum.
    int _hashCode = super.hashCode();
    if (getBuilds() != null) {
      for (int i = 0; i < builds.length; i++) {
        if (builds[i] != null) {
          _hashCode += builds[i].hashCode();
        }
      }
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

}
