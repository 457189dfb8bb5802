/*
 * Holds the default port and SSL setting for the main server connection and for the download
 * proxy; SSL is off by default for both.
 */
package com.elrotix.core;

public abstract class TFSConstants  {
	
    public static final int		DEFAULT_PORT                        	= 8080;
    public static final int		DEFAULT_PORT_SSL                    	= 443;
    public static final boolean DEFAULT_USE_SSL                         = false;

    public static final int     DOWNLOAD_PROXY_DEFAULT_PORT             = 8081;
    public static final int     DOWNLOAD_PROXY_DEFAULT_PORT_SSL         = 443;
    public static final boolean DOWNLOAD_PROXY_DEFAULT_USE_SSL          = false;

}
