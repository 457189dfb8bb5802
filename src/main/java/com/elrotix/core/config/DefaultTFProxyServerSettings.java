/*
 * Keeps one TF proxy URL and the time it last failed. After recordFailure the proxy reads as
 * unavailable until the retry interval has passed, and then as available again. Both methods
 * synchronize on the object, so all threads see a recorded failure.
 */
package com.elrotix.core.config;

import com.cdesg.util.Check;
import com.elrotix.core.TFProxyServerSettings;

/**
 * TF proxy settings for one proxy URL. After a failure is recorded the proxy counts as
 * unavailable until the retry interval has passed.
 */
public class DefaultTFProxyServerSettings implements TFProxyServerSettings {
    /**
     * The retry interval when none is given: five minutes.
     */
    public static final long DEFAULT_MAX_RETRY_INTERVAL_MILLIS = 300000L;

    private final String url;
    private final long maxRetryIntervalMillis;
    /**
     * When the last failure was recorded, or 0 when none was.
     */
    private long lastFailureMillis;

    public DefaultTFProxyServerSettings(String url) {
        this(url, DEFAULT_MAX_RETRY_INTERVAL_MILLIS);
    }

    public DefaultTFProxyServerSettings(String url, long maxRetryIntervalMillis) {
        Check.notNull(url, "url");
        this.url = url;
        this.maxRetryIntervalMillis = maxRetryIntervalMillis;
    }

    public String getUrl() {
        return url;
    }

    public synchronized boolean isAvailable() {
        // A stored time of 0 means no failure yet. With the default interval, a failure at time T
        // gives false until T plus 300000 ms, then true.
        return lastFailureMillis == 0 || System.currentTimeMillis() - lastFailureMillis >= maxRetryIntervalMillis;
    }

    public synchronized void recordFailure() {
        // Each failure restarts the wait from now.
        lastFailureMillis = System.currentTimeMillis();
    }
}
