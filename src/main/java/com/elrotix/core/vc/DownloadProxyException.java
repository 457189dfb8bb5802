/*
 * Version control exception subtype for download proxy failures, with the four usual constructor
 * forms (none, message, cause, message plus cause), each passing straight to the superclass.
 */
package com.elrotix.core.vc;

import com.elrotix.core.VersionControlException;

/**
 * An exception type that can be thrown by DownloadProxy implementations.
 */
public final class DownloadProxyException extends VersionControlException {

    public DownloadProxyException() {
        super();
    }

    public DownloadProxyException(String message, Throwable cause) {
        super(message, cause);
    }

    public DownloadProxyException(String message) {
        super(message);
    }

    public DownloadProxyException(Throwable cause) {
        super(cause);
    }
}
