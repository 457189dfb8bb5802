package com.elrotix.core.util.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An interface for serializing and deserializing objects
 */
public interface ObjectSerializer {

    /**
     * Writes this object to the provided OutputStream
     * 
     * @param component The component to serialize. Is never <code>null</code>.
     * @param os The stream. Is never <code>null</code>.
     * @throws IOException if any I/O error occurs.
     */
    public void serialize(final Object component, final OutputStream os) throws IOException, InterruptedException;

    /**
     * Reads the serialized object from the provided InputStream
     * 
     * @param is The stream. Is never <code>null</code>.
     * @throws IOException if any error occurs during deserialization.
     */
    public Object deserialize(final InputStream is) throws IOException, InterruptedException;
}
