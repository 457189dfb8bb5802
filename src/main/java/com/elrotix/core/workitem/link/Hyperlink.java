/*
 * A link whose only added property is its location string.
 */
package com.elrotix.core.workitem.link;

/**
 * A link to a location, such as a web page or a file share.
 */
public interface Hyperlink extends Link {

    public String getLocation();
}
