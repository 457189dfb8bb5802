/*
 * Turns a connection profile into a configured Apache Commons HttpClient. newHttpClient picks the
 * https socket factory and sets timeouts on a pooled multi-threaded connection manager. It then
 * sets the user agent and adds the server credentials and the profile's own HTTP proxy. dispose
 * shuts that manager down when the client is done. The profile is read again on each newHttpClient
 * call, so later profile changes reach clients built afterwards.
 */
package com.elrotix.core.config;

import com.cdesg.util.Check;
import com.elrotix.core.CoreConstants;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileProperties;
import com.elrotix.util.LocalHost;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.DefaultNTCredentials;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * Builds the HttpClient of a connection from its profile: the server credentials (given or the
 * default credentials), the HTTP proxy and its credentials, the timeouts, the handling of
 * untrusted certificates and the user agent.
 */
public class DefaultHttpClientFactory implements HttpClientFactory {
    private final Profile profile;

    public DefaultHttpClientFactory(Profile profile) {
        Check.notNull(profile, "profile");
        this.profile = profile;
    }

    public HttpClient newHttpClient() {
        ProtocolMap protocolMap = new ProtocolMap();
        // https gets its own socket factory, on the usual port 443, only when untrusted
        // certificates are allowed; otherwise nothing is registered here.
        if (acceptUntrustedCertificates()) {
            protocolMap.registerProtocol("https", new Protocol("https", new UntrustedSSLProtocolSocketFactory(), 443));
        }

        // Download workers share the client, so its connections are pooled across threads.
        MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
        long connectionTimeout = profile.getLongValue(ProfileProperties.HTTP_CONNECTION_TIMEOUT, 0L);
        // Zero, or a negative value, as when the property is missing, leaves the manager's
        // default; a positive value passes on as milliseconds.
        if (connectionTimeout > 0) {
            connectionManager.getParams().setConnectionTimeout((int) connectionTimeout);
        }
        long readTimeout = profile.getLongValue(ProfileProperties.HTTP_READ_TIMEOUT, 0L);
        // The same rule holds for the read timeout, which becomes the socket timeout of each
        // connection.
        if (readTimeout > 0) {
            connectionManager.getParams().setSoTimeout((int) readTimeout);
        }

        HttpClient httpClient = new CustomHttpClient(connectionManager, protocolMap);
        // Gives a header of the form "<vendor> Client (Java <java.version>; <os.name>)", filled
        // from the running JVM's system properties.
        httpClient.getParams().setParameter(HttpMethodParams.USER_AGENT, CoreConstants.VENDOR + " Client (Java "
            + System.getProperty("java.version") + "; " + System.getProperty("os.name") + ")");

        Credentials credentials = getCredentials();
        if (credentials != null) {
            // AuthScope.ANY offers these credentials to any host, port and realm that asks; with
            // none, no server credentials are stored.
            httpClient.getState().setCredentials(AuthScope.ANY, credentials);
        }
        configureProxy(httpClient);
        return httpClient;
    }

    public void dispose(HttpClient httpClient) {
        // Only a MultiThreadedHttpConnectionManager is shut down, which closes its pooled
        // connections; a client with another manager is left as it is.
        HttpConnectionManager connectionManager = httpClient.getHttpConnectionManager();
        if (connectionManager instanceof MultiThreadedHttpConnectionManager) {
            ((MultiThreadedHttpConnectionManager) connectionManager).shutdown();
        }
    }

    /**
     * The profile's credentials; the default credentials when it asks for them, null when it has
     * no user name.
     */
    private Credentials getCredentials() {
        // Default credentials win over a stored user name and password.
        if (profile.getBooleanValue(ProfileProperties.USE_DEFAULT_CREDENTIALS, ProfileProperties.USE_DEFAULT_CREDENTIALS_DEFAULT)) {
            return new DefaultNTCredentials();
        }
        String userName = profile.getStringValue(ProfileProperties.USER_NAME);
        // Without a user name the client stores no server credentials, even if a password is set.
        if (userName == null) {
            return null;
        }
        return newNTCredentials(userName, profile.getStringValue(ProfileProperties.USER_DOMAIN),
            profile.getStringValue(ProfileProperties.PASSWORD));
    }

    private static Credentials newNTCredentials(String userName, String domain, String password) {
        // A null password or domain becomes "", and the workstation is this machine's short host
        // name, as NTLM credentials need.
        return new NTCredentials(userName, password == null ? "" : password, LocalHost.getShortName(), domain == null ? "" : domain);
    }

    /**
     * The profile's HTTP proxy, when the profile ignores the global one and enables its own. A
     * proxy URL may be a bare host[:port].
     */
    private void configureProxy(HttpClient httpClient) {
        // Both the ignore-global flag and the enabled flag must be true, and a URL must be set,
        // before this method touches the client.
        if (!profile.getBooleanValue(ProfileProperties.HTTP_PROXY_IGNORE_GLOBAL, ProfileProperties.HTTP_PROXY_IGNORE_GLOBAL_DEFAULT)) {
            return;
        }
        if (!profile.getBooleanValue(ProfileProperties.HTTP_PROXY_ENABLED, ProfileProperties.HTTP_PROXY_ENABLED_DEFAULT)) {
            return;
        }
        String url = profile.getStringValue(ProfileProperties.HTTP_PROXY_URL);
        if (url == null) {
            return;
        }
        URI proxyUri;
        try {
            proxyUri = new URI(url.indexOf("://") < 0 ? "http://" + url : url);
        } catch (URISyntaxException e) {
            // An unparsable URL fails the whole newHttpClient call instead of building a client
            // without the proxy.
            throw new IllegalConfigurationException("Profile contains illegal HTTP_PROXY_URL value: [" + url + "]", e);
        }
        int port = proxyUri.getPort() == -1 ? 80 : proxyUri.getPort();
        httpClient.getHostConfiguration().setProxy(proxyUri.getHost(), port);

        // Proxy authentication is off unless its own flag is set. When it is on, the client uses
        // either the default credentials or the stored proxy user, domain and password.
        if (profile.getBooleanValue(ProfileProperties.HTTP_PROXY_ENABLE_AUTH, ProfileProperties.HTTP_PROXY_ENABLE_AUTH_DEFAULT)) {
            Credentials proxyCredentials;
            if (profile.getBooleanValue(ProfileProperties.HTTP_PROXY_USE_DEFAULT_CREDENTIALS, ProfileProperties.HTTP_PROXY_USE_DEFAULT_CREDENTIALS_DEFAULT)) {
                proxyCredentials = new DefaultNTCredentials();
            } else {
                proxyCredentials = newNTCredentials(profile.getStringValue(ProfileProperties.HTTP_PROXY_USERNAME),
                    profile.getStringValue(ProfileProperties.HTTP_PROXY_DOMAIN), profile.getStringValue(ProfileProperties.HTTP_PROXY_PASSWORD));
            }
            // These are scoped to the proxy's host and port, which keeps them apart from the
            // server credentials stored under AuthScope.ANY.
            httpClient.getState().setProxyCredentials(new AuthScope(proxyUri.getHost(), port), proxyCredentials);
        }
    }

    /**
     * Set by the profile or by the environment, unless the global strict SSL property is set.
     */
    private boolean acceptUntrustedCertificates() {
        // Boolean.getBoolean is true only when the named system property is "true", ignoring case;
        // then strict checking wins over the profile and the environment.
        if (Boolean.getBoolean(CoreConstants.CONNECTION_STRICT_SSL)) {
            return false;
        }
        // The environment variable counts whenever it is set; its value is never read.
        return profile.getBooleanValue(ProfileProperties.ACCEPT_UNTRUSTED_CERTIFICATES, ProfileProperties.ACCEPT_UNTRUSTED_CERTIFICATES_DEFAULT)
            || System.getenv(EnvironmentVariables.ACCEPT_UNTRUSTED_CERTIFICATES) != null;
    }

    /**
     * SSL sockets that accept any server certificate.
     */
    private static class UntrustedSSLProtocolSocketFactory implements SecureProtocolSocketFactory {
        /**
         * Built lazily on the first socket and reused for every later socket of this factory.
         */
        private SSLContext context;

        private synchronized SSLContext getContext() throws IOException {
            if (context == null) {
                try {
                    SSLContext c = SSLContext.getInstance("TLS");
                    c.init(null, new TrustManager[] { new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        }

                        public void checkServerTrusted(X509Certificate[] chain, String authType) {
                        }

                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    } }, null);
                    // Assigned only after init succeeds, so a failed init is tried again on the
                    // next socket.
                    context = c;
                } catch (GeneralSecurityException e) {
                    // createSocket may throw only IOException, so the security error is wrapped
                    // with the original kept as the cause.
                    throw (IOException) new IOException(e.getMessage()).initCause(e);
                }
            }
            return context;
        }

        /**
         * Layers TLS over an already connected socket, as HttpClient does when tunnelling through
         * a proxy.
         */
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return getContext().getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
            return getContext().getSocketFactory().createSocket(host, port, localAddress, localPort);
        }

        public Socket createSocket(String host, int port, InetAddress localAddress, int localPort, HttpConnectionParams params) throws IOException {
            // Missing params or a zero timeout fall back to the four-argument form, which has no
            // connect timeout.
            int timeout = params == null ? 0 : params.getConnectionTimeout();
            if (timeout == 0) {
                return createSocket(host, port, localAddress, localPort);
            }
            // An unconnected socket is made so that connect can take the timeout; binding first
            // keeps the chosen local address and port.
            Socket socket = getContext().getSocketFactory().createSocket();
            socket.bind(new InetSocketAddress(localAddress, localPort));
            socket.connect(new InetSocketAddress(host, port), timeout);
            return socket;
        }

        public Socket createSocket(String host, int port) throws IOException {
            return getContext().getSocketFactory().createSocket(host, port);
        }
    }
}
