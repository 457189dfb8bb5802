// Stand-in for the team server's work item tracking ClientService.
package standin;

import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Work item tracking. Its metadata tables are the table elements of the seed's metadata element:
 * column elements (name, type) and row elements whose attributes are the values by column name,
 * each with a CacheStamp. They are read on every call, so a change to the seed shows in the next
 * answer.
 */
public class ClientService implements TeamServer.Service, LinkingService.Artifacts {
    public static final String PATH = "/WorkItemTracking/v1.0/ClientService.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/WorkItemTracking/ClientServices/03";
    /** The attachment server: POST uploads a file (?FileName=), GET downloads one (?FileID=). */
    public static final String ATTACHMENTS = "/WorkItemTracking/v1.0/AttachFileHandler.ashx";

    private final Element seed;

    public ClientService(Element seed) {
        this.seed = seed;
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("GetMetadata".equals(operation)) {
            getMetadata(server, request, reply);
        } else if ("QueryWorkitems".equals(operation)) {
            queryWorkitems(request, reply);
        } else if ("PageWorkitemsByIds".equals(operation)) {
            pageWorkitemsByIds(request, reply);
        } else if ("GetWorkItem".equals(operation)) {
            getWorkItem(request, reply);
        } else if ("GetStoredQueries".equals(operation)) {
            getStoredQueries(request, reply);
        } else if ("Update".equals(operation)) {
            update(server, request, reply);
        } else {
            // Only these six operations are answered and any other faults here, whereas the real
            // work item tracking service answers more.
            throw new TeamServer.Fault("Unknown operation " + operation, null);
        }
    }

    // ---- GetMetadata ----

    private void getMetadata(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        long stamp = writeMetadata(reply, request);
        XMLStreamWriterHelper.toXML(reply, "dbStamp", Long.toString(stamp));
        XMLStreamWriterHelper.toXML(reply, "locale", "1033");
        XMLStreamWriterHelper.toXML(reply, "comparisonStyle", "0");
        XMLStreamWriterHelper.toXML(reply, "callerIdentity", server.getUser());
    }

    // ---- metadata, as every operation that takes metadataHave answers it ----

    /**
     * Writes the metadata element: each table the request has an entry for (every table when it
     * has none), with its rows newer than the entry's rowVersion. Returns the newest CacheStamp of
     * all tables.
     */
    long writeMetadata(XMLStreamWriter w, Element request) throws Exception {
        Map have = new HashMap();
        for (Iterator i = TeamServer.children(TeamServer.firstChild(request, "metadataHave"), null).iterator(); i.hasNext();) {
            Element entry = (Element) i.next();
            have.put(TeamServer.text(entry, "tableName").toLowerCase(Locale.ENGLISH),
                Long.valueOf(TeamServer.text(entry, "rowVersion").trim()));
        }
        long newest = 0;
        w.writeStartElement("metadata");
        for (Iterator i = tables().iterator(); i.hasNext();) {
            Element table = (Element) i.next();
            Long since = (Long) have.get(table.getAttribute("name").toLowerCase(Locale.ENGLISH));
            if (have.isEmpty() || since != null) {
                newest = Math.max(newest, writeTable(w, table, since == null ? 0 : since.longValue()));
            }
        }
        w.writeEndElement();
        return newest;
    }

    private static long writeTable(XMLStreamWriter w, Element table, long since) throws Exception {
        List names = new ArrayList();
        List types = new ArrayList();
        for (Iterator i = TeamServer.children(table, "column").iterator(); i.hasNext();) {
            Element column = (Element) i.next();
            names.add(column.getAttribute("name"));
            types.add(column.getAttribute("type"));
        }
        long newest = 0;
        List rows = new ArrayList();
        for (Iterator r = TeamServer.children(table, "row").iterator(); r.hasNext();) {
            Element row = (Element) r.next();
            long stamp = Long.parseLong(row.getAttribute("CacheStamp"));
            newest = Math.max(newest, stamp);
            if (stamp <= since) {
                continue;
            }
            // A value the row leaves out is null: writeRowset skips it.
            String[] values = new String[names.size()];
            for (int c = 0; c < values.length; c++) {
                String name = (String) names.get(c);
                values[c] = row.hasAttribute(name) ? row.getAttribute(name) : null;
            }
            rows.add(values);
        }
        writeRowset(w, table.getAttribute("name"), names, types, rows);
        return newest;
    }

    private List tables() {
        return TeamServer.children(TeamServer.firstChild(seed, "metadata"), "table");
    }
    // ---- the work item store: what QueryWorkitems, PageWorkitemsByIds and GetWorkItem read ----

    /** Dates as the wire carries them in rows and queries, in UTC. */
    static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    /**
     * Work item id (Integer) -> its revisions, oldest first. A revision is a Map from field reference
     * name to the value as the wire carries it (numbers in decimal, dates in SERVER_DATE); it holds every
     * field the item has at that revision, System.Id and System.Rev among them. Built on first use from
     * the seed's workitem elements that have revision children; Update adds to it through addRevision.
     */
    private Map workItems;

    /**
     * Work items, links, files, uploads and stored queries live only in this object's maps and in
     * the seed's DOM, so everything written through Update is gone when the process ends. The real
     * server keeps all of this in its database.
     */
    synchronized Map workItems() {
        if (workItems == null) {
            workItems = new TreeMap();
            for (Iterator i = TeamServer.children(seed, "workitem").iterator(); i.hasNext();) {
                Element item = (Element) i.next();
                for (Iterator r = TeamServer.children(item, "revision").iterator(); r.hasNext();) {
                    Element revision = (Element) r.next();
                    Map changes = new LinkedHashMap();
                    for (int a = 0; a < revision.getAttributes().getLength(); a++) {
                        changes.put(revision.getAttributes().item(a).getNodeName(), revision.getAttributes().item(a).getNodeValue());
                    }
                    addRevision(Integer.parseInt(item.getAttribute("id")), changes);
                }
            }
        }
        return workItems;
    }

    /**
     * Adds a revision to work item id (creating the item when it has none): its last revision but the
     * history with the changed fields over it, System.Rev one higher. Returns the new revision.
     */
    synchronized Map addRevision(int id, Map changes) {
        List revisions = (List) workItems().get(Integer.valueOf(id));
        if (revisions == null) {
            workItems().put(Integer.valueOf(id), revisions = new ArrayList());
        }
        Map revision = new LinkedHashMap();
        if (!revisions.isEmpty()) {
            revision.putAll((Map) revisions.get(revisions.size() - 1));
            revision.remove("System.History");
        }
        revision.putAll(changes);
        revision.put("System.Id", Integer.toString(id));
        revision.put("System.Rev", Integer.toString(revisions.size() + 1));
        revisions.add(revision);
        return revision;
    }

    /** The title of work item id for its linking provider: its current System.Title; null for an unknown item. */
    public synchronized String title(String type, int id) {
        List revisions = "WorkItem".equalsIgnoreCase(type) ? (List) workItems().get(Integer.valueOf(id)) : null;
        return revisions == null ? null : value((Map) revisions.get(revisions.size() - 1), "System.Title");
    }

    /** The revisions of an item up to asOf (all when asOf is null), oldest first; empty for an unknown id. */
    private synchronized List revisions(Integer id, Date asOf) {
        List result = new ArrayList();
        List all = (List) workItems().get(id);
        for (int i = 0; all != null && i < all.size(); i++) {
            Map revision = (Map) all.get(i);
            String changed = (String) revision.get("System.ChangedDate");
            if (asOf == null || changed == null || !parseDate(changed).after(asOf)) {
                result.add(revision);
            }
        }
        return result;
    }

    /**
     * The value of a field in a revision; the area and iteration paths are the paths of the nodes its
     * ids name.
     */
    private String value(Map revision, String field) {
        if ("System.AreaPath".equalsIgnoreCase(field)) {
            return path((String) revision.get("System.AreaId"));
        }
        if ("System.IterationPath".equalsIgnoreCase(field)) {
            return path((String) revision.get("System.IterationId"));
        }
        for (Iterator i = revision.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            if (field.equalsIgnoreCase((String) e.getKey())) {
                return (String) e.getValue();
            }
        }
        return null;
    }

    /** The path of a Hierarchy node: the project, then the nodes below its structure node. */
    private String path(String areaId) {
        List names = new ArrayList();
        for (String id = areaId; id != null && !"0".equals(id);) {
            Element row = row("Hierarchy", "AreaID", id);
            if (row == null) {
                break;
            }
            names.add(0, row.getAttribute("Name"));
            id = row.getAttribute("ParentID");
        }
        if (names.size() > 1) {
            names.remove(1);
        }
        return names.isEmpty() ? null : String.join("\\", names);
    }

    /** The metadata row of a table whose column has this value, or null. */
    private Element row(String table, String column, String value) {
        for (Iterator t = tables().iterator(); t.hasNext();) {
            Element e = (Element) t.next();
            if (table.equalsIgnoreCase(e.getAttribute("name"))) {
                for (Iterator r = TeamServer.children(e, "row").iterator(); r.hasNext();) {
                    Element row = (Element) r.next();
                    if (value.equalsIgnoreCase(row.getAttribute(column))) {
                        return row;
                    }
                }
            }
        }
        return null;
    }

    /** The wire type of a field, from the type code of its Fields row: System.Int32, System.DateTime, ... */
    private String type(String field) {
        Element row = row("Fields", "ReferenceName", field);
        String code = row == null ? "" : row.getAttribute("Type");
        if ("32".equals(code) || "288".equals(code)) {
            return "System.Int32";
        }
        if ("48".equals(code)) {
            return "System.DateTime";
        }
        if ("240".equals(code)) {
            return "System.Double";
        }
        return "System.String";
    }

    /** Compares two values of a field by its type; a missing value sorts first. */
    private int compare(String field, String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String type = type(field);
        if ("System.Int32".equals(type) || "System.Double".equals(type)) {
            return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
        }
        if ("System.DateTime".equals(type)) {
            return parseDate(a).compareTo(parseDate(b));
        }
        // Text values are ordered by Java's case-insensitive comparison here, whereas the real
        // server sorts query results in its database's collation, so the order of accented or
        // mixed-script values can differ.
        return a.compareToIgnoreCase(b);
    }

    static Date parseDate(String text) {
        SimpleDateFormat f = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + text);
        }
    }

    static String formatDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** A dateTime element of a request (xsd:dateTime), or null when it is absent. */
    private static Date dateTime(Element request, String name) throws Exception {
        String text = TeamServer.text(request, name);
        return text == null || text.trim().length() == 0 ? null
            : javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim()).toGregorianCalendar().getTime();
    }

    /**
     * Writes a table as rows are read by the client: its columns (name, wire type), then each row, a
     * null value left out (the next value names its column in k).
     */
    private static void writeRowset(XMLStreamWriter w, String name, List columns, List types, List rows) throws Exception {
        w.writeStartElement("table");
        w.writeAttribute("name", name);
        w.writeStartElement("columns");
        for (int c = 0; c < columns.size(); c++) {
            w.writeStartElement("c");
            XMLStreamWriterHelper.toXML(w, "n", (String) columns.get(c));
            XMLStreamWriterHelper.toXML(w, "t", (String) types.get(c));
            w.writeEndElement();
        }
        w.writeEndElement();
        w.writeStartElement("rows");
        for (Iterator r = rows.iterator(); r.hasNext();) {
            String[] row = (String[]) r.next();
            w.writeStartElement("r");
            boolean skipped = false;
            for (int c = 0; c < row.length; c++) {
                if (row[c] == null) {
                    skipped = true;
                    continue;
                }
                w.writeStartElement("f");
                if (skipped) {
                    w.writeAttribute("k", Integer.toString(c));
                    skipped = false;
                }
                w.writeCharacters(row[c]);
                w.writeEndElement();
            }
            w.writeEndElement();
        }
        w.writeEndElement();
        w.writeEndElement();
    }

    private List types(List fields) {
        List types = new ArrayList();
        for (Iterator i = fields.iterator(); i.hasNext();) {
            types.add(type((String) i.next()));
        }
        return types;
    }

    // ---- QueryWorkitems ----

    /**
     * Evaluates the query (psQuery/Query: a Where element holding one condition tree, an optional AsOf)
     * over the latest revision of each work item, sorts the matches by the sort entries, then by id,
     * and answers their ids as ranges (id elements with s, and e for a run of more than one) in a
     * QueryIds element.
     * <p>Condition trees: And and Or hold conditions; Not and Ever hold one; Literal has Value true or
     * false; Condition has Field (a reference name), Operator (= &lt;&gt; &lt; &gt; &lt;= &gt;= under in
     * contains) and Value children. Ever holds when its condition holds in some revision.
     */
    private void queryWorkitems(Element request, XMLStreamWriter reply) throws Exception {
        Element query = TeamServer.firstChild(TeamServer.firstChild(request, "psQuery"), "Query");
        if (query == null) {
            throw new TeamServer.Fault("The query has no Query element", null);
        }
        Element where = TeamServer.firstChild(TeamServer.firstChild(query, "Where"), null);
        String asOfText = TeamServer.text(query, "AsOf");
        Date asOf = asOfText == null ? new Date() : parseDate(asOfText);
        List matches = new ArrayList();
        List ids;
        synchronized (this) {
            ids = new ArrayList(workItems().keySet());
        }
        for (Iterator i = ids.iterator(); i.hasNext();) {
            List revisions = revisions((Integer) i.next(), asOf);
            if (!revisions.isEmpty()
                && (where == null || matches(where, revisions, (Map) revisions.get(revisions.size() - 1)))) {
                matches.add(revisions.get(revisions.size() - 1));
            }
        }
        final List sort = TeamServer.children(TeamServer.firstChild(request, "sort"), "QuerySortOrderEntry");
        Collections.sort(matches, new java.util.Comparator() {
            public int compare(Object a, Object b) {
                for (Iterator s = sort.iterator(); s.hasNext();) {
                    Element entry = (Element) s.next();
                    String field = TeamServer.text(entry, "fieldReferenceName");
                    int c = ClientService.this.compare(field, value((Map) a, field), value((Map) b, field));
                    if (c != 0) {
                        return "true".equalsIgnoreCase(TeamServer.text(entry, "ascending").trim()) ? c : -c;
                    }
                }
                return ClientService.this.compare("System.Id", value((Map) a, "System.Id"), value((Map) b, "System.Id"));
            }
        });
        reply.writeStartElement("resultIds");
        reply.writeStartElement("QueryIds");
        for (int i = 0; i < matches.size();) {
            int first = Integer.parseInt(value((Map) matches.get(i), "System.Id"));
            int last = first;
            for (i++; i < matches.size() && Integer.parseInt(value((Map) matches.get(i), "System.Id")) == last + 1; i++) {
                last++;
            }
            reply.writeEmptyElement("id");
            reply.writeAttribute("s", Integer.toString(first));
            if (last != first) {
                reply.writeAttribute("e", Integer.toString(last));
            }
        }
        reply.writeEndElement();
        reply.writeEndElement();
        java.util.GregorianCalendar ran = new java.util.GregorianCalendar(TimeZone.getTimeZone("UTC"));
        ran.setTime(asOf);
        XMLStreamWriterHelper.toXML(reply, "asOfDate", javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(ran).toXMLFormat());
        long stamp = writeMetadata(reply, request);
        XMLStreamWriterHelper.toXML(reply, "dbStamp", Long.toString(stamp));
    }

    private boolean matches(Element condition, List revisions, Map revision) throws TeamServer.Fault {
        String kind = condition.getLocalName();
        List parts = TeamServer.children(condition, null);
        if ("And".equals(kind) || "Or".equals(kind)) {
            boolean and = "And".equals(kind);
            for (Iterator i = parts.iterator(); i.hasNext();) {
                if (matches((Element) i.next(), revisions, revision) != and) {
                    return !and;
                }
            }
            return and;
        }
        if ("Not".equals(kind)) {
            return !matches((Element) parts.get(0), revisions, revision);
        }
        if ("Ever".equals(kind)) {
            for (Iterator i = revisions.iterator(); i.hasNext();) {
                if (matches((Element) parts.get(0), revisions, (Map) i.next())) {
                    return true;
                }
            }
            return false;
        }
        if ("Literal".equals(kind)) {
            return Boolean.parseBoolean(condition.getAttribute("Value"));
        }
        if (!"Condition".equals(kind)) {
            throw new TeamServer.Fault("Unknown query element " + kind, null);
        }
        String field = condition.getAttribute("Field");
        String operator = condition.getAttribute("Operator").toLowerCase(Locale.ENGLISH);
        String actual = value(revision, field);
        for (Iterator i = TeamServer.children(condition, "Value").iterator(); i.hasNext();) {
            String expected = ((Element) i.next()).getTextContent();
            boolean holds;
            if ("under".equals(operator)) {
                holds = actual != null && (actual.equalsIgnoreCase(expected)
                    || actual.toLowerCase(Locale.ENGLISH).startsWith(expected.toLowerCase(Locale.ENGLISH) + "\\"));
            } else if ("contains".equals(operator)) {
                holds = actual != null && actual.toLowerCase(Locale.ENGLISH).contains(expected.toLowerCase(Locale.ENGLISH));
            } else {
                int c = compare(field, actual, expected.length() == 0 ? null : expected);
                switch (operator) {
                case "=": case "in": holds = c == 0; break;
                case "<>": holds = c != 0; break;
                case "<": holds = c < 0; break;
                case ">": holds = c > 0; break;
                case "<=": holds = c <= 0; break;
                case ">=": holds = c >= 0; break;
                default: throw new TeamServer.Fault("Unknown operator " + operator, null);
                }
            }
            if (holds) {
                return true;
            }
        }
        return false;
    }

    // ---- PageWorkitemsByIds ----

    /**
     * The listed items (unknown ids left out), as of asOfDate: an Items table of the asked columns,
     * then a Texts table with the value of each asked long text field (AddedDate, FldID, ID, Words).
     */
    private void pageWorkitemsByIds(Element request, XMLStreamWriter reply) throws Exception {
        List columns = TeamServer.texts(TeamServer.firstChild(request, "columns"), "string");
        List longTexts = TeamServer.texts(TeamServer.firstChild(request, "longTextColumns"), "int");
        Date asOf = dateTime(request, "asOfDate");
        List rows = new ArrayList();
        List texts = new ArrayList();
        for (Iterator i = TeamServer.texts(TeamServer.firstChild(request, "ids"), "int").iterator(); i.hasNext();) {
            Integer id = Integer.valueOf(((String) i.next()).trim());
            List revisions = revisions(id, asOf);
            if (revisions.isEmpty()) {
                continue;
            }
            Map revision = (Map) revisions.get(revisions.size() - 1);
            String[] row = new String[columns.size()];
            for (int c = 0; c < row.length; c++) {
                row[c] = value(revision, (String) columns.get(c));
            }
            rows.add(row);
            for (Iterator t = longTexts.iterator(); t.hasNext();) {
                String fldId = ((String) t.next()).trim();
                Element field = row("Fields", "FldID", fldId);
                String text = field == null ? null : value(revision, field.getAttribute("ReferenceName"));
                if (text != null) {
                    texts.add(new String[] { changedDate(revisions, field.getAttribute("ReferenceName")), fldId, id.toString(), text });
                }
            }
        }
        reply.writeStartElement("items");
        writeRowset(reply, "Items", columns, types(columns), rows);
        writeRowset(reply, "Texts", java.util.Arrays.asList("AddedDate", "FldID", "ID", "Words"),
            java.util.Arrays.asList("System.DateTime", "System.Int32", "System.Int32", "System.String"), texts);
        reply.writeEndElement();
        writeMetadata(reply, request);
    }

    /** The ChangedDate of the revision in which a field took its last value. */
    private String changedDate(List revisions, String field) {
        int i = revisions.size() - 1;
        String last = value((Map) revisions.get(i), field);
        while (i > 0 && last.equals(value((Map) revisions.get(i - 1), field))) {
            i--;
        }
        return value((Map) revisions.get(i), "System.ChangedDate");
    }

    // ---- GetWorkItem ----

    /**
     * One work item with its history, as of revisionId (0: the latest) and asOfDate. The WorkItemInfo
     * table holds one row: every field of that revision. The Revisions table holds a row for each
     * revision after the first, going back one step: System.Rev and the value each field that changed
     * in it had before, the other fields left out; long texts (type 64, 320, 576) have no column
     * there. An unknown id is refused with error 600031.
     */
    private void getWorkItem(Element request, XMLStreamWriter reply) throws Exception {
        Integer id = Integer.valueOf(TeamServer.text(request, "workItemId").trim());
        String revisionText = TeamServer.text(request, "revisionId");
        int revision = revisionText == null ? 0 : Integer.parseInt(revisionText.trim());
        List revisions = revisions(id, dateTime(request, "asOfDate"));
        if (revision > 0 && revision < revisions.size()) {
            revisions = revisions.subList(0, revision);
        }
        if (revisions.isEmpty()) {
            throw new TeamServer.Fault("TF26208: The item does not exist, or you do not have permission to it.",
                "<details id=\"600031\"/>");
        }
        Set names = new LinkedHashSet();
        for (Iterator i = revisions.iterator(); i.hasNext();) {
            names.addAll(((Map) i.next()).keySet());
        }
        // The client derives the name from System.PersonId.
        names.remove("System.AuthorizedAs");
        List fields = new ArrayList(names);
        Map current = (Map) revisions.get(revisions.size() - 1);
        String[] info = new String[fields.size()];
        for (int c = 0; c < info.length; c++) {
            info[c] = (String) current.get(fields.get(c));
        }
        List revised = new ArrayList();
        for (Iterator i = fields.iterator(); i.hasNext();) {
            String field = (String) i.next();
            Element row = row("Fields", "ReferenceName", field);
            if (row == null || (Integer.parseInt(row.getAttribute("Type")) & 0xf0) != 0x40) {
                revised.add(field);
            }
        }
        List history = new ArrayList();
        for (int r = revisions.size() - 1; r > 0; r--) {
            Map after = (Map) revisions.get(r);
            Map before = (Map) revisions.get(r - 1);
            String[] row = new String[revised.size()];
            for (int c = 0; c < row.length; c++) {
                Object field = revised.get(c);
                Object old = before.get(field);
                if ("System.Rev".equals(field) || (old != null && !old.equals(after.get(field)))) {
                    row[c] = (String) old;
                }
            }
            history.add(row);
        }
        reply.writeStartElement("workItem");
        writeRowset(reply, "WorkItemInfo", fields, types(fields), Collections.singletonList(info));
        writeRowset(reply, "Revisions", revised, types(revised), history);
        writeLinksAndFiles(reply, id);
        reply.writeEndElement();
        long stamp = writeMetadata(reply, request);
        XMLStreamWriterHelper.toXML(reply, "dbStamp", Long.toString(stamp));
    }

    // ---- stored queries: GetStoredQueries and the stored-query commands of Update ----

    private static final List QUERY_COLUMNS = java.util.Arrays.asList("ID", "ProjectID", "QueryName", "QueryText",
        "Description", "Owner", "fPublic", "CreateTime", "LastWriteTime", "fDeleted", "CacheStamp");
    private static final List QUERY_TYPES = java.util.Arrays.asList("System.Guid", "System.Int32", "System.String",
        "System.String", "System.String", "System.String", "System.Boolean", "System.DateTime", "System.DateTime",
        "System.Boolean", "System.UInt64");

    /**
     * The stored queries, by id (32 hex digits): each a Map by QUERY_COLUMNS. A deleted query stays,
     * marked fDeleted, so clients learn of the deletion. CacheStamp counts every change.
     */
    private final Map storedQueries = new LinkedHashMap();
    private long queryStamp;

    /** The stored queries of a project changed after rowVersion (deleted ones included). */
    private void getStoredQueries(Element request, XMLStreamWriter reply) throws Exception {
        long since = Long.parseLong(TeamServer.text(request, "rowVersion").trim());
        String project = TeamServer.text(request, "projectId").trim();
        List changed = new ArrayList();
        List rows;
        synchronized (this) {
            for (Iterator i = storedQueries.values().iterator(); i.hasNext();) {
                Map query = (Map) i.next();
                if (project.equals(query.get("ProjectID")) && Long.parseLong((String) query.get("CacheStamp")) > since) {
                    changed.add(query);
                }
            }
            rows = rows(changed, QUERY_COLUMNS);
        }
        reply.writeStartElement("queriesPayload");
        writeRowset(reply, "StoredQueries", QUERY_COLUMNS, QUERY_TYPES, rows);
        reply.writeEndElement();
    }

    /**
     * InsertQuery (ProjectID, Name, QueryText, Description, IsPublic), UpdateQuery (QueryID; Name,
     * QueryText, Description) and DeleteQuery (QueryID). Answers the result element of the command:
     * its name, then attribute name/value pairs. A name already used in the project is refused with
     * error 600036, an unknown query with 600031.
     */
    private synchronized String[] storedQueryUpdate(TeamServer server, Element command) throws TeamServer.Fault {
        String now = formatDate(new Date());
        String kind = command.getLocalName();
        Map query;
        if ("InsertQuery".equals(kind)) {
            String id = UUID.randomUUID().toString();
            query = new HashMap();
            query.put("ID", id.replace("-", ""));
            query.put("ProjectID", TeamServer.text(command, "ProjectID").trim());
            query.put("Owner", server.getUser());
            query.put("fPublic", Boolean.toString("1".equals(TeamServer.text(command, "IsPublic").trim())));
            query.put("CreateTime", now);
            query.put("fDeleted", "false");
            setQueryText(query, command);
            storedQueries.put(query.get("ID"), query);
            return new String[] { kind, "QueryID", id, "UpdateTime", now };
        }
        query = (Map) storedQueries.get(command.getAttribute("QueryID").replace("-", "").toLowerCase(Locale.ENGLISH));
        if (query == null || "true".equals(query.get("fDeleted"))) {
            throw new TeamServer.Fault("TF26208: The item does not exist, or you do not have permission to it.",
                "<details id=\"600031\"/>");
        }
        if ("UpdateQuery".equals(kind)) {
            setQueryText(query, command);
        } else {
            query.put("fDeleted", "true");
            query.put("LastWriteTime", now);
            query.put("CacheStamp", Long.toString(++queryStamp));
        }
        return new String[] { kind, "QueryID", command.getAttribute("QueryID"), "UpdateTime", now };
    }

    private void setQueryText(Map query, Element command) throws TeamServer.Fault {
        String name = TeamServer.text(command, "Name");
        if (name != null) {
            for (Iterator i = storedQueries.values().iterator(); i.hasNext();) {
                Map other = (Map) i.next();
                if (other != query && "false".equals(other.get("fDeleted")) && name.equalsIgnoreCase((String) other.get("QueryName"))
                    && query.get("ProjectID").equals(other.get("ProjectID"))) {
                    throw new TeamServer.Fault("TF26191: The query name already exists.", "<details id=\"600036\"/>");
                }
            }
            query.put("QueryName", name);
        }
        if (TeamServer.text(command, "QueryText") != null) {
            query.put("QueryText", TeamServer.text(command, "QueryText"));
        }
        if (TeamServer.text(command, "Description") != null) {
            query.put("Description", TeamServer.text(command, "Description"));
        }
        query.put("LastWriteTime", formatDate(new Date()));
        query.put("CacheStamp", Long.toString(++queryStamp));
    }

    // ---- Update ----

    /**
     * Runs the commands of the package in order; each gives an element of the result (its name, then
     * attribute name/value pairs). A refused command refuses the whole update.
     */
    private void update(TeamServer server, Element request, XMLStreamWriter reply) throws Exception {
        Element pkg = TeamServer.firstChild(TeamServer.firstChild(request, "package"), "Package");
        List results = new ArrayList();
        for (Iterator i = TeamServer.children(pkg, null).iterator(); i.hasNext();) {
            Element command = (Element) i.next();
            String kind = command.getLocalName();
            if ("InsertQuery".equals(kind) || "UpdateQuery".equals(kind) || "DeleteQuery".equals(kind)) {
                results.add(storedQueryUpdate(server, command));
            } else if (WORK_ITEM_COMMANDS.contains(kind)) {
                results.add(workItemUpdate(server, command));
            } else {
                throw new TeamServer.Fault("Update does not know the command " + kind, null);
            }
        }
        reply.writeStartElement("result");
        reply.writeStartElement("UpdateResults");
        for (Iterator i = results.iterator(); i.hasNext();) {
            Object next = i.next();
            if (next instanceof Element) {
                XMLStreamWriterHelper.writeElements(reply, new Element[] { (Element) next });
                continue;
            }
            String[] result = (String[]) next;
            reply.writeEmptyElement(result[0]);
            for (int a = 1; a + 1 < result.length; a += 2) {
                reply.writeAttribute(result[a], result[a + 1]);
            }
        }
        reply.writeEndElement();
        reply.writeEndElement();
        long stamp = writeMetadata(reply, request);
        XMLStreamWriterHelper.toXML(reply, "dbStamp", Long.toString(stamp));
    }

    // ---- Update: work items, their links and attachments, destroy ----

    static final List WORK_ITEM_COMMANDS = java.util.Arrays.asList("InsertWorkItem", "UpdateWorkItem", "DestroyWorkItem",
        "DestroyWorkItemType");

    /** A date the store reads as "none", in rows. */
    static final String NO_DATE = "9999-01-01T00:00:00.000";

    private static final List FILE_COLUMNS = java.util.Arrays.asList("FldID", "ExtID", "OriginalName", "FilePath", "Comment",
        "Length", "CreationDate", "LastWriteDate", "AddedDate", "RemovedDate");
    private static final List FILE_TYPES = java.util.Arrays.asList("System.Int32", "System.Int32", "System.String",
        "System.String", "System.String", "System.Int32", "System.DateTime", "System.DateTime", "System.DateTime",
        "System.DateTime");
    private static final List RELATION_COLUMNS = java.util.Arrays.asList("ID", "Comment", "Changed Date");
    private static final List RELATION_TYPES = java.util.Arrays.asList("System.Int32", "System.String", "System.DateTime");

    /**
     * Work item id -> its Files rows (each a Map by FILE_COLUMNS): attachments (FldID 50), hyperlinks (51)
     * and external links (58). A removed one stays, with its RemovedDate.
     */
    private final Map files = new HashMap();
    /** Work item id -> its related links, each a Map by RELATION_COLUMNS. */
    private final Map relations = new HashMap();
    private int lastExtId;
    /** Uploaded attachment bytes by the file name they were uploaded under. */
    private final Map uploads = new HashMap();

    /**
     * InsertWorkItem makes a work item, UpdateWorkItem (WorkItemID, Revision: the one the client has,
     * else error 600122) adds a revision to one. Either takes the Column values, the InsertText long
     * texts, the ComputedColumns the server fills in (ServerDateTime, ServerCurrentUser), and the link and
     * file commands; the server sets System.ChangedDate, System.ChangedBy, System.AuthorizedAs and
     * System.PersonId. The answer is the command
     * element with ID and Revision, a Column for each value the server set, and an element with the ID
     * of each inserted link or file. DestroyWorkItem and DestroyWorkItemType remove what they name.
     */
    private synchronized Element workItemUpdate(TeamServer server, Element command) throws Exception {
        // No permission is checked here: any caller may insert, update or destroy any work item or
        // work item type. The real server checks the caller's permissions first, and destroying
        // items or types needs administrator rights there.
        String kind = command.getLocalName();
        Element answer = TeamServer.parse("<x/>".getBytes("UTF-8")).createElementNS(NAMESPACE, kind);
        if ("DestroyWorkItem".equals(kind)) {
            Integer id = Integer.valueOf(command.getAttribute("WorkItemID"));
            if (workItems().remove(id) == null) {
                throw new TeamServer.Fault("TF26208: The item does not exist, or you do not have permission to it.",
                    "<details id=\"600031\"/>");
            }
            files.remove(id);
            relations.remove(id);
            answer.setAttribute("WorkItemID", id.toString());
            return answer;
        }
        if ("DestroyWorkItemType".equals(kind)) {
            destroyType(command.getAttribute("ProjectName"), command.getAttribute("WorkItemTypeName"));
            return answer;
        }

        int id;
        List revisions;
        if ("InsertWorkItem".equals(kind)) {
            id = workItems().isEmpty() ? 1 : ((Integer) ((TreeMap) workItems()).lastKey()).intValue() + 1;
            revisions = new ArrayList();
        } else {
            id = Integer.parseInt(command.getAttribute("WorkItemID"));
            revisions = (List) workItems().get(Integer.valueOf(id));
            if (revisions == null) {
                throw new TeamServer.Fault("TF26208: The item does not exist, or you do not have permission to it.",
                    "<details id=\"600031\"/>");
            }
            if (revisions.size() != Integer.parseInt(command.getAttribute("Revision"))) {
                throw new TeamServer.Fault("TF26212: The work item was changed by someone else since you read it.",
                    "<details id=\"600122\"/>");
            }
        }
        // Every revision gets its own time, so rows added with it can be told apart.
        Date time = new Date();
        if (!revisions.isEmpty()) {
            String last = (String) ((Map) revisions.get(revisions.size() - 1)).get("System.ChangedDate");
            if (last != null && !time.after(parseDate(last))) {
                time = new Date(parseDate(last).getTime() + 1);
            }
        }
        String now = formatDate(time);
        String user = displayName(server.getUser());

        Map changes = new LinkedHashMap();
        Map serverSet = new LinkedHashMap();
        serverSet.put("System.ChangedDate", now);
        serverSet.put("System.ChangedBy", user);
        serverSet.put("System.AuthorizedAs", user);
        serverSet.put("System.PersonId", row("Constants", "String", server.getUser()).getAttribute("ConstID"));
        for (Iterator i = TeamServer.children(command, null).iterator(); i.hasNext();) {
            Element part = (Element) i.next();
            String name = part.getLocalName();
            if ("Columns".equals(name)) {
                for (Iterator c = TeamServer.children(part, "Column").iterator(); c.hasNext();) {
                    Element column = (Element) c.next();
                    Element value = TeamServer.firstChild(column, "Value");
                    changes.put(column.getAttribute("Column"), value == null ? null : value.getTextContent());
                }
            } else if ("ComputedColumns".equals(name)) {
                for (Iterator c = TeamServer.children(part, "ComputedColumn").iterator(); c.hasNext();) {
                    Element column = (Element) c.next();
                    serverSet.put(column.getAttribute("Column"),
                        "ServerCurrentUser".equals(column.getAttribute("Type")) ? user : now);
                }
            } else if ("InsertText".equals(name)) {
                changes.put(part.getAttribute("FieldName"), part.getTextContent());
            } else {
                String extId = linkOrFile(Integer.valueOf(id), part, now);
                if (extId != null) {
                    Element inserted = answer.getOwnerDocument().createElementNS(NAMESPACE, name);
                    inserted.setAttribute("ID", extId);
                    answer.appendChild(inserted);
                }
            }
        }
        changes.putAll(serverSet);
        if (revisions.isEmpty()) {
            workItems().put(Integer.valueOf(id), revisions);
        }
        Map revision = addRevision(id, changes);
        answer.setAttribute("ID", Integer.toString(id));
        answer.setAttribute("Revision", (String) revision.get("System.Rev"));
        for (Iterator i = serverSet.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            Element column = answer.getOwnerDocument().createElementNS(NAMESPACE, "Column");
            column.setAttribute("Column", (String) e.getKey());
            Element value = answer.getOwnerDocument().createElementNS(NAMESPACE, "Value");
            value.setTextContent((String) e.getValue());
            column.appendChild(value);
            answer.insertBefore(column, answer.getFirstChild());
        }
        return answer;
    }

    /**
     * A link or file command of a work item at time now. Returns the id given to an inserted
     * resource link or file, else null.
     */
    private String linkOrFile(Integer id, Element part, String now) throws TeamServer.Fault {
        String name = part.getLocalName();
        List itemFiles = (List) files.get(id);
        if (itemFiles == null) {
            files.put(id, itemFiles = new ArrayList());
        }
        List itemRelations = (List) relations.get(id);
        if (itemRelations == null) {
            relations.put(id, itemRelations = new ArrayList());
        }
        if ("CreateRelation".equals(name)) {
            Map relation = new HashMap();
            relation.put("ID", part.getAttribute("WorkItemID"));
            relation.put("Comment", part.hasAttribute("Comment") ? part.getAttribute("Comment") : null);
            relation.put("Changed Date", now);
            itemRelations.add(relation);
            return null;
        }
        if ("UpdateRelation".equals(name) || "RemoveRelation".equals(name)) {
            for (Iterator i = itemRelations.iterator(); i.hasNext();) {
                Map relation = (Map) i.next();
                if (part.getAttribute("WorkItemID").equals(relation.get("ID"))) {
                    if ("RemoveRelation".equals(name)) {
                        i.remove();
                    } else {
                        relation.put("Comment", part.getAttribute("Comment"));
                    }
                    return null;
                }
            }
            throw new TeamServer.Fault("The work item has no link to " + part.getAttribute("WorkItemID"), null);
        }
        if ("InsertResourceLink".equals(name) || "InsertFile".equals(name)) {
            Map row = new HashMap();
            row.put("ExtID", Integer.toString(++lastExtId));
            row.put("Comment", part.hasAttribute("Comment") ? part.getAttribute("Comment") : null);
            row.put("AddedDate", now);
            row.put("RemovedDate", NO_DATE);
            if ("InsertFile".equals(name)) {
                if (!uploads.containsKey(part.getAttribute("FileName"))) {
                    throw new TeamServer.Fault("No file was uploaded as " + part.getAttribute("FileName"), null);
                }
                row.put("FldID", "50");
                row.put("OriginalName", part.getAttribute("OriginalName"));
                row.put("FilePath", part.getAttribute("FileName"));
                row.put("Length", part.getAttribute("FileSize"));
                row.put("CreationDate", part.getAttribute("CreationDate"));
                row.put("LastWriteDate", part.getAttribute("LastWriteDate"));
            } else {
                boolean external = "System.BISLinks".equals(part.getAttribute("FieldName"));
                row.put("FldID", external ? "58" : "51");
                row.put("OriginalName", external ? part.getAttribute("LinkType") : null);
                row.put("FilePath", part.getAttribute("Location"));
                row.put("Length", "0");
                row.put("CreationDate", now);
                row.put("LastWriteDate", now);
            }
            itemFiles.add(row);
            return (String) row.get("ExtID");
        }
        String fileId = part.hasAttribute("LinkID") ? part.getAttribute("LinkID") : part.getAttribute("FileID");
        for (Iterator i = itemFiles.iterator(); i.hasNext();) {
            Map row = (Map) i.next();
            if (fileId.equals(row.get("ExtID")) && NO_DATE.equals(row.get("RemovedDate"))) {
                if (name.startsWith("Remove")) {
                    row.put("RemovedDate", now);
                } else {
                    row.put("Comment", part.getAttribute("Comment"));
                }
                return null;
            }
        }
        throw new TeamServer.Fault("Update does not know the command " + name + " for " + fileId, null);
    }

    /** GetWorkItem's Files and Relations tables of a work item. */
    private synchronized void writeLinksAndFiles(XMLStreamWriter w, Integer id) throws Exception {
        writeRowset(w, "Files", FILE_COLUMNS, FILE_TYPES, rows((List) files.get(id), FILE_COLUMNS));
        writeRowset(w, "Relations", RELATION_COLUMNS, RELATION_TYPES, rows((List) relations.get(id), RELATION_COLUMNS));
    }

    private static List rows(List maps, List columns) {
        List rows = new ArrayList();
        for (int i = 0; maps != null && i < maps.size(); i++) {
            String[] row = new String[columns.size()];
            for (int c = 0; c < row.length; c++) {
                row[c] = (String) ((Map) maps.get(i)).get(columns.get(c));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The display name of a user from the Constants table, else the name. */
    private String displayName(String user) {
        Element row = row("Constants", "String", user);
        return row == null ? user : row.getAttribute("DisplayName");
    }

    /**
     * Marks the WorkItemTypes row deleted, with a newer CacheStamp than any row, so clients learn of it
     * on their next metadata download.
     */
    private void destroyType(String projectName, String typeName) throws TeamServer.Fault {
        Element project = row("Hierarchy", "Name", projectName);
        Element name = row("Constants", "String", typeName);
        for (Iterator t = tables().iterator(); project != null && name != null && t.hasNext();) {
            Element table = (Element) t.next();
            if ("WorkItemTypes".equals(table.getAttribute("name"))) {
                for (Iterator r = TeamServer.children(table, "row").iterator(); r.hasNext();) {
                    Element type = (Element) r.next();
                    if (type.getAttribute("ProjectID").equals(project.getAttribute("AreaID"))
                        && type.getAttribute("NameConstantID").equals(name.getAttribute("ConstID"))
                        && "false".equals(type.getAttribute("fDeleted"))) {
                        type.setAttribute("fDeleted", "true");
                        type.setAttribute("CacheStamp", Long.toString(newestStamp() + 1));
                        return;
                    }
                }
            }
        }
        throw new TeamServer.Fault("TF26201: The work item type " + typeName + " does not exist in " + projectName, null);
    }

    private long newestStamp() {
        long newest = 0;
        for (Iterator t = tables().iterator(); t.hasNext();) {
            for (Iterator r = TeamServer.children((Element) t.next(), "row").iterator(); r.hasNext();) {
                newest = Math.max(newest, Long.parseLong(((Element) r.next()).getAttribute("CacheStamp")));
            }
        }
        return newest;
    }

    /**
     * The attachment server: a POST stores the body as the file ?FileName=; a GET answers the file
     * ?FileID= (an attachment a work item has, not removed) or 404.
     */
    void attachments(com.sun.net.httpserver.HttpExchange exchange) throws Exception {
        Map query = TeamServer.query(exchange.getRequestURI().getRawQuery());
        byte[] body = null;
        synchronized (this) {
            if ("POST".equals(exchange.getRequestMethod()) && query.get("FileName") != null) {
                // An upload of any size is kept here, whereas the real server refuses a file
                // larger than its configured maximum attachment size.
                uploads.put(query.get("FileName"), exchange.getRequestBody().readAllBytes());
                body = new byte[0];
            } else if ("GET".equals(exchange.getRequestMethod())) {
                for (Iterator i = files.values().iterator(); body == null && i.hasNext();) {
                    for (Iterator r = ((List) i.next()).iterator(); r.hasNext();) {
                        Map row = (Map) r.next();
                        if ("50".equals(row.get("FldID")) && row.get("ExtID").equals(query.get("FileID"))
                            && NO_DATE.equals(row.get("RemovedDate"))) {
                            body = (byte[]) uploads.get(row.get("FilePath"));
                        }
                    }
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        TeamServer.send(exchange, 200, "application/octet-stream", body);
    }
}
