package com.elrotix.core.config;

import com.elrotix.core.TFSConnection;
import com.elrotix.core.WssClient;

public interface ClientFactory {
    /**
     * The class acts as the lookup key, and the result comes back as Object, so callers must cast
     * it to that class.
     */
    Object newClient(Class clientClass, TFSConnection connection);

    /**
     * Creates a new WSSClient using the connection object and the wssURL.
     *
     * @param wssURL     the WSS URL to connect to
     * @param connection the connection object of TFSConnection
     * @return a WssClient newly built, using the connection and wssURL passed in
     */
    WssClient newWssClient(String wssURL, TFSConnection connection);

}
