/*
 * Holds a two-part property key, a namespace and a local name, both checked at construction to be
 * non-null strings of letters and digits. The one-argument constructor supplies ELROTIX_NAMESPACE.
 * toString hides that namespace and prints any other as namespace/localName. equals, hashCode and
 * compareTo all ignore case, so Elrotix/userName and elrotix/USERNAME are the same key.
 */
package com.elrotix.core.profiles;

/**
 * The name of a profile property.
 * <p>
 * A profile property name consists of the combination of a namespace string and a local name.  The
 * valid values for the namespace and the local name are any combination of letters and digits.
 * Names are compared ignoring case.
 * <p>
 * The default namespace is {@link #ELROTIX_NAMESPACE}.
 * 
 */
public class ProfilePropertyName implements Comparable 
{
  /** The namespace used by the built-in properties. */
  public static final String ELROTIX_NAMESPACE = "Elrotix";

  /**
   * Returns true if the input string is legal for use as a local name or namespace name, false
   * otherwise.  The only valid characters are letters and digits.
   * 
   * @param input The string to check.  A value of null is treated as false.
   */
  public static final boolean isValidProfilePropertyIdentifier(
    String input)
  {
    // Rejecting null here is how both constructors reject a null namespace or local name without a
    // separate check.
    if(input == null)
    {
      return false;
    }

    // The check works per char and uses Character.isLetterOrDigit, so any Unicode letter or digit
    // passes, not only ASCII. A letter outside the Basic Multilingual Plane is held as two
    // surrogate chars, and neither counts as a letter, so such a name is rejected.
    int length = input.length();

    for(int i = 0; i < length; ++i)
    {
      char c = input.charAt(i);

      if(!Character.isLetterOrDigit(c))
      {
        return false;
      }
    }

    return true;
  } // isValidProfilePropertyIdentifier()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  private final String namespace;
  private final String localName;

  /**
   * Constructs the name by storing the specified local name after checking it for validity.
   * This constructor defaults the namespace to {@link #ELROTIX_NAMESPACE}.
   * 
   * @param localName The local name of the property.
   * @throws IllegalArgumentException If the local name is an illegal value.
   */
  public ProfilePropertyName(
    String localName)
  {
    this(ELROTIX_NAMESPACE, localName);
  } // ProfilePropertyName()

  /**
   * Constructs the name by storing the specified namespace and local name after checking them for
   * validity.
   * 
   * @param namespace The namespace of the property.
   * @param localName The local name of the property.
   * @throws IllegalArgumentException If the namespace or local name are illegal values.
   */
  public ProfilePropertyName(
    String namespace, 
    String localName)
  {
    // The namespace is checked before the local name, so when both are bad the exception message
    // names only the namespace.
    if(!isValidProfilePropertyIdentifier(namespace))
    {
      throw new IllegalArgumentException("the namespace [" + namespace + "] is illegal");
    }

    if(!isValidProfilePropertyIdentifier(localName))
    {
      throw new IllegalArgumentException("the local name [" + localName + "] is illegal");
    }

    this.namespace = namespace;
    this.localName =  localName;
  } // ProfilePropertyName()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns the namespace and name in regular style.  If the namespace is {@link 
   * #ELROTIX_NAMESPACE} then it is elided; otherwise the namespace is combined with the local
   * name in the manner "namespace/name".
   */
  public String toString()
  {
    // This test is case-sensitive while equals is not. A namespace spelled elrotix therefore
    // prints as elrotix/name even though it equals the same name in the default namespace.
    if(ELROTIX_NAMESPACE.equals(namespace))
    {
      return localName;
    }

    return namespace + "/" + localName;
  } // toString()

  public boolean equals(
    Object other)
  {
    if(other == this)
    {
      return true;
    }

    if(!(other instanceof ProfilePropertyName))
    {
      return false;
    }

    // Compare ignoring case.

    ProfilePropertyName otherName = (ProfilePropertyName) other;

    return namespace.equalsIgnoreCase(otherName.namespace) && 
           localName.equalsIgnoreCase(otherName.localName);
  } // equals()

  public int hashCode()
  {
    // Hash ignoring case.

    int result = 17;
    // Lower-casing both parts keeps hashCode consistent with the case-insensitive equals, so
    // userName and USERNAME land in the same hash bucket.
    result = 37 * result + namespace.toLowerCase().hashCode();
    result = 37 * result + localName.toLowerCase().hashCode();
    return result;
  } // hashCode()

  public int compareTo(
    Object other)
  {
    // A non-ProfilePropertyName argument throws ClassCastException. The namespace decides first,
    // so Abc/zeta sorts before Elrotix/alpha because abc precedes elrotix ignoring case.
    ProfilePropertyName otherName = (ProfilePropertyName) other;

    // Compare ignoring case.

    int compareStatus = namespace.compareToIgnoreCase(otherName.namespace);

    if(compareStatus != 0)
    {
      return compareStatus;
    }

    return localName.compareToIgnoreCase(otherName.localName);
  } // compareTo()

  /**
   * Returns the namespace portion of this name.  The namespace is a prefix which disambiguates
   * properties.
   */
  public String getNamespace()
  {
    return namespace;
  } // getNamespace()

  /**
   * Returns the local name portion of this name, without the namespace.
   */
  public String getLocalName()
  {
    return localName;
  } // getLocalName()

} // ProfilePropertyName
