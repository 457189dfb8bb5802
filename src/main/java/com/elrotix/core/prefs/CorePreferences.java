/*
 * Keeps string-valued preferences in an in-memory map. load replaces the map from a
 * preferences.xml file in a SettingsStore for the common location, and save writes it back. Typed
 * getters and setters convert booleans and ints to and from strings, and every access to the map
 * goes through a method synchronized on this instance. Until load is called, the getters see only
 * the empty starting map and return their defaults.
 */
package com.elrotix.core.prefs;

import com.elrotix.core.util.settings.SettingsStore;
import com.elrotix.settings.SettingsLocation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CorePreferences {
 
    public CorePreferences() {
	super();
	values = new HashMap();
	store = new SettingsStore(defaultLocation());
	modified = false;
    }

    private static SettingsLocation defaultLocation() {
	return new SettingsLocation("Elrotix", "common");
    }

    public final synchronized void load() throws IOException, InterruptedException {
	HashMap loaded = null;
	try {
	    loaded = (HashMap) store.deserializeObject("preferences.xml", SettingsStore.LockMode.WAIT_FOREVER, null);
	} catch (FileNotFoundException fnfe) {
	    // A missing file is not an error: loaded stays null and is replaced by an empty map below.
	    ; // use default (empty - all defaults)
	}
	if (loaded == null) {
	    loaded = new HashMap();
	}
	// The whole map is swapped in, which discards any unsaved changes made before load.
	values = loaded;
	modified = false;
    }

    public final synchronized void save() throws IOException, InterruptedException {
	// Writes the complete map with the same WAIT_FOREVER lock mode that load uses.
	store.serializeObject("preferences.xml", values, SettingsStore.LockMode.WAIT_FOREVER, null);
    }

    public synchronized boolean contains(String key) {
	return values.containsKey(key);
    }

    public synchronized void remove(String key) {
	values.remove(key);
	modified = true;
    }

    public synchronized String[] keys() {
	List as = new ArrayList();
	String key;
	// Copies the key set into a list, so the returned array is a snapshot that later map changes
	// do not affect.
	for (Iterator i = values.keySet().iterator(); i.hasNext(); as.add(key)) { key = (String) i.next(); }
	String[] keys = new String[as.size()];
	keys = (String[]) as.toArray(keys);
	return keys;
    }

    private synchronized String getRawValue(String key) {
	return (String) values.get(key);
    }

    public boolean getBoolean(String key) {
	boolean result;
	String value = getRawValue(key);
	if (value == null) {
	    result = false;
	} else {
	    // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" read as
	    // false, as does a missing key.
	    result = Boolean.valueOf(value).booleanValue();
	}
	return result;
    }

    public int getInt(String key) {
	int result;
	String value = getRawValue(key);
	try {
	    // Missing or non-numeric values, e.g. "12a", yield 0.
	    result = (value != null) ? Integer.parseInt(getRawValue(key)) : 0;
	} catch (NumberFormatException nfe) {
	    result = 0;
	}
	return result;
    }

    public String getString(String key) {
	String result;
	String value = getRawValue(key);
	result = (value != null) ? value : "";
	return result;
    }

    private synchronized void putRawValue(String key, String value) {
	values.put(key, value);
	modified = true;
    }

    public void setBoolean(String key, boolean value) {
	String theEvaluation = Boolean.toString(value);
	putRawValue(key, theEvaluation);
    }

    public void setInt(String key, int value) {
	String theEvaluation = Integer.toString(value);
	putRawValue(key, theEvaluation);
    }

    public void setString(String key, String value) {
	putRawValue(key, value);
    }

    private Map values;
    private SettingsStore store;
    private boolean modified;
}
