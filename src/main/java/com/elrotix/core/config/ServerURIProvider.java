/*
 * Supplies the server URI, or fails with URISyntaxException or IllegalConfigurationException.
 */
package com.elrotix.core.config;

import java.net.URI;
import java.net.URISyntaxException;

public interface ServerURIProvider {

	
    public URI getServerURI() throws URISyntaxException,IllegalConfigurationException;
}
