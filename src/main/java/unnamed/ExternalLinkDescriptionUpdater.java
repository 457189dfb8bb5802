/*
 * Groups external links by tool in handle. run then looks up each tool's linking provider, asks it
 * once for the artifacts of all that tool's URIs, and copies each artifact's title onto every link
 * with a matching URI. A failure in one tool's batch goes to the callback, or to the log when
 * there is no callback, and the next tool is still processed.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.Artifact;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.clients.RegistrationIds;
import com.elrotix.core.exceptions.mappers.LinkingExceptionMapper;
import com.elrotix.core.workitem.link.DescriptionUpdateErrorCallback;
import com.elrotix.core.workitem.link.ExternalLink;
import com.elrotix.soap.exceptions.ProxyException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Queues external links and, when run, asks the linking provider of each artifact's tool for the
 * artifacts' titles, which become the links' descriptions. A tool without a provider is skipped.
 */
public class ExternalLinkDescriptionUpdater implements TaskRunnable {

    private static final Log log = LogFactory.getLog(ExternalLinkDescriptionUpdater.class);

    private DescriptionUpdateErrorCallback errorCallback;
    private TfsClientContext context;
    /** The queued links by tool, each a list. */
    private Map linksByTool = new LinkedHashMap();

    public ExternalLinkDescriptionUpdater(DescriptionUpdateErrorCallback errorCallback, TfsClientContext context) {
        this.errorCallback = errorCallback;
        this.context = context;
    }

    public void handle(WorkItemLink link) {
        // Every handled link is cast to ExternalLink. Links of one tool share a list, and the
        // LinkedHashMap keeps the tools in the order they were first seen.
        String tool = ((ExternalLink) link).getArtifactId().getTool();
        List links = (List) linksByTool.get(tool);
        if (links == null) {
            links = new ArrayList();
            linksByTool.put(tool, links);
        }
        links.add(link);
    }

    public void run() {
        TFSConnection connection = context.getConnection();
        for (Iterator i = linksByTool.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            List links = (List) entry.getValue();
            try {
                String providerUrl = connection.getRegistrationClient().getServiceInterfaceUrl((String) entry.getKey(),
                        RegistrationIds.LINKING_PROVIDER_SERVICE_INTERFACE_NAME);
                if (providerUrl == null) {
                    // When no provider is registered for the tool, its links keep their
                    // descriptions and no error is reported.
                    continue;
                }
                // uris[j] is the URI of links.get(j), so an index found by URI leads back to its
                // link.
                String[] uris = new String[links.size()];
                for (int j = 0; j < uris.length; j++) {
                    uris[j] = ((ExternalLink) links.get(j)).getUri();
                }
                Artifact[] artifacts;
                try {
                    artifacts = connection.getLinkingWebService(providerUrl).getArtifacts(uris);
                } catch (ProxyException e) {
                    // The mapped exception is rethrown and then caught by the outer catch together
                    // with every other failure.
                    throw LinkingExceptionMapper.map(e);
                }
                // Every returned artifact is compared with every URI, ignoring case. Artifacts may
                // therefore come back in any order, and a URI shared by two links updates both. A
                // null array or a null artifact is skipped.
                for (int a = 0; artifacts != null && a < artifacts.length; a++) {
                    for (int j = 0; j < uris.length; j++) {
                        if (artifacts[a] != null && uris[j].equalsIgnoreCase(artifacts[a].getUri())) {
                            ((WorkItemLink) links.get(j)).setDescription(artifacts[a].getArtifactTitle());
                        }
                    }
                }
            } catch (Throwable e) {
                // Because Throwable is caught, even an Error in one tool's batch does not stop the
                // loop over the other tools.
                if (errorCallback != null)
                    errorCallback.onDescriptionUpdateError(e);
                else
                    log.error(e);
            }
        }
    }
}
