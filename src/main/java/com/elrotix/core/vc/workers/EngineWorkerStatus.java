/*
 * Pairs a worker with the outcome of its run, one of three fixed FinalState constants, as
 * GetEngineDownloadWorker.call returns it. Both values must be non-null and cannot change after
 * construction.
 */
package com.elrotix.core.vc.workers;

import com.cdesg.util.Check;
import com.cdesg.util.TypesafeEnum;

public final class EngineWorkerStatus {

    public static class FinalState extends TypesafeEnum {

        /**
         * The private constructor limits FinalState to the three constants below, with ordinals 0,
         * 1 and 2.
         */
        private FinalState(int ordinal) {
            super(ordinal);
        }

        public static final FinalState NORMAL = new FinalState(0);

        public static final FinalState CANCELED = new FinalState(1);

        public static final FinalState ERROR = new FinalState(2);
    }

    private final EngineWorker worker;

    private final FinalState finalState;

    public EngineWorkerStatus(EngineWorker worker, FinalState finalState) {
        Check.notNull(worker, "worker");
        Check.notNull(finalState, "finalState");
        this.worker = worker;
        this.finalState = finalState;
    }

    public EngineWorker getWorkerClass() {
        return worker;
    }

    public FinalState getFinalState() {
        return finalState;
    }
}
