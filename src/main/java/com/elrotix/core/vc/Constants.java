package com.elrotix.core.vc;

/**
 * Version control constants.
 * 
 */

public class Constants {

    /** Name of the server cache file */
    public static final String CACHE_FILE_SERVERS = "servers.xml"; //$NON-NLS-1$

}
