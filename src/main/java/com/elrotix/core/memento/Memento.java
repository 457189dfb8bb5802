/*
 * Declares a tree of named nodes that can be written to an output stream: children are created,
 * copied or looked up by type, and each node holds typed key/value attributes and one piece of
 * text data. Getters return boxed types, so an implementation can return null, while the put
 * methods take primitives.
 */
package com.elrotix.core.memento;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A tree of named nodes, each with typed attributes, text data and child nodes. XMLMemento keeps
 * it in a DOM document.
 */
public interface Memento {

    /**
     * Writing can fail with an IOException from the stream.
     */
    public void save(OutputStream output) throws IOException;

    public String getName();

    public Memento createChild(String newType);

    public Memento copyChild(Memento from);

    public Memento getChild(String childType);

    public Memento[] getChildren(String childType);

    public Double getDouble(String key);

    public Float getFloat(String key);

    public Integer getInteger(String key);

    public Long getLong(String key);

    public String getString(String key);

    public Boolean getBoolean(String key);

    public String getTextData();

    public void putDouble(String key, double n);

    public void putFloat(String key, float n);

    public void putInteger(String key, int n);

    public void putLong(String key, long n);

    public void putMemento(Memento memento);

    public void putString(String key, String value);

    public void putBoolean(String key, boolean value);

    public void putTextData(String data);
}
