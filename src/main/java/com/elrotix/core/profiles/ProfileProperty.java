/*
 * Represents one profile key: a validated ProfilePropertyName, a ProfilePropertyType and a flag
 * that marks instance properties. The two factories wrap a raw string in a ProfilePropertyName,
 * which validates it, and differ only in the flag they pass. Equality, hashing and ordering use
 * only the name and the type, so the flag is not part of a property's identity.
 */
package com.elrotix.core.profiles;

import com.cdesg.util.Check;

/**
 * A profile property, identified by its {@link ProfilePropertyName} and 
 * {@link ProfilePropertyType}.
 * 
 */
public class ProfileProperty 
  implements Comparable
{
  /**
   * Returns a new property with the specified name.
   * 
   * @param name The name of the property.  Must contain only letters and digits.
   * 
   * @param type The type of the property.
   */
  public static final ProfileProperty newProperty(
    String name,
    ProfilePropertyType type)
  {
    // A null name, or one with anything other than letters and digits, makes ProfilePropertyName
    // throw IllegalArgumentException. The name always lands in the default namespace.
    return new ProfileProperty(new ProfilePropertyName(name), type, false);
  } // newProperty()

  /**
   * Returns a new instance property with the specified name.
   * 
   * @param name The name of the instance property.  Must contain only letters and digits.
   * 
   * @param type The type of the property.
   */
  public static final ProfileProperty newInstanceProperty(
    String name,
    ProfilePropertyType type)
  {
    return new ProfileProperty(new ProfilePropertyName(name), type, true);
  } // newInstanceProperty()
    
  //////////////////////////////////////////////////////////////////////////////////////////////////

  private final ProfilePropertyName name;
  private final ProfilePropertyType type;
  private final boolean instanceProperty;

  /**
   * Constructs.
   * 
   * @param name
   * @param type
   * @param instanceProperty
   */
  public ProfileProperty(
    ProfilePropertyName name, 
    ProfilePropertyType type,
    boolean instanceProperty)
  {
    // Both fields are checked here, so equals, hashCode, compareTo and toString can dereference
    // them without null tests.
    Check.notNull(name, "name");
    Check.notNull(type, "type");

    this.name = name;
    this.type = type;
    this.instanceProperty = instanceProperty;
  } // ProfileProperty()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns the name of this property.
   */
  public ProfilePropertyName getName()
  {
    return name;
  } // getName()

  /**
   * Returns the type of this property.
   */
  public ProfilePropertyType getType()
  {
    return type;
  } // getType()

  /**
   * Returns true if this is an instance property.
   */
  public boolean isInstanceProperty()
  {
    return instanceProperty;
  } // isInstanceProperty()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  public String toString()
  {
    return name.toString();
  } // toString()

  public boolean equals(
    Object other)
  {
    if(other == this)
    {
      return true;
    }

    if(!(other instanceof ProfileProperty))
    {
      return false;
    }

    ProfileProperty otherProperty = (ProfileProperty) other;

    // Types are compared by reference, and each built-in type is a single shared object. Two
    // properties that differ only in isInstanceProperty are equal.
    return name.equals(otherProperty.name) && type == otherProperty.type;
  } // equals()

  public int hashCode()
  {
    // This combines the same two fields that equals uses, so equal properties hash alike. The name
    // part is case-insensitive, like ProfilePropertyName.equals.
    int result = 17;
    result = 37 * result + name.hashCode();
    result = 37 * result + type.hashCode();
    return result;
  } // hashCode()

  public int compareTo(
    Object other)
  {
    // A non-ProfileProperty argument throws ClassCastException. Properties are ordered by name
    // first and only then by type identifier ignoring case. For example, two properties both named
    // profileName with types long and string sort long first.
    ProfileProperty otherProperty = (ProfileProperty) other;
    int compared = name.compareTo(otherProperty.name);

    if(compared != 0)
    {
      return compared;
    }

    return type.getIdentifier().compareToIgnoreCase(otherProperty.type.getIdentifier());
  } // compareTo()

} // ProfileProperty
