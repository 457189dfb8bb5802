/*
 * Callback for LinkCollection.updateDescriptions that receives a failure as a Throwable.
 */
package com.elrotix.core.workitem.link;

/**
 * Told of a failure while link descriptions are updated.
 */
public interface DescriptionUpdateErrorCallback {

    public void onDescriptionUpdateError(Throwable error);
}
