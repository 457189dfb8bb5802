/*
 * Provides two shared conversion strategies, MUTABLE and IMMUTABLE, each of which turns a Profile
 * into the matching variant by calling that profile's own conversion method. The array overload
 * reuses whichever single-profile convert the strategy defines, so both strategies get array
 * handling without code of their own.
 */
package com.elrotix.core.profiles;

/**
 * A profile mutability. A profile can be immutable or mutable.
 * 
 */
public abstract class ProfileMutability
{
  /** 
   * Converts profiles to mutable profiles.
   */
  public static final ProfileMutability MUTABLE = 
    new ProfileMutability("MUTABLE")
    {
      public Profile convert(
        Profile profile)
      {
        // A null profile passes through as null instead of being dereferenced. The same holds for
        // IMMUTABLE below.
        return profile == null ? null : profile.toMutableProfile();
      }
    };

  /** 
   * Converts profiles to immutable profiles.
   */
  public static final ProfileMutability IMMUTABLE = 
    new ProfileMutability("IMMUTABLE")
    {
      public Profile convert(
        Profile profile)
      {
        return profile == null ? null : profile.toImmutableProfile();
      }
    };

  //////////////////////////////////////////////////////////////////////////////////////////////////

  private final String label;

  /**
   * Private base constructor.
   */
  private ProfileMutability(
    String label)
  {
    this.label = label;
  } // ProfileMutability()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  public String toString()
  {
    return label;
  } // toString()

  //////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Convert the specified profile to the mutability specified by this object.
   */
  public abstract Profile convert(
    Profile profile);

  /**
   * Convert the specified profiles to the mutability specified by this object.
   */
  public Profile[] convert(
    Profile[] profiles)
  {
    // A null array gives null. An empty array gives a new empty array.
    if(profiles == null)
    {
      return null;
    }

    // The result is always a fresh array of the same length and the input array is never written
    // to. Null slots stay null because convert passes null through.
    Profile[] converted = new Profile[profiles.length];

    for(int i=0; i < profiles.length; i++)
    {
      converted[i] = convert(profiles[i]);
    }

    return converted;
  } // convert()

} // ProfileMutability
