/*
 * Wraps the classification SOAP proxy so that callers get the A-prefixed wrapper types instead of
 * the generated beans. Each method calls one proxy operation, turns a null array from the server
 * into an empty one, and wraps each element. Any ProxyException goes through
 * ClassificationExceptionMapper, which returns the exception to throw. The class holds no state
 * beyond the proxy given at construction.
 */
package com.elrotix.core;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ClassificationSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.ProjectProperty;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.holders.ArrayOfProjectPropertyHolder;
import com.elrotix.core.classification.soapextensions.ANodeInfo;
import com.elrotix.core.classification.soapextensions.AProjectInfo;
import com.elrotix.core.classification.soapextensions.AProjectProperty;
import com.elrotix.core.exceptions.mappers.ClassificationExceptionMapper;
import com.elrotix.soap.exceptions.ProxyException;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

/**
 * Client of the common structure (classification) service: team projects, their properties and
 * their area and iteration structures. Faults are mapped by ClassificationExceptionMapper.
 */
public class CommonStructureService {

    /**
     * Set once by the constructor; every call reads it through getProxy.
     */
    private ClassificationSoap proxy;

    public CommonStructureService(ClassificationSoap proxy) {
        this.proxy = proxy;
    }

    public ClassificationSoap getProxy() {
        return proxy;
    }

    public AProjectInfo[] listProjects() {
        try {
            ProjectInfo[] projects = getProxy().listProjects();
            // A null answer becomes an empty array, so callers can loop over the result without a
            // null check.
            if (projects == null) {
                return new AProjectInfo[0];
            }
            AProjectInfo[] result = new AProjectInfo[projects.length];
            for (int i = 0; i < projects.length; i++) {
                result[i] = new AProjectInfo(projects[i]);
            }
            return result;
        } catch (ProxyException exception) {
            // map returns the exception rather than throwing it, hence the throw in front; the
            // same pattern ends every method here.
            throw ClassificationExceptionMapper.map(exception);
        }
    }

    /**
     * The properties of a project; its name, state and template id come back too, but are dropped.
     */
    public AProjectProperty[] getProjectProperties(String projectUri) {
        try {
            // The server answers through holders. Only the property array holder is kept; the
            // others are fresh throwaway holders that the call fills.
            ArrayOfProjectPropertyHolder properties = new ArrayOfProjectPropertyHolder();
            getProxy().getProjectProperties(projectUri, new StringHolder(), new StringHolder(), new IntHolder(), properties);
            // A null property array gives an empty result, not null.
            ProjectProperty[] values = properties.value == null ? new ProjectProperty[0] : properties.value;
            AProjectProperty[] result = new AProjectProperty[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = new AProjectProperty(values[i]);
            }
            return result;
        } catch (ProxyException exception) {
            throw ClassificationExceptionMapper.map(exception);
        }
    }

    /**
     * The root nodes of the project's structures (its area and iteration trees).
     */
    public ANodeInfo[] listStructures(String projectUri) {
        try {
            NodeInfo[] nodes = getProxy().listStructures(projectUri);
            if (nodes == null) {
                return new ANodeInfo[0];
            }
            ANodeInfo[] result = new ANodeInfo[nodes.length];
            for (int i = 0; i < nodes.length; i++) {
                result[i] = new ANodeInfo(nodes[i]);
            }
            return result;
        } catch (ProxyException exception) {
            throw ClassificationExceptionMapper.map(exception);
        }
    }

    /**
     * The node at a path such as \Project\Iteration\Iteration 1.
     */
    public ANodeInfo getNodeFromPath(String nodePath) {
        try {
            // There is no null check here: whatever the server returns is handed straight to the
            // ANodeInfo constructor.
            return new ANodeInfo(getProxy().getNodeFromPath(nodePath));
        } catch (ProxyException exception) {
            throw ClassificationExceptionMapper.map(exception);
        }
    }

}
