/*
 * Converts ContinuousIntegrationType schema values into AContinuousIntegrationType objects, with
 * five shared constants for the known trigger types. The factory tries the constants in order and
 * returns the first whose wrapped value equals the input, falling back to a new wrapper for
 * anything else. toString delegates to the wrapped value, and both equals and hashCode are built
 * on that text, so objects compare by content rather than identity.
 */
package com.elrotix.core.build.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.ContinuousIntegrationType;

public class AContinuousIntegrationType {

    public static final AContinuousIntegrationType NONE = new AContinuousIntegrationType(ContinuousIntegrationType.None);
    public static final AContinuousIntegrationType INDIVIDUAL = new AContinuousIntegrationType(ContinuousIntegrationType.Individual);
    public static final AContinuousIntegrationType BATCH = new AContinuousIntegrationType(ContinuousIntegrationType.Batch);
    public static final AContinuousIntegrationType SCHEDULE = new AContinuousIntegrationType(ContinuousIntegrationType.Schedule);
    public static final AContinuousIntegrationType SCHEDULE_FORCED = new AContinuousIntegrationType(ContinuousIntegrationType.ScheduleForced);

    private ContinuousIntegrationType continuousIntegrationType;

    /**
     * Private; instances beyond the five constants come only from the factory's fallback branch.
     */
    private AContinuousIntegrationType(ContinuousIntegrationType continuousIntegrationType) {
        this.continuousIntegrationType = continuousIntegrationType;
    }

    /**
     * Null is tested first so no equals call receives it; an unmatched type gets its own wrapper,
     * so identity checks against the constants fail for it.
     */
    public static AContinuousIntegrationType fromContinuousIntegrationType(ContinuousIntegrationType type) {

        // a missing type is treated as NONE
        if (type == null || AContinuousIntegrationType.NONE.getContinuousIntegrationType().equals(type)) {
            return AContinuousIntegrationType.NONE;
        } else if (AContinuousIntegrationType.INDIVIDUAL.getContinuousIntegrationType().equals(type)) {

            return AContinuousIntegrationType.INDIVIDUAL;
        } else if (AContinuousIntegrationType.BATCH.getContinuousIntegrationType().equals(type)) {

            return AContinuousIntegrationType.BATCH;
        } else if (AContinuousIntegrationType.SCHEDULE.getContinuousIntegrationType().equals(type)) {

            return AContinuousIntegrationType.SCHEDULE;
        } else if (AContinuousIntegrationType.SCHEDULE_FORCED.getContinuousIntegrationType().equals(type)) {

            return AContinuousIntegrationType.SCHEDULE_FORCED;
        } else {

            return new AContinuousIntegrationType(type);
        }
    }

    public String toString() {
        return continuousIntegrationType.toString();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Compares by text, so two separate fallback wrappers around equal values are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof AContinuousIntegrationType)) {
            return false;
        } else {
            return this.toString().equals(other.toString());
        }
    }

    public ContinuousIntegrationType getContinuousIntegrationType() {
        return continuousIntegrationType;
    }
}
