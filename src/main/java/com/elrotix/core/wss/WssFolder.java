package com.elrotix.core.wss;

import org.w3c.dom.Element;

/**
 * Corresponds to a folder in a ows_Folder table.
 */
public class WssFolder extends WssNode
{
    public WssFolder()
    {
        // nothing
    }
    
    /**
     * Folders read no attributes beyond those the WssNode constructor reads.
     */
    public WssFolder(Element wssFolder)
    {
        super(wssFolder);
    }
}
