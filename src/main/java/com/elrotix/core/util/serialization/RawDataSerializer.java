/*
 * Adapts the ObjectSerializer stream methods to DataInputStream and DataOutputStream, so
 * subclasses read and write primitive fields directly. Each public method wraps the raw stream and
 * passes it to the matching protected abstract overload.
 */
package com.elrotix.core.util.serialization;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class RawDataSerializer implements ObjectSerializer {

    public Object deserialize(final InputStream is) throws IOException, InterruptedException {
        // The argument's static type is DataInputStream, so overload resolution picks the
        // protected abstract version; this is not a recursive call to the same method.
        return deserialize(new DataInputStream(is));
    }

    public void serialize(final Object component, final OutputStream os) throws IOException, InterruptedException {
        // Likewise resolves to the DataOutputStream overload that subclasses implement.
        serialize(component, new DataOutputStream(os));
    }

    /**
     * Writes the specified component to the data stream
     * 
     * @param component The component to serialize. Is never <code>null</code>.
     * @param dos The stream. Is never <code>null</code>.
     */
    protected abstract void serialize(final Object component, final DataOutputStream dos) throws IOException, InterruptedException;

    /**
     * Reads a component from the data stream
     * 
     * @param dis The stream. Is never <code>null</code>.
     * @return A component. Is never <code>null</code>.
     */
    protected abstract Object deserialize(final DataInputStream dis) throws IOException, InterruptedException;
}
