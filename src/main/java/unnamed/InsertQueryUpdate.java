/*
 * Builds an InsertQuery entry for a stored query inside the update package. After sendUpdate, it
 * copies the query ID and update time assigned by the server back into that query.
 */
package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;
import com.elrotix.core.workitem.query.QueryScope;

import java.util.Date;

import org.w3c.dom.Element;

public class InsertQueryUpdate extends WorkItemUpdate {

    private StoredQuery query;

    public InsertQueryUpdate(StoredQuery query, TfsClientContext context) {
        super(context);
        this.query = query;

        Element insertQueryElement = DOMUtils.appendChild(getPackageElement(), "InsertQuery");
        DOMUtils.appendChildWithText(insertQueryElement, "ProjectID", String.valueOf(query.getProjectId()));
        DOMUtils.appendChildWithText(insertQueryElement, "Name", query.getName());
        DOMUtils.appendChildWithText(insertQueryElement, "QueryText", query.getQueryText());
        DOMUtils.appendChildWithText(insertQueryElement, "Description", query.getDescription());
        // IsPublic is "1" only for QueryScope.PUBLIC; every other scope writes "0".
        DOMUtils.appendChildWithText(insertQueryElement, "IsPublic", (query.getQueryScope() == QueryScope.PUBLIC) ? "1" : "0");
    }

    @Override
    protected void handleResult(UpdateResponseResult result) {
        // Reads only the first InsertQuery element inside the first result element. Hyphens are
        // removed from QueryID, so "ab-cd" becomes "abcd", and parseDate throws a RuntimeException
        // on an unparsable UpdateTime.
        Element insertQueryResultElement = (Element) result.get_any()[0].getElementsByTagName("InsertQuery").item(0);
        String serverGuid = insertQueryResultElement.getAttribute("QueryID").replaceAll("-", "");
        Date updateTime = parseDate(insertQueryResultElement.getAttribute("UpdateTime"));
        this.query.updateServerData(serverGuid, updateTime);
    }

}
