package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;

import org.w3c.dom.Element;

/**
 * DestroyWorkItemTypeAction is a WIT-XML action to destroy
 * a work item type.
 */
public class DestroyWorkItemTypeAction extends WorkItemUpdate {
    /**
     * Create a work item request for destroying a work item type.
     *
     * @param projectName is the name of project containing the work item type.
     * @param workItemTypeName is the name of the work item type to destroy.
     * @param provider is the Provider where the work item type belongs to.
     */
    public DestroyWorkItemTypeAction(String projectName, String workItemTypeName, TfsClientContext provider) {
        // The base request must be built first, because the DestroyWorkItemType element is
        // appended to its package element.
        super(provider);
        Element result = DOMUtils.appendChild(getPackageElement(), "DestroyWorkItemType");
        // Both names are written as given, and handleResult ignores the server's answer.
        result.setAttribute("WorkItemTypeName", workItemTypeName);
        result.setAttribute("ProjectName", projectName);
    }

    /**
     * Handle the request result message connected to
     * a DestroyWorkItemTypeAction. Nothing is done with it.
     *
     * @param result contains the result of the update request.
     */
    protected void handleResult(UpdateResponseResult result) {
    }
}
