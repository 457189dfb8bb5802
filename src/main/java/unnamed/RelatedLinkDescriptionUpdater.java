/*
 * Fills in descriptions for related work item links in one batch. handle collects links keyed by
 * target work item ID, so a later link with the same ID replaces an earlier one. run then reads
 * all collected IDs in a single query for ID and title, builds a description for each returned
 * work item and sets it on the matching link. A failure anywhere in the query or the updates goes
 * to the error callback if one was given, and otherwise to the log.
 */
package unnamed;

import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.link.DescriptionUpdateErrorCallback;
import com.elrotix.core.workitem.link.RelatedLink;
import com.elrotix.core.workitem.link.WorkItemLinkUtils;
import com.elrotix.core.workitem.query.BatchReadParameter;
import com.elrotix.core.workitem.query.BatchReadParameterCollection;
import com.elrotix.core.workitem.query.WorkItemCollection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RelatedLinkDescriptionUpdater implements TaskRunnable {

    private static final Log log = LogFactory.getLog(RelatedLinkDescriptionUpdater.class);

    private DescriptionUpdateErrorCallback errorCallback;
    private TfsClientContext workItemStore;
    /**
     * Maps each work item ID, as an Integer, to the last link handled for it.
     */
    private Map pendingLinks = new HashMap();

    public RelatedLinkDescriptionUpdater(DescriptionUpdateErrorCallback errorCallback, TfsClientContext workItemStore) {
        this.errorCallback = errorCallback;
        this.workItemStore = workItemStore;
    }

    public void handle(WorkItemLink link) {
        // Every handled link is cast to RelatedLink, so another kind of link fails here with a
        // ClassCastException.
        Integer workItemId = new Integer(((RelatedLink) link).getWorkitemId());
        pendingLinks.put(workItemId, link);
    }

    public void run() {
        // With nothing collected, no query is issued at all.
        if (pendingLinks.size() == 0)
            return;

        BatchReadParameterCollection collection = new BatchReadParameterCollection();
        for (Iterator i = pendingLinks.keySet().iterator(); i.hasNext();) {
            collection.add(new BatchReadParameter(((Integer) i.next()).intValue()));
        }

        try {
            WorkItemCollection workItems = workItemStore.getWorkItemClient().query(
                    "SELECT [System.Id], [System.Title] FROM WorkItems", collection);
            for (int i = 0; i < workItems.getSize(); i++) {
                WorkItem workItem = workItems.getWorkItem(i);
                Integer workItemId = new Integer(workItem.getFields().getId());
                String description = WorkItemLinkUtils.buildDescriptionFromWorkItem(workItem);
                WorkItemLink link = (WorkItemLink) pendingLinks.get(workItemId);
                // Links whose work item is not among the returned results are left without a new
                // description.
                link.setDescription(description);
            }
        } catch (Throwable e) {
            if (errorCallback != null)
                errorCallback.onDescriptionUpdateError(e);
            else
                log.error(e);
        }
    }

}
