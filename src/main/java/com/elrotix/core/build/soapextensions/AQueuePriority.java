/*
 * Wraps the generated QueuePriority in five shared constants from LOW to HIGH, each with a display
 * text for people. fromQueuePriority maps a value read from the service back to its constant.
 * Equality and hashing go by the generated value's text, not by the display text.
 */
package com.elrotix.core.build.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.QueuePriority;

/**
 * Wraps the generated QueuePriority. The five constants are public static final fields, which
 * BuildServiceClient.getDisplayTextValues lists by reflection.
 */
public class AQueuePriority {

    public static final AQueuePriority LOW = new AQueuePriority(QueuePriority.Low, "Low");
    public static final AQueuePriority BELOW_NORMAL = new AQueuePriority(QueuePriority.BelowNormal, "Below Normal");
    public static final AQueuePriority NORMAL = new AQueuePriority(QueuePriority.Normal, "Normal");
    public static final AQueuePriority ABOVE_NORMAL = new AQueuePriority(QueuePriority.AboveNormal, "Above Normal");
    public static final AQueuePriority HIGH = new AQueuePriority(QueuePriority.High, "High");

    /**
     * Never null: the constants wrap fixed values, and fromQueuePriority returns before wrapping
     * null.
     */
    private QueuePriority queuePriority;
    /**
     * Spaced words such as "Below Normal" for the constants; for any other value, that value's own
     * text.
     */
    private String displayText;

    private AQueuePriority(QueuePriority queuePriority, String displayText) {
        this.queuePriority = queuePriority;
        this.displayText = displayText;
    }

    /**
     * Known priorities map to the shared constants; null (no priority set) gives null.
     */
    public static AQueuePriority fromQueuePriority(QueuePriority priority) {
        if (priority == null) {
            return null;
        } else if (LOW.getQueuePriority().equals(priority)) {
            return LOW;
        } else if (BELOW_NORMAL.getQueuePriority().equals(priority)) {
            return BELOW_NORMAL;
        } else if (NORMAL.getQueuePriority().equals(priority)) {
            return NORMAL;
        } else if (ABOVE_NORMAL.getQueuePriority().equals(priority)) {
            return ABOVE_NORMAL;
        } else if (HIGH.getQueuePriority().equals(priority)) {
            return HIGH;
        } else {
            // An unknown value gets a fresh wrapper whose display text is its toString, since no
            // spaced name is known for it.
            return new AQueuePriority(priority, priority.toString());
        }
    }

    public QueuePriority getQueuePriority() {
        return queuePriority;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String toString() {
        // Gives the generated value's text, not getDisplayText, so equals and hashCode ignore the
        // display text.
        return queuePriority.toString();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AQueuePriority)) {
            return false;
        } else {
            return this.toString().equals(other.toString());
        }
    }
}
