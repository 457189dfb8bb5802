package com.elrotix.core.wss;

/**
 * Utility methods for dealing with WSS.
 */
public class WssUtils
{
    private WssUtils()
    {
        // nothing
    }
    
    /**
     * Input without '#' comes back unchanged; null input throws NullPointerException.
     */
    public static String decodeWssString(String wssEncodedString)
    {
        // convert 0x0003#blah to blah.
        return wssEncodedString.substring(
            wssEncodedString.lastIndexOf('#') + 1);
    }
}
