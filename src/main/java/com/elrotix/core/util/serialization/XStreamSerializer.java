/*
 * Converts any object to and from XStream XML text, encoding and decoding it as UTF-8 over the
 * caller's streams. Each call builds a fresh XStream instance, so no state is shared between
 * calls.
 */
package com.elrotix.core.util.serialization;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * An object serializer that uses XStream
 */

public class XStreamSerializer implements ObjectSerializer {

    /**
     * @see com.elrotix.core.util.serialization.ObjectSerializer#serialize(java.lang.Object,
     *      java.io.OutputStream)
     */
    public void serialize(final Object component, final OutputStream os) throws IOException, InterruptedException {
        OutputStreamWriter osw = null;
        osw = new OutputStreamWriter(os, "UTF-8");
        final XStream xstream = new XStream();
        // The complete XML is built as one String in memory before any of it is written.
        osw.write(xstream.toXML(component));
        // The writer is not closed, so this flush is what pushes its buffered characters into os.
        osw.flush();
    }

    /**
     * @see com.elrotix.core.util.serialization.ObjectSerializer#deserialize(java.io.InputStream)
     */
    public Object deserialize(final InputStream is) throws IOException, InterruptedException {
        final InputStreamReader reader = new InputStreamReader(is, "UTF-8");
        final XStream xstream = new XStream();
        return xstream.fromXML(reader);
    }

}
