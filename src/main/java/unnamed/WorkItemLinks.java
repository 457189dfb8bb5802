/*
 * Exposes a work item's links through the component container. addLink casts each link and adds
 * it, and getLinks copies the marked components into a Link array. updateDescriptions groups the
 * links that have no description by kind into updater tasks, then hands those tasks to a
 * background thread that reports through the given callbacks.
 */
package unnamed;

import com.elrotix.core.workitem.link.DescriptionUpdateErrorCallback;
import com.elrotix.core.workitem.link.DescriptionUpdateFinishedCallback;
import com.elrotix.core.workitem.link.ExternalLink;
import com.elrotix.core.workitem.link.Link;
import com.elrotix.core.workitem.link.LinkCollection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The links of a work item, held as components: each must be a WorkItemLink.
 */
public class WorkItemLinks extends ComponentContainer implements LinkCollection {

    public WorkItemLinks(WorkItemContext workItem) {
        super(workItem);
    }

    public boolean addLink(Link link) {
        // A Link that is not a WorkItemLink throws ClassCastException before anything is added.
        return addComponent((WorkItemLink) link);
    }

    public Link[] getLinks() {
        return (Link[]) toMarkedArray(new Link[0]);
    }

    /**
     * One task per kind of link (external links, related links) fills in the descriptions not
     * set yet; the tasks run one after the other in a daemon thread.
     */
    public void updateDescriptions(DescriptionUpdateErrorCallback errorCallback,
            DescriptionUpdateFinishedCallback finishedCallback) {
        // The LinkedHashMap keeps tasks in the order each kind was first met, and tasks.values()
        // passes them to CallbackRunner in that order.
        Map tasks = new LinkedHashMap();
        Link[] links = getLinks();
        for (int i = 0; i < links.length; i++) {
            if (links[i].isDescriptionSet()) {
                continue;
            }
            // All external links share one task whatever their concrete class. Other links are
            // grouped by exact runtime class, so two different subclasses get separate tasks.
            Class kind = links[i] instanceof ExternalLink ? ExternalLink.class : links[i].getClass();
            TaskRunnable task = (TaskRunnable) tasks.get(kind);
            if (task == null) {
                task = LinkDescriptionUpdaterFactory.createUpdater(kind, errorCallback, getContainer().getClientContext());
                tasks.put(kind, task);
            }
            task.handle((WorkItemLink) links[i]);
        }
        Thread thread = new Thread(new CallbackRunner(errorCallback, finishedCallback, tasks.values()),
                "link descriptions of " + getContainer().getDisplayName());
        // The method returns as soon as the thread starts, so results arrive only through the
        // callbacks. As a daemon thread it does not keep the JVM running at exit.
        thread.setDaemon(true);
        thread.start();
    }
}
