/*
 * Defines a closed set of agent status values, each held by one shared instance that the
 * constructor registers in a static table keyed by its string. fromValue and fromString map a
 * string back to that instance, and readResolve does the same after deserialization, so the
 * identity test in equals still holds.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**       
* Type-safe enumeration class that describes AgentStatus
*/  
public class AgentStatus implements Serializable {
  private String value;
  /**
   * Must stay above the constants: static fields initialize in text order, and each constructor
   * call below writes into this map.
   */
  private static HashMap table = new HashMap();
  public static final String _Enabled = "Enabled";
  public static final String _Disabled = "Disabled";
  public static final String _Unreachable = "Unreachable";
  public static final String _Initializing = "Initializing";

  protected AgentStatus(String value) {
    this.value = value;
    table.put(this.value, this);
  }

  public static final AgentStatus Enabled = new AgentStatus(_Enabled);

  public static final AgentStatus Disabled = new AgentStatus(_Disabled);

  public static final AgentStatus Unreachable = new AgentStatus(_Unreachable);

  public static final AgentStatus Initializing = new AgentStatus(_Initializing);

  public String getValue() {
    return value;
  }

  public static AgentStatus fromValue(String value) throws IllegalArgumentException {
    AgentStatus enumeration = (AgentStatus)
      table.get(value);
    // A string that matches no constant, or null, finds no entry and is rejected.
    if (enumeration == null) throw new IllegalArgumentException();
    return enumeration;
  }

  public static AgentStatus fromString(String value) throws IllegalArgumentException {
    return fromValue(value);
  }

  public boolean equals(Object obj) {return (obj == this);}

  public int hashCode() { return toString().hashCode();}

  public String toString() { return value; }

  public Object readResolve() throws ObjectStreamException { return fromValue(value); }

}
