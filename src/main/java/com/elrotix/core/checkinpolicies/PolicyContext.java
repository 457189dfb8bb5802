package com.elrotix.core.checkinpolicies;

import java.util.HashMap;
import java.util.Map;

/**
 * What the caller of an evaluation hands to the policies, by name.
 */
public final class PolicyContext {

    private final Map<String, Object> properties = new HashMap<String, Object>();

    public synchronized void addProperty(String name, Object value) {
        properties.put(name, value);
    }

    public synchronized Object getProperty(String name) {
        return properties.get(name);
    }
}
