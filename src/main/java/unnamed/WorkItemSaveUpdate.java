/*
 * Builds the save request for a work item in the constructor and applies the server's reply in
 * handleResult. The constructor writes one insert or update element under the package element and
 * fills it from the fields. It then lets the link and attachment collections append their own
 * elements, and keeps the handlers they return. handleResult must be given the reply to that same
 * request. It finds the reply element using the same id test, copies back the id, revision and
 * server-set columns, and gives each returned child to the next waiting handler with the same
 * label. Finally it accepts all changes.
 */
package unnamed;

import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.UpdateResponseResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Saves a work item: an InsertWorkItem (a new one) or UpdateWorkItem (WorkItemID, Revision)
 * element holding
 * <ul>
 * <li>ComputedColumns: a ComputedColumn (Column, Type) for each field whose value the server sets
 * (ServerValueKind);</li>
 * <li>Columns: a Column (Column = reference name) with a Value for each changed field, no Value
 * for one emptied; the work item type goes with a new work item;</li>
 * <li>an InsertText (FieldName) for each changed long text;</li>
 * <li>the inserted, updated and removed links and attachments.</li>
 * </ul>
 * The server answers with the same element (inside the first returned one): ID and Revision, a Column (Column, Value) for each
 * value it set, and an element with an ID for each inserted link or attachment, in the order they
 * were sent.
 */
public class WorkItemSaveUpdate extends WorkItemUpdate {

    private WorkItemContext item;
    private ElementHandler[] linkHandlers;
    private ElementHandler[] fileHandlers;

    public WorkItemSaveUpdate(WorkItemContext item) {
        super(item.getClientContext());
        this.item = item;

        WorkItemFields fields = item.getFields();
        // An id of 0 marks an item that has never been saved. Such an item is sent with TempID -1
        // instead of an id and revision.
        boolean isNew = fields.getId() == 0;
        Element e = DOMUtils.appendChild(getPackageElement(), isNew ? "InsertWorkItem" : "UpdateWorkItem");
        e.setAttribute("ObjectType", "WorkItem");
        if (isNew) {
            e.setAttribute("TempID", "-1");
        } else {
            e.setAttribute("WorkItemID", String.valueOf(fields.getId()));
            e.setAttribute("Revision", String.valueOf(fields.getRevision()));
        }

        Element computed = null;
        Element columns = null;
        for (Iterator i = fields.iterator(); i.hasNext();) {
            WorkItemField field = (WorkItemField) i.next();
            // A field with a non-null type only declares its column and type. It is never sent as
            // a value, even when dirty.
            if (field.getType() != null) {
                if (computed == null) {
                    computed = DOMUtils.appendChild(e, "ComputedColumns");
                }
                Element column = DOMUtils.appendChild(computed, "ComputedColumn");
                column.setAttribute("Column", field.getReferenceName());
                column.setAttribute("Type", field.getType().getName());
            } else if (field.isDirty()
                    && (field.getDefinition().isEditable() || (isNew && field.getId() == 25))) {
                String text = field.getValueText();
                // Non-revision fields go as InsertText, with an empty string for null. Revision
                // fields go as a Column whose Value is left out when the text is null, which
                // empties the field.
                if (!field.getDefinition().isRevisionField()) {
                    Element insertText = DOMUtils.appendChild(e, "InsertText");
                    insertText.setAttribute("FieldName", field.getReferenceName());
                    insertText.setAttribute("FieldDisplayName", field.getName());
                    insertText.setTextContent(text == null ? "" : text);
                } else {
                    if (columns == null) {
                        columns = DOMUtils.appendChild(e, "Columns");
                    }
                    Element column = DOMUtils.appendChild(columns, "Column");
                    column.setAttribute("Column", field.getReferenceName());
                    if (text != null) {
                        DOMUtils.appendChild(column, "Value").setTextContent(text);
                    }
                }
            }
        }

        linkHandlers = item.getLinks().collectFromElement(e);
        fileHandlers = item.getAttachments().collectFromElement(e);
    }

    /**
     * The fields take what the server set, the inserted links and attachments their ids, and
     * every change counts as saved.
     */
    protected void handleResult(UpdateResponseResult result) {
        // The answer is the command's element inside the first returned element.
        WorkItemFields fields = item.getFields();
        // The id test runs before the ID field is overwritten below, so a new item still looks for
        // InsertWorkItem.
        Element answer = (Element) result.get_any()[0].getElementsByTagName(
                fields.getId() == 0 ? "InsertWorkItem" : "UpdateWorkItem").item(0);
        fields.commitFields();
        fields.lookupField(-3).setValueText(answer.getAttribute("ID"));
        fields.lookupField(8).setValueText(answer.getAttribute("Revision"));

        // Handlers wait in per-label queues in the order they were sent. Each returned non-Column
        // child takes the first waiting handler with its label, so the nth returned element of a
        // label gets the id meant for the nth sent one. Returned elements with no handler left are
        // skipped.
        Map handlers = new HashMap();
        queue(handlers, linkHandlers);
        queue(handlers, fileHandlers);
        for (Node n = answer.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element child = (Element) n;
            // getLocalName is null for nodes built without namespace support, so the full node
            // name is used in that case.
            String label = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
            if ("Column".equals(label)) {
                String name = child.getAttribute("Column");
                // Columns for fields this item does not have are skipped. A Column without a Value
                // sets the field to null.
                if (fields.hasField(name)) {
                    Element value = DOMUtils.getFirstChildElement(child, "Value");
                    fields.lookupField(name).setValueText(value == null ? null : value.getTextContent());
                }
            } else {
                LinkedList waiting = (LinkedList) handlers.get(label);
                if (waiting != null && !waiting.isEmpty()) {
                    ((ElementHandler) waiting.removeFirst()).applyId(child);
                }
            }
        }

        // Accepting the collections and refreshing the fields come last, after every handler has
        // received its id.
        item.getLinks().acceptAll();
        item.getAttachments().acceptAll();
        fields.refreshFields();
    }

    /**
     * Links are queued before files, so for a label that both use, links take the earlier returned
     * elements.
     */
    private static void queue(Map handlers, ElementHandler[] add) {
        for (int i = 0; i < add.length; i++) {
            LinkedList waiting = (LinkedList) handlers.get(add[i].getLabel());
            if (waiting == null) {
                waiting = new LinkedList();
                handlers.put(add[i].getLabel(), waiting);
            }
            waiting.add(add[i]);
        }
    }
}
