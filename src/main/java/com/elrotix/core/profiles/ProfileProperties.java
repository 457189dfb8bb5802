/*
 * Declares the shared ProfileProperty constants, each pairing a fixed name in the default
 * namespace with a value type, so that profile values are read and written through one set of
 * keys. Most are built with newProperty. PROFILE_NAME, COPIED_FROM, DATE_CREATED and
 * DATE_LAST_MODIFIED use newInstanceProperty and so report true from isInstanceProperty. Many
 * boolean properties have a companion _DEFAULT constant, and all of these are false. The
 * long-valued, string-valued, GUID and date properties have none. Every name here is letters only,
 * so it passes the identifier check in ProfilePropertyName. A name with a dash, dot or space would
 * throw while the constants are created and stop this class from initializing.
 */
package com.elrotix.core.profiles;

/**
 * Contains a list of the profile properties that are used by the client libraries. Other
 * profile properties beyond this list can be used as well, but care should be taken in naming
 * to avoid collisions.
 * 
 */
public class ProfileProperties
{
  // general ///////////////////////////////////////////////////////////////////////////////////////

  /**
   * The name of the profile. (String)
   */
  public static final ProfileProperty PROFILE_NAME =
    ProfileProperty.newInstanceProperty("profileName", ProfilePropertyType.STRING);

  /**
   * The type of the profile. (String)
   */
  public static final ProfileProperty PROFILE_TYPE =
    ProfileProperty.newProperty("profileType", ProfilePropertyType.STRING);

  /**
   * The user name. (String)
   */
  public static final ProfileProperty USER_NAME =
    ProfileProperty.newProperty("userName", ProfilePropertyType.STRING);

  /**
   * The user domain. (String)
   */
  public static final ProfileProperty USER_DOMAIN =
    ProfileProperty.newProperty("userDomain", ProfilePropertyType.STRING);

  /**
   * The password. (EncryptedString)
   */
  public static final ProfileProperty PASSWORD =
    ProfileProperty.newProperty("password", ProfilePropertyType.ENCRYPTED_STRING);

  /**
   * If true then the default credentials of the machine should be used. (Boolean)
   */
  public static final ProfileProperty USE_DEFAULT_CREDENTIALS =
    ProfileProperty.newProperty("useDefaultCredentials", ProfilePropertyType.BOOLEAN);

  /**
   * This is a compile-time constant rather than a ProfileProperty, so it has no name or type and
   * is never registered as a property. The compiler copies its value into any class that reads it,
   * so changing it takes effect only after those classes are recompiled.
   */
  public static final boolean USE_DEFAULT_CREDENTIALS_DEFAULT = false;

  // TF proxy //////////////////////////////////////////////////////////////////////////////////////

  /**
   * Set to true to ignore the global TF proxy settings and use the TF proxy settings described
   * below for this profile only. (Boolean)
   */
  public static final ProfileProperty TF_PROXY_IGNORE_GLOBAL =
    ProfileProperty.newProperty("tfProxyIgnoreGlobal", ProfilePropertyType.BOOLEAN);

  /**
   * With false as the default, the global TF proxy settings apply unless a profile explicitly
   * stores true for tfProxyIgnoreGlobal.
   */
  public static final boolean TF_PROXY_IGNORE_GLOBAL_DEFAULT = false;

  /**
   * Use this property to enable TF proxy use. (Boolean)
   */
  public static final ProfileProperty TF_PROXY_ENABLED =
    ProfileProperty.newProperty("tfProxyEnabled", ProfilePropertyType.BOOLEAN);

  /**
   * TF proxy use is off by default. The URL and retry-interval properties that follow have no
   * companion default constant here, so there is no declared fallback for them when they are
   * unset.
   */
  public static final boolean TF_PROXY_ENABLED_DEFAULT = false;

  /**
   * The proxy URL. (String)
   */
  public static final ProfileProperty TF_PROXY_URL =
    ProfileProperty.newProperty("tfProxyUrl", ProfilePropertyType.STRING);

  /**
   * The proxy reconnect interval in milliseconds. (Long)
   */
  public static final ProfileProperty TF_PROXY_RETRY_INTERVAL_MILLIS =
    ProfileProperty.newProperty("tfProxyRetryIntervalMillis", ProfilePropertyType.LONG);

  // HTTP proxy ////////////////////////////////////////////////////////////////////////////////////

  /**
   * Set to true to ignore the global HTTP proxy settings and use the HTTP proxy settings
   * described below for this profile only. (Boolean)
   */
  public static final ProfileProperty HTTP_PROXY_IGNORE_GLOBAL =
    ProfileProperty.newProperty("httpProxyIgnoreGlobal", ProfilePropertyType.BOOLEAN);

  /**
   * This mirrors TF_PROXY_IGNORE_GLOBAL_DEFAULT: a false default leaves the global HTTP proxy
   * settings in effect unless a profile opts out.
   */
  public static final boolean HTTP_PROXY_IGNORE_GLOBAL_DEFAULT = false;

  /**
   * Use this property to enable HTTP proxy use. (Boolean)
   */
  public static final ProfileProperty HTTP_PROXY_ENABLED =
    ProfileProperty.newProperty("httpProxyEnabled", ProfilePropertyType.BOOLEAN);

  /**
   * HTTP proxy use is off by default. Like the TF proxy URL, HTTP_PROXY_URL has no default
   * constant.
   */
  public static final boolean HTTP_PROXY_ENABLED_DEFAULT = false;

  /**
   * The proxy URL. (String)
   */
  public static final ProfileProperty HTTP_PROXY_URL =
    ProfileProperty.newProperty("httpProxyUrl", ProfilePropertyType.STRING);

  /**
   * True if authentication is enabled for the proxy; false otherwise. (Boolean)
   */
  public static final ProfileProperty HTTP_PROXY_ENABLE_AUTH =
    ProfileProperty.newProperty("httpProxyEnableAuth", ProfilePropertyType.BOOLEAN);

  /**
   * Proxy authentication is off by default. The username, domain and password properties below
   * have no default constant, and HTTP_PROXY_PASSWORD is typed as an encrypted string, so it is
   * stored through ENCRYPTED_STRING rather than as plain text.
   */
  public static final boolean HTTP_PROXY_ENABLE_AUTH_DEFAULT = false;

  /**
   * True if the default credentials of the machine should be used for proxy authentication 
   * instead of the ones provided below. (Boolean)
   */
  public static final ProfileProperty HTTP_PROXY_USE_DEFAULT_CREDENTIALS =
    ProfileProperty.newProperty("httpProxyUseDefaultCredentials", ProfilePropertyType.BOOLEAN);

  /**
   * With false as the default, the explicit username, domain and password properties below are the
   * described source of proxy credentials once authentication is enabled.
   */
  public static final boolean HTTP_PROXY_USE_DEFAULT_CREDENTIALS_DEFAULT = false;

  /**
   * The account name to use for proxy authentication. (String)
   */
  public static final ProfileProperty HTTP_PROXY_USERNAME =
    ProfileProperty.newProperty("httpProxyUsername", ProfilePropertyType.STRING);

  /**
   * The account domain to use for proxy authentication. (String)
   */
  public static final ProfileProperty HTTP_PROXY_DOMAIN =
    ProfileProperty.newProperty("httpProxyDomain", ProfilePropertyType.STRING);

  /**
   * The account password to use for proxy authentication. (EncryptedString)
   */
  public static final ProfileProperty HTTP_PROXY_PASSWORD =
    ProfileProperty.newProperty("httpProxyPassword", ProfilePropertyType.ENCRYPTED_STRING);

  // HTTP connection timeout ///////////////////////////////////////////////////////////////////////

  /**
   * The number of milliseconds to wait for the connection to be established. (Long)
   */
  public static final ProfileProperty HTTP_CONNECTION_TIMEOUT =
    ProfileProperty.newProperty("httpConnectionTimeout", ProfilePropertyType.LONG);

  // HTTP read timeout /////////////////////////////////////////////////////////////////////////////

  /**
   * The number of milliseconds to wait for data to be received from an established connection.
   * (Long)
   */
  public static final ProfileProperty HTTP_READ_TIMEOUT =
    ProfileProperty.newProperty("httpReadTimeout", ProfilePropertyType.LONG);

  // misc //////////////////////////////////////////////////////////////////////////////////////////

  /**
   * The server URL. (String)
   */
  public static final ProfileProperty SERVER_URL =
    ProfileProperty.newProperty("serverUrl", ProfilePropertyType.STRING);

  /**
   * If true then untrusted server certificates will be accepted. (Boolean)
   */
  public static final ProfileProperty ACCEPT_UNTRUSTED_CERTIFICATES =
    ProfileProperty.newProperty("acceptUntrustedCertificates", ProfilePropertyType.BOOLEAN);

  /**
   * This is false like every other _DEFAULT in this class. The instance properties that follow are
   * typed GUID and DATE, so their stored text goes through GuidType and DateType in
   * ProfilePropertyType.
   */
  public static final boolean ACCEPT_UNTRUSTED_CERTIFICATES_DEFAULT = false;

  // instance properties ///////////////////////////////////////////////////////////////////////////

  /**
   * If this profile was copied from an existing profile this property will hold the profile GUID
   * of the profile that this profile was copied from. (GUID)
   */
  public static final ProfileProperty COPIED_FROM =
    ProfileProperty.newInstanceProperty("copiedFrom", ProfilePropertyType.GUID);

  /**
   * The date this profile was created. (Date)
   */
  public static final ProfileProperty DATE_CREATED =
    ProfileProperty.newInstanceProperty("dateCreated", ProfilePropertyType.DATE);

  /**
   * The date this profile was most recently modified. (Date)
   */
  public static final ProfileProperty DATE_LAST_MODIFIED =
    ProfileProperty.newInstanceProperty("dateLastModified", ProfilePropertyType.DATE);

} // ProfileProperties
