// Stand-in for the team server, the host program that this library talks to and that can't be had
// here: a plain loopback HTTP server answering SOAP 1.1 and 1.2 from in-memory state that it builds
// from its seed file and the requests it is sent. Each service is a TeamServer.Service installed
// under its path.
package standin;

import com.ctc.wstx.stax.WstxInputFactory;
import com.ctc.wstx.stax.WstxOutputFactory;
import com.elrotix.soap.client.Stub;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Linking._03.VersionControlIntegrationLocator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TeamServer {
    static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** One web service: answers an operation by writing the children of its response element. */
    public interface Service {
        void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception;
    }

    /** Thrown by a service to answer with a SOAP Fault; the detail is XML text or null. */
    public static class Fault extends Exception {
        final String detail;

        public Fault(String message, String detail) {
            super(message);
            this.detail = detail;
        }
    }

    /** A registration entry: the tool, the interface name and its path on this server. */
    public static class Registered {
        public final String tool;
        public final String name;
        public final String path;

        Registered(String tool, String name, String path) {
            this.tool = tool;
            this.name = name;
            this.path = path;
        }
    }

    private final HttpServer http;
    private final String user;
    private final String password;
    private final Map services = new LinkedHashMap();
    private final Map namespaces = new LinkedHashMap();
    private final Map handlers = new LinkedHashMap();
    private final List registered = new ArrayList();
    private final Map attributes = new LinkedHashMap();
    private final Map changed = new LinkedHashMap();

    private final List pages = new ArrayList();
    private final Element seed;

    public TeamServer(int port, String user, String password) throws IOException {
        this(port, user, password, null);
    }

    /** seed: the XML file of the state the services start from; null for stubs/standin/seed.xml. */
    public TeamServer(int port, String user, String password, java.io.File seed) throws IOException {
        this.user = user;
        this.password = password;
        try {
            this.seed = parse(java.nio.file.Files.readAllBytes((seed != null ? seed : new java.io.File("stubs/standin/seed.xml")).toPath()))
                .getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot read the seed: " + e.getMessage(), e);
        }
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                TeamServer.this.handle(exchange);
            }
        });
        install();
    }

    /** Installs the services this server answers. */
    private void install() {
        addService("vstfs", "RegistrationService", "/Services/v1.0/Registration.asmx",
            "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Registration/03", new RegistrationService(this));
        addService("vstfs", "ServerStatus", "/Services/v1.0/ServerStatus.asmx",
            "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/ServerStatus/03", new ServerStatusService());
        RepositoryService repository = new RepositoryService(this);
        addService("VersionControl", "ISCCAdmin", "/VersionControl/v1.0/Administration.asmx",
            "http://schemas.microsoft.com/TeamFoundation/2005/06/VersionControl/Admin/03", new AdminService(repository));
        addService("VersionControl", "ISCCProvider", RepositoryService.PATH, RepositoryService.NAMESPACE, repository);
        addService("VersionControl", "LinkingProviderService", VersionControlIntegrationLocator.ENDPOINT_PATH_12,
            VersionControlIntegrationLocator.NAMESPACE_URI, new LinkingService("VersionControl", repository));
        addService("vstfs", "CommonStructure", ClassificationService.PATH, ClassificationService.NAMESPACE, new ClassificationService(seed));
        addService("Reports", "ReportsService", ReportService.PATH, ReportService.NAMESPACE, new ReportService(seed));
        // Wss/BaseSiteUrl is only registered; each site below it gets its own Lists service.
        addService("Wss", "BaseSiteUrl", ListsService.BASE, ListsService.NAMESPACE, null);
        for (Iterator i = children(seed, "site").iterator(); i.hasNext();) {
            ListsService lists = new ListsService((Element) i.next());
            addService(null, null, lists.getPath(), ListsService.NAMESPACE, lists);
        }
        addPages(new ProcessGuidancePages(seed));
        ClientService workItems = new ClientService(seed);
        addService("WorkItemTracking", "LinkingProviderService", LinkingService.PATH, LinkingService.NAMESPACE,
            new LinkingService("WorkItemTracking", workItems));
        addService("WorkItemTracking", "ConfigurationSettingsUrl", ConfigurationSettingsService.PATH, ConfigurationSettingsService.NAMESPACE,
            new ConfigurationSettingsService(seed));
        addService("WorkItemTracking", "WorkitemService", ClientService.PATH, ClientService.NAMESPACE, workItems);
        addHandler(ClientService.ATTACHMENTS, new Handler() {
            public void handle(HttpExchange exchange) throws Exception {
                workItems.attachments(exchange);
            }
        });
        getAttributes("WorkItemTracking").put("AttachmentServerUrl", ClientService.ATTACHMENTS);
        addService("Build", "BuildService", BuildService.PATH, BuildService.NAMESPACE, new BuildService());
        addService("Build", "BuildStoreService", BuildStoreService.PATH, BuildStoreService.NAMESPACE, new BuildStoreService());
        addService("Build", "BuildControllerService", BuildControllerService.PATH, BuildControllerService.NAMESPACE, new BuildControllerService());
    }

    /** Installs a service under a path, and lists it in registration as tool/name when tool is set. */
    public void addService(String tool, String name, String path, String namespace, Service service) {
        String key = path.toLowerCase(Locale.ENGLISH);
        services.put(key, service);
        namespaces.put(key, namespace);
        if (tool != null) {
            registered.add(new Registered(tool, name, path));
            changed("Registration");
        }
    }

    /** Answers any HTTP request to one path (an upload, a download), once authenticated. */
    public interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    public void addHandler(String path, Handler h) {
        handlers.put(path.toLowerCase(Locale.ENGLISH), h);
    }

    /** Answers plain HTTP GETs: the page at a path, or null when it has none. */
    public interface Pages {
        byte[] get(String path) throws Exception;
    }

    public void addPages(Pages p) {
        pages.add(p);
    }

    /** The root element of the seed. */
    public Element getSeed() {
        return seed;
    }

    public List getRegistered() {
        return registered;
    }

    /** Extended attributes of registration, by tool then name. */
    public Map getAttributes(String tool) {
        Map map = (Map) attributes.get(tool);
        if (map == null) {
            attributes.put(tool, map = new LinkedHashMap());
        }
        return map;
    }

    /** The tools that have extended attributes. */
    public java.util.Set getAttributeTools() {
        return attributes.keySet();
    }

    /** Records that data of this type changed now; GetServerStatus lists the last change of each. */
    public void changed(String dataType) {
        changed.put(dataType, now());
    }

    /** The time now, in UTC. */
    static Calendar now() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    public Map getChanged() {
        return changed;
    }

    public String getUser() {
        return user;
    }

    public URI getURI() {
        return URI.create("http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authenticated(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"team server\"");
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ENGLISH);
            if (handlers.containsKey(path)) {
                ((Handler) handlers.get(path)).handle(exchange);
                return;
            }
            // A GET reaches only the added Pages here, so a GET on a service's .asmx path gets a
            // 404 unless a Pages answers it, where an ASP.NET web service by default answers such
            // a GET with an HTML help page.
            if ("GET".equals(exchange.getRequestMethod())) {
                page(exchange);
                return;
            }
            Service service = (Service) services.get(path);
            if (service == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Document request = parse(exchange.getRequestBody().readAllBytes());
            String envelope = request.getDocumentElement().getNamespaceURI();
            Element operation = firstChild(firstChild(request.getDocumentElement(), "Body"), null);
            byte[] reply;
            int status = 200;
            try {
                reply = answer(envelope, (String) namespaces.get(path), service, operation);
            } catch (Fault f) {
                status = 500;
                reply = fault(envelope, f);
            }
            send(exchange, status, (SOAP12.equals(envelope) ? "application/soap+xml" : "text/xml") + "; charset=utf-8", reply);
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private void page(HttpExchange exchange) throws Exception {
        byte[] body = null;
        for (int i = 0; body == null && i < pages.size(); i++) {
            body = ((Pages) pages.get(i)).get(exchange.getRequestURI().getPath());
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", body);
    }

    /** Answers with a body of this type; an empty body is sent as none. */
    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean authenticated(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        String name = pair.substring(0, Math.max(pair.indexOf(':'), 0));
        // A name may come as DOMAIN\\user.
        name = name.substring(name.indexOf('\\') + 1);
        return name.equalsIgnoreCase(user) && pair.substring(pair.indexOf(':') + 1).equals(password);
    }

    private byte[] answer(String envelope, String namespace, Service service, Element operation) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        XMLStreamWriter w = OUTPUT.createXMLStreamWriter(bytes, "UTF-8");
        w.writeStartDocument("utf-8", "1.0");
        w.writeStartElement("soap", "Envelope", envelope);
        w.writeNamespace("soap", envelope);
        w.writeNamespace("xsi", XSI);
        w.writeStartElement("soap", "Body", envelope);
        w.writeStartElement("", operation.getLocalName() + "Response", namespace);
        w.writeDefaultNamespace(namespace);
        service.call(this, operation.getLocalName(), operation, w);
        w.writeEndDocument();
        w.close();
        return bytes.toByteArray();
    }

    private static byte[] fault(String envelope, Fault f) {
        String detail = f.detail == null ? "" : f.detail;
        String body = SOAP12.equals(envelope)
            ? "<soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"en\">"
                + escape(f.getMessage()) + "</soap:Text></soap:Reason><soap:Detail>" + detail + "</soap:Detail>"
            : "<faultcode>soap:Server</faultcode><faultstring>" + escape(f.getMessage()) + "</faultstring><detail>"
                + detail + "</detail>";
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envelope
            + "\"><soap:Body><soap:Fault>" + body + "</soap:Fault></soap:Body></soap:Envelope>")
            .getBytes(StandardCharsets.UTF_8);
    }

    public static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml));
    }

    /** The first child element of e with this local name (any name when null), or null. */
    public static Element firstChild(Element e, String localName) {
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equalsIgnoreCase(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The child elements of e with this local name (all when null). */
    public static List children(Element e, String localName) {
        List result = new ArrayList();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equalsIgnoreCase(n.getLocalName()))) {
                result.add(n);
            }
        }
        return result;
    }

    /** The texts of the child elements of e with this local name (all when null). */
    public static List texts(Element e, String localName) {
        List result = new ArrayList();
        for (Iterator i = children(e, localName).iterator(); i.hasNext();) {
            result.add(((Element) i.next()).getTextContent());
        }
        return result;
    }

    /** The parameters of a raw query string (a=1&b=2), URL-decoded. */
    static Map query(String raw) throws java.io.UnsupportedEncodingException {
        Map result = new java.util.HashMap();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    /** The text of the named child of e, or null when it is absent. */
    public static String text(Element e, String localName) {
        Element c = firstChild(e, localName);
        return c == null ? null : c.getTextContent();
    }

    /**
     * A reader on the start tag of e, for the fromXML of a generated bean. As the client's does, it
     * resolves getAttributeValue(null, "xsi:type") and (null, "xsi:nil").
     */
    public static XMLStreamReader reader(Element e) throws Exception {
        StringWriter s = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(e), new StreamResult(s));
        XMLStreamReader r = Stub.prefixedAttributes(INPUT.createXMLStreamReader(new java.io.StringReader(s.toString())));
        r.nextTag();
        return r;
    }

    private static final XMLOutputFactory OUTPUT = new WstxOutputFactory();
    private static final XMLInputFactory INPUT = new WstxInputFactory();

    static {
        OUTPUT.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.FALSE);
        // Replies go out at once instead of waiting for the client's delayed ACK (about 40 ms each);
        // read when the first HttpServer is made.
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    /** Starts the server alone: TeamServer port user password [seed file] [--build-v1]. */
    public static void main(String[] args) throws Exception {
        boolean version1 = args.length > 3 && "--build-v1".equals(args[args.length - 1]);
        int seedArgs = args.length - (version1 ? 1 : 0);
        TeamServer server = new TeamServer(Integer.parseInt(args[0]), args[1], args[2], seedArgs > 3 ? new java.io.File(args[3]) : null);
        if (version1) {
            BuildService.useVersion1(server);
        }
        server.start();
        System.out.println("Team server stand-in on " + server.getURI() + " for user " + args[1]);
    }
}
