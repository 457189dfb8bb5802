/*
 * Extends the shared query result with a list of build details. The readElement hook handles the
 * Builds wrapper and reports any other name as not handled. equals and hashCode extend the
 * QueryResult versions with the builds array, and each is guarded against re-entry by a
 * per-instance marker.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Result of QueryBuilds and QueryBuildsByUri: the matching builds, with the agents and definitions
 * they refer to and the failures (read by QueryResult).
 */
public class BuildQueryResult
  extends QueryResult
  implements Serializable {
  private BuildDetail[] builds;

  public BuildQueryResult() {
  }

  public BuildQueryResult(Failure[] failures, BuildAgent[] agents, BuildDefinition[] definitions,
      BuildDetail[] builds) {
    super(failures, agents, definitions);
    this.builds = builds;
  }

  public BuildDetail[] getBuilds() {
    return builds;
  }

  public void setBuilds(BuildDetail[] builds) {
    this.builds = builds;
  }

  /**
   * Reads the Builds list; every child of the wrapper is read as a BuildDetail, whatever its name.
   */
  protected boolean readElement(XMLStreamReader reader, String name) throws XMLStreamException {
    // The name match ignores case, and returning false leaves the element for other handling.
    if (!name.equalsIgnoreCase("Builds")) {
      return false;
    }
    ArrayList list = new ArrayList();
    int tag;
    // nextTag skips whitespace. The loop ends at the first END_ELEMENT it returns, which is the
    // wrapper's end only if each fromXML leaves the reader on its item's end tag.
    do {
      tag = reader.nextTag();
      if (tag == XMLStreamReader.START_ELEMENT) {
        BuildDetail item = new BuildDetail();
        // Checked before fromXML, while the reader still sits on the start tag that carries the
        // nil attribute. A nil item is still read through, but it is stored as null.
        boolean nil = isNil(reader);
        item.fromXML(reader);
        list.add(nil ? null : item);
      }
    } while (tag != XMLStreamReader.END_ELEMENT);
    // An empty wrapper yields a zero-length array, not null.
    builds = (BuildDetail[]) list.toArray(new BuildDetail[0]);
    return true;
  }

  private Object __equalsCalc = null;

  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof BuildQueryResult)) return false;
    BuildQueryResult other = (BuildQueryResult) obj;
    if (this == obj) return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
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
