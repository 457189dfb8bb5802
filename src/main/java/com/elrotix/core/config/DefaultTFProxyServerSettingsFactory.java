package com.elrotix.core.config;

import com.cdesg.jni.PlatformMiscUtils;
import com.cdesg.util.Check;
import com.elrotix.core.TFProxyServerSettings;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileProperties;

/**
 * Default implementation of {@link TFProxyServerSettingsFactory} which bases
 * {@link TFProxyServerSettings} on the following logic:
 * <ul>
 * <li>if {@link ProfileProperties#TF_PROXY_IGNORE_GLOBAL} is
 * <code>false</code>, the global TFSPROXY setting is used</li>
 * <li>otherwise non-<code>null</code> {@link TFProxyServerSettings} are
 * returned only if {@link ProfileProperties#TF_PROXY_ENABLED} is
 * <code>true</code> and {@link ProfileProperties#TF_PROXY_URL} is not
 * <code>null</code></li>
 * <li>the retry interval from
 * {@link ProfileProperties#TF_PROXY_RETRY_INTERVAL_MILLIS} is read in order to
 * provide the {@link TFProxyServerSettings} with a specific interval for
 * attempting to retry connections to a TF Proxy server which previously did
 * not respond to contact attempts in a timely manner</li>
 * </ul>
 * 
 */
public class DefaultTFProxyServerSettingsFactory implements TFProxyServerSettingsFactory {
    private final Profile profile;

    /**
     * @param profile
     *            The profile from which the proxy settings are read.
     */
    public DefaultTFProxyServerSettingsFactory(Profile profile) {
        Check.notNull(profile, "profile");
        this.profile = profile;
    }

	/**
	 * @return the global proxy settings if
	 *         {@link ProfileProperties#TF_PROXY_IGNORE_GLOBAL} is
	 *         <code>false</code>, otherwise the settings from the profile
	 *         (<code>null</code> if the profile does not enable a proxy)
	 * @see com.elrotix.core.config.TFProxyServerSettingsFactory#newProxyServerSettings()
	 */
    public TFProxyServerSettings newProxyServerSettings() {
        TFProxyServerSettings settings = null;
        
        profile.getBooleanValue(ProfileProperties.TF_PROXY_IGNORE_GLOBAL, false);
        // The default of false means a profile without this property always uses the global
        // TFSPROXY setting.
        boolean ignoreGlobal = profile.getBooleanValue(ProfileProperties.TF_PROXY_IGNORE_GLOBAL, false);
        if (ignoreGlobal) {
            
            // check the profile
            if (profile.getBooleanValue(ProfileProperties.TF_PROXY_ENABLED, false)) {
                String url = profile.getStringValue(ProfileProperties.TF_PROXY_URL);
                // An enabled proxy with no URL also yields null rather than an error.
                if (null != url) {
                	// If the property is absent, the retry interval defaults to 300000 ms, which
                	// is five minutes.
                	long maxRetryInterval = profile.getLongValue(ProfileProperties.TF_PROXY_RETRY_INTERVAL_MILLIS,
                			DefaultTFProxyServerSettings.DEFAULT_MAX_RETRY_INTERVAL_MILLIS); 
                	settings = new DefaultTFProxyServerSettings(url, maxRetryInterval);
                }
            }
        } else {
            // This is delegated to an overridable hook so subclasses can source global settings
            // differently.
            settings = newGlobalProxyServerSettings(profile);
        }

        return settings;
    }

    /**
     * Helper method used to retrieve the information to return from
     * {@link #newProxyServerSettings()} from the global tfsproxy setting.
     * 
     * @param profile
     *            The current {@link Profile}. It is unused, but provided so
     *            that override implementations can use it.
     * @return A {@link TFProxyServerSettings} object that defines the
     *         location of the TF Proxy server and connection details or
     *         <code>null</code> if no TF Proxy server is configured.
     */
    protected TFProxyServerSettings newGlobalProxyServerSettings(Profile profile) {
        PlatformMiscUtils miscUtils = PlatformMiscUtils.getInstance();

        // An unset TFSPROXY variable means no proxy, and null is returned.
        String url = miscUtils.getEnvironmentVariable("TFSPROXY");
        if (url != null) {
            // The profile's retry interval is not applied here, so global settings use the
            // constructor's own default.
            return new DefaultTFProxyServerSettings(url);
        }
        return null;
    }

	/**
	 * @see com.elrotix.core.config.TFProxyServerSettingsFactory#dispose(com.elrotix.core.TFProxyServerSettings)
	 */
	public void dispose(TFProxyServerSettings proxySettings) {
	}
}
