/*
 * Builds a work-item update that adds a DeleteQuery element, carrying the stored query's GUID as
 * its QueryID attribute, to the package element inherited from WorkItemUpdate.
 */
package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;
import org.w3c.dom.Element;

public class DeleteQueryBuilder extends WorkItemUpdate
{

    public DeleteQueryBuilder(StoredQuery query, TfsClientContext workspace)
    {
        super(workspace);
        Element element = DOMUtils.appendChild(getPackageElement(), "DeleteQuery");
        element.setAttribute("QueryID", query.getGuid());
    }

    /**
     * Empty, so nothing in the update response is read.
     */
    protected void handleResult(UpdateResponseResult result)
    {
    }
}
