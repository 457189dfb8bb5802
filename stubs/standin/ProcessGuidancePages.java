// Stand-in for the process guidance pages of the team project sites.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The page elements of each site of the seed, answered to plain GETs at
 * /sites/<site>/<page path>; any other path is not found.
 */
public class ProcessGuidancePages implements TeamServer.Pages {
    private final Map pages = new LinkedHashMap();

    public ProcessGuidancePages(Element seed) {
        for (Iterator s = TeamServer.children(seed, "site").iterator(); s.hasNext();) {
            Element site = (Element) s.next();
            for (Iterator p = TeamServer.children(site, "page").iterator(); p.hasNext();) {
                Element page = (Element) p.next();
                String path = ListsService.BASE + "/" + site.getAttribute("name") + "/" + page.getAttribute("path");
                // Each page holds only its title, as title and heading, unlike the sites' guidance
                // pages, which carry the process content.
                pages.put(path.toLowerCase(Locale.ENGLISH), "<html><head><title>" + TeamServer.escape(page.getAttribute("title"))
                    + "</title></head><body><h1>" + TeamServer.escape(page.getAttribute("title")) + "</h1></body></html>");
            }
        }
    }

    public byte[] get(String path) {
        String page = (String) pages.get(path.toLowerCase(Locale.ENGLISH));
        return page == null ? null : page.getBytes(StandardCharsets.UTF_8);
    }
}
