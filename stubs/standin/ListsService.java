// Stand-in for the Lists web service of one SharePoint site.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * The lists of a site element of the seed, installed at /sites/<name>/_vti_bin/Lists.asmx; a list
 * is hidden when its hidden attribute is true. A document library holds folder and document
 * elements, nested as on the site.
 */
public class ListsService implements TeamServer.Service {
    public static final String BASE = "/sites";
    public static final String NAMESPACE = "http://schemas.microsoft.com/sharepoint/soap/";
    static final String ROWSET = "urn:schemas-microsoft-com:rowset";
    static final String ROW = "#RowsetSchema";

    /** A list of the site and, for a library, its items (folders first in each folder). */
    static class SiteList {
        String id;
        String title;
        String template;
        boolean hidden;
        String root;
        List items = new ArrayList();
    }

    /** A folder or document: id, name, server-relative path, path of its folder, kind, icon. */
    static class Item {
        int id;
        String name;
        String ref;
        String dirRef;
        boolean folder;
        String icon;
    }

    private final String sitePath;
    private final List lists = new ArrayList();

    public ListsService(Element site) {
        sitePath = BASE + "/" + site.getAttribute("name");
        for (Iterator i = TeamServer.children(site, "list").iterator(); i.hasNext();) {
            Element e = (Element) i.next();
            SiteList list = new SiteList();
            list.title = e.getAttribute("title");
            list.template = e.getAttribute("template");
            list.hidden = Boolean.parseBoolean(e.getAttribute("hidden"));
            // The ID is a name-based UUID of the site path and title, so it comes out the same on
            // every run; SharePoint gives each list a GUID of its own when the list is made.
            list.id = "{" + UUID.nameUUIDFromBytes((sitePath + "/" + list.title).getBytes(StandardCharsets.UTF_8)) + "}";
            list.root = sitePath.substring(1) + "/" + list.title;
            addItems(list, e, list.root);
            lists.add(list);
        }
    }

    private void addItems(SiteList list, Element parent, String dirRef) {
        for (Iterator i = TeamServer.children(parent, null).iterator(); i.hasNext();) {
            Element e = (Element) i.next();
            Item item = new Item();
            item.id = list.items.size() + 1;
            item.name = e.getAttribute("name");
            item.dirRef = dirRef;
            item.ref = dirRef + "/" + item.name;
            item.folder = "folder".equals(e.getTagName());
            item.icon = e.getAttribute("icon");
            list.items.add(item);
            if (item.folder) {
                addItems(list, e, item.ref);
            }
        }
    }

    public String getPath() {
        return sitePath + "/_vti_bin/Lists.asmx";
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("GetListCollection".equals(operation)) {
            reply.writeStartElement("GetListCollectionResult");
            reply.writeStartElement("Lists");
            for (Iterator i = lists.iterator(); i.hasNext();) {
                SiteList list = (SiteList) i.next();
                // Each List carries only these five attributes, whereas SharePoint's
                // GetListCollection also gives the name, base type, item count, dates and many
                // more.
                reply.writeEmptyElement("List");
                reply.writeAttribute("ID", list.id);
                reply.writeAttribute("Title", list.title);
                reply.writeAttribute("ServerTemplate", list.template);
                reply.writeAttribute("DefaultViewUrl", "/" + list.root + "/Forms/AllItems.aspx");
                reply.writeAttribute("Hidden", list.hidden ? "True" : "False");
            }
            reply.writeEndElement();
            reply.writeEndElement();
        } else if ("GetListItems".equals(operation)) {
            SiteList list = find(TeamServer.text(request, "listName"));
            Element options = TeamServer.firstChild(TeamServer.firstChild(TeamServer.firstChild(request, "queryOptions"),
                "QueryOptions"), "ViewAttributes");
            // Only the Scope view attribute is read; the request's query, viewFields and rowLimit
            // are ignored here, so every item in scope comes back, where SharePoint filters, picks
            // fields and limits rows by them.
            String scope = options == null ? "" : options.getAttribute("Scope");
            List rows = new ArrayList();
            for (Iterator i = list.items.iterator(); i.hasNext();) {
                Item item = (Item) i.next();
                // Without a scope only the top folder is listed; Recursive adds every document below it;
                // RecursiveAll lists everything.
                if ("RecursiveAll".equals(scope) || ("Recursive".equals(scope) && !item.folder)
                    || item.dirRef.equals(list.root)) {
                    // With Recursive, folders in the top folder still pass the last test and are
                    // listed, while SharePoint's Recursive scope lists files only.
                    rows.add(item);
                }
            }
            reply.writeStartElement("GetListItemsResult");
            reply.writeStartElement("listitems");
            reply.writeNamespace("rs", ROWSET);
            reply.writeNamespace("z", ROW);
            reply.writeStartElement("rs", "data", ROWSET);
            reply.writeAttribute("ItemCount", String.valueOf(rows.size()));
            for (Iterator i = rows.iterator(); i.hasNext();) {
                Item item = (Item) i.next();
                reply.writeEmptyElement("z", "row", ROW);
                reply.writeAttribute("ows_ID", String.valueOf(item.id));
                reply.writeAttribute("ows_FileLeafRef", item.id + ";#" + item.name);
                reply.writeAttribute("ows_FileRef", item.id + ";#" + item.ref);
                reply.writeAttribute("ows_FileDirRef", item.id + ";#" + item.dirRef);
                reply.writeAttribute("ows_FSObjType", item.id + ";#" + (item.folder ? "1" : "0"));
                if (!item.folder) {
                    reply.writeAttribute("ows_DocIcon", item.icon);
                }
            }
            reply.writeEndElement();
            reply.writeEndElement();
            reply.writeEndElement();
        } else {
            throw new TeamServer.Fault("Lists does not answer " + operation, null);
        }
    }

    /** A list by its ID or its title, ignoring case. */
    private SiteList find(String name) throws TeamServer.Fault {
        for (Iterator i = lists.iterator(); i.hasNext();) {
            SiteList list = (SiteList) i.next();
            if (list.id.equalsIgnoreCase(name) || list.title.equalsIgnoreCase(name)) {
                return list;
            }
        }
        throw new TeamServer.Fault("List does not exist: " + name, null);
    }
}
