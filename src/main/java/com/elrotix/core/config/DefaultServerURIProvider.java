package com.elrotix.core.config;

import com.cdesg.util.Check;
import com.elrotix.core.profiles.Profile;
import com.elrotix.core.profiles.ProfileProperties;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Default implementation of {@link ServerURIProvider} that returns a URI
 * created from the SERVER_URL property in the profile passed in to the
 * constructor.
 * 
 */
public class DefaultServerURIProvider implements ServerURIProvider {
    private final Profile profile;

    /**
     * @param profile
     *            A profile containing a non-<code>null</code> SERVER_URL
     *            property.
     */
    public DefaultServerURIProvider(Profile profile) {
        // Reject a null profile here so that later failures come only from the SERVER_URL value
        // itself.
        Check.notNull(profile, "profile");
        this.profile = profile;
    }

    /**
     * @return A URI created from the SERVER_URL property of the profile passed
     *         in to the constructor.
     * @throws IllegalConfigurationException
     *             if the profile does not contain a SERVER_URL property
     * @throws URISyntaxException
     *             if an invalid URI was defined in the SERVER_URL property
     */
    public URI getServerURI() throws URISyntaxException, IllegalConfigurationException {
        // The property is read again on every call and the resulting URI is never cached.
        return getServerURI(this.profile);
    }

    /**
     * Static method which builds an absolute {@link URI} from the contents of
     * the profile property defined by {@link ProfileProperties#SERVER_URL}.
     * 
     * If the value of the SERVER_URL is an absolute URI (such as
     * "http://host:8080") then it is used as is, otherwise it is assumed to be
     * a bare host name (such as "host"). In the latter case a URI is created
     * with the "http" scheme, the host as the authority, "/" as the path value
     * and null fragment.
     * 
     * @param profile
     *            A profile containing a non-<code>null</code> SERVER_URL
     *            property.
     * @return An absolute {@link URI} built from the SERVER_URL property in the
     *         supplied profile.
     * @exception URISyntaxException
     *                thrown if there is an error with the syntax of the URI.
     * @exception IllegalConfigurationException
     *                thrown if the profile does not define a server URL string
     *                or the SERVER_URL property contain illegal characters.
     */
    public static URI getServerURI(Profile profile) throws URISyntaxException, IllegalConfigurationException {
        String url = profile.getStringValue(ProfileProperties.SERVER_URL);
        if (url == null) {
            throw new IllegalConfigurationException(
                    "The supplied profile does not contain a value for the SERVER_URL property");
        }
        // A malformed value, such as one containing a space, throws URISyntaxException here,
        // before the bare-host check runs.
        URI uri = new URI(url);

        //
        // Check if the URI is absolute (i.e. has a scheme)
        //
        if (uri.isAbsolute()) {
            return uri;
        }

        //
        // If the URI is not absolute, then it must be a host by itself. In
        // this case, the input URI string must not contain any ':' or '/'
        // characters.
        //
        if (-1 != url.indexOf(':') || -1 != url.indexOf('/')) {
            throw new IllegalConfigurationException("Profile contains illegal SERVER_URL value: [" + url + "]");
        }

        //
        // Return an absolute http URI for the host
        //
        return new URI("http", url, "/", null);
    }
}
