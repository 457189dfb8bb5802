// Stand-in for the report server's ReportService2005 web service.
package standin;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ItemTypeEnum;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * The report catalog of the seed (the reports element): folders, reports and other items, each
 * with the path of its folder plus its name. ListChildren lists an item's children, or all the
 * items below it when Recursive is true.
 */
public class ReportService implements TeamServer.Service {
    public static final String PATH = "/ReportServer/ReportService2005.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/sqlserver/2005/06/30/reporting/reportingservices";

    /** All items, each folder before its contents. */
    private final List items = new ArrayList();

    public ReportService(Element seed) {
        Element reports = TeamServer.firstChild(seed, "reports");
        if (reports != null) {
            addChildren(reports, "");
        }
    }

    private void addChildren(Element parent, String parentPath) {
        for (Iterator i = TeamServer.children(parent, null).iterator(); i.hasNext();) {
            Element e = (Element) i.next();
            String name = e.getAttribute("name");
            String path = parentPath + "/" + name;
            // Any element other than folder or report becomes Unknown, where the report server
            // gives data sources, resources, models and linked reports their own types.
            ItemTypeEnum type = "folder".equals(e.getTagName()) ? ItemTypeEnum.Folder
                : "report".equals(e.getTagName()) ? ItemTypeEnum.Report : ItemTypeEnum.Unknown;
            // The ID is a name-based UUID of the path, so the same path gives the same ID on every
            // run, while the report server assigns each item a GUID when it is made.
            CatalogItem item = new CatalogItem(UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)).toString(),
                name, path, type, e.hasAttribute("description") ? e.getAttribute("description") : null,
                Boolean.valueOf(e.getAttribute("hidden")), null, null, null, null);
            items.add(item);
            addChildren(e, path);
        }
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if (!"ListChildren".equals(operation)) {
            throw new TeamServer.Fault("The report server does not answer " + operation, null);
        }
        String item = TeamServer.text(request, "Item");
        boolean recursive = "true".equalsIgnoreCase(TeamServer.text(request, "Recursive"));
        // "/" is the root; a folder path is matched ignoring a trailing "/" and case.
        String folder = item == null || item.equals("/") ? "" : item.replaceAll("/+$", "");
        if (folder.length() > 0 && find(folder) == null) {
            throw new TeamServer.Fault("The item '" + item + "' cannot be found.", null);
        }
        reply.writeStartElement("CatalogItems");
        for (Iterator i = items.iterator(); i.hasNext();) {
            CatalogItem c = (CatalogItem) i.next();
            String path = c.getPath();
            boolean below = path.toLowerCase().startsWith(folder.toLowerCase() + "/");
            if (below && (recursive || path.lastIndexOf('/') == folder.length())) {
                c.toXML(reply, "CatalogItem");
            }
        }
        reply.writeEndElement();
    }

    private CatalogItem find(String path) {
        for (Iterator i = items.iterator(); i.hasNext();) {
            CatalogItem c = (CatalogItem) i.next();
            if (c.getPath().equalsIgnoreCase(path)) {
                return c;
            }
        }
        return null;
    }
}
