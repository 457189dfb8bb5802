/*
 * Builds an UpdateQuery request for a stored query and, once the server answers, copies the update
 * time it returns onto that query.
 */
package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;

import java.util.Date;

import org.w3c.dom.Element;

public class UpdateQueryTask extends WorkItemUpdate {

	private StoredQuery query ;
	
	/**
	 * Create an update query task for the given query.
	 */
	public UpdateQueryTask(StoredQuery query, TfsClientContext context) {
		super(context) ;
		this.query = query ;
		// The request is written at construction, so later changes to the query's name, text or
		// description are not sent.
		Element e = DOMUtils.appendChild(getPackageElement(), "UpdateQuery");
		e.setAttribute("QueryID", query.getGuid()) ;
		DOMUtils.appendChildWithText(e, "Name",  query.getName());
		DOMUtils.appendChildWithText(e, "QueryText", query.getQueryText()) ;
		DOMUtils.appendChildWithText(e, "Description",  query.getDescription()) ;
	}
	
	/**
	 * Handle a result message.
	 */
	protected void handleResult(UpdateResponseResult result) {
		// Reads the first UpdateQuery element inside the first returned element.
		Element e = result.get_any()[0] ;
		Element x = (Element) e.getElementsByTagName("UpdateQuery").item(0) ;
		Date updateTime = parseDate(x.getAttribute("UpdateTime")) ;
		query.setUpdateTime(updateTime) ;
	}

}
