// Stand-in for the team server's common structure (classification) service.
package standin;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.Property;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * The team projects of the seed (project elements), their properties and their structures, each a
 * tree of nodes found by path (\Project\Structure\Node...). URIs are made from the names, so the
 * same seed gives the same URIs.
 */
public class ClassificationService implements TeamServer.Service {
    public static final String PATH = "/Services/v1.0/CommonStructureService.asmx";
    public static final String NAMESPACE = "http://schemas.microsoft.com/TeamFoundation/2005/06/Services/Classification/03";

    /** A project: its info, state, properties and the root nodes of its structures. */
    static class Project {
        ProjectInfo info;
        String state;
        List properties = new ArrayList();
        List structures = new ArrayList();
    }

    private final Map projects = new LinkedHashMap();
    private final Map nodes = new LinkedHashMap();

    public ClassificationService(Element seed) {
        for (Iterator i = TeamServer.children(seed, "project").iterator(); i.hasNext();) {
            Element e = (Element) i.next();
            Project p = new Project();
            String name = e.getAttribute("name");
            // The GUID in each project and node URI is derived from the lower-cased name, so equal
            // names always give equal URIs, run after run. The real server gives a project or node
            // a new GUID when it creates it, so its URIs do not follow from the names.
            p.info = new ProjectInfo("vstfs:///Classification/TeamProject/" + guid(name), name);
            p.state = e.hasAttribute("state") ? e.getAttribute("state") : "WellFormed";
            p.properties.addAll(properties(e, false));
            for (Iterator s = TeamServer.children(e, "structure").iterator(); s.hasNext();) {
                Element structure = (Element) s.next();
                p.structures.add(addNode(structure, "\\" + name, null, p.info.getUri(), structure.getAttribute("type")));
            }
            projects.put(p.info.getUri(), p);
        }
    }

    /** Adds the node of e and the nodes below it; its path is the parent's path plus its name. */
    private NodeInfo addNode(Element e, String parentPath, String parentUri, String projectUri, String structureType) {
        String path = parentPath + "\\" + e.getAttribute("name");
        NodeInfo node = new NodeInfo("vstfs:///Classification/Node/" + guid(path), e.getAttribute("name"), path,
            structureType, (Property[]) properties(e, true).toArray(new Property[0]), parentUri, projectUri);
        nodes.put(path.toLowerCase(), node);
        for (Iterator i = TeamServer.children(e, "node").iterator(); i.hasNext();) {
            addNode((Element) i.next(), path, node.getUri(), projectUri, structureType);
        }
        return node;
    }

    private static List properties(Element e, boolean nodeProperties) {
        List result = new ArrayList();
        for (Iterator i = TeamServer.children(e, "property").iterator(); i.hasNext();) {
            Element p = (Element) i.next();
            result.add(nodeProperties ? (Object) new Property(p.getAttribute("name"), p.getAttribute("value"))
                : new ProjectProperty(p.getAttribute("name"), p.getAttribute("value")));
        }
        return result;
    }

    private static String guid(String name) {
        return UUID.nameUUIDFromBytes(name.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
    }

    public void call(TeamServer server, String operation, Element request, XMLStreamWriter reply) throws Exception {
        if ("ListProjects".equals(operation)) {
            reply.writeStartElement("ListProjectsResult");
            for (Iterator i = projects.values().iterator(); i.hasNext();) {
                ((Project) i.next()).info.toXML(reply, "ProjectInfo");
            }
            reply.writeEndElement();
        } else if ("GetProjectProperties".equals(operation)) {
            Project p = project(TeamServer.text(request, "projectUri"));
            XMLStreamWriterHelper.toXML(reply, "name", p.info.getName());
            XMLStreamWriterHelper.toXML(reply, "state", p.state);
            XMLStreamWriterHelper.toXML(reply, "templateId", "-1");
            reply.writeStartElement("properties");
            for (Iterator i = p.properties.iterator(); i.hasNext();) {
                ((ProjectProperty) i.next()).toXML(reply, "ProjectProperty");
            }
            reply.writeEndElement();
        } else if ("ListStructures".equals(operation)) {
            Project p = project(TeamServer.text(request, "projectUri"));
            reply.writeStartElement("ListStructuresResult");
            for (Iterator i = p.structures.iterator(); i.hasNext();) {
                writeNode(reply, (NodeInfo) i.next(), "NodeInfo");
            }
            reply.writeEndElement();
        } else if ("GetNodeFromPath".equals(operation)) {
            String path = TeamServer.text(request, "nodePath");
            NodeInfo node = (NodeInfo) nodes.get(path == null ? null : path.toLowerCase());
            if (node == null) {
                throw new TeamServer.Fault("The node " + path + " does not exist.", null);
            }
            writeNode(reply, node, "GetNodeFromPathResult");
        } else {
            // Only these four operations are answered and any other faults. The real common
            // structure service also creates, renames and deletes nodes and projects, while here
            // the projects and structures never change after the constructor reads the seed.
            throw new TeamServer.Fault("Classification does not answer " + operation, null);
        }
    }

    private Project project(String uri) throws TeamServer.Fault {
        Project p = (Project) projects.get(uri);
        if (p == null) {
            throw new TeamServer.Fault("The project " + uri + " does not exist.", null);
        }
        return p;
    }

    /** Like NodeInfo.toXML, but an empty Properties element is written too, as the server does. */
    private static void writeNode(XMLStreamWriter w, NodeInfo node, String name) throws Exception {
        w.writeStartElement(name);
        XMLStreamWriterHelper.toXML(w, "Uri", node.getUri());
        XMLStreamWriterHelper.toXML(w, "Name", node.getName());
        XMLStreamWriterHelper.toXML(w, "Path", node.getPath());
        XMLStreamWriterHelper.toXML(w, "StructureType", node.getStructureType());
        w.writeStartElement("Properties");
        for (int i = 0; i < node.getProperties().length; i++) {
            node.getProperties()[i].toXML(w, "Property");
        }
        w.writeEndElement();
        if (node.getParentUri() != null) {
            XMLStreamWriterHelper.toXML(w, "ParentUri", node.getParentUri());
        }
        XMLStreamWriterHelper.toXML(w, "ProjectUri", node.getProjectUri());
        w.writeEndElement();
    }
}
