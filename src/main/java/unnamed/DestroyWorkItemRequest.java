/*
 * Builds a work item update whose package holds one DestroyWorkItem element carrying the given id
 * as its WorkItemID attribute; the server's result is ignored.
 */
package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;

public class DestroyWorkItemRequest extends WorkItemUpdate {

	public DestroyWorkItemRequest(int id, TfsClientContext context) {
		super(context);

		DOMUtils.appendChild(getPackageElement(), "DestroyWorkItem")
				.setAttribute("WorkItemID", String.valueOf(id));
	}

	protected void handleResult(UpdateResponseResult result) {}

}
