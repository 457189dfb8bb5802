/*
 * Adds no state of its own to QueryResult and only narrows equality to its own class.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.Serializable;

/**
 * Result of QueryBuildGroups and QueryBuildDefinitionsByUri: the matching agents and definitions,
 * plus the failures. Everything is read by QueryResult.
 */
public class BuildGroupQueryResult
  extends QueryResult
  implements Serializable {

  public BuildGroupQueryResult() {
  }

  /**
   * Hands the three arrays to the QueryResult constructor unchanged.
   */
  public BuildGroupQueryResult(Failure[] failures, BuildAgent[] agents, BuildDefinition[] definitions) {
    super(failures, agents, definitions);
  }

  /**
   * Only another BuildGroupQueryResult can be equal; the lists are compared by QueryResult, whose
   * hashCode is inherited.
   */
  public boolean equals(Object obj) {
    // The class test comes first, so a BuildQueryResult holding the same lists is not equal to
    // this.
    return (obj instanceof BuildGroupQueryResult) && super.equals(obj);
  }

}
