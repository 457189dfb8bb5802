/*
 * Resolves an artifact URI to its external URL in three steps. The tool part of the URI picks the
 * registered linking provider URL. The connection then builds a Linking stub at that URL, and the
 * stub's GetArtifacts answer gives the ExternalId of the first artifact.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.Artifact;
import com.elrotix.core.artifact.ArtifactId;
import com.elrotix.core.clients.RegistrationIds;
import com.elrotix.core.exceptions.mappers.LinkingExceptionMapper;
import com.elrotix.core.linking.LinkingSoap;
import com.elrotix.soap.exceptions.ProxyException;

/**
 * Asks the linking provider of an artifact's tool about the artifact. The provider is the tool's
 * LinkingProviderService in registration.
 */
public class LinkingClient {

    private TFSConnection connection;

    public LinkingClient(TFSConnection connection) {
        this.connection = connection;
    }

    /**
     * The external URL of the artifact (the ExternalId its tool's provider gives for it), or null
     * when the provider does not know it. Throws MalformedURIException for a URI that is not a
     * vstfs artifact URI, and LinkingException when the tool has no linking provider.
     */
    public String getArtifactURLExternal(String artifactUri) {
        // ArtifactId parses the URI, and its tool name is the key used for the registration
        // lookup.
        String tool = new ArtifactId(artifactUri).getTool();
        String providerUrl = connection.getRegistrationClient().getServiceInterfaceUrl(tool,
            RegistrationIds.LINKING_PROVIDER_SERVICE_INTERFACE_NAME);
        if (providerUrl == null) {
            throw new LinkingException("No linking provider is registered for tool " + tool);
        }

        Artifact[] artifacts;
        try {
            // This is a new stub on every call; the connection does not cache linking stubs.
            LinkingSoap proxy = connection.getLinkingWebService(providerUrl);
            // Only one URI is sent, so only the first artifact of the answer is read.
            artifacts = proxy.getArtifacts(new String[] { artifactUri });
        } catch (ProxyException exception) {
            throw LinkingExceptionMapper.map(exception);
        }
        if (artifacts == null || artifacts.length == 0 || artifacts[0] == null) {
            return null;
        }
        return artifacts[0].getExternalId();
    }

}
