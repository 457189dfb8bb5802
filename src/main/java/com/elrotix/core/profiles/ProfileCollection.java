package com.elrotix.core.profiles;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores a collection of profiles, indexed by id and by name and type (case-insensitively.)
 *
 * <p>
 * Profile instances returned by the public methods are always copies, so callers never hold
 * an instance stored in the collection.  {@link #add(Profile)} also copies the profile it is given.
 * </p>
 */
public class ProfileCollection
{
   /**
    * Guards all three maps, and every read or write of them holds it.
    */
   private final Object lock = new Object();

   private final Map profilesById           = new HashMap(); // key=Id,   value=Profile
   private final Map untypedProfilesByName = new HashMap(); // key=name, value=Profile
   private final Map typedProfiles         = new HashMap(); // key=type, value=map of name to Profile

   public ProfileCollection()
   {
   }

   /**
    * Copy constructor.
    *
    * @param orig the original collection to copy.
    */
   public ProfileCollection(ProfileCollection orig)
   {
      // Stores the same Profile instances as orig rather than copies. Neither collection hands
      // them out without copying.
      this((orig == null) ? null : orig.getAllProfilesInternal(), false);
   }

   /**
    * Creates instance with given contents.  Each profile is copied before it is added.
    *
    * @param all all profiles to add.
    */
   public ProfileCollection(Profile[] all)
   {
      this(all, true);
   }

   /**
    * With doAsAdd false, the given instances are stored as they are. An id already present is
    * rejected here, whereas add replaces it.
    */
   ProfileCollection(Profile[] all, boolean doAsAdd)
   {
      //
      // No profiles given means an empty collection.
      //
      if(all == null)
         return;

      synchronized(lock)
      {
         for(int i=0; i<all.length; i++)
         {
            if(all[i] == null)
               throw new IllegalArgumentException("profile " + i + " is null");
            else if(containsId(all[i].getId()))
               throw new IllegalArgumentException("duplicate profile (id): " + all[i]);

            Profile profile = all[i];

            if(doAsAdd)
               profile = copy(profile);

            addInternal(profile);
         }
      }
   }

   Profile[] getAllProfilesInternal()
   {
      synchronized(lock)
      {
         Collection values = profilesById.values();
         return((Profile[])values.toArray(new Profile[values.size()]));
      }
   }

   /**
    * Returns all added profiles.
    *
    * @return array of all the added {@link Profile} instances.
    */
   public Profile[] getAllProfiles()
   {
      final Profile[] profiles = copy(getAllProfilesInternal());
      // Sorted by name, case-insensitively, with unnamed profiles first.
      Arrays.sort(profiles);
      return(profiles);
   }

   public Profile[] getUntypedProfiles()
   {
      return(getProfilesWithType(null));
   }

   public Profile[] getProfilesWithType(String type)
   {
      final Profile[] profiles;
      synchronized(lock)
      {
         final Collection values;
         if(type == null)
         {
            values = untypedProfilesByName.values();
         }
         else
         {
            // Types and names are matched in lower case, so "Build" and "build" address the same
            // entry.
            Map map = (Map)typedProfiles.get(type.toLowerCase());
            values = (map == null) ? Collections.EMPTY_LIST : map.values();
         }

         profiles = copy((Profile[])values.toArray(new Profile[values.size()]));
      }

      Arrays.sort(profiles);
      return(profiles);
   }

   /**
    * Adds a copy of the given profile, replacing any profile with the same id.
    *
    * @param profile the profile to add to the collection.
    * @return the previous profile with the same id (or <code>null</code> if new profile.)
    * @throws IllegalArgumentException if there is a different profile with the same name and type.
    */
   public Profile add(Profile profile)
   {
      Check.notNull(profile, "profile");

      //
      // Before we add, it should be copied.
      //
      profile = copy(profile);

      // The caller's profile is copied before storing, so later changes to it do not reach the
      // collection. The previous profile is also copied before it is returned.
      return(copy(addInternal(profile)));
   }

   Profile addInternal(Profile profile)
   {
      Profile prev;

      //
      // This should be atomic.
      //
      synchronized(lock)
      {
         //
         // If no name then do not make conflict checks.
         //
         final String name = profile.getName();
         // Unnamed profiles are indexed by id only, so they never appear in the name or type
         // lookups, including getUntypedProfiles.
         if(name != null)
         {
            //
            // Does a "different" profile already occupy the spot?  Then throw.
            //
            final Profile conflict = getByNameAndType(name, profile.getType());
            // Only a different id counts as a conflict, so re-adding a profile under its own name
            // and type replaces it. This check runs before the old entry is removed.
            if((conflict != null) && !conflict.getId().equals(profile.getId()))
               throw new IllegalArgumentException("duplicate profile (name/type): " + profile);
         }

         //
         // If the id already exists, the old profile is removed first so it can
         // then be readded.
         //
         prev = getById(profile.getId());
         if(prev != null)
            removeByIdInternal(prev.getId());

         profilesById.put(profile.getId(), profile);

         if(name != null)
         {
            if(profile.getType() == null)
            {
               untypedProfilesByName.put(name.toLowerCase(), profile);
            }
            else
            {
               Map map = (Map)typedProfiles.get(profile.getType().toLowerCase());

               //
               // If first for this type, then add map to lookup table.
               //
               if(map == null)
               {
                  map = new HashMap();
                  // Created on first use and kept even after its last profile is removed.
                  typedProfiles.put(profile.getType().toLowerCase(), map);
               }

               map.put(name.toLowerCase(), profile);
            }
         }
      }

      return(prev);
   }

   public Profile remove(Profile profile)
   {
      Check.notNull(profile, "profile");

      return(removeById(profile.getId()));
   }

   /**
    * Removes the profile with the given id.
    *
    * @param id the id of the profile to remove.
    * @return profile removed or <code>null</code> if doesn't exist.
    */
   public Profile removeById(GUID id)
   {
      Check.notNull(id, "id");

      return(copy(removeByIdInternal(id)));
   }

   private Profile removeByIdInternal(GUID id)
   {
      synchronized(lock)
      {
         Profile removed = (Profile)profilesById.get(id);
         if(removed == null)
            return(null);

         //
         // Remove from ID lookup table.
         //
         profilesById.remove(removed.getId());

         //
         // Remove from the name lookup table for its type.
         //
         final String name = removed.getName();
         if(name != null)
         {
            final String type = removed.getType();
            // The typed map exists because addInternal created it when this profile was indexed.
            // Stored instances are not handed out, so their name and type still match the keys.
            if(type == null)
               untypedProfilesByName.remove(name.toLowerCase());
            else
               ((Map)typedProfiles.get(type.toLowerCase())).remove(name.toLowerCase());
         }

         return(removed);
      }
   }

   /**
    * Removes by name, but uses no type association (a.k.a., untyped profile.)
    *
    * @param name the name of the profile to remove.
    * @return profile removed or <code>null</code> if doesn't exist.
    */
   public Profile removeByName(String name)
   {
      return(removeByNameAndType(name, null));
   }

   /**
    * Removes by name and type specified.  No type defaults to untyped profile with given name.
    *
    * @param name the name of the profile to remove.
    * @param type the type of the profile to remove.
    * @return profile removed or <code>null</code> if doesn't exist.
    */
   public Profile removeByNameAndType(String name, String type)
   {
      Check.notNull(name, "name");

      synchronized(lock)
      {
         Profile removed = getByNameAndTypeInternal(name, type);
         if(removed == null)
            return(null);

         // The lookup and the removal happen under one hold of the lock. removeById takes the lock
         // again, which Java monitors allow.
         return(removeById(removed.getId()));
      }
   }

   public boolean containsId(GUID id)
   {
      Check.notNull(id, "id");

      synchronized(lock)
      {
         return(profilesById.containsKey(id));
      }
   }

   /**
    * Returns <code>true</code> if an untyped profile with the given name exists.
    *
    * @param name the name associated with an untyped profile.
    * @return <code>true</code> if untyped profile with the name exists.
    */
   public boolean containsName(String name)
   {
      return(containsNameAndType(name, null));
   }

   /**
    * Returns true if a profile with the given name exists and matches the given type.
    *
    * @param name the name associated with a profile.
    * @param type the case-insensitively matched type of profile.
    * @return <code>true</code> if profile exists with the name and type.
    */
   public boolean containsNameAndType(String name, String type)
   {
      Check.notNull(name, "name");

      synchronized(lock)
      {
         if(type == null)
         {
            return(untypedProfilesByName.containsKey(name.toLowerCase()));
         }
         else
         {
            Map map = (Map)typedProfiles.get(type.toLowerCase());
            return((map != null) && map.containsKey(name.toLowerCase()));
         }
      }
   }

   public Profile getById(GUID id)
   {
      Check.notNull(id, "id");

      final Profile profile;

      synchronized(lock)
      {
         profile = (Profile)profilesById.get(id);
      }

      return(copy(profile));
   }

   /**
    * Gets untyped profile (only for convenience, of course.)
    *
    * @param name the name of the untyped profile to get.
    * @return <code>null</code> if not found.
    */
   public Profile getByName(String name)
   {
      return(getByNameAndType(name, null));
   }

   public Profile getByNameAndType(String name, String type)
   {
      Check.notNull(name, "name");

      return(copy(getByNameAndTypeInternal(name, type)));
   }

   private Profile getByNameAndTypeInternal(String name, String type)
   {
      synchronized(lock)
      {
         if(type == null)
         {
            return((Profile)untypedProfilesByName.get(name.toLowerCase()));
         }
         else
         {
            final Map map = (Map)typedProfiles.get(type.toLowerCase());
            return(map == null) ? null : (Profile)map.get(name.toLowerCase());
         }
      }
   }

   //
   // All Profile instances, as they exit this class, are copied.
   //
   private static Profile[] copy(Profile[] prev)
   {
      final Profile[] copy = new Profile[prev.length];

      for(int i=0; i<prev.length; i++)
         copy[i] = copy(prev[i]);

      return(copy);
   }

   //
   // All Profile instances, as they exit this class, are copied.
   //
   private static Profile copy(Profile prev)
   {
      // A null stays null, so lookups that find nothing return null.
      if(prev == null)
         return(null);

      // The copy keeps the id and is always mutable, even when the stored profile is not. It gets
      // no extra COPIED_FROM or DATE_CREATED value.
      return(new Profile(prev));
   }
}
