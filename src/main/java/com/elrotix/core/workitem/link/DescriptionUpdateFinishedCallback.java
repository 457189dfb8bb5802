/*
 * The second callback of LinkCollection.updateDescriptions, called with no arguments.
 */
package com.elrotix.core.workitem.link;

/**
 * Told when all link descriptions have been updated, whether or not some failed.
 */
public interface DescriptionUpdateFinishedCallback {

    public void onDescriptionUpdateFinished();
}
