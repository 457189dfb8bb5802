package com.elrotix.core.wss;

/**
 * A collection of object types supported by the web service.
 */
public interface WssObjectType
{
    // documents
    String FILE = "0";

    // folders    
    String FOLDER = "1";
}
