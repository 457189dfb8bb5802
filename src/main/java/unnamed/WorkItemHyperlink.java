/*
 * Hyperlink attached to a work item. It stores a trimmed location, matches other hyperlinks by
 * location regardless of case, and writes insert, update and delete requests as DOM elements for
 * the System.LinkedFiles field. detach makes a new copy with link id -1 and the deleted flag set.
 */
package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.elrotix.core.workitem.link.Hyperlink;
import com.elrotix.core.workitem.link.Link;

import org.w3c.dom.Element;

public class WorkItemHyperlink extends WorkItemLink implements Hyperlink {
	private String location;

	public WorkItemHyperlink (
			String location, String comment, int linkId, boolean markDeleted ) {
		super(
				new LinkTypeImpl( "Workitem Hyperlink" ), comment, linkId, markDeleted );
		
		// Null or blank locations are rejected before the length check, so checkLength always sees
		// non-empty trimmed text; the description gets the location as passed, untrimmed.
		if ( location == null || location.trim().length() == 0 )
			throw new IllegalArgumentException( "location must not be null or empty" );


		checkLength( location.trim(), "location", 256 );
		
		this.location = location.trim();
		
		setDescription( location );
	}

	public WorkItemLink detach() { return new WorkItemHyperlink( location, getComment(), -1, true ); }
	
	public String getLocation () { return location; }
	
	public boolean matchesLink ( Link link ) {
		if ( link instanceof WorkItemHyperlink ) {
			WorkItemHyperlink hLink = ( WorkItemHyperlink ) link;
			
			// Only another WorkItemHyperlink can match; for example, locations differing only in
			// letter case are the same link.
			return location.equalsIgnoreCase( hLink.location );
		}
		else 
			return false;
	}

	protected void writeInsert ( Element parent ) {
		Element linkElement =
				DOMUtils.appendChild( parent, "InsertResourceLink" );
		
		linkElement.setAttribute( "FieldName", "System.LinkedFiles" );
		linkElement.setAttribute( "Location", location );
		// A blank comment is left out of the insert, but an update always sends Comment, empty
		// when there is none, since the update carries only the comment and LinkID.
		if ( getComment() != null && getComment().trim().length() > 0 )
			linkElement.setAttribute( "Comment", getComment().trim() );
	}

	protected void writeUpdate ( Element parent ) {
		Element linkElement = DOMUtils.appendChild( parent, "UpdateResourceLink" );
		linkElement.setAttribute( "LinkID", String.valueOf( getLinkId() ) );
		linkElement.setAttribute( "Comment", getComment() == null ? "" : getComment().trim() );
	}

	protected void writeDelete ( Element parent ) {
		Element oldLinkElement =
				DOMUtils.appendChild( parent, "RemoveResourceLink" );
		
		oldLinkElement.setAttribute( "LinkID", String.valueOf( getLinkId() ) );
	}
	
	/**
	 * The key is the same name as the element that writeInsert appends.
	 */
	protected String getKey () { return "InsertResourceLink"; }

}
