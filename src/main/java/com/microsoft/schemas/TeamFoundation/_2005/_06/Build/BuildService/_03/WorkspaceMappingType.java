/*
 * Type-safe enumeration of the mapping kinds Map and Cloak, each a single shared instance
 * registered by its string value in a static table. The constructor fills the table, fromValue
 * looks instances up by string, and readResolve swaps deserialized copies for the shared instance,
 * so the identity test in equals holds.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * The WorkspaceMappingType class implements the WorkspaceMappingType type in the
 * build service namespace.
 */
public class WorkspaceMappingType implements Serializable {
   private String _value_;
   /**
    * Declared before Map and Cloak so the table exists when their constructors register them;
    * below them it would still be null.
    */
   private static HashMap _table_ = new HashMap();

   // Constructor
   protected WorkspaceMappingType(String value) {
      _value_ = value;
      _table_.put(_value_, this);
   }

   public static final String _Map = "Map";
   public static final String _Cloak = "Cloak";
   public static final WorkspaceMappingType Map =
         new WorkspaceMappingType(_Map);
   public static final WorkspaceMappingType Cloak = new WorkspaceMappingType(
         _Cloak);

   public String getValue() {
      return _value_;
   }

   public static WorkspaceMappingType fromValue(String value)
         throws IllegalArgumentException {
      WorkspaceMappingType enumeration =
            (WorkspaceMappingType) _table_.get(value);
      // Any string without a registered instance is rejected with an exception that carries no
      // message.
      if (enumeration == null) {
         throw new IllegalArgumentException();
      }
      return enumeration;
   }

   public static WorkspaceMappingType fromString(String value)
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

   public Object readResolve() throws ObjectStreamException {
      return fromValue(_value_);
   }
}
