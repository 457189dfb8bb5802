package com.elrotix.core.vc;

import com.elrotix.core.VersionControlException;

/**
 * Thrown when a requested feature is not supported.
 *
 */
public class FeatureNotSupportedException
        extends VersionControlException {

    /**
     * Only a message can be given; no cause can be attached.
     */
    public FeatureNotSupportedException(String errorMsg) {
        super(errorMsg);
    }
}
