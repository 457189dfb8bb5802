package com.elrotix.core.registration;

import com.cdesg.util.Check;
import com.elrotix.core.util.GUID;
import com.elrotix.core.util.settings.SettingsStore;
import com.elrotix.settings.SettingsLocation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Represents a mapping from server URIs to unique server IDs
 */
public class ServerMap
{
  private static final Log log = LogFactory.getLog(ServerMap.class);

  /**
   * Keys are lowercased URIs and values are server ID strings. Lookup and add both lowercase, so
   * URIs differing only in case share one entry, and a later add replaces the earlier ID.
   */
  private final Map serverIds_ = new HashMap();

  /**
   * Loads the server map from disk
   */
  public static ServerMap load()
  {
    final SettingsLocation settingsLocation = new SettingsLocation("Elrotix", "registration");

    // try migrating the file from an older settings location first
    if (!settingsLocation.getComponentFile("server-map.xml").exists())
    {
      settingsLocation.migrate("server-map.xml");

      // If migration produced no file either, an empty map is returned without opening the store.
      if (!settingsLocation.getComponentFile("server-map.xml").exists())
        return new ServerMap();
    }

    final SettingsStore settingsStore = new SettingsStore(settingsLocation);

    try
    {
      final Object object =
        settingsStore.deserializeObject("server-map.xml", SettingsStore.LockMode.WAIT_FOREVER, null,
          new ServerMapSerializer());

      // A failed cast is caught below like any other load error.
      return (ServerMap)object;
    }
    catch (Exception e)
    {
      // Any read or deserialize failure is only logged, so load never returns null or throws;
      // callers get an empty map instead.
      log.warn("unable to load server map from [" +
        settingsLocation.getLocationFile().getAbsolutePath() + "]", e);
    }

    return new ServerMap();
  }

  /**
   * Saves the server map to disk
   */
  public void save()
  {
    final SettingsLocation settingsLocation = new SettingsLocation("Elrotix", "registration");
    final SettingsStore settingsStore = new SettingsStore(settingsLocation);

    try
    {
      settingsStore.serializeObject("server-map.xml", this, SettingsStore.LockMode.WAIT_FOREVER, null,
        new ServerMapSerializer());
    }
    catch (Exception e)
    {
      // Save failures are only logged, and the caller is not told.
      log.warn("unable to save server map to [" +
        settingsLocation.getLocationFile().getAbsolutePath() + "]", e);
    }
  }

  /**
   * Query the list of URIs registered with this ServerMap
   *
   * @return a sorted array of the registered URIs
   */
  public String[] getUris()
  {
    // Returns the lowercased keys, not the URIs as first added; empty array when nothing is
    // registered.
    final String[] uris = (String[])serverIds_.keySet().toArray(new String[serverIds_.size()]);
    Arrays.sort(uris);
    return uris;
  }

  /**
   * Retrieves the server ID associated with the specified URI
   *
   * @param uri The URI to look up
   * @return the server ID associated with the specified URI
   */
  public String getServerId(final String uri)
  {
    Check.notNull(uri, "uri");
    // Null when the URI was never registered.
    return (String)serverIds_.get(uri.toLowerCase());
  }

  /**
   * Adds a registered server ID
   *
   * @param uri      The URI
   * @param serverId The serverId
   */
  public void addServerId(final String uri, final GUID serverId)
  {
    Check.notNull(serverId, "id");

    addServerId(uri, serverId.getGUIDString());
  }

  /**
   * Adds a registered server ID
   *
   * @param uri      The URI
   * @param serverId The serverId
   */
  public void addServerId(final String uri, final String serverId)
  {
    Check.notNull(uri, "uri");
    Check.notNull(serverId, "id");

    serverIds_.put(uri.toLowerCase(), serverId);
  }
}
