/*
 * Defines the value types a profile property can hold. Each type is a singleton that knows its
 * storage identifier, its Java class, and how to turn a value into a string and back. Every
 * constructor registers its object in the static typesById map, which getByIdentifier reads. The
 * map field is declared before the six built-in types, so it already exists when their
 * initializers run. Each subclass constructor gets its Java class through loadClass and caches it
 * in a package-level static field. For the long, date and encrypted-string types, a value that
 * cannot be parsed or decrypted comes back from deserialize as null instead of raising an
 * exception.
 */
package com.elrotix.core.profiles;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;
import com.elrotix.util.SimpleEncryption;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Identifiers of profile property data types and logic for serializing and deserializing
 * properties of those types.
 * <p>
 * Each type has:<ol>
 * <li>A String identifier that denotes the type in persistent storage.  For example, the identifier
 * of {@link #STRING} is "string".  The identifier may be retrieved with {@link #getIdentifier},
 * and the type can be looked up by its identifier with {@link #getByIdentifier}.</li>
 * <li>A {@link java.lang.Class} object that is the Java representation of the type.  This may be
 * retrieved by calling {@link #getJavaType}.</li>
 * </ol>
 * <p>
 * Instances of this class are immutable.
 * <p>
 * Property type identifiers are case-sensitive.
 * 
 */
public abstract class ProfilePropertyType
{
  /**
   * The table that maps from identifiers to their respective property types. 
   */
  private static final Map typesById = new HashMap();

  /**
   * Returns the property type that has the specified identifier.  If there is no property type with
   * the specified identifier null is returned.
   * 
   * @param identifier The identifier to look for.
   * @return The property type with the specified identifier; null if there is none.
   */
  public static ProfilePropertyType getByIdentifier(
    String identifier)
  {
    // The key is the exact identifier string given to the constructor, so lookup is
    // case-sensitive: string finds STRING while String finds nothing. A null identifier is refused
    // before the map is touched.
    Check.notNull(identifier, "identifier");

    // typesById is a plain HashMap, so reads take the same lock the constructor holds while
    // writing.
    synchronized(typesById)
    {
      return (ProfilePropertyType) typesById.get(identifier);
    }
  } // getByIdentifier()

  //////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // Built-in types
  //
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * A string property. Identifier: string.
   */
  public static ProfilePropertyType STRING = new StringType();

  /**
   * A long property. Identifier: long.
   */
  public static ProfilePropertyType LONG = new LongType();

  /**
   * A date property. Identifier: date.
   */
  public static ProfilePropertyType DATE = new DateType();

  /**
   * A boolean property. Identifier: boolean.
   */
  public static ProfilePropertyType BOOLEAN = new BooleanType();

  /**
   * A GUID property. Identifier: guid.
   */
  public static ProfilePropertyType GUID = new GuidType();

  /**
   * An encrypted string property. Identifier: estring.
   */
  public static ProfilePropertyType ENCRYPTED_STRING = new EncryptedStringType();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // Base
  //
  //////////////////////////////////////////////////////////////////////////////////////////////////

  private final Class javaType;
  private final String identifier;

  /**
   * Constructor.
   * 
   * @param identifier
   * @param javaType
   */
  private ProfilePropertyType(
    String identifier,
    Class javaType)
  {
    // Both checks run before registration, so a type without an identifier or a Java class never
    // enters the map.
    Check.notNull(identifier, "identifier");
    Check.notNull(javaType, "javaType");

    this.identifier = identifier;
    this.javaType = javaType;

    // Add this property type to the static table.

    synchronized(typesById)
    {
      // A later type built with an existing identifier replaces the earlier entry. The object is
      // also published here, before the subclass constructor finishes. For example, DateType is
      // already in the map before its dateFormat field exists and before its time zone is set.
      typesById.put(identifier, this);
    }
  } // ProfilePropertyType()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns a detailed description of this type of property.
   */
  public String toString()
  {
    // For example, STRING prints as string (java.lang.String).
    return identifier + " (" + javaType.getName() + ")";
  } // toString()

  /**
   * Returns the Java type of property this type is used to identify.
   */
  public Class getJavaType()
  {
    return javaType;
  } // getJavaType()

  /**
   * Returns the identifier for this type of property.
   */
  public String getIdentifier()
  {
    return identifier;
  } // getIdentifier()
  
  /**
   * Serializes the specified property value into a String.  The behavior of this method is
   * undefined if the specified object is not the Java type this type represents 
   * (see {@link #getJavaType()}), or if it is null.
   * 
   * @param value The property value to serialize.
   * @return The serialized form of the object.
   */
  public abstract String serialize(
    Object value);

  /**
   * Deserializes the specified input string into a Java object.
   * 
   * @param input The string to deserialize.
   * @return The deserialized object.
   */
  public abstract Object deserialize(
    String input);

  /**
   * Class.isInstance is false for null and true for subclasses of the Java class. STRING and
   * ENCRYPTED_STRING share java.lang.String, so both accept any String.
   */
  public boolean isCorrectType(
    Object value)
  {
    return getJavaType().isInstance(value);
  } // isCorrectType()

  //////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // Property types
  //
  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Type is "string" and Java type is String.
   */
  private static class StringType extends ProfilePropertyType
  {
    public StringType()
    {
      // If stringClass is already cached, that value is used; otherwise the class is loaded and
      // stored. EncryptedStringType reads and fills the same field.
      super("string", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
    } // StringType()

    public String serialize(
      Object value)
    {
      // This is a cast, not a conversion: a non-String value throws ClassCastException, and null
      // comes back as null.
      return (String) value;
    } // serialize()

    public Object deserialize(
      String input)
    {
      return input;
    } // deserialize()

  } // StringType

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Type is "long" and Java type is Long.  Uses Long.toString() and Long.valueOf(), with a return
   * of null indicating an invalid value.
   */
  private static class LongType extends ProfilePropertyType
  {
    public LongType()
    {
      super("long", (longClass == null ? (longClass = loadClass("java.lang.Long")) : longClass));
    } // LongType()

    public String serialize(
      Object value)
    {
      // A null value throws NullPointerException and a non-Long value throws ClassCastException.
      // Nothing here is caught.
      return ((Long) value).toString();
    } // serialize()

    public Object deserialize(
      String input)
    {
      try 
      {
        // Only an optional sign followed by decimal digits parses. For example, 42 gives 42L,
        // while 4.2, an empty string, null or a value beyond the long range throw
        // NumberFormatException and end up as null below.
        return Long.valueOf(input);
      }
      catch(NumberFormatException exception) 
      {
        // Ignore.
      }

      return null;
    } // deserialize()

  } // LongType

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Type is "date" and Java type is Date.  Dates are formatted in UTC.
   */
  private static class DateType extends ProfilePropertyType
  {
    /**
     * The single S prints milliseconds without padding, so 5 ms appears as .5 and 500 ms as .500.
     * Parsing reads .5 back as 5 ms, so values written by this pattern round-trip exactly.
     */
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.S'Z'";

    /**
     * SimpleDateFormat keeps mutable internal state and is not thread-safe, so both serialize and
     * deserialize lock on this instance before using it.
     */
    private final DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);

    public DateType()
    {
      // The quoted Z in the pattern is literal text, not a zone field. Setting UTC below is what
      // makes that label true; without it, local time would be written and read back under a UTC
      // label.
      super("date", (dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass));

      // Set the date format to use UTC as the source timezone.

      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    } // DateType()

    public String serialize(
      Object value)
    {
      Date date = (Date) value;

      synchronized(dateFormat)
      {
        return dateFormat.format(date);
      }
    } // serialize()

    public Object deserialize(
      String input)
    {
      try 
      {
        synchronized(dateFormat)
        {
          // DateFormat.parse(String) needs a match only at the start of the text and may ignore
          // anything that follows. Text that does not match from the beginning throws
          // ParseException, which becomes null.
          return dateFormat.parse(input);
        }
      } catch(ParseException e) 
      {
        // Ignore.
      }

      return null;
    } // deserialize()

  } // DateType

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Type is "boolean" and Java type is Boolean.
   */
  private static class BooleanType extends ProfilePropertyType
  {
    public BooleanType()
    {
      super("boolean", (booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass));
    } // BooleanType()

    public String serialize(
      Object value)
    {
      return ((Boolean) value).toString();
    } // serialize()

    public Object deserialize(
      String input)
    {
      // Boolean.valueOf is true only for true, ignoring case. Any other text, including null,
      // gives FALSE, so this method never returns null.
      return Boolean.valueOf(input);
    } // deserialize()

  } // BooleanType

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Type is "guid" and Java type is GUID.
   */
  private static class GuidType extends ProfilePropertyType
  {
    public GuidType()
    {
      super("guid", (guidClass == null ? (guidClass = loadClass("com.elrotix.core.util.GUID")) : guidClass));
    } // GuidType()

    public String serialize(
      Object value)
    {
      // For a round trip, the text produced here must be accepted by the GUID string constructor
      // in deserialize.
      return ((GUID) value).getGUIDString();
    } // serialize()

    public Object deserialize(
      String input)
    {
      // Unlike LongType and DateType, no exception is caught here, so whatever the GUID
      // constructor throws for bad input reaches the caller.
      return new GUID(input);
    } // deserialize()

  } // GuidType

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Type is "estring" (encrypted string) and Java type is String.
   */
  private static class EncryptedStringType extends ProfilePropertyType
  {
    /**
     * serialize and deserialize use this same constant, so a stored value can be read back only
     * while the constant is unchanged.
     */
    private static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    public EncryptedStringType()
    {
      super("estring", stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
    } // EncryptedStringType()

    public String serialize(
      Object value) 
    {
      String input = (String) value;

      try
      {
        // Encoding and cipher failures both become null, so a null return means the value could
        // not be turned into encrypted text.
        return SimpleEncryption.encryptStringDESede(input, KEY);
      }
      catch(UnsupportedEncodingException e)
      {
        return null;
      }
      catch(GeneralSecurityException e)
      {
        return null;
      }
    } // serialize()

    public Object deserialize(
      String input)
    {
      try
      {
        // IOException is caught as well as encoding and cipher failures, and each becomes null. A
        // caller therefore cannot tell a malformed stored value from one that failed to decrypt.
        return SimpleEncryption.decryptStringDESede(input, KEY);
      }
      catch(UnsupportedEncodingException e)
      {
        return null;
      }
      catch(IOException e)
      {
        return null;
      }
      catch(GeneralSecurityException e)
      {
        return null;
      }
    } // deserialize()

  } // EncryptedStringType

  //////////////////////////////////////////////////////////////////////////////////////////////////
  //
  // Private
  //
  //////////////////////////////////////////////////////////////////////////////////////////////////

  static Class booleanClass;
  /**
   * These caches are filled by the subclass constructors. They have no initializers, so the values
   * set while the built-in types are built earlier in static initialization are not reset when
   * initialization reaches these declarations.
   */
  static Class stringClass;
  static Class longClass;
  static Class guidClass;
  static Class dateClass;

  /**
   * Loads the specified class by name or throws {@link NoClassDefFoundError} if the class is not
   * found.
   * 
   * @param className The name of the class to return.
   * @return The specified class.
   */
  static Class loadClass(
    String className)
  {
    Class requestedClass;

    try
    {
      // One-argument Class.forName loads through this class's defining loader and initializes the
      // loaded class.
      requestedClass = Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // Not expected, since the requested classes should always be available.

      NoClassDefFoundError e2 = new NoClassDefFoundError();
      // The checked ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with
      // the original as its cause, so constructors can call loadClass without a throws clause.
      // Thrown during static initialization, this error stops ProfilePropertyType from
      // initializing.
      e2.initCause(e);
      throw e2;
    }

    return requestedClass;
  } // loadClass()

} // ProfilePropertyType
