package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.elrotix.core.artifact.ArtifactId;
import com.elrotix.core.workitem.link.ExternalLink;
import com.elrotix.core.workitem.link.Link;
import com.elrotix.core.workitem.link.RegisteredLinkType;

import org.w3c.dom.Element;

/**
 * Define a link to an URI based destination.
 */
public class ExternalWorkItemLink extends WorkItemLink implements ExternalLink {
	
	/**
	 * The destination URI to which this link connects
	 */
	private String uri ;

	/**
	 * Construct with details of the link.
	 * @param linkType the type of the link
	 * @param uri the Uri of the destination artifact
	 * @param comment a user comment
	 * @param id the link id (unless a new link in which case invalid)
	 * @param newlyCreated true if this link is not yet sent to the server.
	 */
	public ExternalWorkItemLink(RegisteredLinkType linkType, String uri, String comment, int id, boolean newlyCreated) {
		super(linkType, comment, id, newlyCreated);
		
		// The superclass constructor runs first. These two types are matched by exact name and
		// rejected because they are not URI links.
		if ("Related Workitem".equals(linkType.getName()) ||
			"Workitem Hyperlink".equals(linkType.getName())) {
				throw new IllegalArgumentException ("the link type [" + linkType.getName() + "] is not valid for ExternalLinks");
			}
		// Blank URIs are rejected and surrounding whitespace is dropped, so " x " is stored as
		// "x".
		if (uri == null || uri.trim().length() == 0 ) {
			throw new IllegalArgumentException ("uri must not be null or empty");
		}
		this.uri = uri.trim();
	}
	
	/**
	 * Clone this representation so a detached link is obtained.
	 * @return the clone.
	 */
	public WorkItemLink detach() {
		// The copy gets id -1 and is marked newly created, so it carries no server link id.
		return new ExternalWorkItemLink(getLinkType(), uri, getComment(), -1 , true);
	}

	/**
	 * Return uri format representation of the destination. 
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Return true if the url matches.
	 */
	public boolean matchesLink(Link link) {
		// Matching uses only the URI, ignoring case. Link type and comment are not compared, and
		// other link classes never match.
		if (!(link instanceof ExternalWorkItemLink)) {
			return false;
		}
		ExternalWorkItemLink other = (ExternalWorkItemLink) link;
		return uri.equalsIgnoreCase(other.uri);
	}

	/**
	 * Return the Uri as an artifact id.
	 */
	public ArtifactId getArtifactId() {
		return new ArtifactId(uri);
	}

	protected String defaultDescription() {
		return uri;
	}

	/**
	 * Write the insert element for this link.
	 * @param e the parent element
	 */
	protected void writeInsert(Element e) {
		Element ire = DOMUtils.appendChild(e, "InsertResourceLink") ;
		// The Comment attribute is written only when the trimmed comment is non-blank.
		ire.setAttribute("FieldName", "System.BISLinks");
		ire.setAttribute("LinkType", getLinkType().getName()) ;
		ire.setAttribute("Location", uri);
		if (getComment() != null && getComment().trim().length() > 0) {
			ire.setAttribute("Comment", getComment().trim()) ;
		}
	}

	/**
	 * Write the update element for this link.
	 * @param e the parent element
	 */
	protected void writeUpdate(Element e) {
		Element ure = DOMUtils.appendChild(e, "UpdateResourceLink") ;
		ure.setAttribute("LinkID", String.valueOf(getLinkId())) ;
		// A null comment is sent as an empty string, so Comment is always present on updates.
		ure.setAttribute("Comment",(getComment() == null ? "" : getComment().trim()) );
	}

	/**
	 * Write the remove element for this link.
	 * @param e the parent element
	 */
	protected void writeDelete(Element e) {
		Element dre = DOMUtils.appendChild(e, "RemoveResourceLink");
		dre.setAttribute("LinkID", String.valueOf(getLinkId())) ;
	}
	
	protected String getKey() {
		// Every external link returns the same key, which is the insert element's name.
		return "InsertResourceLink";
	}
}
