/*
 * Wraps a NodeInfo SOAP object and passes every getter and setter straight through to it, so
 * changes made via a setter are seen by anyone else holding the same NodeInfo; the no-argument
 * constructor wraps a fresh empty NodeInfo.
 */
package com.elrotix.core.classification.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.NodeInfo;
import com.microsoft.schemas.TeamFoundation._2005._06.Services.Classification._03.Property;

public class ANodeInfo {
    private final NodeInfo nodeInfo;

    public ANodeInfo() {
        this(new NodeInfo());
    }
    public ANodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public String getName() {
        return nodeInfo.getName();
    }
    public void setName(String name) {
        nodeInfo.setName(name);
    }
    public String getParentUri() {
        return nodeInfo.getParentUri();
    }
    public void setParentUri(String parentUri) {
        nodeInfo.setParentUri(parentUri);
    }
    public String getPath() {
        return nodeInfo.getPath();
    }
    public void setPath(String path) {
        nodeInfo.setPath(path);
    }
    public String getProjectUri() {
        return nodeInfo.getProjectUri();
    }
    public void setProjectUri(String projectUri) {
        nodeInfo.setProjectUri(projectUri);
    }
    /**
     * Builds a new AProperty per element from that element's name and value, so each one wraps a
     * new Property and editing it does not change the wrapped NodeInfo; a zero-length array gives
     * a zero-length result, and a null array throws NullPointerException at the length read.
     */
    public AProperty[] getProperties() {
        Property[] properties = nodeInfo.getProperties();
        AProperty[] propertys = new AProperty[properties.length];
        for ( int i = 0; i < propertys.length; i++ ) {
            propertys[i] = new AProperty(properties[i].getName(), properties[i].getValue());
        }
        return propertys;
    }
    public String getStructureType() {
        return nodeInfo.getStructureType();
    }
    public void setStructureType(String structureType) {
        nodeInfo.setStructureType(structureType);
    }
    public String getUri() {
        return nodeInfo.getUri();
    }
    public void setUri(String uri) {
        nodeInfo.setUri(uri);
    }
}
