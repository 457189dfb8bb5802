package com.elrotix.core.profiles;

import com.cdesg.util.Check;
import com.cdesg.util.GUIDGen;
import com.elrotix.core.util.GUID;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * A <i>profile</i> is a unique identifier and zero or more values.  Each value is uniquely identified
 * by a profile property (see {@link ProfileProperty}.)  A profile may optionally carry a name and a type.
 * </p>
 * <p>
 * Profiles built from values (rather than copied from another instance) always receive a
 * <i>DATE CREATED</i> value if none was supplied, and a <i>COPIED FROM</i> value holding the id of the
 * source profile when a profile is copied under a different id.
 * </p>
 * <p>
 * Equality and hashing are based on the id only; ordering is by name (case-insensitively.)
 * </p>
 * <p>
 * Instances of Profile are by default mutable.  {@link Profile#toImmutableProfile()} returns an
 * immutable equivalent, whose modifying methods throw {@link IllegalStateException}.
 * </p>
 *
 * @see ProfileProperty
 * @see ProfileProperties
 */
public class Profile implements Comparable
{
   public static final GUID newId()
   {
      // Each call generates a fresh GUID, so ids from separate calls differ.
      return new GUID(GUIDGen.generateGUID());
   }

   //
   // Profile is dependent on its id for equality and hashing.
   //
   private final GUID id;

   //
   // All accesses to values should be in a synchronized(values) block.
   //
   private final Map values = new HashMap();

   //
   // If false, then not modifiable.
   //
   private final boolean mutable;

   /**
    * Constructs a mutable profile with no name, type or value.  An id will be assigned.
    */
   public Profile()
   {
      this(null, null, null);
   }

   /**
    * Constructs a mutable profile with no name, type or value.
    * If no <code>id</code> is given
    * then this profile will be assigned a new <code>id</code>.
    *
    * @param id the <code>id</code> for this profile.
    */
   public Profile(GUID id)
   {
      this(null, id, null);
   }

   /**
    * Copy constructor, but does not allow creation of new identities
    * (always has same id as given instance.)  The copy is mutable.
    *
    * @param other the profile instance to copy.
    */
   public Profile(Profile other)
   {
      this(other, true);
   }

   /**
    * Alternate copy constructor.
    * If the ids of the profiles do not match then the property
    * {@link ProfileProperties#COPIED_FROM} will be added to this new
    * profile (thus saving the source profile id.)
    *
    * <p>
    * This constructor should be used when an existing profile is being
    * copied to make a new profile.
    * </p>
    *
    * @param other the profile instance to copy.
    * @param id the instance id for this new profile.
    */
   public Profile(Profile other, GUID id)
   {
      // The source id is passed as copiedFromId, and the source's values are taken as a snapshot
      // under its lock.
      this(other.getValues(), id, other.id);
   }

   /**
    * Constructs a mutable profile from the given values.  A new id is assigned.
    *
    * @param values an array of profile values.
    */
   public Profile(ProfileValue[] values)
   {
      this(values, null, null);
   }

   /**
    * Constructs a mutable profile from the given values.  If no <code>id</code> is given,
    * a new id is assigned.
    *
    * @param values an array of profile values.
    * @param id the instance id for this new profile.
    */
   public Profile(ProfileValue[] values, GUID id)
   {
      this(values, id, null);
   }

   //
   // Copy constructor with mutability option
   //
   private Profile(Profile other, boolean mutable)
   {
      //
      // The copy always keeps the id of the original.
      //
      this.id = other.id;

      // Unlike the values constructor, this path adds neither DATE_CREATED nor COPIED_FROM.
      // Profile(Profile) and the mutability conversions go through it.
      this.mutable = mutable;

      synchronized(values)
      {
         // The source map is locked while it is copied, so writers on the source cannot interleave
         // with putAll. The copy shares the ProfileValue objects but not the map, so later adds or
         // removes on either profile do not affect the other.
         synchronized(other.values)
         {
            values.putAll(other.values);
         }
      }
   }

   //
   // Constructs a profile with optional values; a new id is generated if none is given.
   // Adds the date-created property if missing, and "copied-from" if the source id differs.
   //
   private Profile(ProfileValue[] values, GUID id, GUID copiedFromId)
   {
      // A null id yields a fresh identity, so every call of Profile() or Profile(ProfileValue[])
      // creates a profile equal to no existing one.
      if(id == null)
         id = newId();

      this.id = id;
      // Must be set before any value is added, because addValue rejects changes on a profile that
      // is not mutable.
      this.mutable = true;

      if(values != null)
      {
         for(int i=0; i<values.length; i++)
         {
            // Null entries are rejected with their index. Entries without a value are skipped
            // silently, so an input array cannot express a removal.
            if(values[i] == null)
               throw new IllegalArgumentException("input value " + i + " is null");
            else if(values[i].hasValue())
            {
               //
               // Instance properties belonging to another id are skipped; duplicates are rejected.
               //
               if(values[i].getProperty().isInstanceProperty() && !values[i].getInstanceId().equals(id))
                  continue; // instance property not for the same id.
               else if(containsValue(values[i].getProperty()))
                  throw new IllegalArgumentException("duplicate property: " + values[i].getProperty());
               else
                  addValue(values[i]);
            }
         }
      }

      // Added after the given values, so a COPIED_FROM inherited from the source is overwritten
      // with the immediate source id. Nothing is added when the copy keeps the same id.
      if((copiedFromId != null) && !id.equals(copiedFromId))
         addValue(ProfileProperties.COPIED_FROM, copiedFromId);

      // Comes last so that a creation date among the given values, such as one taken from a source
      // profile, is kept rather than replaced with the current time.
      if(!containsValue(ProfileProperties.DATE_CREATED))
         addValue(ProfileProperties.DATE_CREATED, new Date());
   }

   /**
    * Based generically on ids.
    *
    * @param obj the other object.
    * @return <code>true</code> if the ids are the same.
    */
   public boolean equals(Object obj)
   {
      if(obj == this)
         return true;
      else if(!(obj instanceof Profile))
         return false;

      final Profile other = (Profile)obj;

      // Only the id counts, so a mutable and an immutable copy of one profile are equal even after
      // their values diverge.
      return(id.equals(other.id));
   }

   /**
    * Based generically on ids.
    *
    * @return the hash code.
    */
   public int hashCode()
   {
      // Hashes the id only, matching equals, so the hash stays fixed however the values change.
      return(id.hashCode());
   }

   /**
    * Compares only on names (case-insensitively).  Profiles without a name sort first.
    *
    * @param obj the other object.
    * @return a negative, zero or positive value according to the contract of the Comparable interface.
    */
   public int compareTo(Object obj)
   {
      // Throws ClassCastException for an object that is not a Profile. Two profiles with equal
      // names compare as 0 even when their ids differ, so a sorted set using this ordering keeps
      // only one of them.
      final Profile other = (Profile)obj;

      final String thisName  = this.getName();
      final String otherName = other.getName();

      // Unnamed profiles sort before named ones, and two unnamed profiles compare equal.
      if((thisName == null) && (otherName == null))
         return(0);
      else if((thisName == null) && (otherName != null))
         return(-1);
      else if((thisName != null) && (otherName == null))
         return(+1);

      // Example: "alpha" sorts before "Beta", and "build" compares equal to "BUILD".
      return(thisName.compareToIgnoreCase(otherName));
   }

   /**
    * Useful for debugging.
    *
    * @return the id, and the name and type if present.
    */
   public String toString()
   {
      StringBuffer buf = new StringBuffer();

      buf.append("id=" + id.getGUIDString());

      final String name = getName();

      if(name != null)
         buf.append(" name=" + name);

      final String type = getType();

      if(type != null)
         buf.append(" type=" + type);

      return(buf.toString());
   }

   /**
    * Inherent identity.
    *
    * @return immutable GUID.
    */
   public GUID getId()
   {
      return(id);
   }

   /**
    * Profiles can be mutable <b>or</b> immutable.
    *
    * @return mutability indicator.
    */
   public boolean isMutable()
   {
      return(mutable);
   }

   /**
    * Creates an immutable equivalent instance from this instance.
    *
    * @return an immutable equivalent instance (or <code>this</code> if already immutable.)
    */
   public Profile toImmutableProfile()
   {
      // The result can be the receiver itself, so callers must not count on getting a distinct
      // instance.
      if(!mutable)
         return(this);

      // The new instance gets its own copy of the value map, so later changes to this profile do
      // not show up in the immutable one.
      return(new Profile(this, false));
   }

   /**
    * Creates a mutable equivalent instance from this instance.
    *
    * @return a mutable equivalent instance (or <code>this</code> if already mutable.)
    */
   public Profile toMutableProfile()
   {
      if(mutable)
         return(this);

      // The mutable result has its own value map, so changing it leaves this immutable instance
      // untouched.
      return(new Profile(this, true));
   }

   /**
    * Adds the given value.  If a value already exists for the property, then it is overwritten.
    * If the <code>value</code> has no value (i.e., {@link ProfileValue#hasValue} returns false)
    * then the <code>value</code> to add is interpreted as a remove request.
    *
    * @param value the property to add/change (never <code>null</code>)
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalArgumentException if the value is for an instance property and its instance id
    *   does not match this profile's id.
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValue(ProfileValue value)
      throws IllegalStateException
   {
      Check.notNull(value, "value");

      //
      // Check for valid instance property (value) for this profile.
      //
      if(value.getProperty().isInstanceProperty() && !value.getInstanceId().equals(id))
         throw new IllegalArgumentException("illegal value for instance property [" + value.getProperty().getName().toString() + "] (profile id=" + id + " value id=" + value.getInstanceId() + ")");

      checkForMutability();

      //
      // Store the value (returning the old one, if there was one), or remove the
      // property if the value is empty.
      //
      synchronized(values)
      {
         // A value with no content removes the property. The removed value is returned, or null if
         // none was stored.
         if(!value.hasValue())
            return((ProfileValue)values.remove(value.getProperty()));

         return((ProfileValue)values.put(value.getProperty(), value));
      }
   }

   /**
    * Convenience method for setting the name of this Profile.  If the name is null, then
    * assumes you want to remove the name.
    *
    * @param name the name to assign to this profile.
    * @return the previous name (or <code>null</code> if there is none.)
    * @throws IllegalStateException if the Profile is immutable.
    */
   public ProfileValue setName(String name)
      throws IllegalStateException
   {
      // The value carries this profile's id, so the instance-property check in addValue cannot
      // reject it.
      return(addValue(new ProfileValue(ProfileProperties.PROFILE_NAME, name, false, id)));
   }

   /**
    * Convenience method for setting the type of this Profile.
    *
    * @param type the type to assign to this profile (or <code>null</code> to remove.)
    * @return the previous type (or <code>null</code> if there is none.)
    * @throws IllegalStateException if the Profile is immutable.
    */
   public ProfileValue setType(String type)
      throws IllegalStateException
   {
      return(addValue(new ProfileValue(ProfileProperties.PROFILE_TYPE, type, false, id)));
   }

   /**
    * Shortcut method for adding the given value for the given property.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValue(ProfileProperty property, Object value)
      throws IllegalStateException
   {
      return(addValue(new ProfileValue(property, value, false, id)));
   }

   /**
    * Convenience method for storing values that too often have defaults.  Assumes that if the
    * value is the same as the default that the same should be removed.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @param defaultValue the default value (<code>null</code> can be used if there is none.)
    * @return the previous value (<code>null</code> if there was none.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValueWithDefault(ProfileProperty property, Object value, Object defaultValue)
      throws IllegalStateException
   {
      //
      // Assume that no value and an explicit value of the default are equal.
      //
      if(objectsEqual(value, defaultValue))
         return(removeValue(property));

      // Two null arguments count as equal, so a null value with a null default removes the
      // property.
      return(addValue(property, value));
   }

   /**
    * Shortcut method for adding the given value for the given property.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValue(ProfileProperty property, boolean value)
      throws IllegalStateException
   {
      return(addValue(new ProfileValue(property, value, false, id)));
   }

   /**
    * Convenience method for storing values that too often have defaults.  Assumes that if the
    * value is the same as the default that the same should be removed.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @param defaultValue the default value.
    * @return the previous value (<code>null</code> if there was none.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValueWithDefault(ProfileProperty property, boolean value, boolean defaultValue)
      throws IllegalStateException
   {
      //
      // A value equal to the default is stored as no value.
      //
      if(value == defaultValue)
         return(removeValue(property));

      return(addValue(property, value));
   }

   /**
    * Shortcut method for adding the given value for the given property.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValue(ProfileProperty property, long value)
      throws IllegalStateException
   {
      return(addValue(new ProfileValue(property, value, false, id)));
   }

   /**
    * Convenience method for storing values that too often have defaults.  Assumes that if the
    * value is the same as the default that the same should be removed.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @param defaultValue the default value.
    * @return the previous value (<code>null</code> if there was none.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addValueWithDefault(ProfileProperty property, long value, long defaultValue)
      throws IllegalStateException
   {
      //
      // A value equal to the default is stored as no value.
      //
      if(value == defaultValue)
         return(removeValue(property));

      // Example: with a default of 30, a value of 30 removes the property and a value of 45 stores
      // 45.
      return(addValue(property, value));
   }

   /**
    * Shortcut method for adding a "transient" property to the profile.  A transient property is a property
    * that <b>should not be persisted</b> or treated as persistent in any way.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addTransientValue(ProfileProperty property, Object value)
      throws IllegalStateException
   {
      // The transient flag is the only difference from addValue(property, value). Removal of empty
      // values and the instance check behave the same.
      return(addValue(new ProfileValue(property, value, true, id)));
   }

   /**
    * Convenience method for storing transient values that too often have defaults.  Assumes that if the
    * value is the same as the default that the same should be removed.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @param defaultValue the default value.
    * @return the previous value (<code>null</code> if there was none.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addTransientValueWithDefault(ProfileProperty property, Object value, Object defaultValue)
      throws IllegalStateException
   {
      //
      // Assume that no value and an explicit value of the default are equal.
      //
      if(objectsEqual(value, defaultValue))
         return(removeValue(property));

      return(addTransientValue(property, value));
   }

   /**
    * Shortcut method for adding a "transient" property to the profile.  A transient property is a property
    * that <b>should not be persisted</b> or treated as persistent in any way.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addTransientValue(ProfileProperty property, boolean value)
      throws IllegalStateException
   {
      return(addValue(new ProfileValue(property, value, true, id)));
   }

   /**
    * Convenience method for storing transient values that too often have defaults.  Assumes that if the
    * value is the same as the default that the same should be removed.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @param defaultValue the default value.
    * @return the previous value (<code>null</code> if there was none.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addTransientValueWithDefault(ProfileProperty property, boolean value, boolean defaultValue)
      throws IllegalStateException
   {
      //
      // A value equal to the default is stored as no value.
      //
      if(value == defaultValue)
         return(removeValue(property));

      return(addTransientValue(property, value));
   }

   /**
    * Shortcut method for adding a transient property to the profile.  A transient property is a property
    * that <b>should not be persisted</b> or treated as persistent in any way.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @return the previous value (<code>null</code> if new.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addTransientValue(ProfileProperty property, long value)
      throws IllegalStateException
   {
      return(addValue(new ProfileValue(property, value, true, id)));
   }

   /**
    * Convenience method for storing transient values that too often have defaults.  Assumes that if the
    * value is the same as the default that the same should be removed.
    *
    * @param property the property to add/change.
    * @param value the value that the property should get.
    * @param defaultValue the default value.
    * @return the previous value (<code>null</code> if there was none.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue addTransientValueWithDefault(ProfileProperty property, long value, long defaultValue)
      throws IllegalStateException
   {
      //
      // A value equal to the default is stored as no value.
      //
      if(value == defaultValue)
         return(removeValue(property));

      return(addTransientValue(property, value));
   }

   /**
    * Removes the given property from this profile, returning the previous value (if there was one.)
    *
    * @param property the property to remove.
    * @return the previous property value (<code>null</code> if no value.)
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue removeValue(ProfileProperty property)
      throws IllegalStateException
   {
      Check.notNull(property, "property");

      checkForMutability();

      synchronized(values)
      {
         return((ProfileValue)values.remove(property));
      }
   }

   /**
    * Removes the value for the given property if the value for that property is the same as the given
    * value.  This is often useful for values that have a default value.
    *
    * @param property the property to potentially remove.
    * @param value the default value to compare with (may be <code>null</code>.)
    * @return the removed value, or <code>null</code> if nothing was removed.
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue removeValueIfDefault(ProfileProperty property, Object value)
      throws IllegalStateException
   {
      // Mutability is checked first, so an immutable profile throws even when the stored value
      // differs and nothing would be removed.
      checkForMutability();

      //
      // Get the value and see if it is the same as given.
      //
      final ProfileValue profileValue = getProfileValue(property);

      if(profileValue == null)
         return(null);

      // Compares the stored content rather than the ProfileValue, with null matching null.
      if(objectsEqual(profileValue.getValue(), value))
         return(removeValue(property));
      else
         return(null);
   }

   /**
    * Removes the value for the given property if the value for that property is the same as the given
    * value.  This is often useful for values that have a default value.
    *
    * @param property the property to potentially remove.
    * @param value the default value to compare with.
    * @return the removed value, or <code>null</code> if nothing was removed.
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue removeValueIfDefault(ProfileProperty property, boolean value)
      throws IllegalStateException
   {
      checkForMutability();

      //
      // Get the value and see if it is the same as given.
      //
      final ProfileValue profileValue = getProfileValue(property);

      if(profileValue == null)
         return(null);

      if(profileValue.getBooleanValue().booleanValue() == value)
         return(removeValue(property));
      else
         return(null);
   }

   /**
    * Removes the value for the given property if the value for that property is the same as the given
    * value.  This is often useful for values that have a default value.
    *
    * @param property the property to potentially remove.
    * @param value the default value to compare with.
    * @return the removed value, or <code>null</code> if nothing was removed.
    * @throws IllegalStateException if this Profile instance is immutable.
    */
   public ProfileValue removeValueIfDefault(ProfileProperty property, long value)
      throws IllegalStateException
   {
      checkForMutability();

      //
      // Get the value and see if it is the same as given.
      //
      final ProfileValue profileValue = getProfileValue(property);

      if(profileValue == null)
         return(null);

      if(profileValue.getLongValue().longValue() == value)
         return(removeValue(property));
      else
         return(null);
   }

   /**
    * Checks whether a value is stored for the given property.
    *
    * @param property the property to check for associated value.
    * @return <code>true</code> if the given property has an associated value.
    */
   public boolean containsValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      synchronized(values)
      {
         return(values.containsKey(property));
      }
   }

   /**
    * Returns the <code>ProfileValue</code> (and not its value) of the specified profile property.
    *
    * @param property the property to find the value for.
    * @return the profile value (<code>null</code> if property has no value.)
    */
   public ProfileValue getProfileValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      synchronized(values)
      {
         return((ProfileValue)values.get(property));
      }
   }

   /**
    * Returns the value (and not the <code>ProfileValue</code> which may contain other stuff.)
    *
    * @param property the property to get the value for.
    * @return the value object for this property (<code>null</code> if either property has no value <b>OR</b> the
    *   value of the property is <code>null</code>.)
    */
   public Object getValue(ProfileProperty property)
   {
      final ProfileValue profileValue = getProfileValue(property);

      if(profileValue == null)
         return(null);

      // Null here can mean either no stored value or a stored null. containsValue tells the two
      // apart.
      return(profileValue.getValue());
   }

   /**
    * Shortcut method for returning the value as a {@link String}.
    *
    * @param property the property to get the value for.
    * @return the value as a <code>String</code> (<code>null</code> if property has no value.)
    */
   public String getStringValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      return((profileValue == null) ? null : profileValue.getStringValue());
   }

   /**
    * Shortcut method for returning the value as a {@link Long}.
    *
    * @param property the property to get the value for.
    * @return the value as a <code>Long</code> (<code>null</code> if property has no value.)
    */
   public Long getLongValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      return((profileValue == null) ? null : profileValue.getLongValue());
   }

   /**
    * Shortcut method for returning the long value.
    *
    * @param property the property to get the value for.
    * @param defaultValue the value to return if no value is associated with the property.
    * @return the value as a <code>long</code> (<code>defaultValue</code> if property has no value.)
    */
   public long getLongValue(ProfileProperty property, long defaultValue)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      // The default is returned only when no value is stored.
      return((profileValue == null) ? defaultValue : profileValue.getLongValue().longValue());
   }

   /**
    * Shortcut method for returning the value as a {@link Boolean}.
    *
    * @param property the property to get the value for.
    * @return the value as a <code>Boolean</code> (<code>null</code> if property has no value.)
    */
   public Boolean getBooleanValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      return((profileValue == null) ? null : profileValue.getBooleanValue());
   }

   /**
    * Shortcut method for returning the boolean value.
    *
    * @param property the property to get the value for.
    * @param defaultValue the value to return if no value is associated with the property.
    * @return the value (<code>defaultValue</code> if property has no value.)
    */
   public boolean getBooleanValue(ProfileProperty property, boolean defaultValue)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      return((profileValue == null) ? defaultValue : profileValue.getBooleanValue().booleanValue());
   }

   /**
    * Shortcut method for returning the value as a {@link Date}.
    *
    * @param property the property to get the value for.
    * @return the value as a <code>Date</code> (<code>null</code> if property has no value.)
    */
   public Date getDateValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      return((profileValue == null) ? null : profileValue.getDateValue());
   }

   /**
    * Shortcut method for returning the value as a {@link GUID}.
    *
    * @param property the property to get the value for.
    * @return the value as a <code>GUID</code> (<code>null</code> if property has no value.)
    */
   public GUID getGuidValue(ProfileProperty property)
   {
      Check.notNull(property, "property");

      final ProfileValue profileValue = getProfileValue(property);

      return((profileValue == null) ? null : profileValue.getGuidValue());
   }

   /**
    * Returns an array of the values associated with this profile, including the name, type
    * and date created values where present.
    *
    * @return an array of all values in this profile.
    */
   public ProfileValue[] getValues()
   {
      synchronized(values)
      {
         // The array is a snapshot taken under the lock. Its order follows the HashMap and is
         // unspecified.
         return((ProfileValue[])values.values().toArray(new ProfileValue[values.size()]));
      }
   }

   /**
    * Shortcut method for returning the value of the "name" property.
    *
    * @return the value of this profile's name (<code>null</code> if no value.)
    */
   public String getName()
   {
      return(getStringValue(ProfileProperties.PROFILE_NAME));
   }

   /**
    * Shortcut method for returning the value of the "type" property.
    *
    * @return the value of this profile's type (<code>null</code> if no value.)
    */
   public String getType()
   {
      return(getStringValue(ProfileProperties.PROFILE_TYPE));
   }

   //
   // Throws if not mutable.
   //
   private void checkForMutability()
      throws IllegalStateException
   {
      // Every modifying method calls this before it touches values.
      if(!mutable)
         throw new IllegalStateException("this Profile instance is not mutable");
   }

   //
   // Handle each other being null.
   //
   private boolean objectsEqual(Object o1, Object o2)
   {
      // Two nulls count as equal, and a null never equals a non-null.
      if(o1 == null)
         return(o2 == null);
      else
         return(o1.equals(o2));
   }
}
