package com.elrotix.core.config;

import com.cdesg.util.Check;

import java.io.IOException;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.protocol.Protocol;

/**
 * A custom version of <code>HttpClient</code> which determines the <code>Protocol</code> to be used based <code>ProtocolMap</code>.
 * The built-in <code>HttpClient</code> will use the same <code>Protocol</code> for all methods, including those to foreign host.
 */
public class CustomHttpClient extends HttpClient {
    /**
     * Maps a URI scheme to the Protocol used for absolute request URIs.
     */
    private final ProtocolMap protocolMap;

    public CustomHttpClient(HttpConnectionManager httpConnectionManager, ProtocolMap protocolMap) {
        super(httpConnectionManager);
        Check.notNull(protocolMap, "protocolMap");
        this.protocolMap = protocolMap;
    }

    /**
     * Overridden from <code>HttpClient</code>. For methods with an absolute URI, the
     * <code>Protocol</code> is chosen from the scheme of that URI instead of the
     * <code>HostConfiguration</code> of this <code>HttpClient</code>.
     */
    public int executeMethod(HostConfiguration hostConfiguration, HttpMethod httpmethod,
                             HttpState httpstate) throws IOException, HttpException {
        // getURI may throw URIException, which is an IOException and reaches the caller unchanged.
        URI uri = httpmethod.getURI();
        // Relative URIs skip this block and keep the HostConfiguration they were given, or the
        // client's default.
        if (uri.isAbsoluteURI()) {
            // The method is using absolute URI. We give it a new HostConfiguration so that the
            // Protocol can be switched according to uri.getScheme().
            if (hostConfiguration == null) {
                // Works on a copy, so neither the client's default HostConfiguration nor the
                // caller's one is changed by the setHost below.
                hostConfiguration = new HostConfiguration(getHostConfiguration());
            } else {
                hostConfiguration = new HostConfiguration(hostConfiguration);
            }
            Protocol protocol = protocolMap.getProtocol(uri.getScheme());
            // A port of -1, meaning the URI has none, makes HttpClient use the protocol's default
            // port. The method's own host configuration is then cleared so this one takes effect.
            // The cast means absolute-URI methods must be HttpMethodBase instances, or a
            // ClassCastException follows.
            hostConfiguration.setHost(uri.getHost(), uri.getPort(), protocol);
            ((HttpMethodBase) httpmethod).setHostConfiguration(null);
        } // else: the target URI is relative to the same host, so the HttpClient's HostConfiguration is used.
        return super.executeMethod(hostConfiguration, httpmethod, httpstate);
    }
}
