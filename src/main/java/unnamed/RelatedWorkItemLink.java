package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.elrotix.core.workitem.link.Link;
import com.elrotix.core.workitem.link.RelatedLink;

import org.w3c.dom.Element;

/**
 * RelatedWorkItemLink is an Link from one to other workitems
 * to represent a link from type internal.
 */
public class RelatedWorkItemLink extends WorkItemLink
                                 implements RelatedLink {
    /**
     * Id of the new related work item.
     */
    private int workItemId;

    /**
     * Create a RelatedWorkItemLink with work item id.
     *
     * @param id is the id of related work item.
     * @param comment is the comment describe the relation. If there is no comment,
     * it should be null.
     * @param pendingremove is true, when to remove the Relation target to other
     * work item.
     */
    public RelatedWorkItemLink(int id, String comment, boolean pendingremove) {
        // Every instance gets its own LinkType, built from the fixed name.
        super(new LinkTypeImpl("Related Workitem"), comment, -1, pendingremove);
        workItemId = id;
    }

    /**
     * Detach the work item relation with in remove mode.
     *
     * @return a RelatedWorkItemLink with pending remove setted.
     */
    public WorkItemLink detach() {
        // This object is left unchanged. The copy keeps the id and comment and has pending remove
        // set.
        return new RelatedWorkItemLink(workItemId, getComment(), true);
    }

    /**
     * Get id of related work item.
     *
     * @return workitem id.
     */
    public int getWorkitemId() {
        return workItemId;
    }

    /**
     * Test whether the related work item ids are the same.
     *
     * @param link is the other link.
     * @return true if the two work item ids are the same.
     */
    public boolean matchesLink(Link link) {
        // Only the work item id is compared. Comment and pending remove are ignored, and links of
        // any other class never match.
        if (link instanceof RelatedWorkItemLink) {
            RelatedWorkItemLink other = (RelatedWorkItemLink) link;
            return workItemId == other.workItemId;
        }
        return false;
    }

    /**
     * Get link description.
     * <p>Convert the related work item id into string.</p>
     *
     * @return ids as string.
     */
    protected String defaultDescription() {
        return String.valueOf(workItemId);
    }

    /**
     * Insert related work item id into XML document
     * as attributes, node <code>CreateRelation</code>
     *
     * @param document is the XML document to insert work item ids.
     */
    protected void writeInsert(Element document) {
        Element relation = DOMUtils.appendChild(document, "CreateRelation");
        relation.setAttribute("WorkItemID", String.valueOf(workItemId));
        // The Comment attribute is left out when the comment is null or blank, and is trimmed when
        // present.
        if (getComment() != null && getComment().trim().length() > 0) {
            relation.setAttribute("Comment", getComment().trim());
        }
    }

    /**
     * Update by inserting/overwriting related work item id into XML
     * document as attributes, node <code>UpdateRelation</code>
     *
     * @param document is the XML doument to update work item ids.
     */
    protected void writeUpdate(Element document) {
        Element relation = DOMUtils.appendChild(document, "UpdateRelation");
        relation.setAttribute("WorkItemID", String.valueOf(workItemId));
        // Unlike insert, Comment is always written, as an empty string when the comment is null.
        relation.setAttribute("Comment",
            (getComment() == null) ? "" : getComment().trim());
    }

    /**
     * Delete the related work item id in XML document
     * as attributes, node <code>RemoveRelation</code>
     *
     * @param document is the XML document.
     */
    protected void writeDelete(Element document) {
        Element relation = DOMUtils.appendChild(document, "RemoveRelation");
        // Only the id is needed to name the relation to remove.
        relation.setAttribute("WorkItemID", String.valueOf(workItemId));
    }

    /**
     * Get key as string.
     *
     * @return null.
     */
    protected String getKey() {
        return null;
    }
}
