/*
 * A link whose target is another work item, given by its id.
 */
package com.elrotix.core.workitem.link;

/**
 * A link to another work item.
 */
public interface RelatedLink extends Link {

    public int getWorkitemId();
}
