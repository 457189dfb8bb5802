/*
 * Builds a tree of report folders and reports from one recursive listChildren call on the
 * reporting SOAP proxy. A first pass keeps folders and reports by path in an insertion-ordered
 * map. A second pass links each node to the node whose path is its parent, falling back to a root
 * folder made for the requested path. Proxy faults go through a nested mapper that uses the shared
 * base mapping.
 */
package com.elrotix.core;

import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.CatalogItem;
import com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices.ReportingService2005Soap;
import com.elrotix.core.exceptions.mappers.ElrotixCoreExceptionMapper;
import com.elrotix.core.reports.Report;
import com.elrotix.core.reports.ReportFolder;
import com.elrotix.core.reports.ReportNode;
import com.elrotix.core.reports.ReportNodeType;
import com.elrotix.soap.exceptions.ProxyException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client of the reporting service: lists the folders and reports below a report server folder.
 */
public class ReportsClient {

    private TFSConnection connection;
    private ReportingService2005Soap proxy;

    public ReportsClient(TFSConnection connection, ReportingService2005Soap proxy) {
        this.connection = connection;
        this.proxy = proxy;
    }

    public ReportingService2005Soap getProxy() {
        return proxy;
    }

    /**
     * The folder at path (e.g. "/" or "/Project") with every folder and report below it as its
     * descendants, in the order the server lists them. Other catalog items are left out.
     */
    public ReportFolder getReports(String path) {
        CatalogItem[] items;
        try {
            // Passing true asks for the whole subtree, not just the direct children.
            items = getProxy().listChildren(path, true);
        } catch (ProxyException exception) {
            throw ReportsExceptionMapper.map(exception);
        }

        ReportFolder root = new ReportFolder(path);
        // LinkedHashMap keeps the server's order, which becomes the child order under each parent.
        Map nodes = new LinkedHashMap();
        for (int i = 0; items != null && i < items.length; i++) {
            // getType returns an enumeration whose string is compared with the ReportNodeType
            // constants, so items of any other type are skipped.
            String type = items[i].getType().toString();
            if (ReportNodeType.FOLDER.equals(type)) {
                nodes.put(items[i].getPath(), new ReportFolder(items[i]));
            } else if (ReportNodeType.REPORT.equals(type)) {
                nodes.put(items[i].getPath(), new Report(items[i]));
            }
        }

        // A second pass, so a child listed before its folder still finds it.
        for (Iterator it = nodes.values().iterator(); it.hasNext();) {
            ReportNode node = (ReportNode) it.next();
            String nodePath = node.getPath();
            // The parent path is everything before the last slash: "/Project/Sales/Report" gives
            // "/Project/Sales". "/Project" gives "", which is never a key, so that node attaches
            // to root. Any node whose parent folder was not listed, such as a child of the
            // requested folder itself, also attaches to root.
            String parentPath = nodePath.substring(0, Math.max(nodePath.lastIndexOf('/'), 0));
            ReportNode parent = (ReportNode) nodes.get(parentPath);
            if (parent == null) {
                parent = root;
            }
            node.setParent(parent);
            parent.addChild(node);
        }
        return root;
    }

    /**
     * The reporting service has no mapper of its own; it gets the shared base mapping.
     */
    private static class ReportsExceptionMapper extends ElrotixCoreExceptionMapper {
        /**
         * This method is static, so it hides the base map rather than overriding it, and calls
         * reach it through this class name.
         */
        public static RuntimeException map(RuntimeException re) {
            return ElrotixCoreExceptionMapper.map(re);
        }
    }

}
