/*
 * Models the five queue priorities as fixed shared instances. Each constant registers itself under
 * its string in a static table. fromValue and fromString look names up in that table, and
 * readResolve maps a deserialized copy back onto the registered instance. Because equals compares
 * identity, that mapping is what lets a deserialized priority equal its constant.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

/**
 * Enum type.
 */
@SuppressWarnings("unchecked")
public class QueuePriority
  implements java.io.Serializable {
  private String _value_;
  /**
   * This must stay declared before the constants below, because static fields initialize in text
   * order and each constructor call writes into this map.
   */
  private static java.util.HashMap _table_ = new java.util.HashMap();

  // Constructor
  protected QueuePriority(String value) {
    _value_ = value;
    _table_.put(_value_, this);
  }

  public static final String _Low = "Low";
  public static final String _BelowNormal = "BelowNormal";
  public static final String _Normal = "Normal";
  public static final String _AboveNormal = "AboveNormal";
  public static final String _High = "High";
  public static final QueuePriority Low = new QueuePriority(_Low);
  public static final QueuePriority BelowNormal = new QueuePriority(_BelowNormal);
  public static final QueuePriority Normal = new QueuePriority(_Normal);
  public static final QueuePriority AboveNormal = new QueuePriority(_AboveNormal);
  public static final QueuePriority High = new QueuePriority(_High);

  public String getValue() {
    return _value_;
  }

  public static QueuePriority fromValue(String value)
        throws IllegalArgumentException {
    // The lookup is exact and case-sensitive, so "Normal" resolves but "normal" throws
    // IllegalArgumentException.
    QueuePriority enumeration = (QueuePriority)
      _table_.get(value);
    if (enumeration == null) {
      throw new IllegalArgumentException();
    }
    return enumeration;
  }
  public static QueuePriority fromString(String value)
        throws IllegalArgumentException {
    return fromValue(value);
  }

  public boolean equals(Object obj) {
    return (obj == this);
  }

  public int hashCode() {
    return toString().hashCode();
  }

  public String toString() {
    return _value_;
  }

  public Object readResolve()
        throws java.io.ObjectStreamException {
    return fromValue(_value_);
  }

}
