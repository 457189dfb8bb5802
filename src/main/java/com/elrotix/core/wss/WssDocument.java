/*
 * Represents one entry of a document list: WssNode reads the shared data from the DOM element, and
 * this class adds the icon type from the ows_DocIcon attribute.
 */
package com.elrotix.core.wss;

import org.w3c.dom.Element;

/**
 * Corresponds to a document in the returned document list.
 */
public class WssDocument extends WssNode
{
    private String iconType;
    
    /**
     * The icon type stays null until setIconType is called.
     */
    public WssDocument()
    {
        // nothing
    }
    
    public WssDocument(Element wssDoc)
    {
        super(wssDoc);
        // Keeps only the text after the last '#'.
        iconType = WssUtils.decodeWssString(wssDoc.getAttribute("ows_DocIcon"));
    }
    
    public String getIconType()
    {
        return iconType;
    }
    
    public void setIconType(String iconType)
    {
        this.iconType = iconType;
    }
}
